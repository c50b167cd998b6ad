package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.layout.RootMeasurePolicy;
import androidx.compose.ui.node.LayoutNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the layout nodes created by Jetpack Compose.
 * <p>
 * Keeps a state for each tracked node, keyed by the node's hash code, and uses it to report taps,
 * child positions, pager scroll offsets and images that finish loading after the first capture.
 * </p>
 */
@SuppressLint("UnsafeOptInUsageError")
public final class ComposeViewTracker {

    private final EventSink dataSink;

    private final SessionHolder sessionHolder;

    private final InteractionTracker eventTracker;

    // Decided once from the root view; when false no node states are kept
    public final boolean enabled;

    // Tracked states keyed by the layout node's hash code
    private final ConcurrentHashMap<Integer, ViewState> viewStates;

    /**
     * Backed by a concurrent set so the sweep timer thread can iterate and remove while other
     * threads add captures.
     */
    private Set<PendingCapture> pendingCaptures = Collections.newSetFromMap(new ConcurrentHashMap<PendingCapture, Boolean>());

    /**
     * Null when no sweep is running; addPendingCapture starts one and the sweep clears it when it
     * stops itself.
     */
    private Timer refreshTimer;

    public ComposeViewTracker(final View qmRootView,
                              final Lifecycle lifecycle,
                              final EventSink dataSink,
                              final InteractionTracker tracker,
                              final SessionHolder sessionHolder) {
        this.dataSink = dataSink;
        this.eventTracker = tracker;
        this.sessionHolder = sessionHolder;
        viewStates = new ConcurrentHashMap<>();
        // Read once at construction; a later change in the root view does not turn tracking on or
        // off.
        enabled = captureViewInfo(qmRootView).isEnabled();
        lifecycle.addListener(new EventListener<Lifecycle.Event>() {
            @Override
            public void onEvent(Lifecycle.Event eventName) {
                try {
                    // Stopping or suspending marks every state stale so later moves are reported
                    // again instead of being treated as already tracked.
                    if (eventName == Lifecycle.Event.SDK_STOP || eventName==Lifecycle.Event.APP_SUSPEND) {
                        invalidateStates();
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    static public enum PagerMode { PAGER, PAGER_1_7 }

    /**
     * Updates the child offsets of a pager when notified with false.
     */
    public static final class ScrollEndListener implements EventListener<Object> {

        private final PagerState pagerState;

        public ScrollEndListener(PagerState pagerState) {
            this.pagerState = pagerState;
        }

        @Override
        public final void onEvent(Object o) {
            // Only a false notification triggers the update; true and non-Boolean values are
            // ignored.
            if (o instanceof Boolean && !(Boolean) o) {
                scheduleChildOffsetUpdate(SessionHolder.getInstance().getComposeViewTracker(), pagerState);
            }
        }
    }

    /**
     * Follows the scroll of a pager and keeps the offsets of its children up to date.
     */
    public static final class PagerScrollListener implements EventListener<Object> {

        PagerMode mode;

        private PagerState pagerState;

        private int pageIndex;

        public PagerScrollListener(PagerState pagerState, int pageIndex) {
            this.pagerState = pagerState;
            this.pageIndex = pageIndex;
        }

        @Override
        public void onEvent(Object x) {
            boolean intScroll = x instanceof Integer;
            // In PAGER_1_7 mode the value is a page number, scaled to pixels; e.g. page 3 with
            // pageSize 400 gives scroll 1200. This cast throws if the value is not an Integer.
            if (mode == PagerMode.PAGER_1_7) {
                x = pagerState.pageSize * ((int) x);
            }
            // Either a scroll position or a lazy list measure result carrying the scroll delta
            if (intScroll) {
                pagerState.setScroll(((int) x));
            } else if (x.getClass().getSimpleName().equals("LazyListMeasureResult")) {
                Object obj = Reflection2.readScrollDelta(x);

                if (obj instanceof Float) {
                    float scrollDelta = (float) obj;
                    PagerState state = pagerState;
                    // The same rounded delta goes to one axis only, chosen by the pager
                    // orientation; e.g. 12.6 on a vertical pager adds 13 to scrollY and 0 to
                    // scrollX.
                    int scrollXOfs = Math.round(scrollDelta);
                    int scrollYOfs = Math.round(scrollDelta);
                    scrollXOfs = state.vertical ? 0 : scrollXOfs;
                    scrollYOfs = state.vertical ? scrollYOfs : 0;
                    state.scrollX += scrollXOfs;
                    state.scrollY += scrollYOfs;
                    Metrics.recordScroll(scrollXOfs, scrollYOfs);
                }
            }
            ComposeViewTracker owner = SessionHolder.getInstance().getComposeViewTracker();
            // offsetReady acts as a latch so only one reset task is pending at a time; the task
            // sets it back to true when it runs.
            if (pagerState.offsetReady) {
                pagerState.offsetReady = false;
                PageOffsetResetTask task = new PageOffsetResetTask(owner, pagerState, pageIndex);
                MainThread.schedule(task, 70);
            }
            // In PAGER mode children are updated only when the scroll value reaches 0; in
            // PAGER_1_7 on every notification.
            if ((mode == PagerMode.PAGER && intScroll && (int)x==0) || mode == PagerMode.PAGER_1_7) {
                scheduleChildOffsetUpdate(SessionHolder.getInstance().getComposeViewTracker(), pagerState);
            }
        }
    }

    /**
     * Marks every tracked state as stale and drops the states whose layout node is gone.
     */
    public final void invalidateStates() {
        // Iterating a ConcurrentHashMap allows removal through the iterator while other threads
        // modify the map.
        for (Iterator<Map.Entry<Integer, ViewState>> it = viewStates.entrySet().iterator(); it.hasNext(); ) {
            final ViewState state = it.next().getValue();
            if (state instanceof TrackedNode) {
                TrackedNode pageState = (TrackedNode) state;
                pageState.stale = true;
                final LayoutNode layoutNode = pageState.nodeRef.get();
                if (layoutNode == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Called when a touch event is detected; finds the tracked node under the touch on the main thread.
     * @param view touched view
     * @param x x coordinate in the window
     * @param y y coordinate in the window
     * @param visible passed on to the tap report
     */
    public final void onTouch(View view, float x, float y, boolean visible) {
        if (!enabled) {
            return;
        }
        final LayoutNode node = ViewLookup.findLayoutNode(view);
        if (node != null) {
            MainThread.runOnMain(() -> handleTap(node, x, y, visible));
        }
    }

    /**
     * Finds the deepest tracked node under the given window coordinates, searching children from the top
     * of the z-order down. Nodes with an error measure policy are searched through without a bounds check.
     */
    private TrackedNode hitTestPage(LayoutNode layoutNode, float x, float y) {
        TrackedNode hit = null;
        if (layoutNode != null && layoutNode.isAttached()) {
            // Error measure policy nodes have no usable bounds of their own, so they are searched
            // through without a bounds check and are never a hit themselves.
            boolean errorNode = layoutNode.getMeasurePolicy().toString().contains("ErrorMeasurePolicy");
            if (!errorNode) {
                Rect bounds = layoutNode.isAttached() ? measureBounds(layoutNode.getCoordinates(), true) : null;
                // A null bounds (measuring failed) counts as a miss; edges are inclusive.
                if (bounds == null || !(bounds.getLeft() <= x) || !(bounds.getRight() >= x)
                        || !(bounds.getTop() <= y) || !(bounds.getBottom() >= y)) {
                    return hit;
                }
            }
            List<LayoutNode> children = getZChildren(layoutNode);
            TrackedNode childHit = null;
            // Children are tried from the last in z-order, so the topmost child under the point
            // wins.
            for (int i = children.size() - 1; i >= 0; i--) {
                childHit = hitTestPage(children.get(i), x, y);
                if (childHit != null) {
                    break;
                }
            }
            if (childHit == null && !errorNode) {
                ViewState state = viewStates.get(layoutNode.hashCode());
                if (state instanceof TrackedNode) {
                    hit = (TrackedNode) state;
                }
                // A tracked node that is not clickable is not returned; the result is then the
                // child hit, which is null here.
                if (hit != null && hit.clickable) {
                    return hit;
                }
            }
            return childHit;
        }
        return hit;
    }

    /**
     * Process a touch event on the main thread
     * @param layoutNode hit target layoutNode
     * @param x x coordinate
     * @param y y coordinate
     */
    private void handleTap(LayoutNode layoutNode, float x, float y, boolean visible) {
        final TrackedNode target =  hitTestPage(layoutNode, x, y);
        String name;
        if (target != null) {
            name = target.label;
            // Fallback order for the name: label, then description, then text. An unnamed target
            // produces no tap.
            if (Utils.isEmpty(name)) {
                name = target.description;
            }
            if (Utils.isEmpty(name)) {
                name = target.text;
            }
        } else {
            name = "";
        }
        final String tag = name;
        if (target != null && !Utils.isEmpty(tag)) {
            MainThread.post(() -> recordTap(target, tag, x, y, visible));
        }
    }

    /**
     * Called when a node has been placed under a parent. If the node is not tracked yet, either walks up
     * to the parent or, when the parent is tracked, reports the node's index among the parent's children.
     * @param n moved node
     * @param p its parent
     */
    public final void onNodeMoved(final LayoutNode n, final LayoutNode p) {
        if (n==null || p==null || SdkState.isStopped()) {
            return;
        }
        LayoutNode parent = p;
        // When the reported parent is an error node, the node's real parent is used instead.
        if (parent.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy")) {
            parent = n.getParent$ui_release();
        }
        boolean pageBlocked = false;
        if (n.isAttached() && !isActiveTracked(n)) {
            pageBlocked = true;
        }
        boolean childActive = isActiveTracked(parent);

        // A root parent resets its list state
        final int pageHash = parent.hashCode();
        final ViewState viewState = viewStates.get(pageHash);
        final ListState pageState = viewState instanceof ListState ? (ListState)viewState : null;
        if (parent.getMeasurePolicy() instanceof RootMeasurePolicy && pageState!=null) {
            pageState.reset();
        }

        // An untracked parent is handled the same way, one level up
        if (pageBlocked && !childActive) {
            // Recurses one level up until a tracked parent or a null parent stops it; an
            // unattached node ends the walk since pageBlocked stays false.
            onNodeMoved(parent, parent.getParent$ui_release());
        }

        if (pageBlocked && childActive) {
            final LayoutNode reportParent = parent;
            // The 500 ms delay lets the node be captured first; if it became tracked meanwhile
            // nothing is logged.
            MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isNodeActive(ComposeViewTracker.this, n)) {
                        return;
                    }
                    final int nodeIndex = childIndexOf(n, reportParent);
                    if (nodeIndex >= 0) {
                        final String parentIdString = nodeKey(ComposeViewTracker.this, reportParent);
                        EventLogger.logNodeIndex(n, parentIdString, nodeIndex, null);
                    }
                }
            }, 500);
        }
    }

    /**
     * Adjust the coordinates of elements within the scrolling pager.
     * @param layoutNode child node of the pager
     * @param pagerState state of the pager
     */
    private void updateOffset(LayoutNode layoutNode, PagerState pagerState) {
        int nodeHash = layoutNode.hashCode();
        ViewState state = viewStates.get(nodeHash);
        TrackedNode pageState = state instanceof TrackedNode ? (TrackedNode) state : null;

        if (layoutNode.isAttached() && pageState != null && pageState.isBoundTo(layoutNode)) {
            Rect bounds = layoutNode.isAttached() ? measureBounds(layoutNode.getCoordinates(), false) : null;
            if (bounds != null) {
                pageState.setBounds(bounds);
                // Nodes with a key take their bounds from the first modifier instead of the node
                // itself.
                if (pageState.hasKey()) {
                    List<ModifierInfo> nodes = layoutNode.getModifierInfo();
                    if (!nodes.isEmpty()) {
                        bounds = measureBounds(nodes.get(0).getCoordinates(), false);
                    }
                }
                if (bounds == null) {
                    return;
                }
                // Offset relative to the pager's applied scroll; e.g. left 520 with appliedX 400
                // logs an x offset of -120.
                int pcOfs = Utils.roundFloat(bounds.getLeft() - pagerState.appliedX);
                int cgOfs = Utils.roundFloat(bounds.getTop() - pagerState.appliedY);
                String nodeId = EventLogger.nodeId(layoutNode.hashCode());
                EventLogger.setOffset(nodeId, -pcOfs, -cgOfs);
            }
        }
    }

    /**
     * Apply updateOffset to children of scrolling pager node.  Nodes with an error measure policy
     * are skipped in favour of their own children.
     * @param pagerState state of the pager
     */
    private void updateChildOffsets(PagerState pagerState) {
        LayoutNode pagerNode = pagerState.nodeRef.get();
        if (pagerNode != null) {
            for (LayoutNode node : getZChildren(pagerNode)) {
                if (node != null && node.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy")) {
                    for (LayoutNode child : getZChildren(node)) {
                        updateOffset(child, pagerState);
                    }
                } else {
                    updateOffset(node, pagerState);
                }
            }
        }
    }

    /**
     * Reports a tap on a tracked node and, if the node has window bounds, sends a tap event
     * with the position inside the node in percent.
     * @param p tracked node at tap location
     * @param tag name of the tapped node
     * @param x x coordinate
     * @param y y coordinate
     */
    private void recordTap(TrackedNode p, String tag, float x, float y, boolean visible) {
        final LayoutNode node = p.nodeRef.get();
        if (node != null) {
            String nodeId = EventLogger.nodeId(node.hashCode());
            if (visible) {
                EventLogger.logTap(tag);
            } else {
                EventLogger.logNodeTap(nodeId, tag, "");
            }
            eventTracker.trackTap(node, tag, p.label, p.text, p.description, false);
            Rect bounds = node.isAttached() ? measureBounds(node.getCoordinates(), true) : null;
            if (bounds != null) {
                // Tap position inside the node in percent, truncated; e.g. x 150 in bounds left
                // 100 width 200 gives 25. A zero width or height gives a division by zero in
                // float.
                int pX = (int) ((x - bounds.getLeft()) / bounds.getWidth() * 100f);
                int pY = (int) ((y - bounds.getTop()) / bounds.getHeight() * 100f);

                String name;
                // Here description takes precedence over label, unlike the name chosen in
                // handleTap.
                if (!Utils.isEmpty(p.description)) {
                    name = p.description;
                } else {
                    name = p.label;
                    if (Utils.isEmpty(name)) {
                        name = p.description;
                    }
                    if (Utils.isEmpty(name)) {
                        name = p.text;
                    }
                }
                TrackedNode parentPage = getParentPage(node);

                long now = System.currentTimeMillis();
                long tc = dataSink.toSessionTime(now);

                final EventPayload evt = new EventPayload();
                evt.put("t", "H");
                evt.put("n", name);
                evt.put("PP", Serializer.serialize(parentPage));
                evt.put("P", Serializer.serialize(p));
                evt.put("x", pX);
                evt.put("y", pY);
                evt.put("tc", tc);
                evt.put("ts", now);
                // The event is built even when not recording but only sent while a recording is
                // active.
                if (sessionHolder.isRecording()) {
                    sessionHolder.getSession().send("qc", evt);
                }
            }
        }
    }


    //-----------------------------------------------------------------------------------------
    //  Common Methods
    //-----------------------------------------------------------------------------------------

    /**
     * Reports the index of a captured node among its parent's children, together with the parent's key.
     */
    public static void reportNodeIndex(ComposeViewTracker tracker, CapturedView item) {
        final LayoutNode layoutNode =  item.layoutNodeRef.get();
        // The captured node reference is not null checked; a cleared reference throws here.
        LayoutNode parent = layoutNode.getParent$ui_release();
        int childIndex = computeChildIndex(layoutNode, parent);
        if (parent != null && childIndex >= 0) {
            EventLogger.logCapturedIndex(item, childIndex, tracker.buildNodeKey(parent));
        }
    }

    /**
     * Updates the child offsets of a pager after a short delay.
     */
    public static void scheduleChildOffsetUpdate(ComposeViewTracker tracker, PagerState pagerState) {
        // The 70 ms delay lets layout settle after a scroll before bounds are measured.
        MainThread.postDelayed(() -> tracker.updateChildOffsets(pagerState), 70);
    }


    //-----------------------------------------------------------------------------------------
    // View State Manager
    //-----------------------------------------------------------------------------------------


    /**
     * Compute the index of the given node in the children list.
     * @param node child node
     * @param parent parent node
     * @return index, or -1 if not found
     */
    static public int childIndexOf(LayoutNode node, LayoutNode parent) {
        return computeChildIndex(node, parent);
    }

    /**
     * Compute the index of a layoutNode within the z-sorted children of the parent.
     * @param layoutNode node to find
     * @param parent parent node
     * @return List index or -1 if the node is not found or either node is null
     */
    static private int computeChildIndex(LayoutNode layoutNode, LayoutNode parent) {
        if (layoutNode == null || parent ==null) {
            return -1;
        }
        List<LayoutNode> list = getZChildren(parent);
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i) == layoutNode) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the z-sorted children of a node.
     * @param parent parent node
     * @return the children, or an empty list if they cannot be read here
     */
    static public List<LayoutNode> getZChildren(LayoutNode parent) {
        List<LayoutNode> children = Collections.emptyList();
        try {
            // Off the main thread the children are not read and an empty list is returned, so
            // callers on other threads see no children.
            if (MainThread.isMainThread()) {
                children = parent.getZSortedChildren().asMutableList();
            }
        } catch (Throwable e) {
        }
        return children;
    }

    /**
     * Test whether the list state of the view's layout node allows tracking.
     * @param view view to test
     * @return false only if the node has a list state that says so
     */
    public final boolean isViewTracked(View view) {
        final LayoutNode qmL = ViewLookup.findLayoutNode(view);
        ViewState viewState = qmL != null ? viewStates.get(qmL.hashCode()) : null;
        if (viewState instanceof ListState) {
            return ((ListState) viewState).isVisible();
        }
        return true;
    }

    /**
     * Test whether the given node has a tracked state that is not stale.
     * @param queryNode Node to test
     * @return true if node is tracked
     */
    private boolean isActiveTracked(LayoutNode queryNode) {
        if (queryNode==null) {
            return false;
        }
        final ViewState state = viewStates.get(queryNode.hashCode());
        // Only TrackedNode states count; other state kinds are never active.
        return state instanceof TrackedNode ? !((TrackedNode)state).stale : false;
    }

    /**
     * Look up the tracked node state for a layout node hash code.
     * @param nodeHash hash code of the layout node
     * @return the tracked state, or null
     */
    public final TrackedNode findPageState(int nodeHash) {
        ViewState state = viewStates.get(nodeHash);
        return state instanceof TrackedNode ? (TrackedNode) state : null;
    }

    /**
     * Return the tracked state of a node's parent.
     *
     * @param childNode child whose parent to return
     * @return null if the parent has no tracked state
     */
    public final TrackedNode getParentPage(LayoutNode childNode) {
        LayoutNode pN = childNode.getParent$ui_release();
        ViewState state = pN != null ? viewStates.get(pN.hashCode()) : null;
        return (state instanceof TrackedNode) ? ((TrackedNode)state) : null;
    }

    /**
     * Store the state of a captured view under its node hash code.
     * @param view captured view
     */
    public final void registerViewState(CapturedView view) {
        // Later registrations for the same hash replace earlier states.
        if ((view instanceof CapturedView) && enabled) {
            viewStates.put(view.nodeHash,  view.viewState);
        }
    }

    private void removeViewState(int id) {
        if (!enabled) {
            return;
        }
        final ViewState state = viewStates.remove(id);
        if (state instanceof TrackedNode) {
            // Only TrackedNode states hold a node reference.
            final LayoutNode node = ((TrackedNode)state).nodeRef.get();
            if (node != null) {
                int hash = node.hashCode();
            }
        }
    }

    /**
     * Recursively remove the states of a node and all of its descendants.
     *
     * @param node layoutNode to remove
     */
    private void removeSubtree(LayoutNode node) {
        int hashCode = node.hashCode();
        removeViewState(hashCode);

        for (LayoutNode child : getZChildren(node)) {
            if (child!=null) {
                removeSubtree(child);
            }
        }
    }

    //-----------------------------------------------------------------------------------------
    //
    // View Capture
    //
    //-----------------------------------------------------------------------------------------


    /**
     * Measure the bounds of a layout.
     * @param layoutNode coordinates to measure
     * @param global window bounds if true, else bounds in the parent
     * @return Rect instance, or null if a Rect could not be generated
     */
    static public Rect measureBounds(LayoutCoordinates layoutNode, boolean global) {
        Rect rect = null;
        try {
            rect = global ? LayoutCoordinatesKt.boundsInWindow(layoutNode): LayoutCoordinatesKt.boundsInParent(layoutNode);
        } catch (Throwable e) {
        }
        return rect;
    }

    /**
     * Capture a snapshot of the given view.
     * @param view target view, may be null
     * @return the snapshot, empty if the view is null or capturing failed
     */
    static public ViewSnapshot captureViewInfo(View view) {
        ViewSnapshot result = new ViewSnapshot();
        if (view != null) {
            try {
                result.capture(view);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }


    //-----------------------------------------------------------------------------------------
    //
    // Processing update callbacks
    //
    // Nodes that are not ready, or whose image is still loading, are retried by a timer.
    //
    //-----------------------------------------------------------------------------------------

    /**
     * Queue a node for retrying and start the sweep timer if it is not running.
     */
    public final PendingCapture addPendingCapture(LayoutNode node, CaptureState state) {
        PendingCapture capture = new PendingCapture(node, state);
        pendingCaptures.add(capture);
        if (refreshTimer == null) {
            refreshTimer = new Timer(true);
            // Daemon timer sweeping every 2 seconds after a 2 second delay; the null check keeps
            // one timer per tracker.
            refreshTimer.scheduleAtFixedRate(new PendingCaptureSweep(this), 2000, 2000);
        }
        return capture;
    }

    /**
     * State of a pending capture.
     */
    public static enum CaptureState { NOT_READY, IMAGE_LOADING }

    /**
     * A node retried by the sweep timer, with optional extra values such as a retry counter.
     * Two captures are equal when they hold the same layout node.
     */
    public static final class PendingCapture {

        CaptureState state;

        LayoutNode layoutNode;

        private final int nodeHash;

        private HashMap<String, Object> map;

        public PendingCapture(LayoutNode n, CaptureState state) {
            this.layoutNode = n;
            this.state = state;
            nodeHash = n.hashCode();
        }

        public final Object getExtra(String n) {
            return map != null ? map.get(n) : null;
        }

        public final void putExtra(String n, Object obj) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(n, obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality is by layout node identity, matching hashCode, so the set holds at most one
            // capture per node.
            if (super.equals(obj) || obj instanceof PendingCapture && ((PendingCapture)obj).layoutNode==layoutNode) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return nodeHash * 31;
        }

    }


    /**
     * Ready means placed (or an error node) and a layout state of Ready or Idle.
     */
    public static boolean isNodeReady(LayoutNode layoutNode) {
        String state = layoutNode.getLayoutState$ui_release().toString();
        return (layoutNode.isPlaced() || layoutNode.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy"))
                && (state.equals("Ready") || state.equals("Idle"));
    }

   /**
     * Retry a pending capture: a node that became ready is handed to onNodeMoved, an image capture
     * is tried up to three times.
     * @param r Request item to process
     */
    public static void processCapture(ComposeViewTracker tracker, PendingCapture r) {
        final LayoutNode node = r.layoutNode;
        // Detached nodes are dropped without retrying.
        if (!node.isAttached()) {
            tracker.pendingCaptures.remove(r);
            return;
        }
        if (r.state == CaptureState.NOT_READY) {
            if (isNodeReady(node)) {
                tracker.pendingCaptures.remove(r);
                final LayoutNode parent = node.getParent$ui_release();
                MainThread.runOnMain(new NodeReattachTask(tracker, node, parent));
            }
        } else {
            // The painter capture runs on each sweep; after the run with counter 2 the request is
            // removed, so three attempts at most. A successful capture removes it earlier.
            int tries = 0;
            Object obj = r.getExtra("COUNTER");
            if (obj instanceof Integer) {
                tries = (Integer) obj;
            }
            MainThread.runOnMain(new PainterCaptureTask(tracker, r, node));
            if (tries >= 2) {
                tracker.pendingCaptures.remove(r);
                return;
            }
            tries++;
            r.putExtra("COUNTER", tries);
        }
    }

    /**
     * Key is the node path, with the node's key appended for keyed nodes that are not pagers.
     */
    private String buildNodeKey(LayoutNode layoutNode) {
        String parentId;
        int nodeHash = layoutNode.hashCode();
        ViewState cpState = viewStates.get(nodeHash);
        TrackedNode pageState = cpState instanceof TrackedNode ? (TrackedNode)cpState : null;
        StringBuilder builder = new StringBuilder(EventLogger.nodePath(nodeHash));
        if (pageState != null && !(pageState instanceof PagerState) && pageState.hasKey()) {
            builder.append("-");
            builder.append(pageState.getKey());
        }
        parentId = builder.toString();
        return parentId;
    }

    /**
     * Capture again the tracked nodes among the given layout nodes; nodes already waiting are skipped.
     */
    public final void refreshPages(HashSet<LayoutNode> keys) {
        HashSet<TrackedNode> pages = new HashSet<>();
        for (Iterator<LayoutNode> it = keys.iterator(); it.hasNext(); ) {
            LayoutNode key = it.next();
            final int nodeHash = key.hashCode();
            ViewState view = viewStates.get(nodeHash);
            TrackedNode item = view instanceof TrackedNode ? (TrackedNode)view : null;
            // Marking WAITING before capturing makes duplicates in the set, and nodes already
            // waiting, skipped.
            if (item != null && item.availability != TrackedNode.Availability.WAITING) {
                item.availability = TrackedNode.Availability.WAITING;
                pages.add(item);
            }
        }
        for (Iterator<TrackedNode> it = pages.iterator(); it.hasNext(); ) {
            TrackedNode page = it.next();
            // Reset to AVAILABLE before the checks so a skipped node can be refreshed on a later
            // call.
            page.availability = TrackedNode.Availability.AVAILABLE;
            LayoutNode node = page.nodeRef.get();
            if (node == null) {
                continue;
            }
            if (!node.isAttached()) {
                continue;
            }
            if (!page.canRefresh(node)) {
                continue;
            }
            // The pager version at capture time lets the callback detect that the text changed
            // meanwhile.
            int pageHash = (page instanceof PagerViewState) ? ((PagerViewState)page).version : 0;
            Holder<CapturedView> capture = new Holder<>();
            AsyncLoader runner = new AsyncLoader(Schedulers.background(), new ImageLoadCallback(this, capture, pageHash));
            Capture wrapper = ViewCapturer.capture(node, runner);
            if (wrapper instanceof CapturedView) {
                CapturedView future = (CapturedView) wrapper;
                future.prepare();
                capture.value = (CapturedView) wrapper;
                runner.start();
            }
        }
    }

    /**
     * Remove the tracked nodes of the list together with their subtrees.
     * @param remove nodes to remove
     */
    public final void purgeNodes(List<LayoutNode> remove) {
        nodes:
        while (true) {
            for (LayoutNode node : remove) {
                if (node != null && node.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy")) {
                    // Purge the children of the error node, then continue with the rest of the list
                    purgeNodes(getZChildren(node));
                    continue;
                }
                // A null entry reaches this line and throws NullPointerException.
                int key = node.hashCode();
                if (SdkState.isStopped() || !isActiveTracked(node)) {
                    continue;
                }
                String nodeId = EventLogger.nodeId(key);
                EventLogger.removeNode(nodeId);
                removeSubtree(node);
            }
            return;
        }
    }

    /**
     * Apply the offset of the parent pager to a captured view.
     * @param view captured view
     * @param target Layout backing the view
     * @return true if the parent is a pager
     */
    public final boolean adjustForPager(CapturedView view, LayoutNode target) {
        try {
            PagerState sp = null;
            LayoutNode pNode = target.getParent$ui_release();
            ViewState state = pNode != null ? viewStates.get(pNode.hashCode()) : null;
            sp = (state instanceof PagerState) ? (PagerState) state : null;
            if (sp != null) {
                // A pager without tracked scroll still counts as a pager parent but leaves the
                // view position unchanged.
                if (sp.isScrollTracked()) {
                    view.left -= Utils.roundDouble(sp.appliedX);
                    view.top -= Utils.roundDouble(sp.appliedY);
                }
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    //-----------------------------------------------------------------------------------------
    // Accessors used by the helper tasks
    //-----------------------------------------------------------------------------------------

    public static Timer clearRefreshTimer(ComposeViewTracker tracker) {
        tracker.refreshTimer = null;
        // Always returns null.
        return null;
    }

    public static EventSink getDataSink(ComposeViewTracker tracker) {
        return tracker.dataSink;
    }

    public static Timer getRefreshTimer(ComposeViewTracker tracker) {
        return tracker.refreshTimer;
    }

    public static Set<PendingCapture> getPendingCaptures(ComposeViewTracker tracker) {
        return tracker.pendingCaptures;
    }

    public static String nodeKey(ComposeViewTracker tracker, LayoutNode node) {
        return tracker.buildNodeKey(node);
    }

    public static boolean isNodeActive(ComposeViewTracker tracker, LayoutNode node) {
        return tracker.isActiveTracked(node);
    }
}
