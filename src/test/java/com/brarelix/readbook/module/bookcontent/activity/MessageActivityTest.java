/*
 * Robolectric tests of the messages and feedback screens reached from the Mine tab. Each test
 * signs in with its own phone number, and mineTab(phone) then opens the Mine tab and waits for
 * that user. systemMessages() walks from the messages entry into the system message list and
 * returns once rows are laid out, so mineTab must run first. The test server either holds a posted
 * system message or receives the feedback. The tests check the unread dots, the listed row, the
 * feedback detail, and that an unreadable picture stops the submit.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.circle.activity.PublishTopicActivityTest;
import com.brarelix.readbook.module.user.activity.FeedBackActivity;
import com.calnelor.album.activity.AlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The messages from the Mine tab: the unread dot, the system messages, the answer to a feedback. */
public class MessageActivityTest extends AppTestBase {
    /**
     * Set by mineTab and read by systemMessages and the assertions on the dots.
     */
    private MainActivity main;

    private void mineTab(String phone) {
        main = mineTab();
        // The wait matches only the number from index 7 on, which is the last four digits of an
        // 11-digit number.
        waitFor("the user on the Mine tab", () -> texts(main.findViewById(R.id.replaced)).contains(phone.substring(7)));
    }

    /** From the Mine tab's messages entry to the system messages, listed once loaded. */
    private SystemMessageListActivity systemMessages() {
        tap(main.findViewById(R.id.ll_message));
        MessageActivity messages = started(main, MessageActivity.class);
        // The system row is tapped only once its description is visible, so the tap reaches a
        // loaded row.
        waitFor("the system row", () -> messages.findViewById(R.id.tv_system_desc).getVisibility() == View.VISIBLE);
        tap(messages.findViewById(R.id.ll_system));
        SystemMessageListActivity list = started(messages, SystemMessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The wait needs both an adapter and a laid-out row, because callers read rows and their
        // children right after this returns.
        waitFor("the list", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return list;
    }

    @Test
    public void aSystemMessageShowsTheDotAndThenLists() {
        String phone = "13900000501";
        // The message is posted before the Mine tab opens, so the dot has to come from the tab's
        // own load.
        server.postSystemMessage(Integer.parseInt(signIn(phone).user_id), "书库已更新");
        mineTab(phone);
        View dot = main.findViewById(R.id.tv_unread_msg);
        waitFor("the Mine tab's dot", () -> dot.getVisibility() == View.VISIBLE);
        // One unread message gives the count 1; trim drops whitespace around the number.
        assertEquals("1", texts(dot).trim());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_unread_msg).getVisibility());

        RecyclerView rows = systemMessages().findViewById(R.id.rv_list);
        assertEquals(1, rows.getChildCount());
        // The row is marked unread when the list opens. Reading it is then expected to clear both
        // dots on MainActivity without reopening the tab.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        waitFor("the dots cleared once read", () -> dot.getVisibility() == View.GONE
                && main.findViewById(R.id.tv_mine_unread_msg).getVisibility() == View.GONE);
    }

    @Test
    public void sentFeedbackIsListedAndOpens() {
        String phone = "13900000502";
        signIn(phone);
        mineTab(phone);
        tap(main.findViewById(R.id.ll_feed_back));
        FeedBackActivity feedback = started(main, FeedBackActivity.class);
        RecyclerView types = feedback.findViewById(R.id.recycler);
        // A type is chosen and the contact filled, but the text is left empty, so the first submit
        // must keep the screen open.
        tap(types.getChildAt(0));
        ((EditText) feedback.findViewById(R.id.et_qq)).setText("13900000502");
        tap(feedback.findViewById(R.id.btn_commit));
        assertTrue("empty text is refused", !feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("书架翻页太慢了");
        tap(feedback.findViewById(R.id.btn_commit));
        // The screen finishing is taken as the sign that the feedback was sent.
        waitFor("the feedback sent", feedback::isFinishing);

        SystemMessageListActivity list = systemMessages();
        // The sent feedback is expected as the first system message. Opening it must show the
        // feedback detail with the text that was sent.
        tap(((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0));
        FeedBackDetailActivity detail = started(list, FeedBackDetailActivity.class);
        waitFor("the feedback", () -> texts(detail.findViewById(R.id.tv_question_desc)).contains("书架翻页太慢了"));
    }

    /**
     * Native graphics make bitmap decoding real, so the zero-filled file actually fails to decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithAnUnreadablePictureSaysSoAndStopsLoading() throws IOException {
        String phone = "13900000503";
        signIn(phone);
        File broken = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "broken.jpg");
        // 4096 zero bytes are not a JPEG. Registering that file as the media store's only entry
        // makes it the album's single picture.
        Files.write(broken.toPath(), new byte[4096]);
        PublishTopicActivityTest.mediaStoreHolds(broken);
        mineTab(phone);
        tap(main.findViewById(R.id.ll_feed_back));
        FeedBackActivity feedback = started(main, FeedBackActivity.class);
        tap(((RecyclerView) feedback.findViewById(R.id.recycler)).getChildAt(0));
        ((EditText) feedback.findViewById(R.id.et_qq)).setText(phone);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("截图打不开了");
        RecyclerView photos = feedback.findViewById(R.id.recycler_img);
        tap(photos.getChildAt(0).findViewById(R.id.iv_photo));
        AlbumActivity album = started(feedback, AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_album_content);
        waitFor("the device's picture", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        tap(album.findViewById(R.id.right_layout));
        waitFor("the photo and the add cell", () -> photos.getChildCount() == 2);

        tap(feedback.findViewById(R.id.btn_commit));
        // The submit must report the read failure by toast, dismiss its loading dialog and leave
        // the feedback screen open.
        assertEquals("图片读取失败", lastToast());
        assertFalse("loading is over", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());
    }
}
