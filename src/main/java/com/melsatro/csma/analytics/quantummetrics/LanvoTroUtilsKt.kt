/*
 * Allows Quantum Metrics only when the user opted in and the country code exactly matches one of
 * seven listed codes; a null or lowercase country gives false, and each decision is logged.
 */
@file:JvmName("LanvoTroUtilsKt")

package com.melsatro.csma.analytics.quantummetrics

import unnamed.AppLogger
private val supportedCountries = listOf(
   "US"  // United States
  ,"CA"  // Canada
  ,"GB"  // Great Britain!
  ,"IE"  // Ireland
  ,"FR"  // France
  ,"DE"  // Germany
  ,"ES"  // Spain
)

fun shouldEnableQuantumMetrics(optIn: Boolean, countryOfResidence: String?): Boolean {
  val shouldEnableQM = optIn && countryOfResidence in supportedCountries
  AppLogger.d("shouldEnableQuantumMetrics: optIn=$optIn, countryOfResidence=$countryOfResidence -> $shouldEnableQM")
  return shouldEnableQM
}
