/*
 * Keeps the app's list of current and future car-share reservations in step with the server, and
 * tells registered listeners the results of creating, modifying, extending, ending early,
 * cancelling and fetching reservations. Each network call goes through CarShareApi with an
 * EcsNetworkCallback. On completion the callback walks the listener set under its lock and posts
 * one task per listener to mainHandler, which rechecks membership before calling the listener.
 * Each successful create, change or cancel then triggers retrieveReservations, which writes the
 * fetched list to ReservationCache and falls back to reading the cache on any failure. Profile
 * updates set the slot size, the time zone and the minute thresholds that the state methods turn
 * into epoch-second boundaries, while account changes and sign-out clear the cache and cancel an
 * in-flight fetch.
 */
package com.melsatro.csma.reservation

import android.os.Handler
import android.text.TextUtils
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel
import com.melsatro.csma.services.data.msi.models.EndTimeModel
import com.melsatro.csma.services.data.msi.models.MakeReservationRequestResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.ReservationResponse
import com.melsatro.csma.services.data.msi.models.ReservationUpdateResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import com.melsatro.csma.reservation.ReservationManager.MaintenanceReservationState
import com.melsatro.csma.reservation.ReservationManager.ReservationEventListener
import com.melsatro.csma.reservation.ReservationManager.ReservationState
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.FormatUtils
import unnamed.AppLogger
import java.util.Calendar
import java.util.HashSet
import java.util.TimeZone

/**
 * The three event-bus parameters without val are used only in init to subscribe; the other
 * dependencies are kept for the calls below.
 */
class ReservationManagerImpl constructor(
    private val reservationCache: ReservationCache,
    private val reservationEventBus: ReservationEventBus,
    accountTypeChangeEventBus: AccountTypeChangeEventBus,
    userAuthenticationEventBus: UserAuthenticationEventBus,
    userProfileEventBus: UserProfileEventBus,
    private val mainHandler: Handler,
    private val carShareApi: CarShareApi,
    private val ehAnalytics: EHAnalytics,
    private val formatUtils: FormatUtils,
    private val accountDataStore: AccountDataStore,
    private val cloudboxxTokenTimer: CloudboxxTokenTimer,
    private val carShareApm: CarShareApm,
) : ReservationManager {

    companion object {
        /**
         * Error code that deleteReservation may ignore; hasIgnorableErrorCode compares it
         * case-insensitively and only for Network-type errors.
         */
        private const val networkErrorCode = "9014"
    }

    /**
     * a list of current listeners
     */
    private val listeners = HashSet<ReservationEventListener>()

    /**
     * Plain flag exposed through isDirty and cleared by clearDirty; like the other flags here it
     * is read and written without the locks used for listeners and pendingRetrieveCallback.
     */
    private var dirty = false

    private var active = false

    /**
     * The one reservations fetch whose result may still reach listeners; each retrieveReservations
     * call cancels and replaces it, and clearReservations cancels and clears it, always under the
     * lock on this object.
     */
    private var pendingRetrieveCallback: EcsNetworkCallback<CurrentAndFutureReservationsModel>? = null

    /**
     * synced, loading and tripStartPending are plain flags written through their setters.
     */
    private var synced = false
    private var loading = false
    private var tripStartPending = false
    override var isTripDelayed: Boolean = false
    /**
     * Slot size in minutes used by getRoundedNow and getNextSlotTime; it is 1 until a profile
     * arrives and must stay nonzero because getRoundedNow divides by it.
     */
    var tripTimeIncrement: Int = 1
    /**
     * Zone handed to DateTimeUtils.createCalendar for slot rounding; null until applyUserProfile
     * sets it.
     */
    var timeZone: TimeZone? = null
    /**
     * Source of the minute thresholds used by the state methods; while it is null each threshold
     * falls back to 0 minutes, leaving only the fixed 60-second offsets.
     */
    var userProfile: UserProfile? = null
    var lateMinutes: Int = 0

    /**
     * Subscriptions are made once at construction and the returned subscriptions are not kept;
     * sign-out and account changes both go to clearReservations, and other authentication events
     * are ignored.
     */
    init {
        userProfileEventBus.observeUserProfile().subscribe { applyUserProfile(it) }
        accountTypeChangeEventBus.observeAccountChange().subscribe { clearReservations() }
        userAuthenticationEventBus.observeAuthenticationEvents().subscribe {
            when (it) {
                is UserAuthenticationSignOut -> clearReservations()
            }
        }

        lateMinutes = userProfile?.reservationLateMinutes?.toInt() ?: 0
    }

    /**
     * Called when the user selects a reservation; currently does nothing
     *
     * @param reservation The reservation that was selected
     */
    override fun onReservationSelected(reservation: ReservationModel) {}

    /**
     * Creates a reservation
     *
     * @param locationId identifier for the car location
     * @param startTime calendar representing the start time of the trip
     * @param endTime calendar representing the end time of the trip
     * @param filters a list of attribute codes to filter cars with
     * @param regionCode The region code sent with the request
     * @param languageCode The language code sent with the request
     */
    override fun createReservation(
        locationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        filters: List<String>?,
        regionCode: String?,
        languageCode: String?,
    ) {
        // Filters are copied with toList so later changes to the caller's list do not reach the
        // request; a null list stays null.
        carShareApi.makeReservation(
            locationId,
            startTime, endTime, filters?.toList(),
            regionCode,
            languageCode,
            object : EcsNetworkCallback<MakeReservationRequestResponse>() {
                // A null message list becomes an empty one, so listeners always receive a non-null
                // list, and the reservation is announced on reservationEventBus before any
                // listener task is posted.
                override fun success(rs: MakeReservationRequestResponse?) {
                    val messageList = ArrayList<MessageModel>()
                    rs?.messageList?.let {
                        messageList.addAll(it)
                    }

                    rs?.reservationModel?.let {
                        reservationEventBus.reservationCreated(it)
                    }

                    // notify listeners
                    synchronized(listeners) {
                        // notify each listener
                        val iterator = listeners.iterator()
                        // Listener notification pattern used throughout: the set is walked under
                        // its lock, but each call is posted to mainHandler, so listeners run later
                        // on that handler's thread without the lock held, and isListenerActive
                        // rechecks membership at run time so a listener unregistered in between is
                        // skipped.
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onReservationCreated(
                                        rs?.reservationModel,
                                        messageList
                                    )
                                }
                            }
                        }
                    }

                    // Posted after the listener tasks, so on a handler that runs posts in order
                    // the refresh starts after each listener has been handed onReservationCreated.
                    mainHandler.post {
                        retrieveReservations()
                    }
                }

                override fun failure(error: EcsNetworkError) {
                    // A cancelled callback reports nothing to listeners.
                    if (isCancelled()) {
                        return
                    }

                    synchronized(listeners) {
                        // notify each listener
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onMakeReservationError(error)
                                }
                            }
                        }
                    }
                }
            })

    }

    /**
     * Causes the latest list of reservations to be retrieved
     */
    override fun retrieveReservations() {

        // The lock on this object makes cancel-and-replace one step, so overlapping calls leave a
        // single live callback; the earlier callback is cancelled, and its success path returns
        // early once isCancelled reports it.
        synchronized(this) {
            pendingRetrieveCallback?.cancel()

            pendingRetrieveCallback = object : EcsNetworkCallback<CurrentAndFutureReservationsModel>() {
                override fun success(reservations: CurrentAndFutureReservationsModel?) {
                    if (isCancelled()) {
                        return
                    }

                    // A null body is not treated as an empty list: it becomes a Client-type error
                    // and is routed through failure, which also falls back to the cache.
                    if (reservations != null) {
                        // cache reservations
                        reservationCache.write(reservations)

                        // notify listeners
                        notifyReservationsLoaded(reservations)
                    } else {
                        val clientError = EcsNetworkError(type = EcsNetworkErrorType.Client)
                        failure(clientError)
                    }
                }

                override fun failure(error: EcsNetworkError) {
                    // Listener errors are skipped once the callback is cancelled.
                    if (!isCancelled()) {
                        // notify listeners
                        synchronized (listeners) {
                            // notify each listener
                            val iterator = listeners.iterator()
                            while (iterator.hasNext()) {
                                val listener = iterator.next()
                                mainHandler.post {
                                    if (isListenerActive(listener)) {
                                        listener.onRetrieveReservationsError(error)
                                    }
                                }
                            }
                        }
                    }

                    // if we errored (any error) then load the cached reservations
                    mainHandler.post {
                        // Any failure, including a null body or a cancelled call, ends with the
                        // cached list being delivered through onReservationsLoaded.
                        loadReservationsFromCache()
                    }
                }
            }

            // The non-null assertion holds because the field was assigned just above inside the
            // same lock.
            carShareApi.getReservations(pendingRetrieveCallback!!)

            // CloudBoxx tokens are fetched only when encrypted credentials are stored;
            // TextUtils.isEmpty treats null and empty alike.
            if (!TextUtils.isEmpty(accountDataStore.encryptedCredentials)) {
                // Both outcomes schedule the next timer refresh; only a non-null response replaces
                // the stored token list, so a failure keeps the previous tokens.
                carShareApi.retrieveCloudBoxxTokenList(object : EcsNetworkCallback<CloudBoxxTokenListRS>() {
                    override fun success(rs: CloudBoxxTokenListRS?) {
                        cloudboxxTokenTimer.scheduleRefresh()
                        // store the CloudBoxx Token List
                        if (rs != null) {
                            accountDataStore.cloudBoxxTokens = rs
                        }
                    }

                    override fun failure(error: EcsNetworkError) {
                        cloudboxxTokenTimer.scheduleRefresh()
                    }
                })

                // request the CloudBoxx token list a second time after a delay
                mainHandler.postDelayed(
                    {
                        // This identical fetch runs 10000 ms later on mainHandler and is not
                        // cancelled by clearReservations or a later retrieveReservations, so each
                        // call to this method with credentials present leads to two token
                        // requests.
                        carShareApi.retrieveCloudBoxxTokenList(object: EcsNetworkCallback<CloudBoxxTokenListRS>() {
                            override fun success(rs: CloudBoxxTokenListRS?) {
                                cloudboxxTokenTimer.scheduleRefresh()
                                // store the CloudBoxx Token List
                                if (rs != null) {
                                    accountDataStore.cloudBoxxTokens = rs
                                }
                            }

                            override fun failure(error: EcsNetworkError) {
                                cloudboxxTokenTimer.scheduleRefresh()
                            }
                        })
                    },
                    10000L
                )
            }
        }

    }

    /**
     * Load the list of reservations from the cache
     */
    override fun loadReservationsFromCache() {
        // Reads the cache through ReadCallback and delivers the flattened list as
        // onReservationsLoaded, the event used for cached data, whereas server data goes out
        // through notifyReservationsLoaded as onReservationsUpdated.
        reservationCache.read(object: ReservationCache.ReadCallback {
            override fun onReservationsRead(reservations: CurrentAndFutureReservationsModel) {
                // notify listeners
                synchronized(listeners) {
                    // notify each listener
                    val iterator = listeners.iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()

                        mainHandler.post {
                            if (isListenerActive(listener)) {
                                listener.onReservationsLoaded(flattenReservations(reservations))
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Clear all reservations that were stored locally on the device
     */
    override fun clearReservations() {
        // The cache is cleared before the pending fetch is cancelled, and listeners receive no
        // event.
        reservationCache.clear()
        synchronized(this) {
            pendingRetrieveCallback?.cancel()
            pendingRetrieveCallback = null
        }
    }

    /**
     * Clear the dirty flag
     */
    override fun clearDirty() {
        dirty = false
    }

    /**
     * Is the dirty flag set
     *
     * @return True if the dirty flag is set
     */
    override fun isDirty(): Boolean {
        return dirty
    }

    /**
     * Is the reservation data synced
     *
     * @return True if the data is synced
     */
    override fun isSynced(): Boolean {
        return synced
    }

    /**
     * Sets the synced state of this object
     * @param value boolean value to set
     */
    override fun setSynced(value: Boolean) {
        this.synced = value
    }

    /**
     * Delivers server-fetched reservations as onReservationsUpdated; each posted task flattens the
     * model captured at call time.
     */
    protected fun notifyReservationsLoaded(reservations: CurrentAndFutureReservationsModel) {
        synchronized(this.listeners) {
            // notify each listener
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                mainHandler.post {
                    if (isListenerActive(listener)) {
                        listener.onReservationsUpdated(flattenReservations(reservations))
                    }
                }
            }
        }
    }

    /**
     * Set the tripProgressStatus of the cached reservation with the provided id to the new status
     * @param reservationId Reservation ID for the reservation id from the cache
     * @param newTripProgressStatus the new trip progress status
     */
    override fun updateTripProgressStatus(reservationId: String, newTripProgressStatus: String) {
        // Read-modify-write of the cache: only the reservation whose id matches gets the new
        // status, every other entry is copied unchanged, and an id that matches nothing rewrites
        // the same data.
        reservationCache.read(object: ReservationCache.ReadCallback {
            override fun onReservationsRead(reservations: CurrentAndFutureReservationsModel) {
                if (reservations == null) return
                reservationCache.write(withUpdatedTripStatus(reservationId, newTripProgressStatus, reservations))
            }
        })
    }

    /**
     * Get the next time slot, based on when this function is called. So if the "current" time is
     * 4:01 and the slot size is 15 minutes, then the next time slot will be 4:15. Imagine what
     * would happen at the 4:20 timestamp. Then the next time slot is 4:30.
     *
     * @return the calendar representing the next time slot
     */
    override fun getNextSlotTime(): Calendar {
        // With a 15-minute increment at 16:20:40, rounding gives 16:15:00 and adding 15 gives
        // 16:30:00; at exactly 16:15:00 the result is also 16:30, one full slot ahead.
        val calendar = getRoundedNow()
        calendar.add(Calendar.MINUTE, tripTimeIncrement)
        return calendar
    }

    /**
     * Get the rounded now time, based on the trip increment minutes. So if the "current" time is
     * 3:17 and the trip increment is 15 minutes, then the rounded time will be 3:15.
     *
     * @return the calendar representing the rounded now slot
     */
    override fun getRoundedNow(): Calendar {
        // Integer division floors the minute to a multiple of the increment: minute 47 with an
        // increment of 15 gives 15 * (47 / 15) = 15 * 3 = 45. Seconds and milliseconds are zeroed
        // so all times within one slot round to the same instant.
        val now = DateTimeUtils.createCalendar(timeZone)

        val minute = now.get(Calendar.MINUTE)
        now.set(Calendar.MINUTE, tripTimeIncrement * (minute / tripTimeIncrement))
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        return now
    }

    /**
     * Adds a listener for reservation events
     */
    override fun registerListener(listener: ReservationEventListener) {
        // Backed by a HashSet, so registering the same listener twice keeps one entry and a single
        // unregister removes it.
        synchronized(this.listeners) {
            this.listeners.add(listener)
        }
    }

    /**
     * Removes a listener for reservation events
     */
    override fun unregisterListener(listener: ReservationEventListener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener)
        }
    }

    /**
     * Is the active flag set
     *
     * @return True if the active flag is set
     */
    override fun isActive(): Boolean {
        return active
    }

    /**
     * Set the active state flag
     */
    override fun setActive(value: Boolean) {
        active = value
    }

    /**
     * Subtracts the end timestamp from the current epoch seconds, so the result is in the same
     * unit as those timestamps; a current value of 1000 against an end of 900 gives 100, and any
     * time before the end gives 0.
     */
    override fun getMinutesLate(reservation: ReservationModel): Int {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        val minutesLate = currentTime - reservation.endTimestamp
        if (minutesLate < 0) {
            return 0
        }

        return minutesLate
    }

    /**
     * Calendar.timeInMillis is an epoch count, so the zone argument changes the calendar's fields
     * but not this value; dividing by 1000 truncates to whole seconds before narrowing to Int.
     */
    fun getCurrentEpochSeconds(tz: TimeZone?): Int {
        val calendar = DateTimeUtils.createCalendar(tz)
        val timeInSeconds = calendar.timeInMillis / 1000
        return timeInSeconds.toInt()
    }

    /**
     * A reduced form of getReservationState: a not_started trip is BEFORE_PROLOG until the prolog
     * start and IN_PROLOG from then on, with no late-start case; in_progress maps to
     * TRIP_IN_PROGRESS, and any other status falls back to BEFORE_PROLOG.
     */
    override fun getMaintenanceState(reservation: ReservationModel): MaintenanceReservationState {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        return if (reservation.tripProgressStatus == "not_started") {
            if (currentTime < getPrologStartTime(reservation.startTimestamp)) {
                MaintenanceReservationState.BEFORE_PROLOG
            }
            else {
                MaintenanceReservationState.IN_PROLOG
            }
        }
        else if (reservation.tripProgressStatus == "in_progress") {
            MaintenanceReservationState.TRIP_IN_PROGRESS
        }
        else {
            MaintenanceReservationState.BEFORE_PROLOG
        }
    }

    /**
     * True once the end time is reached while the value from getMinutesLate stays below the
     * profile's late minutes times 60, minus the 60-second grace. With 30 late minutes the bound
     * is 1800 - 60 = 1740; with no profile the bound is -60, so the result is always false.
     */
    override fun isLate(reservation: ReservationModel): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        val minutesLate = getMinutesLate(reservation)
        val lateGracePeriod = 60

        return currentTime >= reservation.endTimestamp
                && minutesLate < ((userProfile?.reservationLateMinutes ?: 0L) * 60) - lateGracePeriod
    }

    /**
     * Boundaries are epoch seconds and the when branches are checked in order. For a not_started
     * trip starting at 10000 with 10 ready-not-started minutes, the prolog opens at 10000 - 600 -
     * 60 = 9340, and LATE_START applies once now exceeds 10000. For an in_progress trip ending at
     * 10000 with 15 near-return and 30 late minutes, ON_RENT lasts until 10000 - 900 - 60 = 9040,
     * NEARING_RETURN until 10000, LATE until 10000 + 1800 - 60 = 11740, and VERY_LATE after that.
     */
    override fun getReservationState(reservation: ReservationModel): ReservationState {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        return if (reservation.tripProgressStatus == "not_started") {
            when {
                currentTime < getPrologStartTime(reservation.startTimestamp) -> ReservationState.BEFORE_PROLOG
                isLateStart(reservation) -> ReservationState.LATE_START
                else -> ReservationState.IN_PROLOG
            }
        }
        else if (reservation.tripProgressStatus == "in_progress") {
            when {
                currentTime < getNearReturnStartTime(reservation.endTimestamp) -> ReservationState.ON_RENT
                currentTime < getNearReturnTime(reservation.endTimestamp) -> ReservationState.NEARING_RETURN
                currentTime < getLateThreshold(reservation.endTimestamp) -> ReservationState.LATE
                else -> ReservationState.VERY_LATE
            }
        }
        else {
            ReservationState.BEFORE_PROLOG
        }
    }

    /**
     * The threshold helpers widen to Long and convert minutes to seconds; the extra 60 moves the
     * prolog start one minute earlier, so without a profile the prolog still opens 60 seconds
     * before the start.
     */
    fun getPrologStartTime(startTimestamp: Int): Long =
        startTimestamp.toLong() - ((userProfile?.reservationReadyNotStartedMinutes ?: 0L) * 60) - 60

    fun getNearReturnStartTime(endTimestamp: Int): Long =
        endTimestamp.toLong() - ((userProfile?.reservationNearReturnMinutes ?: 0L) * 60) - 60

    fun getNearReturnTime(endTimestamp: Int): Long = endTimestamp.toLong()

    /**
     * Unlike the other helpers, this one adds the minute offset after the end time, while the
     * fixed 60 seconds is still subtracted.
     */
    fun getLateThreshold(endTimestamp: Int): Long =
        endTimestamp.toLong() + ((userProfile?.reservationLateMinutes ?: 0L) * 60) - 60

    /**
     * Strictly after the start second, so at exactly startTimestamp the trip is not yet a late
     * start; a null reservation compares against 0 and counts as late whenever the current epoch
     * seconds are positive.
     */
    fun isLateStart(reservation: ReservationModel?): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation?.timezone)
        return currentTime > (reservation?.startTimestamp ?: 0)
    }

    /**
     * Kotlin's nullable String.equals returns false for a null receiver here, so a null
     * reservation or status counts as not in progress.
     */
    override fun isTripInProgress(reservation: ReservationModel?): Boolean =
        reservation?.tripProgressStatus.equals("in_progress")

    /**
     * Half-open window from the prolog start up to, but not including, the start timestamp; unlike
     * getReservationState it ignores tripProgressStatus.
     */
    fun isInProlog(reservation: ReservationModel): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        return currentTime >= getPrologStartTime(reservation.startTimestamp)
                && currentTime < reservation.startTimestamp
    }

    override fun isBeforeProlog(reservation: ReservationModel): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        return currentTime < getPrologStartTime(reservation.startTimestamp)
    }

    /**
     * Together the two checks cover every time before startTimestamp: isBeforeProlog covers the
     * time before the prolog window and isInProlog covers the window itself.
     */
    override fun isBeforeRentalStart(reservation: ReservationModel): Boolean =
        isInProlog(reservation) || isBeforeProlog(reservation)

    /**
     * Half-open range from start to end: a trip ending at 2000 is active at 1999 but not at 2000,
     * and a null reservation gives the empty range 0..-1 and so false.
     */
    override fun isCurrentlyActive(reservation: ReservationModel?): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation?.timezone)
        val startTime = reservation?.startTimestamp ?: 0
        val endTime = reservation?.endTimestamp ?: 0
        return currentTime in startTime..(endTime - 1)
    }

    override fun isPastReturnTime(reservation: ReservationModel): Boolean =
        getCurrentEpochSeconds(reservation.timezone) >= reservation.endTimestamp

    /**
     * A reservation can be changed only while its trip has not started and the current second is
     * not past its start time.
     */
    override fun isModifiable(reservation: ReservationModel): Boolean =
        !isTripInProgress(reservation) && !isLateStart(reservation)

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun setTripStartPending(isPending: Boolean) {
        tripStartPending = isPending
    }

    /**
     * Extends the end by the profile's additional end minutes: an end of 10000 with 5 extra
     * minutes expires at 10300, and without a profile it expires at the end timestamp itself.
     */
    override fun isEndTimeExpired(reservation: ReservationModel): Boolean {
        val currentTime = getCurrentEpochSeconds(reservation.timezone)
        return currentTime >= reservation.endTimestamp + (userProfile?.reservationAdditionalEndTimeMinutes ?: 0L) * 60
    }

    /**
     * A null new end time returns without a request or any listener event.
     */
    override fun updateEndTime(reservation: ReservationModel, newEndDateTime: Calendar?) {
        if (newEndDateTime == null) return

        carShareApi.returnEarlyUpdateEndTime(
            reservation.id,
            EndTimeModel(formatUtils.toRequestTime(newEndDateTime)),
            object : EcsNetworkCallback<ReservationUpdateResponse>() {
                // Here the refresh starts directly on the callback's thread before the listener
                // tasks are posted, whereas the other writes post it to mainHandler.
                override fun success(rs: ReservationUpdateResponse?) {
                    retrieveReservations()
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onEndTimeUpdated(rs?.reservation)
                                }
                            }
                        }
                    }
                }

                override fun failure(error: EcsNetworkError) {
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onEndTimeError(reservation, error)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Analytics are logged and the removal is dispatched only after the server accepts the cancel;
     * the list is then refreshed from the server rather than edited in the cache.
     */
    override fun deleteReservation(reservation: ReservationModel) {
        carShareApi.cancelReservation(
            reservation.id,
            object : EcsNetworkCallback<Unit>() {
                override fun success(rs: Unit?) {
                    ehAnalytics.logReservationDetail(reservation)
                    dispatchReservationRemoved(reservation)
                    mainHandler.post { retrieveReservations() }
                }

                override fun failure(error: EcsNetworkError) {
                    // A reservation outside its start-to-end window whose Network error carries
                    // networkErrorCode is handled as a successful delete, so listeners get
                    // onReservationRemoved instead of onDeleteError; a currently active
                    // reservation always reports the error.
                    if ((!isCurrentlyActive(reservation)) && hasIgnorableErrorCode(error)) {
                        AppLogger.e("Reservation was already deleted or in the past.")
                        success(Unit)
                        return
                    }

                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onDeleteError(reservation, error)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Begin and end times are passed on as given, including nulls; on success the returned
     * reservation and messages go to listeners before the posted refresh.
     */
    override fun modifyReservation(reservation: ReservationModel, beginTime: Calendar?, endTime: Calendar?) {
        carShareApi.updateReservationTimes(
            reservation.id,
            beginTime,
            endTime,
            object : EcsNetworkCallback<MakeReservationRequestResponse>() {
                override fun success(rs: MakeReservationRequestResponse?) {
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onModifySuccess(rs?.reservationModel, rs?.messageList)
                                }
                            }
                        }
                    }
                    mainHandler.post {retrieveReservations()}
                }

                override fun failure(error: EcsNetworkError) {
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onModifyError(reservation, error)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches a single reservation and only reports it to listeners, without touching the cache;
     * both outcomes are dropped once the callback is cancelled.
     */
    override fun retrieveReservation(reservationId: String?) {
        carShareApi.getReservation(
            reservationId,
            object : EcsNetworkCallback<ReservationResponse>() {
                override fun success(rs: ReservationResponse?) {
                    if (isCancelled()) {
                        return
                    }

                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onRetrieveSuccess(rs?.reservation, rs?.messages)
                                }
                            }
                        }
                    }
                }

                override fun failure(error: EcsNetworkError) {
                    if (isCancelled()) {
                        return
                    }

                    synchronized(listeners) {
                        // notify each listener
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onRetrieveError(reservationId, error)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * The reservation's state is computed when this call is made and sent as the last argument, so
     * a state change during the request does not alter what was sent.
     */
    override fun updateReservationDuration(reservation: ReservationModel, reminderMinutes: Int) {
        carShareApi.extendReservation(
            reservation.id,
            reminderMinutes,
            object : EcsNetworkCallback<ReservationUpdateResponse>() {
                override fun success(rs: ReservationUpdateResponse?) {
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onDurationUpdated(rs?.reservation)
                                }
                            }
                        }
                    }
                    mainHandler.post { retrieveReservations() }
                }

                override fun failure(error: EcsNetworkError) {
                    synchronized(listeners) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            val listener = iterator.next()
                            mainHandler.post {
                                if (isListenerActive(listener)) {
                                    listener.onDurationError(reservation, error)
                                }
                            }
                        }
                    }
                }
            },
            getReservationState(reservation))
    }

    /**
     * Read-filter-write through the cache, clearing it before the filtered model is written back;
     * listeners are not notified.
     */
    override fun removeReservationFromCache(reservationId: String) {
        reservationCache.read(object : ReservationCache.ReadCallback {
            override fun onReservationsRead(reservations: CurrentAndFutureReservationsModel) {
                val updated = removeReservationById(reservationId, reservations)
                reservationCache.clear()
                reservationCache.write(updated)
            }
        })
    }

    /**
     * Uses the same posted, membership-checked notification as the other listener loops; in this
     * class it is called only from deleteReservation's success path.
     */
    private fun dispatchReservationRemoved(reservation: ReservationModel) {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                mainHandler.post {
                    if (isListenerActive(listener)) {
                        listener.onReservationRemoved(reservation)
                    }
                }
            }
        }
    }

    /**
     * A non-positive ready-not-started value is logged and recorded, but the profile is still
     * applied; userProfile is assigned last, after the increment and time zone.
     */
    private fun applyUserProfile(it: UserProfile) {
        tripTimeIncrement = it.tripTimeIncrement

        timeZone = it.timeZone
        if (it.reservationReadyNotStartedMinutes <= 0) {
            AppLogger.e("ERROR: reservationReadyNotStartedMinutes <= 0")
            carShareApm.recordException(Exception("ERROR: reservationReadyNotStartedMinutes <= 0"))
        }
        AppLogger.d("reservationReadyNotStartedMinutes ${it.reservationReadyNotStartedMinutes} \n" +
                "reservationAdditionalEndTimeMinutes ${it.reservationAdditionalEndTimeMinutes} \n" +
                "reservationLateMinutes ${it.reservationLateMinutes} \n" +
                "reservationNearReturnMinutes ${it.reservationNearReturnMinutes}")

        userProfile = it
    }

    /**
     * Drops the current reservation if its id matches and filters the future list; a null model
     * yields a model with no current reservation and an empty future list.
     */
    private fun removeReservationById(
        reservationId: String,
        reservations: CurrentAndFutureReservationsModel?
    ): CurrentAndFutureReservationsModel {
        val updatedCurrent = reservations?.currentReservation?.takeIf { it.id != reservationId }
        val updatedFuture = reservations?.futureReservations?.filter { it.id != reservationId }?.toMutableList()
            ?: mutableListOf()
        return CurrentAndFutureReservationsModel(updatedCurrent, updatedFuture)
    }

    /**
     * Only Network-type errors are scanned; the loop stops at the first matching code, and an
     * error with a null code never matches.
     */
    private fun hasIgnorableErrorCode(e: EcsNetworkError): Boolean {
        // Check if the API Error contains a response code of 9014
        var hasErrorCode = false
        if (e.type == EcsNetworkErrorType.Network) {
            for (error in e.errors) {
                if (error.errorCode?.equals(networkErrorCode, true) == true) {
                    hasErrorCode = true
                    break
                }
            }
        }

        return hasErrorCode
    }

    /**
     * Called from the posted tasks at delivery time, taking the same lock as registration so the
     * check sees the latest set.
     */
    private fun isListenerActive(listener: ReservationEventListener): Boolean {
        synchronized(listeners) {
            return listeners.contains(listener)
        }
    }

    /**
     * Puts the current reservation first, then the future ones in their stored order. A finished
     * reservation is logged and recorded as an exception but kept in the returned list, and only
     * the first one found is reported.
     */
    private fun flattenReservations(model: CurrentAndFutureReservationsModel?): List<ReservationModel> {
        val list = mutableListOf<ReservationModel>()
        model ?: return list
        model.currentReservation?.let { list.add(it) }
        list.addAll(model.futureReservations)
        list.firstOrNull{ it.tripProgressStatus == "finished" }?.let { error ->
            ("reservationsList contains tripProgressStatus = Constants.TRIP_FINISHED. Reservation id = " + error.id).also { message ->
                AppLogger.e(message)
                carShareApm.recordException(Exception(message))
            }
        }
        return list
    }

    private fun withUpdatedTripStatus(
        reservationId: String,
        newTripProgressStatus: String,
        reservations: CurrentAndFutureReservationsModel
    ): CurrentAndFutureReservationsModel {
        // copy receives the current reservation and the future list positionally, in the same
        // order as the constructor call in removeReservationById; a null current reservation stays
        // null.
        return reservations.copy(
            reservations.currentReservation?.withTripProgressStatus(reservationId, newTripProgressStatus),
            reservations.futureReservations.map { it.withTripProgressStatus(reservationId, newTripProgressStatus) }
                .toMutableList()
        )
    }

    /**
     * Always returns a copy, changing tripProgressStatus only when the id matches reservationId.
     */
    private fun ReservationModel.withTripProgressStatus(
        reservationId: String,
        newTripProgressStatus: String
    ) = this.copy(
        tripProgressStatus = if (id == reservationId) newTripProgressStatus else tripProgressStatus)
}
