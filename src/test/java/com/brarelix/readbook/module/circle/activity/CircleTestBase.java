package com.brarelix.readbook.module.circle.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.fragment.MainPageCircleListFragment;

import org.robolectric.Robolectric;

/** What the circle's tests share: the circle tab of the app's main screen. */
public abstract class CircleTestBase extends AppTestBase {
    /** The app's main screen on its circle tab, once the first circle's topics are shown. */
    protected static MainActivity circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The app opens on another tab; this tap switches to the circle tab.
        tap(main.findViewById(R.id.rl_circle));
        // Both parts are needed: a page that is not attached yet gives null, and the list must
        // show at least one row before the test goes on.
        waitFor("the circle's topics", () -> {
            View page = page(main, MainPageCircleListFragment.class);
            return page != null && ((RecyclerView) page.findViewById(R.id.recyclerview)).getChildCount() > 0;
        });
        return main;
    }
}
