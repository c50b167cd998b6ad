/*
 * Drives the login screen end to end under Robolectric. Each test launches the app through
 * AppDriver, accepts the data-collection consent in setup, and then acts on the real LoginActivity
 * while the StandInServer rule answers its requests. Two private helpers do the shared work: one
 * reads the latest AlertDialog that is still showing, and one fills and submits the login form.
 * With those, each test only taps views and then checks dialogs, toasts and what the backend
 * recorded.
 */
package com.melsatro.csma.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.forgot_info.ForgotInfoActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The login screen's jobs, run from the app's launcher against the stand-in backend: the login
 * form's refusals, the forgotten member id and password, the program choice.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private lateinit var login: LoginActivity

    /**
     * Setup assumes a first run. It waits for the consent screen, and reach throws if that screen
     * never comes, so every test starts on the login screen with consent already given.
     */
    @Before
    fun startAtTheLoginScreen() {
        driver.launch()
        driver.reach(DataCollectionActivity::class.java).findViewById<View>(R.id.permit_button).performClick()
        login = driver.reach(LoginActivity::class.java)
    }

    /**
     * Only an AlertDialog that is still showing counts. A dismissed dialog, or a dialog of another
     * class, yields null, which is what lets the empty-password check assert that no dialog
     * appeared.
     */
    private fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun logIn(member: String, password: String) {
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText(member)
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Waits up to settle's default five seconds for a dialog. If none comes, as with an empty
        // password, settle just returns false and the caller does the checking.
        driver.settle { dialog() != null }
    }

    @Test
    fun emptyFieldsSendNothingAndAWrongPasswordShowsTheLoginFailure() {
        logIn("alice", "")
        // No dialog within the wait and the login screen still in front is how the test tells that
        // the empty password went no further.
        assertNull(dialog())
        assertTrue(driver.current is LoginActivity)

        logIn("alice", "Wrong-Password-1")
        val failed = dialog()!!
        // The failure text must equal the string resource exactly, as rendered in the dialog's
        // standard message view.
        assertEquals(login.getString(R.string.t_plain_invalid_member_id_or_password),
            failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun forgottenMemberIdAndPasswordAreMailed() {
        // Opens the forgot-info chooser, picks entry choice, fills field on ForgotInfoActivity and
        // sends. The app must then come back to the login screen and show the confirmation as a
        // toast whose custom view holds the snackbar_message text.
        fun ask(choice: Int, field: Int, text: String) {
            login.findViewById<View>(R.id.widget_loginView_tvForgotInfo).performClick()
            // The list itself is passed as the clicked view and 0 as the id; only the position
            // picks the entry.
            dialog()!!.listView.let { it.performItemClick(it, choice, 0) }
            val forgot = driver.reach(ForgotInfoActivity::class.java)
            forgot.findViewById<EditText>(field).setText(text)
            forgot.findViewById<Button>(R.id.btnSend).performClick()
            driver.reach(LoginActivity::class.java)
            assertEquals(forgot.getString(R.string.t_plain_sending_now_check_your_email_exclaim),
                ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.snackbar_message).text.toString())
        }
        // Entry 0 is asked with an email and entry 1 with a member id; the outbox checks below
        // depend on this order, with index 0 first and index 1 second.
        ask(0, R.id.etEmail, "alice@example.com")
        ask(1, R.id.etMemberId, "bob")
        val outbox = server.backend.outbox()
        assertEquals("Your member ID is alice.", outbox[0].asJsonObject["text"].asString)
        assertEquals("bob@example.com", outbox[1].asJsonObject["to"].asString)
    }

    @Test
    fun changeProgramSetsTheChosenCountrysProgram() {
        val button = login.findViewById<Button>(R.id.widget_loginView_btnChangeProgram)
        assertEquals(login.getString(R.string.t_plain_select_your_program), button.text.toString())
        button.performClick()
        driver.settle { dialog() != null }
        // Picks the second program of the list, which the asserts below expect to be the Lakeport
        // one, with the country id CA.
        dialog()!!.listView.let { it.performItemClick(it, 1, 0) }
        // The button label changes asynchronously, so the test waits for it before comparing;
        // settle's result is ignored because the next line asserts the same text.
        driver.settle { button.text == "Lakeport CarShare" }
        assertEquals("Lakeport CarShare", button.text.toString())
        assertEquals("CA", login.programManager.program!!.region.country.id)
        // Country content and brand details arrive after the program is set, so the test waits up
        // to five seconds for both to be non-null.
        assertTrue(driver.settle { login.programManager.countryContent != null && login.programManager.brandDetails != null })
    }
}
