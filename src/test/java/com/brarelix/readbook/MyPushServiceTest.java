/*
 * Follows a push message from arrival to the page it opens. A JSON payload given to PushManager
 * leads to MyPushService, whose start command posts a notification titled with the payload's
 * content. The notification's tap intent, given to MainActivity, makes it start CommonWebActivity
 * at the base URL joined with the payload's path.
 */
package com.brarelix.readbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.brarelix.readbook.activity.CommonWebActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.calnelor.baselib.AppConfig;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

public class MyPushServiceTest extends AppTestBase {
    @Test
    public void pushMessageShowsItsNotificationAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The path is percent-encoded: %2F decodes to "/", which gives the "/solicit" expected at
        // the end.
        String message = "{\"type\":\"3\",\"url\":\"/?path=%2Fsolicit\",\"content\":\"征文活动\",\"chapter\":\"开始了\"}";
        PushManager.getInstance().sendMessage(app, message.getBytes(StandardCharsets.UTF_8));
        // Robolectric records the service start without running it, so the test takes the recorded
        // intent and drives create and startCommand itself.
        Robolectric.buildService(MyPushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("征文活动", shadowOf(shown).getContentTitle());
        // getSavedIntent reads the Intent held inside the notification's PendingIntent, which is
        // the intent a tap would send.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.BASE_URL + "/solicit", page.getStringExtra("JUMP_URL"));
    }
}
