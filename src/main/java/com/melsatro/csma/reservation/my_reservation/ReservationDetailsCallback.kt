/*
 * Handles the reply to a network request for a reservation's messages, started from the
 * reservations fragment. Both outcomes first hide the fragment's progress indicator and drop this
 * callback from the fragment, and only then stop if the request was cancelled. A success opens the
 * reservation details screen with the returned messages and logs the reservation change. A failure
 * shows a network error.
 */
package com.melsatro.csma.reservation.my_reservation

import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils

internal class ReservationDetailsCallback(
    val fragment: MyReservationsFragment,
    val model: ReservationModel?
) : EcsNetworkCallback<MessageModelListResponse>() {
    override fun success(response: MessageModelListResponse?) {
        fragment.hideProgress()
        fragment.removeCallback(this)
        // Cleanup runs before the cancellation check, so a cancelled request still leaves no
        // spinner or tracked callback behind.
        if (isCancelled)
            return
        if (model != null) {
            fragment.activity?.startActivity(
                ReservationDetailsActivity.createIntent(
                    fragment.activity,
                    model,
                    response?.messages ?: emptyList()
                )
            )
            fragment.ehAnalytics.logReservationChange(
                model,
                fragment.reservationManager.getReservationState(model)
            )
        }
    }

    override fun failure(error: EcsNetworkError) {
        fragment.hideProgress()
        fragment.removeCallback(this)
        if (isCancelled)
            return
        AppUtils.showNetworkError(fragment.activity, error)
    }
}
