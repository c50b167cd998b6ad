package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melsatro.csma.CarShareApplication
import javax.inject.Inject

/**
 * Woken by the alarm from SoftStatusTimerImpl; it retries pending requests and then reschedules or
 * cancels the alarm.
 */
class SoftStatusAlarmBroadcastReceiver: BroadcastReceiver() {


    @Inject
    lateinit var softStatusTimer: SoftStatusTimer

    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall


    init {
        // A receiver is created by the system, not by the injector, so it injects its fields
        // itself before onReceive runs.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        deferredRetryApiCall.retryAllFailedRequests(
            completeCallback = {
                softStatusTimer.updateTimer()
            },
        )
    }
}
