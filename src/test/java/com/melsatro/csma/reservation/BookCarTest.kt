package com.melsatro.csma.reservation

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePicker
import com.melsatro.csma.reservation.estimate.EstimateSummaryActivity
import com.melsatro.csma.reservation.location_search.LocationSearchActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.review.RentalDetailsDialog
import com.melsatro.csma.reservation.review.ReservationReviewActivity
import com.melsatro.csma.reservation.vehicle_list.ReservationFlowActivity
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleSearchFilterActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BookCarTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver { println(it) }
    private val machineZone = TimeZone.getDefault()

    @After
    fun keepTheMachinesZone() = TimeZone.setDefault(machineZone)

    private fun rows(activity: android.app.Activity, list: Int) = rows(activity.findViewById<RecyclerView>(list))

    private fun rows(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        return rv
    }

    /** Logs alice in and searches from the home card; the list shows the stacks with their prices. */
    private fun searchFromHome(): ReservationFlowActivity {
        driver.logIn("alice", "Maple-Leaf-42").findViewById<View>(R.id.search_button).performClick()
        val flow = driver.reach(ReservationFlowActivity::class.java)
        assertTrue(driver.settle { texts(rows(flow, R.id.rvVehicleList)).contains("Depot Road yard") })
        return flow
    }

    /** Taps the list's row that shows [text]. */
    private fun openRow(flow: ReservationFlowActivity, text: String) {
        val list = rows(flow, R.id.rvVehicleList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).contains(text) }.performClick()
    }

    private fun recycler(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun texts(view: View): String =
        if (view is TextView) view.text.toString()
        else if (view is ViewGroup) (0 until view.childCount).joinToString(" | ") { texts(view.getChildAt(it)) } else ""

    private fun dateTimeDialog(activity: FragmentActivity, card: Int): View {
        driver.settle { activity.findViewById<View>(card).isEnabled }
        activity.findViewById<View>(card).performClick()
        driver.settle()
        return (activity.supportFragmentManager.findFragmentByTag("DATE_TIME_DIALOG") as DialogFragment).requireView()
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.snackbar_message).text.toString()

    /** The member lets the app know where the phone is, and its GPS reports it at [lat], [lng]. */
    private fun phoneIsAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    @Test
    fun searchesAPlace() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        main.findViewById<View>(R.id.search_location).performClick()
        val search = driver.reach(LocationSearchActivity::class.java)
        val item = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        item.actionView!!.findViewById<EditText>(R.id.etSearch).setText("Harbor Square")
        driver.settle { rows(search, R.id.rv_defaultlocation_list).adapter!!.itemCount > 0 }
        rows(search, R.id.rv_defaultlocation_list).getChildAt(0).performClick()
        driver.reach(MainActivity::class.java)
        driver.settle()
        main.findViewById<View>(R.id.search_button).performClick()
        val flow = driver.reach(ReservationFlowActivity::class.java)
        // The list shows the stacks near the chosen place with their trip estimates.
        assertTrue(driver.settle { driver.describe(flow).contains("Harbor Square | ") && driver.describe(flow).contains("Harbor Square surface lot | $48.00") })
    }

    @Test
    fun picksTimesForTheSearch() {
        val flow = searchFromHome()
        assertTrue(driver.describe(flow).contains("Harbor Square surface lot | $48.00"))
        // The list's date card opens the date and time dialog; its end time opens the time picker.
        val dialog = dateTimeDialog(flow, R.id.card_view)
        dialog.findViewById<View>(R.id.tvEndTime).performClick()
        val picker = latestAlert()
        val minutes = picker.findViewById<CustomTimePicker>(R.id.time_picker)!!.minutePicker!!
        val from = minutes.value
        val to = if (from < minutes.maxValue) from + 1 else from - 1
        driver.scroll(minutes, to)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(picker.isShowing)
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        // The server prices the new range: a quarter hour more or less of the SUV at $12 an hour.
        val price = "$%.2f".format(12 * (4 + (to - from) / 4.0))
        assertTrue(driver.settle { driver.describe(flow).contains("Harbor Square surface lot | $price") })
        println(driver.describe(flow))
    }

    @Test
    fun filtersTheSearch() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        main.findViewById<View>(R.id.filter_list).performClick()
        val filters = driver.reach(VehicleSearchFilterActivity::class.java)
        driver.settle { driver.describe(filters).contains("Cargo van") }
        println(driver.describe(filters))
        val page = rows(filters, R.id.list_filter_category)
        (0 until page.childCount).map { page.getChildAt(it) }.first { texts(it).contains("Cargo van") }.performClick()
        assertTrue(filters.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_apply, 0))
        // The search starts with the filter: only the van is listed.
        val flow = driver.reach(ReservationFlowActivity::class.java)
        assertTrue(driver.settle { driver.describe(flow).contains("Depot Road yard | $60.00") })
        assertFalse(driver.describe(flow).contains("Harbor Square surface lot"))
    }

    @Test
    fun showsAStacksTimeSlots() {
        val flow = searchFromHome()
        // The van is taken for the first hours of the seed: its time slots open first.
        openRow(flow, "Depot Road yard")
        val slots = driver.reach(VehicleStackAvailabilityDetailsActivity::class.java)
        assertTrue(driver.settle { driver.describe(slots).contains("Unavailable") })
        val reserve = slots.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_apply)
        assertFalse(reserve.isEnabled)
        // Tomorrow the van is free: the start date moves and the range is searched again.
        val dialog = dateTimeDialog(slots, R.id.date_time_card)
        dialog.findViewById<View>(R.id.tvStartDate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        picker.datePicker.updateDate(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        assertTrue(driver.settle { reserve.isEnabled })
        println(driver.describe(slots))
        assertTrue(slots.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_apply, 0))
        val review = driver.reach(ReservationReviewActivity::class.java)
        assertTrue(driver.settle { driver.describe(review).contains("$60.00") })
    }

    @Test
    fun reservesACar() {
        val flow = searchFromHome()
        // The library's car is free for the searched times: its row goes straight to review.
        openRow(flow, "Library lot, charging row")
        val review = driver.reach(ReservationReviewActivity::class.java)
        assertTrue(driver.settle { driver.describe(review).contains("$44.00") })
        println(driver.describe(review))
        // The contract terms, from the link under the button.
        val terms = review.findViewById<TextView>(R.id.linkedTextView)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(terms) }
        val contract = driver.reach(ContractTermsActivity::class.java)
        assertTrue(shadowOf(contract.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("member agreement"))
        contract.onBackPressed()
        driver.reach(ReservationReviewActivity::class.java)
        // The estimate's breakdown.
        review.findViewById<View>(R.id.vgEstimateContainer).performClick()
        val estimate = driver.reach(EstimateSummaryActivity::class.java)
        println(driver.describe(estimate))
        estimate.onBackPressed()
        driver.reach(ReservationReviewActivity::class.java)
        // The rental details: the stack's messages.
        review.findViewById<View>(R.id.review_rental_details).performClick()
        assertTrue(driver.settle { (ShadowDialog.getLatestDialog() as? RentalDetailsDialog)?.isShowing == true })
        val details = ShadowDialog.getLatestDialog()
        assertTrue(texts(details.window!!.decorView).contains("Behind the library."))
        details.findViewById<Toolbar>(R.id.dialogToolbar).menu.performIdentifierAction(R.id.action_close, 0)
        assertFalse(details.isShowing)
        val times = review.findViewById<TextView>(R.id.review_times).text.toString()
        review.findViewById<View>(R.id.review_confirm_reservation).performClick()
        // The review closes on the booking; back from the list, the home screen lists it.
        driver.reach(ReservationFlowActivity::class.java).onBackPressed()
        driver.reach(MainActivity::class.java)
        val made = server.backend.reservations().map { it.asJsonObject }.last()
        assertEquals("alice", made["member"].asString)
        assertEquals("S103", made["vehicle_stack"].asJsonObject["id"].asString)
        // The home list (MyReservationsFragment's cards) holds the new reservation's car.
        val home = (driver.current as MainActivity).supportFragmentManager.fragments.first { it is MyReservationsFragment }
        assertTrue(driver.settle { texts(rows(recycler(home.requireView())!!)).contains("trip | $times |  | 2023 Electric compact | RVT-103") })
    }

    @Test
    fun searchesTheMapsArea() {
        val flow = searchFromHome()
        var map: GoogleMap? = null
        flow.supportFragmentManager.fragments.firstNotNullOf { it as? SupportMapFragment }.getMapAsync { map = it }
        assertTrue(driver.settle { map != null })
        // The member moves the map to Depot Road and searches this area: the list starts from the yard.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(44.035, -88.56)))
        flow.findViewById<View>(R.id.query_btn).performClick()
        assertTrue(driver.settle { texts(rows(flow, R.id.rvVehicleList).getChildAt(0)).contains("Depot Road yard |  | $60.00") })
        // My location: the phone is at the library; the camera goes there and the list starts from it.
        phoneIsAt(44.012, -88.531)
        flow.findViewById<View>(R.id.location_btn).performClick()
        assertTrue(driver.settle { map!!.cameraPosition.target.let { Math.abs(it.latitude - 44.012) < 1e-4 && Math.abs(it.longitude + 88.531) < 1e-4 } })
        assertTrue(driver.settle { texts(rows(flow, R.id.rvVehicleList).getChildAt(0)).contains("Library lot, charging row | 0.0 miles away | $44.00") })
        assertTrue(driver.describe(flow).contains("shows: Current location | "))
    }

    @Test
    fun searchesFromTheActionBar() {
        val flow = searchFromHome()
        val toolbar = flow.findViewById<Toolbar>(R.id.toolbar)
        // The search icon opens the place search over the list; the member picks Harbor Square.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_search, 0))
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.llSearchContainer).visibility)
        toolbar.menu.findItem(R.id.action_search).actionView!!.findViewById<EditText>(R.id.etSearch).setText("Harbor Square")
        driver.settle { rows(flow, R.id.rv_defaultlocation_list).adapter!!.itemCount > 0 }
        rows(flow, R.id.rv_defaultlocation_list).getChildAt(0).performClick()
        // The search closes and the list starts from the square's lot.
        assertTrue(driver.settle { texts(rows(flow, R.id.rvVehicleList).getChildAt(0)).contains("Harbor Square surface lot |  | $48.00") })
        assertFalse(toolbar.menu.findItem(R.id.action_search).isActionViewExpanded)
        println(driver.describe(flow))
    }

    @Test
    fun refusesAStartInThePast() {
        // Alice, her markets and her phone keep a zone where the hour now is noon: midnight today
        // has passed, and today still has times ahead, at whatever hour the test runs.
        val noonZone = TimeZone.getTimeZone(ZoneOffset.ofHours((24 - LocalTime.now(ZoneOffset.UTC).hour) % 24 - 12))
        server.backend.moveMember("alice", noonZone.id)
        TimeZone.setDefault(noonZone)
        val main = driver.logIn("alice", "Maple-Leaf-42")
        main.findViewById<View>(R.id.start_time).performClick()
        val picker = latestAlert()
        val time = picker.findViewById<CustomTimePicker>(R.id.time_picker)!!
        driver.scroll(time.amPmPicker!!, 0)
        driver.scroll(time.hourPicker!!, 11)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Midnight today has passed: the picker stays open and says so.
        assertTrue(picker.isShowing)
        assertTrue(picker.findViewById<TextView>(R.id.validation_text)!!.text.startsWith("Earliest available: "))
        assertEquals(main.getString(R.string.t_plain_sorry_this_time_is_unavailable), toast())
        println(driver.describe(main))
    }

    @Test
    fun myLocationFarFromAnyCarStopsTheLocationSpinner() {
        val flow = searchFromHome()
        // The phone is at Lakeport, far from every car: the search from there finds none.
        phoneIsAt(45.10, -79.30)
        flow.findViewById<View>(R.id.location_btn).performClick()
        // Once the search has answered, the spinner gives way to the my-location button again.
        assertTrue(driver.settle { flow.findViewById<View>(R.id.mylocation_inprogress_btn).visibility == View.GONE })
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.location_btn).visibility)
    }
}
