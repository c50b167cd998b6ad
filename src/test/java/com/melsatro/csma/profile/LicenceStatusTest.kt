/*
 * Checks the licence status screen reached from customer support, for members in each review
 * state, and the path from an approved licence to a branch review. openStatus opens support, waits
 * for its licence row and taps it. logInAgain takes a member from the login screen that a log out
 * leaves back to the home screen. Every pass through a status ends with back presses and a log
 * out, so the next log in starts from LoginActivity. The footer links are checked with
 * JailedMemberTest.tapLink.
 */
package com.melsatro.csma.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusApprovedFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingForceInBranchFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingInBranchFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingResubmitFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingReviewFragment
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A member reads the licence status from support and updates the licence to show it in a branch. */
@RunWith(RobolectricTestRunner::class)
class LicenceStatusTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    /**
     * A getter, so each use reads the running application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @JvmStatic
        @BeforeClass
        fun onAndroid() = LicenceRenewalTest.onAndroid()
    }

    @Test
    fun supportShowsTheStatusAndTheBranchWhereTheUpdatedLicenceWaitsForReview() {
        // Location is granted so the branch list that follows the paper-licence choice can load.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = driver.logIn("alice", "Maple-Leaf-42")
        val approved = openStatus(main, app.getString(R.string.t_plain_approved))
        assertTrue(approved.supportFragmentManager.findFragmentById(R.id.container) is DLStaticStatusApprovedFragment)
        // The screen's described text has to show alice's e-mail address.
        assertTrue(driver.describe(approved).contains("alice@example.com"))

        // Her licence changed: she updates it and chooses to show it in a branch.
        approved.findViewById<View>(R.id.btn_update_driver_license).performClick()
        val form = driver.reach(DLRenewalActivity::class.java)
        val state = form.findViewById<Spinner>(R.id.dl_issuing_state)
        assertTrue(driver.settle { state.isShown && state.adapter.count == 4 })
        // Robolectric's spinner calls the country listener at setSelection and again at layout;
        // the second state load leaves the placeholder, so she picks her state.
        state.setSelection(1)
        form.findViewById<View>(R.id.cb_paper_license).performClick()
        form.findViewById<View>(R.id.continueBtn).performClick()
        // The form's described text is the failure message, so a missing branch list shows what
        // the form held at that point.
        assertTrue(driver.describe(form), driver.settle(Duration.ofSeconds(15)) { form.findViewById<ListView>(R.id.lv_branch)?.adapter?.count == 3 })
        val branches = form.findViewById<ListView>(R.id.lv_branch)
        // The second branch is chosen. The confirmation and, later, the status screen name its 12
        // Mill Street address.
        branches.performItemClick(null, 1, 0)
        form.findViewById<View>(R.id.btn_submit_partial_renewal).performClick()
        val confirmation = driver.reach(DLRenewalConfirmationActivity::class.java)
        assertTrue(driver.describe(confirmation).contains("12 Mill Street"))
        val licence = server.backend.member("alice").getAsJsonObject("license")
        // This renewal is stored as Pending, not as the Pending_Review of a photo renewal in
        // LicenceRenewalTest.
        assertEquals("Pending", licence.getAsJsonObject("drivers_license_renewal_status").get("renewal_status").asString)
        assertEquals("1001", licence.get("people_soft_id").asString)

        // Two back presses return to the home screen, whose navigation holds the log out button.
        confirmation.onBackPressed()
        driver.reach(DLStaticStatusActivity::class.java).onBackPressed()
        // The renewal manager keeps the status it has for two minutes; at her next log in it asks anew.
        driver.reach(MainActivity::class.java).findViewById<View>(R.id.btn_nav_logout).performClick()
        // The support row must now read the in-person review label before the status screen opens.
        val status = openStatus(logInAgain("alice", "Maple-Leaf-42"), app.getString(R.string.t_plain_pending_inperson_review))
        assertTrue(status.supportFragmentManager.findFragmentById(R.id.container) is DLStaticStatusPendingInBranchFragment)
        // The branch address fills in after the screen opens, so it is polled.
        assertTrue(driver.settle { status.findViewById<TextView>(R.id.tv_branch_address)?.text?.contains("12 Mill Street") == true })
        // The hours are one line per listed day, joined by a newline.
        assertEquals("Mon: 8:00 AM - 6:00 PM\nSun: Closed", status.findViewById<TextView>(R.id.tv_branch_hrs).text.toString())
        // The footer's number dials it and its address opens a mail to it.
        val footer = status.findViewById<TextView>(R.id.tv_question_contact_number)
        assertEquals("${Intent.ACTION_DIAL} tel:555-0100", JailedMemberTest.tapLink(footer, "555-0100"))
        assertEquals("${Intent.ACTION_SENDTO} mailto:join@carshare.example.com", JailedMemberTest.tapLink(footer, "join@carshare.example.com"))

        // Directions to the branch open the map.
        shadowOf(app.packageManager).apply {
            val maps = ComponentName("maps", "Maps")
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        status.findViewById<View>(R.id.iv_NavCircle).performClick()
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The destination is the branch's coordinates, written with six decimals.
        assertTrue(directions.dataString!!.endsWith("daddr=44.021000,-88.538000"))
    }

    @Test
    fun theStatusScreenShowsTheReviewResubmitOrBranchChoiceThatTheLicenceWaitsFor() {
        // Each case pairs a member with the fragment that their licence's state selects and a text
        // that fragment shows.
        val cases = listOf(
            Triple("lena", DLStaticStatusPendingReviewFragment::class.java, "lena@example.com"),
            Triple("milo", DLStaticStatusPendingResubmitFragment::class.java, "The photo of your licence is blurred."),
            Triple("jo", DLStaticStatusPendingForceInBranchFragment::class.java, "Your licence needs a closer look."))
        val passwords = mapOf("lena" to "Lamp-Post-4", "milo" to "Cloud-Nine-2", "jo" to "Stone-Wall-1")
        // lena logs in from the launcher; the others log in again from the login screen that the
        // previous pass left.
        var main = driver.logIn("lena", passwords.getValue("lena"))
        for ((member, fragment, shown) in cases) {
            if (member != "lena") main = logInAgain(member, passwords.getValue(member))
            // A null label waits for any non-empty status row, since each member's label differs.
            val status = openStatus(main, null)
            // The member's name is the failure message, so a failure says which case broke.
            assertTrue(member, fragment.isInstance(status.supportFragmentManager.findFragmentById(R.id.container)))
            assertTrue(driver.describe(status), driver.describe(status).contains(shown))
            if (member == "jo") {
                // Her branch visit is due today: the renewal that support fetched raised the dialog that gives its reason.
                assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("$shown Please select a location") == true })
            }
            status.onBackPressed()
            // The log out leaves the login screen ready for the next member's logInAgain.
            driver.reach(MainActivity::class.java).findViewById<View>(R.id.btn_nav_logout).performClick()
        }
    }

    /** On the login screen that a log out leads to, [member] logs in again. */
    private fun logInAgain(member: String, password: String): MainActivity {
        val login = driver.reach(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText(member)
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Either the language dialog or the home screen follows the log in. chooseFirst then picks
        // the dialog's first entry.
        driver.settle { driver.dialogList() != null || driver.current is MainActivity }
        driver.chooseFirst()
        return driver.reach(MainActivity::class.java)
    }

    /** Support's licence row, once it shows [label] (or a status), opens the status screen. */
    private fun openStatus(main: MainActivity, label: String?): DLStaticStatusActivity {
        main.findViewById<View>(R.id.btn_nav_custSupport).performClick()
        assertTrue(driver.settle { main.supportFragmentManager.findFragmentById(R.id.container) is CustomerSupportFragment })
        val row = { main.findViewById<TextView>(R.id.tv_validation_status)?.text?.toString() }
        // The row's current text, or null, becomes the failure message through the string
        // concatenation.
        assertTrue("" + row(), driver.settle { if (label == null) !row().isNullOrEmpty() else row() == label })
        // The row is tapped only after its label has settled, so the status screen opens for the
        // state just shown.
        main.findViewById<View>(R.id.llValidateLicense).performClick()
        return driver.reach(DLStaticStatusActivity::class.java)
    }
}
