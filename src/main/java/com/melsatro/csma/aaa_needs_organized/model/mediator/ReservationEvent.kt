/*
 * Immutable wrapper for one ReservationModel emitted by ReservationEventBus.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.services.data.msi.models.ReservationModel

data class ReservationEvent(val reservation: ReservationModel)
