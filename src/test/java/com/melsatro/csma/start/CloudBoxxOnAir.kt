/*
 * Wires a StandInCloudBoxx into Robolectric's Bluetooth shadows so that the app's scanning and
 * GATT code reaches it. install grants the permissions and turns Bluetooth and GPS on. It then
 * hooks GATT connections to the box's address and starts a looper task that feeds the box's
 * advertisement to every registered scan callback. The hook acts only on connections made after
 * install. The feed runs on the main looper, so it advances only while that looper is idled, for
 * instance by AppDriver.settle.
 */
package com.melsatro.csma.start

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.melsatro.csma.stubs.cloudboxx.StandInCloudBoxx
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Puts a stand-in CloudBoxx on the air under Robolectric's Bluetooth shadows: the phone's
 * Bluetooth and location are on and the app may use them, each scan running hears the box while it
 * advertises, and each GATT connection to its address reaches the box.
 */
object CloudBoxxOnAir {

    fun install(box: StandInCloudBoxx) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // The interceptor is set on the device for the box's address, so it acts only on
        // connections made to that address.
        val device = adapter.getRemoteDevice(box.address)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            // The service is offered for discovery and each of its characteristics may notify
            // before the app's callback is replaced.
            shadow.addDiscoverableService(box.service)
            box.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
            // The box answers on the thread that connected, as the stack answers on one thread.
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            // The app's own callback goes to box.link together with the handler, and what box.link
            // returns takes that callback's place.
            shadow.setGattCallback(box.link(gatt, shadow.gattCallback, handler))
            // Posted rather than called, so the connection is reported only after the interceptor
            // has returned.
            handler.post { shadow.notifyConnection(box.address) }
        }
        val main = Handler(Looper.getMainLooper())
        main.post(object : Runnable {
            override fun run() {
                val scanner = adapter.bluetoothLeScanner
                // The scanner may be null, for instance while Bluetooth is off; the check keeps
                // the loop alive until it appears. A scan hears the box only while it advertises.
                if (box.advertising && scanner != null) {
                    shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, box.advertisement(device)) }
                }
                // Reposts itself, so results keep coming every 250 ms of looper time for as long
                // as the main looper runs.
                main.postDelayed(this, 250)
            }
        })
    }
}
