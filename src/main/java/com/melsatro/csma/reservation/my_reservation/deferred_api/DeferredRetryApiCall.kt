package com.melsatro.csma.reservation.my_reservation.deferred_api

/**
 * Queue of server calls that failed and are replayed later, for example after Bluetooth trip
 * events.
 */
interface DeferredRetryApiCall {

    fun hasPendingRequests(): Boolean
    fun getPendingRequestCount(): Int

    /**
     * Process all pending requests
     */
    fun processPendingRequests()

    /**
     * Process all pending requests with a callback when done
     * @param completeCallback Callback to execute after all pending requests are processed
     */
    fun retryAllFailedRequests(completeCallback: () -> Unit)

    // Retry methods with callback support
    fun retryTripStartedBluetoothRequest(requestData: TripStartedViaBluetoothSavedRequestData, onComplete: () -> Unit)
    /**
     * Each retry method takes the saved payload and runs onComplete once that attempt ends.
     */
    fun retryTripEndedBluetoothRequest(requestData: TripEndedViaBluetoothSavedRequestData, onComplete: () -> Unit)
    /**
     * Resend is separate from retry for the same trip-ended payload type.
     */
    fun resendTripEndedBluetoothRequest(requestData: TripEndedViaBluetoothSavedRequestData, onComplete: () -> Unit)
    fun retryDamageQuestionRequest(requestData: DamageQuestionRequestData, onComplete: () -> Unit)
}
