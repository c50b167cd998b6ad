package com.melsatro.csma.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A member jailed for an expired licence renews it from the jail screen. */
@RunWith(RobolectricTestRunner::class)
class LicenceRenewalTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    @Before
    fun giveTheAppACamera() {
        // The phone has a camera, which the member lets the app use, so the renewal asks for photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        // One camera, with id "0" and default characteristics, is enough for CameraManager to list
        // a camera.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    companion object {
        /** Retrofit calls back on the main thread, as on Android, where java.vm.name is Dalvik. */
        @JvmStatic
        @BeforeClass
        fun onAndroid() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Test
    fun jailedMemberRenewsTheLicenceWithASelfieAndAPhotoOfItsFront() {
        // The member record is read only after sendPhotos has reached the confirmation screen.
        sendPhotos(renewalForm())
        val licence = server.backend.member("dana").getAsJsonObject("license")
        assertEquals("Pending_Review", licence.getAsJsonObject("drivers_license_renewal_status").get("renewal_status").asString)
        assertEquals(1940544000L, licence.getAsJsonObject("drivers_license").get("expiration_date").asLong)
    }

    @Test
    fun jailedMemberWithAPaperLicenceChoosesABranchToShowItIn() {
        val form = renewalForm()
        form.findViewById<View>(R.id.cb_paper_license).performClick()
        form.click(R.id.continueBtn)
        // The branches come once the phone's location is known or known to be missing.
        assertTrue(driver.settle(Duration.ofSeconds(15)) { form.findViewById<ListView>(R.id.lv_branch)?.adapter?.count == 3 })
        val branches = form.findViewById<ListView>(R.id.lv_branch)
        JailedInBranchReviewTest.assertMillStreetHours(branches)
        // Position 1 picks the second of the three branches, and the backend then stores
        // people_soft_id 1001 on the licence.
        branches.performItemClick(null, 1, 0)
        form.click(R.id.btn_submit_partial_renewal)
        driver.reach(DLRenewalConfirmationActivity::class.java)
        val licence = server.backend.member("dana").getAsJsonObject("license")
        assertTrue(licence.get("in_person_review_flag").asBoolean)
        assertEquals("1001", licence.get("people_soft_id").asString)
    }

    @Test
    fun aStatusCheckThatFailedIsTriedAgainFromItsErrorDialog() {
        // dana sends the photos of her renewal, and is held while they wait for review.
        sendPhotos(renewalForm()).onBackPressed()
        shadowOf(driver.reach(JailedUserActivity::class.java)).clickMenuItem(R.id.action_logout)
        val login = driver.reach(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText("dana")
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText("Paper-Kite-3")
        login.click(R.id.btnLogin)
        // After the log in, either the program's language dialog or the jail screen comes up.
        // chooseFirst then picks the dialog's first entry, as PasswordChangeTest.logIn does.
        driver.settle { driver.dialogList() != null || driver.current is JailedUserActivity }
        driver.chooseFirst()
        val jail = driver.reach(JailedUserActivity::class.java)
        assertTrue(driver.settle { jail.findViewById<View>(R.id.btn_check_status)?.isShown == true })

        // Her status check fails while the server is out; she retries once it is back.
        server.backend.down(true)
        jail.click(R.id.btn_check_status)
        // A lambda, so each call picks up the latest dialog and yields null once that dialog is no
        // longer showing.
        val error = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(driver.settle { error() != null })
        // The server is back before the dialog's positive button is pressed, so the retried check
        // can succeed.
        server.backend.down(false)
        error()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The status arrives in a toast whose custom view holds the snackbar_message text. It is
        // read as a lambda so each poll sees the latest toast.
        val status = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.snackbar_message)?.text?.toString() }
        assertTrue(driver.settle { status()?.startsWith(jail.getString(R.string.t_plain_current_status_colin)) == true })
    }

    /** Logs dana in, reads the jail screen, and fills the renewal form it leads to. */
    private fun renewalForm(): DLRenewalActivity {
        PasswordChangeTest.logIn(driver, "dana", "Paper-Kite-3")
        val jail = driver.reach(JailedUserActivity::class.java)
        // Waits for the jail screen's data to load before its header is read.
        driver.settle { jail.findViewById<View>(R.id.btn_validate_now)?.isShown == true }
        assertEquals(jail.getString(R.string.t_plain_drivers_license_review_action_required),
            jail.findViewById<TextView>(R.id.tv_jailed_header).text.toString())
        jail.click(R.id.btn_validate_now)
        val form = driver.reach(DLRenewalActivity::class.java)
        val state = form.findViewById<Spinner>(R.id.dl_issuing_state)
        // Four entries in the state spinner mark the list as loaded. Index 1 is the first entry
        // after the one at 0.
        assertTrue(driver.settle { state.isShown && state.adapter.count == 4 })
        state.setSelection(1)
        // The licence on file has expired: a new expiry date is picked.
        form.click(R.id.dl_expire_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so 5 is June.
            updateDate(2031, 5, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The expiry field is filled by the dialog's listener, and the form is returned only once
        // the field shows a date.
        driver.settle { form.findViewById<TextView>(R.id.dl_expire_date).text.isNotEmpty() }
        return form
    }

    /** Continues from the filled form, takes the selfie and the licence's front, and submits them. */
    private fun sendPhotos(form: DLRenewalActivity): DLRenewalConfirmationActivity {
        form.click(R.id.continueBtn)
        // Lets the photo step load before its buttons are clicked through driver.current.
        driver.settle()
        // The selfie comes first, then the licence's front. Each button opens the capture screen,
        // whose accept button turns on once an image is taken. Accepting it returns to the form.
        for (take in listOf(R.id.takePhoto1Btn, R.id.takePhoto2Btn)) {
            driver.current!!.click(take)
            val camera = driver.reach(DLPhotoCaptureActivity::class.java)
            camera.click(R.id.btnCaptureImage)
            assertTrue(driver.settle { camera.findViewById<View>(R.id.photoAcceptBtn).isEnabled })
            camera.click(R.id.photoAcceptBtn)
            driver.reach(DLRenewalActivity::class.java)
        }
        // After the loop, driver.current is the form again, now holding both photos.
        driver.current!!.click(R.id.btnSubmit)
        return driver.reach(DLRenewalConfirmationActivity::class.java)
    }

    /**
     * performClick returns true only when a click listener ran, so a button with no listener fails
     * the test here instead of doing nothing.
     */
    private fun android.app.Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
}
