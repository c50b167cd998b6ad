/*
 * Declares the account session contract the app codes against: login and auto-login, logout,
 * password change, switching between the default and linked account, and lookups of the member's
 * settings, markets and time zones. login, loginPersistently, autoLogin, logout, changePassword
 * and the two account switches return nothing. Their outcomes are the matching
 * AccountEventListener callbacks, registered with addListener and dropped with removeListener.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.services.data.msi.models.AccessLevelPermissions
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.CommonDialog
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import java.util.TimeZone

/**
 * Logs the member in and out and answers questions about the logged-in account; listener events
 * are posted to the main thread.
 */
interface AccountManager {

    val isLoggedIn: Boolean

    val accessLevel: String

    val accessLevelPermissions: AccessLevelPermissions

    val activeAccountType: AccountType

    val activeMemberId: String?

    val aemNearingReturnMessage: String

    val aemOneHourLateMessage: String

    val aemTwoHoursLateMessage: String

    val clientConfiguration: ClientConfigurationResponse?

    val contractName: String?

    val countryIso: String?

    val defaultMemberId: String?

    val noteFieldMaxLength: Int?

    val programTimeZone: TimeZone?

    val tripTimeIncrement: Int?

    val isNoteFieldIsJobCode: Boolean?

    val isSingleAccountMember: Boolean

    fun addListener(listener: AccountEventListener)

    fun autoLogin()

    /**
     * AuthenticationFailedHandler asks this on each 401. True makes the listeners refresh the
     * login; false publishes a forced logout.
     */
    fun canAutoLogin(): Boolean

    fun changePassword(oldPassword: String, newPassword: String)

    /**
     * The return type is nullable because a code may have no dialog, so callers must handle null.
     */
    fun getAemDialog(code: String): CommonDialog?

    fun getContactPhone(): String?

    fun getDefaultMarket(): Market?

    fun getDriverName(): String?

    fun getMarketTimeZone(marketId: Int): TimeZone?

    fun getMarkets(): List<Market>

    fun hasFreshInstallLoggedIn(): Boolean

    fun init(program: Program)

    fun login(memberId: String, password: String, isManualEntry: Boolean)

    fun loginPersistently(memberId: String, password: String, isManualEntry: Boolean)

    fun logout()

    fun removeListener(listener: AccountEventListener)

    fun saveAemMessages(wrapper: OverdueReturnMessagesWrapper?)

    fun saveClientConfiguration(clientConfigurationResponse: ClientConfigurationResponse?)

    fun setFreshInstallLoggedIn(freshInstallLoggedIn: Boolean)

    fun setJailedStatus(jailed: Boolean)

    /**
     * Unlike getMarketTimeZone, this never returns null, even when market is null.
     */
    fun timeZoneForReservation(market: Market?): TimeZone

    fun useBusinessAccount()

    fun usePersonalAccount()

    /**
     * Both failure callbacks carry the EcsNetworkError. A listener can show its errorMessage,
     * which is the service's text or else the exception's message.
     */
    interface AccountEventListener {

        fun onUserLoggedIn()

        fun onUserLoginFailed(error: EcsNetworkError)

        fun onUserLoggedOut()

        fun onChangePasswordSuccess()

        fun onChangePasswordFailure(error: EcsNetworkError)

        // Receives both the previous and the new type, so a listener can tell which way the switch
        // went.
        fun onAccountTypeChanged(oldType: AccountType, newType: AccountType)

    }

    /**
     * Does nothing on each event, so a listener overrides only the events it needs.
     */
    open class SimpleAccountEventListener : AccountEventListener {

        override fun onUserLoggedIn() {}

        override fun onUserLoginFailed(error: EcsNetworkError) {}

        override fun onUserLoggedOut() {}

        override fun onChangePasswordSuccess() {}

        override fun onChangePasswordFailure(error: EcsNetworkError) {}

        override fun onAccountTypeChanged(oldType: AccountType, newType: AccountType) {}

    }

}
