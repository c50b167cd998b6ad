package com.melsatro.csma.utils

import java.util.Locale

/**
 * Resolves the app locale from an optional stored override, the device's locale list and the app's
 * supported locales.
 */
class LanguageManagerImpl(
        localesSupportedByApp: List<Locale>,
        debugLocales: List<Locale>,
        defaultLocale: Locale,
        languageManagerPersistedData: LanguageManagerPersistedData,
        deviceInfo: DeviceInfo
) : LanguageManager {

    private val supportedLocales: List<Locale> = localesSupportedByApp
    private val debugLocales: List<Locale> = debugLocales
    private val defaultLocale: Locale = defaultLocale
    private val persistedData: LanguageManagerPersistedData = languageManagerPersistedData
    private val deviceInfo: DeviceInfo = deviceInfo

    override var supportedLanguages: List<Locale>
        get() {
            return persistedData.serverLocales
        }
        set(value) {
            persistedData.serverLocales = value
        }

    override var currentLocale: Locale?
        get() {
            return persistedData.localeOverride
        }
        set(value) {
            persistedData.localeOverride = value
        }

    override fun getDefaultLocale(): Locale {
        return getEffectiveLocale()
    }

    override fun getFallbackLocale(): Locale {
        // The first server locale, or the constructor default when the server list is empty.
        return supportedLanguages.firstOrNull() ?: defaultLocale
    }

    override fun resetLocale() {
    }

    override fun clearLocale() {
        // Stores a concrete override: an exact match in the server list, then one with the same
        // language, then the default locale.
        val deviceBestLocale = findDeviceMatchLocale()
        val variant = supportedLanguages.firstOrNull { it == deviceBestLocale }
        val language = supportedLanguages.firstOrNull { it.language == deviceBestLocale.language }

        currentLocale = variant ?: language ?: defaultLocale
    }

    override fun getSelectedLocale(): Locale {
        return getEffectiveLocale()
    }

    /**
     * Any stored override gives false; otherwise true only when the device language is absent from
     * a server list with at most one entry.
     */
    override fun getIsRightToLeft(): Boolean {
        return currentLocale?.let {
            false
        } ?: (isLanguageMissing() && (supportedLanguages.size <= 1))
    }

    override fun isLocaleSet(): Boolean {
        // True only with no override, at least two server locales, and none sharing the
        // device-match language.
        return isLanguageMissing() && supportedLanguages.size >= 2 && currentLocale == null
    }

    private fun isLanguageMissing(): Boolean {
        val deviceBestLocale = findDeviceMatchLocale()
        val languageMatch = supportedLanguages.firstOrNull { it.language == deviceBestLocale.language }
        return languageMatch == null
    }

    private fun getEffectiveLocale(): Locale {
        val override = currentLocale
        if (override != null) {
            return override
        }

        return findDeviceMatchLocale()
    }

    private fun getSupportedLocales(): List<Locale> {
        return supportedLocales
    }

    private fun findDeviceMatchLocale(): Locale {
        // Device locales are tried in order, and the first one whose language is supported wins.
        // An exact match beats the first supported locale of that language, so device fr_CA with
        // supported [fr_FR] gives fr_FR. No match gives the default.
        deviceInfo.getLocales2().forEach { deviceLocale ->
            getSupportedLocales()
                    .asSequence()
                    .filter { it.language == deviceLocale.language }
                    .forEach {
                        if (getSupportedLocales().contains(deviceLocale)) {
                            return deviceLocale
                        } else {
                            return getSupportedLocales().firstOrNull { it.language == deviceLocale.language }
                                    ?: defaultLocale
                        }
                    }
        }
        return defaultLocale
    }
}
