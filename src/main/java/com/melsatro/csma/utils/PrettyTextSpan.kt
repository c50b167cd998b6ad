/*
 * A text span that overrides only the paint properties given as non-null, leaving each null one at
 * the text's current style. For example, PrettyTextSpan(bold = true) makes text fake-bold without
 * touching its color.
 */
package com.melsatro.csma.utils

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

@Suppress("LeakingViewHolder")
class PrettyTextSpan(
        val textColor: Int? = null,
        val backgroundColor: Int? = null,
        val underlined: Boolean? = null,
        val bold: Boolean? = null,
        val strikeThrough: Boolean? = null): CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(ds: TextPaint?) {
        // A null paint is ignored.
        ds ?: return

        underlined?.let {
            ds.isUnderlineText = it
        }

        bold?.let {
            ds.isFakeBoldText = it
        }

        textColor?.let {
            ds.color = it
        }

        strikeThrough?.let {
            ds.isStrikeThruText = it
        }

        backgroundColor?.let {
            ds.bgColor = it
        }
    }
}
