/*
 * Runs a capture-then-submit loop. Each take or retake button records which slot is pending,
 * clears the photo bytes in the photo manager, and launches the capture activity. The result
 * callback moves the bytes into the selfie slot or the licence slot and clears the manager again.
 * updatePhotoViews mirrors both slots into the take and retake containers and enables submit only
 * when both slots are filled. Submitting Base64-encodes both photos into a renewal request for
 * renewalManager. Success opens the email confirmation screen and finishes the host, while failure
 * shows either a callable error dialog or a retry dialog.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest
import com.melsatro.csma.services.data.msi.models.DLRenewalRequestImageModel
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

/**
 * Second step of the online renewal: the member takes a selfie holding the licence and a photo of
 * the licence front, then submits both with the licence details. Either photo can be retaken; the
 * member can switch to verifying in person instead.
 */
class DLPhotoVerifyFragment : VisualFragment(), Taggable {
    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var photoManager: PhotoManager

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var renewalManager: RenewalManager

    override fun tag(): String = "Photo Verification"

    /**
     * Told when the member chooses to verify the licence in a branch instead of by photo.
     */
    interface DLPhotoVerificationNavigationListener {
        fun onVerifyInPerson(model: DriversLicenseModel?)
    }

    /**
     * Set by the host through setNavigationListener. While it is null, tapping verify-in-person
     * does nothing.
     */
    private var navigationListener: DLPhotoVerificationNavigationListener? = null
    /**
     * Only the latest submit listener is kept, and that is the one onDetach cancels.
     */
    private var submitListener: RenewalFetchAndSubmitListener? = null
    private var driversLicenseModel: DriversLicenseModel? = null
    private var progressView: ProgressView? = null

    /**
     * Photo 1 is the selfie with the licence, photo 2 the licence front. Both are kept as the JPEG
     * bytes the capture screen left in the photo manager.
     */
    private var selfiePhoto: ByteArray? = null
    private var licenseFrontPhoto: ByteArray? = null

    /**
     * Which photo the capture screen was opened for, so its result goes into the right slot.
     */
    private var pendingMode: DLPhotoCaptureActivity.Companion.PhotoMode? = null

    private var takePhoto1Container: View? = null
    private var retakePhoto1Container: View? = null
    private var photo1Image: ImageView? = null
    private var takePhoto2Container: View? = null
    private var retakePhoto2Container: View? = null
    private var photo2Image: ImageView? = null
    private var submitButton: Button? = null

    /**
     * registerForActivityResult has to be called before the fragment is started. Registering in a
     * property initializer meets that rule.
     */
    private val photoCaptureLauncher =
        registerForActivityResult(DLPhotoCaptureActivity.Companion.ResultContract()) { accepted ->
            onPhotoCaptureResult(accepted)
        }

    companion object {
        private const val ARG_DRIVER_LICENSE_MODEL = "DRIVER_LICENSE_MODEL"
        /**
         * These picture type strings are sent with each Base64 image to tell the two photos apart.
         */
        private const val PICTURE_TYPE_SELFIE = "SELFIE"
        private const val PICTURE_TYPE_LICENSE_FRONT = "LICENSE_FRONT"

        fun createInstance(driversLicenseModel: DriversLicenseModel?): DLPhotoVerifyFragment {
            val fragment = DLPhotoVerifyFragment()
            val args = Bundle()
            args.putParcelable(ARG_DRIVER_LICENSE_MODEL, driversLicenseModel)
            fragment.arguments = args
            return fragment
        }
    }

    fun setNavigationListener(listener: DLPhotoVerificationNavigationListener?) {
        navigationListener = listener
    }

    /**
     * The submit button uses this check to enable itself, and submitPhotos repeats it as a guard.
     */
    fun hasBothPhotos(): Boolean = selfiePhoto != null && licenseFrontPhoto != null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_photo_verify, container, false)
        // The licence model comes from the arguments and stays null if the fragment was created
        // with null.
        driversLicenseModel = arguments?.getParcelable(ARG_DRIVER_LICENSE_MODEL)

        takePhoto1Container = v.findViewById(R.id.takePhoto1Container)
        retakePhoto1Container = v.findViewById(R.id.retakePhoto1Container)
        photo1Image = v.findViewById(R.id.photo1Image)
        takePhoto2Container = v.findViewById(R.id.takePhoto2Container)
        retakePhoto2Container = v.findViewById(R.id.retakePhoto2Container)
        photo2Image = v.findViewById(R.id.photo2Image)
        submitButton = v.findViewById(R.id.btnSubmit)

        // Take and retake open the same mode, so a retake simply overwrites that slot.
        v.findViewById<View>(R.id.takePhoto1Btn)?.setOnClickListener { capture(DLPhotoCaptureActivity.Companion.PhotoMode.Selfie) }
        v.findViewById<View>(R.id.retakePhoto1Btn)?.setOnClickListener { capture(DLPhotoCaptureActivity.Companion.PhotoMode.Selfie) }
        v.findViewById<View>(R.id.takePhoto2Btn)?.setOnClickListener { capture(DLPhotoCaptureActivity.Companion.PhotoMode.FrontFacing) }
        v.findViewById<View>(R.id.retakePhoto2Btn)?.setOnClickListener { capture(DLPhotoCaptureActivity.Companion.PhotoMode.FrontFacing) }
        v.findViewById<View>(R.id.ll_verify_in_person)?.setOnClickListener {
            navigationListener?.onVerifyInPerson(driversLicenseModel)
        }
        submitButton?.setOnClickListener { submitPhotos() }

        // Runs here so that a view recreated while this fragment instance lives shows the photos
        // already held in the fields.
        updatePhotoViews()
        return v
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    override fun onDetach() {
        super.onDetach()
        // A submit still in flight must not navigate or show dialogs once detached.
        submitListener?.cancel()
    }

    private fun capture(mode: DLPhotoCaptureActivity.Companion.PhotoMode) {
        pendingMode = mode
        // Stale bytes are cleared, so an earlier photo can never be read as this capture's result.
        photoManager.photoBytes = null
        photoCaptureLauncher.launch(mode)
    }

    /**
     * The capture screen leaves the accepted photo in the photo manager and only reports whether
     * it was accepted.
     */
    private fun onPhotoCaptureResult(accepted: Boolean) {
        val bytes = photoManager.photoBytes
        // A declined or cancelled capture leaves the slot as it was, so a cancelled retake keeps
        // the old photo.
        if (accepted && bytes != null) {
            when (pendingMode) {
                DLPhotoCaptureActivity.Companion.PhotoMode.Selfie -> selfiePhoto = bytes
                DLPhotoCaptureActivity.Companion.PhotoMode.FrontFacing -> licenseFrontPhoto = bytes
                // pendingMode is only a field. If the fragment instance was recreated while the
                // capture screen was open, it is null and the photo is dropped.
                null -> {}
            }
        }
        // The manager's bytes are cleared in every case, so they do not carry over to the next
        // capture.
        photoManager.photoBytes = null
        pendingMode = null
        updatePhotoViews()
    }

    private fun updatePhotoViews() {
        showPhoto(selfiePhoto, photo1Image, takePhoto1Container, retakePhoto1Container)
        showPhoto(licenseFrontPhoto, photo2Image, takePhoto2Container, retakePhoto2Container)
        submitButton?.isEnabled = hasBothPhotos()
    }

    private fun showPhoto(photo: ByteArray?, imageView: ImageView?, takeContainer: View?, retakeContainer: View?) {
        if (photo == null) {
            imageView?.setImageDrawable(null)
            imageView?.visibility = View.GONE
            takeContainer?.visibility = View.VISIBLE
            retakeContainer?.visibility = View.GONE
        } else {
            // The whole JPEG is decoded for display. If decodeByteArray cannot decode the bytes it
            // returns null, which leaves the image empty.
            imageView?.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.size))
            imageView?.visibility = View.VISIBLE
            takeContainer?.visibility = View.GONE
            retakeContainer?.visibility = View.VISIBLE
        }
    }

    private fun showProgressView() {
        // Without an activity no dialog can be created, and the show step below is then skipped.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity!!)
        }
        if (progressView?.isShowing() != true) {
            progressView?.show()
        }
    }

    private fun hideProgressView() {
        progressView?.dismiss()
    }

    private fun submitPhotos() {
        // The photo slots are read again on every call. This also covers the retry dialog, which
        // calls this method again with whatever photos are held then.
        val selfie = selfiePhoto ?: return
        val licenseFront = licenseFrontPhoto ?: return
        showProgressView()
        // Each attempt builds a new listener that replaces the previous one.
        submitListener = object : RenewalFetchAndSubmitListener() {
            override fun onSuccess(renewalResponse: DLRenewalResponse?) {
                hideProgressView()
                if (isCancelled) {
                    return
                }
                // The photos are no longer needed once the backend has them.
                selfiePhoto = null
                licenseFrontPhoto = null
                startActivity(DLRenewalConfirmationActivity.createEmailIntent(activity, driversLicenseModel?.emailAddress))
                // Finishing the host removes this step from the back stack once the confirmation
                // screen is open.
                activity?.finish()
            }

            override fun onFailure(error: EcsNetworkError) {
                hideProgressView()
                // The activity is read into a local once, so the null check and the dialog use the
                // same instance.
                val activity = activity
                if (isCancelled || activity == null) {
                    return
                }
                // Errors flagged by hasDqErrorCode get a dialog offering the brand's contact
                // number. Every other error offers a retry of the whole submit.
                if (DialogUtils.hasDqErrorCode(error)) {
                    DialogUtils.showCallableErrorDialog(
                        activity,
                        programManager.brandDetails?.contactPhoneNumber, null, countryContentStoreUtil, "submitPhotos() failure callback", "Photo Verification", ehAnalytics
                    )
                } else {
                    DialogUtils.showSubmitErrorDialog(activity) { _, _ ->
                        submitPhotos()
                    }
                }
            }
        }
        // NO_WRAP keeps each Base64 string on one line, with no line breaks inserted.
        val pictures = listOf(
            DLRenewalRequestImageModel(Base64.encodeToString(selfie, Base64.NO_WRAP), PICTURE_TYPE_SELFIE),
            DLRenewalRequestImageModel(Base64.encodeToString(licenseFront, Base64.NO_WRAP), PICTURE_TYPE_LICENSE_FRONT)
        )
        // The arguments are positional. The due date comes from renewalManager, the licence model
        // comes from the fragment arguments, and the boolean flags are passed as fixed values.
        val renewalModel = DLRenewalRequest(
            renewalManager.getRenewalDueDate(),
            false,
            driversLicenseModel,
            pictures,
            null,
            false,
            true
        )
        renewalManager.submitRenewal(renewalModel, submitListener)
    }
}
