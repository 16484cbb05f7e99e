/*
 * Draws five star outlines side by side and fills each one by the part of the rating that falls on
 * it, clipping the filled copy by width. onMeasure sets the star size: the exact height when one
 * is given, else 20 dp, with a gap of a fifth of that between stars. A touch maps x to a whole
 * star count and goes through setRating. setRating clamps the rating to 0..5 and calls the
 * listener on every call, whether or not the value changed.
 */
package com.brarelix.readbook.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5, a fraction filling part of a star. A touch sets the
 * rating to whole stars; every change of the rating, by touch or setRating, goes to the
 * OnRatingChangeListener. The star size is the view's height, 20dp by default.
 */
public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec);
        }
        // For 60 px stars the gap is 12 px and the width asked for is 5 * 60 + 4 * 12 = 348 px;
        // the height is the star size itself.
        setMeasuredDimension(resolveSize(size * NUM_STARS + gap(size) * (NUM_STARS - 1), widthMeasureSpec), size);
    }

    private int gap(int size) {
        return size / 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight();
        float r = size / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = i * (size + gap(size));
            star.reset();
            // Ten points, 36 degrees apart starting from the top, alternate between the full
            // radius and 0.4 of it to make a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = left + r + (float) (radius * Math.cos(angle));
                float y = r + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // A rating of 2.5 fills stars 0 and 1 fully, the left half of star 2, and none after
            // it.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int size = getHeight();
            // Star number from x: with 60 px stars and a 12 px gap, x = 130 gives ceil(130 / 72) =
            // 2 stars.
            float stars = (float) Math.ceil(event.getX() / (size + gap(size)));
            // A touch gives at least one star, so touch cannot set the rating to 0.
            float touched = Math.max(1, Math.min(NUM_STARS, stars));
            // Skipping an equal value keeps a drag over one star from calling the listener on
            // every move.
            if (touched != rating) {
                setRating(touched);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(BaseRatingBar ratingBar, float rating);
    }
}
