/*
 * Builds a minimal BaseRefreshActivity subclass and drives its refresh layout with synthetic
 * pull-up gestures, counting each onLoadMore call. The test sets the paging state the way the
 * screen would after each answer. It calls updateLoadingState and onRequestError, and it writes
 * pageIndex and pageCount directly. After each change it checks whether another pull starts a
 * load, and it ends by toggling the no-content view. AppConfig.context is set before the activity
 * is built.
 */
package com.calnelor.baselib.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * A refreshing list loads the next page on a pull-up while no load runs, until the screen knows or
 * marks its last page; a failed load lets the user pull again; an empty answer shows the no-content
 * view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRefreshActivityTest {
    /**
     * A minimal subclass with no header view and no data loading, so only the base class's paging
     * and empty-view logic runs; loads counts onLoadMore calls.
     */
    public static class ListActivity extends BaseRefreshActivity {
        int loads;

        @Override
        public View getHeaderView() {
            return null;
        }

        @Override
        public int getHeaderLayoutResId() {
            return R.layout.recyclerview_layout;
        }

        @Override
        public void initData() {
        }
    }

    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // The drag moves up from y 600 to y 100 within 100 ms, which the refresh layout reads as a
        // pull for more.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void pagingFollowsThePageCountAndFailures() {
        // The application context goes into AppConfig first, so it is in place when the activity
        // is created.
        AppConfig.context = RuntimeEnvironment.getApplication();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        activity.setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                activity.loads++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // the first page's answer, the page count not known
        activity.updateLoadingState();
        pullUp(activity.refreshLayout);
        // The second pull comes while the first load has not finished, so it must not start
        // another load.
        pullUp(activity.refreshLayout);
        assertEquals("the next page, one load at a time", 1, activity.loads);

        // The error ends the running load, which lets the next pull start a new one.
        activity.onRequestError(new IOException());
        pullUp(activity.refreshLayout);
        assertEquals("a failed load can be pulled again", 2, activity.loads);

        // page 3 came back empty: the screen marks it as the last
        activity.pageIndex = 3;
        // Setting pageCount equal to pageIndex marks page 3 as the last; updateLoadingState then
        // stops further loads.
        activity.pageCount = activity.pageIndex;
        activity.updateLoadingState();
        pullUp(activity.refreshLayout);
        assertEquals("no load past the last page", 2, activity.loads);

        activity.showNoContent();
        assertEquals(View.VISIBLE, activity.noContentView.getVisibility());
        activity.showContent();
        assertEquals(View.GONE, activity.noContentView.getVisibility());
    }
}
