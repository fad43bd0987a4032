/*
 * Holds a rating bar at one star or more by raising any reported rating below 1 back to 1.
 */
package com.google.android.gms.dynamic;

import android.widget.RatingBar;

/** Keeps the rating at one star or more. */
public final class MinimumRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingBar ratingBar;

    public MinimumRatingListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // A report of 0 or 0.5 becomes 1; if setRating reports back to this listener, 1 passes
        // untouched.
        if (rating < 1) {
            ratingBar.setRating(1);
        }
    }
}
