/*
 * Shows a justification screen and, when the member taps Continue, requests fine location plus the
 * platform's Bluetooth permissions in one system dialog. Whatever the answer, it then starts
 * ConnectingToVehicleActivity and finishes. The reservation id and end-trip flag arrive as extras
 * from createIntent, are read in onCreate and are passed on unchanged. The Bluetooth manager
 * fetched there is checked only after the permission result comes back. Control runs from the
 * Continue button to requestPermissions, through the launcher registered at construction, to
 * onPermissionResults.
 */
package com.melsatro.csma.reservation.my_reservation

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_android.BluetoothAndroidPermissions
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import javax.inject.Inject
import unnamed.AppLogger

/**
 * Explains why location and Bluetooth access are needed before the vehicle is unlocked or locked,
 * asks for them, and then opens the connecting screen: over Bluetooth when everything was granted
 * and Bluetooth is on, otherwise over the cellular network.
 */
class PermissionJustificationActivity : BaseActivity() {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var eHAnalytics: EHAnalytics

    private var reservationId: String = ""
    private var isEndTrip = false
    /**
     * Null when the device offers no Bluetooth service, which always makes useBluetooth false.
     */
    private var bluetoothManager: BluetoothManager? = null

    companion object {
        private const val EXTRA_RESERVATION_ID = "reservationId"
        private const val EXTRA_IS_END_TRIP = "isEndTrip"

        /**
         * Builds the only extras onCreate reads; reservationId may be null here.
         */
        fun createIntent(context: Context, reservationId: String?, isEndTrip: Boolean): Intent {
            return Intent(context, PermissionJustificationActivity::class.java).apply {
                putExtra(EXTRA_RESERVATION_ID, reservationId)
                putExtra(EXTRA_IS_END_TRIP, isEndTrip)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the first use of an injected manager, which is aemContentManager a
        // few lines below.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_unlock_and_drive_permission_justification)

        // A missing id becomes an empty string and is forwarded as is rather than rejected.
        reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID) ?: ""
        isEndTrip = intent.getBooleanExtra(EXTRA_IS_END_TRIP, false)
        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

        // Each lookup is null-safe, so a layout without one of these ids simply skips that text.
        findViewById<TextView>(R.id.tvJustificationHl)?.text =
            aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_hl)
        findViewById<TextView>(R.id.tvJustification_intro)?.text =
            aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_intro)
        findViewById<TextView>(R.id.btnContinue)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_cta1)
            setOnClickListener { requestPermissions() }
        }
        // Leaving here makes no connection attempt.
        findViewById<android.view.View>(R.id.ibCancel)?.setOnClickListener { finish() }
    }

    private fun requestPermissions() {
        // Location and the Bluetooth list go in one request, so the result map holds one entry per
        // requested permission.
        permissionLauncher.launch(
            (listOf(Manifest.permission.ACCESS_FINE_LOCATION) + BluetoothAndroidPermissions.getPermissions()).toTypedArray()
        )
    }

    /**
     * A refused permission or Bluetooth switched off falls back to the cellular connection, as the
     * home screen does when location is refused.
     */
    private fun onPermissionResults(results: Map<String, Boolean>) {
        // An empty map counts as not granted; for example {location=true, bluetooth=false} gives
        // allGranted false and so the cellular path.
        val allGranted = results.isNotEmpty() && results.values.all { it }
        val useBluetooth = allGranted && bluetoothManager?.adapter?.isEnabled == true
        AppLogger.d("PermissionJustificationActivity permissions granted = $allGranted, useBluetooth = $useBluetooth")
        // The connecting screen starts and this one finishes on every result, so back from there
        // does not return here.
        startActivity(ConnectingToVehicleActivity.Companion.createIntent(this, useBluetooth, reservationId, 0, isEndTrip))
        finish()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResults(result)
        }
}
