/*
 * Shows the maintenance connection-failure screen and decides where the user goes after tapping
 * try again. A retry logs analytics, reloads the cached reservation and passes it to
 * handleReservationResponse. That method either relaunches this screen, asks for permissions, asks
 * for location to be turned on, asks for Bluetooth to be turned on, or opens the connecting
 * screen. Each result launcher ends the same way: it starts MaintenanceConnectingToVehicleActivity
 * or a fresh copy of this screen with the same lockFlow, then finishes. Close and cancel log
 * analytics, disconnect the shared Cloudboxx driver and clear it from the container once
 * disconnect calls back.
 */
package com.melsatro.csma.reservation.maintenance

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.EHAnalyticsConstants.MaintenanceConnectionFailureInteraction
import com.melsatro.csma.ble_android.EnableBluetoothContract
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.exhaustive
import com.melsatro.csma.utils.hasBluetoothPermissions
import com.melsatro.csma.utils.hasFineLocationPermission
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.AppLogger
class MaintenanceUnableToConnectActivity: BaseActivity() {
    /**
     * Launched only when lockFlow is true; its result goes to handleLockPermissionResult, which
     * always opens the connecting screen with isLockAndEnd set to true.
     */
    private val lockPermissionLauncher = registerForActivityResult(
        MaintenancePermissionJustificationActivity.Companion.MaintenancePermissionJustificationActivityContract()
    ) {
        handleLockPermissionResult(it)
    }

    /**
     * Launched when lockFlow is false; handlePermissionResult always opens the connecting screen
     * with isLockAndEnd set to false.
     */
    private val permissionLauncher = registerForActivityResult(
        MaintenancePermissionJustificationActivity.Companion.MaintenancePermissionJustificationActivityContract()
    ) {
        handlePermissionResult(it)
    }
    /**
     * Receives the result of the system location dialog launched from the ResolvableApiException
     * resolution in onLocationSettingsFailure.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            handleLocationResult(it)
        }

    /**
     * The contract's result carries no information, so the handler reads the adapter state itself
     * to decide what happened.
     */
    private val bluetoothEnableLauncher =
        registerForActivityResult(EnableBluetoothContract()) {
            handleBluetoothEnabled(it)
        }
    /**
     * The Unit argument is ignored, so only the adapter state decides the next step. If Bluetooth
     * is still off, or there is no manager or adapter, this screen is relaunched rather than
     * asking again. Both branches finish this instance, so only one copy stays on the back stack.
     */
    private fun handleBluetoothEnabled(unit: Unit) {
        if (bluetoothManager?.adapter?.isEnabled == true){
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(
                    this,
                    isLockAndEnd = lockFlow
                )
            )
            finish()
        } else {
            startActivity(
                createIntent(
                    this,
                    lockFlow
                )
            )
            finish()
        }
    }

    /**
     * Needs the layout set and aemContentManager injected, so it runs last in onCreate. The close
     * and cancel views are used as non-null, so a layout without them fails here. The try-again
     * views are looked up as nullable and are skipped if absent.
     */
    private fun setUpViews(){
        findViewById<LinearLayout>(R.id.close_button).setOnClickListener(::onCloseClicked)
        val cancelButton = findViewById<Button>(R.id.btnCancel)
        cancelButton.setOnClickListener(::onCancelClicked)

        val tryAgainButton = findViewById<LinearLayout?>(R.id.llTryAgainButton)
        val tryAgainTextView = findViewById<TextView?>(R.id.tvTryAgainButton)
        val title = findViewById<TextView?>(R.id.tvTitle)
        title?.text = aemContentManager.aemTranslated(AemContentKey.maintenance_error_hl)
        val subtitle = findViewById<TextView?>(R.id.tvBluetooth_justification_intro)
        subtitle?.text = aemContentManager.aemTranslated(AemContentKey.maintenance_error_body)
        // The container and its text view get the same green tint, so the whole button area shows
        // one colour.
        tryAgainButton?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.availability_good_green))
        tryAgainTextView?.text = aemContentManager.aemTranslated(AemContentKey.maintenance_error_cta_try_again)
        tryAgainTextView?.setTextColor(getColor(R.color.white))
        tryAgainTextView?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.availability_good_green))
        cancelButton.text = aemContentManager.aemTranslated(AemContentKey.maintenance_error_cta_cancel)
        // Taps on either the text or its container lead to retryConnection, so the button works
        // wherever it is pressed.
        tryAgainTextView?.setOnClickListener(::onTryAgainClicked)
        tryAgainButton?.setOnClickListener(::onTryAgainLayoutClicked)
    }
    /**
     * Logs the X interaction, then finishes at once without waiting for disconnect; the callback
     * still clears the container later.
     */
    private fun onCloseClicked(view: View){
        //track analytics

        ehAnalytics.logMaintenanceFailure(
            MaintenanceConnectionFailureInteraction.X,
            programManager.program?.region?.country?.id,
            accountManager.isLoggedIn
        )
        cloudboxxDriverContainer.cloudBoxxDriver?.disconnect {
            onCloseCloudboxxResponse(it)
        }
        finish()
    }
    /**
     * The response type is ignored, so the driver is cleared from the shared container whatever
     * the disconnect outcome.
     */
    private fun onCloseCloudboxxResponse(responseType: ResponseType){
        cloudboxxDriverContainer.cloudBoxxDriver = null
    }

    /**
     * Same as onCloseClicked except for the logged interaction, CANCEL.
     */
    private fun onCancelClicked(view: View){
        //track analytics
        ehAnalytics.logMaintenanceFailure(
            MaintenanceConnectionFailureInteraction.CANCEL,
            programManager.program?.region?.country?.id,
            accountManager.isLoggedIn
        )
        cloudboxxDriverContainer.cloudBoxxDriver?.disconnect {
            onCancelCloudboxxResponse(it)
        }
        finish()
    }
    /**
     * As with close, the container is cleared for any response type.
     */
    private fun onCancelCloudboxxResponse(responseType: ResponseType){
        cloudboxxDriverContainer.cloudBoxxDriver = null
    }
    /**
     * The TRY_AGAIN event is logged inside retryConnection, so both try-again handlers log it
     * exactly once per tap.
     */
    private fun onTryAgainClicked(view: View){
        //track analytics

        retryConnection()
    }

    private fun onTryAgainLayoutClicked(view: View){
        //track analytics
        retryConnection()
    }
    /**
     * A missing manager or adapter counts as disabled.
     */
    private fun isBluetoothEnabled(): Boolean {
        return bluetoothManager?.adapter?.isEnabled == true
    }

    /**
     * Only the GPS provider is checked; if the location service is unavailable, this reports
     * false.
     */
    private fun isGpsEnabled(): Boolean {
        // Check if GPS is enabled
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    /**
     * On RESULT_OK, branches on the nullable adapter state. True opens the connecting screen,
     * false asks to enable Bluetooth, and null (no manager or adapter) relaunches this screen
     * because there is nothing to enable. Any other result code relaunches this screen.
     */
    private fun handleLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            AppLogger.d("User accepted to turn on location")

            // Location enabled successfully
            val isBluetoothEnabled = bluetoothManager?.adapter?.isEnabled
            // All three values of the nullable Boolean are listed, so each possible adapter state
            // has its own route.
            when (isBluetoothEnabled) {
                true -> {
                    startActivity(
                        MaintenanceConnectingToVehicleActivity.createIntent(
                            this,
                            isLockAndEnd = lockFlow
                        )
                    )
                    finish()
                }
                false -> {
                    bluetoothEnableLauncher.launch(Unit)
                }
                null -> {
                    startActivity(
                        createIntent(
                            this,
                            lockFlow
                        )
                    )
                    finish()
                }
            }.exhaustive
        } else {
            // User did not Location on, relaunch the error screen
            AppLogger.d("User did not accept to turn on location. Relaunch error screen")

            startActivity(
                createIntent(
                    this,
                    lockFlow
                )
            )
            finish()
        }
    }
    /**
     * Only reached from lockPermissionLauncher, which is launched when lockFlow is true, so a
     * hard-coded true matches lockFlow here.
     */
    private fun handleLockPermissionResult(permissionAccepted: Boolean){
        if (permissionAccepted) {
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(
                    this,
                    isLockAndEnd = true
                )
            )
            finish()
        } else {
            // relaunch connection failure screen
            startActivity(
                createIntent(
                    this,
                    lockFlow
                )
            )
            finish()
        }
    }
    /**
     * A denial relaunches this screen with the current lockFlow, so the user lands on the same
     * failure screen again.
     */
    private fun handlePermissionResult(permissionAccepted: Boolean){
        if (permissionAccepted) {
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(
                    this,
                    isLockAndEnd = false
                )
            )
            finish()
        } else {
            // relaunch connection failure screen
            startActivity(
                createIntent(
                    this,
                    lockFlow
                )
            )
            finish()
        }
    }

    /**
     * The value passed as avoidedEnableBluetoothScreen is logged as lockAndEnd, alongside a
     * snapshot of the location permission, Bluetooth permission and adapter state taken at the
     * moment of the call.
     */
    private fun trackScreenView(avoidedEnableBluetoothScreen: Boolean){
        ehAnalytics.logAccountUpdate(
            lockAndEnd = avoidedEnableBluetoothScreen,
            locationAllowed = hasFineLocationPermission(),
            bluetoothAllowed = hasBluetoothPermissions(),
            bluetoothOn = bluetoothManager?.adapter?.isEnabled == true,
            country = programManager.program?.region?.country?.id,
            loggedIn = accountManager.isLoggedIn
        )
    }
    /**
     * Re-evaluates using the reservation returned by getCachedReservation; a null result takes the
     * relaunch branch in handleReservationResponse.
     */
    private fun retryConnection(){
        //track analytics
        ehAnalytics.logMaintenanceFailure(
            MaintenanceConnectionFailureInteraction.TRY_AGAIN,
            programManager.program?.region?.country?.id,
            accountManager.isLoggedIn
        )
        // I need to call handleResponse again
        this.handleReservationResponse(maintenanceReservationDataStore.getCachedReservation())
    }
    /**
     * Set in onCreate; stays null if the Bluetooth service is unavailable, which the Boolean
     * checks treat as off and the when branches treat as a separate case.
     */
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Read once from the intent in onCreate and forwarded to every relaunch and to the connecting
     * screen, so the lock-and-end choice survives each round trip.
     */
    private var lockFlow: Boolean = false
    private var brandDetails: BrandDetails? = null
    /**
     * These fields are filled by the inject call in onCreate and must not be read before it.
     */
    @Inject
    lateinit var carShareApplication: CarShareApplication
    @Inject
    lateinit var aemContentManager: AemContentManager
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var maintenanceReservationDataStore: MaintenanceReservationDataStore
    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bluetooth manager does not depend on injection, so it is fetched first.
        bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // Injection has to come before setUpViews, which reads aemContentManager, and before
        // programManager is read below.
        CarShareApplication.carShareApplication.appComponent
            .inject(this)
        setContentView(R.layout.activity_maintenance_lock_failed_connection)
        // Uses the same key that createIntent writes; when the extra is absent, the flow defaults
        // to the non-lock path.
        lockFlow = intent.getBooleanExtra(lockFlowKey, false)
        brandDetails = programManager.brandDetails ?: null

        setUpViews()
    }

    /**
     * Builds a high-accuracy request with a 10000 ms interval and asks the settings client whether
     * the current device settings satisfy it. A satisfied check continues in
     * onLocationSettingsSuccess; an unsatisfied one goes to onLocationSettingsFailure.
     */
    private fun requestLocationSettings() {

        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        ).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(-1)
            setMaxUpdateDelayMillis(100000)
        }.build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        // Both listeners are attached before the task completes and each runs at most once,
        // depending on the outcome.
        task.addOnFailureListener { exception ->
            onLocationSettingsFailure(exception)
        }.addOnSuccessListener { it ->
            onLocationSettingsSuccess(it)
        }
    }

    /**
     * Uses the same three-way adapter check as handleLocationResult, because location is already
     * on and Bluetooth is the remaining requirement.
     */
    private fun onLocationSettingsSuccess(locationSettingsResponse: LocationSettingsResponse) {
        // GPS is already enabled, proceed with Bluetooth turn-on request
        AppLogger.d("GPS is already on!")
        // Start the Bluetooth turn-on request
        val isBluetoothEnabled = bluetoothManager?.adapter?.isEnabled
        when (isBluetoothEnabled) {
            true -> {
                startActivity(
                    MaintenanceConnectingToVehicleActivity.createIntent(
                        this,
                        isLockAndEnd = lockFlow
                    )
                )
                this.finish()
            }
            false -> {
                bluetoothEnableLauncher.launch(Unit)

            }
            null -> {
                startActivity(
                    createIntent(
                        this,
                        lockFlow
                    )
                )
                finish()
            }
        }.exhaustive
    }

    /**
     * Only a ResolvableApiException carries a resolution dialog; any other exception leaves this
     * screen as it is.
     */
    private fun onLocationSettingsFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                // Create IntentSenderRequest for the resolution
                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                locationSettingsLauncher.launch(intentSenderRequest)
            } catch (sendEx: IntentSender.SendIntentException) {
            }
        }
    }

    /**
     * The order of the when branches matters: permissions are checked first, then the ready case,
     * then GPS, then Bluetooth. For example, with permissions granted and both GPS and Bluetooth
     * off, the GPS branch runs first, and the Bluetooth request follows from
     * onLocationSettingsSuccess or handleLocationResult. With GPS on and Bluetooth off, the last
     * branch runs. Together the branches cover every combination.
     */
    fun handleReservationResponse(reservationResponse: MaintenanceReservationResponse?) {
        // Logged before the response is validated, so a retry with no cached reservation is still
        // tracked.
        trackScreenView(avoidedEnableBluetoothScreen = lockFlow)

        val reservationId = reservationResponse?.reservation?.id
        val bluetoothToken = reservationResponse?.bluetoothToken

        // Both the reservation id and the Bluetooth token are required; if either is missing, this
        // screen is relaunched and finished.
        if (reservationId == null || bluetoothToken == null) {
            startActivity(
                createIntent(
                    this,
                    lockFlow
                )
            )
            finish()
        } else {
            when {
                (!hasFineLocationPermission() || !hasBluetoothPermissions()) -> {
                    //check for location permission
                    if (lockFlow) lockPermissionLauncher.launch(Unit) else permissionLauncher.launch(Unit)
                }
                (isGpsEnabled() && isBluetoothEnabled()) -> {
                    startActivity(
                        MaintenanceConnectingToVehicleActivity.createIntent(
                            context = this,
                            isLockAndEnd = lockFlow
                        )
                    )
                    finish()
                }
                (!isGpsEnabled()) -> {
                    requestLocationSettings()
                }
                (!isBluetoothEnabled()) -> {
                    // Bluetooth is off, launch request to enable Bluetooth
                    bluetoothEnableLauncher.launch(Unit)
                }
            }
        }
    }

    /**
     * createIntent builds the intent this screen expects, writing lockFlow under the key that
     * onCreate reads.
     */
    companion object {
        /**
         * This key is shared by createIntent and onCreate, so both must use the same name for the
         * extra.
         */
        private const val lockFlowKey: String= "lockFlow"
        fun createIntent(
            context: Context,
            lockFlow: Boolean
        ): Intent {
            val intent = Intent(
                context,
                MaintenanceUnableToConnectActivity::class.java
            )
            intent.putExtra(lockFlowKey, lockFlow)
            return intent
        }
    }
}
