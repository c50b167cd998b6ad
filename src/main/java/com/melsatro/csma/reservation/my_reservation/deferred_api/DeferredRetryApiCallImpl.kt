/*
 * Replays Bluetooth trip-start, trip-end, unauthenticated-maintenance trip-end and damage-answer
 * requests that were kept in DeferredRetryApiCallDataStore, sending each one through CarShareApi.
 * The retry and resend methods only write a request into the store and call their callback at
 * once. retryAllFailedRequests loads the four queues, reports duplicates to CarShareApm, and then
 * starts one network call for each stored item. Each call deletes its item on success or writes it
 * back on failure, then reports to internalCallback. internalCallback counts finished calls
 * against pendingCallCount and, when all are done, runs every waiting callback and resets the
 * counters. While completeCallbacks is non-empty, a run is in progress and further callers only
 * queue their callback.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.EndTripByBluetoothRS
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRS
import com.melsatro.csma.services.data.msi.models.StartTripByBluetoothRS
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import unnamed.AppLogger
class DeferredRetryApiCallImpl(
    private val carShareApi: CarShareApi,
    private val carShareApm: CarShareApm,
    private val deferredRetryApiCallDataStore: DeferredRetryApiCallDataStore,
): DeferredRetryApiCall {
    /**
     * Number of network calls started by the current run. It is set from the sizes of the four
     * queues and reset to 0 by completeAllCallbacks.
     */
    private var pendingCallCount = 0
    /**
     * Raised by one in internalCallback each time a started call reports back, whether it
     * succeeded or failed.
     */
    private var completedCallCount = 0
    /**
     * Callbacks waiting for the current run. A non-empty list marks a run as in progress, and the
     * list also serves as the lock for its own changes.
     */
    private val completeCallbacks = mutableListOf<() -> Unit>()
    /**
     * Reads the store on every call instead of using pendingCallCount, so the answer does not
     * depend on whether a run is in progress.
     */
    override fun hasPendingRequests(): Boolean {
        val tripEnded = deferredRetryApiCallDataStore.loadTripEndedRequests()
        val tripStarted = deferredRetryApiCallDataStore.loadTripStartedRequests()
        val tripEndedUnAuth = deferredRetryApiCallDataStore.loadPendingRequests()
        val damageQuestions = deferredRetryApiCallDataStore.loadDamageQuestionRequests()
        // All four stored queues are checked.
        return !(tripEnded.isEmpty() && tripStarted.isEmpty() &&
                tripEndedUnAuth.isEmpty() && damageQuestions.isEmpty())
    }

    /**
     * Sends nothing to the server. It updates the stored trip-ended entry and invokes
     * completeCallback synchronously, so the request is only sent by a later
     * retryAllFailedRequests run.
     */
    override fun retryTripEndedBluetoothRequest(
        tripEndedViaBluetoothSavedRequestData: TripEndedViaBluetoothSavedRequestData,
        completeCallback: () -> Unit
    ) {
        deferredRetryApiCallDataStore.updateTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
        completeCallback()
    }

    /**
     * Stores the damage answer for a later run and calls completeCallback right away, before any
     * network traffic.
     */
    override fun retryDamageQuestionRequest(
        damageQuestionRequestData: DamageQuestionRequestData,
        completeCallback: () -> Unit
    ) {
        deferredRetryApiCallDataStore.saveDamageQuestionRequest(damageQuestionRequestData)
        completeCallback()
    }

    /**
     * Goes through saveTripEndedRequest where retryTripEndedBluetoothRequest uses
     * updateTripEndedRequest. In both, the callback runs before anything is sent.
     */
    override fun resendTripEndedBluetoothRequest(
        tripEndedViaBluetoothSavedRequestData: TripEndedViaBluetoothSavedRequestData,
        completeCallback: () -> Unit
    ) {
        deferredRetryApiCallDataStore.saveTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
        completeCallback()
    }

    /**
     * Queues the trip-start request in the store and completes synchronously. The actual call
     * happens only in retryAllFailedRequests.
     */
    override fun retryTripStartedBluetoothRequest(
        tripStartedViaBluetoothSavedRequestData: TripStartedViaBluetoothSavedRequestData,
        completeCallback: () -> Unit
    ) {
        deferredRetryApiCallDataStore.saveTripStartedRequest(tripStartedViaBluetoothSavedRequestData)
        completeCallback()
    }

    /**
     * Passes an empty callback, which still takes a slot in completeCallbacks. A caller of
     * retryAllFailedRequests during this run is therefore only queued and is called back when the
     * run ends.
     */
    override fun processPendingRequests() {
        retryAllFailedRequests {}
    }

    override fun retryAllFailedRequests(completeCallback: () -> Unit) {
        // The add and the size check share one lock. Of several concurrent callers, only the one
        // that finds the list empty goes on to start calls; the others return and are invoked
        // later by completeAllCallbacks.
        synchronized(completeCallbacks) {
            completeCallbacks.add(completeCallback)

            if (completeCallbacks.size > 1) {
                //this method may be called multiple times, no need to run twice
                AppLogger.i(
                    "retryAllFailedRequests: api call retries are still in progress" +
                            " - completeCallbackForRetryAllRequests = $completeCallbacks"
                )
                return
            }
        }
        // The queues are read after the lock is released. Later callers already see a non-empty
        // list and stop at the check above, so the calls below are started by one caller per run.
        val tripStartedViaBluetoothRequests = deferredRetryApiCallDataStore.loadTripStartedRequests()
        val tripEndedViaBluetoothRequests = deferredRetryApiCallDataStore.loadTripEndedRequests()
        val tripEndedViaBluetoothUnAuthMaintenanceRequests = deferredRetryApiCallDataStore.loadPendingRequests()
        val submitDamageQuestionRequests: List<DamageQuestionRequestData> = deferredRetryApiCallDataStore.loadDamageQuestionRequests()
        // Duplicates are only reported. Each copy is still counted in pendingCallCount and gets
        // its own network call.
        checkForDuplicates(
            tripStartedViaBluetoothRequests,
            tripEndedViaBluetoothRequests,
            tripEndedViaBluetoothUnAuthMaintenanceRequests,
            submitDamageQuestionRequests
        )
        // Must be set before any call starts, because internalCallback ignores completions while
        // pendingCallCount is 0. Example: 2 trip-ended, 1 unauth, 0 damage and 1 started entries
        // give 4, and the run finishes on the fourth internalCallback.
        pendingCallCount = (tripStartedViaBluetoothRequests.size
                + tripEndedViaBluetoothRequests.size
                + tripEndedViaBluetoothUnAuthMaintenanceRequests.size
                + submitDamageQuestionRequests.size)
        AppLogger.i("retryAllFailedRequests: totalCallsToComplete = $pendingCallCount")
        // With nothing stored, no internalCallback will fire. The else branch must complete the
        // callbacks directly, or the list would stay non-empty and block every later run.
        if (pendingCallCount > 0) {
            // Calls are issued in this order: trip ends, unauth ends, damage answers, then trip
            // starts. Responses may arrive in any order.
            tripEndedViaBluetoothRequests.forEach { savedRequestData ->
                deferredTripEndedViaBluetoothInternal(savedRequestData, this::internalCallback)
            }
            tripEndedViaBluetoothUnAuthMaintenanceRequests.forEach { savedRequestData ->
                deferredTripEndedViaBluetoothUnAuthMaintenanceInternal(savedRequestData, this::internalCallback)
            }
            submitDamageQuestionRequests.forEach {
                deferredSubmitDamageQuestionInternal(it, this::internalCallback)
            }
            tripStartedViaBluetoothRequests.forEach { savedRequestData ->
                deferredTripStartedViaBluetoothInternal(savedRequestData, this::internalCallback)
            }
        } else {
            // There aren't any saved requests that may not have succeeded, okay to complete
            completeAllCallbacks()
        }
    }

    /**
     * Returns the latest event time found across the four queues, not a number of entries. It uses
     * timeEnded, timeStarted or timeAnswered from each request body, and a missing body counts as
     * 0.
     */
    override fun getPendingRequestCount(): Int {
        val pendingTripEndedList = deferredRetryApiCallDataStore.loadTripEndedRequests()
        val pendingTripEndedUnAuthList = deferredRetryApiCallDataStore.loadPendingRequests()
        val startTripBluetoothList = deferredRetryApiCallDataStore.loadTripStartedRequests()
        val damageQuestionRequests = deferredRetryApiCallDataStore.loadDamageQuestionRequests()

        // All four lists are part of this emptiness check.
        if (pendingTripEndedList.isEmpty() &&
            pendingTripEndedUnAuthList.isEmpty() &&
            startTripBluetoothList.isEmpty() &&
            damageQuestionRequests.isEmpty()) {
            // A queue whose entries all have null bodies also yields 0 from the maxima below, the
            // same value as all queues being empty.
            return 0
        }

        // find the latest times
        val largestTripEndedEventTime =
            pendingTripEndedList.maxOfOrNull { requestData ->
                requestData.requestBody?.timeEnded ?: 0
            } ?: 0
        val largestTripEndedUnAuthEventTime =
            pendingTripEndedUnAuthList.maxOfOrNull { requestData ->
                requestData.requestBody?.timeEnded ?: 0
            } ?: 0
        val largestStartTripEventTime =
            startTripBluetoothList.maxOfOrNull { requestData ->
                requestData.requestBody?.timeStarted ?: 0
            } ?: 0
        val largestDamageQuestionRequest =
            damageQuestionRequests.maxOfOrNull { requestData ->
                requestData.requestBody?.timeAnswered ?: 0
            } ?: 0

        // The four maxima are folded pairwise. Example: damage 500 and unauth 300 give 500; with
        // start 700 that becomes 700; with ended 600 the result stays 700.
        val largestDamageQuestionOrTripEndedEventTime =
            largestDamageQuestionRequest.coerceAtLeast(largestTripEndedUnAuthEventTime)
        val largestTripEndedOrStartTripEventTime =
            largestDamageQuestionOrTripEndedEventTime.coerceAtLeast(largestStartTripEventTime)

        return largestTripEndedOrStartTripEventTime.coerceAtLeast(largestTripEndedEventTime)
    }

    /**
     * Each list is checked by comparing every element with the ones after it, using the element
     * type's equals. At most one exception is recorded per queue because the loop breaks at the
     * first match. For example, [A, B, A, B] records a single event for that list.
     */
    fun checkForDuplicates(
        startTripBluetoothList: List<TripStartedViaBluetoothSavedRequestData>,
        pendingTripEndedList: List<TripEndedViaBluetoothSavedRequestData>,
        pendingTripEndedUnAuthList: List<TripEndedViaBluetoothSavedRequestData>,
        pendingDamageQuestionList: List<DamageQuestionRequestData>,
    ) {
        for (i in 0 until startTripBluetoothList.size) {
            val tsvbData = startTripBluetoothList[i]
            // For the last index the range is empty, so no element is compared with itself, and an
            // empty list skips the loop entirely.
            val remainingItems =
                startTripBluetoothList.subList(i + 1, startTripBluetoothList.size)
            if (remainingItems.contains(tsvbData)) {
                carShareApm.recordException(Exception("TripStartedViaBluetoothQueueHasDupes"))
                break
            }
        }
        for (i in 0 until pendingTripEndedList.size) {
            val tevbData = pendingTripEndedList[i]
            val remainingItems =
                pendingTripEndedList.subList(i + 1, pendingTripEndedList.size)
            if (remainingItems.contains(tevbData)) {
                carShareApm.recordException(Exception("tripEndedViaBluetoothQueueHasDupes"))
                break
            }
        }
        for (i in 0 until pendingTripEndedUnAuthList.size) {
            val tevbData = pendingTripEndedUnAuthList[i]
            val remainingItems =
                pendingTripEndedUnAuthList.subList(i + 1, pendingTripEndedUnAuthList.size)
            if (remainingItems.contains(tevbData)) {
                carShareApm.recordException(Exception("tripEndedViaBluetoothUnAuthMaintenanceQueueHasDupes"))
                break
            }
        }
        for (i in 0 until pendingDamageQuestionList.size) {
            val sdqData = pendingDamageQuestionList[i]
            val remainingItems =
                pendingDamageQuestionList.subList(i + 1, pendingDamageQuestionList.size)
            if (remainingItems.contains(sdqData)) {
                carShareApm.recordException(Exception("submitDamageQuestionQueueHasDupes"))
                break
            }
        }
    }

    /**
     * The waiting callbacks are invoked while the completeCallbacks lock is held. The list is then
     * cleared, which lets the next retryAllFailedRequests call start a new run.
     */
    private fun completeAllCallbacks() {
        synchronized(completeCallbacks) {
            completeCallbacks.forEach { it() }
            completeCallbacks.clear()
        }
        // Both counters are zeroed so the next run counts from scratch. A pendingCallCount of 0
        // also keeps internalCallback from firing completion again.
        pendingCallCount = 0
        completedCallCount = 0
    }

    /**
     * The trip methods send a default request when the body is null, but this one skips the
     * network call. It still invokes callback, so the run's count reaches its total, and the
     * stored entry is left in place.
     */
    private fun deferredSubmitDamageQuestionInternal(
        savedRequestData: DamageQuestionRequestData,
        callback: () -> Unit,
    ) {
        savedRequestData.requestBody?.let {
            carShareApi.questionAnswer(
                savedRequestData.reservationId,
                it,
                object : EcsNetworkCallback<QuestionAnswerRS>() {
                    override fun failure(error: EcsNetworkError) {
                        AppLogger.i("QuestionAnswerRS Failure")
                        carShareApm.logError(
                            "QuestionAnswerRS",
                            "${error.errorCode}", "",
                        )
                        // Writing the entry back lets a later run send it again. Calling callback
                        // afterwards makes the failure count toward the run's completion.
                        deferredRetryApiCallDataStore.saveDamageQuestionRequest(savedRequestData)

                        callback()
                    }

                    override fun success(rs: QuestionAnswerRS?) {
                        // A null reservationId is only logged. The entry is still deleted because
                        // the call returned success.
                        if (savedRequestData.reservationId == null) {
                            AppLogger.e("DamageQuestionRequestData reservationId == null")
                            carShareApm.logError(
                                "DamageQuestionRequestData",
                                "reservationId == null", "deferredSubmitDamageQuestion")
                        }
                        deferredRetryApiCallDataStore.deleteDamageQuestionRequest(savedRequestData)
                        callback()
                    }
                })
        } ?: run {
            // No request body to submit, but still have to call callback
            callback()
        }
    }

    /**
     * A null body is replaced by a default TripEndedByBluetoothRequest, so each stored entry
     * produces exactly one endTripByBluetooth call.
     */
    private fun deferredTripEndedViaBluetoothInternal(
        tripEndedViaBluetoothSavedRequestData: TripEndedViaBluetoothSavedRequestData,
        callback: () -> Unit,
    ) {
        carShareApi.endTripByBluetooth(
            tripEndedViaBluetoothSavedRequestData.reservationId,
            tripEndedViaBluetoothSavedRequestData.requestBody ?: TripEndedByBluetoothRequest(),
            object : EcsNetworkCallback<EndTripByBluetoothRS>() {
                override fun failure(error: EcsNetworkError) {
                    AppLogger.i("TripEndedViaBluetooth Failure")
                    carShareApm.logError(
                        "EndTripByBluetoothRS",
                        "${error.errorCode}", "",
                    )
                    // The failed request is saved back to the trip-ended queue for the next run,
                    // and callback still fires so the run can finish.
                    deferredRetryApiCallDataStore.saveTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
                    callback()
                }

                override fun success(rs: EndTripByBluetoothRS?) {
                    if (tripEndedViaBluetoothSavedRequestData.reservationId == null) {
                        AppLogger.e("TripEndedViaBluetoothSavedRequestData reservationId == null")
                        carShareApm.logError(
                            "EndTripByBluetoothRS",
                            "tripEndedViaBluetoothSavedRequestData.reservationId == null", "deferredTripEndedViaBluetooth")
                    }
                    // On success the entry leaves the trip-ended queue through
                    // removeTripEndedRequest, even when reservationId was null.
                    deferredRetryApiCallDataStore.removeTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
                    callback()
                }
            })
    }

    /**
     * Follows the same pattern as deferredTripEndedViaBluetoothInternal, but for entries from
     * loadPendingRequests sent through reportBluetoothTripEnd. A failure goes to
     * updateTripEndedRequest and a success to deleteTripEndedRequest.
     */
    private fun deferredTripEndedViaBluetoothUnAuthMaintenanceInternal(
        tripEndedViaBluetoothSavedRequestData: TripEndedViaBluetoothSavedRequestData,
        callback: () -> Unit,
    ) {
        carShareApi.reportBluetoothTripEnd(
            tripEndedViaBluetoothSavedRequestData.reservationId,
            tripEndedViaBluetoothSavedRequestData.requestBody ?: TripEndedByBluetoothRequest(),
            object : EcsNetworkCallback<EndTripByBluetoothRS>() {
                override fun failure(error: EcsNetworkError) {
                    AppLogger.i("TripEndedViaBluetooth Failure")
                    carShareApm.logError(
                        "EndTripByBluetoothRS",
                        "${error.errorCode}", "",
                    )
                    deferredRetryApiCallDataStore.updateTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
                    callback()
                }

                override fun success(rs: EndTripByBluetoothRS?) {
                    if (tripEndedViaBluetoothSavedRequestData.reservationId == null) {
                        AppLogger.e("TripEndedViaBluetoothSavedRequestData reservationId == null")
                        carShareApm.logError(
                            "EndTripByBluetoothRS",
                            "tripEndedViaBluetoothSavedRequestData.reservationId == null", "deferredTripEndedViaBluetooth")
                    }
                    deferredRetryApiCallDataStore.deleteTripEndedRequest(tripEndedViaBluetoothSavedRequestData)
                    callback()
                }
            })
    }

    /**
     * A null body becomes a default TripStartedByBluetoothRequest, so each stored trip start
     * produces one startTripByBluetooth call.
     */
    private fun deferredTripStartedViaBluetoothInternal(
        tripStartedViaBluetoothSavedRequestData: TripStartedViaBluetoothSavedRequestData,
        callback: () -> Unit,
    ) {
        carShareApi.startTripByBluetooth(
            tripStartedViaBluetoothSavedRequestData.reservationId,
            tripStartedViaBluetoothSavedRequestData.requestBody ?: TripStartedByBluetoothRequest(),
            object : EcsNetworkCallback<StartTripByBluetoothRS>() {
                override fun failure(error: EcsNetworkError) {
                    AppLogger.i("TripStartedViaBluetooth Failure")
                    carShareApm.logError(
                        "StartTripByBluetoothRS",
                        "${error.errorCode}", "",
                    )
                    // Saving the failed start puts it back in the queue for the next run. The
                    // callback keeps the completion count moving.
                    deferredRetryApiCallDataStore.saveTripStartedRequest(tripStartedViaBluetoothSavedRequestData)
                    callback()
                }

                override fun success(rs: StartTripByBluetoothRS?) {
                    if (tripStartedViaBluetoothSavedRequestData.reservationId == null) {
                        AppLogger.e("TripStartedViaBluetoothSavedRequestData reservationId == null")
                        carShareApm.logError(
                            "StartTripByBluetoothRS",
                            "tripStartedViaBluetoothSavedRequestData.reservationId == null", "deferredTripStartedViaBluetooth")
                    }
                    // A success deletes the stored start. A null reservationId is logged above but
                    // does not stop the delete.
                    deferredRetryApiCallDataStore.deleteTripStartedRequest(tripStartedViaBluetoothSavedRequestData)
                    callback()
                }
            })
    }

    /**
     * Synchronizes on this, a different monitor from completeCallbacks. The >= test and the
     * nonzero guard make completion fire once: completeAllCallbacks zeroes pendingCallCount, so a
     * late extra report cannot fire it again. Example: with 3 pending, the third report reaches 3
     * >= 3 and completes the run.
     */
    private fun internalCallback() {
        synchronized(this) {
            completedCallCount += 1
            if (completedCallCount >= pendingCallCount && pendingCallCount != 0) {
                completeAllCallbacks()
            }
        }
    }
}
