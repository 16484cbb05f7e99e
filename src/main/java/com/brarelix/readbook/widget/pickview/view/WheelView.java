/*
 * Draws a list of strings as a vertical wheel whose position is a pixel offset, and turns touch
 * drags into changes of that offset. Item i is drawn at centerY + i * itemHeight - offset, so the
 * item whose offset matches sits in the middle. On release, a fling estimate picks a target item
 * and settle() animates to it over 200 ms; only then are currentItem updated and the listener
 * told. setCurrentItem and setItems jump straight to an item and cancel any running settle, so
 * neither ever calls the listener.
 */
package com.brarelix.readbook.widget.pickview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, the one in the middle being the current one. The user drags or flings it;
 * it then settles on the nearest item and, if that is another item, tells the
 * OnItemSelectedListener. setCurrentItem turns it without telling.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF333333;
    private static final int OUTER_COLOR = 0xFFAAAAAA;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int currentItem;
    /** How far the wheel is turned, in pixels: currentItem * itemHeight when it rests. */
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the current index when the new list is long enough, else moves to the last item;
        // an empty list gives index 0.
        setCurrentItem(Math.min(currentItem, Math.max(0, items.size() - 1)));
    }

    public void setCurrentItem(int index) {
        if (settleAnimator != null) {
            // Cancelling makes the settle's end handler skip, so a pending settle cannot overwrite
            // this index or call the listener afterwards.
            settleAnimator.cancel();
        }
        currentItem = index;
        offset = index * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Row height follows the text size: 18 sp at a scaled density of 2 gives 36 px text and
        // 79.2 px rows.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Half the span from ascent to descent; adding it to y centres the glyphs vertically on y
        // rather than sitting them on it.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the row within half a row of the centre is drawn in the darker colour.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? CENTER_COLOR : OUTER_COLOR);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
        paint.setColor(DIVIDER_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running settle without updating currentItem, and the parent is
                // asked not to take over the vertical drag.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxOffset = Math.max(0, items.size() - 1) * itemHeight();
                // Dragging up raises the offset. The offset is held to half a row past either end:
                // with 10 items and 88 px rows, it stays between -44 and 836.
                offset = Math.max(-itemHeight() / 2, Math.min(maxOffset + itemHeight() / 2, offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A fling carries the wheel on for a quarter of a second of its speed.
                float target = offset - velocityTracker.getYVelocity() / 4;
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling, for example: offset 264 and velocity -1000 px/s give a target of 514,
                // and 514 / 88 = 5.84 rounds to item 6.
                settle(Math.round(target / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int index) {
        // Clamped to the list; with no items both bounds collapse to 0.
        final int target = Math.max(0, Math.min(items.size() - 1, index));
        settleAnimator = ValueAnimator.ofFloat(offset, target * itemHeight());
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also ends the animation, so this flag tells onAnimationEnd to
            // leave currentItem and the listener alone.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // The listener hears only of real changes; settling back onto the same item stays
                // silent.
                boolean changed = target != currentItem;
                currentItem = target;
                if (changed && listener != null) {
                    listener.onItemSelected(target);
                }
            }
        });
        settleAnimator.start();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
