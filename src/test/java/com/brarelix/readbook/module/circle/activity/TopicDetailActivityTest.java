/*
 * The first test walks from the main screen to the circle screen to the topic detail. It reads the
 * first newest topic's comment count, comments, and expects one more both on the detail and in the
 * still-open list. The second test opens a topic id expected not to exist and checks that its
 * header and circle labels start nothing.
 */
package com.brarelix.readbook.module.circle.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.circle.fragment.TopicTagNewestCircleListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A topic opened from its circle's newest list, reached by the circle label of a topic on the
 * circle tab: a comment sent on it raises its comment count there and in the list.
 */
public class TopicDetailActivityTest extends CircleTestBase {

    @Test
    public void aCommentRaisesTheTopicsCommentCount() {
        signIn("13900001303");
        MainActivity main = circleTab();
        // The retry text would mean the circle tab failed to load, so the test stops here rather
        // than failing later on a missing row.
        assertFalse("the retry view is hidden", texts(main.getWindow().getDecorView()).contains("点击刷新数据"));
        tap(main.findViewById(R.id.rl_tag_1));
        TopicTagActivity circle = started(main, TopicTagActivity.class);
        // Advancing the main looper by two seconds runs the circle screen's work posted for that
        // time before its newest page is looked up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView newest = page(circle, TopicTagNewestCircleListFragment.class).findViewById(R.id.recyclerview);
        waitFor("the newest topics", () -> newest.getChildCount() > 0);
        TextView listed = newest.getChildAt(0).findViewById(R.id.tv_comment);
        // A hidden count is read as zero, so a topic without comments expects 1 afterwards. A
        // topic showing 3 expects 4.
        int count = listed.isShown() ? Integer.parseInt(listed.getText().toString()) : 0;
        tap(newest.getChildAt(0).findViewById(R.id.ll_container));

        TopicDetailActivity detail = started(circle, TopicDetailActivity.class);
        waitFor("the topic", () -> ((TextView) detail.findViewById(R.id.tv_nickname)).length() > 0);
        tap(detail.findViewById(R.id.ll_edit_text_include));
        waitFor("the comment box", () -> detail.getFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("CommentDialogFragment");
        EditText box = dialog.getDialog().findViewById(R.id.et_comment);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        box.setText("这个问题我也想知道");
        tap(dialog.getDialog().findViewById(R.id.tv_send_comment));
        String raised = String.valueOf(count + 1);
        waitFor("the new count on the topic", () -> texts(detail.getWindow().getDecorView()).contains("评论（共" + raised + "条）"));
        // The same first row of the circle's newest list is read again. It must become visible and
        // show the raised count without the list being reopened.
        waitFor("the new count in the list", () -> {
            TextView shown = newest.getChildAt(0).findViewById(R.id.tv_comment);
            return shown.isShown() && raised.contentEquals(shown.getText());
        });
    }

    @Test
    public void aTopicThatIsGoneSaysSoAndItsHeaderAndCircleLabelsDoNothing() {
        signIn("13900001304");
        // 999999 serves as an id with no topic, and the refusal toast text identifies the failed
        // load.
        Intent open = new Intent().putExtra("dynamic_id", "999999");
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        waitFor("the refusal", () -> "帖子不存在".equals(lastToast()));
        tap(detail.findViewById(R.id.rl_header));
        tap(detail.findViewById(R.id.rl_tag_1));
        tap(detail.findViewById(R.id.rl_tag_2));
        // No started activity after the three taps shows that none of them navigates for a missing
        // topic.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
