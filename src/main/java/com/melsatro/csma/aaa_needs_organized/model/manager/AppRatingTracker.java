/*
 * Separates the decision, shouldRequestAppRatingDialog, from the bookkeeping. Two calls stamp the
 * last request time, and one stores the member's own on/off choice.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

/**
 * Decides when the app asks the member to rate it, and remembers when it last asked.
 */
public interface AppRatingTracker {
    /**
     * Another prompt (a survey) was shown in the rating prompt's place: counts as a request.
     */
    void cooldownRateApp();
    /**
     * When the prompt was last shown or put off, in milliseconds; 0 when it never was.
     */
    long getLastRequestedTimeStamp();
    void requestedAppRating();
    void setShouldRequestAppRatingDialog(boolean shouldRequest);
    boolean shouldRequestAppRatingDialog();
}
