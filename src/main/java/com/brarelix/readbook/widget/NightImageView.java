/*
 * An ImageView that covers itself with a half-transparent black layer when DarkModeUtil reports
 * the Dark mode; the layer has rounded corners when setCorners(true) was called. With
 * setMeasure(true) and a drawable present, it takes its height from the drawable's aspect ratio.
 * The setters do not invalidate or request layout, so the flags take effect on the next draw or
 * measure.
 */
package com.brarelix.readbook.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixlara.corelibrary.darkmode.DarkModeType;
import com.ixlara.corelibrary.darkmode.DarkModeUtil;
import com.ixlara.corelibrary.util.ClickUtil;

/**
 * 支持黑夜模式的ImageView，主要是增加了黑夜模式的显示逻辑
 */
@SuppressLint("AppCompatCustomView")
public class NightImageView extends ImageView {
    private boolean keepAspectRatio = false;
    private boolean roundCorners = false;

    public NightImageView(Context context) {
        super(context);
    }

    public NightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DarkModeType theme = DarkModeUtil.getDarkMode(getContext());
        if (theme == DarkModeType.Dark) {
            Paint paint = new Paint();
            // An alpha of 0x7F, which is 127 of 255, darkens the image by about half while leaving
            // it visible.
            paint.setColor(Color.parseColor("#7F000000"));
            if (roundCorners) {
                RectF rectF = new RectF(0, 0, getWidth(), getHeight());
                // The corner radius is ClickUtil.dpToPx(2f), for both x and y.
                int radios = ClickUtil.dpToPx(2f);
                paint.setAntiAlias(true);
                canvas.drawRoundRect(rectF, radios, radios, paint);
            } else {
                Rect rect = new Rect(0, 0, getWidth(), getHeight());
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable drawable = getDrawable();

        if (drawable != null && keepAspectRatio) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored: a width of 600 with a 400×300 drawable gives ceil(600 ×
            // 300 / 400) = 450.
            setMeasuredDimension(width, (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }

    public void setCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    public void setMeasure(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }
}
