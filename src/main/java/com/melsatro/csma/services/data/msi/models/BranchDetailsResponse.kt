/*
 * Wraps the branch location read from the JSON key location, which stays null when the key is
 * missing.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BranchDetailsResponse(
    @SerializedName("location")
    val branchLocationModel: BranchLocationModel? = null
)
