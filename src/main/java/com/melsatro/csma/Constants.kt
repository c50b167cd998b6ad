package com.melsatro.csma

import java.util.Locale

/**
 * App-wide constants.
 */
object Constants {
    /** The locales the app's own texts are written in; the first is the fallback. */
    @JvmField
    val SUPPORTED_LANGUAGES: List<Locale> = listOf(Locale.US)
}
