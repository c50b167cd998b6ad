/*
 * Shows an estimate breakdown as a list of detail rows above a total section. onCreate builds an
 * EstimateSummaryPresenterImpl from the parcelable argument set by newInstance. onCreateView
 * caches the two LinearLayout containers. onStart calls presenter.start, which calls back into the
 * add methods and showEstimateTotal to inflate rows into llDetailsContainer and fill
 * llEstimateTotalContainer. Injection in onAttach must come before onCreate, because onCreate
 * hands the injected currencyFormatter to the presenter. Each detail row is followed by a
 * full-width separator.
 */
package com.melsatro.csma.reservation.estimate

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper
import com.melsatro.csma.services.data.msi.models.EstimateSubDetail
import com.melsatro.csma.utils.CurrencyFormatter

import javax.inject.Inject


class EstimateSummaryFragment: VisualFragment(), EstimateSummaryContract.View, Taggable {
    /**
     * Stays null when the arguments carry no estimate, in which case onStart does nothing.
     */
    private var presenter: EstimateSummaryPresenterImpl? = null
    @Inject
    lateinit var ehAnalytics: EHAnalytics

    private var detailsContainer: LinearLayout? = null
    private var estimateTotalContainer: LinearLayout? = null

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * The presenter checks this before drawing, so rows are only added while the fragment is
     * attached to an activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fills both lateinit fields. Reading currencyFormatter in onCreate before this ran
        // would throw UninitializedPropertyAccessException.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun tag(): String {
        return "Estimate Summary"
    }

    override fun showEstimateTotal(estimateTotalTitle: String, estimate: String, description: String) {
        val descriptionTextView = estimateTotalContainer?.findViewById<TextView>(R.id.tvEstimateTotalDetailDescription)
        descriptionTextView?.text = estimateTotalTitle
        val amountTextView = estimateTotalContainer?.findViewById<TextView>(R.id.tvEstimateTotalDetailAmount)
        amountTextView?.text = estimate
        // A non-empty description is parsed as HTML in legacy mode so its markup renders. An empty
        // one hides the sub-description view entirely.
        if (!description.isEmpty()) {
            val descriptionTextView = estimateTotalContainer?.findViewById<TextView>(R.id.tvEstimateTotalSubDetailDescription)
            descriptionTextView?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            val descriptionTextView = estimateTotalContainer?.findViewById<TextView>(R.id.tvEstimateTotalSubDetailDescription)
            descriptionTextView?.visibility = View.GONE
        }
    }

    override fun addDetail(detailTitle: String, estimate: String) {
        // With no activity there is no inflater, and the row is silently not added.
        val inflater = activity?.layoutInflater
        inflater?.let {
            // The row is inflated with attachToRoot false so it takes the container's layout
            // params. It is then added explicitly, before its separator, giving the order row,
            // separator.
            val estimateDetailView = it.inflate(R.layout.tmpl_estimate_detail, detailsContainer, false)
            val descriptionTextView = estimateDetailView.findViewById<TextView>(R.id.tvDetailTitle)
            descriptionTextView.text = detailTitle
            val amountTextView = estimateDetailView.findViewById<TextView>(R.id.tvDetailAmount)
            amountTextView.text = estimate
            detailsContainer?.addView(estimateDetailView)
            addSeparator()
        }

    }

    override fun addDetailWithDescription(detailTitle: String, estimate: String, description: String) {
        val inflater = activity?.layoutInflater
        inflater?.let {
            val estimateDetailView = it.inflate(R.layout.tmpl_estimate_detail, detailsContainer, false)
            val descriptionTextView = estimateDetailView.findViewById<TextView>(R.id.tvDetailTitle)
            descriptionTextView.text = detailTitle
            val amountTextView = estimateDetailView.findViewById<TextView>(R.id.tvDetailAmount)
            amountTextView.text = estimate
            val subDetailTextView = estimateDetailView.findViewById<TextView>(R.id.tvDetailDescription)
            subDetailTextView.text = description
            // The description view is made visible only here; addDetail leaves it as the template
            // defines it.
            subDetailTextView.visibility = View.VISIBLE
            detailsContainer?.addView(estimateDetailView)
            addSeparator()
        }
    }

    private fun addSeparator() {
        val inflater = activity?.layoutInflater
        // attachToRoot true appends the separator straight to detailsContainer, after the row that
        // was just added.
        inflater?.inflate(R.layout.tmpl_full_width_separator, detailsContainer, true)
    }

    override fun addDetailWithSubDetails(detailTitle: String, estimate: String, subDetails: List<EstimateSubDetail>) {
        val inflater = activity?.layoutInflater
        inflater?.let {
            // The row is cast to ViewGroup because sub-detail and rate views are added as its
            // children.
            val estimateDetailView = it.inflate(R.layout.tmpl_estimate_detail, detailsContainer, false) as? ViewGroup
            val descriptionTextView = estimateDetailView?.findViewById<TextView>(R.id.tvDetailTitle)
            descriptionTextView?.text = detailTitle
            val amountTextView = estimateDetailView?.findViewById<TextView>(R.id.tvDetailAmount)
            amountTextView?.text = estimate

            // Each sub-detail adds one line inside the row, followed by a rate line only if its
            // rate is non-blank. For example, sub-details with rates "A" and null give the order:
            // sub-detail, rate, sub-detail.
            for (subDetail in subDetails) {
                val subDetailView = estimateDetailView?.let { parent ->
                    createSubDetailView(it, parent, subDetail)
                }
                estimateDetailView?.addView(subDetailView)
                if (!subDetail.rate.isNullOrEmpty()) {
                    val ratePlaceHolderView = estimateDetailView?.let { parent ->
                        createRateView(it, parent, subDetail)
                    }
                    estimateDetailView?.addView(ratePlaceHolderView)
                }
            }
            detailsContainer?.addView(estimateDetailView)
            addSeparator()
        }
    }

    private fun createSubDetailView(inflater: LayoutInflater, parent: ViewGroup, subDetail: EstimateSubDetail): View? {
        val subDetailView = inflater.inflate(R.layout.tmpl_estimate_sub_detail, parent, false) as? ViewGroup
        val descriptionTextView = subDetailView?.findViewById<TextView>(R.id.tvSubDetailDescription)
        descriptionTextView?.text = subDetail.description
        val valueTextView = subDetailView?.findViewById<TextView>(R.id.tvSubDetailValue)
        // A missing estimate shows an empty string. The amount uses formatCurrency, while the
        // presenter formats the row's own amount with formatCurrencyWithSymbol.
        valueTextView?.text = subDetail.estimateUnformatted?.let { estimateUnformatted -> currencyFormatter.formatCurrency(estimateUnformatted.currencyAmount) } ?: ""
        return subDetailView
    }

    private fun createRateView(inflater: LayoutInflater, parent: ViewGroup, subDetail: EstimateSubDetail): View {
        val ratePlaceHolderView = inflater.inflate(R.layout.tmpl_estimate_rate, parent, false)
        val rateTextView = ratePlaceHolderView.findViewById<TextView>(R.id.tvRate)
        rateTextView.text = subDetail.rate
        return ratePlaceHolderView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The containers are cached here, before onStart, so the presenter's callbacks can find
        // them.
        val view = inflater.inflate(R.layout.fragment_estimate_summary, container, false).apply {
            detailsContainer = findViewById(R.id.llDetailsContainer)
            estimateTotalContainer = findViewById(R.id.llEstimateTotalContainer)
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing estimate leave presenter null.
        arguments?.let {
            val estimateDetails = it.getParcelable<EstimateDetailWrapper>(KEY_ESTIMATE)
            estimateDetails?.let {
                presenter = EstimateSummaryPresenterImpl(this, it, getString(R.string.t_plain_three_dashes), currencyFormatter)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter's started flag keeps a second onStart from adding the rows again.
        presenter?.start()
    }

    override fun onResume() {
        super.onResume()
        // Logs this fragment's tag, "Estimate Summary", on every resume.
        ehAnalytics.logTagClick(this)
    }


    companion object {
        private const val KEY_ESTIMATE = "KEY_ESTIMATE"

        /**
         * The estimate goes in the arguments Bundle, which onCreate reads back under KEY_ESTIMATE.
         */
        fun newInstance(estimateDetailWrapper: EstimateDetailWrapper): EstimateSummaryFragment {
            val fragment = EstimateSummaryFragment()
            val arguments = Bundle()
            arguments.putParcelable(KEY_ESTIMATE, estimateDetailWrapper)
            fragment.arguments = arguments
            return fragment
        }
    }
}
