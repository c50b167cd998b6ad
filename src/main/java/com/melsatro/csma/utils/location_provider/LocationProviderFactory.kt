/*
 * Hands out a LocationProvider backed by a view-less LocationTaskFragment attached to the given
 * activity. It reuses the fragment already registered under a fixed tag, so repeated calls share
 * one instance and its listeners.
 */
package com.melsatro.csma.utils.location_provider

import androidx.fragment.app.FragmentActivity
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.services.EnvironmentUtils

class LocationProviderFactory(private val environmentUtils: EnvironmentUtils) {

    fun getLocationProvider(activity: FragmentActivity): LocationProvider {
        return obtainLocationFragment(activity)
    }

    private fun obtainLocationFragment(activity: FragmentActivity): LocationProvider {
        val supportFragmentManager = activity.supportFragmentManager
        var fragment = supportFragmentManager.findFragmentByTag("location_task_fragment") as? LocationTaskFragment
        if (fragment == null) {
            fragment = LocationTaskFragment()

            // The fragment has no view. commit only schedules the add, so onAttach, which sets
            // locationManager, has not run yet when the new fragment is returned.
            supportFragmentManager.beginTransaction().add(fragment, "location_task_fragment").commit()
        }
        return fragment
    }
}
