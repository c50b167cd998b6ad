/*
 * Two Robolectric tests walk the app's start through AppDriver, with the server rule giving each
 * test a freshly seeded backend.
 */
package com.melsatro.csma.start

import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.settings.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, consent on a first run, then login or the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    @Test
    fun firstRunAsksConsentThenLogsInAndAKeptLoginGoesStraightToMain() {
        // launch returns the first screen it builds, before any of that screen's own starts are
        // followed.
        assertTrue(driver.launch() is SplashActivity)
        driver.reach(DataCollectionActivity::class.java)
        driver.current!!.findViewById<View>(R.id.permit_button).performClick()
        driver.reach(LoginActivity::class.java)

        // The main screen is finished and the app settled, so the relaunch below begins without a
        // live screen in front.
        driver.logIn("alice", "Maple-Leaf-42").finish()
        driver.settle()
        // A later start: no consent screen, and the kept login opens the main screen.
        driver.launch()
        driver.reach(MainActivity::class.java)
    }

    @Test
    fun declinedConsentOpensSettings() {
        driver.launch()
        // Declining through go_to_settings must lead to settings, not to login.
        driver.reach(DataCollectionActivity::class.java).findViewById<View>(R.id.go_to_settings).performClick()
        driver.reach(SettingsActivity::class.java)
    }
}
