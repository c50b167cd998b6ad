/*
 * Shows the justification text from AemContentManager and waits for one of two taps. Continue
 * launches the system request for fine location plus the Bluetooth permissions, and the cancel
 * icon returns RESULT_CANCELED. When the system answers, onPermissionResults reduces the results
 * map to one boolean and returns it with RESULT_OK. The nested contract lets a caller launch this
 * screen and read that boolean directly.
 */
package com.melsatro.csma.reservation.maintenance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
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

/**
 * Explains why location and Bluetooth access are needed for the maintenance unlock and lock,
 * asks for them and reports to its caller whether all of them were granted.
 */
class MaintenancePermissionJustificationActivity : BaseActivity() {

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var aemContentManager: AemContentManager

    companion object {
        /**
         * A private key that is written by onPermissionResults and read by parseResult.
         */
        private const val EXTRA_PERMISSIONS_GRANTED = "permissionsGranted"

        fun createIntent(context: Context): Intent =
            Intent(context, MaintenancePermissionJustificationActivity::class.java)

        /**
         * Opens the screen and answers true only when every permission asked for was granted;
         * a cancelled screen answers false.
         */
        class MaintenancePermissionJustificationActivityContract : ActivityResultContract<Unit, Boolean>() {
            override fun createIntent(context: Context, input: Unit): Intent =
                MaintenancePermissionJustificationActivity.createIntent(context)

            // A cancel gives RESULT_CANCELED and therefore false. RESULT_OK with a missing extra
            // also reads as false, through the default value.
            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK &&
                    intent?.getBooleanExtra(EXTRA_PERMISSIONS_GRANTED, false) == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_unlock_and_drive_permission_justification)

        findViewById<TextView>(R.id.tvJustificationHl)?.text =
            aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_hl)
        findViewById<TextView>(R.id.tvJustification_intro)?.text =
            aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_intro)
        findViewById<TextView>(R.id.btnContinue)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_cta1)
            setOnClickListener { requestPermissions() }
        }
        // Finishing with RESULT_CANCELED makes the contract answer false without asking for any
        // permission.
        findViewById<android.view.View>(R.id.ibCancel)?.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun requestPermissions() {
        // Fine location is always requested. The list from
        // BluetoothAndroidPermissions.getPermissions is appended after it.
        permissionLauncher.launch(
            (listOf(Manifest.permission.ACCESS_FINE_LOCATION) + BluetoothAndroidPermissions.getPermissions()).toTypedArray()
        )
    }

    private fun onPermissionResults(results: Map<String, Boolean>) {
        // A dismissed system dialog gives an empty map, which counts as refused.
        val allGranted = results.isNotEmpty() && results.values.all { it }
        // RESULT_OK is sent even when a permission was refused, and the boolean carries the
        // outcome. For example, a map with one true entry and one false entry gives false.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PERMISSIONS_GRANTED, allGranted))
        finish()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts. registerForActivityResult requires registration that early.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResults(result)
        }
}
