/*
 * Holds the list of branch locations from the JSON key locations, together with a nullable option
 * text.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BranchInPersonModel {
    @SerializedName("locations")
    var branchLocationList: List<BranchLocationModel>? = null

    var optionText: String? = null
}
