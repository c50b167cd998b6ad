/*
 * Fills an error card inside a given view with the first message from a network error, or a
 * generic unexpected-error string. It tints the background rectangle and the icon with the late
 * status color.
 */
@file:JvmName("ReservationErrorCardUiKt")

package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

fun bindErrorCard(
    rootView: View,
    context: Context,
    error: EcsNetworkError?
) {
    // Without the message view nothing is changed; the rectangle and icon views are optional and
    // skipped when missing.
    val tvMessage = rootView.findViewById<TextView>(R.id.tvOverdueMessage) ?: return
    val ivRect = rootView.findViewById<ImageView>(R.id.ivMessageRectangle)
    val ivIcon = rootView.findViewById<ImageView>(R.id.ivMessageIcon)

    // A null error, an empty error list or a null first message all fall back to the generic
    // string.
    val msg = error?.errors?.firstOrNull()?.errorMessage
        ?: context.getString(R.string.t_plain_unexpected_error)

    // Error cards always use the late status color and the warning icon
    val vis = VisibleResult(msg, R.color.res_status_late, R.drawable.ic_res_warning_circle_exclam)

    val color = context.resources.getColor(vis.color, null)
    val icon = context.resources.getDrawable(vis.icon, null)

    tvMessage.text = vis.text

    // The same color tints both the rectangle background and the warning icon.
    val bg = context.resources.getDrawable(R.drawable.ic_res_rectangle26, null)
    bg.setTintList(ColorStateList.valueOf(color))
    ivRect?.setImageDrawable(bg)

    icon.setTintList(ColorStateList.valueOf(color))
    ivIcon?.setImageDrawable(icon)
}

private data class VisibleResult(
    val text: String,
    @ColorRes val color: Int,
    @DrawableRes val icon: Int
)
