/*
 * Exercises the main screen after login and the screens its drawer leads to, under Robolectric
 * with StandInServer answering as the backend. Each test starts with openMain, which logs a member
 * in through AppDriver; open then clicks a drawer item and waits until a fragment of the expected
 * type fills the container. Intents that leave the app, such as the dialer, are read from the
 * application's queue of started activities, while screens inside the app are reached through
 * driver.reach. The last tests change program state, recreate the activity or send a deep link,
 * and check how the main screen reacts.
 */
package com.melsatro.csma.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.faq.FaqActivity
import com.melsatro.csma.legal.LegalDocumentsActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.messages.MessageDetailActivity
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import com.melsatro.csma.utils.progress_view.ProgressSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen of a member who logged in before, opened from the app's launcher, and the
 * screens its drawer opens, against the stand-in server.backend.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule val server = StandInServer()
    /**
     * The application's static instance, which holds the account and program managers that the
     * tests inspect.
     */
    private val app get() = CarShareApplication.carShareApplication
    private val driver = AppDriver()

    /** The app from its launcher, [member] logged in on the login screen. */
    private fun openMain(member: String = "alice", password: String = "Maple-Leaf-42"): MainActivity =
        driver.logIn(member, password)

    /**
     * reified lets both the settle predicate and the cast check the fragment type; if the wait
     * runs out with another fragment in place, the cast throws ClassCastException.
     */
    private inline fun <reified T : Fragment> open(main: MainActivity, drawerItem: Int): T {
        main.findViewById<View>(drawerItem).performClick()
        driver.settle(Duration.ofSeconds(1)) { main.supportFragmentManager.findFragmentById(R.id.container) is T }
        return main.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /** A phone's dialer, so that ACTION_DIAL resolves. */
    private fun installDialer() {
        // Without a resolve entry, the shadow package manager finds no handler for ACTION_DIAL;
        // the package and class names are only labels.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL), info)
    }

    /**
     * Takes the oldest start the application recorded off its queue, or returns null when the
     * queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun RecyclerView.settledRow(position: Int): View {
        // Waits until the adapter has more than position rows and that row is bound to a view
        // holder, since layout can lag behind the data.
        assertTrue(driver.settle { (adapter?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theMessagesListShowsTheMembersMessageAndOpensIt() {
        val main = openMain()
        val messages = open<com.melsatro.csma.messages.MessagesFragment>(main, R.id.btn_nav_messages)
        val row = main.findViewById<RecyclerView>(R.id.rvMessages).settledRow(0) as TextView
        assertEquals("Welcome to Riverton CarShare, Alice.", row.text.toString().trim())
        row.performClick()

        val detail = driver.reach(MessageDetailActivity::class.java)
        assertTrue(driver.describe(detail).contains("Welcome to Riverton CarShare, Alice."))
        // Opening the detail marks the member's single message as read in the fragment's message
        // manager.
        assertTrue(messages.driverMessageManager.nonReadOnceMessages.single().read)
    }

    @Test
    fun customerSupportDialsTheBrandAndOpensTheFaq() {
        installDialer()
        val main = openMain()
        open<com.melsatro.csma.customersupport.CustomerSupportFragment>(main, R.id.btn_nav_custSupport)

        main.findViewById<View>(R.id.tvContactNumber).performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The support number is handed to the dialer with ACTION_DIAL rather than called directly.
        assertEquals("tel:555-0100", dial.dataString)

        main.findViewById<View>(R.id.tvFAQ).performClick()
        val faq = driver.reach(FaqActivity::class.java)
        // The extra settle lets the FAQ content load before its text is searched.
        driver.settle(Duration.ofSeconds(1))
        assertTrue(driver.describe(faq).contains("How do I open the car?"))
    }

    @Test
    fun aboutThisAppOpensTheServersTermsOfUse() {
        val main = openMain()
        open<AboutThisAppFragment>(main, R.id.btn_nav_about_app)
        main.findViewById<View>(R.id.tvTermsOfUse).performClick()

        val legal = driver.reach(LegalDocumentsActivity::class.java)
        val web = legal.findViewById<WebView>(R.id.webView)
        // The WebView can be filled through either loadDataWithBaseURL or loadData, so both
        // recorded calls are checked for the terms text.
        assertTrue(driver.settle { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("quarter tank") == true || shadowOf(web).lastLoadData?.data?.contains("quarter tank") == true })
    }

    @Test
    fun settingsForgetMeAsksFirstThenClearsTheHistory() {
        val main = openMain()
        val settings = open<com.melsatro.csma.settings.SettingsFragment>(main, R.id.btn_nav_settings)
        // The preferences need a moment to render after the fragment attaches; the switch starts
        // checked.
        driver.settle(Duration.ofSeconds(1))
        val forget = main.findViewById<SwitchCompat>(R.id.forgetAnalyticsHistory)
        assertTrue(forget.isChecked)

        forget.performClick()
        driver.settle(Duration.ofSeconds(1))
        // The confirmation dialog belongs to the preference fragment, which is the first child of
        // the settings fragment.
        val preferences = settings.childFragmentManager.fragments.first()
        val confirm = preferences.childFragmentManager.findFragmentByTag("CONFIRMATION_DIALOG") as DialogFragment
        confirm.dialog!!.findViewById<View>(R.id.action).performClick()
        // Once confirmed, the switch ends up disabled and unchecked.
        assertTrue(driver.settle { !forget.isEnabled })
        assertFalse(forget.isChecked)
    }

    @Test
    fun logOutLeavesForTheLoginScreen() {
        val main = openMain()
        main.findViewById<View>(R.id.btn_nav_logout).performClick()
        driver.reach(LoginActivity::class.java)
        // Logging out also clears the account manager's logged-in state.
        assertFalse(app.accountManager.isLoggedIn)
    }

    @Test
    fun aRecreatedHomeScreenNoLongerFollowsTheProgram() {
        val old = openMain()
        val program = app.programManager.program
        old.recreate()
        // The old instance's toolbar is hidden by hand, so any update that still reached it would
        // make it visible again.
        val oldBar = old.findToolbar()!!.apply { visibility = View.INVISIBLE }
        // Clearing and then setting the same program makes the manager load the program again.
        app.programManager.clearProgram()
        app.programManager.setProgram(program)
        // Waits until the reload has fetched both the country content and the brand details before
        // the check.
        assertTrue(driver.settle { app.programManager.countryContent != null && app.programManager.brandDetails != null })
        driver.settle(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, oldBar.visibility)
    }

    @Test
    fun theSpinnerShowsAgainAfterItWasDismissed() {
        val main = openMain()
        // Calling show after dismiss on the same view must bring the spinner's container back on
        // screen.
        ProgressSpinnerView(main).apply { show(); dismiss(); show() }
        assertTrue(main.findViewById<View>(R.id.progress_container).isShown)
    }

    @Test
    fun theSupportDeepLinkOpensCustomerSupport() {
        val first = openMain()
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context.
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("csma://support")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // step runs inside the predicate to move the start along; the wait ends once a
        // MainActivity other than the first one is current.
        assertTrue(driver.settle(Duration.ofSeconds(10)) { driver.step(); driver.current is MainActivity && driver.current !== first })
        val main = driver.current as MainActivity
        assertTrue(driver.settle { main.supportFragmentManager.findFragmentById(R.id.container) is com.melsatro.csma.customersupport.CustomerSupportFragment })
    }
}
