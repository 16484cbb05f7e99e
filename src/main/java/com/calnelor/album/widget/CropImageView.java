/*
 * Every change of bitmap, view size or frame size goes through layoutImage, which places focusRect
 * and resets the single matrix to the covering zoom, minScale. Drags and pinches post translations
 * and scales onto that matrix, and each is followed by keepFrameCovered. onDraw dims everything
 * outside focusRect. cropAndSave inverts the matrix to find the frame in bitmap pixels, cuts and
 * scales on the calling thread, then compresses on a new thread, and notifySaved posts the outcome
 * to the main looper.
 */
package com.calnelor.album.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows a picture under a crop frame (a rectangle or a circle of the focus size, centred, the rest
 * dimmed). The picture is moved with one finger and zoomed with two, and always covers the frame;
 * cropAndSave cuts out what lies under the frame, scales it to the asked size and writes it to a
 * file on a worker thread.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Zoom is held between minScale and four times it, so a covering zoom of 0.288 allows at most
     * 1.152.
     */
    private static final float MAX_ZOOM = 4f;

    /**
     * The one transform from bitmap pixels to view pixels: gestures post onto it, setImageMatrix
     * shows it, and cropAndSave inverts it.
     */
    private final Matrix matrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private float minScale;
    /**
     * Last position of the tracked finger, the base for each drag step.
     */
    private float lastX;
    private float lastY;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        // The mask path holds the whole view plus the frame shape; even-odd filling leaves their
        // overlap unfilled, so the frame stays undimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // A 2dp border, converted to pixels.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Example: minScale 0.288, scale 1.0, factor 1.2 gives 1.2, clamped to 1.152, so
                // the post-scale is 1.152 about the pinch centre.
                float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                // Zooming out about an off-centre point can open a gap at the frame's edge, so it
                // is pulled back.
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        focusStyle = style;
        // The style changes only the drawing, so a redraw is enough.
        invalidate();
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        // layoutImage resets the matrix, so setting a frame size drops any zoom and pan.
        layoutImage();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        layoutImage();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Before the view is measured layoutImage returns early; onSizeChanged lays out again once
        // a size exists.
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Turns the picture clockwise by the given degrees; 0 gives the picture itself. */
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Multiples of 360, such as 720 or -360, return the same instance with no copy.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }

    /**
     * Places the frame in the middle (shrunk to fit the view, keeping its ratio) and the picture
     * at the smallest zoom that covers it.
     */
    private void layoutImage() {
        Drawable drawable = getDrawable();
        int w = getWidth();
        int h = getHeight();
        // Besides having nothing to place, a zero view size would give a zero frame and a division
        // by zero below.
        if (drawable == null || w == 0 || h == 0) {
            return;
        }
        // With no frame size the frame is a square of 80% of the shorter side: 864 x 864 in a 1080
        // x 1920 view.
        float fw = focusWidth > 0 ? focusWidth : Math.min(w, h) * 0.8f;
        float fh = focusHeight > 0 ? focusHeight : fw;
        // fit is at most 1, so only an oversized frame shrinks: a 1200-wide frame in a 1080-wide
        // view gets fit 0.9 and both sides scale by it, keeping the ratio.
        float fit = Math.min(1f, Math.min(w / fw, h / fh));
        fw *= fit;
        fh *= fit;
        focusRect.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);

        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The larger ratio makes both sides cover: a 4000 x 3000 picture in an 864 frame gives
        // max(0.216, 0.288) = 0.288, so 1152 x 864.
        minScale = Math.max(fw / dw, fh / dh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // The frame is centred too, so the centred picture contains it; here the translation is
        // (-36, 528).
        matrix.postTranslate((w - dw * minScale) / 2, (h - dh * minScale) / 2);
        setImageMatrix(matrix);
        invalidate();
    }

    private float getScale() {
        // Only uniform scales and translations are ever posted, so MSCALE_X is the current zoom.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back where it would leave part of the frame empty. */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // Since zoom never drops below minScale, the picture is at least as large as the frame, so
        // at most one edge per axis can fall short; bounds.left 120 against frame left 108 gives
        // dx -12.
        if (bounds.left > focusRect.left) {
            dx = focusRect.left - bounds.left;
        } else if (bounds.right < focusRect.right) {
            dx = focusRect.right - bounds.right;
        }
        if (bounds.top > focusRect.top) {
            dy = focusRect.top - bounds.top;
        } else if (bounds.bottom < focusRect.bottom) {
            dy = focusRect.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent views.
        if (getDrawable() == null) {
            return false;
        }
        // Fed first, so isInProgress below reflects this very event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves during a pinch are not also taken as drags.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                // Updated even when not dragging, so the first drag after a pinch starts without a
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen goes on from where it is
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stays empty until layoutImage has run, so only the picture is drawn.
        if (focusRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            maskPath.addOval(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawOval(focusRect, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * Cuts out the part of the picture under the frame, scales it to expectWidth x expectHeight
     * (the frame's own size in picture pixels when either is 0) and writes it to file: a PNG cut
     * to a circle when circle is set, else a JPEG. The listener hears the outcome on the main
     * thread.
     */
    public void cropAndSave(final File file, int expectWidth, int expectHeight, final boolean circle) {
        Drawable drawable = getDrawable();
        // Even early failures reach the listener through notifySaved, after this call returns.
        if (!(drawable instanceof BitmapDrawable) || focusRect.isEmpty()) {
            notifySaved(file, false);
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        // With the layout above, frame (108, 528, 972, 1392) maps back to (500, 0, 3500, 3000) in
        // bitmap pixels.
        matrix.invert(inverse);
        RectF area = new RectF(focusRect);
        inverse.mapRect(area);
        // Rounding can overshoot the bitmap by a pixel; the clamps keep the cut inside, since
        // createBitmap throws on areas outside the source.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.min(source.getWidth() - left, Math.round(area.width()));
        int height = Math.min(source.getHeight() - top, Math.round(area.height()));
        if (width <= 0 || height <= 0) {
            notifySaved(file, false);
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
        // The cut is stretched to exactly this size, whatever its own ratio.
        if (expectWidth > 0 && expectHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        }
        // Cutting, scaling and rounding run on the calling thread; only compressing and writing
        // run on the worker.
        final Bitmap result = circle ? toCircle(cropped) : cropped;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                File parent = file.getParentFile();
                // If the folders cannot be made, opening the stream throws and the save is
                // reported as failed.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    // PNG keeps the transparent corners of the circle; the quality of 90 applies
                    // to JPEG, since PNG is lossless.
                    saved = result.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    saved = false;
                }
                notifySaved(file, saved);
            }
        }).start();
    }

    private Bitmap toCircle(Bitmap bitmap) {
        // ARGB_8888 has alpha, so everything outside the oval stays transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Path clip = new Path();
        clip.addOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }

    private void notifySaved(final File file, final boolean saved) {
        // The listener is read when the post runs, so it is called on the main thread, and only if
        // one is set then.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (saved) {
                    listener.onBitmapSaveComplete(file);
                } else {
                    listener.onBitmapSaveFailed(file);
                }
            }
        });
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveComplete(File file);

        void onBitmapSaveFailed(File file);
    }
}
