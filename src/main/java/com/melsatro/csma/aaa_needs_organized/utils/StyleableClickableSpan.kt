/*
 * Clickable text span whose draw state can be tuned for underline (on by default), fake bold and
 * link color. These settings are applied over the base ClickableSpan styling each time the text is
 * drawn.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class StyleableClickableSpan : ClickableSpan() {

    private var color = 0
    private var underlineText = true
    private var fakeBold = false

    fun setFakeBold(fakeBold: Boolean) {
        this.fakeBold = fakeBold
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setUnderlineText(underlineText: Boolean) {
        this.underlineText = underlineText
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlineText
        ds.isFakeBoldText = fakeBold
        // A color of 0 keeps the color set by the base span, so 0 itself can never be chosen as a
        // custom color.
        if (color != 0) {
            ds.color = color
        }
    }
}
