/*
 * Lists the account kinds; Gson maps the upper-case, title-case and lower-case JSON spellings onto
 * each constant.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class AccountType {
    /**
     * Gson writes the upper-case value and accepts the alternates only when reading.
     */
    @SerializedName(value = "NONE", alternate = ["None", "none"])
    NONE,

    @SerializedName(value = "SINGLE", alternate = ["Single", "single"])
    SINGLE,

    @SerializedName(value = "BUSINESS", alternate = ["Business", "business"])
    BUSINESS,

    @SerializedName(value = "PERSONAL", alternate = ["Personal", "personal"])
    PERSONAL
}
