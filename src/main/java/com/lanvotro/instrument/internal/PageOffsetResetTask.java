package com.lanvotro.instrument.internal;

/**
 * Takes the current scroll of a pager as its applied offset and reports it for the pager node.
 */
final class PageOffsetResetTask implements Runnable {
    private ComposeViewTracker owner;

    private PagerState pagerState;

    private int pageHash;

    public PageOffsetResetTask(ComposeViewTracker owner, PagerState pagerState, int pageHash) {
        this.owner = owner;
        this.pagerState = pagerState;
        this.pageHash = pageHash;
    }

    @Override
    public void run() {
        // The current scroll becomes the reference that updateOffset and adjustForPager subtract
        // from children.
        pagerState.appliedX = pagerState.scrollX;
        pagerState.appliedY = pagerState.scrollY;
        pagerState.offsetReady = true;
        // pageHash is the page index passed by PagerScrollListener, used here as the node path
        // key.
        String node = EventLogger.nodePath(pageHash);
        EventLogger.setOffset(node, -Utils.roundDouble((double) pagerState.scrollX), -Utils.roundDouble((double) pagerState.scrollY));
    }
}
