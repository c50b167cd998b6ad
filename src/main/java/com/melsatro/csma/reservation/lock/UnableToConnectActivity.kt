/*
 * Shows a failure screen after an attempt to connect to a vehicle fails. It reads the reservation
 * id, Bluetooth flag, retry count and lock-flow flag from the launching intent. The retry count
 * picks the layout: zero relaunches ConnectingToVehicleActivity with the count plus one, and any
 * higher count dials the brand's driver assistance number. Close and cancel each log analytics,
 * ask the shared Cloudboxx driver to disconnect when Bluetooth is in use, and finish. The
 * disconnect callback then clears the driver held in the injected container.
 */
package com.melsatro.csma.reservation.lock

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import javax.inject.Inject
import unnamed.AppLogger
class UnableToConnectActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys written here must match the keys read in onCreate; the retry count is
         * stored under a longer key than its parameter name.
         */
        fun createIntent(context: Context,
                         reservationId: String,
                         useBluetooth: Boolean,
                         retryCount: Int,
                         lockFlow: Boolean): Intent {
            val intent = Intent(context, UnableToConnectActivity::class.java)
            intent.putExtra("reservationId", reservationId)
            intent.putExtra("useBluetooth", useBluetooth)
            intent.putExtra("connectingToVehicleErrorScreenRetries", retryCount)
            intent.putExtra("lockFlow", lockFlow)
            return intent
        }
    }

    /**
     * These fields are filled by the inject call in onCreate, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var carShareApplication: CarShareApplication
    @Inject lateinit var aemContentManager: AemContentManager
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer

    /**
     * Holds 0 when the extra is missing, which selects the first-failure layout.
     */
    private var retryCount = 0
    /**
     * Falls back to an empty string when the extra is absent, and is passed on unchanged when
     * retrying.
     */
    private var reservationId: String = ""
    private var useBluetooth: Boolean = false
    private var lockFlow: Boolean = false
    /**
     * May be null; callSupport then logs the text "null" as the phone number and passes null to
     * the dialer helper.
     */
    private var brandDetails: BrandDetails? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_lock_failed_connection)
        retryCount = intent.getIntExtra("connectingToVehicleErrorScreenRetries", 0)
        reservationId = intent.getStringExtra("reservationId") ?: ""
        useBluetooth = intent.getBooleanExtra("useBluetooth", false)
        lockFlow = intent.getBooleanExtra("lockFlow", false)
        brandDetails = programManager.brandDetails
        configureViews(retryCount)
    }

    /**
     * Back only finishes the screen; unlike close and cancel, it logs nothing and does not
     * disconnect the driver.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // The first failure offers a retry; any later failure offers a call to support.
    private fun configureViews(retryCount: Int) {
        // The close and cancel views are used without null checks, so the layout must contain
        // them; the other views use safe calls and are skipped if they are missing.
        val closeButton = findViewById<LinearLayout>(R.id.close_button)
        closeButton.setOnClickListener { handleCloseClick(it) }
        val tvCancel = findViewById<Button>(R.id.btnCancel)
        tvCancel.setOnClickListener { handleCancelClick(it) }
        val llButton = findViewById<LinearLayout>(R.id.llButton)
        val ivButtonIcon = findViewById<ImageView>(R.id.ivButtonIcon)
        val tvButton = findViewById<TextView>(R.id.tvButton)
        // For example, a retryCount of 0 shows the green refresh button, while 1 or 2 shows the
        // phone button in the failure colour.
        if (retryCount == 0) {
            findViewById<TextView>(R.id.tvTitle)?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed1_hl)
            findViewById<TextView>(R.id.tvBluetooth_justification_intro)?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed1_intro)
            llButton?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.availability_good_green))
            ivButtonIcon?.setBackgroundResource(R.drawable.ic_refresh_green_24dp)
            ivButtonIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            tvButton?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed1_cta1)
            tvButton?.setTextColor(getColor(R.color.white))
            tvButton?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.availability_good_green))
            tvCancel.text = aemContentManager.aemTranslated(AemContentKey.connection_failed1_cta2)
            tvButton?.setOnClickListener{onRetryButtonClicked(it)}
            llButton?.setOnClickListener{onRetryIconClicked(it)}
        } else {
            findViewById<TextView>(R.id.tvTitle)?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed2_hl)
            findViewById<TextView>(R.id.tvBluetooth_justification_intro)?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed2_intro)
            llButton?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.failed_connection_color))
            ivButtonIcon?.setBackgroundResource(R.drawable.ic_phone)
            ivButtonIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            tvButton?.text = aemContentManager.aemTranslated(AemContentKey.connection_failed2_cta1)
            tvButton?.setTextColor(getColor(R.color.white))
            tvButton?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.failed_connection_color))
            tvCancel.text = aemContentManager.aemTranslated(AemContentKey.connection_failed2_cta2)
            tvButton?.setOnClickListener{onCallSupportButtonClicked(it)}
            llButton?.setOnClickListener{onCallSupportIconClicked(it)}
        }
    }

    /**
     * The text and its surrounding container share one action, so a tap anywhere on the button
     * does the same thing.
     */
    fun onRetryButtonClicked(v: View) {
        retryConnection()
    }

    fun onRetryIconClicked(v: View) {
        retryConnection()
    }

    fun onCallSupportButtonClicked(v: View) {
        callSupport()
    }

    fun onCallSupportIconClicked(v: View) {
        callSupport()
    }

    /**
     * Analytics are logged before the dial check, so they are recorded even when no app can dial.
     */
    private fun callSupport() {
        ehAnalytics.logCompare("Connection Failure Screen (2) Interaction", "Call Support Selected")
        val analytics = ehAnalytics
        analytics.logPaymentDetails(
            brandDetails?.driverAssistancePhoneNumber.toString(),
            if (lockFlow) "Retail Cloudboxx End Trip" else "Retail Cloudboxx Start Trip",
            "Unable to connect",
            "UnableToConnectActivity->callSupport",
            "Call Support")

        // The dialer is opened only if some app handles ACTION_DIAL; otherwise the tap has no
        // visible effect.
        if (AppUtils.canResolveAction(this, Intent.ACTION_DIAL)) {
            DialPhoneNumberHelper.dial(this, brandDetails?.driverAssistancePhoneNumber, ehAnalytics)
        }
    }

    /**
     * Passes retryCount + 1, so if this retry also fails (0 becomes 1), the next failure screen
     * shows the support layout; finish removes this screen from the back stack.
     */
    private fun retryConnection() {
        AppLogger.d("UnableToConnectActivity tryAgain = $retryCount")
        ehAnalytics.logCompare("Connection Failure Screen (1) Interaction", "Try Again Selected")
        startActivity(ConnectingToVehicleActivity.Companion.createIntent(this, false, reservationId, retryCount + 1, lockFlow))
        finish()
    }

    /**
     * The analytics label names screen (1) or (2) by the same retryCount test used to choose the
     * layout.
     */
    fun handleCloseClick(v: View) {
        if (retryCount == 0) {
            ehAnalytics.logCompare("Connection Failure Screen (1) Interaction", "X Selected")
        } else {
            ehAnalytics.logCompare("Connection Failure Screen (2) Interaction", "X Selected")
        }
        if (useBluetooth) {
            // finish runs straight after the disconnect request and does not wait for the
            // callback.
            cloudboxxDriverContainer.cloudBoxxDriver?.disconnect { onCloseDriverResponse(it) }
        }
        finish()
    }

    /**
     * Clears the shared driver whatever the response type is.
     */
    fun onCloseDriverResponse(response: ResponseType) {
        cloudboxxDriverContainer.cloudBoxxDriver = null
    }

    /**
     * Cancel logs through logSubmitError, while close logs through logCompare.
     */
    fun handleCancelClick(v: View) {
        if (retryCount == 0) {
            ehAnalytics.logSubmitError("Connection Failure Screen (1) Interaction")
        } else {
            ehAnalytics.logSubmitError("Connection Failure Screen (2) Interaction")
        }
        if (useBluetooth) {
            cloudboxxDriverContainer.cloudBoxxDriver?.disconnect { onCancelDriverResponse(it) }
        }
        finish()
    }

    /**
     * Does the same as onCloseDriverResponse and ignores the response.
     */
    fun onCancelDriverResponse(response: ResponseType) {
        cloudboxxDriverContainer.cloudBoxxDriver = null
    }
}
