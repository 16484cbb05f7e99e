package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brarelix.readbook.R;

/**
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, not served): a FrameLayout that
 * draws a rounded background with a shadow around it and keeps its children inside the shadow.
 * Attributes (values/attrs.xml): hl_layoutBackground (white), hl_cornerRadius (0), hl_shadowColor
 * (#2a000000), hl_shadowLimit (the shadow's width, 5dp), hl_shadowOffsetX / hl_shadowOffsetY (0).
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these attributes are read; the library's others, such as per-corner radii or a
        // hidden shadow, have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        float shadowLimit = a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 5 * getResources().getDisplayMetrics().density);
        float offsetX = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0);
        float offsetY = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0);
        paint.setColor(a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE));
        paint.setShadowLayer(shadowLimit, offsetX, offsetY, a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2a000000));
        a.recycle();
        int paddingX = (int) (shadowLimit + Math.abs(offsetX));
        int paddingY = (int) (shadowLimit + Math.abs(offsetY));
        setPadding(paddingX, paddingY, paddingX, paddingY);
        // A shadow layer on shapes is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
