/*
 * Follows a member's session in Robolectric from launch to logout. Every test starts with logIn,
 * which walks from launch through the data collection screen and the login form. It picks the
 * first item in each list dialog that follows and lets atPrompt answer a biometric prompt. It also
 * keeps the LoginActivity, whose account manager and token store the later checks read. idle moves
 * the main looper clock forward past the inactivity limit, and tokens are compared before and
 * after and checked on the server with isLive.
 */
package com.melsatro.csma.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A member's session, from the app's launcher against the stand-in backend: logging in, the
 * re-authentication after inactivity, logging out from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private lateinit var login: LoginActivity

    private fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * From the launcher to the main screen as alice, on a phone with [biometrics] or none; the
     * program and language asked for after the password are the first offered, and [atPrompt]
     * answers the biometric prompt.
     */
    private fun logIn(biometrics: Boolean = false, atPrompt: () -> Unit = {}): MainActivity {
        driver.launch(biometrics)
        driver.reach(DataCollectionActivity::class.java).findViewById<View>(R.id.permit_button).performClick()
        login = driver.reach(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText("alice")
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText("Maple-Leaf-42")
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Picks the first item of every list dialog that comes up. The loop stops when settle
        // times out, or when the state reached has no list dialog, meaning a biometric prompt or
        // the main screen.
        while (driver.settle { dialog()?.listView != null || ShadowBiometricPrompt.getCurrentPrompt() != null || driver.current is MainActivity }) {
            val list = dialog()?.listView ?: break
            list.performItemClick(list, 0, 0)
        }
        // atPrompt runs only while a biometric prompt is up.
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) atPrompt()
        return driver.reach(MainActivity::class.java)
    }

    /**
     * [minutes] pass with the phone untouched, ten seconds at a time: a call the app makes meanwhile
     * (each one counts as activity) reaches the server at the time it is made, not minutes later.
     */
    private fun idle(minutes: Long) = repeat(minutes.toInt() * 6) {
        // Six ten-second steps make one minute, so idle(17) advances the clock 102 times. The 50
        // ms sleep lets calls made on other threads reach the server before the clock jumps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Thread.sleep(50)
    }

    @Test
    fun aMemberLogsInToTheMainScreen() {
        logIn()
        assertTrue(login.accountManager.isLoggedIn)
        // The token the app stored has to be live on the server.
        assertTrue(server.backend.isLive(login.accountDataStore.authToken))
    }

    @Test
    fun afterFifteenIdleMinutesACancelledFingerprintAsksForThePassword() {
        logIn(biometrics = true) { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        // The fingerprint accepted at login is what allows auto-login here.
        assertTrue(login.accountManager.canAutoLogin())
        val token = login.accountDataStore.authToken

        // Seventeen minutes, past the fifteen-minute limit the test checks, so a biometric prompt
        // is expected.
        idle(17)
        assertTrue(driver.settle { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // Cancelling the fingerprint is expected to bring up the password dialog instead.
        ShadowBiometricPrompt.cancelCurrentSession()
        driver.settle { dialog() != null }
        val prompt = dialog()!!
        prompt.findViewById<EditText>(R.id.etPassword)!!.setText("Maple-Leaf-42")
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A successful re-login stores a new token, so a changed token marks that it happened.
        driver.settle { login.accountDataStore.authToken != token }
        assertTrue(server.backend.isLive(login.accountDataStore.authToken))
        assertFalse(prompt.isShowing)
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun withoutBiometricsFifteenIdleMinutesLogTheMemberOut() {
        logIn()
        val token = login.accountDataStore.authToken
        // Sixteen minutes without biometrics: the app is expected to log out rather than prompt.
        idle(16)
        driver.reach(LoginActivity::class.java)
        // Ending the token on the server can follow the screen change, so it is waited for.
        driver.settle { !server.backend.isLive(token) }
        assertFalse(login.accountManager.isLoggedIn)
        assertFalse(server.backend.isLive(token))
    }

    @Test
    fun logOutFromTheDrawerEndsTheSessionAtTheLoginScreen() {
        val main = logIn()
        val token = login.accountDataStore.authToken
        main.findViewById<View>(R.id.btn_nav_logout).performClick()
        driver.reach(LoginActivity::class.java)
        // As above, the token is ended on the server after the screen change, so it is waited for.
        driver.settle { !server.backend.isLive(token) }
        assertFalse(server.backend.isLive(token))
    }
}
