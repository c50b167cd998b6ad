/*
 * onCreate reads the lock-or-unlock flag, wires the close and cancel buttons and starts the
 * spinner. It then takes one of four paths. With no token it shows the error screen, with no
 * stored driver it scans, with a stored driver matching the token it moves straight on, and with
 * any other driver it disconnects and clears that driver before scanning. A scan is limited to
 * SCAN_TIMEOUT_SECONDS, enforced both by a runnable posted to mainHandler and by a deadline check
 * on each result. The first result whose name matches the token's qnr stops the scan, stores a new
 * driver in the shared container and connects it. The connect callback then moves on whatever the
 * outcome, unless the user cancelled first.
 */
package com.melsatro.csma.reservation.maintenance

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.UserInteractionEnum
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.createCloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.GenericRequestRecordFunction
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenEntry
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import java.util.Calendar
import javax.inject.Inject
import unnamed.AppLogger

/**
 * Connecting screen of the maintenance unlock and lock flows. It scans for the vehicle's box
 * named by the cached maintenance reservation's Bluetooth token, connects a driver to it and
 * hands it on through [CloudboxxDriverContainer]: to the unlocked checklist, or with
 * isLockAndEnd to the post-trip reminders. A failed scan opens the unable-to-connect screen.
 */
class MaintenanceConnectingToVehicleActivity : BaseActivity() {

    @Inject
    lateinit var accountDataStore: AccountDataStore

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var maintenanceReservationDataStore: MaintenanceReservationDataStore

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var genericRequestRecordFunction: GenericRequestRecordFunction

    @Inject
    lateinit var mainHandler: Handler

    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer

    @Inject
    lateinit var analytics: EHAnalytics

    /**
     * Read once from the Intent in onCreate. It chooses the next screen in proceed and the mode
     * passed to the unable-to-connect screen.
     */
    private var isLockAndEnd = false
    /**
     * Set only by doCancel. The connect callback checks it so that a connection finishing after a
     * cancel ends the screen instead of moving on.
     */
    private var cancelled = false
    /**
     * True from doScan starting the scanner until stopScan. onDestroy and doCancel read it before
     * stopping a scan, and onDeviceFound applies the deadline only while it is set.
     */
    private var scanning = false
    /**
     * Copied from the cached maintenance reservation in onCreate. onDeviceFound reads it to match
     * the device and build the driver.
     */
    private var bluetoothToken: CloudBoxxTokenEntry? = null
    /**
     * Null when the system service is unavailable. In that case doScan finds no scanner and shows
     * the error screen.
     */
    private var bluetoothManager: BluetoothManager? = null
    private var spinner: ImageView? = null

    /**
     * Starts at epoch 0, so it counts as passed until doScan sets the real deadline.
     */
    private var scanDeadline: Calendar = Calendar.getInstance().apply { timeInMillis = 0L }
    /**
     * An empty filter list means the scanner reports every advertising device. Matching against
     * the token's qnr is done in onDeviceFound instead.
     */
    private val scanFilters = emptyList<ScanFilter>()
    private val scanSettings: ScanSettings = ScanSettings.Builder().build()
    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the timeout that doScan
     * posted.
     */
    private val scanTimeoutRunnable = Runnable { onScanTimeout() }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // One result at a time, so that two results cannot each create and connect a driver.
            synchronized(this) {
                onDeviceFound(result)
            }
        }
    }

    companion object {
        private const val EXTRA_LOCK_AND_END = "isLockAndEnd"
        /**
         * With 7 seconds, a scan started at 10:00:00.000 gets a deadline of 10:00:07.000, and the
         * timeout runs about 7000 ms later.
         */
        private const val SCAN_TIMEOUT_SECONDS = 7

        fun createIntent(context: Context, isLockAndEnd: Boolean): Intent {
            return Intent(context, MaintenanceConnectingToVehicleActivity::class.java).apply {
                putExtra(EXTRA_LOCK_AND_END, isLockAndEnd)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_maintenance_unlock_and_drive_connecting_to_vehicle)

        // A missing extra reads as false, so the unlock path is taken.
        isLockAndEnd = intent.getBooleanExtra(EXTRA_LOCK_AND_END, false)

        // Close and cancel each log their own interaction value and then run the same doCancel.
        findViewById<android.view.View>(R.id.close_button)?.setOnClickListener {
            analytics.logUserInteraction("Connecting Screen Interaction", UserInteractionEnum.X_SELECTED, programManager.program?.region?.country?.id, accountManager.isLoggedIn)
            doCancel()
        }
        findViewById<TextView>(R.id.cancel_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.connecting_cta1)
            setOnClickListener {
                analytics.logUserInteraction("Connecting Screen Interaction", UserInteractionEnum.CANCEL_SELECTED, programManager.program?.region?.country?.id, accountManager.isLoggedIn)
                doCancel()
            }
        }
        findViewById<TextView>(R.id.header)?.text = aemContentManager.aemTranslated(AemContentKey.connecting_hl)
        findViewById<TextView>(R.id.sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.connecting_intro)
        spinner = findViewById(R.id.spinner)
        // The spinner starts before any Bluetooth work, so it keeps turning through both scanning
        // and connecting.
        startSpinner()

        // as? gives null instead of throwing when the service is missing or of another type.
        // doScan then reports the error.
        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val token = maintenanceReservationDataStore.getCachedReservation()?.bluetoothToken
        bluetoothToken = token
        // The container can already hold a driver, for example one this screen stored on an
        // earlier visit. The when below reuses or replaces it.
        val driver = cloudboxxDriverContainer.cloudBoxxDriver
        AppLogger.i("MaintenanceConnectingToVehicleActivity onCreate - driver=$driver, hasToken=${token != null}, isLockAndEnd=$isLockAndEnd")
        when {
            // Without the cached token there is no box to look for.
            token == null -> showError()
            driver == null -> doScan()
            // The connected driver already belongs to this token.
            driver.driverVersion == token.sessionKey && driver.deviceAddress == token.bluetoothTokenId -> proceed()
            else -> driver.disconnect {
                // Cleared before scanning, or the scan callback would see the old driver and stop.
                cloudboxxDriverContainer.cloudBoxxDriver = null
                doScan()
            }
        }
    }

    override fun onDestroy() {
        // The pending timeout is removed first, so it cannot fire after destruction and open the
        // error screen.
        mainHandler.removeCallbacks(scanTimeoutRunnable)
        if (scanning) {
            stopScan()
        }
        super.onDestroy()
    }

    private fun startSpinner() {
        // The animated drawable is set as the background before the cast, because only then can
        // background be an Animatable. If it is not one, as? gives null and nothing starts.
        spinner?.setBackgroundResource(R.drawable.animation_car_spinner_green_150dp)
        (spinner?.background as? Animatable)?.start()
    }

    @SuppressLint("MissingPermission")
    private fun doScan() {
        // The deadline is set before the scanner check, so it always replaces the epoch-0 starting
        // value, even on the path that ends in the error screen.
        scanDeadline = Calendar.getInstance().apply { add(Calendar.SECOND, SCAN_TIMEOUT_SECONDS) }
        val scanner = bluetoothManager?.adapter?.bluetoothLeScanner
        if (scanner == null) {
            AppLogger.d("MaintenanceConnectingToVehicleActivity doScan: no Bluetooth LE scanner")
            showError()
            return
        }
        scanning = true
        // A second startScan with the same callback is refused while a scan runs.
        scanner.stopScan(scanCallback)
        scanner.startScan(scanFilters, scanSettings, scanCallback)
        // The delay is the deadline minus the current time, about 7000 ms. It is computed after
        // startScan, so any time spent starting the scanner is taken out of the 7 seconds.
        mainHandler.postDelayed(scanTimeoutRunnable, scanDeadline.timeInMillis - Calendar.getInstance().timeInMillis)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        // The flag is cleared first, so a result already queued reaches onDeviceFound with
        // scanning false and skips the deadline test.
        scanning = false
        mainHandler.removeCallbacks(scanTimeoutRunnable)
        bluetoothManager?.adapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * Reached from the posted runnable or from a result that arrives after the deadline. Both
     * routes stop the scanner and open the unable-to-connect screen.
     */
    private fun onScanTimeout() {
        stopScan()
        showError()
    }

    private fun onDeviceFound(result: ScanResult?) {
        // A driver is already set: later results in the scan queue must not start a second
        // connection.
        if (cloudboxxDriverContainer.cloudBoxxDriver != null) {
            stopScan()
            return
        }
        // A second guard on the deadline. A result that arrives after the 7 seconds, but before
        // the runnable has run, ends the scan in the same way as the timeout.
        if (scanning && Calendar.getInstance().after(scanDeadline)) {
            onScanTimeout()
            return
        }
        // onCreate calls doScan only with a non-null token, which is the same value stored here.
        // This branch therefore runs only if that value is missing.
        val token = bluetoothToken ?: run {
            stopScan()
            showError()
            return
        }
        // A result without an address is skipped without stopping, so the scan continues. A
        // missing name matters only when the token has a qnr.
        val deviceName = result?.scanRecord?.deviceName
        val address = result?.device?.address ?: return
        // The box advertises the token's qnr; without a qnr any device is taken. Other devices
        // are ignored and the scan goes on until a match or the deadline.
        if (token.qnr != null && deviceName != token.qnr) {
            return
        }
        stopScan()
        AppLogger.d("BLE Device Address: $address")
        // The driver is built from the token's id and session key plus the address just seen. Its
        // log messages go to AppLogger.
        val driver = createCloudBoxxDriver(
            token.bluetoothTokenId,
            token.sessionKey,
            address,
            carShareApplication,
            mainHandler
        ) { message -> AppLogger.d(message) }
        // Stored before the connection completes, so that later scan results stop at the check
        // above.
        cloudboxxDriverContainer.cloudBoxxDriver = driver
        driver.connect { responseType ->
            if (cancelled) {
                finish()
                return@connect
            }
            // A failed connection is only logged here, and proceed runs in either case.
            if (responseType != ResponseType.SUCCESS) {
                AppLogger.d("MaintenanceConnectingToVehicleActivity connect: ${responseType.name}")
            }
            // As in the customer flow, the next screen's command authenticates again and reports
            // its own failure.
            proceed()
        }
    }

    /**
     * Both paths finish this activity, so going back from the next screen skips the connecting
     * screen.
     */
    private fun proceed() {
        if (isLockAndEnd) {
            startActivity(MaintenancePostTripRemindersActivity.newIntent(this))
        } else {
            startActivity(MaintenanceUnlockAndDriveVehicleUnlockedActivity.createIntent(this))
        }
        finish()
    }

    /**
     * isLockAndEnd is passed on so the unable-to-connect screen knows which flow failed.
     */
    private fun showError() {
        startActivity(MaintenanceUnableToConnectActivity.createIntent(this, isLockAndEnd))
        finish()
    }

    /**
     * Leaves the vehicle locked and immobilized and drops the connection before closing.
     */
    private fun doCancel() {
        // Set before anything else, so a connect callback that runs afterwards finishes instead of
        // proceeding.
        cancelled = true
        if (scanning) {
            stopScan()
        }
        val driver: CloudBoxxDriver? = cloudboxxDriverContainer.cloudBoxxDriver
        // Cleared first, so nothing else on this screen reuses a driver being shut down.
        cloudboxxDriverContainer.cloudBoxxDriver = null
        // The disconnect runs only after the lock response arrives. If the lock failed, only that
        // is logged, and a disconnect failure is logged only when the lock succeeded.
        driver?.sendCommand(true, true) { lockResponse ->
            driver.disconnect { disconnectResponse ->
                if (lockResponse != ResponseType.SUCCESS) {
                    AppLogger.d("CentralLock & Immobilizer fail: ${lockResponse.name}")
                } else if (disconnectResponse != ResponseType.SUCCESS) {
                    AppLogger.d("Disconnect from Cloudboxx failed: ${disconnectResponse.name}")
                }
            }
        }
        // finish runs at once without waiting for the lock and disconnect callbacks, which keep
        // their own reference to the driver.
        finish()
    }
}
