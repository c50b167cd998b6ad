package com.melsatro.csma.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.vehicle_list.ReservationFlowActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Links that open the app (the splash routes them), followed by a logged-in member. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private val app get() = CarShareApplication.carShareApplication

    /** Opens [link] as a browser would, for a member logged in before, and follows the app to [T]. */
    private fun <T : Activity> follow(link: String, type: Class<T>): T {
        val first = driver.logIn("alice", "Maple-Leaf-42")
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Waits up to 15 seconds and steps the driver on each poll. The screen must be a new
        // instance, because the logged-in main screen alone would already match MainActivity.
        assertTrue(driver.settle(Duration.ofSeconds(15)) { driver.step(); type.isInstance(driver.current) && driver.current !== first })
        return type.cast(driver.current)
    }

    private val ReservationFlowActivity.searchedWith: VehicleStackSearchParams
        get() = intent.getParcelableExtra<VehicleStackSearchParams>("search_params")!!

    @Test
    fun theCreateLinkSearchesCarsForTheTimeItGives() {
        val flow = follow("csma://create?res_start=default&res_duration=120&action=create_res", ReservationFlowActivity::class.java)
        // res_duration=120 is read as minutes: 120 × 60,000 = 7,200,000 ms between the searched
        // end and start.
        assertEquals(120L * 60_000, flow.searchedWith.endTime!!.timeInMillis - flow.searchedWith.startTime!!.timeInMillis)
    }

    @Test
    fun theReservationLinkOpensThatReservationOverTheMainScreen() {
        val details = follow("csma://reservation?ID=R1002", ReservationDetailsActivity::class.java)
        assertTrue(driver.settle { driver.describe(details).contains("R1002") })
        details.finish()
        // Once the details screen finishes, a step brings back the main screen it was opened over.
        driver.step()
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun aLinkWithResFiltersSearchesWithThoseFilters() {
        val main = follow("csma://search?res_filters=suv", MainActivity::class.java)
        assertTrue(driver.settle { main.findViewById<View>(R.id.search_button) != null })
        main.findViewById<View>(R.id.search_button).performClick()
        val flow = driver.reach(ReservationFlowActivity::class.java)
        // The "suv" value of res_filters reaches the search as the only vehicle-type filter.
        assertEquals(listOf("suv"), flow.searchedWith.vehicleTypeFilters.map { it.dataValue })
    }
}
