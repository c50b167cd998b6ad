/*
 * Timer task that addPendingCapture schedules every two seconds on a daemon timer. Each tick hands
 * every pending capture to processCapture, which may remove entries while this loop runs; the set
 * is backed by a ConcurrentHashMap, whose iterator tolerates that.
 */
package com.lanvotro.instrument.internal;

import java.util.Iterator;
import java.util.TimerTask;

/**
 * Retries the pending captures and stops itself once the data sink is inactive or the SDK has stopped.
 */
final class PendingCaptureSweep extends TimerTask {

    private ComposeViewTracker owner;

    public PendingCaptureSweep (ComposeViewTracker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            for (Iterator<ComposeViewTracker.PendingCapture> it =  ComposeViewTracker.getPendingCaptures(owner).iterator(); it.hasNext(); ) {
                ComposeViewTracker.PendingCapture item = it.next();
                ComposeViewTracker.processCapture(owner, item);
            }
            if (!ComposeViewTracker.getDataSink(owner).isActive() || SdkState.isStopped()) {
                // Cancelling the timer and clearing its field lets the next addPendingCapture
                // start a fresh timer.
                ComposeViewTracker.getRefreshTimer(owner).cancel();
                ComposeViewTracker.clearRefreshTimer(owner);
                ComposeViewTracker.getPendingCaptures(owner).clear();
            }
        } catch (Throwable t) { }
    }
}
