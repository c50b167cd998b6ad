/*
 * Hosts a rear-facing camera fragment and takes one photo when the capture button is pressed. It
 * writes the image bytes to the URI passed in the launching intent's MediaStore.EXTRA_OUTPUT
 * extra, sets a result and finishes. The nested ResultContract builds that launch intent from a
 * Uri and turns the returned code and intent into ResultData, which holds a success flag and the
 * same URI. onCreate registers the snapshot callback and reads the output URI before any capture
 * can start.
 */
package com.melsatro.csma.fuelreceipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.photo_capture.CameraXCameraFragment
import com.melsatro.csma.photo_capture.PhotoCaptureInterface
import androidx.activity.result.contract.ActivityResultContract
import java.io.IOException
import javax.inject.Inject

class FuelReceiptsPhotoCaptureActivity : BaseActivity() {

    private var photoCapture: PhotoCaptureInterface? = null
    private var outputUri: Uri? = null
    @Inject
    lateinit var carShareApm: CarShareApm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_photo_capture)

        CarShareApplication.carShareApplication.appComponent.inject(this)
        // Reuses a fragment already in the container, for example after recreation, instead of
        // adding a second one.
        val cameraFragment =
            supportFragmentManager.findFragmentById(R.id.container) as? CameraXCameraFragment
                ?: CameraXCameraFragment().also {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, it)
                        .commit()
                }
        photoCapture = cameraFragment
        cameraFragment.setFrontFacing(false)
        photoCapture?.setSnapshotCallback(::photoCaptured)

        findViewById<View>(R.id.btnCaptureImage).setOnClickListener { photoCapture?.takePhoto() }
        outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)

    }

    /**
     * Receives bytes that are already scaled and rotated; if no output URI was given, nothing is
     * written but the result is still RESULT_OK.
     */
    fun photoCaptured(scaledAndRotatedImage: ByteArray) {
        try {
            // If a uri was provided, use that uri
            outputUri?.let {
                // Write the already scaled and rotated image to the uri
                contentResolver.openOutputStream(it)
                    ?.use { stream -> stream.write(scaledAndRotatedImage) }
            }
            // Returns the launching intent so parseResult can read the same EXTRA_OUTPUT URI back.
            setResult(Activity.RESULT_OK, intent)
        } catch (e: IOException) {
            carShareApm.recordException(e)
            // Result code reported when the photo could not be written
            setResult(2301, intent)
        } catch (e: NullPointerException) {
            carShareApm.recordException(e)
            setResult(2301, intent)
        }
        // Finishes after success and after either caught failure, so the caller gets its result at
        // once.
        finish()
    }

    companion object {
        class ResultContract : ActivityResultContract<Uri?, ResultData>() {
            override fun createIntent(context: Context, input: Uri?): Intent {
                return buildIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): ResultData {
                // Only RESULT_OK counts as success; the 2301 write-failure code, a cancelled
                // capture and any other code all become false.
                return ResultData(resultCode == Activity.RESULT_OK, intent?.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
            }

            fun buildIntent(context: Context, uri: Uri?) =
                Intent(context, FuelReceiptsPhotoCaptureActivity::class.java).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }
        }

        data class ResultData(val success: Boolean, val imageUri: Uri?) : Parcelable {
            /**
             * Reads the fields in the order writeToParcel writes them: first the flag as an int,
             * then the URI.
             */
            constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readParcelable(ResultData::class.java.classLoader))

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The boolean is stored as 1 or 0.
                parcel.writeInt(if (success) 1 else 0)
                parcel.writeParcelable(imageUri, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ResultData> {
                    override fun createFromParcel(parcel: Parcel): ResultData {
                        return ResultData(parcel)
                    }

                    override fun newArray(size: Int): Array<ResultData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
