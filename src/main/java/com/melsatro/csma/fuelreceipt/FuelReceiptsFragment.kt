/*
 * Shows the member's saved fuel receipts in a list, lets the user add a receipt from a new camera
 * photo or an existing gallery image, and deletes a receipt on swipe with an undo snackbar. Adding
 * a receipt starts two jobs together: image processing in a task fragment and a
 * current-reservation request. A shared counter opens the receipt display screen only after both
 * jobs have reported back. That screen's result either saves the receipt or removes it, and
 * receipts are loaded and stored through a DAO fragment found by tag in the parent fragment
 * manager. Images of removed receipts are staged in a preference set and their files are deleted
 * on a later cleanup pass.
 */
package com.melsatro.csma.fuelreceipt

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CurrentReservationResponse
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.services.reciepts.DaoListener
import com.melsatro.csma.services.receipts.FuelReceiptHelper
import com.melsatro.csma.services.reciepts.ReceiptDAO
import com.melsatro.csma.services.reciepts.ReceiptSharedPrefDAOFragment
import com.melsatro.csma.services.receipts.model.FuelReceiptModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.StringListAdapter
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtil
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import unnamed.AppLogger

/**
 * Acts as the click listener for the add button and for list rows, and as the Taggable whose tag
 * names the screen in analytics.
 */
class FuelReceiptsFragment : VisualFragment(), View.OnClickListener, FuelReceiptListAdapter.OnItemClickListener, Taggable {


    /**
     * Shown, with its animated spinner, while fuel receipt reasons load and no usable reasons are
     * cached.
     */
    private var loadingSpinnerContainer: LinearLayout? = null

    /**
     * Read by ehAnalytics.logTagClick in onResume.
     */
    override fun tag(): String = "Fuel Receipt Summary"

    // utilities members
    private var loadingSpinner: ImageView? = null
    /**
     * Kept in a field so the permission callbacks can reach the manager that raised them; each
     * camera request replaces it.
     */
    private var permissionManager: PermissionManager? = null
    /**
     * This and the other injected fields are filled in onAttach and must not be read before it.
     */
    @Inject
    internal lateinit var carShareApi: CarShareApi
    @Inject
    internal lateinit var ehAnalytics: EHAnalytics
    @Inject
    internal lateinit var accountManager: AccountManager
    @Inject
    internal lateinit var programManager: ProgramManager
    @Inject
    internal lateinit var carShareApm: CarShareApm
    @Inject
    internal lateinit var formatUtils: FormatUtils

    @Inject
    internal lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    internal lateinit var ehiApplication: CarShareApplication

    @Inject
    internal lateinit var aemContentManager: AemContentManager

    @Inject
    internal lateinit var fuelReceiptReasonsStoreUtil: FuelReceiptReasonsStoreUtil

    /**
     * Filled in onCreateView from the country content; buildNewReceipt falls back to "$" while it
     * is null.
     */
    private var currencySymbol: String? = null

    /**
     * Source image of the receipt being added: the camera target file or the picked gallery uri,
     * read by buildNewReceipt.
     */
    private var photoUri: Uri? = null

    /**
     * Found or added under IMAGE_PROCESSOR_TASK_FRAGMENT_TAG in onCreate; its listener reports
     * back into this fragment.
     */
    private var imageProcessorTask: ImageProcessorTaskFragment? = null

    // data storage members

    private var receipts: MutableList<FuelReceiptModel> = mutableListOf()

    // global objects
    private var receiptDao: ReceiptDAO? = null
    /**
     * Created in onCreate, attached to the DAO in onCreateView and onStart, and detached in
     * onStop.
     */
    private var daoListener: DaoListener<FuelReceiptModel>? = null

    // current reservation data
    private var reservationCallback: EcsNetworkCallback<*>? = null
    /**
     * Set by the image processor on success; it stays null after a failure, and then no display
     * screen opens.
     */
    private var currentReceipt: FuelReceiptModel? = null
    /**
     * Null when the reservation request fails or returns no reservation.
     */
    private var reservationId: String? = null
    /**
     * Number of jobs still running for the receipt being added; set to 2 at start and counted down
     * to 0 by finishPendingRequest.
     */
    private var pendingRequests: Int = 0

    // Progress view and action bar
    private var progressView: ProgressView? = null

    /**
     * Stays null unless the host activity is an ActionBarCoordinatorHandler, so the title calls in
     * onStart and onStop then do nothing.
     */
    private var actionBarCoordinator: ActionBarCoordinator? = null

    // ui elements
    private var addReceiptButton: FloatingActionButton? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var emptyMessageView: TextView? = null

    /**
     * GetContent delivers the picked content uri, or null when nothing was chosen.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        handleGalleryResult(uri)
    }


    /**
     * Takes the uri of the file to write; its result carries a success flag.
     */
    private val photoCaptureLauncher =
        registerForActivityResult(FuelReceiptsPhotoCaptureActivity.Companion.ResultContract()) { resultData ->
            handleCameraResult(resultData)
        }

    /**
     * The display screen returns the receipt together with the action the user took on it.
     */
    private val receiptDisplayLauncher =
        registerForActivityResult(ReceiptDisplayActivity.Companion.ResultContract()) { result ->
            onReceiptDisplayResult(result)
        }


    /**
     * Only the add button is handled; it opens a dialog listing three choices in a fixed order.
     */
    override fun onClick(v: View) {
        val activity = activity
        if (v == addReceiptButton) {

            // Safety: bail early if activity isn't available.
            if (activity == null) return

            // Create labels once, avoiding repeated getString calls.
            val takePhotoLabel = getString(R.string.t_plain_take_photo)
            val usePhotoLabel = getString(R.string.t_plain_use_existing_photo)
            val cancelLabel = getString(R.string.t_plain_cancel)

            val adapter = StringListAdapter(
                activity,
                stringList = listOf(takePhotoLabel, usePhotoLabel, cancelLabel)
            )

            val ab: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setAdapter(adapter) { _, which ->

                    AppLogger.d("AlertDialog: " + "which = "+ which)

                    // Indices follow the list order above: 0 is take photo, 1 is use existing
                    // photo, 2 is cancel.
                    when (which) {
                        0 -> requestCameraPermission()
                        1 -> pickFromGallery()
                        2 -> { /* no‑op; user canceled */ }
                    }
                }
            ab.show()
        }
    }


    /**
     * A null result is ignored. SUBMIT saves the receipt, and every other action removes it from
     * the list and stages its image for cleanup.
     */
    fun onReceiptDisplayResult(result : ReceiptDisplayActivity.Companion.ContractResultData?) {
        if (result != null) {
            if (result.action == ReceiptDisplayActivity.Companion.Action.SUBMIT)
                saveReceipt(result.receipt)
            else {
                removeReceipt(result.receipt)
            }
        }
    }


    /**
     * checkCameraPermission answers through exactly one of the three callbacks below; the activity
     * passed in is null unless it is an AppCompatActivity.
     */
    private fun requestCameraPermission() {
        val activity = activity
        val p = PermissionManager(if (activity is AppCompatActivity) activity else null, object : PermissionCallback {
            override fun onPermissionGranted() {
                try {
                    // photoUri is set before the camera opens so that buildNewReceipt can use it
                    // when the result comes back.
                    val uriFromFile: Uri = Uri.fromFile(File(createFuelReceiptImageUri(ehiApplication)))
                    photoUri = uriFromFile

                    photoCaptureLauncher.launch(uriFromFile)
                } catch (e: IOException) {
                    AppLogger.e(e)
                    val act : Context? = this@FuelReceiptsFragment.activity
                    if (act != null) {
                        val ok : String = act.getString(R.string.t_plain_ok).uppercase(Locale.ROOT)
                        AlertDialog.Builder(act)
                            .setMessage(
                                R.string.p_plain_photo_upload_error_try_again_or_use_website_to_submit_fuel_reciept)
                            .setPositiveButton(ok, null)
                            .create().show()
                    }
                }
            }

            // Nothing is shown when no rationale is needed.
            override fun onPermissionDeferred(shouldShowRationale: Boolean) {
                if (shouldShowRationale) {
                    permissionManager?.showSettingsDialog(getString(R.string.t_plain_please_allow_camera_access),
                        getString(
                            R.string.p_plain_to_continue_fuel_receipt_photo_allow_camera_access
                        )
                    )
                }
            }

            // Asks for the camera permission again through the same manager.
            override fun onPermissionPermanentlyDenied() {
                permissionManager?.requestCameraPermission()
            }
        })
        permissionManager = p

        p.checkCameraPermission()
    }


    /**
     * On success the captured file at photoUri is processed as a camera image; on failure only a
     * toast is shown and nothing is processed.
     */
    private fun handleCameraResult(resultData: FuelReceiptsPhotoCaptureActivity.Companion.ResultData) {
        if (resultData.success) {
            startImageProcessing(buildNewReceipt(), false)
        } else {
            UserNotifications
                .showToastFromResource(activity, R.string.t_plain_could_not_save_photo)
        }
    }


    /**
     * photoUri takes the picked uri as given, including null, before processing starts.
     */
    private fun handleGalleryResult(uri: Uri?) {
        photoUri = uri
        startImageProcessing(buildNewReceipt(), true)
    }

    /**
     * Sets the counter and clears the previous receipt and reservation before either job starts,
     * so a fast completion cannot see stale values. If building the output path throws, neither
     * job starts and the error is only logged.
     */
    private fun startImageProcessing(fuelReceiptModel: FuelReceiptModel, fromGallery: Boolean) {
        showProgressView()
        pendingRequests = 2 // indicates two pending requests in parallel
        currentReceipt = null
        reservationId = null
        try {
            // The processor reads the source image from the model and writes its result to this
            // newly built file.
            val file = File(createFuelReceiptImageUri(ehiApplication))
            imageProcessorTask?.startImageProcessing(fuelReceiptModel,
                file, fromGallery)

            fetchCurrentReservation()
        } catch (e: IOException) {
            AppLogger.e(e)
        }

    }

    /**
     * Creates the progress dialog once for each fragment instance and shows it only if it is not
     * already showing.
     */
    private fun showProgressView() {
        val activity = activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }

        if (progressView?.isShowing() == false)progressView?.show()

    }

    private fun pickFromGallery() {
        galleryLauncher.launch("image/*")
    }


    /**
     * Runs once per finished job. Example: processing succeeds and then the reservation request
     * fails; the counter goes 2 to 1 to 0, and the display opens with a null reservationId.
     * Because only the call that reaches 0 acts, the screen opens once.
     */
    private fun finishPendingRequest() {
        synchronized(this) {
            pendingRequests--

            // prevent multiple displays when both calls finish in parallel
            if (pendingRequests == 0) {
                dismissProgress()

                currentReceipt?.let {
                    // The true flag marks this as a newly added receipt; row clicks pass false.
                    receiptDisplayLauncher.launch(
                        ReceiptDisplayActivity.Companion.ContractInputData(
                            it,
                            reservationId,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Removes an image from the list of images staged for cleanup.
     *
     * @param uri uri to the stored image
     */
    private fun removeImageFromCleanup(uri: Uri?) {
        // Returns without changes when the fragment has no activity.
        val activity = activity ?: return
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val stagedStaleImages = preferences.getStringSet(STAGED_STALE_IMAGES,
            HashSet(0))
        stagedStaleImages?.remove(uri?.path)
        preferences.edit().putStringSet(STAGED_STALE_IMAGES, stagedStaleImages).apply()
    }

    /**
     * The callback is registered through addCallback and removed once it completes. A cancelled
     * callback zeroes the counter and dismisses progress without opening the display.
     */
    private fun fetchCurrentReservation() {
        val callback : EcsNetworkCallback<CurrentReservationResponse?> =
            object : EcsNetworkCallback<CurrentReservationResponse?>() {
                override fun success(currentReservationResponse: CurrentReservationResponse?) {
                    if (isCancelled) {
                        synchronized(this, { pendingRequests = 0 })
                        dismissProgress()
                        return
                    }
                    // Either missing level of the response leaves reservationId null.
                    reservationId = currentReservationResponse?.reservation?.id
                    removeCallback(this)
                    finishPendingRequest()
                }

                // A failure still counts down, so a processed receipt can be shown without a
                // reservation.
                override fun failure(error: EcsNetworkError) {
                    removeCallback(this)
                    finishPendingRequest()
                }
            }

        reservationCallback = callback
        addCallback(callback)
        carShareApi.getCurrentReservation(callback)
    }

    /**
     * Records the image path in the staged set; the file is deleted the next time
     * cleanupStaleImages runs.
     */
    private fun addImageToCleanup(uri: Uri?) {
        val activity = activity ?: return
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val stagedStaleImages = preferences.getStringSet(STAGED_STALE_IMAGES,
            HashSet(0))
        stagedStaleImages?.add(uri?.path)
        preferences.edit().putStringSet(STAGED_STALE_IMAGES, stagedStaleImages).apply()
    }


    /**
     * Injection has to happen here because onCreate already reads accountManager through
     * getOrCreateReceiptDao.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }


    /**
     * Order matters: the processor listener and the DAO must exist before onCreateView attaches
     * daoListener and loads receipts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachImageProcessorTask()
        receiptDao = getOrCreateReceiptDao(parentFragmentManager)
        daoListener = createDaoListener()
        // Deletes images staged by earlier deletions.
        cleanupStaleImages()
    }


    /**
     * Reuses a processor task already registered under the tag, or else adds a new one. The
     * listener is set again each time so that results reach this fragment instance.
     */
    private fun attachImageProcessorTask() {

        //attach the task fragment that processes receipt images
        val fragmentManager = parentFragmentManager
        val taskFragment =
            fragmentManager.findFragmentByTag(IMAGE_PROCESSOR_TASK_FRAGMENT_TAG)
        imageProcessorTask = taskFragment as? ImageProcessorTaskFragment
        if (imageProcessorTask == null) {
            imageProcessorTask = ImageProcessorTaskFragment()
            fragmentManager.beginTransaction().add(imageProcessorTask!!, IMAGE_PROCESSOR_TASK_FRAGMENT_TAG).commit()
        }
        imageProcessorTask?.setListener(object : ImageProcessorTaskFragment.ProcessCompleteListener {
            // Fills in a creation time only when the processor left it unset, then counts down one
            // job.
            override fun onSuccess(fuelReceiptModel: FuelReceiptModel) {
                currentReceipt = fuelReceiptModel
                currentReceipt?.let {
                    if (it.creationDateTime == null) {
                        it.updateCreationDateTime()
                    }
                }
                finishPendingRequest()
            }

            // Shows an error toast and counts down; currentReceipt stays null, so no display
            // screen opens.
            override fun onFailure() {
                activity?.let {
                    UserNotifications.showToastFromResource(it, R.string.p_plain_photo_upload_error_try_again_or_use_website_to_submit_fuel_reciept)
                }
                finishPendingRequest()
            }

        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_fuel_receipts, container, false)
        loadingSpinner = view.findViewById<ImageView>(R.id.loading_spinner)
        loadingSpinnerContainer = view.findViewById(R.id.loading_spinner_container)

        addReceiptButton = view.findViewById(R.id.btnAddReceipt)
        addReceiptButton?.setOnClickListener(this)

        recyclerView = view.findViewById(R.id.rv_fuelReceipts)
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // Drag flags are 0 and onMove returns false, so rows cannot be reordered; a swipe either
        // left or right deletes the row.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // adapterPosition indexes straight into receipts because the adapter is built on
                // this same list.
                val fuelReceiptModel = receipts[viewHolder.adapterPosition]
                deleteReceiptWithUndo(fuelReceiptModel)

            }
        }).attachToRecyclerView(recyclerView)


        emptyView = view.findViewById(R.id.empty_receipt_list)
        emptyMessageView = view.findViewById(R.id.no_fuelTxtView)
        emptyMessageView?.text = aemContentManager.aemTranslated(AemContentKey.fuel_receipt_body)


        //cache currency which will be the same for the whole of this activity
        currencySymbol = programManager.countryContent?.currencySymbol

        // The listener is set before loading so that onLoaded reaches this fragment.
        receiptDao?.setListener(daoListener)
        receiptDao?.loadReceipts()


        // The layout must contain this view; the non-null assertion throws if it is missing.
        val reimbursementMessageView =
            view.findViewById<View>(R.id.reimbursementMessage) as TextView?
        setReimbursementMessage(reimbursementMessageView!!)
        setListPadding(reimbursementMessageView)
        loadFuelReceiptReasons()

        val activity = activity
        if (activity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = activity.actionBarCoordinator
        }

        return view
    }

    /**
     * The message height is known only after layout. The list gets that height as bottom padding
     * so its last rows can scroll clear of the message, and the listener then removes itself so it
     * runs only once.
     */
    private fun setListPadding(reimbursementMessageView: TextView) {
        val vto = reimbursementMessageView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = reimbursementMessageView.height
                recyclerView?.setPadding(0, 0, 0, height)
                // Removing from an observer that is no longer alive would throw, so removal is
                // skipped in that case.
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                }

            }
        })
    }

    /**
     * Replaces the list reference only; refreshAdapter has to build a new adapter for the list to
     * show it.
     */
    fun setReceipts(receipts: MutableList<FuelReceiptModel>) {
        this.receipts = receipts
    }

    /**
     * The AEM text is parsed as HTML so its markup renders in the TextView.
     */
    private fun setReimbursementMessage(view: TextView) {
        @Suppress("DEPRECATION")
        view.text = Html.fromHtml(aemContentManager.aemTranslated(AemContentKey.fuel_receipt_message))
    }


    /**
     * Writes the whole current list through the DAO.
     */
    private fun saveReceipts() {
        receiptDao?.saveReceipts(receipts)
    }


    /**
     * The index is taken before removal so notifyItemRemoved gets the old position; an absent
     * receipt gives -1 and no notification. Earlier staged images are deleted before this image is
     * staged, so this file survives until the next cleanup and an undo can still use it.
     */
    private fun removeReceipt(fuelReceiptModel: FuelReceiptModel?) {
        val index = receipts.indexOf(fuelReceiptModel)
        receipts.remove(fuelReceiptModel)
        cleanupStaleImages()
        addImageToCleanup(fuelReceiptModel?.imageUri)
        saveReceipts()
        if (index >= 0) {
            recyclerView?.adapter?.notifyItemRemoved(index)
        }

        updateEmptyState()
    }


    /**
     * Each staged entry is parsed as a Uri. Entries whose file is deleted, or whose path is null,
     * are dropped from the iterated set, while files that fail to delete stay in it.
     */
    private fun cleanupStaleImages() {

        // delete stale receipt images that are staged for cleanup
        val activity = activity ?: return
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val stagedStaleImages = preferences.getStringSet(STAGED_STALE_IMAGES,
            HashSet(0))
        val iterator = stagedStaleImages?.iterator()
        while (iterator?.hasNext() == true) {
            val next = iterator.next()
            val path = next?.let { Uri.parse(it) }?.path
            if (path != null) {
                val stagedStaleImageFile = File(path)
                if (stagedStaleImageFile.delete()) {
                    iterator.remove()
                }
            } else {
                iterator.remove()
            }
        }
    }

    /**
     * Unstages the image so the next cleanup keeps its file, then reinserts the receipt at its old
     * position and saves the list.
     */
    private fun undoDeleteReceipt(fuelReceiptModel: FuelReceiptModel, formerIndex: Int, view: View) {
        removeImageFromCleanup(fuelReceiptModel.imageUri)
        receipts.add(formerIndex, fuelReceiptModel)
        updateEmptyState()
        recyclerView?.adapter?.notifyItemInserted(formerIndex)
        saveReceipts()
    }

    /**
     * The old index is captured before removeReceipt changes the list, so an undo can restore the
     * same position.
     */
    private fun deleteReceiptWithUndo(fuelReceiptModel: FuelReceiptModel) {
        val formerIndex = receipts.indexOf(fuelReceiptModel)
        removeReceipt(fuelReceiptModel)


        val deletedResource = resources.getString(R.string.t_plain_receipt_deleted)
        val snackbarText = SpannableString(deletedResource)
        // The color span covers the whole snackbar text, from 0 to its length.
        snackbarText.setSpan(ForegroundColorSpan(resources.getColor(R.color.darkness)),
            0,
            snackbarText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val activity = activity

        val view = activity?.findViewById<View>(R.id.fuel_receipt_container)

        // Without the container view no snackbar appears, and the deletion stands with no undo.
        if (view != null) {
            val deleteSnackBar = Snackbar.make(view, snackbarText, Snackbar.LENGTH_LONG)

            val undo = resources.getString(R.string.t_plain_undo).uppercase(Locale.ROOT)
            val undoButton = deleteSnackBar.setAction(undo) { clicked -> undoDeleteReceipt(fuelReceiptModel, formerIndex, clicked) }
                .setActionTextColor(resources.getColor(R.color.emerald))

            undoButton.view.setBackgroundColor(resources.getColor(R.color.brainstorm))
            undoButton.show()
        }
    }

    /**
     * Shows the list when it has any receipts and the empty view otherwise, never both.
     */
    private fun updateEmptyState() {
        if (receipts.isNotEmpty()) {
            emptyView?.setVisibility(View.GONE)
            recyclerView?.setVisibility(View.VISIBLE)
        } else {
            emptyView?.setVisibility(View.VISIBLE)
            recyclerView?.setVisibility(View.GONE)
        }

    }


    /**
     * Builds a new adapter over receipts only when the list has entries and the activity is an
     * AppCompatActivity. In every branch the progress dialog is dismissed.
     */
    private fun refreshAdapter() {
        if (receipts.size > 0) {

            val activity = activity
            val act = if (activity is AppCompatActivity) activity else null

            if (act == null) {
                dismissProgress()
                return
            }

            val adapter = FuelReceiptListAdapter(act, receipts, formatUtils, dateTimeLocalizer)
            recyclerView?.adapter = adapter
            adapter.onItemClickListener = this
            updateEmptyState()
            dismissProgress()
        } else {
            dismissProgress()
        }
    }

    /**
     * The listener is attached again here because onStop clears it.
     */
    override fun onStart() {
        super.onStart()
        actionBarCoordinator?.addContribution(this, aemContentManager.aemTranslated(AemContentKey.fuel_receipt_hl), null)
        receiptDao?.setListener(daoListener)
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    /**
     * Detaching the DAO listener stops load results from reaching a stopped fragment.
     */
    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
        receiptDao?.setListener(null)
    }


    /**
     * A click on a receipt row.
     *
     * @param position
     * @param receiptModel
     */
    override fun onItemClick(position: Int, receiptModel: FuelReceiptModel) {
        // Opens an existing receipt with no reservation and false as the new-receipt flag.
        if (receiptModel != null) {
            receiptDisplayLauncher
                .launch(
                ReceiptDisplayActivity.Companion.ContractInputData(receiptModel, null, false)
            )
        }
    }

    /**
     * Reuses the DAO fragment registered under the tag, or else adds one. Its arguments are
     * replaced on every call with the current default member id, or an empty string when there is
     * none.
     */
    fun getOrCreateReceiptDao(fragmentManager: FragmentManager): ReceiptDAO {
        // get a reference to the fragment responsible for storing receipts

        val fragmentByTag = fragmentManager.findFragmentByTag(RECEIPT_DAO_COMPLETE_SHAREDPREF_FRAGMENT_TAG)

        var fragment : ReceiptSharedPrefDAOFragment? = null
        if (fragmentByTag is ReceiptSharedPrefDAOFragment) {
            fragment = fragmentByTag
        }

        if (fragment == null) {
            // If it doesn't exist, create it and add it
            fragment = ReceiptSharedPrefDAOFragment()
            fragmentManager
                .beginTransaction()
                .add(fragment,
                    RECEIPT_DAO_COMPLETE_SHAREDPREF_FRAGMENT_TAG)
                .commit()
        }

        // pass member id to fragment
        val args = Bundle()
        args.putString("memberId", accountManager.defaultMemberId?:"")
        fragment.arguments = args
        return fragment
    }

    /**
     * Loaded lists go to setReceipts and then refreshAdapter; save completions need no action.
     */
    fun createDaoListener() : DaoListener<FuelReceiptModel> {
        return object : DaoListener<FuelReceiptModel> {
            /**
             * The loaded list is copied into a mutable list that this fragment owns and edits. A
             * failed load gives null, and nothing is done.
             */
            override fun onLoaded(data: List<FuelReceiptModel>?) {
                if (data == null) return
                setReceipts(data.toMutableList())
                refreshAdapter()
            }

            override fun onSaved() {
                //nothing
            }
        }
    }

    /**
     * True shows the container, sets the spinner background and starts it if it is Animatable, and
     * disables the add button; false hides the container, stops the animation and enables the
     * button again.
     */
    fun setLoadingState(isLoading :Boolean) {
        if (isLoading) {
            loadingSpinnerContainer?.visibility = View.VISIBLE
            loadingSpinner?.let {
                it .setBackgroundResource(R.drawable.animation_car_spinner_green_150dp)

                val loadingSpinnerDrawable = loadingSpinner?.background
                if (loadingSpinnerDrawable is Animatable) (loadingSpinnerDrawable as Animatable).start()
            }
            addReceiptButton?.isClickable = false


        } else {
            loadingSpinnerContainer?.visibility = View.GONE
            val loadingSpinnerDrawable = loadingSpinner?.background
            if (loadingSpinnerDrawable is Animatable) (loadingSpinnerDrawable as Animatable).stop()
            addReceiptButton?.isClickable = true
        }
    }



    /**
     * Loads the fuel receipt reasons, showing the loading state while the cached reasons are empty.
     */

    private fun loadFuelReceiptReasons() {
        // The spinner is shown only when a cached response exists and its reason list is empty.
        val existingResponse = FuelReceiptHelper.getSavedReasons(context)
        if (existingResponse != null && existingResponse.fuelReceiptSubmissionReasons != null) {
            if (existingResponse.fuelReceiptSubmissionReasons.isEmpty())
                setLoadingState(true)
        }
        carShareApi.getFuelReceiptReasons(accountManager.countryIso,
            object : EcsNetworkCallback<FuelReceiptReasonsResponse>() {
                override fun success(fuelReceiptResponse: FuelReceiptReasonsResponse?) {
                    // A response is cached only when it holds more than one reason. Otherwise, as
                    // on failure, the reasons from fuelReceiptReasonsStoreUtil are saved, but only
                    // when nothing is cached yet. Example: a one-reason response with a cache
                    // already present leaves that cache unchanged.
                    if (fuelReceiptResponse?.fuelReceiptSubmissionReasons != null && fuelReceiptResponse.fuelReceiptSubmissionReasons.size > 1) {
                        FuelReceiptHelper.saveReasons(fuelReceiptResponse, context)
                    } else {
                        if (FuelReceiptHelper.getSavedReasons(context) == null) {
                            saveFuelReceiptReasons()
                        }

                    }
                    setLoadingState(false)
                }

                override fun failure(error: EcsNetworkError) {
                    if (FuelReceiptHelper.getSavedReasons(context) == null) {
                        saveFuelReceiptReasons()
                    }
                    setLoadingState(false)
                }
            })
    }

    /**
     * Nothing is saved when the store util returns null.
     */
    private fun saveFuelReceiptReasons() {
        val fuelReceiptReasonsResponse: FuelReceiptReasonsResponse? = fuelReceiptReasonsStoreUtil.getFuelReceiptReasons()
        if (fuelReceiptReasonsResponse != null) FuelReceiptHelper.saveReasons(fuelReceiptReasonsResponse,
            context)
    }

    /**
     * A new receipt starts from photoUri with an amount of 0.0 and with the member, program
     * region, program name and cached currency.
     */
    private fun buildNewReceipt() : FuelReceiptModel {
        return FuelReceiptModel(
            photoUri, 0.0,
            memberId = accountManager.defaultMemberId, programRegion = programManager.program?.region?.name,
            program = programManager.program?.name,
            currencySymbol = currencySymbol ?: "$")
    }

    /**
     * Returns early, after recording an exception, if the fragment has no activity. An existing
     * receipt moves to the end with a new creation time. Example: saving A in [A, B, C] gives [B,
     * C, A], then notifyItemMoved(0, 2) and notifyItemChanged(2).
     */
    private fun saveReceipt(receipt: FuelReceiptModel) {

        if (activity == null) {
            carShareApm.recordException(NullPointerException("Activity is null when trying to obtain reference to Application."))
            return
        }

        var receiptIndex = receipts.indexOf(receipt)

        if (receiptIndex >= 0) {
            // Existing receipt: move it to the end of the list (most current)
            receiptIndex = receipts.indexOf(receipt)
            receipts.remove(receipt)
            receipt.updateCreationDateTime()

            receipts.add(receipt)
            saveReceipts()
            updateEmptyState()

            // With no adapter yet, such as when the list started empty, a full rebuild replaces
            // the item notifications.
            if (recyclerView?.adapter == null) {
                refreshAdapter()
            } else {

                // existing receipt moved to end of list, updated
                recyclerView?.adapter?.notifyItemMoved(receiptIndex,
                    receipts.size - 1)
                recyclerView?.adapter?.notifyItemChanged(receipts.size - 1)
            }
        } else {
            // new receipt
            receipts.add(receipt)
            saveReceipts()
            updateEmptyState()
            if (recyclerView?.adapter == null) {
                refreshAdapter()
            } else {
                recyclerView?.adapter?.notifyItemInserted(receipts.size - 1)
            }
        }
    }


    /**
     * Safe call: does nothing when no progress dialog was ever created.
     */
    private fun dismissProgress() {
        progressView?.dismiss()
    }


    companion object {
        /**
         * Shared preference for image files that need to be cleaned up later
         */
        const val STAGED_STALE_IMAGES: String = "PREF_IMAGE_CLEANUP"

        /**
         * Tag of the fragment that stores the receipts.
         */
        const val RECEIPT_DAO_COMPLETE_SHAREDPREF_FRAGMENT_TAG: String = "RECEIPT_DAO_FRAGMENT"
        /**
         * Tag under which attachImageProcessorTask finds or adds the processor task fragment.
         */
        private const val IMAGE_PROCESSOR_TASK_FRAGMENT_TAG = "IMAGE_PROCESSOR_TASK_FRAGMENT"
    }
}
