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
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper

/**
 * Account and session state that the schema migrators read from and write to.
 */
interface AccountDataStore {
    var encryptedCredentials: String?
    var authToken: String?
    var isBiometricEnabled: Boolean
    /**
     * Migrators write authToken and encryptedCredentials directly, and setting them to null
     * discards a stored session.
     */
    var isPushEnabled: Boolean
    var userProfile: UserProfile?
    var locale: String?
    val isSessionActive: Boolean
    var overdueReturnMessages: OverdueReturnMessagesWrapper?
    var country: CountryModel?
    var lastSyncTime: Long
    var expiryTime: Long
    val region: String?
    val tokenExpiry: Long
    var countryContent: CountryContent?
    val accountId: String?
    var paymentCardId: Int?
    var cloudBoxxTokens: CloudBoxxTokenListRS?
    var accessLevel: AccessLevel?
    var lastUpdateTime: Long
    var activeAccountType: AccountType?
    var clientConfiguration: ClientConfigurationResponse?
    var brandDetails: BrandDetails?
    var markets: List<*>?
    var program: Program?
    var favoriteLocations: Set<*>?

    fun clearAccountData()
}
