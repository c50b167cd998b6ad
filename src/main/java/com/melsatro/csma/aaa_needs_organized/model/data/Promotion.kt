/*
 * Holds three optional promotion identifiers; it is not Parcelable.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

data class Promotion(
    val promoCode: String?,
    val cmMmc: String?,
    val mcid: String?
)
