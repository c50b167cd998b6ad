package com.melsatro.csma.maintenance

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melsatro.csma.R
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity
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
import java.time.Duration

/**
 * The maintenance member (maint) finds a car by its licence plate, opens and starts it over the
 * car's Bluetooth box, and locks and ends a trip, from the app's start; R1201 (RVT-104) is his
 * reservation not yet started, R1004 (RVT-105) his trip in progress. With nobody logged in, the
 * login screen's About this app → Maintenance finds a trip in progress by its plate.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTripTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver { println(it) }

    @Test
    fun memberFindsACarByItsPlateAndOpensItsDetailsWithTheReservationsMessages() {
        val home = logIn()
        search(home, "rvt 104")
        assertTrue(shows(), shows().contains("Current trip |") && shows().contains("RVT-104 | Depot Road yard"))

        click(home, R.id.llHeaderSection)
        driver.reach(ReservationDetailsActivity::class.java)
        assertTrue(driver.settle { shows().contains("R1201") && shows().contains("The oil is on the shelf by the door.") })
    }

    @Test
    fun memberUnlocksTheCarOverBluetoothAndStartsTheTrip() {
        val home = logIn()
        val box = carOnTheAir("R1201")
        search(home, "RVT-104")
        click(home, R.id.tv_reservation_button)
        click(driver.reach(MaintenanceUnlockAndDriveVehicleUnlockedActivity::class.java), R.id.start_trip_button)
        click(driver.reach(MaintenanceTripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)), R.id.btnCancel)
        assertFalse(box.doorsLocked || box.immobilized)

        // The next search first sends the server the trip start the app kept for it.
        search(driver.reach(MaintenanceLicensePlateSearchActivity::class.java), "RVT-104")
        assertEquals("in_progress", tripStatus("R1201"))
    }

    @Test
    fun memberLocksTheCarAndEndsTheTripInProgress() {
        val home = logIn()
        val box = carOnTheAir("R1004").apply { doorsLocked = false; immobilized = false }
        search(home, "RVT-105")
        click(home, R.id.tv_reservation_button)
        click(driver.reach(MaintenancePostTripRemindersActivity::class.java), R.id.btnLockAndEndTrip)
        click(driver.reach(MaintenanceTripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)), R.id.btnCancel)
        assertTrue(box.doorsLocked && box.immobilized)

        // The ended trip left the card; the next search first sends the trip end the app kept.
        val back = driver.reach(MaintenanceLicensePlateSearchActivity::class.java)
        assertTrue(driver.settle { !shows().contains("Airport garage") })
        search(back, "RVT-105")
        assertEquals("finished", tripStatus("R1004"))
    }

    @Test
    fun withNobodyLoggedInAboutThisAppsMaintenanceLocksAndEndsTheTripInProgress() {
        val box = lockAndEndTheTripWithNobodyLoggedIn()
        assertTrue(box.doorsLocked && box.immobilized)

        // The flow ends on the login screen; the next plate search first sends the kept trip end.
        assertEquals("in_progress", tripStatus("R1004"))
        openMaintenance(driver.reach(LoginActivity::class.java))
        search(driver.reach(MaintenanceLicensePlateSearchActivity::class.java), "RVT-105")
        assertEquals("finished", tripStatus("R1004"))
        assertFalse(shows(), shows().contains("Airport garage"))
    }

    @Test
    fun aTripEndKeptWithNobodyLoggedInIsSentWhenTheMemberLogsIn() {
        lockAndEndTheTripWithNobodyLoggedIn()
        driver.reach(LoginActivity::class.java)
        assertEquals("in_progress", tripStatus("R1004"))

        // He then logs in: the kept trip end goes to the server, it is not thrown away.
        driver.logIn("maint", "Wrench-Time-9", MaintenanceLicensePlateSearchActivity::class.java)
        assertTrue(driver.settle { tripStatus("R1004") == "finished" })
    }

    @Test
    fun boxOutOfReachSaysItCannotConnectAndTryAgainReachesTheCar() {
        val home = logIn()
        val box = carOnTheAir("R1201").apply { advertising = false }
        search(home, "RVT-104")
        click(home, R.id.tv_reservation_button)
        val failed = driver.reach(MaintenanceUnableToConnectActivity::class.java, Duration.ofSeconds(30))

        box.advertising = true
        click(failed, R.id.llTryAgainButton)
        driver.reach(MaintenanceUnlockAndDriveVehicleUnlockedActivity::class.java, Duration.ofSeconds(30))
        assertTrue(box.doorsLocked && box.commands.isEmpty())
        assertEquals("not_started", tripStatus("R1201"))
    }

    @Test
    fun theFoundReservationIsKeptForTheNextStartOfTheApp() {
        search(logIn(), "RVT-104")
        driver.current!!.finish()
        driver.settle()

        driver.launch()
        driver.reach(MaintenanceLicensePlateSearchActivity::class.java)
        assertTrue(driver.settle { shows().contains("RVT-104 | Depot Road yard") })
    }

    @Test
    fun anUnknownPlateShowsTheServersErrorInPlaceOfTheEarlierCar() {
        val home = logIn()
        search(home, "RVT-104")
        search(home, "ZZZ-999")
        assertTrue(shows(), shows().contains("No car has the plate ZZZ-999."))
        assertFalse(shows().contains("Depot Road yard"))
    }

    private fun tripStatus(id: String) = server.backend.reservation(id)["trip_progress_status"].asString

    private fun carOnTheAir(reservationId: String): StandInCloudBoxx {
        val token = server.backend.bluetoothTokens().map { it.asJsonObject }.first { it["reservation_id"].asString == reservationId }
        return StandInCloudBoxx(token["qnr"].asString, token["bluetooth_token_id"].asString, token["session_key"].asString)
            .also { CloudBoxxOnAir.install(it) }
    }

    /** Maint logs in from the app's start; on his first login the app offers its permissions prompt, which he leaves for later. */
    private fun logIn(): MaintenanceLicensePlateSearchActivity {
        driver.logIn("maint", "Wrench-Time-9", MaintenanceLicensePlateSearchActivity::class.java)
        return skipOnboarding()
    }

    /**
     * With nobody logged in, About this app → Maintenance finds RVT-105, and maint locks and ends
     * R1004 over its box; the flow ends on the login screen, the trip end kept.
     */
    private fun lockAndEndTheTripWithNobodyLoggedIn(): StandInCloudBoxx {
        driver.launch()
        (driver.reachAny(DataCollectionActivity::class.java, LoginActivity::class.java) as? DataCollectionActivity)?.let { click(it, R.id.permit_button) }
        val login = driver.reach(LoginActivity::class.java)
        click(login, R.id.widget_loginView_btnChangeProgram)
        driver.chooseFirst()
        openMaintenance(login)
        val home = skipOnboarding()
        val box = carOnTheAir("R1004").apply { doorsLocked = false; immobilized = false }
        search(home, "RVT-105")
        assertTrue(shows(), shows().contains("RVT-105 | Airport garage"))
        click(home, R.id.tv_reservation_button)
        click(driver.reach(MaintenancePostTripRemindersActivity::class.java), R.id.btnLockAndEndTrip)
        click(driver.reach(MaintenanceTripDelayConfirmationActivity::class.java, Duration.ofSeconds(30)), R.id.btnCancel)
        return box
    }

    /** About this app in the login screen's drawer, then its Maintenance. */
    private fun openMaintenance(login: LoginActivity) {
        click(login, R.id.btn_nav_about_app)
        click(login, R.id.tvMaintenance)
    }

    private fun skipOnboarding(): MaintenanceLicensePlateSearchActivity {
        click(driver.reach(OnboardingPromptJustificationActivity::class.java), R.id.ibCancel)
        return driver.reach(MaintenanceLicensePlateSearchActivity::class.java)
    }

    private fun search(home: Activity, plate: String) {
        home.findViewById<EditText>(R.id.maintenanceHomeSearchInputEdit).setText(plate)
        click(home, R.id.searchPlate)
        driver.settle(Duration.ofSeconds(2))
    }

    private fun shows() = driver.describe(driver.current!!)

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        driver.settle(Duration.ofSeconds(1))
    }
}
