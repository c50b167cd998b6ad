/*
 * Runs the rating dialog as a small state machine over a step counter that starts at the rating
 * step. A rating enables the action, the first action press picks the feedback or good-review step
 * from that rating, and a second press sends the user to feedback or to the store. Dismissal and
 * checkbox changes are passed on to the tracker.
 */
package com.melsatro.csma.reservation.rating;

import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.analytics.EHAnalytics;

public final class AppRatingPresenter implements AppRatingContract$AppRatingPresenter {
    /**
     * This stays 0 until setRating runs. An action press with no rating would take the low-rating
     * branch, but the view keeps the action disabled until a rating arrives.
     */
    public int rating;
    public int step;
    /**
     * Has three states. It is false by default, true once the checkbox is checked, and null when
     * the checkbox was hidden on the first showing.
     */
    public Boolean doNotShowAgain = false;
    public final AppRatingTracker appRatingTracker;
    public final EHAnalytics analytics;
    public AppRatingContract$AppRatingView view;
    public static final Companion Companion = new Companion();
    private static final int STEP_RATING = 0;
    private static final int STEP_NEED_FEEDBACK = 1;
    private static final int STEP_GOOD_REVIEW = 2;
    
    public AppRatingPresenter(AppRatingTracker appRatingTracker, EHAnalytics analytics) {
        super();
        this.appRatingTracker = appRatingTracker;
        this.analytics = analytics;
    }
    
    @Override
    public void attachView(AppRatingContract$AppRatingView view) {
        this.view = view;
    }
    
    @Override
    public void start() {
        // The checkbox is hidden the first time the dialog is ever shown
        if (appRatingTracker.getLastRequestedTimeStamp() == 0L) {
            doNotShowAgain = null;
            if (view != null) {
                view.hideDoNotShowCheckBox();
            }
        }
    }
    
    @Override
    public void setRating(int rating) {
        this.rating = rating;
        if (view != null) {
            view.enableActionButton();
        }
    }
    
    @Override
    public void onActionClicked() {
        if (step == STEP_NEED_FEEDBACK) {
            if (view != null) {
                view.navigateAway();
            }
        } else if (step == STEP_GOOD_REVIEW) {
            if (view != null) {
                view.openPlayStore();
            }
        } else {
            // Defaults to the good-review step. A rating of 3 takes the branch below to feedback,
            // while a rating of 4 keeps this default.
            int nextStep = STEP_GOOD_REVIEW;
            // Low ratings ask for feedback, high ratings ask for a store review
            if (rating < 4) {
                if (view != null) {
                    view.showFeedbackView();
                }
                nextStep = STEP_NEED_FEEDBACK;
            } else {
                if (view != null) {
                    view.showThanksRatePrompt();
                }
            }
            step = nextStep;
            // Only the first action press reaches this branch, because step leaves 0 and is never
            // reset.
            analytics.setPushEnabled(true);
        }
    }
    
    @Override
    public void dismiss() {
        // Dismissing before any action press sets push to disabled; after a press it stays as
        // onActionClicked left it. Every dismissal records a request with the tracker.
        if (step == STEP_RATING) {
            analytics.setPushEnabled(false);
        }
        appRatingTracker.requestedAppRating();
    }
    
    @Override
    public void setDoNotShowAgain(boolean doNotShow) {
        doNotShowAgain = !doNotShow;
        appRatingTracker.setShouldRequestAppRatingDialog(doNotShow);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
