package com.melsatro.csma.reservation

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.reservation.location_search.LocationSearchActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class BookCarTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver { println(it) }

    private fun home(): MainActivity = driver.logIn("alice", "Maple-Leaf-42")

    private fun rows(activity: android.app.Activity, list: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
        return rv
    }

    @Test
    fun booksACar() {
        val main = home()
        driver.settle { main.findViewById<View>(R.id.search_location) != null }
        println(driver.describe(main))
        main.findViewById<View>(R.id.search_location).performClick()
        val search = driver.reach(LocationSearchActivity::class.java)
        println(driver.describe(search))
        val item = search.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        item.actionView!!.findViewById<EditText>(R.id.etSearch).setText("Harbor Square")
        val list = rows(search, R.id.rv_defaultlocation_list)
        driver.settle { rows(search, R.id.rv_defaultlocation_list).adapter!!.itemCount > 0 }
        println(driver.describe(search))
        list.getChildAt(0).performClick()
        driver.reach(MainActivity::class.java)
        driver.settle()
        println(driver.describe(main))
        main.findViewById<View>(R.id.search_button).performClick()
        val flow = driver.reach(com.melsatro.csma.reservation.vehicle_list.ReservationFlowActivity::class.java)
        // The list shows the stacks near the chosen place with their trip estimates.
        org.junit.Assert.assertTrue(driver.settle { driver.describe(flow).contains("Harbor Square surface lot | $48.00") })
        println(driver.describe(flow))
    }
}
