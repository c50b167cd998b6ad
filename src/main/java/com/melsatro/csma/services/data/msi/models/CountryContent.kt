/*
 * Groups per-country strings, an optional AccidentReport and FAQ entries; the FAQ list defaults to
 * empty, never null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class CountryContent(
    val enrollmentUrl: String? = null,
    val currencySymbol: String? = null,
    val emergencyNumber: String? = null,
    val renewalVideo: String? = null,
    val accidentReport: AccidentReport? = null,
    val faq: List<FaqQuestionAnswer> = emptyList()
)
