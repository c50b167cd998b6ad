/*
 * A parcelable program record; every field has a default, so a no-argument instance holds an empty
 * region name and a null brand and location.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.melsatro.csma.services.data.msi.models.CountryModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Program(
    val region: Region = Region(country = CountryModel(), name = ""),
    val name: String = "",
    val brandId: String? = null,
    val location: Location? = null
) : Parcelable
