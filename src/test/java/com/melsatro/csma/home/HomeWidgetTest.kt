/*
 * Places the app's home-screen widget the way a launcher does and checks what it shows against the
 * backend. placeWidget finds the provider declared in the manifest, reads its initial layout from
 * the provider XML and creates a widget instance. shown reads a text from the widget's current
 * views. cancelElsewhere changes a reservation with plain HTTP calls straight to the backend,
 * bypassing the app. The tests cover the widget's refresh, its cancel button that opens the app
 * through the splash screen, and the login layout it switches to after logout.
 */
package com.melsatro.csma.home

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The home-screen widget, placed as a launcher places it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetTest {

    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private val app get() = CarShareApplication.carShareApplication
    /**
     * A getter, so the Robolectric shadow of the widget manager is fetched for the current
     * application on every use.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** Places the widget that the manifest declares, with the initial layout of its provider XML. */
    @Suppress("UNCHECKED_CAST")
    private fun placeWidget(): Int {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        // single() requires the app to declare exactly one receiver for widget updates, and
        // GET_META_DATA is needed to read its provider resource.
        val receiver = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).single().activityInfo
        val xml = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // Skips the document start and any text until the root element.
        while (xml.next() != XmlPullParser.START_TAG) continue
        assertEquals("appwidget-provider", xml.name)
        // Reads android:initialLayout, with 0 if the attribute is missing.
        val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        // createWidget instantiates the provider class and returns the new widget's id, which the
        // other helpers use for lookups.
        return widgets.createWidget(Class.forName(receiver.name) as Class<AppWidgetProvider>, layout)
    }

    /**
     * Null when the widget's current layout has no such view, as happens once it swaps layouts.
     */
    private fun shown(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view)?.text?.toString()

    /** The member cancels [reservation] elsewhere (on the web), straight at the server. */
    private fun cancelElsewhere(member: String, password: String, reservation: String) {
        // One raw call. The token goes in the Ehi-Auth-Token header, and a body is sent as JSON.
        // The response text is returned, and HttpURLConnection throws on reading an error status.
        fun call(method: String, path: String, token: String?, body: String?): String {
            val c = URL(server.backend.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            token?.let { c.setRequestProperty("Ehi-Auth-Token", it) }
            body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        // Logs in over HTTP to get an authorization token for the delete.
        val login = call("POST", "api/autovera/login", null, """{"username":"$member","password":"$password","rememberMe":false}""")
        val token = JsonParser.parseString(login).asJsonObject.get("authorization_token").asString
        // Deleting R1001 on the server alone leaves the app's cached view stale until it asks
        // again.
        call("DELETE", "api/autovera/reservations/$reservation", token, null)
    }

    @Test
    fun theWidgetShowsTheNextReservationAndItsRefreshAsksTheServerAnew() {
        driver.logIn("alice", "Maple-Leaf-42")
        val id = placeWidget()
        assertTrue(driver.settle { shown(id, R.id.res_make_model) != null })
        assertEquals("Compact hatchback", shown(id, R.id.res_make_model))
        assertEquals("Mill Street garage, level 1", shown(id, R.id.res_location))
        assertTrue(shown(id, R.id.res_date_time)!!.isNotBlank())

        cancelElsewhere("alice", "Maple-Leaf-42", "R1001")
        // After the refresh, the widget shows the next reservation's location, which it can only
        // know by asking the server again.
        widgets.getViewFor(id).findViewById<View>(R.id.widget_refresh).performClick()
        assertTrue(driver.settle { shown(id, R.id.res_location) == "Library lot, charging row" })
    }

    @Test
    fun theWidgetsCancelOpensTheAppAtTheCancelQuestion() {
        val first = driver.logIn("alice", "Maple-Leaf-42")
        val id = placeWidget()
        driver.settle { shown(id, R.id.res_cancel) != null }
        widgets.getViewFor(id).findViewById<View>(R.id.res_cancel).performClick()
        // peek leaves the intent queued, so the driver's steps still go on to start the splash
        // screen.
        val opened = shadowOf(app).peekNextStartedActivity()
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("DID_OPEN_FROM_WIDGET", false))

        // Steps the driver for up to 10 seconds until a new main screen instance, opened from the
        // widget, is current.
        assertTrue(driver.settle(Duration.ofSeconds(10)) { driver.step(); driver.current is MainActivity && driver.current !== first })
        assertTrue(driver.settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(driver.settle { server.backend.reservation("R1001").get("status").asString == "cancelled" })
    }

    @Test
    fun afterLogOutTheWidgetAsksToLogInAndOpensTheApp() {
        val main = driver.logIn("alice", "Maple-Leaf-42")
        val id = placeWidget()
        main.findViewById<View>(R.id.btn_nav_logout).performClick()
        val login = driver.reach(LoginActivity::class.java)
        // After logout, the widget switches to a layout with a login button.
        assertTrue(driver.settle { widgets.getViewFor(id).findViewById<View>(R.id.btnLogin) != null })

        widgets.getViewFor(id).findViewById<View>(R.id.btnLogin).performClick()
        // The login button must open a new LoginActivity, not just leave the current one in place.
        assertTrue(driver.settle(Duration.ofSeconds(10)) { driver.step(); driver.current is LoginActivity && driver.current !== login })
    }
}
