/*
 * A parcelable pairing of a CountryModel with a region name, both required.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import android.os.Parcelable
import com.melsatro.csma.services.data.msi.models.CountryModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(
    val country: CountryModel,
    val name: String
) : Parcelable
