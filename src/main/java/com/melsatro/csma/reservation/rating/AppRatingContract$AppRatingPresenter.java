/*
 * Presenter side of the app rating dialog: the view reports the rating, button clicks, dismissal
 * and checkbox changes here.
 */
package com.melsatro.csma.reservation.rating;

public interface AppRatingContract$AppRatingPresenter {
    void attachView(AppRatingContract$AppRatingView view);

    void start();

    void setRating(int rating);

    void onActionClicked();

    void dismiss();

    void setDoNotShowAgain(boolean doNotShow);
}
