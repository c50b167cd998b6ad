/*
 * Gets a single coarse device location for registered listeners, inside a view-less fragment that
 * follows the activity's lifecycle. onAttach injects analytics and fetches the LocationManager.
 * start() either reports a cached fix under an hour old or asks the best enabled low-power
 * provider for one update. A 5-second Timer runs alongside that update, and a fix, a disabled
 * provider, out-of-service or the timeout each reports to every listener through the main looper.
 * Listeners must be added with requestLocation before start(). If start() runs before attach,
 * pendingRequest defers it to onCreate.
 */
package com.melsatro.csma.utils.location_provider

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.utils.PermissionUtils
import java.util.Date
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class LocationTaskFragment : Fragment(), LocationProvider {

    /**
     * Listeners stay registered after a result; only removeListener or onDetach removes them, so a
     * later start() reports to them again. Adding the same listener twice keeps one entry.
     */
    private val listeners = HashSet<LocationProvider.LocationRequestListener>()

    private var appContext: Context? = null

    /**
     * Set when start() is called while the fragment has no context; onCreate then calls start()
     * again.
     */
    var pendingRequest: Boolean = false

    /**
     * Filled by the injection in onAttach; it must be set before any location is reported.
     */
    lateinit var ehAnalytics: EHAnalytics

    var locationManager: LocationManager? = null

    var locationListener: LocationListener? = null

    private fun notifyListenersFailed(reason: String) {
        //make sure the callback invocation happens on the main thread.
        val handler = Handler(Looper.getMainLooper())
        // Every listener gets onLocationFailed, but the reason text is not passed on. Each call is
        // posted, so it runs on the main looper after the current call returns.
        for (listener in listeners) {
            handler.post { listener.onLocationFailed() }
        }
    }


    private fun notifyListenersLocation(location: Location) {
        // With no listeners the fix is dropped and nothing is logged.
        if (listeners.isNotEmpty()) {
            //log analytics on the valid location
            ehAnalytics.logLocation(location.latitude, location.longitude, location.accuracy)
            //make sure the callback invocation happens on the main thread.
            val handler = Handler(Looper.getMainLooper())
            for (listener in listeners) {
                handler.post { listener.onLocationReceived(location) }
            }
        }
    }

    /**
     * Asks the selected provider for one fresh fix, with the listener called on the main looper,
     * then starts the timeout.
     */
    private fun requestLocationUpdate() {
        val provider = selectBestProvider()
        if (provider.isEmpty()) {
            notifyListenersFailed("a location provider could not be found.")
        } else {
            // A new Timer per request; the listener closes over it, so a result cancels only this
            // request's timeout.
            val timeoutTimer = Timer()
            locationListener = createLocationListener(timeoutTimer)

            context?.let {
                // If neither fine nor coarse permission is held, it returns before requesting or
                // scheduling the timeout, so listeners receive no callback.
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return
            }

            locationListener?.run {
                locationManager?.requestSingleUpdate(provider, this, Looper.getMainLooper())
            }

            scheduleTimeout(timeoutTimer)
        }
    }

    /**
     * Coarse accuracy, low power, no altitude or bearing, cost allowed. With enabledOnly true only
     * an enabled provider is returned. A null result or a missing manager becomes the empty string
     * that callers test for.
     */
    private fun selectBestProvider(): String {
        val criteria = Criteria()
        criteria.setAccuracy(Criteria.ACCURACY_COARSE)
        criteria.setAltitudeRequired(false)
        criteria.setBearingRequired(false)
        criteria.setCostAllowed(true)
        criteria.setPowerRequirement(Criteria.POWER_LOW)

        return locationManager?.getBestProvider(criteria, true) ?: ""
    }

    /**
     * Returns the provider's cached last fix when fine or coarse permission is held and a provider
     * was found; otherwise it returns null.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationIfPermitted(): Location? {
        var lastKnownLocation: Location? = null
        val provider = selectBestProvider()

        context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                if (provider.isNotEmpty()) {
                    lastKnownLocation = locationManager?.getLastKnownLocation(provider)
                }
            }
        }

        return lastKnownLocation
    }

    /**
     * Each terminal callback cancels the timer before reporting, so the scheduled timeout task
     * does not run afterwards.
     */
    private fun createLocationListener(timeoutTimer: Timer) = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            timeoutTimer.cancel()
            notifyListenersLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            timeoutTimer.cancel()
            // Here the failure reason is the provider name.
            notifyListenersFailed(provider)
        }

        override fun onProviderEnabled(provider: String) {
        }

        // Only OUT_OF_SERVICE cancels the timeout; after any other status the request still ends
        // in a fix or the timeout.
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            // We only react to provider status on OFF and do not acknowledge the other statuses.
            if (status == android.location.LocationProvider.OUT_OF_SERVICE) {
                timeoutTimer.cancel()
                notifyListenersFailed("$provider has been disabled")
            }
        }
    }

    /**
     * After 5000 ms the TimerTask runs on the Timer's own thread and posts onTimeout to the main
     * looper, where the listener and LocationManager are used.
     */
    private fun scheduleTimeout(timeoutTimer: Timer) {
        val handler = Handler(Looper.getMainLooper())
        timeoutTimer.schedule(object : TimerTask() {
            override fun run() {
                handler.post { onTimeout() }
            }
        },
            5_000
        )
    }

    /**
     * Removes the single-update request so a late fix is not delivered after the failure has been
     * reported.
     */
    private fun onTimeout(){
        locationListener?.run {
            locationManager?.removeUpdates(this)
        }

        notifyListenersFailed("LocationManager Timeout")
    }

    /**
     * toHours truncates: an age of 59 minutes gives 0 hours and counts as fresh, while 60 minutes
     * gives 1 and counts as stale. A fix time in the future gives a negative age, which truncates
     * to 0 and also counts as fresh.
     */
    private fun isLocationStale(location: Location): Boolean {
        val now = Date().time
        val cacheAge: Long = now - location.time
        val hours = TimeUnit.MILLISECONDS.toHours(cacheAge)

        return hours > 0
    }

    /**
     * A null location counts as not fresh, so start() requests an update.
     */
    private fun isLocationFresh(location: Location?): Boolean {
        var isFresh = false

        location?.let {
            isFresh = !isLocationStale(it)
        }

        return isFresh
    }

    /**
     * With no context it defers via pendingRequest. Without permission it fails. A fresh cached
     * fix is reported at once, with no timer. Otherwise it requests an update.
     */
    override fun start() {
        context?.let {
            if (PermissionUtils.hasLocationPermission(it)) {
                val lastKnownLocation = getLastKnownLocationIfPermitted()
                if (isLocationFresh(lastKnownLocation)) {
                    lastKnownLocation?.run {
                        notifyListenersLocation(this)
                    }
                } else {
                    requestLocationUpdate()
                }
            } else {
                notifyListenersFailed("We do not have permissions to use location.")
            }
        }
            ?: run {
                this.pendingRequest = true
            }
    }

    /**
     * Registering does not start a request; start() does.
     */
    override fun requestLocation(listener: LocationProvider.LocationRequestListener) {
        listener?.run {
            listeners.add(this)
        }
    }

    override fun removeListener(listener: LocationProvider.LocationRequestListener) {
        listeners.remove(listener)
    }

    /**
     * Keeps the application context, not the activity, and takes the LocationManager from it.
     * Injection has to happen here before any fix is reported, because notifyListenersLocation
     * uses ehAnalytics.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        appContext = activity.applicationContext

        CarShareApplication.carShareApplication.appComponent.inject(this)

        locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replays a start() that came before attach; by this point the context is set.
        if (this.pendingRequest)
            this.start()
    }

    override fun onDetach() {
        super.onDetach()

        // After detach, a result arriving later reaches no listener.
        listeners.clear()
        appContext = null
    }

    override fun onResume() {
        super.onResume()

        // Fetches the manager again if onAttach got none.
        if (locationManager == null)
            locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
