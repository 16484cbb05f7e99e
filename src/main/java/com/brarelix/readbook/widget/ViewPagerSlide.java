package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe between pages can be turned off (setSlide(false)); pages can still be
 * changed from code.
 */
public class ViewPagerSlide extends ViewPager {
    private boolean slide = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With slide off, touches are neither intercepted nor handled, so they reach the page's
        // children; setCurrentItem still changes pages.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
