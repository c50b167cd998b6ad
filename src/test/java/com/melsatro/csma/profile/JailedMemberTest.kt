package com.melsatro.csma.profile

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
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
import org.robolectric.RuntimeEnvironment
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

        /** Taps the link on [word] in [view]: the action and address of the screen it starts. */
        fun tapLink(view: TextView, word: String): String {
            val text = view.text as Spanned
            // The span is looked up over the word's own range. single() fails the test when the
            // word carries no link, or when more than one link overlaps it.
            text.getSpans(text.indexOf(word), text.indexOf(word) + word.length, ClickableSpan::class.java).single().onClick(view)
            // nextStartedActivity takes the oldest started intent off Robolectric's queue, so a
            // second tap reads its own intent and not the first one's.
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { "${it.action} ${it.dataString}" }
        }
    }

    @Test
    fun jailScreenGivesTheProgramsNumberAndEmailAndLogsOut() {
        PasswordChangeTest.logIn(driver, "dana", "Paper-Kite-3")
        val jail = driver.reach(JailedUserActivity::class.java)
        // The footer is read only once the validate button shows, which marks the jail screen's
        // data as loaded.
        assertTrue(driver.settle { jail.findViewById<View>(R.id.btn_validate_now)?.isShown == true })
        assertEquals(jail.getString(R.string.t_plain_questions_question_call_r1_or_email_r2, "555-0100", "join@carshare.example.com"),
            jail.findViewById<TextView>(R.id.tv_question_contact_number).text.toString())
        // The number dials it and the address opens a mail to it.
        val footer = jail.findViewById<TextView>(R.id.tv_question_contact_number)
        assertEquals("${Intent.ACTION_DIAL} tel:555-0100", tapLink(footer, "555-0100"))
        assertEquals("${Intent.ACTION_SENDTO} mailto:join@carshare.example.com", tapLink(footer, "join@carshare.example.com"))

        // The token is read before the log out, so the check after it asks the backend about the
        // same value.
        val token = (jail.supportFragmentManager.findFragmentById(R.id.container) as JailedUserFragment).accountDataStore.authToken
        assertTrue(server.backend.isLive(token))
        shadowOf(jail).clickMenuItem(R.id.action_logout)
        driver.reach(LoginActivity::class.java)
        // The session may still be live when the login screen is already up, so the check is
        // polled through settle rather than asserted once.
        assertTrue(driver.settle { !server.backend.isLive(token) })
    }
}
