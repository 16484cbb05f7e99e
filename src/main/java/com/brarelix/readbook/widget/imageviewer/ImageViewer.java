/*
 * A builder for opening the picture viewer, kept as one shared instance. with stores the context
 * and resets the index and the list, index and urls fill in the request, and show packs it into
 * the viewer's Intent. with must be called first, because it clears what earlier calls set and
 * show needs its context.
 */
package com.brarelix.readbook.widget.imageviewer;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the big-picture viewer on a topic's pictures:
 * ImageViewer.getInstance().with(context).index(i).urls(urls).show().
 */
public class ImageViewer {
    private static final ImageViewer INSTANCE = new ImageViewer();

    private Context context;
    private int index;
    private ArrayList<String> urls = new ArrayList<>();

    public static ImageViewer getInstance() {
        return INSTANCE;
    }

    public ImageViewer with(Context context) {
        this.context = context;
        index = 0;
        urls = new ArrayList<>();
        return this;
    }

    /** The picture shown first. */
    public ImageViewer index(int index) {
        this.index = index;
        return this;
    }

    public ImageViewer urls(List<String> urls) {
        // Copies the list, so later changes to the caller's list do not reach the Intent.
        this.urls = new ArrayList<>(urls);
        return this;
    }

    public void show() {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra(ImageViewerActivity.EXTRA_URLS, urls);
        intent.putExtra(ImageViewerActivity.EXTRA_INDEX, index);
        context.startActivity(intent);
        // the context is not kept past the opening
        context = null;
    }
}
