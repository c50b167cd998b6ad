/*
 * Wraps the job item list, which Gson fills from the job_categories JSON key.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JobItemListResponse(
    @SerializedName("job_categories")
    val jobItems: List<JobItem> = listOf()
)
