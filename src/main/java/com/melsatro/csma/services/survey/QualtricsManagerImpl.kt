/*
 * Wraps the Qualtrics SDK singleton. initialize registers the project and sets device properties.
 * checkTargeting adds per-screen properties, evaluates the project and shows every intercept that
 * passed. reportError sets an error_code property. Because properties are set on the shared SDK
 * instance, values set by any method stay there and are seen by later evaluations. openSurveyPage
 * builds similar metadata into a query string and opens the country feedback URL in an external
 * viewer.
 */
package com.melsatro.csma.services.survey

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.analytics.quantummetrics.buildReplayUrl
import com.melsatro.csma.utils.DeviceInfo
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import kotlin.random.Random
import unnamed.AppLogger
class QualtricsManagerImpl(
    private val deviceInfo: DeviceInfo,
    private val countryContentStoreUtil: CountryContentStoreUtil,
    private val lanvoTroWrapper: LanvoTroWrapper
) : QualtricsManager {

    /**
     * Keeps the last string passed to reportError.
     */
    private var errorCode = ""

    override fun checkTargeting(context: Context?, screenName: String, callback: (Boolean) -> Unit) {
        Qualtrics.instance().run {
            // The upper bound is exclusive, so the value ranges from 1 to 99.
            properties.setNumber("random_number", Random.nextInt(1, 100))
            properties.setString("screen_name", screenName)
            properties.setString("locale", "${deviceInfo.locale}")
            // When no cookies are available, the literal text "null" is sent instead of leaving
            // the property unset.
            properties.setString("__js_QMREPLAY", lanvoTroWrapper.cookies?.buildReplayUrl() ?: "null")
            properties.setString("__js_QMSESSIONINT", lanvoTroWrapper.cookies?.sessionCookie ?: "null")
            properties.setString("__js_QMUSERINT", lanvoTroWrapper.cookies?.userCookie ?: "null")
            // The targeting result map is handed to onTargetingResults together with the caller's
            // context and callback.
            evaluateProject {
                onTargetingResults(context, callback, it)
            }
        }
    }

    /**
     * Every passing intercept is displayed, not just the first. The callback runs once, after the
     * loop, with true if at least one intercept passed. An empty map gives false.
     */
    private fun onTargetingResults(context: Context?, callback: (Boolean) -> Unit, map: Map<String, TargetingResult>?) {
        var hasPassed = false
        map!!.entries.forEach { entry ->
            val result = entry.value
            if (result.passed()) {
                this@QualtricsManagerImpl.also {
                    Qualtrics.instance().displayIntercept(context, result.interceptID)
                    AppLogger.d("Qualtrics Survey ${result.interceptID} was displayed.")
                    hasPassed = true
                }
            } else {
                AppLogger.d("Qualtrics Survey ${result.interceptID} did not pass and will not be displayed. Error: ${result.error}")
            }
        }
        callback(hasPassed)
    }

    /**
     * Sets the error_code property to the specified string.
     * @param errorString error value to report
     */
    override fun reportError(errorString: String) {
        // Also copied into errorCode, so the last reported value is kept locally too.
        Qualtrics.instance().properties.setString("error_code", errorString)
        errorCode = errorString
    }

    override fun initialize(context: Context) {
        Qualtrics.instance().run {
            initializeProject("BRAND_ID_PLACEHOLDER", "PROJECT_ID_PLACEHOLDER", null, context)
            properties.setString("locale", "${deviceInfo.locale}")
            properties.setString("code_version", "3.22.1.2043")
            properties.setString("operating_system", "Android ${Build.VERSION.SDK_INT}")
            properties.setString("device_type", "Android")
        }
    }

    override fun isExcludedLocale(): Boolean {
        // Returns true when the device locale is absent from the supported list.
        return deviceInfo.locale !in QualtricsConstants.supportedLocales
    }

    /**
     * formats a metadata entry as a key=value query parameter
     */
    private fun formatParam(entry: Map.Entry<String, String>) =
        "${entry.key}=${entry.value}"

    override fun openSurveyPage(context: Context) {
        // Entries are joined with "&" after "?", giving a query such as
        // "locale=…&operating_system=Android 34&code_version=…". Cookie values fall back to "null"
        // as in checkTargeting.
        val metadata = mapOf(
            "locale" to "${deviceInfo.locale}",
            "operating_system" to "Android ${Build.VERSION.SDK_INT}",
            "code_version" to "3.22.1.2043",
            "__js_QMSESSIONINT" to (lanvoTroWrapper.cookies?.sessionCookie ?: "null"),
            "__js_QMUSERINT" to (lanvoTroWrapper.cookies?.userCookie ?: "null"),
        ).entries.joinToString("&", transform = ::formatParam)
        context.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("${countryContentStoreUtil.getFeedbackUrl()}?$metadata")))
    }

}
