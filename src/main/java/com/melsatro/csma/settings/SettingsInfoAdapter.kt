/*
 * Shows each SettingsSection as one RecyclerView row with a header text and a content text. Every
 * row inflates li_settings_info_item, and the holder binds the section at its position, so the row
 * count always equals the size of the list.
 */
package com.melsatro.csma.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R

class SettingsInfoAdapter(val sections: List<SettingsSection>) :  RecyclerView.Adapter<SettingsInfoAdapter.InfoHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_settings_info_item, parent, false)
        return InfoHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        holder.bind(sections.get(position))
    }

    /**
     * Both text views are looked up once when the holder is created, so rebinding a recycled row
     * while scrolling only sets the text.
     */
    class InfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView : TextView = itemView.findViewById<TextView>(R.id.header)
        val contentView : TextView = itemView.findViewById<TextView>(R.id.content)
        fun bind(data : SettingsSection) {
            headerView.text = data.title
            contentView.text = data.content
        }
    }

}
