package com.calnelor.showpicture.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnelor.showpicture.CornorImageView;

/**
 * A CornorImageView zoomed by its own {@link PhotoViewAttacher}.
 */
public class PhotoView2 extends CornorImageView {

    public PhotoView2(Context context) {
        this(context, null);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher registers itself as this view's touch and layout listener, so no field here
        // keeps it.
        new PhotoViewAttacher(this);
    }

    /** Hears a single tap on a zoomable picture, at (x, y) in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
