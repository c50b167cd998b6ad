/*
 * Wraps a list of ErrorModel entries, which defaults to an empty list.
 */
package com.melsatro.csma.aaa_needs_organized.model

data class ErrorWrapper(
    var errors: List<ErrorModel> = emptyList()
)
