/*
 * Shows place search results as rows in a RecyclerView, followed by an attribution footer when the
 * provider has an attribution image. setSearchResults replaces the whole list and redraws it.
 * Tapping a row shows a progress dialog and hands that result to a
 * GeocodeSearchDetailsTaskFragment to resolve into a PlaceMark. On success the PlaceMark goes to
 * the OnPlacemarkClickListener; on failure a generic alert is shown. The fragment is looked up by
 * tag in the FragmentManager and only added when it is missing.
 */
package com.melsatro.csma.reservation.location_search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

class LocationSearchAdapter(
        private val activity: Activity,
        fragmentManager: FragmentManager
) : RecyclerView.Adapter<LocationSearchAdapter.ViewHolder>() {

    /**
     * The injected fields are set from outside, when the activity passes this adapter through
     * appComponent.inject; getItemCount already reads geocoder, so injection must happen before
     * the list is laid out.
     */
    @Inject
    lateinit var geocoder: GeocodeSearchProvider

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    /**
     * Replaced whole, never changed in place, and empty until the first setSearchResults call.
     */
    private var searchResults: List<PlacesSdkSearchResult> = ArrayList()
    private val detailsFragment: GeocodeSearchDetailsTaskFragment
    private var placemarkClickListener: OnPlacemarkClickListener? = null
    /**
     * Created on the first tap and reused for every later one.
     */
    private var progressView: ProgressView? = null

    init {
        detailsFragment = findOrCreateDetailsFragment(fragmentManager)
    }

    // The row after the last result is the provider's attribution footer
    override fun getItemViewType(position: Int): Int {
        // With 3 results, positions 0–2 are type 0 and position 3 is type 1; an empty list yields
        // type 0 for every position.
        return if (searchResults.isNotEmpty() && position == searchResults.size) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // The footer layout is used only when an attribution image exists; otherwise the row
        // layout is used. Footer rows get no click listener.
        if (viewType == 1 && geocoder.attributionImageRes != 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.ll_view_footer, parent, false)
            holder = ViewHolder(v)
        } else {
            val v = LayoutInflater.from(activity).inflate(R.layout.li_location_search, parent, false)
            holder = ViewHolder(v)
            // The click listener is attached once per holder, and the holder's current position is
            // read when the click happens.
            holder.itemView.setOnClickListener { onResultClicked(holder, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        val size = searchResults.size
        // With 3 results, a nonzero attribution image gives 4 rows and a zero one gives 3; no
        // results gives 0, so a footer never appears on its own.
        return if (searchResults.isNotEmpty() && geocoder.attributionImageRes != 0) {
            size + 1
        } else size
    }

    fun setSearchResults(searchResults: List<PlacesSdkSearchResult>) {
        this.searchResults = searchResults
        notifyDataSetChanged()
    }

    private fun findOrCreateDetailsFragment(fragmentManager: FragmentManager): GeocodeSearchDetailsTaskFragment {
        // Reusing a fragment that already has this tag avoids adding a second one; a new fragment
        // is added with an asynchronous commit.
        var fragment: GeocodeSearchDetailsTaskFragment? = fragmentManager.findFragmentByTag("fragment_geocoder_search_result_details_task") as GeocodeSearchDetailsTaskFragment?
        if (fragment == null) {
            fragment = GeocodeSearchDetailsTaskFragment()
            fragmentManager.beginTransaction().add(fragment, "fragment_geocoder_search_result_details_task").commit()
        }
        return fragment
    }

    fun setPlacemarkClickListener(placemarkClickListener: OnPlacemarkClickListener) {
        this.placemarkClickListener = placemarkClickListener
    }

    private fun onResultClicked(holder: ViewHolder, v: View) {
        // The listener is replaced on each tap, so only the latest tap's callbacks run. On success
        // the progress dialog is dismissed, "Search" is logged and the PlaceMark, which may be
        // null, is passed on.
        detailsFragment.resultListener = object : GeocodeSearchDetailsTaskFragment.ResultResolutionListener {
            override fun onResolutionSuccess(placemark: PlaceMark?) {
                dismissProgress()
                ehAnalytics.logNotification("Search")
                placemarkClickListener?.onPlacemarkClick(placemark)
            }

            // The error message is not shown; the alert always uses the same fixed strings.
            override fun onResolutionError(message: String?) {
                dismissProgress()
                UserNotifications.showAlert(activity, activity.getString(R.string.t_plain_unexpected_error),
                        activity.getString(R.string.s_plain_location_coordinates_unknown_try_again),
                        activity.getString(R.string.t_plain_ok).uppercase())
            }
        }
        // The progress dialog appears before resolution starts, and both callbacks dismiss it.
        showProgress()
        detailsFragment.resolveResult(searchResults[holder.position])
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // Positions past the last result bind the footer's attribution icon. The views are
        // nullable because each layout contains only some of them.
        if (position < searchResults.size) {
            val res = searchResults[position]
            holder.titleView?.text = res.title
            holder.subtitleView?.text = res.subTitle
        } else {
            holder.iconView?.setImageResource(geocoder.attributionImageRes)
        }
    }

    fun showProgress() {
        if (progressView == null) progressView = ProgressViewFactory.createProgressDialog(activity)
        // Shows the dialog only when it is not already visible, so repeated taps do not stack
        // dialogs.
        if (progressView != null && !progressView!!.isShowing()) progressView!!.show()
    }

    private fun dismissProgress() {
        if (progressView != null) progressView!!.dismiss()
    }

    interface OnPlacemarkClickListener {
        fun onPlacemarkClick(placemark: PlaceMark?)
    }

    /**
     * The views are looked up once per holder and reused on every rebind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView? = v.findViewById(R.id.tvPrimary)
        val subtitleView: TextView? = v.findViewById(R.id.tvSecondary)
        val iconView: ImageView? = v.findViewById(R.id.img_googleplaces)
    }

    companion object {
    }
}
