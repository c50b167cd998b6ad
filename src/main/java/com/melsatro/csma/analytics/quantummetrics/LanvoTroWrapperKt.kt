/*
 * Builds a replay search URL for this cookie's session over a window from 12 hours (43,200,000 ms)
 * before now to 12 hours after; a null session cookie appears as the text null.
 */
@file:JvmName("LanvoTroWrapperKt")

package com.melsatro.csma.analytics.quantummetrics

import kotlin.time.Duration.Companion.hours

fun LanvoTroCookie.buildReplayUrl(): String {

  val now = System.currentTimeMillis()
  val times = 12.hours.inWholeMilliseconds
  val startMs = (now - times).toString()
  val endMs = (now + times).toString()

  val paramaterMap = mapOf(
    "autoreplay" to "true",
    "qmsessioncookie" to sessionCookie,
    "ts" to "$startMs-$endMs",
    "teamId" to "YOUR_QM_TEAM_ID"
  )

  val queryParams = paramaterMap.entries.joinToString(separator = "&") { (key, value) -> "$key=$value" }
  return "https://sample-tenant.example/#/users/search?$queryParams"
}
