/*
 * Contract for resolving country-dependent display text and the matching feedback survey address.
 */
package com.melsatro.csma.utils.countrystoreutil

interface CountryContentStoreUtil {
    fun getContentText(contentKey: CountryContentType):String
    fun getFeedbackUrl(): String
}
