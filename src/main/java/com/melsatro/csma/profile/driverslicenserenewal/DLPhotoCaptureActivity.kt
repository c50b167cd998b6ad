/*
 * Hosts a camera fragment that captures one driver's license photo from the front or rear camera,
 * then reports to the caller whether the user accepted it. The caller starts it through
 * ResultContract with a PhotoMode. onCreate reuses or adds a CameraXCameraFragment, picks its
 * facing from that mode, and wires the snapshot and camera-availability callbacks. A snapshot's
 * bytes go to the shared PhotoManager and the screen switches to a review state. There, accept
 * returns RESULT_OK and cancel hides the snapshot and restores the capture controls. The bytes
 * stay on PhotoManager for the caller to read, and the result intent carries no image.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContract

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager
import com.melsatro.csma.photo_capture.CameraXCameraFragment
import com.melsatro.csma.photo_capture.PhotoCaptureInterface

import javax.inject.Inject

class DLPhotoCaptureActivity : BaseActivity() {
    companion object {
        /**
         * The PhotoMode goes in as the serializable extra "photo_mode", which onCreate reads back.
         * The result is true only for RESULT_OK, so a back press or finishing without accepting
         * yields false.
         */
        class ResultContract : ActivityResultContract<PhotoMode, Boolean>() {
            override fun createIntent(context: Context, input: PhotoMode): Intent {
                val bundle = Bundle()
                bundle.putSerializable("photo_mode", input)
                val intent = Intent(context, DLPhotoCaptureActivity::class.java)
                intent.putExtras(bundle)
                return(intent)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                return resultCode == Activity.RESULT_OK
            }
        }
        enum class PhotoMode{
            Selfie,
            FrontFacing
        }
    }

    /**
     * Filled by the injection in onCreate, so it must not be read before that call. photoCaptured
     * writes each snapshot here.
     */
    @Inject
    lateinit var photoManager: PhotoManager

    private var cancelButton: ImageButton? = null
    private var acceptButton: ImageButton? = null
    private var captureButton: ImageButton? = null
    private var selfieOverlay: ImageView? = null
    private var guideLeft: ImageView? = null
    private var guideRight: ImageView? = null
    private var switchCameraButton: ImageButton? = null
    private var cameraInterface: PhotoCaptureInterface? = null
    private var photoBottomSheet: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlphoto_capture)
        // Injection has to happen before the snapshot callback can fire, because photoCaptured
        // uses photoManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        photoBottomSheet = findViewById(R.id.photoBottomSheet)
        photoBottomSheet?.visibility = View.GONE
        switchCameraButton = findViewById(R.id.switchCameraBtn)
        captureButton = findViewById(R.id.btnCaptureImage)
        acceptButton = findViewById(R.id.photoAcceptBtn)
        cancelButton = findViewById(R.id.photoCancelBtn)
        selfieOverlay = findViewById(R.id.selfyOverlay)
        guideLeft = findViewById(R.id.guideLeft)
        guideRight = findViewById(R.id.guideRight)
        captureButton?.setOnClickListener { onCaptureClicked(it) }
        // Accept stays disabled until a snapshot arrives, so RESULT_OK is only returned after
        // photoManager.photoBytes has been set.
        acceptButton?.isEnabled = false
        acceptButton?.setOnClickListener { onAcceptClicked(it) }
        cancelButton?.setOnClickListener {onCancelClicked(it) }
        // --- Camera Setup ---
        val existing = supportFragmentManager.findFragmentById(R.id.container) as? CameraXCameraFragment
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second one. Only a new fragment takes its facing from the intent: a
        // missing or non-PhotoMode extra falls back to FrontFacing, which gives
        // setFrontFacing(false).
        val cameraFragment = existing ?: CameraXCameraFragment().also { fragment ->
            val mode = intent.getSerializableExtra("photo_mode") as? PhotoMode ?: PhotoMode.FrontFacing
            fragment.setFrontFacing(mode == PhotoMode.Selfie)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
        cameraInterface = cameraFragment
        cameraFragment.setSnapshotCallback { bytes -> photoCaptured(bytes) }
        // The switch button is offered only when both cameras exist and the fragment is
        // front-facing. For example, front=true and back=true with a rear-facing start keeps it
        // hidden.
        cameraInterface?.setCameraAvailabilityCallback { frontAvailable, backAvailable ->
            cameraInfoAvailable(frontAvailable && backAvailable, cameraFragment.isFrontFacing())
        }
    }

    /**
     * Hiding both buttons keeps the user from starting a second takePhoto or switching cameras
     * while a capture is pending.
     */
    private fun onCaptureClicked(view: View) {
        switchCameraButton?.visibility = View.GONE
        captureButton?.visibility = View.GONE
        cameraInterface?.takePhoto()
    }

    private fun onCancelClicked(view: View) {
        photoBottomSheet?.visibility = View.GONE
        switchCameraButton?.visibility = View.VISIBLE
        captureButton?.visibility = View.VISIBLE
        updateCameraIcons()
        acceptButton?.isEnabled = false
        cameraInterface?.hideSnapshot()
    }

    private fun onAcceptClicked(view: View) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun photoCaptured(bytes: ByteArray) {
        photoManager.photoBytes = bytes
        // View.post runs showReviewState on the UI thread, whichever thread delivered the bytes.
        photoBottomSheet?.post {
            showReviewState()
        }
    }
    /**
     * The switch button stays hidden from onCaptureClicked. Only cancel or onResume shows it
     * again.
     */
    private fun showReviewState() {
        acceptButton?.isEnabled = true
        photoBottomSheet?.visibility = View.VISIBLE
        captureButton?.visibility = View.GONE
        selfieOverlay?.visibility = View.GONE
    }

    /**
     * The button is disabled around the toggle and re-enabled as soon as setFrontFacing returns.
     * updateCameraIcons then reflects the new facing.
     */
    private fun onSwitchCameraClicked(v: View) {
        switchCameraButton?.isEnabled = false
        cameraInterface?.let { ci ->
            ci.setFrontFacing(!ci.isFrontFacing())
        }
        switchCameraButton?.isEnabled = true
        updateCameraIcons()
    }

    private fun cameraInfoAvailable(hasMultiple: Boolean, isFrontCamera: Boolean) {
        updateSwitchCameraVisibility(hasMultiple && isFrontCamera)
    }

    /**
     * The click listener is attached only here, so the switch button has no action unless this ran
     * with show true.
     */
    private fun updateSwitchCameraVisibility(show: Boolean) {
        if (!show) {
            switchCameraButton?.visibility = View.GONE
        } else {
            updateCameraIcons()
            switchCameraButton?.setOnClickListener { onSwitchCameraClicked(it) }
        }
    }

    private fun updateCameraIcons() {
        // A null camera interface counts as rear-facing and takes the else branch.
        if (cameraInterface?.isFrontFacing() == true) {
            // Selfie mode: show the overlay, hide the guides
            switchCameraButton?.setImageResource(R.drawable.ic_camera_rear_white_36dp)
            selfieOverlay?.visibility = View.VISIBLE
            guideLeft?.visibility = View.INVISIBLE
            guideRight?.visibility = View.INVISIBLE
        } else {
            // Otherwise: hide the overlay, show the guides
            switchCameraButton?.setImageResource(R.drawable.ic_camera_front_white_36dp)
            selfieOverlay?.visibility = View.INVISIBLE
            guideLeft?.visibility = View.VISIBLE
            guideRight?.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the capture controls every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        captureButton?.visibility = View.VISIBLE
        switchCameraButton?.visibility = View.VISIBLE
    }
    /**
     * Hides the review sheet whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        photoBottomSheet?.visibility = View.GONE
    }
}
