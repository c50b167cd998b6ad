/*
 * Shows a short waiting screen whose text and graphic depend on a lockFlow flag taken from the
 * launching intent, then passes the same flag on to TripDelayConfirmationActivity. onCreate reads
 * the flag and sets up one of two looks: the key fob graphic with a chevron animation that replays
 * (false), or an animated spinner background (true). onStart starts the four-second countdown and
 * the chosen animation, and onStop cancels the countdown. The handoff happens when the countdown
 * finishes or when the close button is tapped, and either way this activity then finishes.
 */
package com.melsatro.csma.reservation.my_reservation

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

class TripDelayActivity: BaseActivity() {

    /**
     * Its drawable is replayed on each timer tick in the non-lock flow; the view stays hidden in
     * the lock flow.
     */
    private var keyChevron: ImageView? = null
    /**
     * False picks the pretrip texts and key fob graphic, true picks the posttrip texts and
     * spinner; it is false when the intent carries no extra.
     */
    private var lockFlow: Boolean = false
    /**
     * Refers to mainGraphic when lockFlow is false and to the spinner view when it is true;
     * onStart animates its background only in the lock flow.
     */
    private var graphicView: ImageView? = null

    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var aemContentManager : AemContentManager

    @Inject
    lateinit var analytics: EHAnalytics

    @Inject
    lateinit var reservationManager: ReservationManager

    private var startTimeMillis: Long = 0

    // Moves on to the confirmation screen after four seconds, replaying the key chevron animation every second.
    private val countdownTimer = object : CountDownTimer(4000, 1000) {
        // Nothing is replayed in the lock flow, because the spinner background runs its own
        // animation and the chevron is hidden.
        override fun onTick(millisUntilFinished: Long) {
            if(!lockFlow){
                keyChevron?.let { restartDrawable(it) }
            }
        }

        // Runs only if the timer was not cancelled first, so a close tap or onStop does not also
        // trigger this launch.
        override fun onFinish() {
            openConfirmation()
        }
    }

    /**
     * Stops a running animation before starting it so the animation replays from the beginning.
     * Both the compat and the platform animated vector types are handled; any other drawable type
     * is left as it is.
     */
    private fun restartDrawable(view: ImageView){
        val drawable = view.drawable
        when (drawable) {
            is AnimatedVectorDrawableCompat -> {
                if (drawable.isRunning) {
                    drawable.stop()
                }
                drawable.start()
            }
            is AnimatedVectorDrawable -> {
                if (drawable.isRunning) {
                    drawable.stop()
                }
                drawable.start()
            }
        }
    }

    private fun cancelTimerAndProceed() {
        // Cancelling first keeps onFinish from opening the confirmation a second time.
        countdownTimer.cancel()
        openConfirmation()
    }

    private fun openConfirmation(){
        // The flag is passed on so the confirmation screen shows the matching pretrip or posttrip
        // content.
        startActivity(TripDelayConfirmationActivity.createIntent(this, lockFlow))
        // Finishing removes the waiting screen, so going back from the confirmation does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before aemContentManager is used below.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_trip_delay)
        // The key must match the one written by createIntent.
        lockFlow = intent.getBooleanExtra("lockFlow", false)
        startTimeMillis = Calendar.getInstance().timeInMillis
        findViewById<View>(R.id.close_button)?.setOnClickListener { cancelTimerAndProceed() }

        if(!lockFlow){
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_delay_load_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.pretrip_delay_load_body)
        }else {
            findViewById<TextView>(R.id.delay_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_delay_load_hl)
            findViewById<TextView>(R.id.delay_sub_header)?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_delay_load_body)
        }
        keyChevron = findViewById(R.id.imgKeyChevron)
        // The two branches swap which ImageView is visible and which one graphicView refers to.
        if(!lockFlow){
            val spinner = findViewById<ImageView>(R.id.spinner)
            spinner?.visibility = View.GONE
            graphicView = findViewById(R.id.mainGraphic)
            graphicView?.visibility = View.VISIBLE
            keyChevron?.visibility = View.VISIBLE
            graphicView?.setBackgroundResource(R.drawable.ic_res_key_fob_start)
        }else{
            findViewById<ImageView>(R.id.mainGraphic)?.visibility = View.GONE
            graphicView = findViewById(R.id.spinner)
            keyChevron?.visibility = View.GONE
            // Set as the background, which is what onStart checks for Animatable.
            graphicView?.setBackgroundResource(R.drawable.animation_car_spinner_green_150dp)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because onStop cancels the timer, each return to the foreground restarts the full four
        // seconds.
        countdownTimer.start()
        if(lockFlow){
            // Reads the background, not the image drawable that restartDrawable uses, because the
            // spinner resource is set with setBackgroundResource.
            val drawable = graphicView?.background
            if (drawable is Animatable) {
                drawable.start()
            }
        }
        else
            keyChevron?.let { restartDrawable(it) }
    }

    override fun onStop() {
        // Cancelling keeps the confirmation screen from opening while this screen is not visible.
        countdownTimer.cancel()
        super.onStop()
    }

    companion object {
        /**
         * Builds the intent under the same "lockFlow" key that onCreate reads.
         */
        fun createIntent(context: Context, lockFlow: Boolean): Intent {
            val intent = Intent(context, TripDelayActivity::class.java)
            intent.putExtra("lockFlow", lockFlow)
            return intent
        }
    }


}
