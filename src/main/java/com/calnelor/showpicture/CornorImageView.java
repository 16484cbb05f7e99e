/*
 * Reads the corner radius once from the layout attributes. On each draw it clips the canvas to a
 * rounded rectangle the size of the view before the ImageView draws its picture. Every picture
 * passed to setImageDrawable goes to the optional delegate right after the view takes it.
 */
package com.calnelor.showpicture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelix.readbook.R;

/**
 * An ImageView that clips its picture to rounded corners (attribute civ_cornerRadius, none by
 * default) and tells its delegate each time it is given a new picture, e.g. when a load finishes.
 */
public class CornorImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private CornorImageViewDelegate delegate;

    public CornorImageView(Context context) {
        this(context, null);
    }

    public CornorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornorImageView);
        // A dimension in pixels; 0 when the attribute is absent, which turns clipping off.
        cornerRadius = a.getDimension(R.styleable.CornorImageView_civ_cornerRadius, 0);
        // A TypedArray has to be recycled once it has been read.
        a.recycle();
    }

    public void setDelegate(CornorImageViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called after super, so the delegate sees the view already holding the new drawable.
        if (delegate != null) {
            delegate.onDrawableChanged(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The path is rebuilt on every draw from the current size, so it follows any resize.
            clipPath.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    public interface CornorImageViewDelegate {
        void onDrawableChanged(Drawable drawable);
    }
}
