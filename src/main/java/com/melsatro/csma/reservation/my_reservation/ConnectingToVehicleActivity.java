/*
 * Runs the connecting screen that unlocks a reserved vehicle, or prepares it for locking, either
 * over Bluetooth Low Energy to an in-car CloudBoxx unit or through the car-share web API. onCreate
 * reads the intent extras and picks a path. On the Bluetooth path it reuses a matching driver from
 * the shared CloudboxxDriverContainer or scans for the unit named by the reservation's token,
 * connects, then unlocks, or polls ignition and card state before post-trip reminders. On the
 * cellular path it requests an unlock and polls the virtual swipe status. A seven-second
 * scanDeadline bounds the scan and the post-trip polling, and results are handed on by starting
 * the next activity and finishing.
 */
package com.melsatro.csma.reservation.my_reservation;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsatro.csma.BaseActivity;
import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications;
import com.melsatro.csma.analytics.DevAnalytics;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver;
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriverExtensionsKt;
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring;
import com.melsatro.csma.ble_cloudboxx.data.CardOutIn;
import com.melsatro.csma.ble_cloudboxx.data.ResponseType;
import com.melsatro.csma.ble_cloudboxx.data.Status1;
import com.melsatro.csma.ble_cloudboxx.data.StatusOffOn;
import com.melsatro.csma.reservation.ReservationDebugUtilsKt;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity;
import com.melsatro.csma.reservation.lock.UnableToConnectActivity;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenEntry;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.services.data.msi.models.UnlockAndLockDoorsReservationRS;
import com.melsatro.csma.services.data.msi.models.VirtualSwipeStatus;
import com.melsatro.csma.services.data.msi.models.VirtualSwipeStatusRS;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.utils.MiscExtentionsKt;
import com.melsatro.csma.utils.aem_content.AemContentKey;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;
import unnamed.AppLogger;

/**
 * Connecting screen for Unlock and Lock Flow
 */
public final class ConnectingToVehicleActivity extends BaseActivity {
    /**
     * Single instance that exposes createIntent, so callers build the launch Intent with the same
     * extra keys that onCreate reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This and the other service fields are filled by the app component in onCreate; their getters
     * throw if read before injection.
     */
    public AccountDataStore accountDataStore;
    public AccountManager accountManager;
    public AemContentManager aemContentManager;
    public ApplicationDataStore applicationDataStore;
    public CarShareApi carShareApi;
    public CarShareApplication carShareApplication;
    /**
     * Read from the intent extra and passed unchanged to UnableToConnectActivity,
     * PostTripRemindersActivity and the unlocked screen; nothing in this class changes it.
     */
    public int errorScreenRetries;
    public EHAnalytics ehAnalytics;
    /**
     * Holds the current CloudBoxxDriver beyond this screen. onCreate may reuse a driver left here
     * earlier, and the scan callback stops scanning as soon as one is present.
     */
    public CloudboxxDriverContainer cloudboxxDriverContainer;
    /**
     * Counts finished attempts. It is incremented on scan timeouts, missing token or adapter,
     * unlock results, a null driver and an acknowledged swipe, and it is kept across recreation
     * through onSaveInstanceState.
     */
    public int attemptsCompleted;
    public ImageView spinner;
    /**
     * Set in onCreate from the extra; it selects the Bluetooth token and is passed to each next
     * screen.
     */
    public String reservationId = "";
    /**
     * Chooses between the Bluetooth path and the cellular web-API path for the whole life of the
     * screen.
     */
    public boolean useBluetooth;
    /**
     * Set only by doCancel and checked inside the connect and unlock callbacks, so work that
     * finishes after the user leaves just finishes the activity.
     */
    public boolean cancelled;
    /**
     * When true, a connected unit leads to ignition and card polling and then post-trip reminders
     * instead of an unlock command.
     */
    public boolean lockFlow;

    /**
     * Every timeout, poll retry and delayed step is posted on this handler, so they run in the
     * order the main looper delivers them.
     */
    public Handler mainHandler;
    /**
     * Set once in onCreate; the virtual swipe poll measures its ten-second window from this
     * instant.
     */
    public long startTimeMillis;
    /**
     * The token entry whose reservation id matches reservationId, or null; it supplies the
     * expected device name and the driver's keys.
     */
    public CloudBoxxTokenEntry bluetoothToken;
    /**
     * True while a scan should be running. pauseScan leaves it set so onResume can restart, while
     * stopScan, onScanTimeout and a matched device clear it.
     */
    public boolean scanning;
    /**
     * Assigned only on the Bluetooth path; on the cellular path it stays null, which also makes
     * trackConnectionState return early.
     */
    public BluetoothManager bluetoothManager;
    /**
     * In this class both maps are only read, to add a per-address count and alias to the timeout
     * and missing-token debug messages.
     */
    public final Map<String, String> aliasByAddress = new LinkedHashMap<>();
    public final Map<String, Integer> failureCountsByAddress = new LinkedHashMap<>();
    /**
     * Absolute time after which scanning and post-trip polling give up; doScan and the lock-flow
     * branch of onCreate set it seven seconds ahead.
     */
    public Calendar scanDeadline;
    /**
     * Empty, so the scanner reports every advertising device and onScanResult picks the unit by
     * comparing names with the token.
     */
    public final List<ScanFilter> scanFilters;
    public final ScanSettings scanSettings;
    public ProgramManager programManager;
    /**
     * Posted with the time left until scanDeadline and removed by pauseScan and stopScan, so at
     * most the remaining time is waited after a pause.
     */
    public final Runnable scanTimeoutRunnable;
    public final ScanCallback scanCallback;

    /**
     * Starts a fresh seven-second scan window. The deadline is set before the adapter check, so
     * resumeScan and the post-trip steps always measure against the newest window.
     */
    @SuppressLint("MissingPermission")
    public final void doScan() {
        Calendar calendarInstance = Calendar.getInstance();
        // Calendar field 13 is SECOND, so the deadline becomes now plus 7000 ms.
        calendarInstance.add(13, 7);
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance().apply {\n  …IMEOUT_SECONDS)\n        }");
        scanDeadline = calendarInstance;
        BluetoothManager manager = this.bluetoothManager;
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // Without an adapter it returns with scanning still false and no timeout posted, so
        // nothing later ends this window on its own.
        if (adapter == null) {
            AppLogger.d("ConnectingToVehicleActivity doScan bluetoothManager?.adapter in null");
            return;
        }
        this.scanning = true;
        // Stops any earlier scan registered with the same callback first, because Android rejects
        // a second startScan for a callback that is already scanning.
        adapter.getBluetoothLeScanner().stopScan(this.scanCallback);
        adapter.getBluetoothLeScanner().startScan(this.scanFilters, this.scanSettings, this.scanCallback);
        // The delay is the deadline minus now, about 7000 ms less the few milliseconds spent
        // above.
        getMainHandler().postDelayed(this.scanTimeoutRunnable, this.scanDeadline.getTimeInMillis() - Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Runs when the scan window ends without a connected unit. It clears scanning before stopScan
     * so onResume will not restart the scan, then shows the error screen.
     */
    public static final void onScanTimeout(ConnectingToVehicleActivity connectingToVehicleActivity) {
        Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
        connectingToVehicleActivity.scanning = false;
        connectingToVehicleActivity.stopScan();
        connectingToVehicleActivity.populateScreen(ScreenType.Error);
    }

    /**
     * Close and cancel buttons each log an analytics event and then share doCancel.
     */
    public static final void onCloseClicked(final ConnectingToVehicleActivity connectingToVehicleActivity, View view) {
        Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
        connectingToVehicleActivity.getEhAnalytics().logFilter("Connecting Screen Interaction");
        connectingToVehicleActivity.doCancel();
    }

    public static final void onCancelClicked(final ConnectingToVehicleActivity connectingToVehicleActivity, View view) {
        Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
        connectingToVehicleActivity.getEhAnalytics().logSubmitError("Connecting Screen Interaction");
        connectingToVehicleActivity.doCancel();
    }

    /**
     * Stops the scanner and the pending timeout but keeps scanning true, unlike stopScan, so
     * onResume can resume with the time that remains. Without Bluetooth permissions it does
     * nothing.
     */
    @SuppressLint("MissingPermission")
    public final void pauseScan() {
        if (hasBluetoothPermissions()) {
            getMainHandler().removeCallbacks(this.scanTimeoutRunnable);
            BluetoothManager bluetoothManager = this.bluetoothManager;
            BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
            BluetoothLeScanner bluetoothLeScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
        }
    }

    /**
     * Maps a ScreenType to the UI through WhenMappings: Bluetooth and Cellular share the animated
     * spinner, and Error hands over to UnableToConnectActivity.
     */
    public final void populateScreen(ScreenType screenType) {
        Unit result;
        switch (WhenMappings.$SwitchMap$com$ehi$csma$reservation$my_reservation$ConnectingToVehicleActivity$ScreenType[screenType.ordinal()]) {
            case 1:
            case 2:
                // The spinner may be missing from the layout; the animation starts only when the
                // background set here is an Animatable drawable.
                ImageView imageView = this.spinner;
                if (imageView != null) {
                    imageView.setBackgroundResource(R.drawable.animation_car_spinner_green_150dp);
                }
                ImageView imageView2 = this.spinner;
                Drawable background = imageView2 != null ? imageView2.getBackground() : null;
                Animatable animatable = background instanceof Animatable ? (Animatable) background : null;
                if (animatable != null) {
                    animatable.start();
                    result = Unit.INSTANCE;
                    break;
                } else {
                    result = null;
                    break;
                }
            case 3:
                AppLogger.d("ConnectingToVehicleActivity populateScreen errorScreenRetries = " + this.errorScreenRetries);
                // Passes the reservation, path, retry count and lock flag on so the error screen
                // can relaunch the same attempt, then finishes this screen.
                startActivity(UnableToConnectActivity.Companion.createIntent(this, this.reservationId, this.useBluetooth, this.errorScreenRetries, this.lockFlow));
                finish();
                result = Unit.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Forces the switch to produce a value for each case, so adding a ScreenType without a
        // branch is caught here.
        MiscExtentionsKt.getExhaustive(result);
    }

    /**
     * Polls the unit's card state until it is known or scanDeadline passes, then moves to
     * post-trip reminders. Each outcome of this chain ends in doPostTripReminders.
     */
    public final void prefetchCardMonitoring(final CloudBoxxDriver cloudBoxxDriver) {
        final long millisLeft = this.scanDeadline.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        AppLogger.d("ConnectingToVehicleActivity prefetchCardMonitoring errorScreenRetries = " + this.errorScreenRetries + ", millisLeft = " + millisLeft);
        // A deadline at or before now skips the read. For example, with 300 ms left the read is
        // issued, but if it still reports NOT_AVAILABLE after the deadline, the next pass lands
        // here.
        if (millisLeft <= 0) {
            doPostTripReminders();
        } else {
            cloudBoxxDriver.readCardMonitoring(0, new Function2() {

                // Re-entry point that starts the whole check again, deadline test included.
                public final void proceedStep(ConnectingToVehicleActivity connectingToVehicleActivity, CloudBoxxDriver cloudBoxxDriver) {
                    Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
                    Intrinsics.checkNotNullParameter(cloudBoxxDriver, "$cloudBoxxDriver");
                    ConnectingToVehicleActivity.access$prefetchCardMonitoring(connectingToVehicleActivity, cloudBoxxDriver);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    onMonitoringFetched((ResponseType) obj, (CardMonitoring) obj2);
                    return Unit.INSTANCE;
                }

                public final void onMonitoringFetched(ResponseType responseType, CardMonitoring cardMonitoring) {
                    Intrinsics.checkNotNullParameter(responseType, "<anonymous parameter 0>");
                    StringBuilder builder = new StringBuilder().append("fetch CardMonitoring  key: ");
                    CardOutIn key = cardMonitoring != null ? cardMonitoring.getCardOutIn() : null;
                    AppLogger.d(builder.append(key != null ? key.name() : null).toString());
                    // Only NOT_AVAILABLE repeats the read. Any other value, including a null
                    // result from a failed read, goes to post-trip reminders; the response type
                    // itself is ignored.
                    if ((cardMonitoring != null ? cardMonitoring.getCardOutIn() : null) == CardOutIn.NOT_AVAILABLE) {
                        Handler handler = ConnectingToVehicleActivity.this.getMainHandler();
                        ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                        final CloudBoxxDriver cloudBoxxDriver2 = cloudBoxxDriver;
                        // Posting rather than calling directly starts the next read from the main
                        // looper instead of inside the driver's callback.
                        handler.post(() -> proceedStep(connectingToVehicleActivity, cloudBoxxDriver2));
                        return;
                    }
                    ConnectingToVehicleActivity.access$doPostTripReminders(ConnectingToVehicleActivity.this);
                }
            });
        }
    }

    /**
     * The deadline starts at epoch zero, so any remaining-time check before doScan or the
     * lock-flow branch of onCreate is negative and gives up at once.
     */
    public ConnectingToVehicleActivity() {
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(0L);
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance().apply { timeInMillis = 0 }");
        this.scanDeadline = calendarInstance;
        this.scanFilters = CollectionsKt.emptyList();
        // Default ScanSettings; together with the empty filter list, every nearby advertiser is
        // reported to scanCallback.
        ScanSettings scanSettingsBuild = new ScanSettings.Builder().build();
        Intrinsics.checkNotNullExpressionValue(scanSettingsBuild, "Builder()\n        // NOT…T_MATCH)\n        .build()");
        this.scanSettings = scanSettingsBuild;
        final ConnectingToVehicleActivity connectingToVehicleActivity = this;
        this.scanTimeoutRunnable = () -> onScanTimeout(connectingToVehicleActivity);
        // Handles each advertisement. It stops once a driver exists, ends with an error after the
        // deadline, ignores devices whose name does not match the token, and connects to the first
        // match.
        this.scanCallback = new ScanCallback() {
            @Override
            @SuppressLint("MissingPermission")
            public void onScanResult(int callbackType, ScanResult result) {
                ConnectingToVehicleActivity activity = ConnectingToVehicleActivity.this;
                // Locks on the callback object, so overlapping result deliveries are handled one
                // at a time and only one driver is created.
                synchronized (this) {
                    ScanRecord scanRecord = result != null ? result.getScanRecord() : null;
                    String deviceName = scanRecord != null ? scanRecord.getDeviceName() : null;
                    BluetoothDevice device = result != null ? result.getDevice() : null;
                    String address = device != null ? device.getAddress() : null;
                    if (activity.getCloudboxxDriverContainer().getCloudBoxxDriver() != null) {
                        // A driver is already connected; nothing more to scan for
                        ConnectingToVehicleActivity.access$stopScan(activity);
                        return;
                    }
                    // Catches results that arrive after the deadline but before
                    // scanTimeoutRunnable has run; the error screen is reached either way.
                    if (ConnectingToVehicleActivity.access$getScanning$p(activity)
                            && Calendar.getInstance().after(ConnectingToVehicleActivity.access$getScanDeadline$p(activity))) {
                        ConnectingToVehicleActivity.access$stopScan(activity);
                        ConnectingToVehicleActivity.access$setAttemptsCompleted$p(activity, ConnectingToVehicleActivity.access$getAttemptsCompleted$p(activity) + 1);
                        String message = "Timeout: <" + address + "> x "
                                + ConnectingToVehicleActivity.access$getFailureCountsByAddress$p(activity).get(String.valueOf(address))
                                + (ConnectingToVehicleActivity.access$getAliasByAddress$p(activity).containsKey(address)
                                ? " (aka. " + ConnectingToVehicleActivity.access$getAliasByAddress$p(activity).get(address) + ")"
                                : "");
                        ReservationDebugUtilsKt.showReservationDebug(activity.getApplicationDataStore(), activity, message);
                        ConnectingToVehicleActivity.access$populateScreen(activity, ScreenType.Error);
                        return;
                    }
                    CloudBoxxTokenEntry entry = ConnectingToVehicleActivity.access$getBluetoothToken$p(activity);
                    BluetoothManager manager = ConnectingToVehicleActivity.access$getBluetoothManager$p(activity);
                    BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
                    // With no token or no adapter the scan cannot lead anywhere, so control falls
                    // through to the error path below instead of waiting for the timeout.
                    if (entry != null && adapter != null) {
                        // A null qnr on the token accepts the first device that has an address.
                        // Otherwise the advertised name must equal the qnr exactly.
                        if ((Intrinsics.areEqual(deviceName, entry.getQnr()) || entry.getQnr() == null) && address != null) {
                            // stopScan already clears scanning and removes the timeout; clearing
                            // scanning again keeps onResume from restarting a scan while the
                            // connection is being made.
                            ConnectingToVehicleActivity.access$stopScan(activity);
                            AppLogger.d("BLE Device Address: " + address);
                            ConnectingToVehicleActivity.access$setScanning$p(activity, false);
                            // The driver is built from the token's id and session key and the
                            // scanned address, and its log output is sent to AppLogger.
                            final CloudBoxxDriver driver = CloudBoxxDriverExtensionsKt.createCloudBoxxDriver(entry.getBluetoothTokenId(),
                                    entry.getSessionKey(), address, activity.getCarShareApplication(), activity.getMainHandler(), message -> {
                                        AppLogger.d(message);
                                        return Unit.INSTANCE;
                                    });
                            // Stored before connect so any result still arriving stops the scan at
                            // the driver check above.
                            activity.getCloudboxxDriverContainer().setCloudBoxxDriver(driver);
                            // After the connection attempt: if cancelled, it only finishes. In the
                            // lock flow, success starts ignition polling and failure goes straight
                            // to reminders. In the unlock flow, doCloudboxxUnlock runs whatever
                            // the result.
                            driver.connect(new Function1<ResponseType, Unit>() {
                                @Override
                                public Unit invoke(ResponseType authResponse) {
                                    if (ConnectingToVehicleActivity.access$getCancelled$p(activity)) {
                                        activity.finish();
                                        return Unit.INSTANCE;
                                    }
                                    if (authResponse != ResponseType.SUCCESS) {
                                        if (ConnectingToVehicleActivity.access$getLockFlow$p(activity)) {
                                            ConnectingToVehicleActivity.access$doPostTripReminders(activity);
                                        } else {
                                            ConnectingToVehicleActivity.access$doCloudboxxUnlock(activity);
                                        }
                                    } else if (ConnectingToVehicleActivity.access$getLockFlow$p(activity)) {
                                        ConnectingToVehicleActivity.access$fetchInitialValuesForPostTrip(activity, driver);
                                    } else {
                                        ConnectingToVehicleActivity.access$doCloudboxxUnlock(activity);
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                        // Non-matching devices return here without stopping the scan, so scanning
                        // continues until a match or the deadline.
                        return;
                    }
                    // Reached only when the token or adapter is null; it counts an attempt and
                    // shows the error screen on the first result seen.
                    ConnectingToVehicleActivity.access$stopScan(activity);
                    ConnectingToVehicleActivity.access$setAttemptsCompleted$p(activity, ConnectingToVehicleActivity.access$getAttemptsCompleted$p(activity) + 1);
                    String message = "Token or adapter is null<" + address + "> x "
                            + ConnectingToVehicleActivity.access$getFailureCountsByAddress$p(activity).get(String.valueOf(address))
                            + (ConnectingToVehicleActivity.access$getAliasByAddress$p(activity).containsKey(address)
                            ? " (aka. " + ConnectingToVehicleActivity.access$getAliasByAddress$p(activity).get(address) + ")"
                            : "");
                    ReservationDebugUtilsKt.showReservationDebug(activity.getApplicationDataStore(), activity, message);
                    ConnectingToVehicleActivity.access$populateScreen(activity, ScreenType.Error);
                }
            }
        };
    }

    /**
     * Marks the screen cancelled so pending callbacks finish instead of moving on. On the
     * Bluetooth path it also detaches any driver, sends it a final command, disconnects and then
     * finishes.
     */
    public final void doCancel() {
        this.cancelled = true;
        if (this.useBluetooth) {
            this.scanning = false;
            // Start time of the final command, used to report in the debug message how many
            // milliseconds the failed command took.
            final Calendar startTime = Calendar.getInstance();
            final CloudBoxxDriver driver = getCloudboxxDriverContainer().getCloudBoxxDriver();
            // Cleared before the asynchronous command, so anything reading the container
            // afterwards sees no driver even while the command and disconnect run.
            getCloudboxxDriverContainer().setCloudBoxxDriver(null);
            if (driver != null) {
                // Sends the command with both flags true, then always disconnects. Only the first
                // failure is shown: a command failure hides a disconnect failure.
                driver.sendCommand(true, true, new Function1<ResponseType, Unit>() {
                    @Override
                    public Unit invoke(final ResponseType immobilizeAndLockResponseType) {
                        driver.disconnect(new Function1<ResponseType, Unit>() {
                            @Override
                            public Unit invoke(ResponseType disconnectResponseType) {
                                ConnectingToVehicleActivity activity = ConnectingToVehicleActivity.this;
                                if (immobilizeAndLockResponseType != ResponseType.SUCCESS) {
                                    ReservationDebugUtilsKt.showReservationDebug(activity.getApplicationDataStore(), activity,
                                            "CentralLock & Immobilizer fail(" + ConnectingToVehicleActivity.access$describeResponseType(activity, immobilizeAndLockResponseType) + ")?, ("
                                            + (Calendar.getInstance().getTimeInMillis() - startTime.getTimeInMillis()) + " ms");
                                } else if (disconnectResponseType != ResponseType.SUCCESS) {
                                    ReservationDebugUtilsKt.showReservationDebug(activity.getApplicationDataStore(), activity,
                                            "Disconnect from Cloudboxx failed: " + disconnectResponseType.name());
                                }
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        if (this.scanning) {
            stopScan();
        }
        finish();
    }

    /**
     * Polls the swipe status for swipeId every 500 ms while the service reports sentav.
     * Acknowledgement opens the unlocked screen; error, a service error, a null status or the
     * ten-second limit show the error screen.
     */
    public final void checkVirtualSwipeStatus(final String swipeId, final String reservationId) {
        getCarShareApi().getVirtualSwipeStatus(swipeId, new EcsNetworkCallback<VirtualSwipeStatusRS>() {

            public final void retryVirtualSwipe(ConnectingToVehicleActivity connectingToVehicleActivity, String swipeId, String reservationId) {
                Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
                Intrinsics.checkNotNullParameter(swipeId, "$swipeId");
                Intrinsics.checkNotNullParameter(reservationId, "$reservationId");
                ConnectingToVehicleActivity.access$checkVirtualSwipeStatus(connectingToVehicleActivity, swipeId, reservationId);
            }

            @Override
            public void success(VirtualSwipeStatusRS data) {
                VirtualSwipeStatus status = data != null ? data.getStatus() : null;
                // A null status becomes -1. A status with no WhenMappings entry becomes 0, which
                // returns without polling again or changing the screen.
                int i = status == null ? -1 : WhenMappings.$SwitchMap$com$ehi$csma$services$data$msi$models$VirtualSwipeStatus[status.ordinal()];
                if (i == 1) {
                    // Swipe not yet acknowledged: poll again until 10 seconds have passed
                    if (Calendar.getInstance().getTimeInMillis() - ConnectingToVehicleActivity.access$getStartTimeMillis$p(ConnectingToVehicleActivity.this) <= 10000) {
                        Handler handler = ConnectingToVehicleActivity.this.getMainHandler();
                        ConnectingToVehicleActivity connectingToVehicleActivity2 = ConnectingToVehicleActivity.this;
                        handler.postDelayed(() -> retryVirtualSwipe(connectingToVehicleActivity2, swipeId, reservationId), 500L);
                        return;
                    }
                    ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(), ConnectingToVehicleActivity.this, "Timed out");
                    ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
                    return;
                }
                // sentack counts an attempt, opens the unlocked screen with the same reservation
                // and retry count, and finishes this one.
                if (i == 2) {
                    ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                    ConnectingToVehicleActivity.access$setAttemptsCompleted$p(connectingToVehicleActivity, ConnectingToVehicleActivity.access$getAttemptsCompleted$p(connectingToVehicleActivity) + 1);
                    connectingToVehicleActivity.startActivity(UnlockAndDriveVehicleUnlockedActivity.Companion.createIntent(connectingToVehicleActivity,
                            ConnectingToVehicleActivity.access$getUseBluetooth$p(connectingToVehicleActivity), reservationId,
                            ConnectingToVehicleActivity.access$getErrorScreenRetries$p(connectingToVehicleActivity)));
                    ConnectingToVehicleActivity.this.finish();
                    return;
                }
                if (i == 3) {
                    ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(), ConnectingToVehicleActivity.this, "VirtualSwipeStatus.error");
                    ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
                    return;
                }
                // Only a null status and svcerror reach the service-error handling below; the
                // unmapped value 0 returns quietly.
                if (i != -1 && i != 4) {
                    return;
                }
                ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(), ConnectingToVehicleActivity.this, "VirtualSwipeStatus.svcerror");
                ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
            }

            @Override
            public void failure(EcsNetworkError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                ApplicationDataStore applicationDataStore = ConnectingToVehicleActivity.this.getApplicationDataStore();
                ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                ErrorModel errorModel = CollectionsKt.firstOrNull(error.getErrors());
                ReservationDebugUtilsKt.showReservationDebug(applicationDataStore, connectingToVehicleActivity, errorModel != null ? errorModel.getErrorMessage() : null);
                if (!ConnectingToVehicleActivity.access$handleErrors(ConnectingToVehicleActivity.this, error)) {
                    ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
                }
            }
        });
    }

    /**
     * Sends the unlock command through the driver in the container and moves to the unlocked
     * screen once a response arrives. A cancel or a missing driver stops it first.
     */
    public final void doCloudboxxUnlock() {
        final Calendar startTime = Calendar.getInstance();
        final CloudBoxxDriver driver = getCloudboxxDriverContainer().getCloudBoxxDriver();
        // Checked before the driver is used, so a cancel that lands while connecting leaves the
        // unit untouched.
        if (this.cancelled) {
            finish();
            return;
        }
        // A missing driver counts as a finished attempt and shows the error screen.
        if (driver == null) {
            AppLogger.e("Cloudboxx driver is null during doUnlock!");
            this.attemptsCompleted++;
            populateScreen(ScreenType.Error);
        } else {
            final class UnlockCallback extends Lambda implements Function1 {
                UnlockCallback() {
                    super(1);
                }

                public final void onUnlockResponse(ResponseType responseType) {
                    Intrinsics.checkNotNullParameter(responseType, "responseType");
                    final class DisconnectCallback extends Lambda implements Function1 {
                        public final ConnectingToVehicleActivity activity;

                        DisconnectCallback(ConnectingToVehicleActivity activity) {
                            super(1);
                            this.activity = activity;
                        }

                        public final Unit onResponse(ResponseType responseType) {
                            Intrinsics.checkNotNullParameter(responseType, "it");
                            activity.getCloudboxxDriverContainer().setCloudBoxxDriver(null);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public Object invoke(Object obj) {
                            return onResponse((ResponseType) obj);
                        }
                    }
                    // A cancel during the command disconnects the unit and empties the container
                    // when the disconnect reports back, while this screen finishes at once without
                    // waiting.
                    if (ConnectingToVehicleActivity.access$getCancelled$p(ConnectingToVehicleActivity.this)) {
                        driver.disconnect(new DisconnectCallback(ConnectingToVehicleActivity.this));
                        ConnectingToVehicleActivity.this.finish();
                        return;
                    }
                    // A failed command only produces a debug message with its label and duration;
                    // the flow still counts the attempt and opens the unlocked screen.
                    if (responseType != ResponseType.SUCCESS) {
                        ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(), ConnectingToVehicleActivity.this, "CentralLock & Immobilizer fail(" + ConnectingToVehicleActivity.access$describeResponseType(ConnectingToVehicleActivity.this, responseType) + ")?, (" + (Calendar.getInstance().getTimeInMillis() - startTime.getTimeInMillis()) + " ms");
                    }
                    ConnectingToVehicleActivity.access$setAttemptsCompleted$p(ConnectingToVehicleActivity.this, ConnectingToVehicleActivity.access$getAttemptsCompleted$p(ConnectingToVehicleActivity.this) + 1);
                    ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                    connectingToVehicleActivity.startActivity(UnlockAndDriveVehicleUnlockedActivity.Companion.createIntent(connectingToVehicleActivity, connectingToVehicleActivity.useBluetooth, connectingToVehicleActivity.reservationId, connectingToVehicleActivity.errorScreenRetries));
                    ConnectingToVehicleActivity.this.finish();
                }

                @Override
                public Object invoke(Object obj) {
                    onUnlockResponse((ResponseType) obj);
                    return Unit.INSTANCE;
                }
            }
            // Uses flags true and false, while doCancel sends true and true.
            driver.sendCommand(true, false, new UnlockCallback());
        }
    }

    /**
     * Hands the reservation, path and retry count to PostTripRemindersActivity and finishes; the
     * lock flow ends here on success, on timeout and on connect failure alike.
     */
    public final void doPostTripReminders() {
        AppLogger.d("ConnectingToVehicleActivity (calling doPostTripReminders) errorScreenRetries = " + this.errorScreenRetries + ", attemptsCompleted = " + this.attemptsCompleted);
        startActivity(PostTripRemindersActivity.Companion.createIntent(this, this.reservationId, this.useBluetooth, this.errorScreenRetries));
        finish();
    }

    /**
     * Returns true after toasting the first error message, and false when the error carries no
     * messages, which tells callers to show the error screen.
     */
    public final boolean handleErrors(EcsNetworkError error) {
        List<ErrorModel> errors = error.getErrors();
        if (!errors.isEmpty()) {
            UserNotifications.INSTANCE.showToast(this, errors.get(0).getErrorMessage());
            return true;
        }
        return false;
    }

    /**
     * Polls the unit's status until ignition is known or scanDeadline passes, then continues with
     * prefetchCardMonitoring, so the lock flow reads ignition first and card state second.
     */
    public final void fetchInitialValuesForPostTrip(final CloudBoxxDriver cloudBoxxDriver) {
        long timeInMillis = this.scanDeadline.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        AppLogger.d("ConnectingToVehicleActivity fetchInitialValuesForPostTrip errorScreenRetries = " + this.errorScreenRetries + ", millisLeft = " + timeInMillis);
        // With no time left, the ignition and card reads are both skipped and post-trip reminders
        // open directly.
        if (timeInMillis <= 0) {
            doPostTripReminders();
        } else {
            cloudBoxxDriver.readStatus1(0, new Function2() {

                // Restarts this method, deadline check included, for another status read.
                public final void fetchValuesStep(ConnectingToVehicleActivity connectingToVehicleActivity, CloudBoxxDriver cloudBoxxDriver) {
                    Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
                    Intrinsics.checkNotNullParameter(cloudBoxxDriver, "$cloudBoxxDriver");
                    ConnectingToVehicleActivity.access$fetchInitialValuesForPostTrip(connectingToVehicleActivity, cloudBoxxDriver);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    onStatusFetched((ResponseType) obj, (Status1) obj2);
                    return Unit.INSTANCE;
                }

                // Moves on to the card-state polling, which has its own deadline check.
                public final void proceedStep(ConnectingToVehicleActivity connectingToVehicleActivity, CloudBoxxDriver cloudBoxxDriver) {
                    Intrinsics.checkNotNullParameter(connectingToVehicleActivity, "this$0");
                    Intrinsics.checkNotNullParameter(cloudBoxxDriver, "$cloudBoxxDriver");
                    ConnectingToVehicleActivity.access$prefetchCardMonitoring(connectingToVehicleActivity, cloudBoxxDriver);
                }

                public final void onStatusFetched(ResponseType responseType, Status1 status) {
                    Intrinsics.checkNotNullParameter(responseType, "<anonymous parameter 0>");
                    StringBuilder builder = new StringBuilder().append("fetch STATUS_1 ignition: ");
                    StatusOffOn ignition = status != null ? status.getIgnition() : null;
                    AppLogger.d(builder.append(ignition != null ? ignition.name() : null).toString());
                    StatusOffOn ignition2 = status != null ? status.getIgnition() : null;
                    // Only UNKNOWN repeats the read; any other value, or a null status from a
                    // failed read, moves on to card monitoring.
                    if (ignition2 == StatusOffOn.UNKNOWN) {
                        Handler handler = ConnectingToVehicleActivity.this.getMainHandler();
                        ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                        final CloudBoxxDriver cloudBoxxDriver2 = cloudBoxxDriver;
                        handler.post(() -> fetchValuesStep(connectingToVehicleActivity, cloudBoxxDriver2));
                        return;
                    }
                    Handler handler2 = ConnectingToVehicleActivity.this.getMainHandler();
                    ConnectingToVehicleActivity connectingToVehicleActivity2 = ConnectingToVehicleActivity.this;
                    final CloudBoxxDriver cloudBoxxDriver3 = cloudBoxxDriver;
                    handler2.post(() -> proceedStep(connectingToVehicleActivity2, cloudBoxxDriver3));
                }
            });
        }
    }

    /**
     * This and the other service getters return the injected instance or throw an
     * uninitialized-property exception when injection has not happened.
     */
    public final AccountDataStore getAccountDataStore() {
        AccountDataStore accountDataStore = this.accountDataStore;
        if (accountDataStore != null) {
            return accountDataStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountDataStore");
        return null;
    }

    public final AccountManager getAccountManager() {
        AccountManager accountManager = this.accountManager;
        if (accountManager != null) {
            return accountManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountManager");
        return null;
    }

    public final AemContentManager getAemContentManager() {
        AemContentManager aemContentManager = this.aemContentManager;
        if (aemContentManager != null) {
            return aemContentManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aemContentManager");
        return null;
    }

    public final ApplicationDataStore getApplicationDataStore() {
        ApplicationDataStore applicationDataStore = this.applicationDataStore;
        if (applicationDataStore != null) {
            return applicationDataStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationDataStore");
        return null;
    }

    public final CarShareApi getCarShareApi() {
        CarShareApi carShareApi = this.carShareApi;
        if (carShareApi != null) {
            return carShareApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("carShareApi");
        return null;
    }

    public final CarShareApplication getCarShareApplication() {
        CarShareApplication carShareApplication = this.carShareApplication;
        if (carShareApplication != null) {
            return carShareApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("carShareApplication");
        return null;
    }

    public final CloudboxxDriverContainer getCloudboxxDriverContainer() {
        CloudboxxDriverContainer cloudboxxDriverContainer = this.cloudboxxDriverContainer;
        if (cloudboxxDriverContainer != null) {
            return cloudboxxDriverContainer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cloudboxxDriverContainer");
        return null;
    }

    public final EHAnalytics getEhAnalytics() {
        EHAnalytics eHAnalytics = this.ehAnalytics;
        if (eHAnalytics != null) {
            return eHAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ehAnalytics");
        return null;
    }

    /**
     * Returns true only when every Bluetooth permission needed on this Android version is granted;
     * 0 is PERMISSION_GRANTED.
     */
    public final boolean hasBluetoothPermissions() {
        int i = Build.VERSION.SDK_INT;
        // Android 12 (API 31) and later need both BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
        if (i >= 31) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") != 0) {
                return false;
            }
        } else if (i > 30 || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_ADMIN") != 0) {
            return false;
        }
        return true;
    }

    /**
     * Used only to report location permission state in trackConnectionState.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public final Handler getMainHandler() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
        return null;
    }

    public final ProgramManager getProgramManager() {
        ProgramManager programManager = this.programManager;
        if (programManager != null) {
            return programManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("programManager");
        return null;
    }

    /**
     * Restarts a scan that pauseScan interrupted, for the time still left in the window, not a new
     * seven seconds.
     */
    @SuppressLint("MissingPermission")
    public final void resumeScan() {
        if (this.scanning && hasBluetoothPermissions()) {
            long millisLeft = this.scanDeadline.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            // For example, with a deadline 2500 ms away, the timeout is posted for 2500 ms and the
            // scan restarts. With none left, the timeout runs at once and shows the error screen.
            if (millisLeft > 0L) {
                getMainHandler().postDelayed(this.scanTimeoutRunnable, millisLeft);
                BluetoothManager bluetoothManager = this.bluetoothManager;
                BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                BluetoothLeScanner bluetoothLeScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.startScan(this.scanFilters, this.scanSettings, this.scanCallback);
                }
            } else {
                getMainHandler().post(this.scanTimeoutRunnable);
            }
        }
    }

    /**
     * Turns a driver result into a short label for debug messages; null gives "null", and the
     * table order follows the WhenMappings entries.
     */
    public final String describeResponseType(ResponseType responseType) {
        switch (responseType == null ? -1 : WhenMappings.$SwitchMap$com$ehi$csma$ble_cloudboxx$data$ResponseType[responseType.ordinal()]) {
            case -1:
                return "null";
            case 1:
                return "Success";
            case 2:
                return "TimeOut";
            case 3:
                return "Connect";
            case 4:
                return "Discover";
            case 5:
                return "Disconnected";
            case 6:
                return "???";
            case 7:
                return "T:Comm";
            case 8:
                return "T:???";
            case 9:
                return "T:TimeOut";
            case 10:
                return "T:BadTime";
            case 11:
                return "T:Hmac";
            case 12:
                return "T:Qnr";
            case 13:
                return "T:Format";
            case 14:
                return "T:Access";
            case 15:
                return "T:Blacklisted";
            // The driver's other results (ignition, command write, connect steps) have no entry in
            // WhenMappings; DevAnalytics labels every ResponseType.
            default:
                return DevAnalytics.INSTANCE.describeResponse(responseType);
        }
    }

    /**
     * Stops the scanner, removes the pending timeout and clears scanning. Without Bluetooth
     * permissions it does nothing, so the flag and any posted timeout stay as they were.
     */
    @SuppressLint("MissingPermission")
    public final void stopScan() {
        if (hasBluetoothPermissions()) {
            getMainHandler().removeCallbacks(this.scanTimeoutRunnable);
            this.scanning = false;
            BluetoothManager bluetoothManager = this.bluetoothManager;
            BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
            BluetoothLeScanner bluetoothLeScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
        }
    }

    /**
     * Logs the permission, Bluetooth and account state for analytics on each start; on the
     * cellular path bluetoothManager is null and nothing is logged.
     */
    public final void trackConnectionState(boolean isLockFlow) {
        Region region;
        CountryModel country;
        if (this.bluetoothManager == null) {
            return;
        }
        EHAnalytics analytics = getEhAnalytics();
        boolean locationPermission = hasLocationPermission();
        boolean bluetoothPermission = hasBluetoothPermissions();
        BluetoothManager bluetoothManager = this.bluetoothManager;
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // False when there is no adapter, so the value is never null.
        Boolean bluetoothEnabled = Boolean.valueOf(adapter != null && adapter.isEnabled());
        Program program = getProgramManager().getProgram();
        String countryId = null;
        // The country id stays null if the program, its region or its country is missing.
        if (program != null && (region = program.getRegion()) != null && (country = region.getCountry()) != null) {
            countryId = country.getId();
        }
        analytics.logPreferenceChange(isLockFlow, locationPermission, bluetoothPermission, bluetoothEnabled, countryId, getAccountManager().isLoggedIn());
    }

    /**
     * Reads the extras, sets the static texts, then starts exactly one path: Bluetooth (error,
     * scan, reuse or replace a driver) or cellular (reminders, or unlock plus swipe polling).
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come first, because every service getter used below throws until it has
        // run.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
        setContentView(R.layout.activity_unlock_and_drive_connecting_to_vehicle);
        // A recreated screen keeps its attempt count; a fresh launch starts at zero.
        this.attemptsCompleted = bundle != null ? bundle.getInt("SAVED_STATE_ATTEMPTS_COMPLETED") : 0;
        String reservationIdExtra = getIntent().getStringExtra("reservationId");
        this.reservationId = reservationIdExtra == null ? "" : reservationIdExtra;
        this.useBluetooth = getIntent().getBooleanExtra("useBluetooth", false);
        this.errorScreenRetries = getIntent().getIntExtra("connectingToVehicleErrorScreenRetries", 0);
        AppLogger.d("ConnectingToVehicleActivity onCreate errorScreenRetries = " + this.errorScreenRetries);
        this.lockFlow = getIntent().getBooleanExtra("lockFlow", false);
        // Taken before any request is sent, so the swipe poll's ten-second window includes the
        // unlock call and the 2000 ms wait.
        this.startTimeMillis = Calendar.getInstance().getTimeInMillis();
        View closeButton = findViewById(R.id.close_button);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        }
        TextView cancelButton = (TextView) findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            cancelButton.setText(getAemContentManager().aemTranslated(AemContentKey.connecting_cta1, Collections.emptyMap()));
            cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
        }
        TextView header = (TextView) findViewById(R.id.header);
        if (header != null) {
            header.setText(ReservationDebugUtilsKt.orEmpty(this.useBluetooth, getApplicationDataStore(),
                    getAemContentManager().aemTranslated(AemContentKey.connecting_hl, Collections.emptyMap())));
        }
        TextView subHeader = (TextView) findViewById(R.id.sub_header);
        if (subHeader != null) {
            subHeader.setText(getAemContentManager().aemTranslated(AemContentKey.connecting_intro, Collections.emptyMap()));
        }
        this.spinner = (ImageView) findViewById(R.id.spinner);
        AppLogger.i("Activity onCreate - useBluetooth=" + this.useBluetooth + ", reservationId=" + this.reservationId);
        // Bluetooth path: the token for this reservation decides whether to fail, scan, reuse the
        // current driver or replace it.
        if (this.useBluetooth) {
            Object systemService = getSystemService("bluetooth");
            this.bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
            CloudBoxxDriver driver = getCloudboxxDriverContainer().getCloudBoxxDriver();
            CloudBoxxTokenEntry entry = null;
            // Takes the first token entry whose reservation id equals reservationId; no match
            // leaves entry null.
            Iterator<CloudBoxxTokenEntry> iterator = getAccountDataStore().getCloudBoxxTokens().getBluetoothTokenList().iterator();
            while (iterator.hasNext()) {
                CloudBoxxTokenEntry candidate = iterator.next();
                if (Intrinsics.areEqual(candidate.getReservationId(), this.reservationId)) {
                    entry = candidate;
                    break;
                }
            }
            this.bluetoothToken = entry;
            AppLogger.i("Activity onCreate - driver=" + driver + ", hasToken=" + (entry != null));
            // Without a token there is nothing to scan for, so the error screen opens at once.
            if (entry == null) {
                populateScreen(ScreenType.Error);
            } else if (driver == null) {
                doScan();
            } else if (Intrinsics.areEqual(driver.getDriverVersion(), entry.getSessionKey()) && Intrinsics.areEqual(driver.getDeviceAddress(), entry.getBluetoothTokenId())) {
                // The existing driver already belongs to this reservation's token
                if (this.lockFlow) {
                    // The deadline is still epoch zero here because doScan did not run. Setting it
                    // seven seconds ahead gives the ignition and card polling time; without it
                    // they would skip straight to reminders.
                    Calendar calendarInstance = Calendar.getInstance();
                    calendarInstance.add(13, 7);
                    this.scanDeadline = calendarInstance;
                    fetchInitialValuesForPostTrip(driver);
                } else {
                    doCloudboxxUnlock();
                }
            } else {
                // A driver for another token is disconnected first. Only after it reports back is
                // the container emptied and a new scan started, so the scan callback does not stop
                // at the old driver.
                driver.disconnect(new Function1<ResponseType, Unit>() {
                    @Override
                    public Unit invoke(ResponseType it) {
                        ConnectingToVehicleActivity.this.getCloudboxxDriverContainer().setCloudBoxxDriver(null);
                        ConnectingToVehicleActivity.this.doScan();
                        return Unit.INSTANCE;
                    }
                });
            }
            // Starts the spinner on each Bluetooth branch, right after the asynchronous work has
            // been started.
            populateScreen(ScreenType.Bluetooth);
            return;
        }
        populateScreen(ScreenType.Cellular);
        // The cellular lock flow has no unit to talk to and goes straight to post-trip reminders.
        if (this.lockFlow) {
            doPostTripReminders();
        } else {
            getCarShareApi().unlockDoors(this.reservationId, new EcsNetworkCallback<UnlockAndLockDoorsReservationRS>() {

                public final void startSwipeCheck(ConnectingToVehicleActivity connectingToVehicleActivity, UnlockAndLockDoorsReservationRS data) {
                    ConnectingToVehicleActivity.access$checkVirtualSwipeStatus(connectingToVehicleActivity, data.getResult(), ConnectingToVehicleActivity.access$getReservationId$p(connectingToVehicleActivity));
                }

                @Override
                public void success(UnlockAndLockDoorsReservationRS data) {
                    // A missing result leaves no swipe id to poll, so the error screen opens.
                    if ((data != null ? data.getResult() : null) == null) {
                        ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(),
                                ConnectingToVehicleActivity.this, "data returned is null");
                        ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
                    } else {
                        Handler handler = ConnectingToVehicleActivity.this.getMainHandler();
                        ConnectingToVehicleActivity connectingToVehicleActivity = ConnectingToVehicleActivity.this;
                        // Waits 2000 ms before the first status check and uses the returned result
                        // as the swipe id.
                        handler.postDelayed(() -> startSwipeCheck(connectingToVehicleActivity, data), 2000L);
                    }
                }

                @Override
                public void failure(EcsNetworkError error) {
                    // Shows the first error message, or an empty string when there is none, before
                    // deciding between a toast and the error screen.
                    ReservationDebugUtilsKt.showReservationDebug(ConnectingToVehicleActivity.this.getApplicationDataStore(), ConnectingToVehicleActivity.this,
                            !error.getErrors().isEmpty() ? CollectionsKt.first(error.getErrors()).getErrorMessage() : "");
                    if (!ConnectingToVehicleActivity.access$handleErrors(ConnectingToVehicleActivity.this, error)) {
                        ConnectingToVehicleActivity.access$populateScreen(ConnectingToVehicleActivity.this, ScreenType.Error);
                    }
                }
            });
        }
    }

    /**
     * Stops scanning while the screen is hidden, but leaves scanning set so onResume can pick it
     * up again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.useBluetooth) {
            pauseScan();
        }
    }

    /**
     * On return, a window that expired while paused goes straight to the error screen; otherwise
     * the scan resumes for the time left.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.useBluetooth && this.scanning) {
            if (Calendar.getInstance().after(this.scanDeadline)) {
                this.scanning = false;
                populateScreen(ScreenType.Error);
            } else {
                resumeScan();
            }
        }
    }

    /**
     * Saves the attempt count under the same key that onCreate restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SAVED_STATE_ATTEMPTS_COMPLETED", this.attemptsCompleted);
    }

    /**
     * Runs after onCreate, so on the Bluetooth path bluetoothManager is already set and analytics
     * are logged on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        trackConnectionState(this.lockFlow);
    }

    /**
     * Static forwarders through which the anonymous and local callbacks reach this activity's
     * members; each only calls, reads or writes the matching member.
     */
    public static final void access$checkVirtualSwipeStatus(ConnectingToVehicleActivity connectingToVehicleActivity, String swipeId, String reservationId) {
        connectingToVehicleActivity.checkVirtualSwipeStatus(swipeId, reservationId);
    }

    public static final void access$doCloudboxxUnlock(ConnectingToVehicleActivity connectingToVehicleActivity) {
        connectingToVehicleActivity.doCloudboxxUnlock();
    }

    public static final void access$doPostTripReminders(ConnectingToVehicleActivity connectingToVehicleActivity) {
        connectingToVehicleActivity.doPostTripReminders();
    }

    public static final boolean access$handleErrors(ConnectingToVehicleActivity connectingToVehicleActivity, EcsNetworkError ecsNetworkError) {
        return connectingToVehicleActivity.handleErrors(ecsNetworkError);
    }

    public static final void access$fetchInitialValuesForPostTrip(ConnectingToVehicleActivity connectingToVehicleActivity, CloudBoxxDriver cloudBoxxDriver) {
        connectingToVehicleActivity.fetchInitialValuesForPostTrip(cloudBoxxDriver);
    }

    public static final Map access$getAliasByAddress$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.aliasByAddress;
    }

    public static final Map access$getFailureCountsByAddress$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.failureCountsByAddress;
    }

    public static final int access$getAttemptsCompleted$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.attemptsCompleted;
    }

    public static final BluetoothManager access$getBluetoothManager$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.bluetoothManager;
    }

    public static final int access$getErrorScreenRetries$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.errorScreenRetries;
    }

    public static final boolean access$getCancelled$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.cancelled;
    }

    public static final boolean access$getLockFlow$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.lockFlow;
    }

    public static final String access$getReservationId$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.reservationId;
    }

    public static final Calendar access$getScanDeadline$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.scanDeadline;
    }

    public static final boolean access$getScanning$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.scanning;
    }

    public static final long access$getStartTimeMillis$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.startTimeMillis;
    }

    public static final CloudBoxxTokenEntry access$getBluetoothToken$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.bluetoothToken;
    }

    public static final boolean access$getUseBluetooth$p(ConnectingToVehicleActivity connectingToVehicleActivity) {
        return connectingToVehicleActivity.useBluetooth;
    }

    public static final void access$populateScreen(ConnectingToVehicleActivity connectingToVehicleActivity, ScreenType screenType) {
        connectingToVehicleActivity.populateScreen(screenType);
    }

    public static final void access$prefetchCardMonitoring(ConnectingToVehicleActivity connectingToVehicleActivity, CloudBoxxDriver cloudBoxxDriver) {
        connectingToVehicleActivity.prefetchCardMonitoring(cloudBoxxDriver);
    }

    /**
     * Used by the callbacks to add one to attemptsCompleted, read through the matching getter
     * first.
     */
    public static final void access$setAttemptsCompleted$p(ConnectingToVehicleActivity connectingToVehicleActivity, int attemptsCompleted) {
        connectingToVehicleActivity.attemptsCompleted = attemptsCompleted;
    }

    public static final void access$setScanning$p(ConnectingToVehicleActivity connectingToVehicleActivity, boolean scanning) {
        connectingToVehicleActivity.scanning = scanning;
    }

    public static final String access$describeResponseType(ConnectingToVehicleActivity connectingToVehicleActivity, ResponseType responseType) {
        return connectingToVehicleActivity.describeResponseType(responseType);
    }

    public static final void access$stopScan(ConnectingToVehicleActivity connectingToVehicleActivity) {
        connectingToVehicleActivity.stopScan();
    }

    /**
     * Selects what populateScreen shows: the shared spinner for Bluetooth and Cellular, or the
     * hand-off to the error screen.
     */
    public enum ScreenType {
        Bluetooth,
        Cellular,
        Error;

        ScreenType() {}

        public static final ScreenType[] $values() {
            return new ScreenType[]{Bluetooth, Cellular, Error};
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Bit 8 of the mask marks the retry count as omitted, and it becomes 0; the other
         * arguments are passed through unchanged.
         */
        public static Intent createIntent$default(Companion companion, Context context, boolean useBluetooth, String reservationId,
                int errorScreenRetries, boolean lockFlow, int mask, Object marker) {
            return companion.createIntent(context, useBluetooth, reservationId, (mask & 8) != 0 ? 0 : errorScreenRetries, lockFlow);
        }

        /**
         * Puts the four extras under the keys that onCreate reads; the retry count goes under the
         * connectingToVehicleErrorScreenRetries key.
         */
        public static Intent createIntent(Context context, boolean useBluetooth, String reservationId, int errorScreenRetries, boolean lockFlow) {
            Intent intent = new Intent(context, ConnectingToVehicleActivity.class);
            intent.putExtra("reservationId", reservationId);
            intent.putExtra("useBluetooth", useBluetooth);
            intent.putExtra("lockFlow", lockFlow);
            intent.putExtra("connectingToVehicleErrorScreenRetries", errorScreenRetries);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lookup tables from enum ordinal to switch case number, used by populateScreen,
     * describeResponseType and the swipe status handler; ordinals not listed stay 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$ehi$csma$reservation$my_reservation$ConnectingToVehicleActivity$ScreenType;
        public static final int[] $SwitchMap$com$ehi$csma$ble_cloudboxx$data$ResponseType;
        public static final int[] $SwitchMap$com$ehi$csma$services$data$msi$models$VirtualSwipeStatus;

        static {
            int[] screenTypes = new int[ScreenType.values().length];
            screenTypes[ScreenType.Bluetooth.ordinal()] = 1;
            screenTypes[ScreenType.Cellular.ordinal()] = 2;
            screenTypes[ScreenType.Error.ordinal()] = 3;
            $SwitchMap$com$ehi$csma$reservation$my_reservation$ConnectingToVehicleActivity$ScreenType = screenTypes;
            // Only fifteen results are listed; any other ResponseType keeps 0 and falls to the
            // DevAnalytics label in describeResponseType.
            int[] responseTypes = new int[ResponseType.values().length];
            responseTypes[ResponseType.SUCCESS.ordinal()] = 1;
            responseTypes[ResponseType.TIME_OUT.ordinal()] = 2;
            responseTypes[ResponseType.CONNECT_FAIL.ordinal()] = 3;
            responseTypes[ResponseType.DISCOVER_SERVICES_FAIL.ordinal()] = 4;
            responseTypes[ResponseType.DISCONNECTED.ordinal()] = 5;
            responseTypes[ResponseType.GENERIC_UNKNOWN_ERROR.ordinal()] = 6;
            responseTypes[ResponseType.TOKEN_COMM_INCOMPLETE.ordinal()] = 7;
            responseTypes[ResponseType.TOKEN_UNDEFINED_ERROR.ordinal()] = 8;
            responseTypes[ResponseType.TOKEN_RECEIVE_TIMEOUT.ordinal()] = 9;
            responseTypes[ResponseType.TOKEN_TIME_WINDOW_DOES_NOT_FIT.ordinal()] = 10;
            responseTypes[ResponseType.TOKEN_WRONG_HMAC.ordinal()] = 11;
            responseTypes[ResponseType.TOKEN_WRONG_QNR.ordinal()] = 12;
            responseTypes[ResponseType.TOKEN_FORMAT_ERROR.ordinal()] = 13;
            responseTypes[ResponseType.TOKEN_UNKNOWN_ACCESS_LEVEL.ordinal()] = 14;
            responseTypes[ResponseType.TOKEN_BLACKLISTED.ordinal()] = 15;
            $SwitchMap$com$ehi$csma$ble_cloudboxx$data$ResponseType = responseTypes;
            // sentav, sentack, error and svcerror map to cases 1 to 4 in the swipe status handler;
            // any other status maps to 0.
            int[] swipeStatuses = new int[VirtualSwipeStatus.values().length];
            swipeStatuses[VirtualSwipeStatus.sentav.ordinal()] = 1;
            swipeStatuses[VirtualSwipeStatus.sentack.ordinal()] = 2;
            swipeStatuses[VirtualSwipeStatus.error.ordinal()] = 3;
            swipeStatuses[VirtualSwipeStatus.svcerror.ordinal()] = 4;
            $SwitchMap$com$ehi$csma$services$data$msi$models$VirtualSwipeStatus = swipeStatuses;
        }
    }
}
