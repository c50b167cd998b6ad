package com.melsatro.csma.services.survey

import android.content.Context

/**
 * Wraps the Qualtrics SDK; initialize is expected before the targeting and property calls.
 */
interface QualtricsManager {
    /**
     * Retrieves information about available targeted responses based on collected properties and
     * displays the Intercept modal if a response is available.
     * Invokes [callback] with whether any intercept was displayed.
     * @param context current context*/
    fun checkTargeting(context: Context?, screenName: String, callback: (Boolean) -> Unit)

    /**
     * Sets the error_code property to the specified string.
     * @param errorString error value to report
     */
    fun reportError(errorString: String)

    /**
     * Initialize Qualtrics SDK with Project Id, Project Key and sets some metadata properties
     * the metadata properties are device info related properties used in Qualtrics surveys
     * @param context current activity / fragment context
     */
    fun initialize(context: Context)

    /**
     * Returns true if user Locale are excluded from showing Qualtrics survey
     */
    fun isExcludedLocale(): Boolean

    /**
     * opens country-specific Qualtrics survey with metadata attached to the URL query params
     * @param context current activity / fragment context
     */
    fun openSurveyPage(context: Context)
}
