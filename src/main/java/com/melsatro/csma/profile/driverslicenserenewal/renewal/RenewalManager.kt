/*
 * fetches and submits driver's license renewal data through CarShareApi. It keeps the last
 * response in memory with a two-minute freshness window and mirrors it into RenewalDataStore. It
 * sets the in-renewal flag from the returned status and fans notifications out to registered
 * listeners. Each kind of notification is held back if it was marked shown for the same member in
 * the last 24 hours. Sign-in events supply the qualification id and can turn renewal on, and
 * logout clears both the persisted and the in-memory state.
 */
package com.melsatro.csma.profile.driverslicenserenewal.renewal

import android.text.TextUtils
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEvent
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignIn
import com.melsatro.csma.aaa_needs_organized.utils.JacksonablePair
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import java.util.TimeZone

// manages the driver's license renewal state
class RenewalManager(
    private val carShareApi: CarShareApi,
    private val renewalDataStore: RenewalDataStore,
    private val ehAnalytics: EHAnalytics,
    // navigation mediator used to open jailed user
    private val navigationMediator: NavigationMediator,
    userAuthenticationEventBus: UserAuthenticationEventBus,
    private val accountManager: AccountManager,
    // format utils - converting the due date timestamp to days until it
    private val formatUtils: FormatUtils
) {
    /**
     * listeners are notified in the order they were added; adding one twice makes it fire twice
     */
    private val notificationListeners = ArrayList<RenewalNotificationListener>(2)

    /**
     * null until a sign-in event, a cached response or getDriverQualificationId's fallback fills
     * it
     */
    private var driverQualificationId: String? = null
    /**
     * zero always counts as stale, because now minus zero is far beyond two minutes
     */
    private var lastFetchTime: Long = 0
    /**
     * the in-memory copy that lives only as long as this manager; the persisted renewalInfo is a
     * separate copy that can differ until it is rewritten
     */
    private var renewalResponse: DLRenewalResponse? = null

    init {

        registerLogoutListener(accountManager)
        // a sign-in can only turn the in-renewal flag on; it is turned off only by an Approved
        // fetch result or by logout
        userAuthenticationEventBus.observeAuthenticationEvents()
                .subscribe { event: UserAuthenticationEvent ->
                    if (event is UserAuthenticationSignIn) {
                        driverQualificationId = event.driverQualificationId
                        if (event.isUserInRenewal) {
                            setInRenewal(true)
                        }
                    }
                }
    }

    /**
     * reads the persisted copy and returns 0 when there is no stored info, no status or no
     * timestamp
     */
    fun getRenewalDueDate() = renewalDataStore.renewalInfo?.dlRenewalStatus?.renewalDueDateTimeStamp?:0

    private fun getRenewalStatusOf(response: DLRenewalResponse?) = response?.dlRenewalStatus?.renewalStatus


    /**
     * renewalStatus is the new status and response is the stored copy. The result is true only
     * when the stored status differs from the new one, ignoring case, and the new one is Approved.
     * For example, stored "Pending" with new "APPROVED" gives true, stored "approved" with new
     * "Approved" gives false, and a missing stored status object gives false.
     */
    private fun isNewlyApproved(renewalStatus: String?, response: DLRenewalResponse?): Boolean {
        return response?.dlRenewalStatus?.let {
            !it.renewalStatus.equals(renewalStatus, ignoreCase = true) &&
                    "Approved".equals(renewalStatus, ignoreCase = true)
        } ?: false
    }

    fun isInPersonReviewRequired(): Boolean {
        return renewalDataStore.renewalInfo?.inPersonReviewFlag ?: false
    }

    /**
     * reads the persisted flag, so it survives restarts
     */
    fun isInRenewal() = renewalDataStore.isInRenewal

    /**
     * 120000 ms is two minutes: a fetch 119 s ago is fresh, and one 120 s ago is stale
     */
    fun isLastFetchStale() = System.currentTimeMillis() - lastFetchTime >= 120000

    fun isResubmitRequired() = renewalDataStore.renewalInfo?.resubmitFlag ?: false

    /**
     * reads the in-memory copy, unlike its neighbours; it returns false when nothing is cached, so
     * "not forced" is also false when the answer is unknown
     */
    fun isNotForcedInPerson(): Boolean {
        return renewalResponse?.forcedInPerson?.not() ?:false
    }



    /**
     * dispatchNotifications calls at most one of these per dispatch, on each registered listener
     */
    interface RenewalNotificationListener {
        fun onForcedInPerson(daysUntil: Int, response: DLRenewalResponse?)
        fun onStatusChanged()
        fun onPending(daysUntil: Int, response: DLRenewalResponse?)
        fun onResubmit(daysUntil: Int, resubmitDescription: String?, response: DLRenewalResponse?)
    }

    fun addNotificationListener(notificationListener: RenewalNotificationListener) {
        notificationListeners.add(notificationListener)
    }

    /**
     * stamps the current member id and time; isRenewalShownToday needs both to match
     */
    fun markRenewalShown() {
        val stamp = JacksonablePair<String?, Long?>(accountManager.defaultMemberId, System.currentTimeMillis())
        renewalDataStore.saveRenewalDisplayTimeStampMap(stamp)
    }


    /**
     * "today" means within the last 24 hours (86,400,000 ms), not the calendar day, and a stamp
     * written for another member reads as not shown
     */
    val isForceInPersonShownToday: Boolean
        get() {
            val stamp = renewalDataStore.forceInPersonDisplayTimeStampMap
            // a missing time becomes 0, so a stamp with a member id but no time reads as not shown
            return if (accountManager.defaultMemberId != stamp.key) false else System.currentTimeMillis() - (stamp.value ?: 0L) <= 24 * 60 * 60 * 1000
        }
    val isRenewalShownToday: Boolean
        get() {
            val timeDiff = renewalDataStore.renewalDisplayTimeStampMap
            val value = timeDiff.value
            // for the same member, a stamp 23 h old gives true and one 25 h old gives false; after
            // a switch to another member it gives false at once
            return accountManager.defaultMemberId == timeDiff.key && value != null && System.currentTimeMillis() - value <= 24 * 60 * 60 * 1000
        }

    val isResubmitShownToday: Boolean
        get() {
            val timeDiff = renewalDataStore.resubmitDisplayTimeStampMap
            val value = timeDiff.value
            return accountManager.defaultMemberId == timeDiff.key && value != null && System.currentTimeMillis() - value <= 24 * 60 * 60 * 1000
        }

    fun markForceInPersonShown() {
        val stamp = JacksonablePair<String?, Long?>(accountManager.defaultMemberId, System.currentTimeMillis())
        renewalDataStore.saveForceInPersonDisplayTimeStampMap(stamp)
    }

    fun markResubmitShown() {
        val stamp = JacksonablePair<String?, Long?>(accountManager.defaultMemberId, System.currentTimeMillis())
        renewalDataStore.saveResubmitDisplayTimeStampMap(stamp)
    }

    /**
     * writes only the persisted flag and leaves the in-memory response untouched
     */
    fun setInRenewal(inRenewal: Boolean) {
        renewalDataStore.setInRenewal(inRenewal)
    }

    private fun registerLogoutListener(accountManager: AccountManager?) {
        // logout clears the persisted flags and info and the in-memory response and id. The
        // display stamps stay, but they are keyed by member id. With renewalResponse null, the
        // next fetchRenewalInfo goes to the network whatever lastFetchTime says.
        accountManager?.addListener(object : AccountManager.SimpleAccountEventListener() {
            override fun onUserLoggedOut() {
                renewalDataStore.setJailed(false)
                renewalDataStore.setInRenewal(false)
                renewalDataStore.renewalInfo = null
                renewalResponse = null
                driverQualificationId = null
            }
        })
    }

    /**
     * the submit path caches and stores the response, but it neither changes the in-renewal flag
     * nor dispatches notifications
     */
    fun submitRenewal(dlRenewalRequest: DLRenewalRequest, listener: RenewalFetchAndSubmitListener?) {
        val startTime = System.currentTimeMillis()
        val callback: EcsNetworkCallback<DLRenewalResponse> = object : EcsNetworkCallback<DLRenewalResponse>() {
            override fun success(dlRenewalResponse: DLRenewalResponse?) {
                ehAnalytics.logMessage(AppUtils.secondsSince(startTime))
                // a null body calls neither listener method
                dlRenewalResponse?.let {
                    // the response is cached before the listener runs, so the listener sees the
                    // copy with the id filled in, and the persisted copy is written after it
                    cacheResponse(dlRenewalResponse)
                    listener?.onSuccess(renewalResponse)
                    renewalDataStore.renewalInfo = renewalResponse
                }
            }

            override fun failure(error: EcsNetworkError) {
                listener?.onFailure(error)
            }
        }
        carShareApi.renewDriverLicense(dlRenewalRequest, callback)
    }

    /**
     * a null or empty id in the response is replaced by the known id, so a response with "" while
     * "abc" is known is cached with "abc". The field is then set from the copy, so it stays null
     * only if both ids are missing.
     */
    private fun cacheResponse(response: DLRenewalResponse) {
        renewalResponse = response.copy(
                driverQualificationID = if (TextUtils.isEmpty(response.driverQualificationID))
                    getDriverQualificationId()
                else response.driverQualificationID)
        lastFetchTime = System.currentTimeMillis()
        driverQualificationId = renewalResponse?.driverQualificationID
    }

    fun createRenewalCallback(listener: RenewalFetchAndSubmitListener?)
    : EcsNetworkCallback<DLRenewalResponse> {
        val startTime = System.currentTimeMillis()
        return object : EcsNetworkCallback<DLRenewalResponse>() {
            override fun success(dlRenewalResponse: DLRenewalResponse?) {
                ehAnalytics.logNote(AppUtils.secondsSince(startTime))
                dlRenewalResponse?.let {
                    cacheResponse(dlRenewalResponse)
                    val isNewlyApproved = isNewlyApproved(getRenewalStatusOf(renewalResponse),
                            renewalDataStore.renewalInfo)
                    renewalDataStore.renewalInfo = renewalResponse
                    val renewalStatus = dlRenewalResponse.dlRenewalStatus?.renewalStatus
                    // Approved clears the flag and Pending or Pending_Review set it. Declined
                    // opens the jailed screen only if the user is already in renewal and leaves
                    // the flag as it is. Any other or null status changes nothing.
                    when {
                        "Approved".equals(renewalStatus, ignoreCase = true) -> renewalDataStore.setInRenewal(false)
                        "Pending".equals(renewalStatus, ignoreCase = true) ||
                                "Pending_Review".equals(renewalStatus, ignoreCase = true) ->
                            renewalDataStore.setInRenewal(true)
                        "Declined".equals(renewalStatus, ignoreCase = true) -> {
                            if (isInRenewal()) navigationMediator.openJailedUser()
                        }
                    }
                    listener?.onSuccess(renewalResponse)
                    if (notificationListeners.isNotEmpty()) {
                        dispatchNotifications(renewalResponse, isNewlyApproved)
                    }
                }
            }

            override fun failure(error: EcsNetworkError) {
                listener?.onFailure(error)
            }
        }
    }

    /**
     * removes the first equal entry and does nothing if the listener is absent
     */
    fun removeNotificationListener(notificationListener: RenewalNotificationListener) {
        notificationListeners.remove(notificationListener)
    }

    fun fetchRenewalInfo(listener: RenewalFetchAndSubmitListener?) {
        // a cache hit replays the same listener and notification steps as a network result, then
        // rewrites the persisted copy with the cached one
        if (renewalResponse != null && !isLastFetchStale()) {
            listener?.onSuccess(renewalResponse)
            if (notificationListeners.isNotEmpty()) {
                val isNewlyApproved = isNewlyApproved(getRenewalStatusOf(renewalResponse),
                        renewalDataStore.renewalInfo)
                dispatchNotifications(renewalResponse, isNewlyApproved)
            }
            renewalDataStore.renewalInfo = renewalResponse
        } else {
            fetchRenewal(listener)
        }
    }

    fun fetchRenewal(listener: RenewalFetchAndSubmitListener?) {
        val callback = createRenewalCallback(listener)
        // uses the getter, so a missing field falls back to the stored info
        carShareApi.getDriversLicenseRenewalInformation(getDriverQualificationId(), callback)
    }

    // reuses the cached response only while it is fresh and has restrictions; otherwise fetches
    // through the detailed renewal call
    fun fetchRenewalWithRestrictions(listener: RenewalFetchAndSubmitListener?) {
        if (!isLastFetchStale() && renewalResponse?.restrictions?.isNotEmpty() == true) {
            listener?.onSuccess(renewalResponse)
            if (notificationListeners.isNotEmpty()) {
                val isNewlyApproved = isNewlyApproved(getRenewalStatusOf(renewalResponse),
                        renewalDataStore.renewalInfo)
                dispatchNotifications(renewalResponse, isNewlyApproved)
            }
            renewalDataStore.renewalInfo = renewalResponse
        } else {
            val callback = createRenewalCallback(listener)
            carShareApi.getDriversLicenseRenewalInformationDetailed(getDriverQualificationId(), callback)
        }
    }

    fun setDriverQualificationId(driverQualificationId: String?) {
        this.driverQualificationId = driverQualificationId
    }

    /**
     * passes the field directly, without getDriverQualificationId's fallback to the stored info
     */
    fun fetchRenewalInfoAndInvalidateCache(listener: RenewalFetchAndSubmitListener?) {
        val callback: EcsNetworkCallback<DLRenewalResponse> = object : EcsNetworkCallback<DLRenewalResponse>() {
            override fun success(dlRenewalResponse: DLRenewalResponse?) {
                dlRenewalResponse?.let { listener?.onSuccess(dlRenewalResponse) }
                // the response is only passed on: the status is not compared or stored and no
                // notifications are fired; the cache is marked stale instead
                lastFetchTime = 0
            }

            override fun failure(error: EcsNetworkError) {
                listener?.onFailure(error)
            }
        }
        carShareApi.getDriversLicenseRenewalInformation(driverQualificationId, callback)
    }

    /**
     * chooses at most one notification kind per call, in priority order: pending (resubmit or
     * plain), then forced in person, then newly approved. Nothing here marks a kind as shown, so
     * the same notification fires on every dispatch until a caller calls the matching mark method.
     */
    private fun dispatchNotifications(response: DLRenewalResponse?, isNewlyApproved: Boolean) {
        response?:return
        // any non-empty restrictions list suppresses every notification
        if (response.restrictions?.isNotEmpty() == true) return
        response.dlRenewalStatus?.let { dlRenewalStatus ->
            dlRenewalStatus.renewalStatus?.let {
                // daysUntil is computed in the program's time zone from the due timestamp, which
                // may be absent
                val daysUntil = formatUtils.daysUntil(dlRenewalStatus.renewalDueDateTimeStamp,
                    accountManager.programTimeZone)
                when {
                    // only "Pending" matches here, not "Pending_Review"; the in-person flag comes
                    // from the persisted copy and forcedInPerson from this response
                    it.equals("Pending", ignoreCase = true) &&
                            !isInPersonReviewRequired() && !response.forcedInPerson -> {
                        // resubmit and plain pending each check their own shown-today stamp.
                        // Listeners receive renewalResponse, which is the object every caller
                        // passes in as response.
                        if (response.resubmitFlag && !isResubmitShownToday) {
                            for (notificationListener in notificationListeners) {
                                val resubmitInfoDescription = renewalResponse?.resubmitInfoModel
                                        ?.resubmitInfoDescription
                                notificationListener.onResubmit(daysUntil,
                                        resubmitInfoDescription,
                                    renewalResponse
                                )
                            }
                        } else if (!response.resubmitFlag && !isRenewalShownToday) {
                            for (notificationListener in notificationListeners) {
                                notificationListener.onPending(daysUntil, renewalResponse)
                            }
                        }
                    }
                    // a Pending response that is forced in person falls through the first branch
                    // and lands here
                    response.forcedInPerson && !isInPersonReviewRequired() && !isForceInPersonShownToday -> {
                        for (notificationListener in notificationListeners) {
                            notificationListener.onForcedInPerson(daysUntil, renewalResponse)
                        }
                    }
                    // approval is reported only when none of the branches above matched
                    isNewlyApproved -> {
                        for (notificationListener in notificationListeners) {
                            notificationListener.onStatusChanged()
                        }
                    }
                }
            }
        }
    }

    // falls back to the stored renewal info when no id has been set yet
    fun getDriverQualificationId(): String? {
        // the stored id is copied into the field once, and later calls return the field; while
        // nothing is stored, each call reads renewalInfo again and logs its null error
        if (driverQualificationId == null) {
            val response = renewalDataStore.renewalInfo
            if (response?.driverQualificationID != null) {
                driverQualificationId = response.driverQualificationID
            }
        }
        return driverQualificationId
    }

    companion object {
        val GMT_TIME_ZONE: TimeZone = TimeZone.getTimeZone("GMT")
    }
}
