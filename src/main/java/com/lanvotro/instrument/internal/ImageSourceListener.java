package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * Stores a loaded image source on the tracked node and reports it as the node's src attribute.
 */
final class ImageSourceListener implements EventListener<String> {

    private ComposeViewTracker owner;
    private TrackedNode target;
    private LayoutNode node;

    public ImageSourceListener(ComposeViewTracker owner, TrackedNode layoutNode, LayoutNode node) {
        this.owner = owner;
        target = layoutNode;
        this.node = node;
    }

    /**
     * @param str image source, ignored if empty
     */
    public void onEvent(String str) {
        if (!Utils.isEmpty(str)) {
            target.imageSource = str;
            // The attribute goes to the path with " 0" appended, and is flushed immediately so the
            // late image is sent.
            String key = EventLogger.nodePath(node.hashCode()) + " 0";
            EventLogger.setAttribute(key, "src", str);
            EventLogger.flush(key);
        }
    }
}
