package com.brarelix.readbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.activity.SplashActivity;
import com.brarelix.readbook.widget.MyTabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): mvn -q test -Dtest=StartApp. Starts the backend stand-in and the
 * app as a user does: the splash until its countdown ends, the main screen and its privacy dialog
 * (agreed to, the phone permission allowed), then each of the four tabs; prints what each shows
 * and saves a picture of each under target/start-*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        show("splash", splash.getWindow().getDecorView());
        // Four seconds of looper time let the splash countdown end and start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the user allows the phone permission that the main screen asks for after the privacy dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Built from the intent the splash started, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        settle();
        // Once the main screen settles, the privacy dialog is the latest dialog shown.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_agree).performClick();
        MyTabView tabs = main.findViewById(R.id.my_tab_view);
        // Names follow the tab indexes; index 2 is never selected, so its name stays empty.
        String[] names = {"store", "shelf", "", "circle", "mine"};
        for (int tab : new int[]{0, 1, 3, 4}) {
            tabs.selectTab(tab);
            settle();
            show(names[tab], main.getWindow().getDecorView());
        }
    }

    /** Lets the answers of the backend stand-in and the pictures arrive. */
    private static void settle() throws InterruptedException {
        // 40 turns with 25 ms of real sleep each: about a second for answers and images to arrive.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + "\n" + texts(root));
        // Needs a laid-out root: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, under target, which the Maven build creates.
        String path = "target/start-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless; the quality 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + path + ")");
    }
}
