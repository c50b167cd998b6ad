/*
 * Holds an optional error code, message and title that describe a jailed status.
 */
package com.melsatro.csma.aaa_needs_organized.model

data class JailedStatus(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorTitle: String? = null
)
