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

    override fun onReceive(context: Context?, intent: Intent?) {
        // Made by the system with no arguments, and possibly before the application has built
        // its component, so the fields are injected when a broadcast arrives.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        deferredRetryApiCall.retryAllFailedRequests(
            completeCallback = {
                softStatusTimer.updateTimer()
            },
        )
    }
}
