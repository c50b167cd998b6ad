/*
 * Holds the session and user cookies reported by the LanvoTro cookie listener; either may be null.
 */
package com.melsatro.csma.analytics.quantummetrics

data class LanvoTroCookie(
  val sessionCookie: String?,
  val userCookie: String?,
)
