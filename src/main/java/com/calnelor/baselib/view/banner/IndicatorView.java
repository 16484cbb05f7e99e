/*
 * Draws the dots itself. onMeasure sums each dot's width plus the spacing between dots and takes
 * the larger radius for the height, all scaled by screen density; onDraw lays out the same widths
 * left to right, centred vertically. Banner drives it through setCount and setCurrent, which
 * redraw it. The setters only store values, so a change shows at the next measure or draw.
 */
package com.calnelor.baselib.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A row of dots, one a page of a Banner, with the current page's dot in the selector colour.
 * Sizes are in dp; a dot is (2 x radius x ratio) wide and (2 x radius) high, so ratio 1 is round.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private final float density;
    private float ratio = 1;
    private float radius = 3;
    private float selectedRatio = 1;
    private float selectedRadius = 3;
    private float spacing = 3;
    private int style;
    private int color = 0x88FFFFFF;
    private int selectorColor = Color.WHITE;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        selectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radius) {
        selectedRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    /** Kept for the caller; every style is drawn as the dots above. */
    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        setLayoutParams(params);
        return this;
    }

    void setCount(int count) {
        this.count = count;
        // A new count changes the width, so it asks for a new layout as well as a redraw.
        requestLayout();
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        // Redraws without a new layout, so the width stays the one from the last measure.
        invalidate();
    }

    private float dotWidth(int i) {
        // Width in dp: radius 3 with ratio 2 gives a 12-dp pill, and ratio 1 gives a 6-dp circle.
        return i == current ? 2 * selectedRadius * selectedRatio : 2 * radius * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) {
            // Spacing goes only between dots: three 6-dp dots with spacing 3 measure 6 + 9 + 9 =
            // 24 dp.
            width += dotWidth(i) + (i > 0 ? spacing : 0);
        }
        // Rounds up so fractional pixels are not cut off. At density 2.75, 24 dp gives 66 px, and
        // a 6-dp height gives 16.5, which becomes 17 px.
        setMeasuredDimension((int) Math.ceil(width * density), (int) Math.ceil(2 * Math.max(radius, selectedRadius) * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float r = (i == current ? selectedRadius : radius) * density;
            // Centres each dot vertically, so a smaller unselected dot sits mid-height beside a
            // larger selected one.
            float top = getHeight() / 2f - r;
            dot.set(left, top, left + dotWidth(i) * density, top + 2 * r);
            paint.setColor(i == current ? selectorColor : color);
            // The corner radius is half the dot's height, so the ends are fully round and ratio 1
            // draws a circle.
            canvas.drawRoundRect(dot, r, r, paint);
            // The next dot starts after this one's right edge plus the scaled spacing.
            left = dot.right + spacing * density;
        }
    }
}
