/*
 * Drives the tag screen for one channel end to end. The channel's book list is checked first. A
 * tag chip then narrows that list, a tag on a book row starts the tag's own list screen, and a tag
 * with no books shows the no-content view. Each check waits on the list's texts, because the books
 * arrive after the screen is set up.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SelectTagActivityTest extends AppTestBase {
    @Test
    public void tagsFilterTheChannelsBooksAndAnEmptyListSaysSo() {
        // as the store's 标签 entry opens it, for the first channel
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTagActivity.class);
        // The first channel is expected to list 万古剑尊 and 星河纪元 but not 春风十里, and the later filters
        // are measured against that list.
        intent.putExtra("pcid", 1);
        intent.putExtra("tag_id", 0);
        SelectTagActivity screen = Robolectric.buildActivity(SelectTagActivity.class, intent).setup().get();
        View books = screen.findViewById(R.id.rv_book);
        waitFor("the channel's books", () -> texts(books).contains("万古剑尊") && texts(books).contains("星河纪元"));
        assertFalse(texts(books).contains("春风十里"));

        tapText(screen.findViewById(R.id.recycle_view), "星际");
        waitFor("the tag's books", () -> !texts(books).contains("万古剑尊"));
        assertTrue(texts(books).contains("星河纪元"));

        // a book's tag opens the list of that tag
        tapText(books, "星际");
        // Tapping the book row's tag leaves this screen's list unchanged and starts another
        // activity instead. That intent's cid is expected to be 102, and the intent is then used
        // to build the tag list screen.
        Intent tagList = shadowOf(screen).getNextStartedActivity();
        assertEquals(102, tagList.getIntExtra("cid", 0));
        SelectTagDetailListActivity list = Robolectric.buildActivity(SelectTagDetailListActivity.class, tagList).setup().get();
        waitFor("the tag list", () -> texts(list.findViewById(R.id.rv_book)).contains("星河纪元"));
        assertFalse(texts(list.findViewById(R.id.rv_book)).contains("万古剑尊"));

        tapText(screen.findViewById(R.id.recycle_view), "系统");
        waitFor("the no-content view", () -> screen.findViewById(R.id.noContentView).getVisibility() == View.VISIBLE);
        assertFalse(texts(books).contains("星河纪元"));
    }
}
