package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brarelix.readbook.widget.ratingbar.BaseRatingBar;

/**
 * Star display of a score: setStarRating shows it (fractions fill part of a star); as an
 * indicator it ignores touches.
 */
public class MyRatingBar extends BaseRatingBar {
    private boolean indicator;

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarRating(float rating) {
        // This works the same for an indicator; only touches are blocked.
        setRating(rating);
    }

    public void setIsIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // As an indicator, returning false leaves the touch unconsumed, so it passes on to the
        // parent.
        return !indicator && super.onTouchEvent(event);
    }
}
