/*
 * Lets the member view, complete and submit one fuel receipt, or delete it. onCreate reads the
 * ContractInputData extra, fills the photo, date, amount and reason views, and wires the two
 * buttons. Submitting checks the amount and reason, copies them onto the receipt, reads the photo
 * into Base64 and sends a FuelReceiptDto. The progress dialog stays up until the network callback
 * arrives. Both a successful submit and a confirmed delete finish with RESULT_OK and a
 * ContractResultData. ResultContract owns both extra keys, so callers build the intent and read
 * the result only through it.
 */
package com.melsatro.csma.fuelreceipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.utils.LocalURIImageLoader
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.FuelReceiptDto
import com.melsatro.csma.services.data.msi.models.FuelReceiptReason
import com.melsatro.csma.services.data.msi.models.SubmitFuelReceiptResponse
import com.melsatro.csma.services.receipts.FuelReceiptHelper
import com.melsatro.csma.services.receipts.model.FuelReceiptModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import unnamed.AppLogger
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Shows one fuel receipt (photo, date, amount, reason). The member enters the amount and reason
 * and submits the receipt to the backend, or deletes it. The outcome goes back to the receipt
 * list, which keeps a submitted receipt and drops a deleted one; backing out returns nothing.
 */
class ReceiptDisplayActivity : BaseActivity() {

    /**
     * All injected fields are filled by inject(this) in onCreate, which runs before any of them is
     * read.
     */
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils

    /**
     * Set from the intent extra in onCreate. It is null only when the extra is missing, and the
     * activity then finishes at once.
     */
    private var receipt: FuelReceiptModel? = null
    /**
     * This is the reservation passed in, or the receipt's own reservationId when none was passed;
     * submit copies it back onto the receipt.
     */
    private var reservationId: String? = null
    private var isNewReceipt = false
    /**
     * The spinner shows a prompt first, so spinner position p maps to reasons[p - 1].
     */
    private var reasons: List<FuelReceiptReason> = listOf()

    private var amountView: EditText? = null
    private var reasonSpinner: Spinner? = null
    /**
     * Created on first use and reused across submits.
     */
    private var progressView: ProgressView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setupToolbarWithTitle(true, getString(R.string.t_plain_fuel_receipts))

        // A missing extra leaves input null, so receipt is null and the check below finishes the
        // activity.
        val input: ContractInputData? = intent.getParcelableExtra(EXTRA_INPUT)
        receipt = input?.receipt
        // Example: input reservationId null and receipt.reservationId "R1" gives "R1". Both null
        // gives null, which is then sent as the reservation number.
        reservationId = input?.reservationId ?: input?.receipt?.reservationId
        isNewReceipt = input?.isNewReceipt ?: false

        // The local val makes later uses non-null inside onCreate, since the field is a mutable
        // var.
        val receipt = receipt
        if (receipt == null) {
            AppLogger.e(IllegalStateException("Receipt null"), "Receipt null")
            finish()
            // The return stops setup, so no view is bound to a missing receipt.
            return
        }

        val imageView: ImageView? = findViewById(R.id.ivReceipt)
        val imageUri = receipt.imageUri
        // The photo is loaded only when both the view and an image URI exist; otherwise the view
        // is left as inflated.
        if (imageView != null && imageUri != null) {
            LocalURIImageLoader(this, true).loadImage(imageView, imageUri)
        }

        // With no creation time the current date and time are shown, as in the receipt list.
        val cal = Calendar.getInstance()
        receipt.creationDateTime?.let { cal.time = it }
        findViewById<TextView>(R.id.lblDate)?.text =
            dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dateTimePattern, cal)

        amountView = findViewById(R.id.etAmount)
        // Example: 12.5 shows as "12.50", using a dot whatever the device locale. An amount of 0
        // or less leaves the field empty.
        if (receipt.amount > 0) {
            amountView?.setText(String.format(Locale.US, "%.2f", receipt.amount))
        }

        reasonSpinner = findViewById(R.id.spin_reasons)
        // A null saved-reasons object becomes an empty list. The reason row is then hidden, and
        // submitReceipt does not require a reason.
        reasons = FuelReceiptHelper.getSavedReasons(this)?.fuelReceiptSubmissionReasons ?: listOf()
        if (reasons.isEmpty()) {
            findViewById<View>(R.id.ll_reasons)?.visibility = View.GONE
        } else {
            // A reason with no message shows as a blank row but keeps its position, so the index
            // mapping still holds.
            val labels = listOf(getString(R.string.t_plain_choose_reason)) + reasons.map { it.message ?: "" }
            reasonSpinner?.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)
            // Position 0 is the prompt, so a saved reason sits one place further down.
            val savedIndex = reasons.indexOfFirst { it.code == receipt.reason }
            // Example: reason codes [A, B, C] with receipt.reason B give index 1, so the selection
            // is 2. A code not in the list gives -1, which selects the prompt.
            reasonSpinner?.setSelection(if (savedIndex >= 0) savedIndex + 1 else 0)
        }

        findViewById<Button>(R.id.btnSubmit)?.setOnClickListener { submitReceipt() }
        findViewById<View>(R.id.btnDelete)?.setOnClickListener { confirmDelete() }
    }

    /**
     * The selected reason, or null while the prompt is selected or there are no reasons.
     */
    private fun selectedReason(): FuelReceiptReason? {
        // Example: position 2 gives reasons[1]. Position 0 or no spinner gives null, and getOrNull
        // returns null for a position past the list.
        val position = reasonSpinner?.selectedItemPosition ?: 0
        return if (position > 0) reasons.getOrNull(position - 1) else null
    }

    /**
     * Checks run in order: amount, then reason, then photo. Each failure stops the submit before
     * anything is sent.
     */
    private fun submitReceipt() {
        val receipt = receipt ?: return
        val amount = amountView?.text?.toString()?.trim()?.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            UserNotifications.showToastFromResource(this, R.string.s_plain_please_enter_a_valid_total_for_your_receipt)
            return
        }
        if (reasons.isNotEmpty() && selectedReason() == null) {
            UserNotifications.showToastFromResource(this, R.string.t_plain_choose_reason)
            return
        }
        // The receipt is changed in memory before the photo is read and before the request is
        // sent. A failed submit therefore leaves these new values on it, though they are returned
        // to the caller only on success.
        receipt.amount = amount
        receipt.reason = selectedReason()?.code
        receipt.reservationId = reservationId

        // The whole image is read into memory and encoded with NO_WRAP, giving one Base64 string
        // with no line breaks.
        val photo: String = try {
            val imageUri = receipt.imageUri ?: throw IOException("Receipt without image")
            val bytes = contentResolver.openInputStream(imageUri)?.use { it.readBytes() }
                ?: throw IOException("Receipt image unreadable")
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: IOException) {
            AppLogger.e(e)
            showSubmitError()
            return
        }

        // The creation time, or the current time when it has none, is formatted in the device's
        // time zone with no zone offset or milliseconds.
        val submitted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .format(receipt.creationDateTime ?: Calendar.getInstance().time)
        // The amount is sent as text with two decimals and a dot. program is an empty string when
        // the receipt has none. reasonCode is null when no reasons are configured.
        val dto = FuelReceiptDto(
            fuelReceiptPhoto = photo,
            fuelReceiptAmount = String.format(Locale.US, "%.2f", amount),
            program = receipt.program ?: "",
            reservationNumber = reservationId,
            submitted = submitted,
            reasonCode = receipt.reason
        )

        // The dialog stays up until one of the two callbacks below dismisses it.
        showProgressView()
        carShareApi.submitFuelReceipt(dto, object : EcsNetworkCallback<SubmitFuelReceiptResponse?>() {
            // The response body is not read; any success finishes with SUBMIT and the updated
            // receipt.
            override fun success(response: SubmitFuelReceiptResponse?) {
                hideProgressView()
                finishWith(Action.SUBMIT, receipt)
            }

            // On failure the activity stays open with its input, so the member can try again.
            override fun failure(error: EcsNetworkError) {
                hideProgressView()
                showSubmitError()
            }
        })
    }

    /**
     * Deleting makes no network call here. The caller receives DELETE with the receipt and removes
     * it.
     */
    private fun confirmDelete() {
        val receipt = receipt ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.t_plain_delete_receipt)
            .setMessage(R.string.s_plain_are_you_sure_you_want_to_delete_this_receipt_question)
            .setPositiveButton(getString(R.string.t_plain_delete_receipt).uppercase(Locale.ROOT)) { _, _ ->
                finishWith(Action.DELETE, receipt)
            }
            .setNegativeButton(getString(R.string.t_plain_cancel).uppercase(Locale.ROOT), null)
            .show()
    }

    private fun showSubmitError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.p_plain_photo_upload_error_try_again_or_use_website_to_submit_fuel_reciept)
            .setPositiveButton(getString(R.string.t_plain_ok).uppercase(Locale.ROOT), null)
            .show()
    }

    /**
     * RESULT_OK is set only here. Leaving any other way gives the default result, which
     * ResultContract.parseResult turns into null.
     */
    private fun finishWith(action: Action, receipt: FuelReceiptModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, ContractResultData(action, receipt)))
        finish()
    }

    /**
     * The isShowing check keeps repeated calls from stacking dialogs on the one instance.
     */
    private fun showProgressView() {
        if (progressView == null) {
            progressView = ProgressViewFactory.createProgressDialog(this)
        }
        if (progressView?.isShowing() != true) {
            progressView?.show()
        }
    }

    /**
     * This dismisses the dialog but keeps the object, so showProgressView reuses it.
     */
    private fun hideProgressView() {
        progressView?.dismiss()
    }

    companion object {
        /**
         * These keys are private, so intents carrying them are built and read only through
         * ResultContract.
         */
        private const val EXTRA_INPUT = "EXTRA_RECEIPT_INPUT"
        private const val EXTRA_RESULT = "EXTRA_RECEIPT_RESULT"

        enum class Action {
            SUBMIT,
            DELETE
        }

        /**
         * The receipt to show, the open reservation it belongs to (null when there is none) and
         * whether it was just made from a new photo.
         */
        data class ContractInputData(
            val receipt: FuelReceiptModel,
            val reservationId: String?,
            val isNewReceipt: Boolean
        ) : Parcelable {
            /**
             * Fields are read in the order writeToParcel writes them: receipt, reservationId, then
             * the flag. The !! throws if the receipt could not be read.
             */
            constructor(parcel: Parcel) : this(
                parcel.readParcelable(FuelReceiptModel::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(receipt, flags)
                parcel.writeString(reservationId)
                // The Boolean is written as 1 or 0, and the read side treats any non-zero value as
                // true.
                parcel.writeInt(if (isNewReceipt) 1 else 0)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContractInputData> {
                    override fun createFromParcel(parcel: Parcel): ContractInputData = ContractInputData(parcel)
                    override fun newArray(size: Int): Array<ContractInputData?> = arrayOfNulls(size)
                }
            }
        }

        data class ContractResultData(val action: Action, val receipt: FuelReceiptModel) : Parcelable {
            /**
             * The action travels as its name. valueOf throws on a name that is not SUBMIT or
             * DELETE, and the order must match writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                Action.valueOf(parcel.readString()!!),
                parcel.readParcelable(FuelReceiptModel::class.java.classLoader)!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(action.name)
                parcel.writeParcelable(receipt, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContractResultData> {
                    override fun createFromParcel(parcel: Parcel): ContractResultData = ContractResultData(parcel)
                    override fun newArray(size: Int): Array<ContractResultData?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Input is the receipt to show; the result is null when the member backs out.
         */
        class ResultContract : ActivityResultContract<ContractInputData, ContractResultData?>() {
            /**
             * The input goes under EXTRA_INPUT, which onCreate reads back.
             */
            override fun createIntent(context: Context, input: ContractInputData): Intent {
                return Intent(context, ReceiptDisplayActivity::class.java).apply {
                    putExtra(EXTRA_INPUT, input)
                }
            }

            /**
             * A back press returns RESULT_CANCELED, which gives null. A RESULT_OK intent without
             * the extra also gives null.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): ContractResultData? {
                return if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EXTRA_RESULT) else null
            }
        }
    }
}
