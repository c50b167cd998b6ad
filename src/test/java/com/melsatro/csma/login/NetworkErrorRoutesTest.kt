/*
 * Checks how the app reacts when the server refuses a member. Each test logs in a member whose
 * account on the backend triggers one response, then checks the screen, dialog or started intent
 * that follows. shown finds a DialogFragment by tag in the current FragmentActivity. post sends
 * JSON straight to the server over HTTP, acting as a second client beside the app. The driver is
 * stepped or settled until the expected state appears.
 */
package com.melsatro.csma.login

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.ForceUpgradeActivity
import com.melsatro.csma.R
import com.melsatro.csma.profile.PasswordChangeTest
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's answers to the server's refusals (NetworkErrorNavigator and the screens' own listeners),
 * each from the app's start against a member whose state on the stand-in backend brings it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorRoutesTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private val app get() = CarShareApplication.carShareApplication

    /** The dialog fragment shown in front under [tag], once it shows. */
    private fun shown(tag: String): DialogFragment? = (driver.current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentByTag(tag) as? DialogFragment

    @Test
    fun aMarketThatNeedsANewerAppSendsTheMemberToTheStore() {
        // This member's market asks for a newer app, so login ends on ForceUpgradeActivity with
        // the store address passed in the upgradeUrl extra.
        PasswordChangeTest.logIn(driver, "ivan", "Copper-Kettle-2")
        val upgrade = driver.reach(ForceUpgradeActivity::class.java)
        assertEquals("https://store.example.com/carshare", upgrade.intent.getStringExtra("upgradeUrl"))
    }

    @Test
    fun aMarketClosedForMaintenanceShowsTheServersNotice() {
        PasswordChangeTest.logIn(driver, "hana", "Quiet-Field-4")
        // Waits until the fragment has a view, since requireView below throws before then.
        assertTrue(driver.settle { shown("DYNAMIC_OUTAGE_DIALOG")?.view != null })
        assertEquals("Eastgate bookings are closed for maintenance until tomorrow. Call 555-0100 for help.",
            shown("DYNAMIC_OUTAGE_DIALOG")!!.requireView().findViewById<TextView>(R.id.outage_message).text.toString())
    }

    @Test
    fun aMemberHeldForAnExpiredCardIsLoggedOutAndToldWhy() {
        driver.logIn("kai", "Amber-Light-1")
        // The reservation list is refused: the member is logged out, and the login screen tells why.
        val why = app.getString(R.string.s_plain_cc_expired_login_to_website)
        // Reads the message of the latest dialog, whether it is showing or not; null until a
        // dialog with a message exists.
        fun told() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        // Each poll steps the driver so the refusal, the logout and the move to the login screen
        // can happen.
        driver.settle { driver.step(); told() == why }
        assertEquals(why, told())
        assertTrue(driver.current is LoginActivity)
        assertFalse(app.accountManager.isLoggedIn)
        // The jailed dialog's CALL dials the program's number.
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        // The dialer is registered before the dialog's positive button is tapped, so the dial
        // intent it starts has a handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL), dialer)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main looper work so the activity start from the click is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Pops started intents one at a time until a dial is found. The starts before it are
        // discarded, and the result is null if none is a dial.
        val dial = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:555-0100", dial?.dataString)
    }

    @Test
    fun aPasswordChangedElsewhereEndsTheSessionAtTheLoginScreen() {
        // Finishing the main screen leaves the app closed with the old session still stored.
        driver.logIn("alice", "Maple-Leaf-42").finish()
        // On the website alice logs in and sets a new password.
        val website = post("autovera/login", """{"username":"alice","password":"Maple-Leaf-42"}""")
            .substringAfter("\"authorization_token\":\"").substringBefore('"')
        // The token from the login above authorises this change.
        post("autovera/updatepassword", """{"old_password":"Maple-Leaf-42","new_password":"Pine-Cone-77"}""", website)

        // On the next launch the stored session is expected to be dropped, with the login screen
        // shown.
        driver.launch()
        driver.reach(LoginActivity::class.java)
        assertFalse(app.accountManager.isLoggedIn)
    }

    private fun post(path: String, body: String, token: String? = null): String {
        // Talks to the local server directly, without going through the app's network code.
        val http = URL("http://127.0.0.1:18080/api/$path").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // Sent only when a token is given; the first login call has none.
        token?.let { http.setRequestProperty("Ehi-Auth-Token", it) }
        // use closes the stream, which ends the request body before the response is read.
        http.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection.getInputStream throws IOException for error status codes, so a refused
        // call fails the test here.
        return http.inputStream.reader().readText()
    }
}
