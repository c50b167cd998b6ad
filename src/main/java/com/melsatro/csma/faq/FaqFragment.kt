/*
 * Builds the FAQ screen as an expandable list of question and answer pairs for the current
 * country. Dependencies are injected when the fragment attaches, so they are ready before the view
 * is built. The entries come from the program manager and are handed to FaqAdapter. An expand
 * listener keeps at most one question open. Each resume logs a tag event under this fragment's
 * tag.
 */
package com.melsatro.csma.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable

import javax.inject.Inject

class FaqFragment : VisualFragment(), Taggable {
    override fun tag(): String = "FAQ"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here because onCreateView reads programManager, and a lateinit
        // read before injection would throw.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    @Inject
    lateinit var programManager : ProgramManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_faq, container, false)

        // With no country content or no FAQ, an empty list is used and the screen shows no rows.
        val list = programManager.countryContent?.faq ?: listOf()
        val exListView = rootView.findViewById<ExpandableListView>(R.id.faq_list)
        exListView.dividerHeight = 4

        // The listener remembers the last opened group. For example, opening group 2 and then
        // group 5 collapses group 2. Opening the same group again collapses nothing.
        exListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            private var lastExpandedGroup = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (lastExpandedGroup != -1 &&
                        lastExpandedGroup != groupPosition) {
                    //the user has opened a new group so close the old one
                    exListView.collapseGroup(lastExpandedGroup)
                }
                lastExpandedGroup = groupPosition
            }
        })

        val listAdapter = FaqAdapter(list)
        exListView.setAdapter(listAdapter)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

}
