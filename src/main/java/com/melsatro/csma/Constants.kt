package com.melsatro.csma

import java.util.Locale

/**
 * App-wide constants.
 */
object Constants {
    /** The locales the app's own texts are written in; the first is the fallback. */
    @JvmField
    val SUPPORTED_LANGUAGES: List<Locale> = listOf(Locale.US)

    /** Country ids whose distances are shown in miles. */
    @JvmField
    val SUPPORTED_COUNTRIES: List<String> = listOf("US")

    /** Country codes where a reservation's card shows the reserved vehicle's details. */
    fun getChinaCountryCodes(): List<String> = listOf("CN")
}
