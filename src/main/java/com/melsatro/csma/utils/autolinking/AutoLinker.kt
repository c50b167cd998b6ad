/*
 * Declares how plain text is turned into a SpannableString with link and highlight spans.
 */
package com.melsatro.csma.utils.autolinking

import android.text.SpannableString

interface AutoLinker {
    fun applyLinks(text: String, additionalWordsToHighlight: List<UIString> = listOf()): SpannableString
}
