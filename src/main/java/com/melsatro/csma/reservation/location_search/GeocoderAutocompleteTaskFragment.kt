/*
 * Debounces autocomplete searches. Each search call cancels the pending timer task and any running
 * AsyncTask, then schedules a new lookup 500 ms later on the Timer's thread. The lookup passes the
 * text, 10, the program location and 50000 to GeocodeSearchProvider.searchPlaces and hands the
 * list to autocompleteListener. Injection happens in onAttach, and onDetach drops the listener and
 * cancels any search.
 */
package com.melsatro.csma.reservation.location_search

import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class GeocoderAutocompleteTaskFragment : Fragment() {

    companion object

    interface GeocoderAutocompleteListener {
        fun onAutocompleteResults(searchResults: List<PlacesSdkSearchResult>)
    }

    private inner class GeocodeAutocompleteTask : AsyncTask<String, Void, List<PlacesSdkSearchResult>>() {

        /**
         * Only params[0] is used; when there is no program location, the provider is not called
         * and the list is empty.
         */
        override fun doInBackground(vararg params: String): List<PlacesSdkSearchResult> {
            val location = programManager.program?.location
            return location
                    ?.let { geocodeSearchProvider.searchPlaces(params[0], 10, it, 50000) }
                    ?: emptyList()
        }

        override fun onPostExecute(searchResults: List<PlacesSdkSearchResult>) {
            super.onPostExecute(searchResults)
            autocompleteListener?.onAutocompleteResults(searchResults)
        }
    }

    /**
     * The scheduled lookup that has not run yet; cancelling it has no effect once run has started.
     */
    private var pendingSearch: TimerTask? = null
    private val timer = Timer()

    private var autocompleteTask: GeocodeAutocompleteTask? = null

    @Inject lateinit var geocodeSearchProvider: GeocodeSearchProvider

    @Inject lateinit var programManager: ProgramManager

    var autocompleteListener: GeocoderAutocompleteListener? = null

    fun cancelSearch() {
        pendingSearch?.cancel()
        pendingSearch = null
        autocompleteTask?.cancel(true)
    }

    fun search(searchText: String) {
        cancelSearch()
        // run executes on the Timer's thread, which is where the AsyncTask is created and started.
        pendingSearch = object : TimerTask() {
            override fun run() {
                autocompleteTask = GeocodeAutocompleteTask()
                autocompleteTask?.execute(searchText)
            }
        }
        // Example: typing "ab" and then "abc" 200 ms later cancels the first task, so only "abc"
        // is searched, 500 ms after the last keystroke.
        timer.schedule(pendingSearch, 500)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onDetach() {
        super.onDetach()
        autocompleteListener = null
        cancelSearch()
    }
}
