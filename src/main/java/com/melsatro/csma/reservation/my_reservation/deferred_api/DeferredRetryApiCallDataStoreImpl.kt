/*
 * Keeps queues of deferred API requests for damage questions, trips started, trips ended and
 * unauthorized-maintenance trips ended, all stored as one JSON document under a single key in
 * private SharedPreferences. Each interface method locks on the instance, reads the whole document
 * through loadPersistedData, and for writes saves a modified copy through savePersistedData. Saves
 * skip an item already present and deletes skip an absent one, so `==` on the item types decides
 * what counts as the same request.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.content.Context
import android.content.SharedPreferences
import com.melsatro.csma.CarShareApplication
import com.google.gson.Gson

class DeferredRetryApiCallDataStoreImpl(carShareApplication: CarShareApplication) :
    DeferredRetryApiCallDataStore {
    /**
     * Opened once per instance in MODE_PRIVATE, and every read and write below goes through this
     * single file and key.
     */
    val preferences: SharedPreferences =
        carShareApplication.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    override fun loadDamageQuestionRequests(): List<DamageQuestionRequestData> {
        // loadPersistedData and savePersistedData take no lock of their own, so the wrappers hold
        // this instance's monitor across the whole read-modify-write.
        synchronized(this) {
            return loadPersistedData().damageQuestionRequestData
        }
    }

    override fun saveDamageQuestionRequest(newItem: DamageQuestionRequestData) {
        synchronized(this) {
            // This duplicate check makes saving idempotent: with [A] stored, saving A again
            // returns early and leaves [A].
            val exists = loadPersistedData().damageQuestionRequestData.any { it == newItem }

            if (exists) {
                return
            }

            // Each loadPersistedData call parses the stored JSON again. apply() updates the
            // in-memory preferences at once, so a later load sees this write even before it
            // reaches disk.
            savePersistedData(
                loadPersistedData().copy(
                    damageQuestionRequestData = loadPersistedData().damageQuestionRequestData + listOf(
                        newItem
                    )
                )
            )
        }
    }

    override fun deleteDamageQuestionRequest(item: DamageQuestionRequestData) {
        synchronized(this) {
            val exists = loadPersistedData().damageQuestionRequestData.any { it == item }

            if (!exists) {
                return
            }

            // filter drops every entry equal to item, not just the first: [A, B, A] minus A
            // becomes [B].
            val list = loadPersistedData().damageQuestionRequestData.filter { it != item }
            savePersistedData(
                loadPersistedData().copy(
                    damageQuestionRequestData = list
                )
            )
        }
    }

    override fun loadTripStartedRequests(): List<TripStartedViaBluetoothSavedRequestData> {
        synchronized(this) {
            return loadPersistedData().tripStartedViaBluetoothSavedRequestData
        }
    }

    override fun saveTripStartedRequest(newItem: TripStartedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists = loadPersistedData().tripStartedViaBluetoothSavedRequestData.any { it == newItem }

            if (exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripStartedViaBluetoothSavedRequestData = loadPersistedData().tripStartedViaBluetoothSavedRequestData + listOf(
                        newItem
                    )
                )
            )
        }
    }

    override fun deleteTripStartedRequest(request: TripStartedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists = loadPersistedData().tripStartedViaBluetoothSavedRequestData.any { it == request }

            if (!exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripStartedViaBluetoothSavedRequestData = loadPersistedData().tripStartedViaBluetoothSavedRequestData.filter { it != request }
                )
            )
        }
    }

    override fun loadTripEndedRequests(): List<TripEndedViaBluetoothSavedRequestData> {
        synchronized(this) {
            return loadPersistedData().tripEndedViaBluetoothSavedRequestData
        }
    }

    override fun saveTripEndedRequest(newItem: TripEndedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists = loadPersistedData().tripEndedViaBluetoothSavedRequestData.any { it == newItem }

            if (exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripEndedViaBluetoothSavedRequestData = loadPersistedData().tripEndedViaBluetoothSavedRequestData + listOf(
                        newItem
                    )
                )
            )
        }
    }

    override fun removeTripEndedRequest(request: TripEndedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists = loadPersistedData().tripEndedViaBluetoothSavedRequestData.any { it == request }

            if (!exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripEndedViaBluetoothSavedRequestData = loadPersistedData().tripEndedViaBluetoothSavedRequestData.filter { it != request }
                )
            )
        }
    }

    /**
     * This replaces the stored document with a freshly constructed RetryApiCallPersistedData, so
     * every list is reset in one write.
     */
    override fun clearAllRequests() {
        synchronized(this) {
            savePersistedData(
                RetryApiCallPersistedData()
            )
        }
    }

    /**
     * This reads the unauthorized-maintenance list, not tripEndedViaBluetoothSavedRequestData,
     * even though both hold the same item type.
     */
    override fun loadPendingRequests(): List<TripEndedViaBluetoothSavedRequestData> {
        synchronized(this) {
            return loadPersistedData().tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData
        }
    }

    /**
     * This works on the unauthorized-maintenance list, unlike removeTripEndedRequest, which
     * removes from the plain trip-ended list.
     */
    override fun deleteTripEndedRequest(request: TripEndedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists =
                loadPersistedData().tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData.any { it == request }

            if (!exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData = loadPersistedData().tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData.filter { it != request }
                )
            )
        }
    }

    /**
     * Despite the name, this only appends newItem to the unauthorized-maintenance list when no
     * equal entry exists; existing entries are never changed.
     */
    override fun updateTripEndedRequest(newItem: TripEndedViaBluetoothSavedRequestData) {
        synchronized(this) {
            val exists =
                loadPersistedData().tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData.any { it == newItem }

            if (exists) {
                return
            }

            savePersistedData(
                loadPersistedData().copy(
                    tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData = loadPersistedData().tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData + listOf(
                        newItem
                    )
                )
            )
        }
    }

    fun savePersistedData(data: RetryApiCallPersistedData) {
        // Gson serializes the whole document each time, so the cost grows with the total size of
        // all lists.
        val json = Gson().toJson(data)
        preferences.edit().putString(DATA_LIST, json).apply()
    }

    fun loadPersistedData(): RetryApiCallPersistedData {
        // When nothing has been stored yet, "{}" is parsed, so the first read yields an object
        // rather than null.
        return Gson().fromJson(
            preferences.getString(DATA_LIST, "{}"),
            RetryApiCallPersistedData::class.java
        )
    }

    companion object {
        /**
         * These strings name the preference file and key on the device, so changing them would
         * leave existing stored requests unread.
         */
        const val PREF_FILE = "Retry api store"
        const val DATA_LIST = "Retry api data list"
    }
}
