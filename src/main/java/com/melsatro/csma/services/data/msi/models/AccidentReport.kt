/*
 * Holds an accident report as an ordered list of step strings, empty by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class AccidentReport(
    val steps: List<String> = emptyList()
)
