/*
 * Resolves the app locale from three sources: a persisted override, the device's locale list
 * matched against the app's supported locales, and a persisted list of server locales.
 * getDeviceLocale narrows the device list to one supported locale. currentLocale and
 * getDefaultLocale return the override when one is set, and otherwise that device locale.
 * applyDefaultLocale writes an override, so calling it first makes both isSingleLocale and
 * isMultiLocale return false. All state goes through the persisted-data object, so it survives
 * restarts.
 */
package com.melsatro.csma.utils

import java.util.Locale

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

    override var availableLocales: List<Locale>
        get() {
            return persistedData.serverLocales
        }
        set(value) {
            persistedData.serverLocales = value
        }

    override fun getStoredLocale(): Locale? {
        return persistedData.localeOverride
    }

    override fun setLocale(locale: Locale?) {
        persistedData.localeOverride = locale
    }

    override fun getDefaultLocale(): Locale {
        return getEffectiveLocale()
    }

    override fun getSingleLocale(): Locale {
        // Returns the first persisted server locale; an empty server list falls back to the
        // constructor's default locale.
        return availableLocales.firstOrNull() ?: defaultLocale
    }

    override fun refreshLocale() {
    }

    override fun applyDefaultLocale() {
        val deviceBestLocale = getDeviceLocale()
        // An exact match (language, country, variant) wins over a language-only match. If the
        // device locale resolves to fr-CA, a server list [fr-FR, fr-CA] stores fr-CA, while a
        // server list of just [fr-FR] stores fr-FR.
        val variant = availableLocales.firstOrNull { it == deviceBestLocale }
        val language = availableLocales.firstOrNull { it.language == deviceBestLocale.language }

        setLocale(variant ?: language ?: defaultLocale)
    }

    override fun currentLocale(): Locale {
        return getEffectiveLocale()
    }

    override fun isSingleLocale(): Boolean {
        return getStoredLocale()?.let {
            false
        } ?: (isLanguageMissing() && (availableLocales.size <= 1))
    }

    override fun isMultiLocale(): Boolean {
        return isLanguageMissing() && availableLocales.size >= 2 && getStoredLocale() == null
    }

    private fun isLanguageMissing(): Boolean {
        val deviceBestLocale = getDeviceLocale()
        // The device locale is already narrowed to a supported locale here, so this asks whether
        // the server list offers its language at all.
        val languageMatch = availableLocales.firstOrNull { it.language == deviceBestLocale.language }
        return languageMatch == null
    }

    private fun getEffectiveLocale(): Locale {
        val override = getStoredLocale()
        if (override != null) {
            return override
        }

        return getDeviceLocale()
    }

    private fun getSupportedLocales(): List<Locale> {
        return supportedLocales
    }

    override fun getDeviceLocale(): Locale {
        // Device locales are tried in order, and the first one whose language a supported locale
        // shares decides the result. With device [de-AT, en-US] and supported [en-US, de-DE], the
        // result is de-DE; with supported [en-US] only, it is en-US.
        deviceInfo.locales2.forEach { deviceLocale ->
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
