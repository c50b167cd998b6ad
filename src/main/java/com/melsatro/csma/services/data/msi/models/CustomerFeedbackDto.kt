/*
 * Bundles a feedback report with its reporter and device details. Every field defaults to null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.melsatro.csma.home.FeedbackReporterDto

@Keep
data class CustomerFeedbackDto(
    val description: String? = null,
    val reporter: FeedbackReporterDto? = null,
    val appComponent: String? = null,
    val deviceName: String? = null,
    val osVersion: String? = null,
    val systemLog: String? = null
)
