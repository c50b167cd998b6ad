/*
 * Converts vehicle-type and amenity models into FilterItem values, copying title, data value and,
 * for vehicle types, an image URL; other fields keep their defaults.
 */
package com.melsatro.csma.aaa_needs_organized.model

import com.melsatro.csma.services.data.msi.models.AmenityModel
import com.melsatro.csma.services.data.msi.models.VehicleTypeModel

fun VehicleTypeModel.toFilterItem() = FilterItem(
    title = this.makeModel,
    dataValue = this.id,
    imageUrl = this.imageUrl
)

fun AmenityModel.toFilterItem() = FilterItem(
    title = this.description,
    dataValue = this.name
)
