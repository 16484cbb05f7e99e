package com.brarelix.readbook.widget.bigimageviewpager.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.brarelix.readbook.widget.bigimageviewpager.view.photoview.PhotoView;

/**
 * The large-picture view of the big-image pages: a zoomable {@link PhotoView} that lets its
 * {@link FingerDragHelper} close the page when dragged down unzoomed.
 */
public class SubsamplingScaleImageViewDragClose extends PhotoView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor when the view is declared in XML.
     */
    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
