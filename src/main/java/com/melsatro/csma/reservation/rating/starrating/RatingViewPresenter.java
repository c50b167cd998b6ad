/*
 * Drives a five-star rating view. Each select method fills the stars from the first up to the
 * chosen count, clears the rest, passes the count to the view through setRating and records it in
 * starRating. A guard at the top of each method skips every view call when the same count is
 * chosen again. starRating starts at 0, so the first selection of any count always updates the
 * view.
 */
package com.melsatro.csma.reservation.rating.starrating;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingViewPresenter {

    public RatingViewPresenter(RatingViewContract.View view) {
        this.view = view;
    }

    public final RatingViewContract.View view;
    /**
     * Last rating sent to the view, from 1 to 5, or 0 before any selection; only the select
     * methods write it.
     */
    public int starRating;

    public void selectOneStar() {
        // Example: after selectFourStars, a second selectFourStars returns here without touching
        // the view, but selectOneStar goes on because 4 is not 1.
        if (starRating == 1)
            return;

        view.setOneStarFilled(true);
        view.setTwoStarFilled(false);
        view.setThreeStarFilled(false);
        view.setFourStarFilled(false);
        view.setFiveStarFilled(false);

        // The view is updated before the field, so starRating only changes after every view call
        // has returned.
        view.setRating(1);

        starRating = 1;
    }

    public void selectTwoStars() {
        if (starRating == 2)
            return;

        view.setOneStarFilled(true);
        view.setTwoStarFilled(true);
        view.setThreeStarFilled(false);
        view.setFourStarFilled(false);
        view.setFiveStarFilled(false);

        view.setRating(2);

        starRating = 2;
    }

    public void selectThreeStars() {
        if (starRating == 3)
            return;

        view.setOneStarFilled(true);
        view.setTwoStarFilled(true);
        view.setThreeStarFilled(true);
        view.setFourStarFilled(false);
        view.setFiveStarFilled(false);

        view.setRating(3);

        starRating = 3;
    }

    public void selectFourStars() {
        if (starRating == 4)
            return;

        view.setOneStarFilled(true);
        view.setTwoStarFilled(true);
        view.setThreeStarFilled(true);
        view.setFourStarFilled(true);
        view.setFiveStarFilled(false);

        view.setRating(4);

        starRating = 4;
    }

    public void selectFiveStars() {
        if (starRating == 5)
            return;

        view.setOneStarFilled(true);
        view.setTwoStarFilled(true);
        view.setThreeStarFilled(true);
        view.setFourStarFilled(true);
        view.setFiveStarFilled(true);

        view.setRating(5);

        starRating = 5;
    }

    /**
     * The companion has no fields or methods, only its constructors.
     */
    public static final RatingViewPresenter.Companion Companion = new RatingViewPresenter.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

    }
}
