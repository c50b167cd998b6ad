/*
 * Contract for the per-account state: login credentials, profile, country, program, login
 * timestamps, configuration and messages. The schema migrators read userProfile and program to
 * form preference keys and write authToken, encryptedCredentials and program through it;
 * clearAccountData is the single bulk operation.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile
import com.melsatro.csma.services.data.msi.models.AccessLevel
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper

interface AccountDataStore {
    /**
     * Written by ChlorineMigrator from shared preferences, and set to null by Helium1Migrator
     * along with authToken when no country is stored.
     */
    var encryptedCredentials: String?
    var authToken: String?
    var jailedStatus: Boolean
    var freshInstallLoggedIn: Boolean
    /**
     * memberId forms the preference key prefix in ChlorineMigrator; defaultAccountType feeds
     * isActiveAccountDefault.
     */
    var userProfile: UserProfile?
    val previousLoginAttempt: String
    val isPersistentLogin: Boolean
    var overdueReturnMessages: OverdueReturnMessagesWrapper?
    var country: CountryModel?
    var mostRecentLoginSuccess: Long
    var mostRecentLoginFailure: Long
    val installId: String
    var mostRecentGoToHomeFailure: Long
    var countryContent: CountryContent?
    var userName: String
    var defaultMarketId: Int?
    var cloudBoxxTokens: CloudBoxxTokenListRS
    var accessLevel: AccessLevel?
    var mostRecentGoToHomeSuccess: Long
    /**
     * isActiveAccountDefault compares this with the profile's default account type, with SINGLE
     * counting as default.
     */
    var activeAccountType: AccountType?
    var clientConfiguration: ClientConfigurationResponse?
    var brandDetails: BrandDetails?
    var markets: List<Market>
    /**
     * Its name is the second half of the preference key prefix, and Helium1Migrator sets it from
     * the stored country.
     */
    var program: Program?
    var messages: Set<String>?

    fun clearAccountData()
}
