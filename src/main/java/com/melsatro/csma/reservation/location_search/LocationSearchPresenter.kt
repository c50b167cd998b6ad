/*
 * Drives a location picker in which one RecyclerView switches between a default placemark adapter
 * and a search adapter. The search adapter is filled by a view-less fragment that runs geocoder
 * autocomplete. The constructor wires up the fragment, the list and both adapters' click
 * callbacks, then shows the default list. onQueryChanged chooses which adapter is shown and starts
 * searches. Picks from either adapter go out through the one LocationSearchListener given to
 * setListener. onResume and onPause must be called in pairs so the default adapter's listener is
 * registered and unregistered with the screen.
 */
package com.melsatro.csma.reservation.location_search

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider

/**
 * When container is null, no list or attribution view is ever found, and every view update here
 * does nothing.
 */
internal class LocationSearchPresenter(private val activity: Activity,
                                       fragmentManager: FragmentManager,
                                       private val placeMarkManager: PlaceMarkManager,
                                       private val container: ViewGroup?,
                                       private val geocodeSearchProvider: GeocodeSearchProvider,
                                       private val analytics: EHAnalytics,
                                       private val searchAdapter: LocationSearchAdapter)
{
    
    /**
     * Its callbacks cover plain picks, recent picks, current-location picks and a details request,
     * which toggles favourites.
     */
    val defaultAdapter: DefaultPlacemarkAdapter
    /**
     * Assigned in setUpListeners; it stays null only if that lookup yields nothing.
     */
    var autocompleteFragment: GeocoderAutocompleteTaskFragment? = null
    /**
     * Looked up inside container; null when container is null or the view is missing.
     */
    var recyclerView: RecyclerView? = null
    /**
     * While this is null, every selection is dropped without notice.
     */
    private var listener: LocationSearchListener? = null
    
    init
    {
        // Order matters here. The adapter must exist before setUpListeners attaches its callbacks.
        // setUpListeners finds recyclerView, so it must run before showDefaultState, which would
        // otherwise set the adapter on a null view.
        defaultAdapter = DefaultPlacemarkAdapter(activity, placeMarkManager, analytics)
        setUpListeners(fragmentManager)
        showDefaultState()
    }
    
    private fun showDefaultState()
    {
        recyclerView?.setBackgroundColor(activity.resources.getColor(R.color.csma_palette_white))
        
        // The attribution row is shown only when the provider reports a nonzero drawable id; 0
        // means there is no image.
        if (geocodeSearchProvider.attributionImageRes != 0)
        {
            container?.findViewById<View>(R.id.li_googleplaces)?.visibility = View.VISIBLE
        }
        
        recyclerView?.adapter = defaultAdapter
    }
    
    private fun showSearchResults()
    {
        // This identity check stops each keystroke from re-setting the adapter and background,
        // which would rebind the list every time.
        if (recyclerView?.adapter !== searchAdapter)
        {
            if (geocodeSearchProvider.attributionImageRes != 0)
            {
                recyclerView?.setBackgroundColor(activity.resources.getColor(R.color.csma_palette_greyscale_5))
            }
            
            // The attribution row is hidden while search results fill the list.
            container?.findViewById<View>(R.id.li_googleplaces)?.visibility = View.GONE
            recyclerView?.adapter = searchAdapter
        }
    }
    
    private fun setUpListeners(fragmentManager: FragmentManager)
    {
        // The existing fragment is reused by tag, so no duplicate is added. The listener is
        // replaced every time because the anonymous object refers to this presenter.
        autocompleteFragment = findOrCreateAutocompleteFragment(fragmentManager)
        autocompleteFragment?.autocompleteListener = object : GeocoderAutocompleteTaskFragment.GeocoderAutocompleteListener
        {
            override fun onAutocompleteResults(searchResults: List<PlacesSdkSearchResult>)
            {
                // Results arrive from the fragment and replace the search adapter's list.
                searchAdapter.setSearchResults(searchResults)
            }
        }
        
        // A nullable cast, so a null container leaves recyclerView null.
        recyclerView = container?.findViewById<View>(R.id.rv_defaultlocation_list) as RecyclerView?
        recyclerView?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        
        searchAdapter.setPlacemarkClickListener(object : LocationSearchAdapter.OnPlacemarkClickListener
        {
            override fun onPlacemarkClick(placemark: PlaceMark?)
            {
                // A null placemark from the search list is ignored, unlike the default adapter's
                // callbacks, which forward null.
                if (placemark != null)
                {
                    placeMarkManager.saveRecent(placemark)
                    notifySelect(placemark)
                }
            }
        })
        
        defaultAdapter.setOnItemClickListener(object : DefaultPlacemarkAdapter.OnItemClickListener
        {
            override fun onPlaceMarkSelected(placeMark: PlaceMark?)
            {
                notifySelect(placeMark)
            }
            
            override fun onPlaceMarkDetailsRequested(placeMark: PlaceMark?)
            {
                // Toggle: a recent placemark becomes a favourite, and a favourite one is removed.
                // If a placemark counts as both, the recent branch wins. Anything else is left
                // unchanged.
                if (placeMarkManager.isRecentPlaceMark(placeMark))
                {
                    placeMarkManager.makeFavorite(placeMark)
                }
                else if (placeMarkManager.isFavoritePlaceMark(placeMark))
                {
                    placeMarkManager.removeFavorite(placeMark)
                }
            }
            
            override fun onRecentPlaceMarkSelected(placeMark: PlaceMark?)
            {
                // The placemark is saved as recent again before being passed on.
                placeMarkManager.saveRecent(placeMark)
                notifySelect(placeMark)
            }
            
            override fun onCurrentLocationSelected()
            {
                notifyCurrentLocationSelected()
            }
        })
    }
    
    fun refreshPlacemarks()
    {
        // The loading state is started before the refresh request is sent.
        defaultAdapter.startWebLoading()
        placeMarkManager.refreshWebPlaceMarks()
    }
    
    private fun notifyCurrentLocationSelected()
    {
        if (listener != null)
        {
            listener!!.onCurrentLocationSelected()
        }
    }
    
    private fun notifySelect(placeMark: PlaceMark?)
    {
        if (listener != null)
        {
            listener!!.onPlacemarkSelected(placeMark)
        }
    }
    
    fun setListener(listener: LocationSearchListener?)
    {
        this.listener = listener
    }
    
    fun onPause()
    {
        defaultAdapter.unregisterListener()
    }
    
    fun onResume()
    {
        defaultAdapter.registerListener()
    }
    
    fun onQueryChanged(query: String?)
    {
        // isEmpty is true for both null and "". A null query therefore clears results and returns
        // to the default list, and query!! in the else branch cannot fail.
        if (TextUtils.isEmpty(query))
        {
            // Old results are cleared so a stale list does not show on the next switch to search.
            searchAdapter.setSearchResults(ArrayList(0))
            showDefaultState()
        }
        else
        {
            showSearchResults()
            // If the fragment is null, the search list is still shown, but no search runs.
            autocompleteFragment?.search(query!!)
        }
    }
    
    private fun findOrCreateAutocompleteFragment(fragmentManager: FragmentManager): GeocoderAutocompleteTaskFragment
    {
        // as? yields null when the tag holds some other fragment type; a new fragment is then
        // added under the same tag.
        var result = fragmentManager.findFragmentByTag(AUTOCOMPLETE_FRAG) as? GeocoderAutocompleteTaskFragment
        if (result == null)
        {
            result = GeocoderAutocompleteTaskFragment()
            // commit only schedules the transaction, so findFragmentByTag may not see the fragment
            // until it has executed.
            fragmentManager.beginTransaction()
                    .add(result, AUTOCOMPLETE_FRAG)
                    .commit()
        }
        return result
    }
    
    interface LocationSearchListener
    {
        fun onPlacemarkSelected(placeMark: PlaceMark?)
        fun onCurrentLocationSelected()
    }
    
    companion object
    {
        private val AUTOCOMPLETE_FRAG = "geocoder_autocomplete_task_fragment"
    }
}
