/*
 * Shows a short waiting screen for a maintenance trip, then hands off to
 * MaintenanceTripDelayConfirmationActivity. The lockFlow extra picks one of two variants. Without
 * it, the screen shows a key fob graphic whose chevron animation replays on each timer tick; with
 * it, a spinner whose background animation is started once. A four-second CountDownTimer runs
 * while the activity is started and is cancelled in onStop. When it finishes, or when the close
 * button is pressed, the confirmation screen opens and this one finishes.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import java.util.Calendar
import javax.inject.Inject
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class MaintenanceTripDelayActivity : BaseActivity() {
    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var analytics: EHAnalytics

    @Inject
    lateinit var reservationManager: ReservationManager

    private var graphicView: ImageView? = null
    private var keyChevronView: ImageView? = null
    private var lockFlow: Boolean = false
    private var startTimeMillis: Long = 0L
    private var lockedUi = false

    companion object {
        private const val EXTRA_LOCK_FLOW = "lockFlow"

        /**
         * The flag is forwarded to the confirmation screen, so both screens show the same variant.
         */
        fun createIntent(context: Context, lockFlow: Boolean): Intent =
            Intent(context, MaintenanceTripDelayActivity::class.java).apply {
                putExtra(EXTRA_LOCK_FLOW, lockFlow)
            }
    }

    override val isReAuthEnabled: Boolean
        get() = lockedUi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the aemContentManager reads below, otherwise the lateinit
        // fields throw when accessed.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_maintenance_trip_delay)

        // A missing extra reads as false, which selects the non-lock variant.
        lockFlow = intent.getBooleanExtra(EXTRA_LOCK_FLOW, false)
        startTimeMillis = Calendar.getInstance().timeInMillis

        findViewById<View>(R.id.close_button)?.setOnClickListener {
            dismissDelay()
        }

        if (!lockFlow){
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_delay_load_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_delay_load_body)
        } else {
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_delay_load_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_delay_load_body)
        }

        keyChevronView = findViewById(R.id.imgKeyChevron)

        if (!lockFlow){
            findViewById<ImageView>(R.id.spinner)?.visibility = View.GONE
            graphicView = findViewById(R.id.mainGraphic)
            graphicView?.visibility = View.VISIBLE
            keyChevronView?.visibility = View.VISIBLE
            // graphicView points to whichever ImageView is shown: mainGraphic here, spinner in the
            // lock flow. The drawable goes on its background, which onStart reads in the lock
            // flow.
            graphicView?.setBackgroundResource(R.drawable.ic_res_key_fob_start)
        } else {
            findViewById<ImageView>(R.id.mainGraphic)?.visibility = View.GONE
            graphicView = findViewById(R.id.spinner)
            keyChevronView?.visibility = View.GONE
            graphicView?.setBackgroundResource(R.drawable.animation_car_spinner_green_150dp)
        }
    }

    override fun onStart() {
        super.onStart()
        timerDelay.start()
        // The safe cast means a background that is not Animatable stays static instead of failing.
        // The chevron, by contrast, animates its image drawable.
        if (lockFlow){
            (graphicView?.background as? Animatable)?.start()
        } else {
            keyChevronView?.startDrawableAnimation()
        }
    }

    /**
     * Cancelling here stops the timer from opening the confirmation while the screen is stopped.
     * On return, onStart starts it again from the full 4000 ms.
     */
    override fun onStop() {
        timerDelay.cancel()
        super.onStop()
    }

    /**
     * Reads the image source, not the background. The compat and framework classes are matched
     * separately because the compat drawable is not a framework AnimatedVectorDrawable. Stopping
     * first makes each call replay from the beginning, and any other drawable type is ignored.
     */
    private fun ImageView.startDrawableAnimation() {
        when (val drawable = drawable) {
            is AnimatedVectorDrawableCompat -> {
                if (drawable.isRunning) drawable.stop()
                drawable.start()
            }

            is AnimatedVectorDrawable -> {
                if (drawable.isRunning) drawable.stop()
                drawable.start()
            }
        }
    }

    /**
     * With 4000 ms total and a 1000 ms interval, onTick runs about four times, restarting the
     * chevron each time, before onFinish. In the lock flow the ticks do nothing.
     */
    private val timerDelay = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (!lockFlow) {
                keyChevronView?.startDrawableAnimation()
            }
        }

        override fun onFinish() {
            openConfirmationScreen()
        }
    }

    private fun dismissDelay() {
        // Cancelled first so onFinish cannot open a second confirmation screen after this one.
        timerDelay.cancel()
        openConfirmationScreen()
    }

    private fun openConfirmationScreen() {
        val intent = MaintenanceTripDelayConfirmationActivity.createIntent(this, lockFlow)
        startActivity(intent)
        // Finishing removes the waiting screen, so it is not left under the confirmation.
        finish()
    }
}
