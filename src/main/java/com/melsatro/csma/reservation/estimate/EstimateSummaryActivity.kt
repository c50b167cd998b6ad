/*
 * Hosts EstimateSummaryFragment in a GenericFragmentActivity with a titled toolbar. It passes
 * along the EstimateDetailWrapper that createIntent stores under the "EXTRA_ESTIMATE" extra.
 */
package com.melsatro.csma.reservation.estimate

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper

class EstimateSummaryActivity: GenericFragmentActivity() {
    override fun initToolbar() {
        setupToolbarWithTitle(true, getString(R.string.t_plain_estimate_summary))
    }

    override fun createFragment(): Fragment? {
        val estimate = intent.getParcelableExtra<EstimateDetailWrapper>("EXTRA_ESTIMATE")
        // If the intent has no estimate extra, no fragment is built and null is returned to the
        // base class.
        return if (estimate != null) EstimateSummaryFragment.newInstance(estimate) else null
    }

    companion object {
        fun createIntent(context: Context, estimateDetailWrapper: EstimateDetailWrapper): Intent {
            val intent = Intent(context, EstimateSummaryActivity::class.java)
            // This key must match the one read in createFragment.
            intent.putExtra("EXTRA_ESTIMATE", estimateDetailWrapper)
            return intent
        }
    }
}
