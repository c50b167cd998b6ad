/*
 * Holds the search range shown on a date-time card and builds the dialog view model for one of
 * three modes: creating, modifying or extending a reservation. A constructor range is applied once
 * in init, and later ranges arrive through applySearchParams. createDialogViewModel reads
 * searchParams at the moment it is called. The extend mode passes no constructor range, so its
 * dialog takes whatever range was applied later, through initFromParams.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.services.data.msi.models.ReservationModel

sealed class CardViewModel(val accountManager: AccountManager, params: VehicleStackSearchParams? = null) {

    var searchParams: VehicleStackSearchParams? = null
        /**
         * Set only through applySearchParams, so once non-null it never returns to null.
         */
        private set

    init {
        // A null params skips the call; the result would be the same, because searchParams is
        // still null.
        params?.also { applySearchParams(it) }
    }

    fun applySearchParams(params: VehicleStackSearchParams?) {
        // A new range from the dialog replaces searchParams; a null one leaves it as it was.
        this.searchParams = params ?: searchParams
    }

    abstract fun createDialogViewModel(): DialogViewModel

    class CreateViewModel(params: VehicleStackSearchParams?, accountManager: AccountManager,
                          private val reservationManager: ReservationManager) : CardViewModel(accountManager, params) {

        override fun createDialogViewModel(): DialogViewModel {
            return DialogViewModelCreate(accountManager, reservationManager, searchParams)

        }

    }

    class ModifyViewModel(params: VehicleStackSearchParams?, accountManager: AccountManager,
                          private val reservationManager: ReservationManager): CardViewModel(accountManager, params) {

        override fun createDialogViewModel(): DialogViewModel {
            return DialogViewModelModify(searchParams, accountManager, reservationManager)

        }

    }

    class ExtendViewModel(private val reservation: ReservationModel, accountManager : AccountManager) : CardViewModel(accountManager) {

        override fun createDialogViewModel(): DialogViewModel {
            return DialogViewModelExtend(reservation, accountManager).apply {
                // searchParams is null here unless applySearchParams ran after construction, since
                // this mode passes no params to the base class.
                initFromParams(searchParams)
            }
        }

    }

}
