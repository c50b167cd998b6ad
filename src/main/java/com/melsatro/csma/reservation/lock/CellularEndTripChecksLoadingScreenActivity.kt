/*
 * Shows a spinner screen while one network call locks the car's doors and ends the trip for the
 * reservation named in the intent, then closes itself. onCreate injects dependencies, fills the
 * headings from translated content and starts the call. On both success and failure, the callback
 * goes through setErrorResultAndFinish, which puts any error codes and messages into a parcelable
 * result for the caller. The close and cancel buttons finish without setting a result.
 */
package com.melsatro.csma.reservation.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import java.util.Calendar
import javax.inject.Inject
import unnamed.AppLogger
class CellularEndTripChecksLoadingScreenActivity : BaseActivity() {

    companion object {
        /**
         * Callers must pass the reservation ID under the same extra key that onCreate reads back.
         */
        fun createIntent(context: Context, reservationId: String): Intent =
            Intent(context, CellularEndTripChecksLoadingScreenActivity::class.java).apply {
                putExtra("reservationId", reservationId)
            }
    }

    @Inject
    lateinit var carShareApplication: CarShareApplication
    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer
    @Inject
    lateinit var applicationDataStore: ApplicationDataStore
    @Inject
    lateinit var analytics: EHAnalytics
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var aemContentManager: AemContentManager
    @Inject
    lateinit var accountDataStore: AccountDataStore

    /**
     * Stays empty when the intent lacks the extra, and that empty ID is still sent to
     * lockDoorsAndEndTrip.
     */
    private var reservationId: String = ""
    @Inject
    lateinit var mainHandler: android.os.Handler
    /**
     * Milliseconds since the epoch, taken once in onCreate.
     */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any lateinit field is read, or that access throws
        // UninitializedPropertyAccessException.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_cellular_end_trip_checks_loading_screen)

        reservationId = intent.getStringExtra("reservationId") ?: ""
        startTime = Calendar.getInstance().timeInMillis

        findViewById<View>(R.id.close_button)?.setOnClickListener {
            finishScreen()
        }

        findViewById<TextView>(R.id.cancel_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.connecting_cta1)
            setOnClickListener {
                finishScreen()
            }
        }

        findViewById<TextView>(R.id.header)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.posttrip_action_inprogress_hl)
        }

        findViewById<TextView>(R.id.sub_header)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.posttrip_action_inprogress_body)
        }

        // apply returns the ImageView, or null if the view is missing. That lets also read the
        // background just set and start it when it is an Animatable drawable.
        findViewById<ImageView>(R.id.spinner)?.apply {
            setBackgroundResource(R.drawable.animation_car_spinner_green_150dp)
        }.also {
            (it?.background as? android.graphics.drawable.Animatable)?.start()
        }

        // The call starts on every onCreate, including when the activity is recreated after a
        // configuration change.
        lockAndEndTrip()
    }

    /**
     * The result code is always RESULT_OK, and the extra carries errors only on failure. For
     * errors [{A, x}, {null, y}] the map is {A: x, "": y}, and a repeated code keeps its last
     * message.
     */
    private fun setErrorResultAndFinish(result: EcsNetworkError?) {
        val data = Intent()
        val errors = result?.errors
        if (result != null && errors != null && errors.isNotEmpty()) {
            val errorMap = errors.associate {
                (it.errorCode ?: "") to (it.errorMessage ?: "")
            }
            data.putExtra(
                "INTENT_CONTRACT_RESULT_DATA",
                CellularEndTripChecksLoadingScreenResult(errorMap)
            )
            setResult(RESULT_OK, data)
        } else if (result != null) {
            val errorCode = result.errorCode
                ?: "AUTOVERA_INACCESSIBLE" // default when null
            data.putExtra(
                "INTENT_CONTRACT_RESULT_DATA",
                CellularEndTripChecksLoadingScreenResult(
                    mapOf("AUTOVERA_INACCESSIBLE" to errorCode)
                )
            )
            setResult(RESULT_OK, data)
        } else {
            // On success no extra is added, so the caller tells success from failure by its
            // absence.
            setResult(RESULT_OK, data)
        }
        finish()
    }

    /**
     * Finishing without setResult leaves the caller with Android's default RESULT_CANCELED.
     */
    private fun finishScreen() {
        finish()
    }

    private fun lockAndEndTrip() {
        carShareApi.lockDoorsAndEndTrip(reservationId, object : EcsNetworkCallback<Unit>() {
            override fun success(model: Unit) {
                AppLogger.i("Cellular lockAndEndTrip network success")
                setErrorResultAndFinish(null)
            }

            override fun failure(error: EcsNetworkError) {
                AppLogger.i("Cellular lockAndEndTrip network error: ${error.errorCode}")
                setErrorResultAndFinish(error)
            }
        })
    }
}
