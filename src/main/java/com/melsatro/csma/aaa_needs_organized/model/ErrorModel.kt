/*
 * Pairs an optional error code with an optional, reassignable error message.
 */
package com.melsatro.csma.aaa_needs_organized.model

data class ErrorModel (
	val errorCode: String? = null,
	var errorMessage: String? = null
)
