/*
 * Runnable that replays onNodeMoved for a node and its parent; processCapture runs it on the main
 * thread once a node queued as not ready becomes ready.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

final class NodeReattachTask implements Runnable {
    private ComposeViewTracker owner;

    private LayoutNode node;

    private LayoutNode parent;


    public NodeReattachTask(ComposeViewTracker owner, LayoutNode node, LayoutNode parent) {
        this.owner = owner;
        this.node = node;
        this.parent = parent;
    }

    @Override
    public void run() {
        owner.onNodeMoved(node, parent);
    }
}
