/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh is not served): a layout that holds its
 * content view, refreshes when the content, scrolled to its top, is pulled down, and loads more
 * when it is pulled up at its end (or, with auto load-more, when it is scrolled to its end).
 * A header or footer line shows while a refresh or a load runs, until finishRefresh /
 * finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A drag is claimed once it passes the touch slop and the content can't scroll further that way,
 * and the release acts once the drag has reached 60dp; the scroll listener starts a load when the
 * content reaches its end. Unlike the library, the content never follows the finger and nothing
 * slides in during the drag. The header or footer line appears only when the refresh or load
 * starts, and finishRefresh and finishLoadMore hide it at once, with no closing animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ClassicsHeader header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = new ClassicsHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("正在加载...");
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = getContent();
        // a list scrolled to its end
        if (enableAutoLoadMore && content != null && !canScroll(content, 1) && canScroll(content, -1)) {
            startLoadMore();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.BOTTOM));
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /**
     * Whether the view, or a shown view inside it, can scroll further in the direction; what lies
     * inside a scrolling list (its rows) is the list's to scroll.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof ScrollingView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first child that is not the header or the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getContent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && canRefresh() && (content == null || !canScroll(content, -1))) {
                    pull = 1;
                } else if (dy < -touchSlop && canLoadMore() && (content == null || !canScroll(content, 1))) {
                    pull = -1;
                }
                return pull != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (pull >= 0 && dy >= triggerDistance && canRefresh()) {
                autoRefresh();
            } else if (pull <= 0 && -dy >= triggerDistance && canLoadMore()) {
                startLoadMore();
            }
            pull = 0;
        }
        return true;
    }

    private boolean canRefresh() {
        return enableRefresh && !refreshing && !loading && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !refreshing && !loading && loadMoreListener != null;
    }

    /** Starts a refresh as a pull down does. */
    public void autoRefresh() {
        if (refreshListener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.bringToFront();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Takes both jobs; load-more is enabled with it, as in the library. */
    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public View getRefreshHeader() {
        return header;
    }
}
