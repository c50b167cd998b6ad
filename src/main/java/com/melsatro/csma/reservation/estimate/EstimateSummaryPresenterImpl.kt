/*
 * Turns an EstimateDetailWrapper into calls on EstimateSummaryContract.View. start runs at most
 * once, and only while the view is active. For each detail it formats the amount with a currency
 * symbol and chooses a row form, then reports the total. A detail with no sub-details becomes a
 * plain row. One whose single sub-detail has a zero or missing estimate becomes a described row.
 * Any other becomes a row with sub-detail lines.
 */
package com.melsatro.csma.reservation.estimate

import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper
import com.melsatro.csma.services.data.msi.models.EstimateUnformatted
import com.melsatro.csma.services.data.msi.models.UnformattedRate
import com.melsatro.csma.utils.CurrencyFormatter

class EstimateSummaryPresenterImpl(
    private val view: EstimateSummaryContract.View,
    private val estimateDetails: EstimateDetailWrapper,
    private val zeroEstimateReplacement: String,
    private val currencyFormatter: CurrencyFormatter
) {
    /**
     * Set only when start actually draws, so a call made while the view is inactive can be retried
     * later.
     */
    private var started: Boolean = false


    fun start() {
        if (!started && view.isActive()) {
            started = true
            for (detail in estimateDetails.detail) {
                val subDetails = detail.subDetail
                // A detail without an estimate shows an empty amount.
                val estimate = detail.estimateUnformatted?.let { estimateUnformatted ->
                    currencyFormatter.formatCurrencyWithSymbol(estimateUnformatted.currencyAmount)
                } ?: ""
                if (subDetails.isNotEmpty()) {
                    // Example: one sub-detail with amount 0 and rates r1 and r2 gives the
                    // description "r1 / r2". Two sub-details always take the sub-detail path, even
                    // if both are zero.
                    if (subDetails.size == 1 && isZeroEstimate(subDetails[0].estimateUnformatted)) {
                        val rates = subDetails[0].rates?.ratesUnformatted?.joinToString(" / ") { rate -> formatRate(this, rate) }
                        val title = detail.description ?: ""
                        // A null or empty rate list falls back to the sub-detail's description,
                        // then to "".
                        val description = rates?.takeIf { it.isNotEmpty() } ?: subDetails[0].description ?: ""

                        view.addDetailWithDescription(title, estimate, description)
                    } else {
                        view.addDetailWithSubDetails(detail.description ?: "", estimate, subDetails)
                    }
                } else {
                    view.addDetail(detail.description ?: "", estimate)
                }
            }
            val estimateTotalInfo = estimateDetails.estimateTotal

            estimateTotalInfo?.let { estimate ->
                val description = estimate.description
                // Only the first sub-detail's description is used. The total amount uses
                // formatCurrency, without a symbol, and may pass a null amount to it.
                val subDescription= estimate.subDetail?.firstOrNull()?.description ?: ""
                view.showEstimateTotal(description ?: "", currencyFormatter.formatCurrency(estimate.estimateUnformatted?.currencyAmount), subDescription)
            }
        }
    }

    companion object {
        /**
         * Takes the presenter explicitly so it can reach the private currencyFormatter from the
         * companion.
         */
        private fun formatRate(presenter: EstimateSummaryPresenterImpl, rate: UnformattedRate): CharSequence {
            return presenter.currencyFormatter.formatRate(rate)
        }
    }

    // A missing estimate counts as zero
    private fun isZeroEstimate(estimate: EstimateUnformatted?): Boolean {
        // An estimate that is present but whose currencyAmount or value is null compares null with
        // 0F, which gives false, so it counts as non-zero.
        return estimate == null || estimate.currencyAmount?.value?.toFloat() == 0F
    }

}
