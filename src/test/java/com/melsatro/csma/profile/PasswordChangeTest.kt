package com.melsatro.csma.profile

import android.app.Activity
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.melsatro.csma.R
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member whose account asks for a new password logs in and is sent to the password screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    @Test
    fun passwordJailedMemberSetsANewPasswordThatMeetsTheRules() {
        logIn(driver, "erin", "Garden-Gate-5")
        val screen = driver.reach(PasswordChangeActivity::class.java)
        val old = screen.field(R.id.oldPassword)
        val new = screen.field(R.id.newPassword)
        val save = screen.findViewById<View>(R.id.save_password)
        // The four rule marks in order are length, mixed case, digit and special character. As the
        // checks below show, 1 is a met rule and 2 an unmet one.
        fun states() = listOf(R.id.bcvCharCount, R.id.bcvMixCase, R.id.bcvNumber, R.id.bcvSpecialChar)
            .map { screen.findViewById<BulletCheckboxView>(it).getState() }

        new.requestFocus()
        // short1 meets only the digit rule, which gives 2, 2, 1, 2.
        new.setText("short1")
        assertEquals(listOf(2, 2, 1, 2), states())
        // Moving focus away from the new password brings up its rule error.
        old.requestFocus()
        assertEquals(screen.getString(R.string.t_plain_password_does_not_meet_requirements), screen.layout(R.id.newPassword).error)

        // The old password is wrong: the server says so and the screen marks the field.
        old.setText("Wrong-Guess-1")
        new.setText("Sun#Rise2026")
        // Sun#Rise2026 meets all four rules, which gives 1, 1, 1, 1.
        assertEquals(listOf(1, 1, 1, 1), states())
        screen.field(R.id.confirmPassword).setText("Sun#Rise2026")
        assertTrue(save.isEnabled)
        save.performClick()
        // The server's refusal arrives after the click, so the error is waited for. The stored
        // password stays as before.
        driver.settle { screen.layout(R.id.oldPassword).error != null }
        assertEquals(screen.getString(R.string.t_plain_old_password_is_invalid), screen.layout(R.id.oldPassword).error)
        assertEquals("Garden-Gate-5", server.backend.member("erin").get("password").asString)

        old.requestFocus()
        old.setText("Garden-Gate-5")
        // The new and confirm fields keep their text, so only the old password changes before the
        // second save.
        save.performClick()
        // The screen closes itself once the change succeeds.
        assertTrue(driver.settle { screen.isFinishing })
        assertEquals("Sun#Rise2026", server.backend.member("erin").get("password").asString)
        // The restriction that sent erin to this screen is lifted along with the change.
        assertTrue(server.backend.member("erin").getAsJsonArray("restrictions").isEmpty)
    }

    private fun Activity.layout(id: Int) = findViewById<TextInputLayout>(id)
    /**
     * The EditText inside the TextInputLayout; the !! fails the test when the layout has none.
     */
    private fun Activity.field(id: Int) = layout(id).editText!!

    companion object {
        @JvmStatic
        @BeforeClass
        fun onAndroid() = LicenceRenewalTest.onAndroid()

        /**
         * From the launcher: the consent screen accepted, the program chosen (its brand gives the
         * support number and e-mail that the jailed screens show), then the member logs in.
         */
        fun logIn(driver: AppDriver, member: String, password: String) {
            driver.submitLogIn(member, password)
            // The app asks for the program's language.
            driver.settle { driver.dialogList() != null }
            driver.chooseFirst()
        }
    }
}
