/*
 * One entry of the request's pictures list, sent as encoded_content and picture_type, both
 * defaulting to null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLRenewalRequestImageModel(
    @SerializedName("encoded_content")
    val encodedContent: String? = null,
    @SerializedName("picture_type")
    val pictureType: String? = null
)
