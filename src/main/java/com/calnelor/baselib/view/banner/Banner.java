/*
 * Wraps a ViewPager2 that fills the layout and passes through its adapter, page transformers and
 * current item. Auto-play runs as the turnNext runnable posted on the view's own handler:
 * startTurning posts it, each run moves one page on and reposts itself, and stopTurning or
 * detaching removes it. Attaching again resumes it if turning is still set. The adapter's data
 * observer and the pager's page callback keep an attached IndicatorView's count and current dot in
 * step.
 */
package com.calnelor.baselib.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pictures (or cards) that the user swipes through and that turn to the next one by themselves
 * while auto-play is on (startTurning / stopTurning), from the last back to the first; an optional
 * IndicatorView shows which one is showing.
 */
public class Banner extends RelativeLayout {
    protected final ViewPager2 pager;
    protected final CompositePageTransformer transformers = new CompositePageTransformer();
    private IndicatorView indicator;
    /**
     * -1 means no gravity has been chosen, so the indicator keeps the layout params it was added
     * with.
     */
    private int indicatorGravity = -1;
    private boolean autoPlay;
    private boolean turning;
    private long turningTime = 3000;
    /**
     * 0 or less falls back to ViewPager2's own smooth scroll.
     */
    private long scrollDuration;
    private int startPosition;

    private final Runnable turnNext = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            // Pages move only while both autoPlay and turning are set, and only with more than one
            // page. The modulo wraps the last page to the first: with 5 pages, item 4 goes to 0.
            if (autoPlay && turning && adapter != null && adapter.getItemCount() > 1) {
                scrollTo((pager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            // Reposts even when it did not turn, so switching autoPlay on later starts paging
            // without another startTurning call.
            postDelayed(this, turningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setPageTransformer(transformers);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        // Change, insert and remove notifications resize the indicator; other notifications, such
        // as moves, do not reach it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateIndicator();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateIndicator();
            }
        });
        // The start position is applied only if the adapter already has that many items; otherwise
        // the pager stays on its first page. setStartPosition has to come before setAdapter.
        if (startPosition < adapter.getItemCount()) {
            pager.setCurrentItem(startPosition, false);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator != null && pager.getAdapter() != null) {
            indicator.setCount(pager.getAdapter().getItemCount());
            indicator.setCurrent(pager.getCurrentItem());
        }
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** How long each page shows before auto-play turns it, in ms. */
    public Banner setAutoTurningTime(long millis) {
        turningTime = millis;
        return this;
    }

    /** How long turning a page takes, in ms (0: the pager's own speed). */
    public Banner setPagerScrollDuration(long millis) {
        scrollDuration = millis;
        return this;
    }

    public Banner setStartPosition(int position) {
        startPosition = position;
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        // The previous indicator is taken out so only one is ever a child.
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        addView(indicatorView);
        applyIndicatorGravity();
        updateIndicator();
        return this;
    }

    /** Where the indicator sits along the bottom: 0 centre, 1 left, 2 right. */
    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        applyIndicatorGravity();
        return this;
    }

    private void applyIndicatorGravity() {
        // Runs from both setIndicator and setIndicatorGravity, so the two can be called in either
        // order.
        if (indicator == null || indicatorGravity < 0) {
            return;
        }
        // addView gives the indicator RelativeLayout params when it had none, so the cast holds.
        // The rules add to any params set through IndicatorView.setParams.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Any value other than 1 or 2 centres the indicator.
        params.addRule(indicatorGravity == 1 ? ALIGN_PARENT_LEFT : indicatorGravity == 2 ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item, false);
    }

    public void startTurning() {
        // Removing first keeps a repeated start from running two loops.
        removeCallbacks(turnNext);
        turning = true;
        postDelayed(turnNext, turningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnNext);
    }

    private void scrollTo(int item) {
        // Falls back to a normal smooth scroll when no duration is set, when the pager has not
        // been laid out, or when a fake drag cannot begin, for example while the user is dragging.
        if (scrollDuration <= 0 || pager.getWidth() == 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(item, true);
            return;
        }
        // Animates the total pixel distance. On a 1080-px pager, item 2 to 3 runs 0 to 1080, and
        // the wrap from 4 to 0 runs 0 to -4320.
        ValueAnimator animator = ValueAnimator.ofInt(0, (item - pager.getCurrentItem()) * pager.getWidth());
        animator.setDuration(scrollDuration);
        // Holds the distance already applied, so each frame drags only the difference. The offset
        // is negated because a leftward drag moves forward.
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            pager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // endFakeDrag lets the pager settle on the nearest page.
                pager.endFakeDrag();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-play while off screen; turning stays set, so reattaching restarts it.
        removeCallbacks(turnNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            startTurning();
        }
    }
}
