package com.brarelix.readbook;

import android.content.Context;

import com.brarelix.readbook.util.NotificationUtils;
import com.igexin.sdk.PushService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The push SDK's service under this app's own class. A message's payload is a JSON object with
 * NotificationUtils' arguments: type (its jump_page_type: 1 messages, 2 a book's chapter, 3 a web
 * page, 4 the bookshelf, 5 background notices), content and chapter (the notification's title and
 * text), url for type 3, title (the novel id), bid (the chapter order) and time for the others.
 */
public class MyPushService extends PushService {
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        JSONObject m;
        try {
            m = new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        String title = m.optString("title");
        String bid = m.optString("bid");
        String time = m.optString("time");
        String content = m.optString("content");
        String chapter = m.optString("chapter");
        switch (m.optString("type")) {
            case "1":
                NotificationUtils.showTypeOneNotification(context, title, bid, time, content, chapter);
                break;
            case "2":
                NotificationUtils.showTypeTwoNotification(context, title, bid, time, content, chapter);
                break;
            case "3":
                NotificationUtils.showWebNotification(context, m.optString("url"), content, chapter);
                break;
            case "4":
                NotificationUtils.showTypeFourNotification(context, title, bid, time, content, chapter);
                break;
            case "5":
                NotificationUtils.showTypeFiveNotification(context, title, bid, time, content, chapter);
                break;
        }
    }
}
