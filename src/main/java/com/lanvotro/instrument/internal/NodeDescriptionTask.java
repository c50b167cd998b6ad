/*
 * Turns one finished capture into log records, all keyed from the node id derived from its hash
 * code. ImageLoadCallback posts it to the main thread once a refresh completes and the node needs
 * a full description.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class NodeDescriptionTask implements Runnable {

    private ComposeViewTracker owner;

    private CapturedView item;

    public NodeDescriptionTask(ComposeViewTracker owner, CapturedView item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        final String nodeId = EventLogger.nodeId(item.nodeHash);

        // Send the node's attributes, then the text of text nodes and any extra values
        EventLogger.record(nodeId, new AttributeBuilder(item).build().toString());
        if (item instanceof TextCapturedView) {
            TextBuilder builder = new TextBuilder();
            TextCapturedView t = (TextCapturedView) item;
            t.appendText(builder);
            // Text is recorded under the node id plus a "-text" suffix, apart from the attribute
            // record.
            EventLogger.record(nodeId + "-text", builder.toString());
        }
        if (item.extras!=null) {
            HashMap<String, String> map = new HashMap<>();
            // Extras are written into a fresh map; an empty map records nothing, and each entry is
            // logged under its own key rather than the node id.
            item.extras.writeTo(map);
            if (map.size() > 0) {
                Set<Map.Entry<String, String>> set = map.entrySet();
                for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> kvp = it.next();
                    EventLogger.record(kvp.getKey(), kvp.getValue());

                }
            }
        }
    }

}
