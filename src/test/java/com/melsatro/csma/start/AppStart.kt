package com.melsatro.csma.start

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.stubs.backend.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

/**
 * The start: the stand-in backend on the port the app's base URL names, then the app from its
 * launcher under Robolectric, printing each screen it reaches. The consent screen is accepted; with
 * -Dmember= and -Dpassword= the member logs in on the login screen and the main screen follows.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val backend = StandInBackend.start(18080, Paths.get("stubs/backend/seed.json"))
        try {
            val driver = AppDriver { println(it) }
            driver.launch()
            driver.reach(DataCollectionActivity::class.java).findViewById<android.view.View>(R.id.permit_button).performClick()
            val login = driver.reach(LoginActivity::class.java)
            val member = System.getProperty("member") ?: return
            // The program first: the login screen's program button lists the server's countries.
            login.findViewById<android.view.View>(R.id.widget_loginView_btnChangeProgram).performClick()
            driver.settle { dialogList() != null }
            chooseFirst()
            driver.settle()
            println(driver.describe(login))
            login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText(member)
            login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText(System.getProperty("password", ""))
            login.findViewById<android.view.View>(R.id.btnLogin).performClick()
            driver.settle()
            // When the server gives the program no locales, the app asks for one.
            chooseFirst()
            driver.reach(MainActivity::class.java)
            driver.settle()
            println(driver.describe(driver.current!!))
        } finally {
            backend.stop()
        }
    }

    private fun dialogList() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView

    private fun chooseFirst() {
        dialogList()?.let { list ->
            println("asks: " + (0 until list.adapter.count).joinToString(" | ") { list.adapter.getItem(it).toString() } + " -> " + list.adapter.getItem(0))
            list.performItemClick(list, 0, 0)
        }
    }
}
