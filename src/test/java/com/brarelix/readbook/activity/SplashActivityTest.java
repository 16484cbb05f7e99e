/*
 * Drives SplashActivity against the version the server publishes. The splash either offers an
 * update dialog or counts down and starts MainActivity. splash() builds the activity and blocks
 * until the version check has stored prev_open_time. afterCountdown advances virtual time on the
 * main looper and takes whatever activity was started, or null if none. Tests change the published
 * version with server.publishVersion, and the @After method sets 1.3.5 unforced again.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyTabView;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.util.ClickUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

public class SplashActivityTest extends AppTestBase {
    @After
    public void currentVersion() {
        server.publishVersion("1.3.5", false);
    }

    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash notes the time when the version check answers
        waitFor("the version check", () -> AppConfigPrefs.getInstance().getLong("prev_open_time", 0) != 0);
        return splash;
    }

    /** Lets the splash's countdown run out. */
    private static Intent afterCountdown(SplashActivity splash) {
        // Four seconds of virtual time let the countdown finish without real waiting, as the first
        // test's MainActivity intent shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startReachesMainAndTheFourTabsShowTheStandInsData() {
        signIn("13800000001");
        Intent next = afterCountdown(splash());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The privacy dialog MainActivity shows on start is agreed to before any tab is switched.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        MyTabView tabs = main.findViewById(R.id.my_tab_view);
        // Indexed by tab number; tab 2 is never selected, so its entry is null, and each other
        // entry is a text that tab's content must come to show.
        String[] shows = {"万古剑尊", "去签到", null, "《万古剑尊》的断剑到底是什么来历？", "书虫小明"};
        for (int tab : new int[]{0, 1, 3, 4}) {
            tabs.selectTab(tab);
            // Tab content arrives from the server asynchronously, so each tab waits until the
            // replaced container's texts contain its expected string.
            waitFor("tab " + tab, () -> texts(main.findViewById(R.id.replaced)).contains(shows[tab]));
        }
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNothing() {
        // The controller is kept so the activity can go through pause, stop and destroy after the
        // version check answers but before the countdown ends.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the version check", () -> AppConfigPrefs.getInstance().getLong("prev_open_time", 0) != 0);
        controller.pause().stop().destroy();
        // The countdown's time still passes after destruction, and no activity may be started by
        // it.
        assertNull(afterCountdown(controller.get()));
    }

    @Test
    public void newerVersionOffersTheUpdateAndCanBeSkipped() {
        server.publishVersion("1.4.0", false);
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("1.4.0"));
        // Tapping tv_negative skips the update, and MainActivity is started with no looper time
        // advanced, so the countdown plays no part.
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateHasNoWayPast() {
        server.publishVersion("1.4.0", true);
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_negative).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // A forced version hides the skip button and makes the dialog not cancelable, and even
        // four seconds later nothing has been started.
        assertNull(afterCountdown(splash));
    }

    @Test
    public void updateDownloadsTheServedPackageAndHandsItToTheInstaller() throws Exception {
        server.publishVersion("1.4.0", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SplashActivity splash = splash();
        ClickUtil.reset(); // the clock starts again with each test, an earlier test's tap stays
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The download does not finish inside the click, so the test polls; peek leaves the intent
        // in place for the next line to take.
        waitFor("the installer", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalCacheDir(), "update/fantangupdate1.4.0.apk");
        // The saved file is a zip whose version.txt holds the published version, which shows the
        // package was the one served for 1.4.0.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("1.4.0", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes()));
        }
    }
}
