/*
 * Describes how link text is drawn, and builds the app's default style: text_green, bold, no
 * underline.
 */
package com.melsatro.csma.utils.autolinking

import android.content.Context
import com.melsatro.csma.R

data class LinkStyle(
    val textColor: Int?,
    val underlineText: Boolean,
    val boldText: Boolean
)

fun createLinkStyle(context: Context): LinkStyle {

    return LinkStyle(
        textColor = context.resources.getColor(R.color.text_green, null),
        underlineText = false,
        boldText = true
    )
}
