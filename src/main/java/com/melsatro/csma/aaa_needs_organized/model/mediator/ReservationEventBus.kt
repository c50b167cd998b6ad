package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.services.data.msi.models.ReservationModel

import unnamed.EventStream
import unnamed.EventSubject

class ReservationEventBus {

    private val bus = EventSubject.create<ReservationEvent>()

    fun observeReservationCreation(): EventStream<ReservationEvent> {
        return bus
    }

    /**
     * Call after a reservation is created; each call emits one event.
     */
    fun reservationCreated(reservation: ReservationModel){
        bus.emit(ReservationEvent(reservation))
    }
}
