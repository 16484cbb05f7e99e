package com.brarelix.readbook.widget.bigimageviewpager.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.calnelor.showpicture.photoview.PhotoView2;

/**
 * The zoomable picture of the big-image pages (pinch, double tap, drag), as {@link PhotoView2}.
 */
public class PhotoView extends PhotoView2 {

    public PhotoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the view can be declared in layout files.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
