/*
 * Hosts a VehicleListFragment built from the search parameters carried by the launching intent,
 * and gives that fragment the first chance to handle back presses.
 */
package com.melsatro.csma.reservation.vehicle_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.reservation.VehicleStackSearchParams

class ReservationFlowActivity : BaseActivity() {

    internal lateinit var carShareApm: CarShareApm
    private var vehicleListFragment : VehicleListFragment? = null

    /**
     * When the fragment reports that it handled back, the default navigation is skipped.
     */
    override fun onBackPressed() {
        vehicleListFragment?.also {
            if(it.handleBackPressed()){
                return;
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_toolbar)

        setupToolbarWithTitle(true, "")

        val intent = intent
        // With no intent, the screen records the problem and closes; the return stops the rest of
        // the setup from running after finish.
        if (intent == null) {
            carShareApm.recordException(NullPointerException("Parameters are null"))
            finish()
            return
        }

        // Null when the extra is missing or was stored as null.
        val csmaSearchParams = intent.getParcelableExtra<VehicleStackSearchParams>(
            PARAMETER_KEY_SEARCH_PARAMS)

        // A new fragment is created and added only when there is no saved state. After
        // recreation, the reference kept here is the fragment the manager restores.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? VehicleListFragment
            ?: VehicleListFragment.newInstance(csmaSearchParams)
        vehicleListFragment = fragment
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    companion object {
        private const val PARAMETER_KEY_SEARCH_PARAMS = "search_params"

        /**
         * Pairs with onCreate through the private key; null params are stored as a null extra,
         * which onCreate reads back as null.
         */
        fun createIntent(
            context: Context?,
            csmaSearchParams: VehicleStackSearchParams?
        ): Intent {

            val i = Intent(context, ReservationFlowActivity::class.java)
            i.putExtra(PARAMETER_KEY_SEARCH_PARAMS, csmaSearchParams)
            return i
        }
    }
}
