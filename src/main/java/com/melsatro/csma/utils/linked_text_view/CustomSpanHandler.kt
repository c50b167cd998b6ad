package com.melsatro.csma.utils.linked_text_view

import android.text.Spannable
import android.text.Spanned

/**
 *
 * Interface [CustomSpanHandler] enables implementations to handle Url Spans
 * in a customizable manner
 */
interface CustomSpanHandler {

    /**
     * Returns the text with link spans applied.
     */
    fun toSpanned(text:String?):Spanned

    /**
     * Returns true when a span at the given character offset consumed the click.
     */
    fun handleClick(buffer:Spannable, offset:Int):Boolean
}
