/*
 * Moves every child with a one-finger vertical drag and, on release, either finishes the hosting
 * Activity or animates the children back to rest. Interception claims the gesture only once the
 * finger passes the touch slop mostly vertically, so taps and sideways moves still reach the
 * child. onTouchEvent then offsets the children by the distance from the down point in
 * downX/downY, which both handlers share.
 */
package com.brarelix.readbook.widget.bigimageviewpager.view.helper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a picture page and lets one finger drag it up or down: let go further than a sixth of the
 * height, it closes the page's Activity; otherwise the picture slides back. A zoomed picture keeps
 * the drag for itself.
 */
public class FingerDragHelper extends LinearLayout {
    /**
     * The distance a finger must travel before a move counts as a drag, scaled for this display.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public FingerDragHelper(Context context) {
        this(context, null);
    }

    public FingerDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            // For example, with a slop of 24, dy 30 and dx 10 is claimed, while dy 30 and dx 40 is
            // not. Moves with more than one pointer are never claimed here.
            float dy = Math.abs(ev.getY() - downY);
            return dy > touchSlop && dy > Math.abs(ev.getX() - downX);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dy is measured from the down point saved by whichever handler saw ACTION_DOWN.
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold is a sixth of this view's height, so on a 1200 px view a drag of
                // more than 200 px in either direction finishes the Activity. The Activity is
                // finished only if the context is one; otherwise the children slide back over 200
                // ms.
                if (Math.abs(dy) > getHeight() / 6f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationY(0).setDuration(200);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
