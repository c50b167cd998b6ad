/*
 * Checks the home screen's reservation cards and the reservation details screen against the
 * server's seeded reservations. Each test logs a member in, taps a card's buttons or the details
 * screen's buttons, and drives the date and time pickers where needed. It then reads the
 * reservation back from the server by id and checks the stored status or timestamps. Timestamps
 * are seconds, so time changes are checked as multiples of 60; the 3000dp-tall screen
 * configuration gives the home list room to lay out its cards.
 */
package com.melsatro.csma.reservation

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.R
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.review.ReservationReviewActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/**
 * The home list of reservations and what its cards and the details screen change, run from the
 * launcher against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MyReservationsTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    /** The member logs in from the launcher; the current card's view on the home screen. */
    private fun home(member: String, password: String): View {
        val main = driver.logIn(member, password)
        driver.settle { main.findViewById<View>(R.id.current_view) != null }
        // The card's root is the parent of current_view, so the card buttons below are found from
        // it and not from the whole screen.
        return main.findViewById<View>(R.id.current_view).parent as View
    }

    /**
     * Describes whatever screen is in front now; it throws if nothing has been launched.
     */
    private fun shows() = driver.describe(driver.current!!)

    /**
     * Throws ClassCastException when the latest dialog is a DatePickerDialog or another kind.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun reservation(id: String) = server.backend.reservation(id)

    /** Turns wheel [picker] of the time picker in front to [to]. */
    private fun scroll(picker: Int, to: Int) = driver.scroll(dialog().findViewById<NumberPicker>(picker)!!, to)

    @Test
    fun theHomeListShowsACardForEachReservation() {
        home("alice", "Maple-Leaf-42")

        val shows = shows()
        assertTrue(shows, shows.contains("Upcoming trip | ") && shows.contains("RVT-101") && shows.contains("RVT-103"))
        assertTrue(shows, shows.contains("Unlock vehicle") && shows.contains("Modify") && shows.contains("Cancel"))
    }

    @Test
    fun theCardsCancelAsksFirstAndYesDeletesTheReservation() {
        val card = home("alice", "Maple-Leaf-42")

        // The third card button is cancel. Its confirmation puts YES on the negative button, so
        // the label is checked before it is tapped.
        card.findViewById<View>(R.id.tv_res_button_third).performClick()
        driver.settle()
        val yes = dialog().getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("YES", yes.text.toString())
        yes.performClick()
        // The cancel reaches the server asynchronously, so the test waits for the stored status
        // before asserting it.
        driver.settle { reservation("R1001").get("status").asString == "cancelled" }

        assertEquals("cancelled", reservation("R1001").get("status").asString)
        assertTrue(driver.settle { !shows().contains("RVT-101") })
    }

    @Test
    fun theCardHeaderOpensTheDetailsWhoseCancelDeletesTheReservation() {
        val card = home("alice", "Maple-Leaf-42")

        card.findViewById<View>(R.id.llHeaderSection).performClick()
        val details = driver.reach(ReservationDetailsActivity::class.java)
        driver.settle()
        assertTrue(shows(), shows().contains("Reservation details | R1001 | 2022 Compact hatchback | RVT-101"))
        // Its map centres on the car's place.
        fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var target: LatLng? = null
        // The camera target is read inside the map callback, which runs only when the looper is
        // settled.
        all(details.supportFragmentManager).filterIsInstance<SupportMapFragment>().single().getMapAsync { target = it.cameraPosition.target }
        assertTrue(driver.settle { target != null })
        // 1e-3 degrees is roughly 110 metres of latitude.
        assertEquals(44.021, target!!.latitude, 1e-3)
        assertEquals(-88.538, target!!.longitude, 1e-3)
        // Add to calendar hands the calendar an event that names the car and its place.
        details.findViewById<View>(R.id.btnAddToCalendar).performClick()
        // The calendar intent is not started for real; the driver's shadow application records it,
        // and the event text is read from its DESCRIPTION extra.
        val event = shadowOf(details.application).nextStartedActivity.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        assertTrue(event, event.contains("\n\nVehicle: Compact hatchback, Mill Street garage, level 1\n\n"))
        details.findViewById<View>(R.id.btnCancel).performClick()
        driver.settle()
        // Here the positive button confirms, unlike the card's cancel dialog, whose YES is the
        // negative one.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(driver.settle { reservation("R1001").get("status").asString == "cancelled" })
    }

    @Test
    fun modifyWarnsOfTheCostThenPutsTheTimesChosenOnTheStacksSlots() {
        val card = home("alice", "Maple-Leaf-42")
        // Both timestamps are kept so the test can show afterwards that the start stayed and only
        // the end moved.
        val start = reservation("R1001").get("start_timestamp").asLong
        val end = reservation("R1001").get("end_timestamp").asLong

        card.findViewById<View>(R.id.tv_res_button_second).performClick()
        driver.settle()
        // Modify first warns about the cost; its negative button is the one that goes on to the
        // stack's time slots.
        assertEquals("New times may change the cost of this reservation.", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val slots = driver.reach(VehicleStackAvailabilityDetailsActivity::class.java)
        driver.settle()
        slots.findViewById<View>(R.id.date_time_card).performClick()
        driver.settle()
        val times = slots.supportFragmentManager.findFragmentByTag("DATE_TIME_DIALOG") as DialogFragment
        times.requireView().findViewById<View>(R.id.tvEndTime).performClick()
        driver.settle()
        // The asserts below expect this minute choice to move the end by 30 minutes, that is end +
        // 1800 seconds.
        scroll(R.id.minutePicker, 2)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        times.requireView().findViewById<View>(R.id.btnSearch).performClick()
        driver.settle()
        // clickMenuItem fires the apply item on the activity as a tap on the toolbar would.
        shadowOf(slots).clickMenuItem(R.id.action_apply)
        val review = driver.reach(ReservationReviewActivity::class.java)
        driver.settle()
        review.findViewById<View>(R.id.review_confirm_reservation).performClick()

        // Waiting for any change of end first keeps the exact check below from racing the update.
        assertTrue(driver.settle { reservation("R1001").get("end_timestamp").asLong != end })
        assertEquals(start, reservation("R1001").get("start_timestamp").asLong)
        assertEquals(end + 30 * 60, reservation("R1001").get("end_timestamp").asLong)
    }

    @Test
    fun extendPutsTheChosenSlotAsTheNewEnd() {
        val card = home("bob", "Harbor-Lights-7")
        val end = reservation("R1003").get("end_timestamp").asLong

        card.findViewById<View>(R.id.tv_res_button_second).performClick()
        driver.settle()
        val options = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.extend_options)
        // The first extend option is expected to add one quarter hour: end + 15 × 60 = end + 900
        // seconds.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.extend_time).performClick()
        driver.settle()
        card.findViewById<View>(R.id.extend_update).performClick()

        assertTrue(driver.settle { reservation("R1003").get("end_timestamp").asLong > end })
        assertEquals(end + 15 * 60, reservation("R1003").get("end_timestamp").asLong)
    }

    @Test
    fun returnEarlyPutsThePickedEarlierEnd() {
        val card = home("gwen", "Night-Owl-6")
        assertTrue(shows(), shows().contains("Current trip") && shows().contains("Remaining | "))
        val end = reservation("R1105").get("end_timestamp").asLong

        card.findViewById<View>(R.id.tv_res_button_second).performClick()
        driver.settle()
        // An hour before the end, on its own day: at any time of day that is ahead of the earliest
        // return, which in a quarter's first minute has already passed.
        val at = Calendar.getInstance(TimeZone.getTimeZone(reservation("R1105").get("timezone").asString))
        // end is in seconds; one hour before it is end − 3600, multiplied by 1000 for Calendar's
        // milliseconds, read in the reservation's own zone.
        at.timeInMillis = (end - 3600) * 1000
        card.findViewById<View>(R.id.tvNewTimeForReturnLabel).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(at[Calendar.YEAR], at[Calendar.MONTH], at[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        driver.settle()
        card.findViewById<View>(R.id.tvNewTimeForReturn).performClick()
        driver.settle()
        // Calendar.AM_PM is 0 for AM and 1 for PM, which is used directly as the wheel index.
        scroll(R.id.amPmPicker, at[Calendar.AM_PM])
        // Calendar.HOUR runs 0 to 11, with 0 standing for twelve. Adding 11 modulo 12 makes a
        // wheel index where 1 o'clock is 0 and 12 is 11; for example 2 PM gives (2 + 11) % 12 = 1.
        scroll(R.id.hourPicker, (at[Calendar.HOUR] + 11) % 12)
        scroll(R.id.minutePicker, 0)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The label's text as set by the picker is kept to find the same time on the card after
        // the update.
        val picked = card.findViewById<TextView>(R.id.tvNewTimeForReturn).text.toString()
        card.findViewById<View>(R.id.update_button).performClick()
        driver.settle()
        // The confirmation's negative button is the one that sends the new end.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        assertTrue(driver.settle { reservation("R1105").get("end_timestamp").asLong < end })
        // The card must show the picked time just before Remaining once the update lands.
        assertTrue(shows(), driver.settle { shows().contains(", $picked | Remaining") })
    }

    @Test
    fun extendWhenTheCarIsTakenAfterTheEndShowsNoMoreTimeAndSendsNothing() {
        val card = home("gwen", "Night-Owl-6")
        val end = reservation("R1105").get("end_timestamp").asLong

        card.findViewById<View>(R.id.tv_res_button_first).performClick()
        driver.settle()

        // When the car is taken right after the end, the card shows the no-extension view, and the
        // stored end stays as it was.
        assertTrue(card.findViewById<View>(R.id.noExtensionView).isShown)
        assertEquals(end, reservation("R1105").get("end_timestamp").asLong)
    }

    @Test
    fun extendToASlotWhoseEstimateFailsLeavesUpdateOff() {
        val card = home("bob", "Harbor-Lights-7")

        card.findViewById<View>(R.id.tv_res_button_second).performClick()
        driver.settle()
        val options = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.extend_options)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.extend_time).performClick()
        driver.settle()
        assertTrue(card.findViewById<View>(R.id.extend_update).isEnabled)
        // The server is out as he picks the next slot, so its estimate fails.
        server.backend.down(true)
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.extend_time).performClick()
        driver.settle()
        // The server is back before the assert, but the estimate for the second slot already
        // failed during the settle above.
        server.backend.down(false)

        assertEquals(false, card.findViewById<View>(R.id.extend_update).isEnabled)
    }
}
