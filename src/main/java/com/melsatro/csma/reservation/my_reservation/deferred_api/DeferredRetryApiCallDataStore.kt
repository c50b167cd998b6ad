/*
 * Declares storage for API requests that are kept for a later retry. Each of three request types
 * has its own save, load and delete methods: trip started over Bluetooth, trip ended over
 * Bluetooth, and damage questions. loadPendingRequests and updateTripEndedRequest work on
 * trip-ended data apart from the typed set. clearAllRequests covers every kind at once.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

interface DeferredRetryApiCallDataStore {

    // Unauthenticated maintenance trip-ended operations
    fun loadPendingRequests(): List<TripEndedViaBluetoothSavedRequestData>
    fun updateTripEndedRequest(data: TripEndedViaBluetoothSavedRequestData)

    // Typed operations for each request type
    // TripStarted operations
    fun saveTripStartedRequest(request: TripStartedViaBluetoothSavedRequestData)
    fun loadTripStartedRequests(): List<TripStartedViaBluetoothSavedRequestData>
    fun deleteTripStartedRequest(request: TripStartedViaBluetoothSavedRequestData)

    // TripEnded operations
    fun saveTripEndedRequest(request: TripEndedViaBluetoothSavedRequestData)
    fun loadTripEndedRequests(): List<TripEndedViaBluetoothSavedRequestData>
    fun deleteTripEndedRequest(request: TripEndedViaBluetoothSavedRequestData)
    fun removeTripEndedRequest(request: TripEndedViaBluetoothSavedRequestData)

    // DamageQuestion operations
    fun saveDamageQuestionRequest(request: DamageQuestionRequestData)
    fun loadDamageQuestionRequests(): List<DamageQuestionRequestData>
    fun deleteDamageQuestionRequest(request: DamageQuestionRequestData)

    // Utility
    fun clearAllRequests()
}
