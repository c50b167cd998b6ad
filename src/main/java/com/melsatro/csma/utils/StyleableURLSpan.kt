/*
 * A link span whose underline, fake-bold and color can be set before the text is drawn;
 * updateDrawState applies the base link styling first and then overrides it with these settings.
 */
package com.melsatro.csma.utils

import android.text.TextPaint
import android.text.style.URLSpan

class StyleableURLSpan : URLSpan{
    constructor(url: String?): super(url)
    private var underlined: Boolean = true
    private var fakeBold: Boolean = false
    private var color: Int = 0
    fun setFakeBold(fakeBold: Boolean){
        this.fakeBold = fakeBold
    }
    fun setUnderlined(underlined: Boolean){
        this.underlined = underlined
    }
    fun setColor(color: Int){
        this.color = color
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.let {
            it.isUnderlineText = underlined
            it.isFakeBoldText = fakeBold
            // A color of 0 counts as unset and keeps the link color from super.
            if(color != 0){
                it.color = color
            }
        }
    }
}
