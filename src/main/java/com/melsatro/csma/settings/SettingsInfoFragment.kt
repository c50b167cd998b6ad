/*
 * Builds a fixed list of two settings explanations from string resources and shows them in a
 * vertical RecyclerView through SettingsInfoAdapter. The list is created fresh each time the view
 * is created, so nothing is kept between recreations.
 */
package com.melsatro.csma.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment

class SettingsInfoFragment : VisualFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built in onViewCreated because getString needs the fragment to be attached. Each entry
        // pairs a title resource with the description that goes with it.
        val infoSection = arrayOf(
                SettingsSection(
                        title = getString(R.string.s_plain_collect_mobile_analytics_amp_app_usage_data),
                        content = getString(R.string.p_plain_app_analyics_usage_by_ehi_description)
                ),
                SettingsSection(getString(R.string.s_plain_store_mobile_analytics_amp_app_usage_historical_data), getString(R.string.s_plain_turning_off_clears_historical_data_and_stop_tracking))
        )

        val items = infoSection.toList()
        val adapter = SettingsInfoAdapter(items)
        val recyclerView = view.findViewById<RecyclerView>(R.id.info_container)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // The adapter already holds every item when it is attached, so this call only asks for a
        // full redraw.
        adapter.notifyDataSetChanged()
    }
}
