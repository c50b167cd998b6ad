package com.melsatro.csma.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * Utilties that help with rendering.
 */
object RenderUtils {
    /**
     * Scales a pixel size up by the current density relative to the device's stable density.
     */
    fun scaleForDensity(context: Context?, size: Int): Int {
        // Null context gives a ratio of 1. Example: densityDpi 480 over stable 420 gives about
        // 1.14, so size 100 becomes 114.
        val multiplier = (context?.resources?.configuration?.densityDpi ?: DisplayMetrics.DENSITY_DEVICE_STABLE).toDouble()/DisplayMetrics.DENSITY_DEVICE_STABLE

        // Ratios at or below 1 leave the size unchanged, so sizes are never scaled down.
        return (size * if (multiplier > 1) multiplier else 1.0).toInt()
    }
}
