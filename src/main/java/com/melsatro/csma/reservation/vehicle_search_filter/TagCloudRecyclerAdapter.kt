/*
 * Keeps the tag list itself and notifies only the changed position, so an added tag animates in at
 * the end and a removed one in place. Each bound row passes its own item back through
 * TagCloudListener when tapped.
 */
package com.melsatro.csma.reservation.vehicle_search_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.FilterItem

/**
 * The selected filter tags, in the order they were added; tapping a tag reports it to the listener.
 */
class TagCloudRecyclerAdapter(private val listener: TagCloudListener?) :
    RecyclerView.Adapter<TagCloudRecyclerAdapter.ViewHolder>() {

    interface TagCloudListener {
        fun onTagClicked(item: FilterItem?)
    }

    private val items = ArrayList<FilterItem?>()

    /**
     * Duplicates are not checked, so adding the same item twice shows two tags.
     */
    fun addItem(item: FilterItem?) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Only the first equal item is removed, and an item that is not in the list is ignored.
     */
    fun removeItem(item: FilterItem?) {
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_selected_filter_tag, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A null item shows an empty tag and is still reported as null when tapped.
        holder.tagText?.text = item?.title
        holder.itemView.setOnClickListener { listener?.onTagClicked(item) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagText: TextView? = itemView.findViewById<TextView>(R.id.filter_item_tag)
    }
}
