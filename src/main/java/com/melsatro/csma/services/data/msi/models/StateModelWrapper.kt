/*
 * Wraps errors and states, with states read from the JSON key "state_programs" rather than
 * "states".
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StateModelWrapper(
    val errors:List<String> = emptyList(),
    @SerializedName("state_programs")
    val states:List<StateModel> = emptyList(),
)
