/*
 * Shows a CameraX preview inside a fragment and captures still photos into memory for a host that
 * drives it through PhotoCaptureInterface. When the camera permission is granted, each resume
 * waits for the process camera provider. It then binds the preview and capture use cases to this
 * fragment's lifecycle and reports which lenses exist through the availability callback.
 * setFrontFacing rebinds with the chosen lens only once the provider has been cached. takePhoto
 * encodes the picture into a byte array on a single background executor, rotates it, shows it over
 * the preview and hands it to the snapshot callback, and hideSnapshot removes that overlay.
 */
package com.melsatro.csma.photo_capture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.utils.ImageUtils

import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import unnamed.AppLogger

class CameraXCameraFragment : Fragment(), PhotoCaptureInterface {

    /**
     * Injected in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject
    lateinit var application: CarShareApplication

    /**
     * Replaced by each successful bindCamera and read in takePhoto for the sensor rotation; stays
     * null until a camera has been bound.
     */
    private var cameraInfo: CameraInfo? = null

    /**
     * One capture use case lives as long as the fragment and is rebound by every bindCamera, so
     * takePhoto keeps working across lens switches.
     */
    private val imageCapture = ImageCapture.Builder().setCaptureMode(0).setFlashMode(0).build()

    /**
     * Requested in onAttach; its completion is only listened for from onResume.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Cached once the future completes; while null, bindCameraIfPermitted and unbindCamera do
     * nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Capture callbacks run here rather than on the main thread; with one thread they run one at a
     * time, in order.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()


    private var previewView: PreviewView? = null
    private var snapshotView: ImageView? = null

    /**
     * The requested lens; the lens actually bound can differ when only one camera exists, and this
     * flag alone decides whether the snapshot is mirrored.
     */
    private var frontFacing: Boolean = false
    // Notified with the availability of the front and back cameras once the camera provider is ready
    private var cameraAvailabilityCallback: (frontAvailable: Boolean, backAvailable: Boolean) -> Unit =
        { _: Boolean, _: Boolean -> }
    // Called after a picture is taken
    private var snapshotCallback: (snapshot: ByteArray) -> Unit = { _: ByteArray -> }

    override fun setSnapshotCallback(callback: (snapshot: ByteArray) -> Unit) {
        snapshotCallback = callback
    }

    /**
     * Rebinds at once if the provider is cached; otherwise the new value is used by the next
     * onCameraProviderAvailable.
     */
    override fun setFrontFacing(frontFacing: Boolean) {
        this.frontFacing = frontFacing
        bindCameraIfPermitted()
    }

    private fun hasCameraPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)

        // Starts obtaining the provider early; the result is only consumed after onResume.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_camerax_camera, container, false)
        previewView = view.findViewById(R.id.cameraxPreview)
        snapshotView = view.findViewById(R.id.cameraxSnapshot)
        return view
    }

    override fun onDestroyView() {
        previewView = null

        super.onDestroyView()
        // Releases every use case bound through the provider; does nothing if the provider never
        // arrived.
        unbindCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is not recreated, so it is shut down only once the fragment itself is
        // destroyed.
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()

        val context = context
        // Without permission any earlier binding is dropped rather than left running.
        if (context == null || !hasCameraPermission(context)) {
            // Safeguard
            unbindCamera()
            return
        }

        // Posting through the preview view runs the listener setup on the main thread after
        // onResume returns, and only when the view exists; a completed future runs new listeners
        // immediately, so every resume rebinds and reports availability again.
        previewView?.post(::listenForCameraProvider)
    }

    override fun hideSnapshot() {
        // Posting moves the change onto the view's thread, so callers may invoke this from any
        // thread, including the snapshot callback's executor.
        snapshotView?.post(::hideSnapshotView)
    }

    override fun setCameraAvailabilityCallback(callback: (frontAvailable: Boolean, backAvailable: Boolean) -> Unit) {
        cameraAvailabilityCallback = callback
    }

    override fun isFrontFacing(): Boolean {
        return frontFacing
    }

    override fun takePhoto() {
        // The encoded picture stays in memory and is read back whole in onImageSaved.
        val tempOutputStream = ByteArrayOutputStream()
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(tempOutputStream).build()

        // Both callbacks arrive on cameraExecutor, not the main thread.
        imageCapture.takePicture(
            outputFileOptions,
            cameraExecutor, object : ImageCapture.OnImageSavedCallback {

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    AppLogger.d("Photo capture succeeded")
                    // Rotation from the bound camera, or from the capture use case when no camera is bound
                    val rotation = cameraInfo?.sensorRotationDegrees ?: imageCapture.targetRotation
                    // With a sensor rotation of 90, the captured bytes are passed to rotateImage
                    // together with 90.
                    val snapshot = ImageUtils.rotateImage(rotation, tempOutputStream.toByteArray())
                    // The bitmap is decoded on this executor thread; only the view update is
                    // posted to the main thread.
                    displaySnapshot(snapshot)
                    // Pass snapshot to callback
                    snapshotCallback(snapshot)
                }

                override fun onError(exc: ImageCaptureException) {
                    // Failures are only logged; the snapshot callback is not invoked, so the host
                    // receives nothing for this capture.
                    AppLogger.e(throwable = exc, message = "Photo capture failed: ${exc.message}")
                }

            }
        )
    }

    private fun bindCameraIfPermitted() {
        val context = context
        if (context == null || !hasCameraPermission(context)) {
            // Safeguard
            return
        }

        // Without a cached provider this is a no-op.
        cameraProvider?.let { cameraProvider -> bindCamera(cameraProvider) } ?: return
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        val hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        // Clears previous bindings, such as the other lens, before the new lens is bound.
        cameraProvider.unbindAll()

        // The requested lens is honoured only when both exist; for example, frontFacing true on a
        // back-only device binds the back lens.
        val useFront = when {
            hasFront && hasBack -> frontFacing
            hasFront -> true
            hasBack -> false
            else -> {
                // Nothing is rebound here, so the unbindAll above leaves the camera released.
                AppLogger.w("No Front or Back Camera?")
                return
            }
        }

        val cameraSelector =
            CameraSelector.Builder()
                .requireLensFacing(if (useFront) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
                .build()

        val preview = Preview.Builder()
            .setTargetResolution(Size(previewView?.width ?: 0, previewView?.height ?: 0) )
            .build()

        // Tied to this fragment's lifecycle, so CameraX stops and restarts the camera along with
        // it.
        val camera = cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture
        )
        cameraInfo = camera.cameraInfo

        preview.setSurfaceProvider(previewView?.surfaceProvider)

        // Replaces any earlier touch listener, so taps always focus the camera from the latest
        // bind.
        attachTouchFocus(camera)
    }

    private fun unbindCamera() {
        cameraProvider?.unbindAll()
    }

    private fun attachTouchFocus(camera: Camera) {
        previewView?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            val previewView = previewView ?: return@setOnTouchListener false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Consume the down event so that the up event is delivered
                }
                MotionEvent.ACTION_UP -> {
                    // Points are normalized by the view size: a tap at (540, 960) on a 1080x1920
                    // view becomes (0.5, 0.5), the centre.
                    val factory = SurfaceOrientedMeteringPointFactory(
                        previewView.width.toFloat(),
                        previewView.height.toFloat()
                    )
                    try {
                        val point = factory.createPoint(motionEvent.x, motionEvent.y)
                        // Requests autofocus only; no exposure or white-balance metering.
                        val afAction = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build()
                        camera.cameraControl.startFocusAndMetering(afAction)
                    } catch (e: CameraInfoUnavailableException) {
                        AppLogger.e(e)
                    }

                }
                else -> return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }
    }

    private fun listenForCameraProvider() {
        // The main executor makes binding and the availability callback run on the main thread.
        cameraProviderFuture?.addListener(
            ::onCameraProviderAvailable,
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun onCameraProviderAvailable() {
        // get() returns without blocking because the listener runs only after the future has
        // completed.
        cameraProvider = cameraProviderFuture?.get()
        val cameraProvider = cameraProvider ?: return
        bindCamera(cameraProvider)

        // Availability is reported after binding, once for each time the provider listener fires.
        val hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        val hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        cameraAvailabilityCallback(hasFront, hasBack)
    }

    private fun hideSnapshotView() {
        snapshotView?.visibility = View.GONE
    }

    private fun displaySnapshot(snapshot: ByteArray) {
        // Decoding happens on the calling thread, the capture executor, so the main thread only
        // swaps the drawable.
        val snapshotDrawable = BitmapDrawable(resources, ByteArrayInputStream(snapshot))
        snapshotView?.post {
            applySnapshot(snapshotDrawable)
        }
    }

    private fun applySnapshot(snapshotDrawable: BitmapDrawable) {
        // Front-camera snapshots are flipped horizontally; setting 1 for the back camera undoes an
        // earlier flip.
        snapshotView?.scaleX = if (frontFacing) -1f else 1f
        snapshotView?.setImageDrawable(snapshotDrawable)
        snapshotView?.visibility = View.VISIBLE
    }
}
