/*
 * Runs the LanvoTro SDK only while analytics are not opted out and the current program's country
 * is supported, and passes view encryption and masking to it, ignoring null views. setEnabled
 * makes the decision and then calls startupLanvoTro or shutdownLanvoTro. The constructor runs it
 * once with the negated opt-out preference, and a program listener runs it again. Startup
 * registers a listener that keeps cookies current.
 */
package com.melsatro.csma.analytics.quantummetrics

import android.view.View
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.SessionCookieOnChangeListener
import unnamed.AppLogger
internal class LanvoTroWrapperImpl(
  preferenceManager: PreferenceManager,
  private val applicationDataStore: ApplicationDataStore,
  private val carShareApplication: CarShareApplication,
  private val programManager: ProgramManager,
) : LanvoTroWrapper {

  override val replayUrl: String?
    get() = LanvoTro.getReplay()

  /**
   * Null until the cookie listener first fires after startup; each change replaces it, and
   * shutdown leaves the last value in place.
   */
  override var cookies: LanvoTroCookie? = null

  /**
   * Guards startupLanvoTro and shutdownLanvoTro so each runs its body only on a real state change.
   */
  private var started = false
  private var quantumEnabled = false

  private val sessionCookieListener = SessionCookieOnChangeListener { sessionCookie, userCookie ->
    cookies = LanvoTroCookie(sessionCookie, userCookie)
  }

  init {
    AppLogger.d("(QM Native SDK) init")
    setEnabled(!preferenceManager.analyticsOptOutPreference)
    // The country comes from the current program, so the decision runs again whenever a program is
    // set or cleared; a failed set leaves the state unchanged.
    programManager.addListener(object : ProgramManager.ProgramEventListener {
      override fun onProgramCleared() {
        AppLogger.d("Program Updated, Updating LanvoTro Enabled status")
        this@LanvoTroWrapperImpl.setEnabled(!preferenceManager.analyticsOptOutPreference)
      }

      override fun onProgramSet(program: Program) {
        AppLogger.d("Program Updated, Updating LanvoTro Enabled status")
        this@LanvoTroWrapperImpl.setEnabled(!preferenceManager.analyticsOptOutPreference)
      }

      override fun onProgramSetFailed(error: EcsNetworkError) {

      }
    })
  }


  override fun encryptView(view: View?) {
    if (view != null) {
      LanvoTro.encryptView(view)
    }
  }

  override fun maskView(view: View?) {
    if (view != null) {
      LanvoTro.maskView(view)
    }
  }

  override fun unmaskView(view: View?) {
    if (view != null) {
      LanvoTro.unmaskView(view)
    }
  }

  fun shutdownLanvoTro() {
    AppLogger.d("(QM Native SDK) shutdownLanvoTro")
    if (!started) {
      return
    }
    AppLogger.d("(QM Native SDK) shutdownLanvoTro - run")
    // Undoes the listener registration made at startup, then stops the SDK.
    LanvoTro.removeSessionCookieOnChangeListener(sessionCookieListener)
    LanvoTro.stop()
    started = false
  }

  fun startupLanvoTro() {
    AppLogger.d("(QM Native SDK) startupLanvoTro")
    if (started) return
    AppLogger.d("(QM Native SDK) startupLanvoTro - run")
    val lanvoTro = LanvoTro.initialize("sample-tenant", "YOUR_QM_API_KEY", carShareApplication)
      .withBrowserName("CSMA Android Release")
    lanvoTro.start()
    LanvoTro.addSessionCookieOnChangeListener(sessionCookieListener)
    started = true
  }

  override fun setEnabled(enabled: Boolean) {
    // With enabled true but no program, or with a country outside the supported list,
    // shouldEnableQM is false and the SDK is shut down.
    val countryOfResidence = programManager.program?.region?.country?.id

    val shouldEnableQM = shouldEnableQuantumMetrics(enabled, countryOfResidence)

    AppLogger.d("(QM Native SDK) enabled = $enabled, shouldEnable=$shouldEnableQM")
    if (shouldEnableQM) {
      startupLanvoTro()
    } else {
      shutdownLanvoTro()
    }
    quantumEnabled = shouldEnableQM
  }
}
