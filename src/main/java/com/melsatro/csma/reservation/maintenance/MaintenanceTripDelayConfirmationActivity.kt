/*
 * Shows the screen that follows the maintenance delay screen, with its text fetched from the AEM
 * content manager by key. The lockFlow extra selects between two layouts. Pre-trip keys come with
 * a bulleted list and no car image. Post-trip keys come with body text, the car lock image and no
 * list. The close and cancel buttons both go through exitFlow, which asks for home and finishes
 * this activity.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import java.util.Calendar
import javax.inject.Inject

class MaintenanceTripDelayConfirmationActivity : BaseActivity() {
    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var analytics: EHAnalytics

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var navigationMediator: NavigationMediator

    private var lockFlow: Boolean = false
    private var startTimeMillis: Long = 0L

    companion object {
        private const val EXTRA_LOCK_FLOW = "lockFlow"

        /**
         * MaintenanceTripDelayActivity builds this screen's intent here, passing its own flag. An
         * intent without the extra reads as false in onCreate.
         */
        fun createIntent(context: Context, lockFlow: Boolean): Intent =
            Intent(context, MaintenanceTripDelayConfirmationActivity::class.java).apply {
                putExtra(EXTRA_LOCK_FLOW, lockFlow)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before aemContentManager and navigationMediator are used, since they
        // are lateinit.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_maintenance_trip_delay_confirmation)

        lockFlow = intent.getBooleanExtra(EXTRA_LOCK_FLOW, false)
        startTimeMillis = Calendar.getInstance().timeInMillis

        // Both controls share exitFlow, so they behave the same way.
        findViewById<View>(R.id.close_button)?.setOnClickListener { exitFlow() }
        findViewById<View>(R.id.btnCancel)?.setOnClickListener { exitFlow() }

        if (!lockFlow) {
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_hl)
            // The pre-trip variant has no body text, so the sub-header is set empty instead of
            // keeping whatever the layout provides.
            findViewById<TextView>(R.id.delay_sub_header)?.text = ""
            findViewById<Button>(R.id.btnCancel)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_cta)
            bindConfirmationBullets()
        } else {
            // The bullet container is hidden and the car image is set as a background; the
            // pre-trip branch does the reverse in bindConfirmationBullets.
            findViewById<LinearLayout>(R.id.layoutMaintRentalUserTypeId)?.visibility = View.GONE
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_body)
            findViewById<ImageView>(R.id.imgCarConfirmation)?.setBackgroundResource(R.drawable.car_lock_v3)
            findViewById<Button>(R.id.btnCancel)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_cta)
        }
    }

    /**
     * Home is requested first, and then finish removes this activity.
     */
    private fun exitFlow() {
        navigationMediator.openHome()
        finish()
    }

    /**
     * Each of the four bullet rows is shown only when its translated text is non-empty, and its
     * text is set only in that case. For example, if bullet3 comes back empty, rows 1, 2 and 4 are
     * shown while row 3 is GONE, with its TextView left as the layout has it.
     */
    private fun bindConfirmationBullets() {
        // Swaps the car image for the bullet container before the rows are filled.
        findViewById<ImageView>(R.id.imgCarConfirmation)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutMaintRentalUserTypeId)?.visibility = View.VISIBLE

        val bullet1 = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet1_for_maintenance)
        val bullet2 = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet2_for_maintenance)
        val bullet3 = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet3_for_maintenance)
        val bullet4 = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet4_for_maintenance)

        findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet1_id)?.visibility =
            if (bullet1.isNotEmpty()) View.VISIBLE else View.GONE
        if (bullet1.isNotEmpty()) findViewById<TextView>(R.id.pretrip_confirmation_bullet1_id)?.text = bullet1

        findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet2_id)?.visibility =
            if (bullet2.isNotEmpty()) View.VISIBLE else View.GONE
        if (bullet2.isNotEmpty()) findViewById<TextView>(R.id.pretrip_confirmation_bullet2_id)?.text = bullet2

        findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet3_id)?.visibility =
            if (bullet3.isNotEmpty()) View.VISIBLE else View.GONE
        if (bullet3.isNotEmpty()) findViewById<TextView>(R.id.pretrip_confirmation_bullet3_id)?.text = bullet3

        findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet4_id)?.visibility =
            if (bullet4.isNotEmpty()) View.VISIBLE else View.GONE
        if (bullet4.isNotEmpty()) findViewById<TextView>(R.id.pretrip_confirmation_bullet4_id)?.text = bullet4
    }
}
