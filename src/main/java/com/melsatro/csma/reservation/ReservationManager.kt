/*
 * Declares what screens can ask of the reservation component. Commands such as create, modify,
 * delete, retrieve and extend return nothing, so their outcomes reach callers only through
 * ReservationEventListener objects registered on the manager. Query methods take one
 * ReservationModel and sort it into one of the phase enums or answer a yes-or-no check. A caller
 * that wants a command's outcome registers a listener before issuing the command and unregisters
 * it when done. The dirty, synced, active, loading and trip-delay flags are state the manager
 * exposes for callers to read and, in most cases, set.
 */
package com.melsatro.csma.reservation

import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import java.util.Calendar

/**
 * The member's reservations: made, read, changed and cancelled through the server, kept in a
 * cache, and sorted into the phases of a trip. Listener events are posted to the main thread.
 */
interface ReservationManager {

    /**
     * Phases of a normal reservation, running from before the prolog through on rent to late and
     * very late.
     */
    enum class ReservationState {
        BEFORE_PROLOG, IN_PROLOG, LATE_START, ON_RENT, NEARING_RETURN, LATE, VERY_LATE
    }

    /**
     * Slot a reservation-state action is drawn in, with temporary unlock-and-drive as a separate
     * position.
     */
    enum class ReservationStateButtonPosition {
        FIRST_BUTTON, SECOND_BUTTON, THIRD_BUTTON, TEMP_UNLOCK_AND_DRIVE
    }

    /**
     * Maintenance trips use a shorter state set with no late phases.
     */
    enum class MaintenanceReservationState {
        /**
         * Returned by getMaintenanceState. It also has no LATE_START or NEARING_RETURN, so code
         * that switches over both state enums needs separate branches for each.
         */
        BEFORE_PROLOG, IN_PROLOG, TRIP_IN_PROGRESS
    }

    /**
     * Day counts: short is 4, month is 31 and year is 365, so no leap-year or calendar-month
     * handling applies here.
     */
    companion object {
        const val shortDays = 4
        const val monthDays = 31
        const val yearDays = 365
    }

    /**
     * Callbacks for the results of each server call and for cache loads; register with
     * registerListener and unregister with unregisterListener.
     */
    interface ReservationEventListener {
        /**
         * The created, modify-success and retrieve-success callbacks receive a nullable
         * reservation, so a handler must cope with a success that carries no model. Every error
         * callback receives the EcsNetworkError, and all except the make and list-retrieval errors
         * also receive the reservation or id involved.
         */
        fun onReservationCreated(reservation: ReservationModel?, messages: List<MessageModel>)
        fun onMakeReservationError(error: EcsNetworkError)
        fun onRetrieveReservationsError(error: EcsNetworkError)
        /**
         * Both list callbacks receive a non-null list, which may be empty.
         */
        fun onReservationsLoaded(reservations: List<ReservationModel>)
        fun onReservationsUpdated(reservations: List<ReservationModel>)
        fun onEndTimeUpdated(reservation: ReservationModel?)
        fun onEndTimeError(reservation: ReservationModel, error: EcsNetworkError)
        fun onDeleteError(reservation: ReservationModel, error: EcsNetworkError)
        fun onModifySuccess(reservation: ReservationModel?, messages: List<MessageModel>?)
        fun onModifyError(reservation: ReservationModel, error: EcsNetworkError)
        fun onRetrieveSuccess(reservation: ReservationModel?, messages: List<MessageModel>?)
        fun onRetrieveError(reservationId: String?, error: EcsNetworkError)
        fun onDurationUpdated(reservation: ReservationModel?)
        fun onDurationError(reservation: ReservationModel, error: EcsNetworkError)
        fun onReservationRemoved(reservation: ReservationModel)
    }

    /**
     * Gives every callback an empty body so a subclass overrides only the events it handles.
     */
    open class SimpleReservationEventListener : ReservationEventListener {
        override fun onReservationCreated(reservation: ReservationModel?, messages: List<MessageModel>) {}
        override fun onMakeReservationError(error: EcsNetworkError) {}
        override fun onRetrieveReservationsError(error: EcsNetworkError) {}
        override fun onReservationsLoaded(reservations: List<ReservationModel>) {}
        override fun onReservationsUpdated(reservations: List<ReservationModel>) {}
        override fun onEndTimeUpdated(reservation: ReservationModel?) {}
        override fun onEndTimeError(reservation: ReservationModel, error: EcsNetworkError) {}
        override fun onDeleteError(reservation: ReservationModel, error: EcsNetworkError) {}
        override fun onModifySuccess(reservation: ReservationModel?, messages: List<MessageModel>?) {}
        override fun onModifyError(reservation: ReservationModel, error: EcsNetworkError) {}
        override fun onRetrieveSuccess(reservation: ReservationModel?, messages: List<MessageModel>?) {}
        override fun onRetrieveError(reservationId: String?, error: EcsNetworkError) {}
        override fun onDurationUpdated(reservation: ReservationModel?) {}
        override fun onDurationError(reservation: ReservationModel, error: EcsNetworkError) {}
        override fun onReservationRemoved(reservation: ReservationModel) {}
    }

    fun onReservationSelected(reservation: ReservationModel)

    /**
     * All six parameters are nullable. The method returns nothing, so the new reservation or the
     * failure reaches callers only through listener callbacks.
     */
    fun createReservation(
        locationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        filters: List<String>?,
        regionCode: String?,
        languageCode: String?,
    )

    fun retrieveReservations()

    fun loadReservationsFromCache()

    fun clearReservations()

    /**
     * clearDirty is the only writer of the dirty flag this interface offers. The synced flag, by
     * contrast, has its own setter.
     */
    fun clearDirty()

    fun isDirty(): Boolean

    fun isSynced(): Boolean

    fun setSynced(value: Boolean)

    fun updateTripProgressStatus(reservationId: String, newTripProgressStatus: String)

    fun getNextSlotTime(): Calendar

    fun getRoundedNow(): Calendar

    fun registerListener(listener: ReservationEventListener)

    fun unregisterListener(listener: ReservationEventListener)

    fun isActive(): Boolean

    fun setActive(value: Boolean)

    fun getMinutesLate(reservation: ReservationModel): Int

    fun getMaintenanceState(reservation: ReservationModel): MaintenanceReservationState

    fun isLate(reservation: ReservationModel): Boolean

    fun getReservationState(reservation: ReservationModel): ReservationState

    /**
     * isTripInProgress and isCurrentlyActive accept a null reservation, so they can be called
     * before one is selected. The other checks require a reservation.
     */
    fun isTripInProgress(reservation: ReservationModel?): Boolean

    fun isBeforeProlog(reservation: ReservationModel): Boolean

    fun isBeforeRentalStart(reservation: ReservationModel): Boolean

    fun isCurrentlyActive(reservation: ReservationModel?): Boolean

    fun isEndTimeExpired(reservation: ReservationModel): Boolean

    /**
     * The new end time may be null. onEndTimeError receives back the same reservation that was
     * passed in here.
     */
    fun updateEndTime(reservation: ReservationModel, newEndDateTime: Calendar?)

    fun deleteReservation(reservation: ReservationModel)

    fun modifyReservation(reservation: ReservationModel, beginTime: Calendar?, endTime: Calendar?)

    fun retrieveReservation(reservationId: String?)

    /**
     * reminderMinutes is a plain Int count of minutes. Like the other commands, this method
     * returns nothing.
     */
    fun updateReservationDuration(reservation: ReservationModel, reminderMinutes: Int)

    /**
     * This method takes an id rather than a model. The listener's onReservationRemoved event
     * carries a full ReservationModel.
     */
    fun removeReservationFromCache(reservationId: String)

    /**
     * True once the reservation's end time has passed.
     */
    fun isPastReturnTime(reservation: ReservationModel): Boolean

    /**
     * A reservation can be modified or cancelled until its trip starts or its start is missed.
     */
    fun isModifiable(reservation: ReservationModel): Boolean

    /**
     * Set when the member chose to start the trip later (trip delay confirmed).
     */
    var isTripDelayed: Boolean

    /**
     * Set while a lock-and-end-trip request is being sent.
     */
    fun setLoading(isLoading: Boolean)

    /**
     * Set while an unlock-and-start-trip request is being sent.
     */
    fun setTripStartPending(isPending: Boolean)
}
