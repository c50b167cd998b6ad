/*
 * locale reads the JVM default on every access. locales2 is a snapshot of the configuration's
 * locale list, taken at construction and replaced only when onConfigurationChanged is called.
 */
package com.melsatro.csma.utils

import android.content.res.Configuration
import com.melsatro.csma.CarShareApplication
import java.util.Locale

class DeviceInfoImpl(private val carShareApplication: CarShareApplication) : DeviceInfo {
    private var locales: List<Locale> = extractLocales(carShareApplication.resources.configuration)

    override val locale: Locale
        get() = Locale.getDefault()

    override val locales2: List<Locale>
        get() = locales

    override fun onConfigurationChanged(newConfig: Configuration) {
        locales = extractLocales(newConfig)
    }

    /**
     * Copies the locales in the configuration's order into a new list.
     */
    private fun extractLocales(configuration: Configuration): List<Locale> {
        return ArrayList<Locale>().apply {
            val localeList = configuration.locales
            for (index in 0 until localeList.size()) {
                add(localeList[index])
            }
        }
    }
}
