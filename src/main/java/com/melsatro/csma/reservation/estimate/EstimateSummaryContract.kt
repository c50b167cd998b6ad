/*
 * Lists what the estimate presenter may call on its screen: an activity check, the total section,
 * and three detail-row forms, which are plain, with a description, or with sub-detail lines.
 */
package com.melsatro.csma.reservation.estimate

import com.melsatro.csma.services.data.msi.models.EstimateSubDetail

interface EstimateSummaryContract {
    interface View {

        fun isActive(): Boolean

        fun showEstimateTotal(estimateTotalTitle: String, estimate: String, description: String)

        fun addDetail(detailTitle: String, estimate: String)

        fun addDetailWithDescription(detailTitle: String, estimate: String, description: String)

        fun addDetailWithSubDetails(detailTitle: String, estimate: String, subDetails: List<EstimateSubDetail>)
    }
}
