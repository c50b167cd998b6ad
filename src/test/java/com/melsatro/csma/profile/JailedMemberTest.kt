package com.melsatro.csma.profile

import android.view.View
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
import com.melsatro.csma.profile.jailed_user.JailedUserFragment
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A member jailed for an expired licence sees whom to call or write to, and logs out. */
@RunWith(RobolectricTestRunner::class)
class JailedMemberTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    companion object {
        @JvmStatic
        @BeforeClass
        fun onAndroid() = LicenceRenewalTest.onAndroid()
    }

    @Test
    fun jailScreenGivesTheProgramsNumberAndEmailAndLogsOut() {
        PasswordChangeTest.logIn(driver, "dana", "Paper-Kite-3")
        val jail = driver.reach(JailedUserActivity::class.java)
        assertTrue(driver.settle { jail.findViewById<View>(R.id.btn_validate_now)?.isShown == true })
        assertEquals(jail.getString(R.string.t_plain_questions_question_call_r1_or_email_r2, "555-0100", "join@carshare.example.com"),
            jail.findViewById<TextView>(R.id.tv_question_contact_number).text.toString())

        val token = (jail.supportFragmentManager.findFragmentById(R.id.container) as JailedUserFragment).accountDataStore.authToken
        assertTrue(server.backend.isLive(token))
        shadowOf(jail).clickMenuItem(R.id.action_logout)
        driver.reach(LoginActivity::class.java)
        assertTrue(driver.settle { !server.backend.isLive(token) })
    }
}
