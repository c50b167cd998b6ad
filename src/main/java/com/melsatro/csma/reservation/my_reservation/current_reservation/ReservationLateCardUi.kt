/*
 * Binds the contact, overdue-message and login-link parts of a late reservation card, and each
 * binder returns quietly when its main view is absent from the given root. The contact-us link
 * leads to callContactPhone, which logs the reservation's state and then dials the account's
 * contact phone. The overdue message takes its text, tint and icon from the state
 * ReservationManager reports.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager

/**
 * The move is logged to analytics before any phone check, so it is recorded even when no number is
 * available or dialling cannot happen.
 */
fun callContactPhone(
    context: Context,
    accountManager: AccountManager,
    formatUtils: FormatUtils,
    ehAnalytics: EHAnalytics,
    reservationManager: ReservationManager,
    model: ReservationModel?
) {
    model?.also { reservationModel ->
        val state = reservationManager.getReservationState(reservationModel)
        ehAnalytics.logReservationMove(state)
    }
    var contactPhoneFormatted = ""
    // The number is formatted with the account's country ISO code, or an empty code when it has
    // none; a missing phone leaves the string empty.
    accountManager.getContactPhone()?.also { phone ->
        contactPhoneFormatted = formatUtils.formatPhoneNumber(phone, accountManager.countryIso ?: "")
    }
    // An empty result, from a missing phone or from formatting, ends the call here, and the
    // dialler is opened only when some activity can handle ACTION_DIAL.
    if (contactPhoneFormatted.isEmpty()) { return }
    if (AppUtils.canResolveAction(context, Intent.ACTION_DIAL)) {
        DialPhoneNumberHelper.dial(context, contactPhoneFormatted, ehAnalytics)
    }
}

fun bindContactUs(
    rootView: View,
    context: Context,
    accountManager: AccountManager,
    formatUtils: FormatUtils,
    ehAnalytics: EHAnalytics,
    reservationManager: ReservationManager,
    model: ReservationModel?
) {
    val tvContactUs = rootView.findViewById<TextView>(R.id.tvContactUs) ?: return
    val contactUsText = context.getString(R.string.t_plain_contact_us)
    val spannableTamil = SpannableString(contactUsText)
    // The underline spans the whole text, from index 0 to its length, so the entire label reads as
    // a link.
    spannableTamil.setSpan(UnderlineSpan(), 0, spannableTamil.length, 0)
    tvContactUs.text = spannableTamil
    tvContactUs.setOnClickListener {
        callContactPhone(context, accountManager, formatUtils, ehAnalytics, reservationManager, model)
    }
}

fun bindOverdueMessage(
    rootView: View,
    model: ReservationModel?,
    manager: ReservationManager?,
    accountManager: AccountManager,
    context: Context
) {
    val tvOverdueMessage = rootView.findViewById<TextView>(R.id.tvOverdueMessage) ?: return
    // Only the overdue text view is required; the rectangle and icon views may be absent and are
    // updated through safe calls, and the model and manager checks come after these lookups.
    val ivMessageRectangle = rootView.findViewById<ImageView>(R.id.ivMessageRectangle)
    val ivMessageIcon = rootView.findViewById<ImageView>(R.id.ivMessageIcon)
    model ?: return
    manager ?: return
    val state = manager.getReservationState(model)
    data class VisibleResult(val text: String?, @ColorRes val color: Int, @DrawableRes val icon: Int)
    // Only three states get a message: NEARING_RETURN uses the near-return colour and a triangle
    // icon, while LATE and VERY_LATE share the late colour and circle icon and differ only in
    // their AEM text; any other state yields null and leaves the views untouched.
    val visibleResult = when (state) {
        ReservationManager.ReservationState.NEARING_RETURN ->
            VisibleResult(
                accountManager.aemNearingReturnMessage,
                R.color.res_status_near_return,
                R.drawable.ic_res_warning_triangle
            )
        ReservationManager.ReservationState.LATE ->
            VisibleResult(
                accountManager.aemOneHourLateMessage,
                R.color.res_status_late,
                R.drawable.ic_res_warning_circle_exclam
            )
        ReservationManager.ReservationState.VERY_LATE ->
            VisibleResult(
                accountManager.aemTwoHoursLateMessage,
                R.color.res_status_late,
                R.drawable.ic_res_warning_circle_exclam
            )
        else -> null
    }
    visibleResult?.also { r ->
        val color = context.resources.getColor(r.color, null)
        val iconToTint = context.resources.getDrawable(r.icon, null)
        tvOverdueMessage.text = r.text
        // The background rectangle and the icon are tinted with the same resolved colour, so both
        // follow the state's colour.
        val bg = context.resources.getDrawable(R.drawable.ic_res_rectangle26, null)
        bg.setTintList(ColorStateList.valueOf(color))
        ivMessageRectangle?.setImageDrawable(bg)
        iconToTint.setTintList(ColorStateList.valueOf(color))
        ivMessageIcon?.setImageDrawable(iconToTint)
    }
}

fun bindLoginLink(
    rootView: View,
    aemContentManager: AemContentManager,
    navigationMediator: NavigationMediator
) {
    val tvLoginLinkId = rootView.findViewById<TextView>(R.id.tvLoginLinkId) ?: return
    val loginText = aemContentManager.aemTranslated(AemContentKey.unknown_maintenance_home_message)
    val loginTextUnderlined = SpannableString(loginText)
    loginTextUnderlined.setSpan(UnderlineSpan(), 0, loginTextUnderlined.length, 0)
    tvLoginLinkId.text = loginTextUnderlined
    tvLoginLinkId.setOnClickListener {
        navigationMediator.openLogin()
    }
}
