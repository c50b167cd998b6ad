/*
 * Keeps one wake-up alarm that fires SoftStatusAlarmBroadcastReceiver, which retries failed
 * requests and then calls updateTimer again. Each firing therefore either schedules the next alarm
 * or ends the cycle. updateTimer derives a value from DeferredRetryApiCall and the clock, and
 * scheduleAlarm then cancels the alarm or sets a new one.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.utils.DateTimeUtils
import unnamed.AppLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SoftStatusTimerImpl @Inject constructor(
    private val deferredRetryApiCall: DeferredRetryApiCall,
    private val carShareApplication: CarShareApplication,
) : SoftStatusTimer {


    /** SoftStatusTimer schedules an alarm that checks for pending failed requests.
     *
     * If the newest pending failed request is at least 24 hours old, the alarm is cancelled.
     */


    val alarmIntent = Intent(carShareApplication, SoftStatusAlarmBroadcastReceiver::class.java)
    /**
     * Request code 0 and the same explicit intent give every instance a matching PendingIntent, so
     * cancel also clears an alarm set elsewhere.
     */
    val pendingIntent = PendingIntent.getBroadcast(
        carShareApplication,
        0,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE,
    )


    override fun updateTimer() {
        val newestTimeStamp = deferredRetryApiCall.getPendingRequestCount()
        AppLogger.d("newestTime = $newestTimeStamp after call to newestTimeStampForFailedRequests")

        // With 1,000,000 current seconds and a value of 950,000, the difference 50,000 is under
        // 86,400, so the value passes through.
        val newestDateString = DateTimeUtils.currentEpochSeconds() - newestTimeStamp

        val newestTime = if (newestDateString >= TimeUnit.DAYS.toSeconds(1)) {
            0
        } else {
            newestTimeStamp
        }

        scheduleAlarm(newestTime)
    }

    private fun scheduleAlarm(newestTime: Int) {
        (carShareApplication.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.apply {
            // Zero is the only value that cancels; any other value, even a negative one,
            // schedules.
            if (newestTime == 0) {
                AppLogger.d("updateTimerForDeferredRetryQueues - newestTime == 0")
                cancel(pendingIntent)
            } else {
                AppLogger.d("updateTimerForDeferredRetryQueues - newestTime=$newestTime - starting softStatusAlarmBroadcastReceiverIntent")
                // Clearing first leaves at most one pending alarm for this intent.
                cancel(pendingIntent)

                //  Fire once, 10 minutes from now, within a 10 minute window.
                setWindow(
                    AlarmManager.RTC_WAKEUP,
                    DateTimeUtils.createCalendar().timeInMillis + 600000L,
                    600000L,
                    pendingIntent,
                )
            }
        }
    }
}
