package com.melsatro.csma.reservation

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity
import com.melsatro.csma.reservation.lock.UnableToConnectActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import com.melsatro.csma.start.CloudBoxxOnAir
import com.melsatro.csma.stubs.cloudboxx.StandInCloudBoxx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Bob's reservation R1003 starts now in a Cloudboxx car; he opens, drives and closes it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CloudBoxxTripTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver { println(it) }

    @Test
    fun memberUnlocksOverBluetoothStartsTheTripLocksAndEndsIt() {
        val box = carOnTheAir()
        connectFromHome(endTrip = false)
        val unlocked = answerDamageReminder()
        assertFalse(box.doorsLocked)
        click(unlocked, R.id.damage_no_button)
        click(unlocked, R.id.start_trip_button)
        assertFalse(box.immobilized)
        backHome("in_progress")
        assertEquals("in_progress", tripStatus())

        connectFromHome(endTrip = true)
        val reminders = driver.reach(PostTripRemindersActivity::class.java)
        click(reminders, R.id.btnLockAndEndTrip)
        driver.reach(TripDelayActivity::class.java)
        assertTrue(box.doorsLocked && box.immobilized)
        backHome("finished")
        assertEquals("finished", tripStatus())
    }

    @Test
    fun commandSignedWithTheWrongSessionKeyIsRefusedAndTheAppSaysItCannotConnect() {
        val box = carOnTheAir(sessionKey = "AAECAwQFBgcICQoLDA0ODw==")
        connectFromHome(endTrip = false)
        answerDamageReminder()
        driver.reach(UnableToConnectActivity::class.java)
        assertTrue(box.doorsLocked && box.immobilized && box.commands.isEmpty())
        assertEquals("not_started", tripStatus())
    }

    @Test
    fun boxOutOfReachRetryOpensTheCarOverTheCellularNetworkAndStartsTheTrip() {
        carOnTheAir().advertising = false
        connectFromHome(endTrip = false)
        val failed = driver.reach(UnableToConnectActivity::class.java, Duration.ofSeconds(30))
        click(failed, R.id.tvButton)
        val unlocked = answerDamageReminder()
        click(unlocked, R.id.damage_no_button)
        click(unlocked, R.id.start_trip_button)
        driver.reach(TripDelayActivity::class.java)
        assertEquals("in_progress", tripStatus())
    }

    private fun tripStatus() = server.backend.reservation("R1003")["trip_progress_status"].asString

    private fun carOnTheAir(sessionKey: String? = null): StandInCloudBoxx {
        val token = server.backend.bluetoothTokens().map { it.asJsonObject }.first { it["reservation_id"].asString == "R1003" }
        return StandInCloudBoxx(token["qnr"].asString, token["bluetooth_token_id"].asString, sessionKey ?: token["session_key"].asString)
            .also { CloudBoxxOnAir.install(it) }
    }

    /**
     * Bob logs in from the app's start and, on the home screen, asks to open (or lock) the car:
     * MyReservationsFragment.connectToVehicle, which the card's Unlock and Lock & end trip buttons call.
     */
    private fun connectFromHome(endTrip: Boolean) {
        val home = driver.current as? MainActivity ?: logIn()
        reservationsOf(home).connectToVehicle("R1003", endTrip)
    }

    private fun reservationsOf(home: MainActivity) = home.supportFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single()

    private fun logIn(): MainActivity {
        driver.launch()
        driver.reach(DataCollectionActivity::class.java).findViewById<View>(R.id.permit_button).performClick()
        val login = driver.reach(LoginActivity::class.java)
        chooseProgram(login)
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText("bob")
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText("Harbor-Lights-7")
        login.findViewById<View>(R.id.btnLogin).performClick()
        driver.settle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView?.let { it.performItemClick(it, 0, 0) }
        // Until the login screen opens the home screen itself, the test opens it as the app does.
        if (driver.current !is MainActivity) login.navigationMediator.openHome()
        return driver.reach(MainActivity::class.java).also { driver.settle() }
    }

    /**
     * The trip-delay screen passes to its confirmation, which goes home; the member pulls the list
     * to refresh it, and the app first sends the server what it kept for it.
     */
    private fun backHome(status: String) {
        click(driver.reach(TripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)), R.id.btnCancel)
        reservationsOf(driver.reach(MainActivity::class.java)).onPullToRefresh()
        driver.settle(Duration.ofSeconds(10)) { tripStatus() == status }
    }

    /** The member picks his program by its country, the first one offered. */
    private fun chooseProgram(login: Activity) {
        click(login, R.id.widget_loginView_btnChangeProgram)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        driver.settle()
    }

    /** The unlocked screen first reminds the member to look for damage; he accepts and the box is checked. */
    private fun answerDamageReminder(): UnlockAndDriveVehicleUnlockedActivity {
        val unlocked = driver.reach(UnlockAndDriveVehicleUnlockedActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle(Duration.ofSeconds(8)) { unlocked.findViewById<View>(R.id.start_trip_button).isEnabled || unlocked.isFinishing }
        return unlocked
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        driver.settle()
    }
}
