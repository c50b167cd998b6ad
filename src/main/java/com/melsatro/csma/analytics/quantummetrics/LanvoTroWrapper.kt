/*
 * Lets callers encrypt, mask or unmask views, read replay and cookie data, and switch recording on
 * or off.
 */
package com.melsatro.csma.analytics.quantummetrics

import android.view.View

interface LanvoTroWrapper {

  val replayUrl: String?
  val cookies: LanvoTroCookie?

  fun encryptView(view: View?)
  fun maskView(view: View?)
  fun unmaskView(view: View?)

  fun setEnabled(enabled: Boolean)
}
