/*
 * Hosts a VehicleFilterFragment on a toolbar screen and returns the chosen
 * VehicleStackSearchParams to the caller through ResultContract. The caller's ContractInputData is
 * read only when the container has no fragment yet, so a recreated activity keeps its restored
 * fragment. The Apply menu item starts disabled and is switched by enableApplyAction and
 * disableApplyAction. Apply calls submitResult, which finishes with RESULT_OK. Back and Up call
 * reportFilterState(false) and finish without setting a result, so parseResult yields null.
 */
package com.melsatro.csma.reservation.vehicle_search_filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R
import com.melsatro.csma.reservation.VehicleStackSearchParams
import kotlinx.parcelize.Parcelize
import androidx.activity.result.contract.ActivityResultContract

class VehicleSearchFilterActivity: BaseActivity() {


    companion object {
        /**
         * The input travels to the activity as an intent extra, and the output comes back from the
         * result intent's extra, keyed by the two private constants below.
         */
        class ResultContract: ActivityResultContract<ContractInputData, VehicleStackSearchParams?>() {

            override fun createIntent(context: Context, input: ContractInputData) =
                Intent(context, VehicleSearchFilterActivity::class.java)
                    .putExtra(INTENT_CONTRACT_INPUT_DATA, input)

            override fun parseResult(resultCode: Int, intent: Intent?): VehicleStackSearchParams? =
                when {
                    // Any result other than RESULT_OK maps to null, and so does a missing intent.
                    // Finishing without setResult gives RESULT_CANCELED, so Back and Up also end
                    // here.
                    resultCode != Activity.RESULT_OK || intent == null -> null
                    else -> intent.getParcelableExtra(INTENT_CONTRACT_RESULT_DATA)
                }

        }

        @Parcelize
        data class ContractInputData(val searchParams: VehicleStackSearchParams?, val prevScreen: String): Parcelable

        private const val INTENT_CONTRACT_INPUT_DATA = "INTENT_CONTRACT_INPUT_DATA"
        private const val INTENT_CONTRACT_RESULT_DATA = "INTENT_CONTRACT_RESULT_DATA"
    }

    /**
     * This is set once in onCreate. Every later use is null-safe, so the calls do nothing if no
     * fragment was attached.
     */
    private var filterFragment: VehicleFilterFragment? = null
    /**
     * This stays null until onCreateOptionsMenu runs, so the apply toggles have no effect before
     * then.
     */
    private var applyMenuItem: MenuItem? = null

    fun submitResult() {
        val intent = Intent().apply {
            // The selection is synced before reportFilterState(true). With no fragment, resultData
            // is null, and parseResult returns null even with RESULT_OK.
            val resultData = filterFragment?.syncSelectedParams()
            filterFragment?.reportFilterState(true)
            putExtra(INTENT_CONTRACT_RESULT_DATA, resultData)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun disableApplyAction() {
        applyMenuItem?.isEnabled = false
    }

    fun enableApplyAction() {
        applyMenuItem?.isEnabled = true
    }

    /**
     * This is the same exit as the Up button: the state is reported as not applied and the
     * activity finishes with no result.
     */
    override fun onBackPressed() {
        filterFragment?.reportFilterState(false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_toolbar)

        supportFragmentManager.run {
            // After recreation the fragment manager has already restored the fragment, so a new
            // one is built only on a first start. This keeps a second copy out of the container.
            filterFragment = findFragmentById(R.id.container) as? VehicleFilterFragment  ?: run {
                val data = intent.getParcelableExtra<ContractInputData>(INTENT_CONTRACT_INPUT_DATA)
                // When input is missing, default search params and the label "Unknown" are used.
                VehicleFilterFragment.newInstance(data?.searchParams ?: VehicleStackSearchParams(), data?.prevScreen ?: "Unknown").also {
                    filterFragment = it
                    it?.let {
                        beginTransaction()
                            .add(R.id.container, it)
                            .commit()
                    }
                }
            }
        }

        setupToolbarWithTitle(true, getString(R.string.t_plain_filter_by))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        applyMenuItem = menu.findItem(R.id.action_apply)
        // Apply is disabled again each time the menu is built, whatever the fragment's state.
        applyMenuItem?.isEnabled = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow is treated like back: the state is reported as not applied and
            // no result is set.
            android.R.id.home -> {
                filterFragment?.reportFilterState(false)
                finish()
                true
            }
            R.id.action_apply -> {
                submitResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


}
