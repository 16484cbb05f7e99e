/*
 * Keeps one integer progress, kept within 0..100, and redraws on each change. onMeasure takes the
 * full offered width and a height of one text line plus vertical padding. onDraw shrinks the
 * padded width by the label and two 3 dp gaps, then draws the reached line, the label and the
 * unreached line with one shared paint.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar from 0 to 100 that writes its value ("42%") at the end of the reached
 * part, between the reached and the unreached bar.
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFFFD7896;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;
    private int unreachedColor = 0xFFE0E0E0;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so the reached part never runs past the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float offset = 3 * density;
        float left = getPaddingLeft();
        // Leaves room for the label so that at 100 it still ends at the right padding; for
        // example, with 300 px, no padding, a 30 px label and density 2, the track is 300 - 30 -
        // 12 = 258 px, and 50 ends at 129.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * offset;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * progress / 100f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(REACHED_COLOR);
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        }
        // Shifting the baseline by half of descent plus ascent centres the text's box on the bar
        // line.
        canvas.drawText(text, reachedEnd + offset, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = reachedEnd + textWidth + 2 * offset;
        // At 100 the unreached part starts exactly at the right padding edge, so nothing is drawn.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            paint.setColor(unreachedColor);
            canvas.drawLine(unreachedStart, centerY, getWidth() - getPaddingRight(), centerY, paint);
        }
    }
}
