/*
 * The locale source for the app's formatting and translated texts: FormatUtilsImpl formats numbers
 * in currentLocale, and uiToAllLocalizedStrings reads texts in currentLocale plus each of
 * availableLocales.
 */
package com.melsatro.csma.utils

import java.util.Locale

/**
 * The app locale: an optional stored override, else the device locale that the app supports; the
 * server's locales for the selected country decide whether the member is asked to choose.
 */
interface LanguageManager {

    var availableLocales: List<Locale>

    fun getStoredLocale(): Locale?

    fun setLocale(locale: Locale?)

    fun getDefaultLocale(): Locale

    fun getSingleLocale(): Locale

    fun refreshLocale()

    fun applyDefaultLocale()

    fun currentLocale(): Locale

    fun isSingleLocale(): Boolean

    fun isMultiLocale(): Boolean

    fun getDeviceLocale(): Locale
}
