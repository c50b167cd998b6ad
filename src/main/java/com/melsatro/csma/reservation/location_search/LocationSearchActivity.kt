/*
 * Lets the user pick a location and returns it to the caller. onCreate injects dependencies, then
 * builds a LocationSearchPresenter and its adapter, and the toolbar search item forwards each
 * query to that presenter. A picked placemark finishes the screen with RESULT_OK, a "Type" byte of
 * 1 and the PlaceMark. Choosing the current location first goes through PermissionManager and a
 * GPS check, then returns type 0 with no placemark. Back and home first collapse an expanded
 * search and only leave the screen when search is already collapsed.
 */
package com.melsatro.csma.reservation.location_search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.reservation.ActionBarSearchPresenter
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DialogUtils
import javax.inject.Inject

class LocationSearchActivity : BaseActivity(), Taggable {

    companion object {

    }

    /**
     * This Taggable instance is passed to ehAnalytics.logTagClick on every resume.
     */
    override fun tag(): String = "Location Search"

    /**
     * The injected fields are filled by appComponent.inject(this) in onCreate, so reading them
     * before that throws for an uninitialized lateinit.
     */
    @Inject lateinit var carShareApm: CarShareApm

    @Inject lateinit var geocodeSearchProvider: GeocodeSearchProvider

    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var placemarkManager: PlaceMarkManager

    private var searchContainer: LinearLayout? = null
    /**
     * Created in setupLocationSearch during onCreate; the lifecycle methods use null checks so
     * they do nothing if it is absent.
     */
    private var locationSearchPresenter: LocationSearchPresenter? = null
    /**
     * Kept in a field so that the PermissionCallback built with it can call back into the same
     * manager.
     */
    private var permissionManager: PermissionManager? = null

    /**
     * Exists only after onCreateOptionsMenu has run, which is why back and home check it for null
     * first.
     */
    private var actionBarPresenter: ActionBarSearchPresenter? = null

    /**
     * Every exit through finish, whether OK or cancelled, plays the modal_out exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_anim, R.anim.modal_out)
    }

    override fun onBackPressed() {
        // With search expanded, back collapses it and clears the presenter's query by passing
        // null, and the screen stays open; a second back leaves.
        if (actionBarPresenter != null && actionBarPresenter!!.isSearchExpanded()) {
            actionBarPresenter!!.collapseSearch()
            locationSearchPresenter?.onQueryChanged(null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupLocationSearch, because the presenter is built from the injected
        // fields.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_location_search)
        setupToolbarWithTitle(true, getString(R.string.t_plain_search_locations))
        searchContainer = findViewById<View>(R.id.llSearchContainer) as LinearLayout

        // searchContainer is looked up first because the presenter receives it.
        setupLocationSearch()
        searchContainer?.requestFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // Only query changes matter here; each new query string goes straight to the presenter,
        // and expand and collapse events are ignored.
        actionBarPresenter = ActionBarSearchPresenter(searchItem).also {
            it.listener = object : ActionBarSearchPresenter.SearchListener {
                override fun onSearchExpanded() {}
                override fun onSearchCollapsed() {}
                override fun onQueryChanged(query: String) {
                    locationSearchPresenter?.onQueryChanged(query)
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Mirrors back, but leaving goes through returnCancelled instead of
                // super.onBackPressed; home is consumed in both cases, and other items return
                // false.
                if (actionBarPresenter != null && actionBarPresenter!!.isSearchExpanded()) {
                    actionBarPresenter!!.collapseSearch()
                } else {
                    returnCancelled()
                }
                return true
            }
        }
        return false
    }

    override fun onPause() {
        // Pause and resume are forwarded to the presenter so that its work follows the activity
        // lifecycle.
        if (locationSearchPresenter != null) locationSearchPresenter!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
        if (locationSearchPresenter != null) locationSearchPresenter!!.onResume()
    }

    /**
     * Sets no data intent, so LocationSearchContract reads no Type and yields null.
     */
    fun returnCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun setupLocationSearch() {
        // The adapter passes through appComponent.inject, and the value that call returns is what
        // the presenter receives.
        locationSearchPresenter = LocationSearchPresenter(this, supportFragmentManager, placemarkManager, searchContainer, geocodeSearchProvider, ehAnalytics,
                CarShareApplication.carShareApplication.appComponent
                        .inject(LocationSearchAdapter(this, supportFragmentManager)))
        locationSearchPresenter!!.setListener(object : LocationSearchPresenter.LocationSearchListener {

            override fun onPlacemarkSelected(placemark: PlaceMark?) {
                finishWithResult(1, placemark)
            }

            // Type 0 asks for the current location, which needs location services turned on
            private fun finishWithResult(resultType: Byte, placemark: PlaceMark?) {
                if (actionBarPresenter != null) actionBarPresenter!!.collapseSearch()
                // Type 1 always finishes, while type 0 finishes only when GPS is on; for example,
                // current location with GPS off shows the location-service dialog, sets no result
                // and leaves the screen open.
                if (resultType.toInt() == 1 ||
                        AppUtils.isGpsEnabled(this@LocationSearchActivity)) {
                    val result = Intent()
                    // These keys are the ones LocationSearchContract.parseResult reads; a type 0
                    // result carries only the Type extra.
                    result.putExtra("Type", resultType)
                    if (placemark != null) result.putExtra("Placemark", placemark)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                } else {
                    DialogUtils.showLocationServiceDialog(this@LocationSearchActivity, countryContentStoreUtil)
                }
            }

            override fun onCurrentLocationSelected() {
                // A new manager replaces any earlier one each time current location is chosen; a
                // grant leads to finishWithResult(0, null), which still applies the GPS check.
                permissionManager = PermissionManager(this@LocationSearchActivity, object : PermissionCallback {
                    override fun onPermissionGranted() {
                        finishWithResult(0, null)
                    }

                    override fun onPermissionPermanentlyDenied() {
                        if (permissionManager != null)
                            permissionManager!!.requestPermissionWithRationale()
                    }

                    // A deferral only shows the settings dialog when a request was actually made;
                    // otherwise nothing happens.
                    override fun onPermissionDeferred(requestMade: Boolean) {
                        if (requestMade && permissionManager != null) {
                            permissionManager!!.showLocationSettingsDialog(countryContentStoreUtil)
                        }
                    }
                })
                if (permissionManager != null) {
                    // Starts the permission check, and the callbacks above carry the flow on from
                    // there.
                    permissionManager!!.checkLocationPermissionSettings()
                }
            }
        })

        // Runs only after the listener has been attached.
        locationSearchPresenter?.refreshPlacemarks()
    }
}
