/*
 * Wraps each reservation passed to reservationCreated in a ReservationEvent and pushes it through
 * a PublishSubject. No event is kept for later subscribers.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.services.data.msi.models.ReservationModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReservationEventBus {

    private val bus = PublishSubject.create<ReservationEvent>()

    fun observeReservationCreation(): Observable<ReservationEvent> {
        return bus
    }

    fun reservationCreated(reservation: ReservationModel){
        bus.onNext(ReservationEvent(reservation))
    }
}
