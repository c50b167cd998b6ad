/*
 * Drives the fuel receipts screen end to end under Robolectric: each test logs a member in through
 * AppDriver, opens the receipts fragment from the drawer, and walks the add, capture, review,
 * submit or delete path while the StandInServer backend records what the app sends. The helpers
 * share the driver's current activity, so openReceipts must run before pickAddChoice, and the add
 * dialog's list must settle before one of its items is clicked. Answers from Android's permission
 * screen and from the gallery are fed back with receiveResult on the intent the activity started,
 * since neither screen belongs to the app.
 */
package com.melsatro.csma.fuelreceipt

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/**
 * The fuel receipts screen from the drawer of the main screen, with a member logged in against the
 * stand-in backend and the stand-in camera.
 */
@RunWith(RobolectricTestRunner::class)
class FuelReceiptsTest {
    /**
     * Declared as a rule so JUnit runs it around each test; the tests read its backend to check
     * what the app sent.
     */
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    /**
     * A getter, not a stored value, so each access returns the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        // Every test starts with camera and location allowed; takePhotoWithoutTheCamera denies the
        // camera again for the permission tests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun cameraReceiptIsReviewedAndSubmitted() {
        val receipts = openReceipts("bob", "Harbor-Lights-7")
        // Item 0 of the add dialog's list leads to the in-app camera; the gallery test uses item
        // 1.
        pickAddChoice(0)
        val camera = driver.reach(FuelReceiptsPhotoCaptureActivity::class.java)
        camera.findViewById<View>(R.id.btnCaptureImage).performClick()
        val display = driver.reach(ReceiptDisplayActivity::class.java)
        display.findViewById<EditText>(R.id.etAmount).setText("42.5")
        display.findViewById<Spinner>(R.id.spin_reasons).setSelection(2)
        display.findViewById<View>(R.id.btnSubmit).performClick()
        driver.reach(MainActivity::class.java)
        // Back on the main screen, settle polls until the receipts list shows the one submitted
        // receipt.
        assertTrue(driver.settle { receipts.listed() == 1 })

        val sent = server.backend.fuelReceipts().single().asJsonObject
        assertEquals("bob", sent["member"].asString)
        // The amount typed as 42.5 reaches the backend with two decimals, 42.50; spinner position
        // 2 is expected to send the reason code WASH.
        assertEquals("42.50", sent["fuel_receipt_amount"].asString)
        assertEquals("WASH", sent["reason_code"].asString)
        assertEquals("R1003", sent["reservation_number"].asString)
        // The photo sent is compared byte for byte with the file the review screen was given,
        // after Base64 decoding with flags 0.
        val photo = File(display.receipt().imageUri!!.path!!)
        assertTrue(Base64.decode(sent["fuel_receipt_photo"].asString, 0).contentEquals(photo.readBytes()))
    }

    @Test
    fun takingAPhotoAsksForTheCamera() {
        val main = takePhotoWithoutTheCamera()
        // Android's permission screen is not the app's: its answer is handed back as it would hand it.
        val request = shadowOf(main).nextStartedActivityForResult
        // Also takes the same start off the application's queue of started activities.
        shadowOf(app).nextStartedActivity
        val asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
        assertEquals(listOf(Manifest.permission.CAMERA), asked?.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The reply carries PERMISSION_GRANTED for the asked names, so the activity's permission
        // callback sees the camera as allowed and opens the capture screen.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        driver.reach(FuelReceiptsPhotoCaptureActivity::class.java)
    }

    @Test
    fun turningThePhoneWhileTheCameraIsAskedForLeavesNoDialog() {
        val main = takePhotoWithoutTheCamera()
        // Recreating the activity while the permission request is pending mimics turning the
        // phone.
        main.recreate()
        driver.settle(Duration.ofSeconds(1))
        val turned = driver.current as MainActivity
        // The new instance is a different object and still shows the receipts fragment in the
        // container.
        assertTrue(turned !== main && turned.supportFragmentManager.findFragmentById(R.id.container) is FuelReceiptsFragment)
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("PERMISSION_DIALOG"))
    }

    @Test
    fun galleryPictureIsCopiedIntoTheReceiptsFolder() {
        openReceipts("alice", "Maple-Leaf-42")
        val picture = Uri.parse("content://media/external/images/media/31")
        // The content resolver serves the generated JPEG for this URI, so the app has bytes to
        // copy.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(jpeg()))
        pickAddChoice(1)
        // The gallery is another app: its answer is handed back as it would hand it.
        val main = driver.current!!
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(app).nextStartedActivity
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picture))
        val display = driver.reach(ReceiptDisplayActivity::class.java)

        val copy = File(display.receipt().imageUri!!.path!!)
        // The copy sits in a folder named receipt_images and is not empty, which shows that the
        // picture's bytes were copied rather than the content URI kept.
        assertEquals("receipt_images", copy.parentFile!!.name)
        assertTrue(copy.length() > 0)
    }

    @Test
    fun swipedReceiptIsDeletedAndUndoBringsItBack() {
        // A receipt is seeded straight into the receipts preferences as JSON that points at a real
        // file, so the list shows one row without going through the camera.
        val image = File(retrieveReceiptDirectoryPath(CarShareApplication.carShareApplication), "kept.jpg")
        image.writeBytes(jpeg())
        app.getSharedPreferences("receipts", 0).edit().putString("receipts",
            """[{"imageUri":"file://${image.path}","amount":18.25,"program":"Riverton CarShare","currencySymbol":"$"}]""").commit()
        val receipts = openReceipts("alice", "Maple-Leaf-42")
        assertTrue(driver.settle { receipts.listed() == 1 })

        swipeAway(receipts.findViewById(R.id.rv_fuelReceipts))
        // After the swipe, both the adapter and the stored JSON are empty.
        assertTrue(driver.settle { receipts.listed() == 0 && stored() == "[]" })

        // The snackbar's action restores the receipt: the stored JSON holds the 18.25 amount again
        // and the image file is still on disk.
        receipts.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(driver.settle { receipts.listed() == 1 && stored()!!.contains("18.25") })
        assertTrue(image.exists())
    }

    /** Logs the member in from the app's start and opens the drawer's receipts item. */
    private fun openReceipts(member: String, password: String): Activity {
        val main = driver.logIn(member, password)
        main.findViewById<View>(R.id.btn_nav_fuelReceipts).performClick()
        // Waits until the receipts fragment fills the container; the result of the wait is not
        // asserted here.
        driver.settle { main.supportFragmentManager.findFragmentById(R.id.container) is FuelReceiptsFragment }
        return main
    }

    /** Bob, whose phone has not let the app use the camera, picks "take photo"; Android is asked. */
    private fun takePhotoWithoutTheCamera(): Activity {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val main = openReceipts("bob", "Harbor-Lights-7")
        pickAddChoice(0)
        // Waits until the activity has started the permission request, so that callers can take it
        // off the queue.
        driver.settle { shadowOf(main).peekNextStartedActivityForResult() != null }
        return main
    }

    private fun pickAddChoice(which: Int) {
        driver.current!!.findViewById<View>(R.id.btnAddReceipt).performClick()
        driver.settle { driver.dialogList() != null }
        // performItemClick with both position and id set to which acts like a tap on that row.
        driver.dialogList()!!.let { it.performItemClick(it, which, which.toLong()) }
    }

    /**
     * Counts the adapter's rows, or 0 while no adapter is attached.
     */
    private fun Activity.listed(): Int = findViewById<RecyclerView>(R.id.rv_fuelReceipts).adapter?.itemCount ?: 0

    /**
     * The raw JSON kept under the receipts key of the receipts preferences file, or null when
     * there is none.
     */
    private fun stored() = app.getSharedPreferences("receipts", 0).getString("receipts", null)

    /**
     * The receipt handed to the review screen in the intent that started it.
     */
    private fun Activity.receipt() =
        intent.getParcelableExtra<ReceiptDisplayActivity.Companion.ContractInputData>("EXTRA_RECEIPT_INPUT")!!.receipt

    /** A finger drags the first row to the left across the list. */
    private fun swipeAway(list: RecyclerView) {
        val row = list.getChildAt(0)
        // Every event uses the vertical centre of the first row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, t: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        // Ten moves of a tenth of the width each, 10 ms apart, starting 10 px inside the right
        // edge: for a 480 px list, x goes 470, 422, and so on down to -10.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - i * list.width / 10f, i * 10L)
        touch(MotionEvent.ACTION_UP, 0f, 110)
    }

    private fun jpeg(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        // A 1600 by 1200 RGB image, all black because a new BufferedImage is zero-filled, encoded
        // as JPEG with the JVM's ImageIO.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(1600, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out)
        return out.toByteArray()
    }
}
