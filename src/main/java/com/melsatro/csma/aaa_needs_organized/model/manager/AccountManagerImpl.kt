/*
 * Keeps the signed-in member's account state. It logs in through the car share API, stores the
 * returned token, profile, markets and access level in the account data store, and tells
 * registered listeners and event buses about login, logout, password changes and switches between
 * personal and business accounts. Most getters read from the data store and give null, an empty
 * list or NONE while no auth token is stored, so a login must succeed before they return profile
 * data. Listener callbacks are posted to the main handler, and each callback checks when it runs
 * that its listener is still registered. Program changes and network error events arrive on buses
 * wired up at construction, and can re-publish the profile, set the jailed flag or run a full
 * logout.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.text.TextUtils
import android.webkit.CookieManager
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorEvent
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus
import com.melsatro.csma.aaa_needs_organized.model.data.mapper.UserProfileMapper
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.isActiveAccountDefault
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelper
import com.melsatro.csma.aaa_needs_organized.utils.isBlocking
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.aaa_needs_organized.utils.isRenewalAllowed
import com.melsatro.csma.aaa_needs_organized.utils.jailedError
import com.melsatro.csma.analytics.AnalyticUserTypedPassword
import com.melsatro.csma.analytics.DevAnalytics
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallDataStore
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.AccessLevelPermissions
import com.melsatro.csma.services.data.msi.models.AuthenticationResponse
import com.melsatro.csma.services.data.msi.models.ChangePasswordDto
import com.melsatro.csma.services.data.msi.models.ChangePasswordResponse
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.CommonDialog
import com.melsatro.csma.services.data.msi.models.LoginDto
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.services.data.msi.models.UserProfileModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.services.receipts.FuelReceiptHelper
import com.melsatro.csma.services.survey.QualtricsManager
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import unnamed.CredentialValidator
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.TimeZone

/**
 * The constructor subscribes to two buses, so events can reach this instance as soon as it is
 * built; the returned subscriptions are not stored, which the lint suppression covers.
 */
class AccountManagerImpl @SuppressLint("CheckResult")
constructor(
        private val accountDataStore: AccountDataStore,
        private val userAuthenticationEventBus: UserAuthenticationEventBus,
        private val accountTypeChangeEventBus: AccountTypeChangeEventBus,
        private val userProfileEventBus: UserProfileEventBus,
        programSelectionBus: ProgramSelectionBus,
        networkErrorBus: NetworkErrorBus,
        private val carShareApplication: CarShareApplication,
        private val ehAnalytics: EHAnalytics,
        private val carShareApi: CarShareApi,
        private val session: AppSession,
        private val programManager: ProgramManager,
        private val cookieManager: CookieManager,
        private val languageManager: LanguageManager,
        private val countryContentStoreUtil: CountryContentStoreUtil,
        private val mainHandler: Handler,
        private val reservationManager: ReservationManager,
        private val aemContentManager: AemContentManager,
        private val deferredRetryApiCallDataStore: DeferredRetryApiCallDataStore,
        private val maintenanceReservationDataStore: MaintenanceReservationDataStore,
        private val qualtricsManager: QualtricsManager,
) : AccountManager {
    
    /**
     * A HashSet, so adding the same listener twice keeps one entry. Every read and write takes
     * this set's own monitor, because dispatches, adds and removes may come from different
     * threads.
     */
    private val listeners = HashSet<AccountManager.AccountEventListener>()
    
    init {
        // Each program change runs init, which re-publishes the stored profile only when a
        // non-empty auth token is present.
        programSelectionBus.observeProgramChanges()
                .subscribe { this.init(it) }
    
        networkErrorBus.observeNetworkErrors()
                .subscribe {
                    // A jailed event only raises the stored flag; force logout and
                    // credentials-changed both run the full logout; a program-clear event and a
                    // null event are ignored here.
                    when (it) {
                        NetworkErrorEvent.UserJailedEvent -> setJailedStatus(true)
                        NetworkErrorEvent.ForceLogoutEvent, NetworkErrorEvent.CredentialsChangedEvent -> logout()
                        NetworkErrorEvent.ClearProgramEvent,
                        null -> { }
                    }
                }
    }
    
    /**
     * Posts one failure callback per listener; the loop holds the lock, but the posted callbacks
     * run later on the main thread, outside it.
     */
    private fun dispatchLoginFailure(error: EcsNetworkError) {
        synchronized(listeners) {
            listeners.forEach { listener ->
                mainHandler.post {
                    // Checked again when the posted block runs, so a listener removed after
                    // posting but before the main thread reaches it is not called.
                    if (isRegisteredListener(listener)) {
                        listener.onUserLoginFailed(error)
                    }
                }
            }
        }
    }

    /**
     * Same posting pattern as the failure dispatch, used as the last step of a successful login.
     */
    private fun dispatchLoginSuccess() {
        synchronized(listeners) {
            listeners.forEach { listener ->
                mainHandler.post {
                    if (isRegisteredListener(listener)) {
                        listener.onUserLoggedIn()
                    }
                }
            }
        }
    }

    /**
     * Checks whether a stored account type still fits the stored profile: SINGLE fits only when
     * the profile's default type is NONE, and any other type must equal that default. With no
     * stored profile it is false for every type. Example: default PERSONAL and type BUSINESS gives
     * false, so login picks a new type.
     */
    private fun isAvailableAccountType(type: AccountType): Boolean {
        val current = accountDataStore.userProfile
        return if (type == AccountType.SINGLE) {
            current?.defaultAccountType == AccountType.NONE
        } else {
            current?.defaultAccountType == type
        }
    }

    private fun isRegisteredListener(listener: AccountManager.AccountEventListener): Boolean {
        return synchronized(listeners) { listeners.contains(listener) }
    }
    
    private fun setAccountType(type: AccountType) {
        accountDataStore.activeAccountType = type
    }
    
    /**
     * Switches only for a logged-in member with a linked account; single-account members,
     * logged-out users and a request for the type already active do nothing.
     */
    private fun testAndUpdateAccountType(type: AccountType) {
        if (isLoggedIn && !isSingleAccountMember) {
            val current = activeAccountType
            if (current != type) {
                // The new type is stored first, so the analytics call and the bus both receive the
                // member id read after the switch.
                setAccountType(type)
                ehAnalytics.logPermission(activeMemberId)
                accountTypeChangeEventBus.changeAccount(activeMemberId)

                synchronized(listeners) {
                    listeners.forEach { listener ->
                        mainHandler.post {
                            if (isRegisteredListener(listener)) {
                                // Listeners get the old and the new type; current was captured
                                // before the store was written.
                                listener.onAccountTypeChanged(current, type)
                            }
                        }
                    }
                }
            }
        }
    }
    
    override fun addListener(listener: AccountManager.AccountEventListener) {
        synchronized(listeners) { listeners.add(listener) }
    }
    
    /**
     * Replays login with the cached encrypted credentials and rememberMe set, so a successful
     * response may refresh the cache; does nothing when none are cached.
     */
    override fun autoLogin() {
        if (canAutoLogin()) {
            val encryptedCredentials = accountDataStore.encryptedCredentials
            doLogin(LoginDto(rememberMe = true, ec = encryptedCredentials), AnalyticUserTypedPassword.EC)
        }
    }
    
    /**
     * A null and an empty cached value both count as no credentials.
     */
    override fun canAutoLogin(): Boolean = !TextUtils.isEmpty(accountDataStore.encryptedCredentials)
    
    override fun changePassword(oldPassword: String, newPassword: String) {
        // Falls back to an empty member id when no one is logged in; the request is still sent.
        val memberId = activeMemberId ?: ""
        carShareApi.changePassword(
                ChangePasswordDto(oldPassword, newPassword, memberId, canAutoLogin()),
                object : EcsNetworkCallback<ChangePasswordResponse>() {
                    
                    override fun success(response: ChangePasswordResponse?) {
                        //only want ec from the change password response if it is available and we have auto login
                        if (canAutoLogin() && !TextUtils.isEmpty(response?.ec)) {
                            // When this branch is not taken the cache is cleared, so canAutoLogin
                            // becomes false until a later persistent login stores new credentials.
                            accountDataStore.encryptedCredentials = response?.ec
                        } else {
                            accountDataStore.encryptedCredentials = null
                        }
                        synchronized(listeners) {
                            listeners.forEach { listener ->
                                mainHandler.post {
                                    if (isRegisteredListener(listener)) {
                                        listener.onChangePasswordSuccess()
                                    }
                                }
                            }
                        }
                    }
                    
                    // A failed change leaves the cached credentials as they were.
                    override fun failure(error: EcsNetworkError) {
                        synchronized(listeners) {
                            listeners.forEach { listener ->
                                mainHandler.post {
                                    if (isRegisteredListener(listener)) {
                                        listener.onChangePasswordFailure(error)
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }
    
    /**
     * Shared by manual, persistent and automatic login; rememberMe decides whether a new encrypted
     * credential from the response is cached. On success the steps run in a fixed order:
     * restriction check, profile and token storage, account type choice, credential caching, bus
     * notification, analytics, then listeners.
     */
    fun doLogin(loginDto: LoginDto, passwordEntryType: AnalyticUserTypedPassword) {
        val cacheEncryptedCredentials = loginDto.rememberMe
        carShareApi.login(
                loginDto,
                object : EcsNetworkCallback<AuthenticationResponse>() {
                    
                    override fun success(response: AuthenticationResponse?) {
                        ehAnalytics.logFormSubmit(
                                "api/autovera/login",
                                "Success",
                                AppUtils.isAirplaneModeOn(carShareApplication)
                        )

                        // Locales come from the program held by programManager, falling back to an
                        // empty list.
                        languageManager.availableLocales =
                                programManager.program?.region?.country?.locales ?: listOf(
                                )
    
                        val program = accountDataStore.program
                        // Joins country id and brand id of the stored program for analytics;
                        // missing parts render as "null", so with no program the key is
                        // "null:null".
                        val programKey =
                                "${program?.region?.country?.id}:${program?.brandId}"
    
                        // A missing restriction list is evaluated as an empty list, together with
                        // the app context and the country content store.
                        val evaluatedRestrictions = JailedStatusHelper.fromRestrictionsChecked(
                                response?.restrictions ?: listOf(),
                                carShareApplication,
                                countryContentStoreUtil
                        )
    
                        if (evaluatedRestrictions.isJailed()) {
                            // The evaluated helper is kept in the session whenever any restriction
                            // jails the member.
                            session.jailedStatusHelper = evaluatedRestrictions
                            if (!evaluatedRestrictions.isBlocking()) {
                                // For a non-blocking restriction the login is refused when the
                                // response has no renewal flag or renewal is not allowed:
                                // analytics records a "jailed" failure, listeners get the jailed
                                // error, and the early return skips storing the token, profile and
                                // credentials. A null response does not enter this branch.
                                if (response != null && (!response.renewalFlag || !evaluatedRestrictions.isRenewalAllowed())) {
                                    val devAnalytics = DevAnalytics
                                    ehAnalytics.logPasswordCreation(
                                        devAnalytics.isPaddedString(loginDto.username),
                                        devAnalytics.classifyFormat(loginDto.username),
                                        devAnalytics.describeCase(loginDto.username),
                                        devAnalytics.hasNonPrintable(loginDto.username),
                                        countryIso,
                                        programKey,
                                        false,
                                        "jailed",
                                        accountDataStore.previousLoginAttempt,
                                        devAnalytics.describeLastSave(
                                            Calendar.getInstance().timeInMillis,
                                            accountDataStore
                                        ),
                                        devAnalytics.describeLastSend(null, accountDataStore),
                                        loginDto.ec != null,
                                        passwordEntryType
                                    )
                                    dispatchLoginFailure(evaluatedRestrictions.jailedError)
                                    return
                                }
                                // Renewal is possible, so login carries on with the stored jailed
                                // flag raised.
                                setJailedStatus(true)
                            }
                        } else {
                            // No restriction jails the member, so any earlier jailed flag is
                            // cleared.
                            setJailedStatus(false)
                        }
    
                        // A missing profile is mapped from an empty model, so a profile object is
                        // always stored and published.
                        val userProfile = UserProfileMapper.map(
                            response?.profile ?: UserProfileModel(),
                            response?.memberTypeName
                        )
    
                        accountDataStore.userProfile = userProfile
                        userProfileEventBus.updateUserProfile(userProfile)
    
                        // isLoggedIn reads this token, so the getters below start returning
                        // profile data from here on.
                        accountDataStore.authToken = response?.authenticationToken
                        accountDataStore.accessLevel = response?.accessLevel
                        accountDataStore.defaultMarketId = response?.defaultMarketId
                        accountDataStore.markets = response?.markets ?: listOf()
    
                        // Keeps the previous active type when it still fits the new profile;
                        // otherwise single-account members get SINGLE, and others get PERSONAL
                        // when the default is PERSONAL and BUSINESS for any other default.
                        // Example: stored PERSONAL, linked account present, default BUSINESS: not
                        // available, so it becomes BUSINESS.
                        val current = accountDataStore.activeAccountType ?: AccountType.NONE
    
                        if (current == AccountType.NONE || !isAvailableAccountType(current)) {
                            if (isSingleAccountMember) {
                                setAccountType(AccountType.SINGLE)
                            } else {
                                setAccountType(if (userProfile.defaultAccountType == AccountType.PERSONAL) AccountType.PERSONAL else AccountType.BUSINESS)
                            }
                        }
    
                        // Only a persistent or automatic login caches credentials, and only when
                        // the validator accepts the response value; otherwise the existing cache
                        // is left as it was.
                        if (cacheEncryptedCredentials && CredentialValidator.isValid(response?.ec)) {
                            accountDataStore.encryptedCredentials = response?.ec
                        }
    
                        // The bus receives a missing renewal flag as false and a missing user name
                        // as an empty string.
                        userAuthenticationEventBus.userAuthenticated(
                                response?.driverQualificationId,
                                response?.renewalFlag == true,
                                response?.profile?.userName ?: ""
                        )

                        ehAnalytics.logPasswordCreation(
                            DevAnalytics.isPaddedString(loginDto.username),
                            DevAnalytics.classifyFormat(loginDto.username),
                            DevAnalytics.describeCase(loginDto.username),
                            DevAnalytics.hasNonPrintable(loginDto.username),
                            countryIso,
                            programKey,
                            true,
                            "success",
                            accountDataStore.previousLoginAttempt,
                            DevAnalytics.describeLastSave(null, accountDataStore),
                            DevAnalytics.describeLastSend(
                                Calendar.getInstance().timeInMillis,
                                accountDataStore
                            ),
                            loginDto.ec != null,
                            passwordEntryType
                        )
                        // Listeners hear of success only after every store write above has been
                        // made.
                        dispatchLoginSuccess()
                    }
    
                    override fun failure(error: EcsNetworkError) {
                        // Only the first server error is used for reporting.
                        val errorModel = error.errors.firstOrNull()
    
                        // The survey report takes the error code, else the class name of the
                        // throwable's cause, else "Unknown Error".
                        val reportError = errorModel?.errorCode
                                ?: error.throwable?.cause?.javaClass?.name ?: "Unknown Error"
                        qualtricsManager.reportError(reportError)
    
                        // A 400 response clears both the cached credentials and the token, so
                        // canAutoLogin and isLoggedIn both become false; other failures, such as a
                        // network exception, keep them.
                        if (error.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                            //clear cached credentials
                            accountDataStore.encryptedCredentials = null
                            accountDataStore.authToken = null
                        }
                        // Analytics result: the error code, else "ClassName: message" of the
                        // throwable, else the text "null".
                        val result = errorModel?.errorCode
                                ?: error.throwable?.let { t -> "${t.javaClass.name}: ${t.message}" } ?: "null"
                        ehAnalytics.logFormSubmit(
                                "api/autovera/login",
                                result,
                                AppUtils.isAirplaneModeOn(carShareApplication)
                        )
                        val program = accountDataStore.program
                        val programKey =
                                "${program?.region?.country?.id}:${program?.brandId}"
                        val devAnalytics = DevAnalytics
                        // Same sources as result, but stays null when there is neither an error
                        // code nor a throwable.
                        val loggedError = errorModel?.errorCode
                                ?: error.throwable?.let { t -> "${t.javaClass.name}: ${t.message}" }
                        ehAnalytics.logPasswordCreation(
                                devAnalytics.isPaddedString(loginDto.username),
                                devAnalytics.classifyFormat(loginDto.username),
                                devAnalytics.describeCase(loginDto.username),
                                devAnalytics.hasNonPrintable(loginDto.username),
                                countryIso,
                                programKey,
                                false,
                                loggedError,
                                accountDataStore.previousLoginAttempt,
                                devAnalytics.describeLastSave(
                                    Calendar.getInstance().timeInMillis,
                                    accountDataStore
                                ),
                                devAnalytics.describeLastSend(null, accountDataStore),
                                loginDto.ec != null,
                                passwordEntryType
                        )
                        dispatchLoginFailure(error)
                    }
                }
        )
    }
    
    /**
     * Name of the stored access level, "Unknown" when none is stored.
     */
    override val accessLevel: String
            get() = accountDataStore.accessLevel?.name ?: "Unknown"
    
    /**
     * Falls back to a default permission set when no access level is stored.
     */
    override val accessLevelPermissions: AccessLevelPermissions
            get() = accountDataStore.accessLevel?.accessLevelPermissions ?: accessLevelPermissionsDefaultValue
    
    /**
     * NONE whenever logged out, even if a type is still stored.
     */
    override val activeAccountType: AccountType
            get() = if (isLoggedIn) accountDataStore.activeAccountType ?: AccountType.NONE else AccountType.NONE
    
    override val activeMemberId: String?
            get() = when (isLoggedIn) {
        false -> null
        true -> {
            val profile = accountDataStore.userProfile
            // The default account's member id while the default account is active, otherwise the
            // linked account's id.
            when (accountDataStore.isActiveAccountDefault) {
                true -> profile?.memberId
                false -> profile?.linkedAccountMemberId
            }
        }
    }
    
    /**
     * First stored overdue-return dialog whose code matches; null when none are saved or none
     * match.
     */
    override fun getAemDialog(code: String): CommonDialog? {
        return accountDataStore.overdueReturnMessages?.commonDialogMessages?.firstOrNull { it.code == code }
    }
    
    /**
     * Looked up and translated by the content manager on every read; nothing is cached here.
     */
    override val aemNearingReturnMessage
            get() = aemContentManager.aemTranslated(AemContentKey.nearing_return)
    
    override val aemOneHourLateMessage
            get() = aemContentManager.aemTranslated(AemContentKey.one_hour_late)
    
   override val aemTwoHoursLateMessage
            get() = aemContentManager.aemTranslated(
           AemContentKey.two_hours_late
   )

    override val clientConfiguration: ClientConfigurationResponse?
            get() = accountDataStore.clientConfiguration

    override fun getContactPhone(): String? = programManager.brandDetails?.contactPhoneNumber
    
    override val contractName: String?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.contractName
    }
    
    override val countryIso: String?
            get() = programManager.program?.region?.country?.id
    
    /**
     * Null when logged out, when no default market id is stored, or when that id is not among the
     * stored markets.
     */
    override fun getDefaultMarket(): Market? {
        if (!isLoggedIn) return null
        
        val defaultMarketId = accountDataStore.defaultMarketId ?: return null
        
        return getMarkets().find { it.id == defaultMarketId }
    }
    
    override val defaultMemberId: String?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.memberId
    }
    
    override fun getDriverName(): String? = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.driverName
    }
    
    /**
     * Markets without a time zone are skipped; with no match the program time zone is used, which
     * is null when logged out.
     */
    override fun getMarketTimeZone(marketId: Int): TimeZone? {
        val market = getMarkets().find { it.id == marketId && it.timezone != null }
        return market?.timezone ?: programTimeZone
    }
    
    /**
     * Empty while logged out, so every market lookup above fails before login.
     */
    override fun getMarkets(): List<Market> = when (isLoggedIn) {
        false -> listOf()
        true -> accountDataStore.markets
    }
    
    override val noteFieldMaxLength: Int?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.noteFieldMaxLength
    }
    
    override val programTimeZone: TimeZone?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.timeZone
    }
    
    override val tripTimeIncrement: Int?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.tripTimeIncrement
    }
    
    override fun hasFreshInstallLoggedIn(): Boolean = accountDataStore.freshInstallLoggedIn
    
    /**
     * Re-publishes the stored profile to its bus when a non-empty auth token exists, so
     * subscribers get it again after a program change.
     */
    override fun init(program: Program) {
        if (!TextUtils.isEmpty(accountDataStore.authToken)) {
            accountDataStore.userProfile?.let { userProfileEventBus.updateUserProfile(it) }
        }
    }
    
    /**
     * Only a null token counts as logged out here.
     */
    override val isLoggedIn: Boolean
        get() = accountDataStore.authToken != null
    
    override val isNoteFieldIsJobCode: Boolean?
            get() = when (isLoggedIn) {
        false -> null
        true -> accountDataStore.userProfile?.noteFieldIsJobCode
    }
    
    /**
     * False when no profile is stored, because a null linked type never equals NONE.
     */
    override val isSingleAccountMember: Boolean
            get() = accountDataStore.userProfile?.linkedAccountType == AccountType.NONE
    
    /**
     * rememberMe is false, so a successful response never updates the cached credentials.
     */
    override fun login(memberId: String, password: String, isManualEntry: Boolean) {
        doLogin(LoginDto(memberId, password, false), if (isManualEntry) AnalyticUserTypedPassword.MANUAL_ENTRY else AnalyticUserTypedPassword.SEMIAUTOMATIC)
    }

    /**
     * rememberMe is true, so a valid encrypted credential from the response is cached for later
     * autoLogin.
     */
    override fun loginPersistently(memberId: String, password: String, isManualEntry: Boolean) {
        doLogin(LoginDto(memberId, password, true), if (isManualEntry) AnalyticUserTypedPassword.MANUAL_ENTRY else AnalyticUserTypedPassword.SEMIAUTOMATIC)
    }
    
    /**
     * Clears local data first (receipts, deferred requests, locales, account store, session jailed
     * state, WebView cookies, reservations, saved messages) and notifies the buses, analytics and
     * listeners along the way; listeners are posted last, so they run after this clearing is done.
     */
    override fun logout() {
        FuelReceiptHelper.clearReceipts(carShareApplication) //clear out locally stored receipt data
        deferredRetryApiCallDataStore.clearAllRequests()
        languageManager.setLocale(null)
        languageManager.availableLocales = listOf()
        carShareApi.logout()
        accountDataStore.clearAccountData()
        session.clearJailedStatus()
        cookieManager.removeAllCookie()
        // Lowers the stored jailed flag, alongside clearing the session's jailed state above.
        setJailedStatus(false)
        userAuthenticationEventBus.userInvalidated()
        ehAnalytics.logPermission(null)
        reservationManager.clearReservations()
        // Passing null clears the saved overdue-return messages, so getAemDialog returns null
        // afterwards.
        saveAemMessages(null)
        maintenanceReservationDataStore.saveCachedReservation(null)
        synchronized(listeners) {
            listeners.forEach { listener ->
                mainHandler.post {
                    if (isRegisteredListener(listener)) {
                        listener.onUserLoggedOut()
                    }
                }
            }
        }
    }
    
    /**
     * Removing also stops callbacks already posted but not yet run, because each one re-checks
     * registration.
     */
    override fun removeListener(listener: AccountManager.AccountEventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }
    
    /**
     * Null clears the stored messages.
     */
    override fun saveAemMessages(wrapper: OverdueReturnMessagesWrapper?) {
        accountDataStore.overdueReturnMessages = wrapper
    }

    override fun saveClientConfiguration(clientConfigurationResponse: ClientConfigurationResponse?) {
        accountDataStore.clientConfiguration = clientConfigurationResponse
    }
    
    override fun setFreshInstallLoggedIn(freshInstallLoggedIn: Boolean) {
        accountDataStore.freshInstallLoggedIn = freshInstallLoggedIn
    }
    
    /**
     * Only writes the stored flag; the session's jailed helper is untouched.
     */
    override fun setJailedStatus(jailed: Boolean) {
        accountDataStore.jailedStatus = jailed
    }
    
    /**
     * Tries the market time zone, then the program time zone, then the device default, so it never
     * returns null. Example: a market without a time zone while logged out falls through to the
     * device default.
     */
    override fun timeZoneForReservation(market: Market?): TimeZone =
            (if (market != null) getMarketTimeZone(market.id) else programTimeZone) ?: TimeZone.getDefault()
    
    /**
     * Has no effect for single-account members, when logged out, or when business is already
     * active.
     */
    override fun useBusinessAccount() {
        testAndUpdateAccountType(AccountType.BUSINESS)
    }
    
    override fun usePersonalAccount() {
        testAndUpdateAccountType(AccountType.PERSONAL)
    }
}
