/*
 * Keeps a progress value in 0..100, draws it as a track, a progress line, optional tick dots and a
 * thumb, and moves it by touch. Every value passes through snap, which clamps it and, with two or
 * more ticks, rounds it to the nearest tick. The track is inset by half the thumb size at each
 * end, and touch and drawing convert x through the same trackLeft and trackRight.
 */
package com.brarelix.readbook.widget.indicatorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarelix.readbook.R;

/**
 * A seek bar from 0 to 100 with tick marks (attribute isb_ticks_count, 0 for none): with ticks the
 * thumb stops only on them. The user's moves go to the OnSeekChangeListener; setProgress moves the
 * thumb without telling it.
 */
public class IndicatorSeekBar extends View {
    private static final float MAX = 100;
    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int PROGRESS_COLOR = 0xFFFD7896;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * A value of 0 or 1 turns snapping off, though a single tick is still drawn at the left end.
     */
    private final int ticksCount;
    /**
     * Held as a float that snap has already clamped and rounded; getProgress rounds it to an int.
     */
    private float progress;
    private int tickMarksColor = 0xFFBBBBBB;
    private Drawable thumbDrawable;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        ticksCount = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
        a.recycle();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(int progress) {
        this.progress = snap(progress);
        invalidate();
    }

    /** The tick the thumb is on, from 0 (0 when the bar has no ticks). */
    public int getThumbPosOnTick() {
        // For example, 5 ticks and progress 75 give round(75 / 100 × 4) = 3.
        return ticksCount > 1 ? Math.round(progress / MAX * (ticksCount - 1)) : 0;
    }

    public void setThumbDrawable(Drawable drawable) {
        thumbDrawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setTickMarksColor(int color) {
        tickMarksColor = color;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private float snap(float value) {
        value = Math.max(0, Math.min(MAX, value));
        if (ticksCount > 1) {
            // The step between ticks; with 5 ticks it is 25, so 60 snaps to round(2.4) × 25 = 50.
            float step = MAX / (ticksCount - 1);
            value = Math.round(value / step) * step;
        }
        return value;
    }

    private float thumbSize() {
        // Falls back to 20 dp when there is no drawable or it reports no intrinsic width.
        return thumbDrawable != null && thumbDrawable.getIntrinsicWidth() > 0 ? thumbDrawable.getIntrinsicWidth() : 20 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbSize() / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbSize() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb's height plus vertical padding, while the width always takes the
        // spec size.
        float thumbHeight = thumbDrawable != null && thumbDrawable.getIntrinsicHeight() > 0 ? thumbDrawable.getIntrinsicHeight() : thumbSize();
        int height = (int) thumbHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // For example, left 10, right 310 and progress 50 give thumbX 160.
        float thumbX = left + (right - left) * progress / MAX;
        paint.setStrokeWidth(2 * density);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, centerY, right, centerY, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawLine(left, centerY, thumbX, centerY, paint);
        paint.setColor(tickMarksColor);
        for (int i = 0; i < ticksCount; i++) {
            // Ticks are spread evenly from the left end to the right end of the track, and a lone
            // tick sits at the left end.
            float x = ticksCount > 1 ? left + (right - left) * i / (ticksCount - 1) : left;
            canvas.drawCircle(x, centerY, 3 * density, paint);
        }
        float half = thumbSize() / 2;
        if (thumbDrawable != null) {
            // The drawable is fitted into a square of thumbSize centred on the thumb, whatever its
            // own height.
            thumbDrawable.setBounds((int) (thumbX - half), (int) (centerY - half), (int) (thumbX + half), (int) (centerY + half));
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(PROGRESS_COLOR);
            canvas.drawCircle(thumbX, centerY, half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps ancestors from taking over the drag until UP or CANCEL releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // A tap jumps the thumb to the touched spot straight away.
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        // Converts x back to 0..100 on the inset track; an x past either end clamps, and a track
        // of zero or negative width gives 0.
        float value = snap(width > 0 ? (x - trackLeft()) / width * MAX : 0);
        // An unchanged snapped value reports nothing, so with ticks onSeeking fires only when the
        // thumb moves to another tick.
        if (value == progress) {
            return;
        }
        // The old tick is read before progress changes, so onTickChanged fires after onSeeking and
        // only on a real change of tick.
        int oldTick = getThumbPosOnTick();
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekParams(this, getProgress(), getThumbPosOnTick()));
            if (ticksCount > 1 && getThumbPosOnTick() != oldTick) {
                listener.onTickChanged(getThumbPosOnTick(), getProgress());
            }
        }
    }
}
