/*
 * Exposes the current locale and the configured locale list, with a hook to refresh them on
 * configuration changes.
 */
package com.melsatro.csma.utils

import android.content.res.Configuration
import java.util.Locale

interface DeviceInfo {

    fun onConfigurationChanged(newConfig: Configuration)

    val locale: Locale

    val locales2: List<Locale>
}
