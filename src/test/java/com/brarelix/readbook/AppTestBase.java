package com.brarelix.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.MyTabView;
import com.calnelor.baselib.AppConfig;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.theme.ReaderUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The base of the tests that run the app's screens: the app's own application, the backend
 * stand-in started before anything reads AppConfig, and the waits that Robolectric's paused main
 * looper needs for answers that RxAndroid posts to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YokaApplication.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of a class: started once, then emptied before each test by reset.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
    }

    @Before
    public void signedOut() {
        // Each test starts signed out, with the backend's state dropped, whatever the previous
        // test left.
        server.reset();
        AppConfig.token = null;
        AppConfig.authorToken = null;
        // The last tap's time outlives a test while the clock starts again, and so does the guard
        // of a reading page asked for and never opened.
        ClickUtil.reset();
        BrowserUtils.init();
        forgetReaderTaps();
    }

    /**
     * The reader's own guard (ReaderUtils.isFastClick) keeps its last tap, on the wall clock, and
     * has no reset: a test forgets it between taps that a user makes seconds apart.
     */
    protected static void forgetReaderTaps() {
        try {
            // Found by name, so renaming the field in ReaderUtils makes every test fail here with
            // an AssertionError.
            Field last = ReaderUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // A static field, hence the null instance; 0 puts the last tap as far back as the wall
            // clock goes.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the phone's user in (a new phone: a new user) and stores it as the login screen does. */
    protected static LoginData signIn(String phone) {
        LoginData data = server.signIn(phone);
        UserInfoPrefs prefs = UserInfoPrefs.getInstance();
        prefs.putString("uid", data.user_id);
        prefs.putString("token", data.token);
        prefs.putString("phone", phone);
        prefs.putString("authorization", data.author_token);
        prefs.putString("author_name", data.author_name);
        prefs.putString("mobile_prefix", data.mobile_prefix);
        // The prefs alone would leave AppConfig's tokens null, as signedOut set them, so both are
        // filled.
        AppConfig.token = data.token;
        AppConfig.authorToken = data.author_token;
        return data;
    }

    /**
     * Runs the main looper until the condition holds, letting its clock go on (20 ms a turn) so
     * that layout passes and delayed posts run; fails after ten seconds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall time, not the looper's clock: answers made off the main thread need real time to
        // arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Moves the paused looper's clock on 20 ms and runs what has become due before the
            // condition is checked.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds on the last turn still
            // passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // A real sleep gives the other threads time to post their answers to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app's main screen as the launcher does and opens its Mine tab. */
    protected static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MyTabView) main.findViewById(R.id.my_tab_view)).selectTab(4);
        waitFor("the Mine tab", () -> main.findViewById(R.id.cl_head_layout) != null);
        return main;
    }

    /** Taps the view as a user does: after a pause longer than the app's double-tap guards. */
    protected static void tap(View view) {
        // Two seconds of looper clock first, so a double-tap guard that reads that clock sees a
        // new tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        // Runs what the click posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Pulls the refresh layout up as a user's finger does, from its middle towards its top. */
    protected static void pullUp(View refreshLayout) {
        // All three events share the down time; y goes 300, 150, 20, so the finger rises 280 px in
        // 100 ms.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 20, 0));
    }

    /** Taps the visible text under the view: the nearest view around it that takes taps. */
    protected static void tapText(View root, String text) {
        View view = find(root, text);
        // Climbs to the first ancestor with a click listener, since a row often listens on its
        // container rather than on its text.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing to tap shows " + text);
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so the text of a gone or invisible view is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match; the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts, as the system does, the screen that the activity started last (waiting for it to be
     * started); it must be of that class.
     */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        // Only the next started activity is looked at; an earlier start left unconsumed would be
        // taken and fail the class check.
        waitFor(screen.getSimpleName() + " started", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The view of the first fragment of the type in the activity, pages of its pagers included. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static View find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A matching fragment with no view yet does not end the search; other fragments'
            // children are searched depth-first.
            View view = type.isInstance(fragment) ? fragment.getView() : find(fragment.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text of the last toast shown (the app's toasts carry it in their own view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : texts(toast.getView()).trim();
    }

    /** The texts of the visible text views under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add no line, so the result has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
