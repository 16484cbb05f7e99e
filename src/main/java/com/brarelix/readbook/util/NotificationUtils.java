/*
 * Posts notifications that reopen MainActivity. Each public show method picks a jump type string
 * and a matching request code, builds a one-shot PendingIntent and hands it to postNotification.
 * postNotification sets the title, text and auto-cancel, registers the "brarelix" channel on API
 * 26 and later, and posts under a random id.
 */
package com.brarelix.readbook.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;

import java.util.Random;

public class NotificationUtils {
    public static void showTypeFiveNotification(Context context, String title, String bid, String time, String content, String chapter) {
        PendingIntent pendingIntent = buildPendingIntent(context, "5", title, bid, time, 5);
        postNotification(context, content, chapter, pendingIntent);
    }

    public static void showTypeFourNotification(Context context, String title, String bid, String time, String content, String chapter) {
        PendingIntent pendingIntent = buildPendingIntent(context, "4", title, bid, time, 4);
        postNotification(context, content, chapter, pendingIntent);
    }

    /**
     * The title argument is stored under the "novel_id" extra and bid under "order", so callers
     * must pass the novel id and order in those positions for MainActivity to receive them.
     */
    private static PendingIntent buildPendingIntent(Context context, String jumpType, String title, String bid, String time, int requestCode) {
        Intent resultIntent = new Intent(Intent.ACTION_MAIN);
        // A unique action from the current time makes each Intent differ under
        // Intent.filterEquals, so getActivity creates a new PendingIntent instead of returning an
        // earlier one with old extras.
        resultIntent.setAction(Long.toString(System.currentTimeMillis()));
        resultIntent.putExtra("jump_page_type", jumpType);
        resultIntent.putExtra("novel_id", title);
        resultIntent.putExtra("order", bid);
        // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit MainActivity component form a
        // launcher-style start that carries the jump extras.
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(context, MainActivity.class);
        resultIntent.setComponent(cn);
        // FLAG_ONE_SHOT means the PendingIntent can be sent only once; FLAG_IMMUTABLE, which the
        // target SDK requires, keeps the jump extras as they are.
        return PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void postNotification(Context context, String content, String chapter, PendingIntent pendingIntent) {
        // Random id in [0, 543254). Multiplied by 10, it serves as the notification id, so
        // earlier notifications are not replaced. The largest id, 5432530, fits in an int.
        int identify = (new Random()).nextInt(543254);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is given to the builder up front, so on API 26 and later the post relies
        // on the channel that the block below creates.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "brarelix");
        mBuilder.setContentTitle(content)
                .setContentText(chapter)
                .setContentIntent(pendingIntent)
                .setTicker("")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        // From API 26 a channel is needed; all notifications share one channel named
        // "brarelix" with high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "brarelix";
            String name = "brarelix";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not reset its importance, so
            // repeating this call on every post has no further effect after the first.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                mBuilder.setChannelId(channelId);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        if (notificationManager != null) {
            // Nothing is posted when the NotificationManager is null, and the channel step above
            // is skipped in that case too.
            notificationManager.notify(identify * 10, mBuilder.build());
        }
    }

    public static void showTypeTwoNotification(Context context, String title, String bid, String time, String content, String chapter) {
        PendingIntent pendingIntent = buildPendingIntent(context, "2", title, bid, time, 2);
        postNotification(context, content, chapter, pendingIntent);
    }

    /**
     * Request codes 1, 2, 4 and 5 differ by type, so the novel PendingIntents never share a
     * request-code slot.
     */
    public static void showTypeOneNotification(Context context, String title, String bid, String time, String content, String chapter) {
        PendingIntent pendingIntent = buildPendingIntent(context, "1", title, bid, time, 1);
        postNotification(context, content, chapter, pendingIntent);
    }

    public static void showWebNotification(Context context, String url, String content, String chapter) {
        // Web jumps use type "3", request code 3 and a URL extra instead of novel_id and order.
        PendingIntent pendingIntent = buildJumpPendingIntent(context, "3", url, 3);
        postNotification(context, content, chapter, pendingIntent);
    }

    /**
     * This is built the same way as buildPendingIntent, with the url stored under "JUMP_URL", the
     * same value as ParamKeys.JUMP_URL.
     */
    private static PendingIntent buildJumpPendingIntent(Context context, String jumpType, String url, int requestCode) {
        Intent resultIntent = new Intent(Intent.ACTION_MAIN);
        resultIntent.setAction(Long.toString(System.currentTimeMillis()));
        resultIntent.putExtra("jump_page_type", jumpType);
        resultIntent.putExtra("JUMP_URL", url);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(context, MainActivity.class);
        resultIntent.setComponent(cn);
        return PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }
}
