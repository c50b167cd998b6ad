/*
 * Shows filter items as a horizontal, animated strip of tags backed by TagCloudRecyclerAdapter.
 * Callers add tags with addTagAndScroll and remove them with removeTag. Tapping a tag removes it
 * from the strip and then passes it to the listener given to setTagCloudListener. Every method
 * works through null-safe references, so calls made before onCreateView has built the list and
 * adapter do nothing.
 */
package com.melsatro.csma.reservation.vehicle_search_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.FilterItem

class VehicleSearchFilterCloudFragment: Fragment(), TagCloudRecyclerAdapter.TagCloudListener {

    interface TagCloudListener {
        fun onTagSelected(item: FilterItem?)
    }

    /**
     * This may stay null. A tapped tag is still removed from the strip; it just isn't reported
     * anywhere.
     */
    private var listener: TagCloudListener? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: TagCloudRecyclerAdapter? = null

    fun addTagAndScroll(item: FilterItem?) {
        adapter?.addItem(item)
        // The scroll target is the adapter's count, read after the add, so the list moves toward
        // its newest tag.
        recyclerView?.adapter?.itemCount?.let { newPos ->
            recyclerView?.smoothScrollToPosition(newPos)
        }
    }

    fun removeTag(item: FilterItem?) {
        adapter?.removeItem(item)
    }

    fun setTagCloudListener(listener: TagCloudListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val v = inflater.inflate(R.layout.fragment_tag_cloud, null)

        recyclerView = v.findViewById<RecyclerView>(R.id.cloud_list)

        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        adapter = TagCloudRecyclerAdapter(this)

        val itemAnimator: RecyclerView.ItemAnimator = object: DefaultItemAnimator() {
            // Returning true makes change animations reuse the existing view holder instead of
            // cross-fading between two holders.
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean = true
        }

        itemAnimator.apply {
            // Adding and removing tags both animate over 500 ms.
            removeDuration = 500
            addDuration = 500
        }
        recyclerView?.itemAnimator = itemAnimator

        recyclerView?.adapter = adapter

        return v
    }

    /**
     * The tag is removed before the listener is notified, so the listener is called after the tag
     * has left the strip.
     */
    override fun onTagClicked(item: FilterItem?) {
        adapter?.removeItem(item)
        listener?.onTagSelected(item)
    }


    companion object {

    }

}
