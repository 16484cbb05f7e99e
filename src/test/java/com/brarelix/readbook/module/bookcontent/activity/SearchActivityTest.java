/*
 * Covers search as the store opens it. SearchActivity loads hot words, and a search starts
 * SearchResultListActivity with the words as the name extra. Robolectric does not launch started
 * activities, so each next screen is built by hand from the Intent the previous one sent. Typing
 * without searching shows suggestions instead.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.presenter.ApiClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class SearchActivityTest extends AppTestBase {
    /** The search screen as the store's search button opens it, its hot words loaded. */
    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // Waiting for a known title makes sure the hot words have loaded before any test types.
        waitFor("the hot words", () -> texts(search.findViewById(R.id.rv_hot)).contains("万古剑尊"));
        return search;
    }

    /** Searches for what the box holds and opens the result page the search starts. */
    private static SearchResultListActivity search(SearchActivity search, String words) {
        ((EditText) search.findViewById(R.id.et_content)).setText(words);
        tap(search.findViewById(R.id.tv_search));
        // The search must start an activity at once, and its name extra must equal the typed words
        // exactly.
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(words, results.getStringExtra("name"));
        return Robolectric.buildActivity(SearchResultListActivity.class, results).setup().get();
    }

    @Test
    public void aWordOfOneTitleFindsThatBookOnly() {
        // 剑 occurs in one known title only, so the other three titles must be absent.
        SearchResultListActivity results = search(open(), "剑");
        View page = results.findViewById(R.id.viewPager);
        waitFor("the books found", () -> texts(page).contains("万古剑尊"));
        String shown = texts(page);
        assertFalse(shown.contains("星河纪元") || shown.contains("春风十里") || shown.contains("旧时光"));
    }

    @Test
    public void pullingDownShowsTheHotWordsAgainWithTheNewSearch() {
        SearchActivity search = open();
        SearchResultListActivity results = search(search, "剑尊");
        waitFor("the search answered", () -> texts(results.findViewById(R.id.viewPager)).contains("万古剑尊"));
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads the hot words. The added leading newline makes 剑尊 match only as a
        // whole line, so 万古剑尊 alone cannot satisfy the check.
        waitFor("the searched word", () -> ("\n" + texts(search.findViewById(R.id.rv_hot))).contains("\n剑尊\n"));
    }

    @Test
    public void anEmptySearchListsTheBooksUnfiltered() throws Exception {
        SearchResultListActivity results = search(open(), "");
        RecyclerView books = results.findViewById(R.id.viewPager).findViewById(R.id.recycle_view);
        // The expected count comes from an unfiltered novels list call, and the results page must
        // show exactly that many items.
        int all = ApiClient.getInstance().getCustomApi().getNovelsList(new HashMap<>()).blockingFirst().data.data.size();
        waitFor("every book", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == all);
        // Requiring at least four books keeps the count match from passing on an empty or tiny
        // list.
        assertTrue(all >= 4);
    }

    @Test
    public void typingSuggestsBooksByMainCharacter() {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_content)).setText("苏晚");
        View suggestions = search.findViewById(R.id.ll_search_list);
        // The suggestions come from the typed text alone: 苏晚 finds 春风十里 through its main
        // character, labelled 主角.
        waitFor("the suggestion", () -> suggestions.getVisibility() == View.VISIBLE && texts(suggestions).contains("春风十里"));
        assertTrue(texts(suggestions).contains("主角"));
        tapText(suggestions, "春风十里");
        // Tapping a suggestion goes straight to the book's detail with novel_id 3 as an int extra,
        // not to the results page.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("novel_id", 0));
    }
}
