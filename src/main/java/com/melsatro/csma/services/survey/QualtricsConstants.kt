package com.melsatro.csma.services.survey

import java.util.Locale

/**
 * Values shared by the Qualtrics survey calls.
 */
object QualtricsConstants {
    /**
     * The device locales that the surveys are offered in; QualtricsManager.isExcludedLocale is
     * true for any other locale. Locales compare by language and country, so "en" alone is not
     * in the list.
     */
    val supportedLocales: List<Locale> = listOf(
        Locale("en", "US"),
        Locale("en", "CA"),
        Locale("fr", "CA"),
        Locale("en", "GB"),
        Locale("en", "IE"),
        Locale("fr", "FR"),
        Locale("de", "DE"),
        Locale("es", "ES"),
    )
}
