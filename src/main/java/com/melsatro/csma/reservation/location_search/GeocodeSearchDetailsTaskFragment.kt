/*
 * Resolves a PlacesSdkSearchResult into a PlaceMark off the main thread through the injected
 * GeocodeSearchProvider, then reports success or an error message to resultListener. Each
 * resolveResult cancels the previous AsyncTask before starting a new one, so only the latest
 * request is kept. Injection happens in onAttach, so resolveResult needs the fragment attached,
 * and onDetach drops the listener and cancels the task.
 */
package com.melsatro.csma.reservation.location_search

import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider
import javax.inject.Inject

class GeocodeSearchDetailsTaskFragment : Fragment() {

    interface ResultResolutionListener {
        fun onResolutionSuccess(placeMark: PlaceMark?)

        fun onResolutionError(message: String?)
    }

    /**
     * Any exception from fetchPlaceMark is stored in error and the result becomes null;
     * onPostExecute picks the callback from error alone, so a success can still deliver null when
     * params is empty or the provider returns null.
     */
    private inner class ResultResolutionTask : AsyncTask<PlacesSdkSearchResult, Void, PlaceMark>() {
        var error: Throwable? = null

        override fun doInBackground(vararg params: PlacesSdkSearchResult): PlaceMark? =
            try {
                params.firstOrNull()
                        ?.let { result -> geocodeSearchProvider.fetchPlaceMark(result) }
            } catch (e: Exception) {
                error = e
                null
            }

        override fun onPostExecute(placeMark: PlaceMark?) {
            super.onPostExecute(placeMark)

            if (error == null) {
                resultListener?.onResolutionSuccess(placeMark)
            } else {
                resultListener?.onResolutionError(error?.message)
            }
        }
    }

    @Inject lateinit var geocodeSearchProvider: GeocodeSearchProvider

    private var resultTask: ResultResolutionTask? = null

    var resultListener: ResultResolutionListener? = null

    fun cancelResultTask() {
        resultTask?.cancel(true)
    }

    fun resolveResult(result: PlacesSdkSearchResult) {
        cancelResultTask()
        resultTask = ResultResolutionTask()
        resultTask?.execute(result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so that a task finishing after detach has no listener to call.
        resultListener = null
        cancelResultTask()
    }
}
