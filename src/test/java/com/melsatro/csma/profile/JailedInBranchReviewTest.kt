/*
 * Checks the jailed screen of a member whose licence waits for review at a branch. The test opens
 * that branch's details and then the list of all branches. The companion helpers set up Android
 * once through LicenceRenewalTest.onAndroid, build the expected week title from today's date in
 * the America/Chicago zone, and check one branch row in a ListView. Other tests can reuse them.
 */
package com.melsatro.csma.profile

import android.text.format.DateFormat
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.ToggleButton
import com.melsatro.csma.R
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A jailed member whose licence waits for review in a branch sees the branch and all branches. */
@RunWith(RobolectricTestRunner::class)
class JailedInBranchReviewTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    companion object {
        // JvmStatic makes this a real static method, which JUnit requires for BeforeClass.
        @JvmStatic
        @BeforeClass
        fun onAndroid() = LicenceRenewalTest.onAndroid()

        /** The hours' title for the week the server answered in: today, in the program's time zone. */
        fun thisWeek(): String = RuntimeEnvironment.getApplication().getString(R.string.t_plain_view_hours_for_week_of_r1,
            SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMd")).apply { timeZone = TimeZone.getTimeZone("America/Chicago") }.format(Date()))

        /** The branch list's row of 12 Mill Street shows the branch's hours under a toggle titled this week. */
        fun assertMillStreetHours(list: ListView) {
            // getView builds each row without laying out the list, and the row whose address
            // contains the street is picked. first throws if no row matches.
            val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
                .first { it.findViewById<TextView>(R.id.tv_branch_address)?.text?.contains("12 Mill Street") == true }
            // textOff is the collapsed toggle's title, expected to be the week title.
            assertEquals(thisWeek(), row.findViewById<ToggleButton>(R.id.tb_collapsible_hour).textOff)
            // The hours text is expected to hold one line per listed day, joined by a newline.
            assertEquals("Mon: 8:00 AM - 6:00 PM\nSun: Closed", row.findViewById<TextView>(R.id.tv_branch_hours).text.toString())
        }
    }

    @Test
    fun inBranchReviewShowsTheBranchAndListsAllBranches() {
        PasswordChangeTest.logIn(driver, "finn", "River-Stone-8")
        val jail = driver.reach(JailedUserActivity::class.java)
        // Up to 15 seconds for the branch data to load and the address to show.
        assertTrue(driver.settle(Duration.ofSeconds(15)) { jail.findViewById<View>(R.id.tv_branch_address)?.isShown == true })
        assertTrue(jail.findViewById<TextView>(R.id.tv_branch_address).text.contains("12 Mill Street"))
        assertEquals(thisWeek(), jail.findViewById<TextView>(R.id.tv_branch_hrs_title).text.toString())
        jail.findViewById<View>(R.id.btnViewAllLocation).performClick()
        val all = driver.reach(AllAvailableLocationActivity::class.java)
        val list = all.findViewById<ListView>(R.id.lv_all_available_branch)
        // The adapter is set only once the branches have loaded.
        assertTrue(driver.settle(Duration.ofSeconds(15)) { list.adapter != null })
        // Exactly one branch is expected in the list.
        assertEquals(1, list.adapter.count)
        assertMillStreetHours(list)
    }
}
