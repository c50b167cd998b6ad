/*
 * Handles completion of the background loader that refreshPages starts for one tracked node, and
 * decides how the finished capture is reported. The holder is filled only after the capture is
 * prepared. The page version is taken when the refresh starts, so a text node whose version moved
 * on since then gets an index and text update instead of a full description.
 */
package com.lanvotro.instrument.internal;

final class ImageLoadCallback implements Callback2 {

    private ComposeViewTracker owner;

    private Holder<CapturedView> holder;

    private int pageHash;

    public ImageLoadCallback(ComposeViewTracker owner, Holder<CapturedView> item, int pageHash) {
        this.owner = owner;
        this.holder = item;
        this.pageHash = pageHash;
    }

    @Override
    public void onComplete() {
        final CapturedView item = holder.value;
        // The holder is still empty, so there is no capture to report.
        if (item == null) {
            return;
        }
        // A text node whose version changed since the capture started is reported again instead of described
        if (item instanceof TextCapturedView) {
            final PagerViewState s = (PagerViewState) item.viewState;
            if (pageHash != s.version) {
                ComposeViewTracker.reportNodeIndex(owner, item);
                if (s.shouldReport && s.version != 0) {
                    TextCapturedView textView = (TextCapturedView)item;
                    PagerViewState pageState = (PagerViewState) textView.viewState;
                    EventLogger.updateText(EventLogger.nodeId(textView.nodeHash), DataFormatter.format(pageState, textView.getContent()), pageState.getTextAttributes());
                    Metrics.recordUpdate(1);
                }
                return;
            }
        }
        // Any other capture gets a full description, sent on the main thread.
        MainThread.post(new NodeDescriptionTask(owner, item));
    }
}
