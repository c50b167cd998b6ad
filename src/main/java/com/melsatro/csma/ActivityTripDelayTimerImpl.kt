/*
 * Delays a lock command by three seconds after startTimer, and lets startTrip cancel that pending
 * lock and send an unlock instead. The posted runnable runs onTimerElapsed, which sends the lock
 * through the driver, checks immobilizer state, logs analytics and hands a combined success flag
 * to the registered callback. cancelTimer clears any pending lock, locks immediately and then
 * disconnects the driver. timerRunning and the callback are shared under the instance monitor. A
 * one-permit semaphore stays held while a timer-triggered lock is in flight, so startTrip and
 * cancelTimer wait for it to finish.
 */
package com.melsatro.csma

import android.os.Handler
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.utils.checkImmobilizerState
import unnamed.AppLogger
import java.util.Calendar
import java.util.concurrent.Semaphore

class ActivityTripDelayTimerImpl(
private val carShareApplication: CarShareApplication,
private val cloudboxxDriverContainer: CloudboxxDriverContainer,
private val applicationDataStore: ApplicationDataStore,
private val mainHandler: Handler,
private val ehAnalytics: EHAnalytics
) : ActivityTripDelayTimer {

    /**
     * True only from a successful startTimer until resetTimer or the elapse handler clears it; it
     * stops a second delayed post.
     */
    private var timerRunning = false
    /**
     * Starts as a no-op and is set by startTimer before each post, so an elapse always reports to
     * the most recent registered callback.
     */
    private var timerElapsedCallback : (Boolean) -> Unit = ::ignoreTimerElapsed

    /**
     * One permit; onTimerElapsed keeps it from acquire until its lock command's callback, not just
     * until it returns.
     */
    private val tripSemaphore = Semaphore(1)
    /**
     * A single stored instance is needed because resetTimer removes pending posts by this exact
     * reference.
     */
    private val timerRunnable = Runnable {
        onTimerElapsed(this)
    }


    /**
     * Sends the lock with justPressed true and the end-trip trigger; when no driver is present,
     * the completion lambda finds a null driver and does nothing.
     */
    override fun cancelTimer() = synchronized(this) {
        AppLogger.d("ActivityTripDelayTimer cancelTimerForExit")

        tripSemaphore.acquire()
        resetTimer()
        tripSemaphore.release()

        sendLockCommand(true, true, TRIGGER_ENDTRIP) { result, immobilizerCheckSuccess ->
            val driver = cloudboxxDriverContainer.cloudBoxxDriver
            driver?.disconnect{
                // The container entry is cleared only after disconnect reports back.
                cloudboxxDriverContainer.cloudBoxxDriver = null
            }
        }
    }

    /**
     * A pending delayed lock is removed first, so it never fires after the unlock is sent.
     */
    override fun startTrip(actionComplete: (ResponseType?, Boolean) -> Unit) = synchronized(this) {
        tripSemaphore.acquire()

        if(!timerRunning) {
            AppLogger.d("ActivityTripDelayTimer startTrip when !timerRunning")
        }
        else {
            AppLogger.d("ActivityTripDelayTimer startTrip")
        }

        resetTimer()
        sendLockCommand(false, false, TRIGGER_STARTTRIP) { result, immobilizerCheckSuccess ->
            actionComplete.invoke(result, immobilizerCheckSuccess)
        }

        // sendLockCommand may finish asynchronously, so the permit can be released before
        // actionComplete runs.
        tripSemaphore.release()
    }

    private fun ignoreStartResult(immobilizerCheckSuccess: Boolean) {}
    private fun ignoreTimerElapsed(b: Boolean) {}

    /**
     * While a timer is pending, later calls are ignored and their callbacks are never invoked.
     */
    override fun startTimer(processTimerElapsed: (Boolean) -> Unit): Unit = synchronized(this) {
        if(!timerRunning) {
            timerElapsedCallback = processTimerElapsed
            AppLogger.d("ActivityTripDelayTimer startTimer 3 sec")
            timerRunning = true
            mainHandler.postDelayed(timerRunnable, 3000)
        }
        else {
            AppLogger.d("Timer is already running")
        }
    }

    /**
     * Runs the command, then the immobilizer check, logging at each stage, and calls
     * actionComplete once from inside the check callback.
     */
    private fun sendLockCommand(lock: Boolean, justPressed: Boolean, triggerText: String, actionComplete: (ResponseType?, Boolean) -> Unit) {
        val driver = cloudboxxDriverContainer.cloudBoxxDriver
        val desiredStateLockUnlock = if(lock) StatusLockedUnlocked.LOCKED else StatusLockedUnlocked.UNLOCKED
        if (driver != null) {
            val now = Calendar.getInstance()
            driver.sendCommand(lock, justPressed) { result ->
                ehAnalytics.logBleResult(false, result)
                driver.checkImmobilizerState(desiredStateLockUnlock) { immobilizerCheckSuccess ->
                    ehAnalytics.logTokenResult(immobilizerCheckSuccess, result, justPressed, lock)
                    // True when unlocking with a passed check or locking with a failed check; e.g.
                    // LOCKED with false gives (false == false) = true.
                    val logSuccess = (desiredStateLockUnlock == StatusLockedUnlocked.UNLOCKED) == immobilizerCheckSuccess
                    ehAnalytics.logDuration(
                        result == ResponseType.SUCCESS,
                        logSuccess,
                        Calendar.getInstance().timeInMillis - now.timeInMillis,
                        triggerText
                    )
                    actionComplete.invoke(result, immobilizerCheckSuccess)
                }
            }
        }
        else {
            // Without a driver nothing is logged, and the callback runs synchronously with null
            // and false.
            actionComplete.invoke(null, false)
        }
    }

    private fun onTimerElapsed(thisTimer: ActivityTripDelayTimerImpl) {
        synchronized(thisTimer) {
            thisTimer.tripSemaphore.acquire()
            // resetTimer may have cleared the flag before this runnable ran; then the permit is
            // released and nothing is sent.
            if(thisTimer.timerRunning) {
                timerRunning = false
                resetTimer()
                AppLogger.d("ActivityTripDelayTimer timerHasElapsed")
                sendLockCommand(true, false, TRIGGER_STARTTRIP) { result, immobilizerCheckSuccess ->
                    val success = result == ResponseType.SUCCESS && immobilizerCheckSuccess
                    if(success) {
                        AppLogger.d("Bluetooth success ignored when not StartTrip")
                    }
                    else {
                        AppLogger.d("Bluetooth error ignored: ${result?.name}, immobilizerCheckSuccess=${immobilizerCheckSuccess}")
                    }
                    timerElapsedCallback.invoke(success)
                    timerElapsedCallback = ::ignoreStartResult
                    // the semaphore stays held until the lock command has completed
                    thisTimer.tripSemaphore.release()
                }
            }
            else {
                thisTimer.tripSemaphore.release()
            }
        }
    }

    /**
     * Reentrant monitor, so calls from already-synchronized methods do not block.
     */
    private fun resetTimer() = synchronized(this) {
        timerRunning = false
        mainHandler.removeCallbacks(timerRunnable)
    }

    companion object {
        private const val TRIGGER_ENDTRIP = "endTrip"
        private const val TRIGGER_STARTTRIP = "startTrip"
    }

}
