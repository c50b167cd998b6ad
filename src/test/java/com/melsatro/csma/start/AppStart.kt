/*
 * A single Robolectric test that walks the app once against StandInBackend, seeded from a JSON
 * file, and prints every screen AppDriver brings up.
 */
package com.melsatro.csma.start

import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.stubs.backend.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/**
 * The start: the stand-in backend on the port the app's base URL names, then the app from its
 * launcher under Robolectric, printing each screen it reaches. The consent screen is accepted; with
 * -Dmember= and -Dpassword= the member chooses the program and logs in on the login screen, and the
 * main screen follows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The seed path is relative to the directory the test runs in.
        val backend = StandInBackend.start(18080, Paths.get("stubs/backend/seed.json"))
        try {
            val driver = AppDriver { println(it) }
            // Without the member property, the run accepts consent and stops at login; the
            // password defaults to empty.
            val member = System.getProperty("member")
            if (member != null) {
                println(driver.describe(driver.logIn(member, System.getProperty("password", ""))))
            } else {
                driver.launch()
                driver.reach(DataCollectionActivity::class.java).findViewById<View>(R.id.permit_button).performClick()
                driver.reach(LoginActivity::class.java)
            }
        } finally {
            // Stopped even when a reach fails, so the port is free for the next run.
            backend.stop()
        }
    }
}
