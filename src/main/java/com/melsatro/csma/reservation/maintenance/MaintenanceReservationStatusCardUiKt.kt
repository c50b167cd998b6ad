/*
 * Binds the maintenance reservation card. bindStatusCard asks ReservationManager for the
 * reservation's maintenance state. For that state it sets the action button's label, outline
 * colour and click handler, the trip status row and the vehicle details. styleStatusView applies
 * the colour and label, and showUnlockDialog is the button's handler before the trip starts. The
 * dismiss link calls the caller's dismissAction, so removing the card is left to the caller.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.melsatro.csma.Constants
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.ReservationManager.MaintenanceReservationState
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReservationView
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindTripStatus
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindVehicleDetails
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialogWithTitleRes
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.exhaustive
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import unnamed.AppLogger
/**
 * Returns without touching the views when the reservation, manager, context, item view or action
 * button is missing. The dismiss link is optional and is skipped if absent.
 */
internal fun bindStatusCard(
    reservation: ReservationModel?,
    reservationManager: ReservationManager?,
    aemContentManager: AemContentManager,
    itemView: View?,
    context: Context?,
    dateTimeLocalizer: DateTimeLocalizer,
    ehAnalytics: EHAnalytics?,
    reservationView: ReservationView?,
    accountDataStore: AccountDataStore,
    accountManager: AccountManager,
    dismissAction: () -> Unit,
) {
    val reservationLocal = reservation ?: return
    val mgr = reservationManager ?: return
    val state = mgr.getMaintenanceState(reservationLocal)
    if (context == null) {
        return
    }
    if (itemView == null) {
        return
    }

    // True when the account's country is in the app's China list. It is passed to
    // bindVehicleDetails in every state.
    val isChina =
        Constants.getChinaCountryCodes().contains(accountManager.countryIso)
    val tvReservation = itemView.findViewById<TextView>(R.id.tv_reservation_button) ?: return

    val tvDismiss = itemView.findViewById<TextView>(R.id.tv_dismiss_button)
    if (tvDismiss != null) {
        tvDismiss.setOnClickListener {
            dismissAction()
        }
        val spannableString: SpannableString =
            SpannableString(context.getString(R.string.t_plain_dismiss))
        // Underlines the whole label, from index 0 to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        tvDismiss.text = spannableString
    }

    AppLogger.d("Start Processing MaintenanceReservationState")
    // Changes for unlock and lock trip button
    when (state) {
        MaintenanceReservationState.BEFORE_PROLOG -> {

            AppLogger.d("Maintenance Trip not started - BEFORE_PROLOG")
            // Upcoming reservation view
            tvReservation.visibility = View.VISIBLE

            // Unlock and Drive dialog
            tvReservation.setOnClickListener {
                showUnlockDialog(
                    aemContentManager,
                    accountDataStore,
                    accountManager,
                    context,
                    ehAnalytics
                )
            }
            styleStatusView(
                tvReservation,
                context,
                R.color.dr_evil,
                aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_result_cta_unlock)
            )
            bindTripStatus(
                itemView,
                context,
                R.color.dr_evil,
                R.drawable.ic_clock_upcomingtrip,
                R.string.t_plain_upcoming_trip,
                dateTimeLocalizer,
                reservationLocal
            )
            bindVehicleDetails(reservationLocal, context, itemView, isChina)
        }

        MaintenanceReservationState.IN_PROLOG -> {
            AppLogger.d("Maintenance Current Trip but not started - IN_PROLOG")
            // Current reservation view
            tvReservation.visibility = View.VISIBLE

            tvReservation.setOnClickListener {
                reservationView?.showMessage(true, reservationLocal.id)

            }
            styleStatusView(
                tvReservation,
                context,
                R.color.emerald,
                aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_result_cta_unlock)
            )
            bindTripStatus(
                itemView,
                context,
                R.color.res_status_upcoming,
                R.drawable.ic_directions_car_white_24dp,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                reservationLocal
            )
            bindVehicleDetails(reservationLocal, context, itemView, isChina)
        }

        MaintenanceReservationState.TRIP_IN_PROGRESS -> {
            AppLogger.d("Maintenance Current Trip Started")
            // Current reservation view
            tvReservation.visibility = View.VISIBLE

            // Lock
            tvReservation.setOnClickListener {
                reservationView?.lockAndEndTrip(reservationLocal.id)
            }
            styleStatusView(
                tvReservation,
                context,
                R.color.emerald,
                aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_result_cta_lock)
            )
            bindTripStatus(
                itemView,
                context,
                R.color.res_status_upcoming,
                R.drawable.ic_directions_car_white_24dp,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                reservationLocal
            )
            bindVehicleDetails(reservationLocal, context, itemView, isChina)
        }
    }.exhaustive
}

/**
 * One resolved colour is used for both outline and text, so they match. Only a GradientDrawable
 * background gets the 2-pixel stroke. With any other background, only the text colour and label
 * change.
 */
private fun styleStatusView(view: TextView, context: Context, colorRes: Int, text: String) {
    val colorStateList = ColorStateList.valueOf(context.getColor(colorRes))
    (view.background as? GradientDrawable)?.apply {
        // mutate gives this view its own drawable state. Without it, the stroke change would
        // spread to other views using the same background resource.
        mutate()
        setStroke(2, colorStateList)
    }
    view.setTextColor(context.getColor(colorRes))
    view.text = text
}

private fun showUnlockDialog(
    aemContentManager: AemContentManager,
    accountDataStore: AccountDataStore,
    accountManager: AccountManager,
    context: Context,
    ehAnalytics: EHAnalytics?
) {
    // The analytics call is skipped when ehAnalytics is null, and the dialog is still shown.
    ehAnalytics?.logAppLaunch()

    // The content key starts from the base name unlock_and_drive. aemContentManager adjusts it by
    // whether the stored profile's member type counts as a nonmember. The title comes from a
    // string resource.
    showAemDialogWithTitleRes(
        aemContentManager.withNonMemberSuffix(
            MemberTypeUtils.isNonmember(
                accountDataStore.userProfile?.memberTypeName
            ), "unlock_and_drive"
        ),
        R.string.t_plain_unlock_amp_drive,
        context,
        accountManager
    )
}
