package com.ixlara.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.ixlara.reader.view.PageBitmapCache;
import com.ixlara.reader.view.PageBitmapCache.PageState;

/**
 * Page mode 1 of the settings menu: the turned page slides over the other one, which stays put.
 * Forward, the current page moves off to the left over the next page; backward, the previous page
 * comes in from the left over the current page. A shadow follows the moving edge.
 */
public class ShiftAnimationProvider extends PageAnimation {
    private final Paint paint = new Paint();
    private final GradientDrawable edgeShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x55000000, 0x00000000});

    public ShiftAnimationProvider(PageBitmapCache pageView) {
        super(pageView);
    }

    @Override
    protected void drawPage(Canvas canvas) {
        // The current page is taken first: the cache then never gives its slot to the target.
        Bitmap current = getCurrentBitmap();
        PageState target = getDirection();
        if (target == PageState.CURRENT) {
            canvas.drawBitmap(current, 0, 0, paint);
            return;
        }
        Bitmap other = getTargetBitmap();
        // Positive when the finger has moved right since the touch began.
        int drag = positionX - beginX;
        Bitmap moving;
        int left;
        if (target == PageState.NEXT) {
            canvas.drawBitmap(other, 0, 0, paint);
            moving = current;
            left = drag;
        } else {
            canvas.drawBitmap(current, 0, 0, paint);
            moving = other;
            // Backward, the previous page starts one width off to the left: a 300 px drag on a
            // 1080 px page puts it at -780.
            left = drag - viewWidth;
        }
        // Keeps the moving page between fully off to the left and its resting place, whatever the
        // drag.
        left = Math.max(-viewWidth, Math.min(0, left));
        canvas.drawBitmap(moving, left, 0, paint);
        int right = left + viewWidth;
        // The shadow lies just right of the moving page's edge, a thirtieth of the width wide (36
        // px at 1080).
        edgeShadow.setBounds(right, 0, right + viewWidth / 30, viewHeight);
        edgeShadow.draw(canvas);
    }
}
