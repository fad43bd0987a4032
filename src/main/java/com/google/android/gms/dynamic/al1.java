package com.google.android.gms.dynamic;

import android.widget.RatingBar;

/** Keeps the rating at one star or more. */
public final class al1 implements RatingBar.OnRatingBarChangeListener {
    public final RatingBar a;

    public al1(RatingBar a) {
        this.a = a;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (rating < 1) {
            a.setRating(1);
        }
    }
}
