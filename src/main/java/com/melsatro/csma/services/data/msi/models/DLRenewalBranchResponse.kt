package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response model for branch information from DL renewal API
 */


@Keep
data class DLRenewalBranchResponse(
    val onlineImages: BranchOnlineImageModel?= null,
    @SerializedName(value = "in_person")
    val inPersonModel: BranchInPersonModel? = null
)
