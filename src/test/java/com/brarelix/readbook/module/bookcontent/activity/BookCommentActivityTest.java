/*
 * Exercises the comment screens for novel 1 as a signed-in reader: writing comments and reviews,
 * replying through a dialog fragment, and reporting through a popup menu. Each test signs in with
 * a different number. A refusal is checked by its toast text and by the writing screen staying
 * open. A success is checked by the screen finishing or by the text showing up in the list.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Book comments as a reader reaches them from a book's "see all": writing, replying, reporting. */
public class BookCommentActivityTest extends AppTestBase {

    /**
     * The novel id is passed as a String extra, and the wait makes sure at least one row exists
     * before the tests tap into the list.
     */
    private BookCommentActivity openComments() {
        Intent open = new Intent().putExtra("novel_id", "1");
        BookCommentActivity comments = Robolectric.buildActivity(BookCommentActivity.class, open).setup().get();
        waitFor("the comment list", () -> ((RecyclerView) comments.findViewById(R.id.recycle_view)).getChildCount() > 0);
        return comments;
    }

    /**
     * Gathers all the visible text of the activity's window for contains checks.
     */
    private static String shown(BookCommentActivity comments) {
        return texts(comments.getWindow().getDecorView());
    }

    @Test
    public void commentWrittenAppearsInListAndReplyUnderIt() {
        signIn("13900001101");
        BookCommentActivity comments = openComments();
        tap(comments.findViewById(R.id.iv_write_comment));
        WriteBookCommentActivity write = started(comments, WriteBookCommentActivity.class);
        ((EditText) write.findViewById(R.id.et_comment)).setText("人物很鲜活，剧情紧凑，值得一读");
        tap(write.findViewById(R.id.rl_publish));
        waitFor("the comment listed", () -> shown(comments).contains("人物很鲜活"));

        RecyclerView list = comments.findViewById(R.id.recycle_view);
        // Row 0 is taken as the new comment; tapping its text opens the reply input as a dialog
        // fragment tagged CommentDialogFragment.
        tap(list.getChildAt(0).findViewById(R.id.tv_comment));
        waitFor("the reply input", () -> comments.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        // The input lives in the fragment's Dialog, not in the activity, so its views are found
        // through getDialog.
        Dialog dialog = ((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("同感，我也喜欢");
        tap(dialog.findViewById(R.id.tv_send_comment));
        waitFor("the reply sent", () -> "回复成功".equals(lastToast()));
        // The reply must appear inside the same row as its comment, not just anywhere on screen.
        waitFor("the reply listed", () -> {
            String item = texts(list.getChildAt(0));
            return item.contains("人物很鲜活") && item.contains("同感，我也喜欢");
        });
    }

    @Test
    public void reportOfCommentIsAccepted() {
        signIn("13900001102");
        BookCommentActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.recycle_view);
        tap(list.getChildAt(0).findViewById(R.id.iv_more));
        // Report is an entry of the popup that the row's more button opens.
        tap(shadowOf(comments.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_report));
        ReportActivity report = started(comments, ReportActivity.class);
        // Submitting before any report type is chosen must leave the screen open; choosing the
        // second type then lets it finish.
        tap(report.findViewById(R.id.btn_submit));
        assertFalse("no type chosen: refused", report.isFinishing());
        tap(((RecyclerView) report.findViewById(R.id.rv_report_type)).getChildAt(1));
        tap(report.findViewById(R.id.btn_submit));
        waitFor("the report accepted", report::isFinishing);
    }

    @Test
    public void emptyCommentIsRefused() {
        signIn("13900001103");
        Intent open = new Intent().putExtra("novel_id", "1");
        WriteBookCommentActivity write = Robolectric.buildActivity(WriteBookCommentActivity.class, open).setup().get();
        ((EditText) write.findViewById(R.id.et_comment)).setText("   ");
        // Text of spaces only counts as empty, so the toast asks for a tag or some text.
        tap(write.findViewById(R.id.rl_publish));
        assertEquals("加个标签或说点感想吧", lastToast());
        assertFalse(write.isFinishing());
    }

    @Test
    public void reviewShorterThanTenCharactersIsRefusedAndNotPublished() {
        signIn("13900001104");
        Intent open = new Intent().putExtra("novel_id", "1");
        WriteBookCommentActivity write = Robolectric.buildActivity(WriteBookCommentActivity.class, open).setup().get();
        ((BaseRatingBar) write.findViewById(R.id.starview)).setRating(3);
        ((EditText) write.findViewById(R.id.et_comment)).setText("好看");
        // With a rating set, 好看 at two characters is below the 10-character minimum that the toast
        // states.
        tap(write.findViewById(R.id.rl_publish));
        assertEquals("书评不可少于10个字哦~", lastToast());
        assertFalse(write.isFinishing());
        // one review a reader: had 好看 reached the server, this one would be refused
        ((EditText) write.findViewById(R.id.et_comment)).setText("好看，剑冢那一段写得很动人");
        tap(write.findViewById(R.id.rl_publish));
        waitFor("the review published", write::isFinishing);
        // A fresh comment list is opened to confirm that the review reached the server.
        BookCommentActivity comments = openComments();
        waitFor("the review listed", () -> shown(comments).contains("剑冢那一段"));
    }

    @Test
    public void reviewWithATagAndNoTextIsPublished() {
        signIn("13900001105");
        Intent open = new Intent().putExtra("novel_id", "1");
        WriteBookCommentActivity write = Robolectric.buildActivity(WriteBookCommentActivity.class, open).setup().get();
        // Tags load asynchronously. Choosing the first tag with no text is enough to publish,
        // unlike the blank-text case above.
        ViewGroup tags = write.findViewById(R.id.tag_flowlayout);
        waitFor("the tags", () -> tags.getChildCount() > 0);
        tap(tags.getChildAt(0));
        tap(write.findViewById(R.id.rl_publish));
        waitFor("the review published", write::isFinishing);
    }
}
