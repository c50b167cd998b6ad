package com.melsatro.csma.reservation

import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.CloudBoxxOnAir
import com.melsatro.csma.start.StandInServer
import com.melsatro.csma.stubs.cloudboxx.StandInCloudBoxx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the app does in the background for its reservations: the cars' Bluetooth tokens and the
 * calls kept to send again. The members log in with a fingerprint, so the app keeps their
 * credentials, which the token fetch asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TokenRefreshAndRetryQueueTest {

    /**
     * The rule gives each test a fresh backend, so tokens and kept calls start from nothing.
     */
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    /** The alarms the app sets through its application. */
    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))

    /**
     * Returns the first scheduled alarm made for the receiver class, or null when there is none;
     * tests use null to check that an alarm was cleared.
     */
    private fun alarmFor(alarms: ShadowAlarmManager, receiver: Class<*>) =
        alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    /**
     * single fails unless the home screen holds exactly one reservations fragment.
     */
    private fun reservations(home: MainActivity) = home.supportFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single()

    /**
     * single throws unless the backend issued exactly one token for the reservation.
     */
    private fun tokenOf(id: String) = server.backend.bluetoothTokens().map { it.asJsonObject }.single { it["reservation_id"].asString == id }

    @Test
    fun theTokensComeWithTheListAndTheAlarmADayBeforeAStartFetchesTheOneIssuedThen() {
        val home = driver.logIn("alice", "Maple-Leaf-42", biometrics = true)
        // The app asks again 10 s after the list; then the alarm waits for a day before R1002's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val alarms = alarms()
        // Start timestamps are in seconds and alarms in milliseconds: 24 * 3600 seconds are taken
        // off first, then the result is multiplied by 1000.
        val dayBefore = (server.backend.reservation("R1002")["start_timestamp"].asLong - 24 * 3600) * 1000
        assertTrue(driver.settle { alarmFor(alarms, CloudboxxTokenAlarmBroadcastReceiver::class.java)?.triggerAtTime == dayBefore })
        val store = reservations(home).accountDataStore
        // Right after login the store holds only R1001's token, not yet R1002's.
        assertEquals(listOf("R1001"), store.cloudBoxxTokens.bluetoothTokenList.map { it.reservationId })
        assertEquals(tokenOf("R1001")["qnr"].asString, store.cloudBoxxTokens.bluetoothTokenList.single().qnr)
        val alarm = alarmFor(alarms, CloudboxxTokenAlarmBroadcastReceiver::class.java)!!

        // The backend's clock moves three hours, so it has issued R1002's token by the time the
        // alarm fires.
        server.backend.passTime(3 * 3600)
        alarms.fireAlarm(alarm)

        assertTrue(driver.settle { store.cloudBoxxTokens.bluetoothTokenList.size == 2 })
        assertEquals(tokenOf("R1002")["qnr"].asString, store.cloudBoxxTokens.bluetoothTokenList.single { it.reservationId == "R1002" }.qnr)
        // After this fetch no token alarm is left scheduled.
        assertEquals(null, alarmFor(alarms, CloudboxxTokenAlarmBroadcastReceiver::class.java))
    }

    @Test
    fun aTripStartTheServerCouldNotTakeIsKeptAndSentWhenTheAlarmFires() {
        val token = tokenOf("R1003")
        // The box uses R1003's real token, so the unlock works and the trip can be started.
        CloudBoxxOnAir.install(StandInCloudBoxx(token["qnr"].asString, token["bluetooth_token_id"].asString, token["session_key"].asString))
        val home = driver.logIn("bob", "Harbor-Lights-7", biometrics = true)
        driver.settle { home.findViewById<View>(R.id.current_view) != null }
        (home.findViewById<View>(R.id.current_view).parent as View).findViewById<View>(R.id.tv_res_button_first).performClick()
        val unlocked = driver.reach(UnlockAndDriveVehicleUnlockedActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 8 seconds for the car check to enable the start button.
        driver.settle(Duration.ofSeconds(8)) { unlocked.findViewById<View>(R.id.start_trip_button).isEnabled }
        unlocked.findViewById<View>(R.id.damage_no_button).performClick()
        // The server is out as the member starts the trip: the app keeps the trip start and the damage answer.
        server.backend.down(true)
        unlocked.findViewById<View>(R.id.start_trip_button).performClick()
        // The confirmation still appears even though the start did not reach the server.
        driver.reach(TripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)).findViewById<View>(R.id.btnCancel).performClick()
        driver.reach(MainActivity::class.java)
        // The alarm fires while the server is still out: the calls fail and are kept for the next one.
        val alarms = alarms()
        // The retry alarm fires while the server is still down, so the trip stays not_started.
        alarms.fireAlarm(alarmFor(alarms, SoftStatusAlarmBroadcastReceiver::class.java)!!)
        driver.settle(Duration.ofSeconds(2))
        assertEquals("not_started", server.backend.reservation("R1003")["trip_progress_status"].asString)

        server.backend.down(false)
        // With the server back, the next firing sends the kept calls.
        alarms.fireAlarm(alarmFor(alarms, SoftStatusAlarmBroadcastReceiver::class.java)!!)

        // The kept start reaches the server and the trip is in progress.
        assertTrue(driver.settle { server.backend.reservation("R1003")["trip_progress_status"].asString == "in_progress" })
        // Once nothing is left to send, the retry alarm is cleared.
        assertTrue(driver.settle { alarmFor(alarms, SoftStatusAlarmBroadcastReceiver::class.java) == null })
    }
}
