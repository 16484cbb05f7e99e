/*
 * Opens the recommendation screen shown at the end of 万古剑尊, for category 11, after the reader has
 * read chapter 2 of it, and checks the listed books. Progress is shown per book as a percentage.
 * The list must include a 50% and a 0% line, and must show neither 春风十里, nor a doubled percent
 * sign, nor the text null.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.presenter.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class RecommendNovelActivityTest extends AppTestBase {
    @Test
    public void theEndOfABookRecommendsItsCategoryWithTheReadersProgress() {
        signIn("13900000802");
        HashMap<String, String> read = new HashMap<>();
        read.put("novel_id", "1");
        read.put("order", "2");
        // Reading order 2 records the reader's progress in book 1 before the screen loads; the
        // percentages checked below come from that progress.
        ApiClient.getInstance().getCustomApi().chapterDetail(read).blockingFirst();

        // as the reader opens it after the last chapter of 万古剑尊 (category 11)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendNovelActivity.class);
        intent.putExtra("novel_id", "1");
        intent.putExtra("novel_name", "万古剑尊");
        intent.putExtra("is_end", false);
        intent.putExtra("pcid", 11);
        RecommendNovelActivity screen = Robolectric.buildActivity(RecommendNovelActivity.class, intent).setup().get();
        View books = screen.findViewById(R.id.rv_book_list);
        // Waiting on 星河纪元 means the list has loaded before all of its text is read.
        waitFor("the recommended books", () -> texts(books).contains("星河纪元"));
        String shown = texts(books);
        assertTrue(shown, shown.contains("万古剑尊") && shown.contains("\n50%\n") && shown.contains("\n0%\n"));
        assertFalse(shown.contains("春风十里") || shown.contains("%%") || shown.contains("null"));
    }
}
