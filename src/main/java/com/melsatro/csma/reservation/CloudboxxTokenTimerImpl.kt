/*
 * Works out when the next token-refresh alarm should fire and sets it. scheduleRefresh reads
 * cached reservations. scheduleAlarm then adds the current reservation to the future ones, keeps
 * the cloudboxx-technology ones as ranges sorted by start, and passes the ids that already hold a
 * bluetooth token to computeNextAlarmTime. The alarm fires CloudboxxTokenAlarmBroadcastReceiver,
 * which refreshes tokens and calls scheduleRefresh again, so each alarm plans the next. When no
 * reservation still needs a token, the alarm is cancelled.
 */
package com.melsatro.csma.reservation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleTechnologyType

import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

class CloudboxxTokenTimerImpl(
    private val reservationCache: ReservationCache,
    private val carShareApplication: CarShareApplication,
    private val accountDataStore: AccountDataStore
) : CloudboxxTokenTimer {

    companion object {
        private const val ONE_HOUR_MS = 1000L * 60L * 60L
        private const val DEFAULT_BACKOFF_FROM_RESERVATION_START = ONE_HOUR_MS
        private const val DAYBEFORE_MS = ONE_HOUR_MS * 24L
        /**
         * Floor on the delay from now, so the alarm never lands in the past.
         */
        private const val MIN_BACKOFF_BETWEEN_BROADCASTS_MS = 1000L * 60L * 5L //5min

        /**
         * Timestamps are in seconds; sorting by start makes the first match in
         * computeNextAlarmTime the earliest.
         */
        fun extractCloudboxxReservations(reservationList: List<ReservationModel>)
                : List<CloudboxxReservationTimeRange> {
            return reservationList.filter { reservationModel ->
                reservationModel.vehicleStack?.vehicleDetails?.technologyType == VehicleTechnologyType.cloudboxx
            }.map { reservationModel ->
                CloudboxxReservationTimeRange(
                    reservationStart = Calendar.getInstance().apply {
                        // Without a zone, the device default from Calendar.getInstance stays; the
                        // zone never changes timeInMillis.
                        timeZone = reservationModel.timezone ?: timeZone
                        timeInMillis = reservationModel.startTimestamp * 1000L
                    },
                    reservationEnd = Calendar.getInstance().apply {
                        timeZone = reservationModel.timezone ?: timeZone
                        timeInMillis = reservationModel.endTimestamp * 1000L
                    },
                    id = reservationModel.id
                )
            }.sortedBy { it.reservationStart.timeInMillis }
        }

        fun collectUpcomingReservations(
            currentAndFutureReservationsModel: CurrentAndFutureReservationsModel
        ): List<ReservationModel> {
            // The current reservation is prepended unless a future one has the same id, so it is
            // never listed twice.
            return currentAndFutureReservationsModel.currentReservation?.let { currentReservation ->
                currentAndFutureReservationsModel.futureReservations.let { upcomingReservationList ->
                    if (upcomingReservationList.any { it.id == currentReservation.id }) {
                        return upcomingReservationList
                    } else {
                        return listOf(currentReservation) + upcomingReservationList
                    }
                }
            } ?: currentAndFutureReservationsModel.futureReservations
        }

        /**
         * Returns null when no range starts after currentTime without a token; otherwise it
         * returns a time at least five minutes after currentTime.
         */
        fun computeNextAlarmTime(
            timeRangesForReservations: List<CloudboxxReservationTimeRange>,
            currentTime: Calendar,
            tokenList: List<String>
        ): Calendar? {
            //grab earliest of the list of time ranges without a token that begins after now
            val earliestNextReservationEntry =
                timeRangesForReservations.firstOrNull { entry ->
                    return@firstOrNull !tokenList.contains(entry.id) && currentTime.before(entry.reservationStart)
                } ?: return null

            // Example: a start tomorrow at 10:00 gives 10:00 today, which is the alarm time
            // whenever now is earlier.
            val oneDayBeforeReservation = Calendar.getInstance().apply {
                timeZone = earliestNextReservationEntry.reservationStart.timeZone
                timeInMillis = earliestNextReservationEntry.reservationStart.timeInMillis - DAYBEFORE_MS
            }
            //more than a day from next reservation: wait until a day before it
            var nextEvaluatedTime: Calendar = oneDayBeforeReservation
            // Within the last day the alarm steps an hour at a time, capped at the start: with a
            // 10:00 start tomorrow, now 20:00 gives 21:00 and now 09:30 gives 10:00.
            if (currentTime.after(oneDayBeforeReservation) &&
                currentTime.before(earliestNextReservationEntry.reservationStart)) {
                //within a day so keep backing off by an hour until reservation starts
                nextEvaluatedTime = Calendar.getInstance().apply {
                    timeZone = currentTime.timeZone
                    timeInMillis = min(currentTime.timeInMillis + DEFAULT_BACKOFF_FROM_RESERVATION_START,
                        earliestNextReservationEntry.reservationStart.timeInMillis)
                }
            } else if (!currentTime.before(oneDayBeforeReservation)) {
                // Reached only when currentTime is exactly on the one-day mark, giving one hour
                // later with no cap.
                nextEvaluatedTime = Calendar.getInstance().apply {
                    timeZone = currentTime.timeZone
                    timeInMillis = currentTime.timeInMillis + DEFAULT_BACKOFF_FROM_RESERVATION_START
                }
            }
            //avoid running into the past
            return Calendar.getInstance().apply {
                timeZone = nextEvaluatedTime.timeZone
                // Example: at 09:57 with a 10:00 start, the capped 10:00 is raised to 10:02.
                timeInMillis = max(currentTime.timeInMillis + MIN_BACKOFF_BETWEEN_BROADCASTS_MS,
                    nextEvaluatedTime.timeInMillis)
            }
        }

        /**
         * A null id is never in the token list, so such a range always counts as needing a token.
         */
        data class CloudboxxReservationTimeRange(
            val reservationStart: Calendar,
            val reservationEnd: Calendar,
            val id: String?
        )
    }

    /**
     * Reads the cached reservations and schedules the next token refresh alarm from them.
     */
    override fun scheduleRefresh() {
        reservationCache.read(object : ReservationCache.ReadCallback {
            override fun onReservationsRead(model: CurrentAndFutureReservationsModel) {
                model?.let { currentAndFutureReservationsModel ->
                    scheduleAlarm(currentAndFutureReservationsModel)
                }
            }
        })
    }

    fun scheduleAlarm(currentAndFutureReservationsModel: CurrentAndFutureReservationsModel) {
        val now = Calendar.getInstance()
        val cloudboxxReservations = extractCloudboxxReservations(
            collectUpcomingReservations(currentAndFutureReservationsModel)
        )
        val tokensDataStore = accountDataStore.cloudBoxxTokens
        // Tokens with a null reservationId are dropped and cover no reservation.
        val soonestMoment = computeNextAlarmTime(cloudboxxReservations, now,
            tokensDataStore.bluetoothTokenList.mapNotNull { it.reservationId })
        // Without an AlarmManager it returns before scheduling or cancelling, leaving any earlier
        // alarm in place.
        val alarmManager =
            carShareApplication.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return

        val alarmIntent = Intent(carShareApplication, CloudboxxTokenAlarmBroadcastReceiver::class.java)
        // The intent and request code 0 are the same every time, so this matches the earlier
        // alarm's PendingIntent and cancel removes it.
        val alarmPendingIntent = PendingIntent.getBroadcast(carShareApplication, 0,
            alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        soonestMoment?.let { calendar ->
            alarmManager.cancel(alarmPendingIntent)
            // The system may deliver the alarm anywhere in the hour after the computed time,
            // waking the device.
            alarmManager.setWindow(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                (60L * 60L * 1000L),  //60min
                alarmPendingIntent
            )
        } ?: alarmManager.cancel(alarmPendingIntent)
    }
}
