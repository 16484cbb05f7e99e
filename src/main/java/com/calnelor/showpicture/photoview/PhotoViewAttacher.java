/*
 * Shows the picture through three matrices. baseMatrix fits the drawable to the view, userMatrix
 * holds the user's zoom and drag on top of it, and drawMatrix is the two combined (base, then
 * user). Touch events go to a pinch detector and a tap/drag detector, and each of them changes
 * userMatrix and then calls apply. apply keeps the picture on screen and writes the result to the
 * view. Each layout change rebuilds baseMatrix. setLongImageMode has to be called before
 * fitLongImage or resetScale for the new mode to take effect.
 */
package com.calnelor.showpicture.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.calnelor.showpicture.CornorImageView;

/**
 * Makes the picture of a CornorImageView zoomable: pinch to zoom (1x to 3x), double tap to zoom in
 * 2x or back, drag to move the zoomed picture, single tap to the OnViewTapListener. The picture
 * rests fitted in the view, or, in long-image mode, fitted to the width from its top and scrolled
 * by dragging. While zoomed or pinched, the drag is kept from the parent (the pager).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * The highest zoom reachable by pinching, relative to the fitted picture; a double tap from
     * rest reaches 2x.
     */
    private static final float MAX_SCALE = 3f;

    private final CornorImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds scale and translation only, so its MSCALE_X is the zoom that getScale reports.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale, so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    /**
     * Scratch rectangle for the picture's drawn bounds during apply.
     */
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean longImageMode;
    private PhotoView2.OnViewTapListener tapListener;

    public PhotoViewAttacher(CornorImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new zoom to 1 to 3. For example, at 2.5 with a factor of 1.5 the
                // target 3.75 becomes 3, so the matrix is scaled by 3 / 2.5 = 1.2 around the pinch
                // focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                userMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin lets a zoom that is 1 up to float drift count as unzoomed, so a
                // double tap from rest zooms in instead of resetting.
                if (getScale() > 1.01f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector's distances are the previous position minus the current one, so
                // they are negated to move the picture with the finger.
                userMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    public void setOnViewTapListener(PhotoView2.OnViewTapListener listener) {
        tapListener = listener;
    }

    public void setLongImageMode(boolean longImageMode) {
        this.longImageMode = longImageMode;
    }

    /** Shows a long picture fitted to the width from its top. */
    public void fitLongImage() {
        userMatrix.reset();
        updateBaseMatrix();
        apply();
    }

    /** Shows the picture unzoomed, as it rests. */
    public void resetScale() {
        userMatrix.reset();
        updateBaseMatrix();
        apply();
    }

    private float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag can act within the same gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (v.getParent() != null && event.getActionMasked() != MotionEvent.ACTION_UP) {
            // While zoomed or pinching with more than one finger, the parent may not intercept, so
            // the drag pans the picture instead of paging; at rest the parent can take a
            // one-finger swipe. ACTION_UP leaves the last request in place.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Returning true consumes every event, including those the detectors ignore, so the view
        // keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateBaseMatrix();
        apply();
    }

    private void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        baseMatrix.reset();
        // Without a drawable, a width or an intrinsic size, the base stays identity and nothing is
        // fitted.
        if (drawable == null || viewWidth == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        if (longImageMode) {
            // Long mode fits the width only and adds no offset, so the picture starts at its top.
            // A 1000x3000 picture in a 500-wide view is scaled by 0.5 to 500x1500, and apply
            // leaves it at the top because it is taller than the view.
            float scale = viewWidth / width;
            baseMatrix.setScale(scale, scale);
        } else {
            // Fit mode takes the smaller ratio and centres the result. A 1000x500 picture in a
            // 500x800 view gets scale min(0.5, 1.6) = 0.5, giving 500x250 offset by (0, 275).
            float scale = Math.min(viewWidth / width, viewHeight / height);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - width * scale) / 2, (viewHeight - height * scale) / 2);
        }
    }

    /** Keeps the picture on screen (centred where smaller than the view) and shows it. */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float correctionX = correction(rect.left, rect.right, imageView.getWidth());
            float correctionY = correction(rect.top, rect.bottom, imageView.getHeight());
            // The correction also goes into userMatrix, so the next gesture starts from the
            // corrected position instead of the off-screen one.
            userMatrix.postTranslate(correctionX, correctionY);
            drawMatrix.postTranslate(correctionX, correctionY);
            rect.offset(correctionX, correctionY);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis. A picture no larger than the view is centred: for start
     * 10, end 110 and view 200, (200 - 100) / 2 - 10 = 40 moves it to 50..150. A larger picture
     * has any gap at the start or end closed, and otherwise it is left as it is.
     */
    private static float correction(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
