/*
 * Shows an estimate summary as a modal screen. Callers build the launch intent with createIntent,
 * which stores the parcelable estimate under a private extra key. onCreate reads that extra back
 * and hands it to EstimateSummaryFragment in the container. The toolbar's close action finishes
 * the activity.
 */
package com.melsatro.csma.reservation.extendreservation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R
import com.melsatro.csma.reservation.estimate.EstimateSummaryFragment
import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper

class EstimateSummaryModalActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ESTIMATE = "EXTRA_ESTIMATE"

        fun createIntent(context: Context, estimateDetailWrapper: EstimateDetailWrapper): Intent {
            val intent = Intent(context, EstimateSummaryModalActivity::class.java)
            intent.putExtra(EXTRA_ESTIMATE, estimateDetailWrapper)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_toolbar)
        setupToolbarWithTitle(false, getString(R.string.t_plain_estimate_summary))

        val fm = supportFragmentManager
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused and no second copy is stacked on top.
        if (fm.findFragmentById(R.id.container) == null) {
            // If the extra is missing, no fragment is created and the screen stays empty under the
            // toolbar.
            intent.getParcelableExtra<EstimateDetailWrapper>(EXTRA_ESTIMATE)?.apply {
                val fragment = EstimateSummaryFragment.newInstance(this)
                fm.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
