/*
 * A plain holder for one nullable option text, not Parcelable.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class BranchOnlineImageModel(
    val optionText : String? = null
)
