/*
 * Opens each drawer destination of the main screen after a login and checks what it shows, sends
 * or starts. The destinations are customer support and its internal browser, the about screen, the
 * accident report, feedback, settings, the handbook, linked accounts and messages. open clicks a
 * drawer item, waits for the container fragment of the wanted type and then settles a further
 * second. nextStarted pops the next intent started through the application. row lays out a
 * RecyclerView by hand so its view holders exist, and touchAndTap delivers the down/up pair the
 * settings switches react to. contactPageAsksForAFile and drawerClosesAfter carry the shared steps
 * of two pairs of tests.
 */
package com.melsatro.csma.home

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.textfield.TextInputLayout
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.home.report_accident.ReportAccidentFragment
import com.melsatro.csma.internal_browser.InternalBrowserActivity
import com.melsatro.csma.settings.SettingsFragment
import com.melsatro.csma.settings.SettingsInfoActivity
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
import java.time.Duration

/** The screens that the main screen's drawer opens, beyond MainScreenTest's, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {

    @get:Rule val server = StandInServer()
    private val app get() = CarShareApplication.carShareApplication
    private val driver = AppDriver()

    /**
     * Reified T lets the fragment type be checked with is and cast. After the fragment appears,
     * the extra one-second settle gives it time to load before it is returned.
     */
    private inline fun <reified T : Fragment> open(main: MainActivity, drawerItem: Int): T {
        main.findViewById<View>(drawerItem).performClick()
        assertTrue(driver.settle { main.supportFragmentManager.findFragmentById(R.id.container) is T })
        driver.settle(Duration.ofSeconds(1))
        return main.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /**
     * Removes and returns the next intent started through the application, or null when none is
     * queued.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun RecyclerView.row(position: Int): View {
        // No frames are drawn, so the list is measured at width 480 and up to 2000 high, then laid
        // out. Only then are its view holders created.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
        assertTrue(driver.settle { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger on [view]: the touch that the settings' switches listen for, then the tap. */
    private fun touchAndTap(view: View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at (1, 1), 50 ms apart, then a 300 ms settle for the switch to react.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        driver.settle(Duration.ofMillis(300))
    }

    @Test
    fun supportsContactPageOpensInTheInternalBrowserWhichHandsAPickedFileToThePage() {
        var picked: Array<Uri>? = null
        val (browser, chooser) = contactPageAsksForAFile { picked = it }
        // The contact address opens in the app's own WebView, which records it as the last URL
        // loaded.
        assertEquals("https://carshare.example.com/contact", shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        val file = Uri.parse("content://documents/licence.jpg")
        // The chosen file comes back as RESULT_OK data, and the page callback must receive exactly
        // that one URI.
        shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())
    }

    /**
     * Opens the support page's contact address in the internal browser, whose page asks for a file
     * and is answered through [answer]; gives back the browser and the chooser it starts.
     */
    private fun contactPageAsksForAFile(answer: ValueCallback<Array<Uri>>): Pair<InternalBrowserActivity, Intent> {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        open<CustomerSupportFragment>(main, R.id.btn_nav_custSupport)
        main.findViewById<View>(R.id.tvContactEmail).performClick()

        val browser = driver.reach(InternalBrowserActivity::class.java)
        val web = browser.findViewById<WebView>(R.id.webView)
        // Minimal chooser parameters: open mode, any type, no capture. createIntent gives the
        // GET_CONTENT intent that the browser starts for a result.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
        }
        // onShowFileChooser returns true when the browser takes the request. The browser then
        // starts the chooser intent, which is returned with the browser.
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, answer, params))
        return browser to shadowOf(browser).nextStartedActivityForResult.intent
    }

    @Test
    fun aboutThisAppListsTheLibrariesLicences() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        open<AboutThisAppFragment>(main, R.id.btn_nav_about_app)
        main.findViewById<View>(R.id.tvThirdPartyLicences).performClick()

        val licences = driver.reach(OssLicensesMenuActivity::class.java)
        assertEquals(app.getString(R.string.t_plain_third_party_licenses), licences.title)
        // The licences list is the first child of the activity's content view.
        val list = licences.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as ListView }
        // The first entry is the coordinate of the Kotlin standard library.
        assertEquals("org.jetbrains.kotlin:kotlin-stdlib:2.2.21", list.adapter.getItem(0))
    }

    @Test
    fun reportAnAccidentListsTheStepsAndDialsTheBrandAndTheEmergencyNumber() {
        // Registers an activity for ACTION_DIAL, so the package manager resolves dial intents.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL), info)
        val main = driver.logIn("alice", "Maple-Leaf-42")
        open<ReportAccidentFragment>(main, R.id.btn_nav_reportAccident)
        val steps = main.findViewById<RecyclerView>(R.id.rvAccidentSteps)
        // Five rows: a heading row and the four steps it announces.
        assertEquals(5, steps.adapter!!.itemCount)
        assertEquals("Please follow these 4 steps:", (steps.row(0) as TextView).text.toString())

        // Each step row holds exactly one clickable span. Tapping it must start a dial intent, and
        // its tel: data is returned.
        fun dialFrom(row: Int): String {
            val text = steps.row(row).findViewById<TextView>(R.id.tvStepText)
            (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
            return nextStarted()!!.also { assertEquals(Intent.ACTION_DIAL, it.action) }.dataString!!
        }
        // Row 2 dials the emergency number and row 4 dials the brand's number.
        assertEquals("tel:911", dialFrom(2))
        assertEquals("tel:555-0100", dialFrom(4))
    }

    @Test
    fun theFeedbackFormRefusesAnEmptyFeedbackAndSendsAWrittenOne() {
        // The drawer sends members whose locale has a survey to the survey page; the Bahia program's es_MX has none.
        val main = driver.logIn("hugo", "Sun-Dial-4", country = 2)
        // Index 2 picks the third country at login, whose program has no survey.
        open<CustomFeedbackFragment>(main, R.id.btn_nav_feedback)

        main.findViewById<View>(R.id.sendFeedback).performClick()
        // An empty description only sets the field's error. The second-long settle and the count
        // check show nothing was posted.
        assertEquals(app.getString(R.string.t_plain_description_is_required), main.findViewById<TextInputLayout>(R.id.layoutDescription).error)
        driver.settle(Duration.ofSeconds(1))
        assertEquals(0, server.backend.feedback().size())

        main.findViewById<EditText>(R.id.feedbackDescription).setText("The map is slow to load.")
        main.findViewById<View>(R.id.sendFeedback).performClick()
        assertTrue(driver.settle { server.backend.feedback().size() == 1 })
        val sent = server.backend.feedback()[0].asJsonObject
        assertEquals("The map is slow to load.", sent.get("description").asString)
        // The reporter block carries the program code of the country selected at login.
        assertEquals("MX:9", sent.getAsJsonObject("reporter").get("program_code").asString)
        // Once sent, the form leaves the container.
        assertTrue(driver.settle { main.supportFragmentManager.findFragmentById(R.id.container) !is CustomFeedbackFragment })
    }

    @Test
    fun alicesFeedbackGoesToTheSurveyPage() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        // No fragment opens here: the drawer item starts a view intent for the survey straight
        // away.
        main.findViewById<View>(R.id.btn_nav_feedback).performClick()
        val survey = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, survey.action)
        assertTrue(survey.dataString!!.contains("locale=en_US"))
    }

    @Test
    fun settingsKeepThePushAndAnalyticsChoicesAndExplainThem() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        open<SettingsFragment>(main, R.id.btn_nav_settings)
        val push = main.findViewById<SwitchCompat>(R.id.notification)
        val analytics = main.findViewById<SwitchCompat>(R.id.analyticsOptOutOption)
        // The push switch's starting state is not fixed, so it is later compared with its own
        // negation. Analytics starts on.
        val pushWas = push.isChecked
        assertTrue(analytics.isChecked)

        touchAndTap(push)
        touchAndTap(analytics)
        // With analytics off, the description changes to the text that invites turning it back on.
        assertEquals(app.getString(R.string.s_plain_turn_on_to_collect_app_performance_information),
            main.findViewById<TextView>(R.id.analyticsOptOutDescription).text.toString())

        // Leaving settings and coming back shows that the choices were kept, not just the switch
        // states left on the screen.
        open<com.melsatro.csma.reservation.my_reservation.MyReservationsFragment>(main, R.id.btn_nav_reservations)
        open<SettingsFragment>(main, R.id.btn_nav_settings)
        assertEquals(!pushWas, main.findViewById<SwitchCompat>(R.id.notification).isChecked)
        assertFalse(main.findViewById<SwitchCompat>(R.id.analyticsOptOutOption).isChecked)

        shadowOf(main).clickMenuItem(R.id.settings_info)
        val info = driver.reach(SettingsInfoActivity::class.java)
        assertTrue(driver.settle { driver.describe(info).contains(app.getString(R.string.s_plain_collect_mobile_analytics_amp_app_usage_data)) })
    }

    @Test
    fun theHandbookOpensTheMemberGuide() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        main.findViewById<View>(R.id.btn_nav_memberHandbook).performClick()
        val guide = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, guide.action)
        // The guide's address is passed wrapped as the url parameter of a document viewer page.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=https://carshare.example.com/guide", guide.dataString)
    }

    @Test
    fun bobSwitchesFromHisBusinessToHisPersonalAccount() {
        val main = driver.logIn("bob", "Harbor-Lights-7")
        // The linked-account switch only shows for a member with a linked account. It starts
        // checked while the business account is active.
        val business = main.findViewById<SwitchCompat>(R.id.cb_nav_linked_account)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_linked_account).visibility)
        assertTrue(business.isChecked)

        business.performClick()
        open<SettingsFragment>(main, R.id.btn_nav_settings)
        // After the switch, settings shows the personal account's member id.
        assertEquals(app.getString(R.string.t_plain_member_id_colin_r1, "bob-personal"), main.findViewById<TextView>(R.id.member_id).text.toString())
    }

    @Test
    fun theMessagesBadgeCountsTheUnreadAndDropsOnceOneIsRead() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val badge = main.findViewById<TextView>(R.id.tvMessagesIndicator)
        drawer.openDrawer(GravityCompat.START)
        // The unread count appears once the drawer opens, and one message is unread.
        assertTrue(driver.settle { badge.visibility == View.VISIBLE })
        assertEquals("1", badge.text.toString())

        open<com.melsatro.csma.messages.MessagesFragment>(main, R.id.btn_nav_messages)
        // Opening the first message and closing it again marks it read.
        main.findViewById<RecyclerView>(R.id.rvMessages).row(0).performClick()
        driver.reach(com.melsatro.csma.messages.MessageDetailActivity::class.java).finish()
        driver.reach(MainActivity::class.java)
        drawer.closeDrawers()
        // The drawer is closed, given a second, and opened again, and the badge must then be
        // hidden.
        driver.settle(Duration.ofSeconds(1))
        drawer.openDrawer(GravityCompat.START)
        assertTrue(driver.settle { badge.visibility != View.VISIBLE })
    }

    @Test
    fun backClosesTheOpenDrawer() = drawerClosesAfter { it.onBackPressed() }

    @Test
    fun theDrawerClosesOnceARowIsTapped() = drawerClosesAfter { open<SettingsFragment>(it, R.id.btn_nav_settings) }

    /** Logs alice in with the drawer open, does [act], and sees the drawer close. */
    private fun drawerClosesAfter(act: (MainActivity) -> Unit) {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // false opens the drawer without animation, so it is open at once for the assertion.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        act(main)
        // No frames are drawn here, so the drawer's slide is stepped by hand.
        assertTrue(driver.settle { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) })
    }

    @Test
    fun aCancelledFileChoiceHandsThePageNoFile() {
        var answered = false
        var picked: Array<Uri>? = null
        val (browser, chooser) = contactPageAsksForAFile { answered = true; picked = it }
        // A cancelled choice with no data must still answer the page, with null for the files.
        shadowOf(browser).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertTrue(answered)
        assertEquals(null, picked)
    }
}
