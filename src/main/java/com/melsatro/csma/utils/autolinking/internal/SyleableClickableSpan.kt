/*
 * Clickable span that passes taps to a supplied handler and draws its text from a LinkStyle.
 * updateDrawState first lets ClickableSpan apply its default link color and underline. It then
 * sets underline and bold from the style, and replaces the color only when textColor is non-null.
 */
package com.melsatro.csma.utils.autolinking.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.melsatro.csma.utils.autolinking.LinkStyle
import unnamed.AppLogger
internal class SyleableClickableSpan(
    private val style: LinkStyle,
    private val onClick: (View) -> Unit
) : ClickableSpan() {


    override fun onClick(widget: View) {
        AppLogger.d("SyleableClickableSpan - onClick")
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.apply {
            isUnderlineText = this@SyleableClickableSpan.style.underlineText
            isFakeBoldText = this@SyleableClickableSpan.style.boldText
            this@SyleableClickableSpan.style.textColor?.let {
                color = it
            }
        }
    }
}
