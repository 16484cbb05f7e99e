package com.brarelix.readbook.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.fragment.MainPageCircleListFragment;
import com.ixlara.corelibrary.util.ClickUtil;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * What the circle's tests share: taps that the screens' repeated-tap guards let through, the
 * screen a tap starts, the circle tab of the app's main screen and the pages of its pagers.
 */
public abstract class CircleTestBase extends AppTestBase {
    /** The last tap's time outlives the test, while each test's clock starts again. */
    @Before
    public void forgetLastTap() {
        ClickUtil.reset();
    }

    /** Taps the view two seconds on, so that no screen takes it for a repeated tap. */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue("the view takes taps", view.performClick());
    }

    /** Starts the screen that the activity asked for last, as the system would. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The app's main screen on its circle tab, once the first circle's topics are shown. */
    protected static MainActivity circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main.findViewById(R.id.rl_circle));
        waitFor("the circle's topics", () -> {
            View page = page(main, MainPageCircleListFragment.class);
            return page != null && ((RecyclerView) page.findViewById(R.id.recyclerview)).getChildCount() > 0;
        });
        return main;
    }

    /** The view of the first fragment of the type in the activity, pages of its pagers included. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static View find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            View view = type.isInstance(fragment) ? fragment.getView() : find(fragment.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text of the last toast. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView()).trim();
    }
}
