/*
 * Holds the parameters of the most recent deep link so later screens can consume them once.
 * parseDeepLink resets all state and then fills it from the URI's host and query parameters. The
 * reservation start, the reservation end and the create-reservation flag are read through methods
 * that clear them, so each is handed out at most once per link. clearAllDeepLinkInfo resets every
 * field, including the ones callers read directly.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.net.Uri
import com.melsatro.csma.aaa_needs_organized.model.data.Promotion
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.utils.addToCompositeDisposable
import java.util.Calendar

class DeepLinkData(
    private val reservationManager: ReservationManager,
    private val accountManager: AccountManager,
    reservationEventBus: ReservationEventBus
) {

    companion object {
        private const val QUERY_RES_START = "res_start"
        private const val QUERY_RES_END = "res_end"
        private const val QUERY_RES_DURATION = "res_duration"
        private const val QUERY_ACTION = "action"
        private const val QUERY_PROMO = "promo"
        private const val QUERY_CM_MMC = "cm_mmc"
        private const val QUERY_MCID = "mcid"
        private const val ACTION_CREATE_RES = "create_res"
        private val validActions = listOf(ACTION_CREATE_RES)

        private const val RESERVATION_TIME_INTERVAL_MINUTES = 15
    }

    var action: String? = null
    var domain: String? = null
    var lastLaunchedViaDeepLink: Boolean = false
    var promotion: Promotion? = null

    private var clickCreateReservationOnTripCard = false
    /**
     * Reservation length in minutes, because readAndEraseResEndTime adds it with Calendar.MINUTE;
     * zero or less means no end time is offered.
     */
    private var resEndOffset = 0
    private var useDefaultResStart = false

    init {
        addToCompositeDisposable(reservationEventBus.observeReservationCreation().subscribe {
            this.promotion
        })
    }



    fun clearAllDeepLinkInfo() {
        lastLaunchedViaDeepLink = false
        domain = null
        useDefaultResStart = false
        resEndOffset = 0
        action = null
        promotion = null
        clickCreateReservationOnTripCard = false
    }

    /**
     * Returns whether the link asked to press the create-reservation button and clears the flag,
     * so a second call returns false until another link is parsed.
     */
    fun mashCreateReservationButton() : Boolean {
        val returnVal = clickCreateReservationOnTripCard
        clickCreateReservationOnTripCard = false
        return returnVal
    }

    fun parseDeepLink(uri: Uri) {
        clearAllDeepLinkInfo()
        lastLaunchedViaDeepLink = true
        domain = uri.host
        useDefaultResStart = "default" == uri.getQueryParameter(QUERY_RES_START)
        if ("default" == uri.getQueryParameter(QUERY_RES_END)) {
            resEndOffset = ReservationManager.shortDays * 60
        }
        // This runs after the res_end check, so a numeric res_duration overrides the default
        // offset; a value that isn't an integer leaves the offset unchanged.
        uri.getQueryParameter(QUERY_RES_DURATION)?.toIntOrNull().also {
            if (null != it) {
                resEndOffset = it
            }
        }
        action = uri.getQueryParameter(QUERY_ACTION).let {
            if (null != it && validActions.contains(it)) { it } else { null}
        }
        if (ACTION_CREATE_RES == action) {
            // The button is pressed automatically only when both a default start and a positive
            // duration are known.
            clickCreateReservationOnTripCard = useDefaultResStart && resEndOffset > 0
        }
        Promotion(uri.getQueryParameter(QUERY_PROMO),
            uri.getQueryParameter(QUERY_CM_MMC),
            uri.getQueryParameter(QUERY_MCID)).also {
            // A link with none of the three campaign parameters yields no promotion rather than an
            // empty one.
            promotion = if (null == it.promoCode && null == it.cmMmc && null == it.mcid) {
                null
            } else {
                it
            }
        }
    }

    fun readAndEraseResEndTime(startTime: Calendar?, market: Market?) : Calendar? {
        val returnEndTime = if (null != startTime && resEndOffset > 0) {
            val interval = RESERVATION_TIME_INTERVAL_MINUTES
            // Rounds the offset up to a whole multiple of 15 minutes: 50 gives 50 / 15 = 3 with
            // remainder 5, so 4 * 15 = 60, while 45 stays 45.
            resEndOffset = interval * (resEndOffset / interval + if (0 != (resEndOffset % interval)) 1 else 0)
            (startTime.clone() as Calendar).also {
                it.add(Calendar.MINUTE, resEndOffset) }
        } else {
            null
        }
        // Cleared even when no end time was built, so a later call returns null.
        resEndOffset = 0
        return returnEndTime
    }

    fun readAndEraseResStartTime(market: Market?) : Calendar? {
        val returnStartTime = if (useDefaultResStart) {
            // Takes the reservation manager's next slot time and puts it in the account's
            // reservation time zone for the given market.
            reservationManager.getNextSlotTime().also {
                it.timeZone = accountManager.timeZoneForReservation(market)
                it.timeInMillis
            }
        } else {
            null
        }

        useDefaultResStart = false
        return returnStartTime
    }
}
