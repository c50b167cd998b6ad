/*
 * Run on the main thread by processCapture on each retry of an image capture. The request leaves
 * the pending set here only after the bitmap was drawn and the node still has a tracked state.
 * Otherwise the sweep tries again on its next tick, until processCapture drops it after its
 * retries.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

/**
 * Draws the painter modifier of a pending node into a bitmap and loads it as the node's image.
 */
final class PainterCaptureTask implements Runnable {

    private ComposeViewTracker owner;
    private ComposeViewTracker.PendingCapture request;
    private LayoutNode node;

    public PainterCaptureTask(ComposeViewTracker owner, ComposeViewTracker.PendingCapture request, LayoutNode node) {
        this.owner = owner;
        this.request = request;
        this.node = node;
    }

    @Override
    public void run() {
        // Without a Modifier stored under this extra, the task does nothing and the request stays
        // pending.
        Object modifier = request.getExtra("PAINTER_MODIFIER");
        if (modifier instanceof Modifier) {
            Bitmap component = PainterCapture.capture(node, (Modifier) modifier, false);
            if (component != null) {
                TrackedNode page =  owner.findPageState(node.hashCode());
                if (page != null) {
                    // No completion callback is given here; ImageSourceListener receives the image
                    // source and records it as the node's src.
                    AsyncLoader runner = new AsyncLoader(Schedulers.background(), null);
                    runner.loadImage(component, page, new ImageSourceListener(owner, page, node));
                    ComposeViewTracker.getPendingCaptures(owner).remove(request);
                }
            }
        }
    }

}
