/*
 * Declares what a new-reservation screen supplies: view and listener setup, Bundle state restore,
 * click and back handling, vehicle search params, progress display, location access and form
 * reset.
 */
package com.melsatro.csma.reservation.new_reservation

import android.os.Bundle
import android.view.View
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.reservation.VehicleStackSearchParams

interface NewReservation {
    fun setupListeners()
    fun initViews()
    fun restoreState(state: Bundle)
    val dateTimePresenter: ResDateTimePresenter
    fun onViewClicked(view: View)
    fun onBackPressed()
    fun applySearchParams(params: VehicleStackSearchParams)

    fun showProgress()
    val locationProvider: LocationProvider?
    fun refreshLocation()
    val locationRequestListener: LocationProvider.LocationRequestListener?

    fun resetForm()
}
