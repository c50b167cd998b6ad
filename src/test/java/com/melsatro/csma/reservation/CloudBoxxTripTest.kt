package com.melsatro.csma.reservation

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity
import com.melsatro.csma.reservation.lock.UnableToConnectActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.my_reservation.ReservationListAdapter
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.CloudBoxxOnAir
import com.melsatro.csma.start.StandInServer
import com.melsatro.csma.stubs.cloudboxx.StandInCloudBoxx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Bob's reservation R1003 starts now in a Cloudboxx car; from the app's start he opens, drives and
 * closes it with his card's buttons. His login is kept on a phone with a fingerprint reader only,
 * and only a kept login fetches the car's Bluetooth keys: without one the app goes over the
 * cellular network.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBoxxTripTest {

    @get:Rule val server = StandInServer()
    /**
     * The lambda prints every line the driver reports, so a failing run shows the steps it took.
     */
    private val driver = AppDriver { println(it) }

    @Test
    fun memberUnlocksOverBluetoothStartsTheTripLocksAndEndsIt() {
        // The box goes on the air before login, holding the backend's own session key for R1003,
        // so commands the app signs with that key are accepted.
        val box = carOnTheAir()
        driver.logIn("bob", "Harbor-Lights-7", biometrics = true)
        tapOnCard(R.id.tv_res_button_first, "Unlock vehicle")
        val unlocked = answerDamageReminder()
        // The doors are already open here, while the immobilizer is checked only after the start
        // button below.
        assertFalse(box.doorsLocked)
        click(unlocked, R.id.damage_no_button)
        click(unlocked, R.id.start_trip_button)
        assertFalse(box.immobilized)
        // backHome waits for the backend to show in_progress, so the start must have reached the
        // server and not only the box.
        backHome("in_progress")

        // Once the trip runs, the card's third button must read Lock & end trip; tapOnCard asserts
        // the label before clicking.
        tapOnCard(R.id.tv_res_button_third, "Lock & end trip")
        lockAndEndTrip()
        driver.reach(TripDelayActivity::class.java)
        // Ending the trip both locks the doors and immobilizes the car again.
        assertTrue(box.doorsLocked && box.immobilized)
        backHome("finished")
    }

    @Test
    fun commandSignedWithTheWrongSessionKeyIsRefusedAndTryAgainOpensTheCarOverTheCellularNetwork() {
        // A session key other than the backend's, so the box refuses every command the app signs
        // with the real key.
        val box = carOnTheAir(sessionKey = "AAECAwQFBgcICQoLDA0ODw==")
        driver.logIn("bob", "Harbor-Lights-7", biometrics = true)
        tapOnCard(R.id.tv_res_button_first, "Unlock vehicle")
        answerDamageReminder()
        val failed = driver.reach(UnableToConnectActivity::class.java)
        // A refused command changes nothing on the box and leaves its commands list empty.
        assertTrue(box.doorsLocked && box.immobilized && box.commands.isEmpty())
        assertEquals("not_started", tripStatus())
        // Try again: the app asks the server to open the car over the cellular network.
        click(failed, R.id.tvButton)
        // The start button is enabled only once the car has been opened, which shows the server's
        // cellular open went through.
        assertTrue(answerDamageReminder().findViewById<View>(R.id.start_trip_button).isEnabled)
    }

    /** The box is asked to open while the engine runs: the driver refuses, the app says so (it once crashed). */
    @Test
    fun withTheIgnitionOnTheCarStaysShutAndTheAppSaysItCannotConnect() {
        // apply sets ignitionOn on the box before the app sends it anything.
        val box = carOnTheAir().apply { ignitionOn = true }
        driver.logIn("bob", "Harbor-Lights-7", biometrics = true)
        tapOnCard(R.id.tv_res_button_first, "Unlock vehicle")
        answerDamageReminder()
        driver.reach(UnableToConnectActivity::class.java)
        assertTrue(box.doorsLocked)
        // The refused unlock leaves the server's trip unstarted.
        assertEquals("not_started", tripStatus())
    }

    /** He leaves the engine on and taps Lock & end trip: the car stays open and the server's warning says why. */
    @Test
    fun withTheIgnitionOnLockAndEndTripShowsTheServersWarning() {
        val box = carOnTheAir()
        // With biometrics the login is kept, so the app holds Bluetooth keys and talks to the box
        // directly.
        startTheTrip(biometrics = true)
        backHome("in_progress")

        // The engine is switched on only after the trip has started, so it is Lock & end trip that
        // meets a running engine.
        box.setIgnition(true)
        tapOnCard(R.id.tv_res_button_third, "Lock & end trip")
        lockAndEndTrip()
        // The server's warning is the latest AlertDialog; android.R.id.message holds its text.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Turn off the car and put the key card back in its holder, then lock and end the trip.",
            warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The lock was refused, so the doors stay open.
        assertFalse(box.doorsLocked)
    }

    @Test
    fun withoutBluetoothKeysTheTripRunsOverTheCellularNetwork() {
        // Without biometrics no login is kept, so no Bluetooth keys are fetched and no box is put
        // on the air; every command goes through the server.
        startTheTrip()
        backHome("in_progress")

        tapOnCard(R.id.tv_res_button_third, "Lock & end trip")
        lockAndEndTrip()
        // The cellular checks screen swipes the card out and hands its result back at once.
        driver.reach(TripDelayActivity::class.java)
        backHome("finished")
    }

    /** He leaves the trip-delay wait with Back: the app goes home and opens no confirmation after it. */
    @Test
    fun backOnTheTripDelayWaitOpensNoConfirmationAfterIt() {
        startTheTrip()
        // Back is pressed on the trip-delay screen itself, before its wait has ended.
        driver.reach(TripDelayActivity::class.java).onBackPressed()
        driver.reach(MainActivity::class.java)
        // Six seconds pass so that a confirmation started late would still show up among the
        // started activities.
        driver.settle(Duration.ofSeconds(6))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity gives one started intent per call and null once none are left, which
        // ends the sequence, so this lists every activity started in the test.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        // The list itself is the failure message, so a failing run shows what was opened.
        assertFalse(started.toString(), TripDelayConfirmationActivity::class.java.name in started)
    }

    private fun tripStatus() = server.backend.reservation("R1003")["trip_progress_status"].asString

    private fun carOnTheAir(sessionKey: String? = null): StandInCloudBoxx {
        // first throws if the backend issued no Bluetooth token for R1003.
        val token = server.backend.bluetoothTokens().map { it.asJsonObject }.first { it["reservation_id"].asString == "R1003" }
        // A sessionKey argument replaces only the key; the qnr and token id are always the
        // backend's.
        return StandInCloudBoxx(token["qnr"].asString, token["bluetooth_token_id"].asString, sessionKey ?: token["session_key"].asString)
            .also { CloudBoxxOnAir.install(it) }
    }

    private fun reservationList(home: Activity) =
        allViews(home.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ReservationListAdapter }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** On the home screen the member scrolls down past the new-reservation form to his card and taps one of its buttons. */
    private fun tapOnCard(button: Int, label: String) {
        val home = driver.reach(MainActivity::class.java)
        // The scroll is repeated inside the settle condition until current_view exists, because
        // the card is item 1, after the new-reservation form, and is only laid out once scrolled
        // to.
        driver.settle { reservationList(home).scrollToPosition(1); home.findViewById<View>(R.id.current_view) != null }
        val view = home.findViewById<View>(R.id.current_view).findViewById<TextView>(button)
        // Checking the label makes sure the slot holds the expected button for the trip's state
        // before it is clicked.
        assertEquals(label, view.text.toString())
        view.performClick()
        driver.settle()
    }

    /**
     * The trip-delay screen passes to its confirmation, which goes home; the member pulls the list
     * to refresh it (the refresh layout's listener: touch events dispatched to the layout did not set
     * it off under Robolectric), and the app first sends the server what it kept for it.
     */
    private fun backHome(status: String) {
        // The confirmation may take up to 30 seconds to appear; btnCancel leaves it for the home
        // screen.
        click(driver.reach(TripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)), R.id.btnCancel)
        // onPullToRefresh is called directly; single fails if the fragment is missing or appears
        // twice.
        driver.reach(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single().onPullToRefresh()
        // Waits up to ten seconds for the backend to show the expected status and fails if it
        // never does.
        assertTrue(driver.settle(Duration.ofSeconds(10)) { tripStatus() == status })
    }

    /** The reminders screen binds its buttons once it has the reservation and hears the car; the member then taps Lock & end trip. */
    private fun lockAndEndTrip() {
        val reminders = driver.reach(PostTripRemindersActivity::class.java)
        // A click before the listener is bound would do nothing, so the test waits for
        // hasOnClickListeners.
        driver.settle { reminders.findViewById<View>(R.id.btnLockAndEndTrip).hasOnClickListeners() }
        // One more second after binding, since the screen must also hear the car.
        driver.settle(Duration.ofSeconds(1))
        click(reminders, R.id.btnLockAndEndTrip)
    }

    /** The unlocked screen first reminds the member to look for damage; he accepts and the box is checked. */
    private fun answerDamageReminder(): UnlockAndDriveVehicleUnlockedActivity {
        val unlocked = driver.reach(UnlockAndDriveVehicleUnlockedActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 8 seconds until the start button is enabled or the screen is finishing, as
        // it does when the unlock fails and UnableToConnectActivity follows.
        driver.settle(Duration.ofSeconds(8)) { unlocked.findViewById<View>(R.id.start_trip_button).isEnabled || unlocked.isFinishing }
        return unlocked
    }

    /** Bob logs in, unlocks his car from its card, answers the damage questions with No and starts the trip. */
    private fun startTheTrip(biometrics: Boolean = false) {
        // biometrics defaults to false, which means cellular commands unless a caller asks for a
        // kept login.
        driver.logIn("bob", "Harbor-Lights-7", biometrics = biometrics)
        tapOnCard(R.id.tv_res_button_first, "Unlock vehicle")
        val unlocked = answerDamageReminder()
        click(unlocked, R.id.damage_no_button)
        click(unlocked, R.id.start_trip_button)
    }

    private fun click(activity: Activity, id: Int) {
        // Each click is followed by settle so the work it posts runs before the next step.
        activity.findViewById<View>(id).performClick()
        driver.settle()
    }
}
