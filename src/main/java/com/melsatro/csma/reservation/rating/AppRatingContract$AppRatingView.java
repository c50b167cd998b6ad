/*
 * Screen actions that the rating presenter drives: enabling the action, switching prompt steps,
 * and leaving the dialog.
 */
package com.melsatro.csma.reservation.rating;

public interface AppRatingContract$AppRatingView {
    void enableActionButton();

    void showFeedbackView();

    void hideDoNotShowCheckBox();

    void showThanksRatePrompt();

    void navigateAway();

    void openPlayStore();
}
