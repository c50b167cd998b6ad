/*
 * Shows the screen that follows the trip-delay wait, with content chosen by the lockFlow extra.
 * When the flag is false, it shows pretrip texts and up to four bullet points, choosing retail or
 * nonmember wording from the stored profile's member type. When the flag is true, it hides the
 * bullets and shows posttrip texts and a car lock image. The close button and btnCancel both end
 * in completeCancellation. That method marks the trip as delayed on the ReservationManager, opens
 * home through NavigationMediator and finishes the screen.
 */
package com.melsatro.csma.reservation.my_reservation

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
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import java.util.Calendar
import javax.inject.Inject

class TripDelayConfirmationActivity: BaseActivity() {

    /**
     * False selects the pretrip layout with bullets, and true selects the posttrip layout; it is
     * false when the extra is missing.
     */
    private var lockFlow = false
    private var startTimeMillis: Long = 0

    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var aemContentManager : AemContentManager

    @Inject
    lateinit var analytics: EHAnalytics

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var accountDataStore: AccountDataStore


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before aemContentManager, accountDataStore and the other fields
        // are read below.
        CarShareApplication.carShareApplication.appComponent.inject(this)

        setContentView(R.layout.activity_trip_delay_confirmation)
        lockFlow = intent.getBooleanExtra("lockFlow", false)
        startTimeMillis = Calendar.getInstance().timeInMillis
        // The close button and the cancel button run the same action, so either one marks the
        // delay and leaves the screen.
        findViewById<View>(R.id.close_button)?.setOnClickListener { completeCancellation() }
        findViewById<View>(R.id.btnCancel)?.setOnClickListener { completeCancellation() }

        if(!lockFlow){
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_hl)
            // The pretrip sub-header is cleared because the bullet list carries the detail text
            // instead.
            findViewById<TextView>(R.id.delay_sub_header)?.text = ""
            findViewById<Button>(R.id.btnCancel)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_cta)
            // A null profile passes a null member type to MemberTypeUtils.isNonmember, and that
            // result picks the branch.
            val userProfile = accountDataStore.userProfile
            // When isNonmember returns true, the nonmember wording is used; every other result,
            // including non-nonmember types, gets the retail wording.
            if(MemberTypeUtils.isNonmember(userProfile?.memberTypeName)){
                bindBulletPoints(isRetail = false)
            }else{
                bindBulletPoints(isRetail = true)
            }
        }else {
            // The bullet container is hidden in the lock flow, and the car image shows in its
            // place.
            findViewById<LinearLayout>(R.id.layoutRentalUserTypeId)?.visibility = View.GONE
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_body)
            // Uses the car lock image, which bindBulletPoints would otherwise hide in the pretrip
            // flow.
            findViewById<ImageView>(R.id.imgCarConfirmation)?.setBackgroundResource(R.drawable.car_lock_v3)
            findViewById<Button>(R.id.btnCancel)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_confirmation_cta)
        }
    }

    private fun completeCancellation() {
        // The flag is set on the shared ReservationManager before home is opened and this screen
        // finishes.
        reservationManager.isTripDelayed = true
        navigationMediator.openHome()
        finish()
    }

    /**
     * Hides the car image, shows the bullet container and fills four rows. Each row gets the
     * retail or nonmember translation for its position. A row whose translation is empty is hidden
     * on its own. For example, if only bullet 3's text is empty, rows 1, 2 and 4 show and row 3 is
     * GONE.
     */
    fun bindBulletPoints(isRetail: Boolean) {
        findViewById<ImageView>(R.id.imgCarConfirmation)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutRentalUserTypeId)?.visibility = View.VISIBLE

        val bulletPoint1 =
            if(isRetail)
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet1_for_retail)
            else
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet1_for_nonmember)

        val bulletPoint2 =
            if(isRetail)
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet2_for_retail)
            else
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet2_for_nonmember)

        val bulletPoint3 =
            if(isRetail)
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet3_for_retail)
            else
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet3_for_nonmember)


        val bulletPoint4 =
            if(isRetail)
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet4_for_retail)
            else
                aemContentManager.aemTranslated(AemContentKey.pretrip_confirmation_bullet4_for_nonmember)

        // Each row is set to VISIBLE or GONE explicitly, so the result does not depend on the
        // layout's default visibility.
        if (bulletPoint1.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet1_id)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pretrip_confirmation_bullet1_id)?.text = bulletPoint1
        } else findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet1_id)?.visibility = View.GONE

        if (bulletPoint2.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet2_id)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pretrip_confirmation_bullet2_id)?.text = bulletPoint2
        } else findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet2_id)?.visibility = View.GONE

        if (bulletPoint3.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet3_id)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pretrip_confirmation_bullet3_id)?.text = bulletPoint3
        } else findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet3_id)?.visibility = View.GONE

        if (bulletPoint4.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet4_id)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pretrip_confirmation_bullet4_id)?.text = bulletPoint4
        } else findViewById<LinearLayout>(R.id.layout_pretrip_confirmation_bullet4_id)?.visibility = View.GONE
    }


    // Re-authentication stays off for this screen.
    override val isReAuthEnabled: Boolean = false

    companion object {
        /**
         * Writes the flag under the same "lockFlow" key that onCreate reads.
         */
        fun createIntent(context: Context, lockFlow: Boolean): Intent {
            val intent = Intent(context, TripDelayConfirmationActivity::class.java)
            intent.putExtra("lockFlow", lockFlow)
            return intent
        }
    }
}
