package com.calnelor.baselib.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

/**
 * A Banner that shows the pages beside the current one at its edges, three at a time.
 */
public class LoopThreeViewBanner extends Banner {

    public LoopThreeViewBanner(Context context) {
        super(context);
    }

    public LoopThreeViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The room left and right of the current page, where its neighbours show, and the gap between pages. */
    public LoopThreeViewBanner setPageMargin(int left, int right, int pageMargin) {
        // ViewPager2's first child is its internal RecyclerView. Padding on it leaves room where
        // the neighbouring pages show, and clipToPadding false draws them there.
        View list = pager.getChildAt(0);
        list.setPadding(left, 0, right, 0);
        ((RecyclerView) list).setClipToPadding(false);
        // Keeps one page on each side laid out, so the neighbours exist to be seen.
        pager.setOffscreenPageLimit(1);
        // Added to the shared composite, so each call adds one more margin.
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter, int startPosition) {
        // Must come before setAdapter, which is where the start position is applied.
        setStartPosition(startPosition);
        setAdapter(adapter);
    }
}
