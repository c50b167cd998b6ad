/*
 * Shows the accident-report screen, building a step list from the current program's country
 * content and brand contact number. The list goes to AccidentReportAdapter together with rules
 * that turn the contact and emergency numbers into dial links. buildReplacements prepares those
 * rules, formatting each number for the program's country when one is known. The lifecycle methods
 * tie the action-bar title and analytics to visibility: the title contribution is added in onStart
 * and removed in onStop, and resume and pause are each logged.
 */
package com.melsatro.csma.home.report_accident

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.utils.FormatUtils
import javax.inject.Inject

class ReportAccidentFragment : VisualFragment(), Taggable {
    private var lastResumeTime: Long = 0

    override fun tag(): String = "Report an Accident"

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils

    /**
     * The contact rule's pattern matches the literal {{contactPhoneNumber}} placeholder and swaps
     * in the formatted number. Its link keeps the unformatted number behind a tel: prefix, which
     * the adapter strips again. With no country id, both numbers are used as given.
     */
    private fun buildReplacements(contactPhoneNumber: String, emergencyNumber: String): List<StepReplacementString> {
        val backendCountryId = (programManager.program?.region?.country?.id)

        // Format Region Specific Phone Numbers
        val formattedContactPhoneNumber =
            if (backendCountryId != null) formatUtils.formatPhoneNumber(contactPhoneNumber, countryId = backendCountryId) else contactPhoneNumber
        val formattedEmergencyNumber =
            if (backendCountryId != null) formatUtils.formatPhoneNumber(emergencyNumber, countryId = backendCountryId) else emergencyNumber

        fun getContactNumberStringReplacement(): StepReplacementString {
            return StepReplacementString(
                """\{\{contactPhoneNumber\}\}""",
                formattedContactPhoneNumber
            ).apply {
                color = resources.getColor(R.color.text_green)
                linkUrl = "tel:" + contactPhoneNumber
            }
        }

        fun getEmergencyNumberStringReplacement(): StepReplacementString {
            return StepReplacementString(
                textToReplace = String.format(" %s ", formattedEmergencyNumber)
            ).apply {
                color = Color.RED
                linkUrl = "tel:" + emergencyNumber
            }
        }
        val result = mutableListOf<StepReplacementString>(getContactNumberStringReplacement())
        // An empty emergency number adds no rule, leaving only the contact rule.
        if (!TextUtils.isEmpty(emergencyNumber)) {
            result.add(getEmergencyNumberStringReplacement())
        }

        return result
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)

        // Injection must happen here, before onCreateView reads programManager, formatUtils and
        // ehAnalytics.
        CarShareApplication.carShareApplication.appComponent.inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(

            R.layout.fragment_report_accident,

            container,

            false

        )

        val countryContent = programManager.countryContent

        // Missing country content or brand details fall back to empty values. With no steps, the
        // list shows only the title row, filled with a count of 0.
        val dao = AccidentReportAdapter(
            countryContent?.accidentReport?.steps.orEmpty(),
            buildReplacements(
                programManager.brandDetails?.contactPhoneNumber.orEmpty(),
                countryContent?.emergencyNumber.orEmpty()
            ),
            formatUtils,
            ehAnalytics
        )

        val rv = view.findViewById<RecyclerView>(R.id.rvAccidentSteps)
        rv.layoutManager = LinearLayoutManager(

            activity,

            LinearLayoutManager.VERTICAL,

            false

        )

        rv.adapter = dao

        (activity as? ActionBarCoordinatorHandler)?.let {

            // The coordinator is set only if the hosting activity implements
            // ActionBarCoordinatorHandler; otherwise onStart and onStop skip the title
            // contribution.
            actionBarCoordinator = it.actionBarCoordinator

        }

        return view

    }

    private var actionBarCoordinator: ActionBarCoordinator? = null

    override fun onPause() {
        super.onPause()
        ehAnalytics.logCancel()
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
        ehAnalytics.logTagClick(this)

    }

    override fun onStart() {
        super.onStart()
        actionBarCoordinator?.addContribution(this@ReportAccidentFragment, getString(R.string.t_plain_report_an_accident), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

}
