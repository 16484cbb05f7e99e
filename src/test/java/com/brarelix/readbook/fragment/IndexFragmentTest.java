/*
 * Robolectric tests of the store tab's channel pages. page() builds MainActivity once and then
 * waits until the IndexFragment's child fragment at a given position has a view showing a given
 * text. The tests then read that view's texts, tap rows, and check which activity and novel_id the
 * shadow activity records as started. The paging test first signs in as an author against the test
 * server, creates books, and clears AppConfig.authorToken again before opening the store. The last
 * test builds IndexDataAdapter directly and counts its rows without loading any page.
 */
package com.brarelix.readbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.bookcontent.activity.NovelListActivity;
import com.brarelix.readbook.module.bookcontent.adapter.IndexDataAdapter;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.calnelor.baselib.AppConfig;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class IndexFragmentTest extends AppTestBase {
    /**
     * Created by the first page(position, shown) call and reused by the later lookups and
     * assertions in the same test. A test that never calls page() leaves it null.
     */
    private MainActivity main;

    /** The store tab as the app opens on it; its channel pages once each has loaded. */
    private View page(int position, String shown) {
        // Building only once keeps the lookup for position 1 on the same activity whose second tab
        // was just selected; a fresh activity would not have that tab selected.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // page(position) is looked up again on each poll, because the child fragment and its view
        // may appear only later. The wait ends once the view exists and its texts include shown.
        waitFor("channel page " + position, () -> page(position) != null && texts(page(position)).contains(shown));
        return page(position);
    }

    /**
     * Returns the view of the position-th child fragment of the first IndexFragment that has more
     * than position children. It returns null when no such fragment exists yet or that child has
     * no view.
     */
    private View page(int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The size check keeps get(position) in range while the child fragments are still
            // being added.
            if (f instanceof IndexFragment && f.getChildFragmentManager().getFragments().size() > position) {
                return f.getChildFragmentManager().getFragments().get(position).getView();
            }
        }
        return null;
    }

    @Test
    public void storeTabListsEachChannelsBooksAndOpensThem() {
        View boys = page(0, "全部作品");
        // The boys' channel must list both of its books and none from the girls' channel. The
        // retry text must also be absent from the main container.
        assertTrue(texts(boys).contains("万古剑尊"));
        assertTrue(texts(boys).contains("星河纪元"));
        assertFalse(texts(boys).contains("春风十里"));
        assertFalse("no retry view over the store", texts(main.findViewById(R.id.replaced)).contains("点击刷新数据"));

        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        View girls = page(1, "全部作品");
        assertTrue(texts(girls).contains("春风十里"));
        assertFalse(texts(girls).contains("万古剑尊"));

        RecyclerView all = boys.findViewById(R.id.ll_all_book).findViewById(R.id.rv_book_list);
        tap(all.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row may show either book, so the expected novel_id follows from its title. For
        // example, a row showing 万古剑尊 must start the detail with 1; any other title gives 2.
        assertEquals(texts(all.getChildAt(0)).contains("万古剑尊") ? 1 : 2, detail.getIntExtra("novel_id", 0));
    }

    /** The user scrolls the channel page to its end and pulls up. */
    private static void scrollToEndAndPullUp(View channel) {
        // Scrolling by a huge amount reaches the bottom whatever the content height. The pull-up
        // on the refresh layout is what the test expects to load the next page.
        channel.findViewById(R.id.nested_scroll_view).scrollBy(0, 100_000);
        pullUp(channel.findViewById(R.id.refreshLayout));
    }

    /** The books the grid shows, each once. */
    private static Set<String> shownOnce(RecyclerView grid) {
        Set<String> books = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // add returns false when the same row text is already in the set, so any repeated row
            // fails with that text.
            assertTrue("shown twice: " + texts(grid.getChildAt(i)), books.add(texts(grid.getChildAt(i))));
        }
        return books;
    }

    @Test
    public void newestGridAfterPagingAndTheHottestOrderShowsPageOneAndPagesOnWithNewBooks() {
        // nine more books in the boys' channel: 11 in all, 8 a page
        AppConfig.authorToken = server.signIn("13800000002").author_token;
        // Each book goes into category 1, published rather than a draft. A non-zero code from the
        // author API fails the test at once.
        for (int i = 1; i <= 9; i++) {
            LinkedHashMap<String, Object> novel = new LinkedHashMap<>();
            novel.put("title", "新书" + i);
            novel.put("name", "第一章");
            novel.put("category_id_arr[]", "1");
            novel.put("is_draft", 0);
            novel.put("content", "新书" + i + "的第一章。");
            assertEquals(0, AuthorApiClient.getInstance().getAuthorApi().createNovelWithContent(novel).blockingFirst().code);
        }
        AppConfig.authorToken = null;

        View boys = page(0, "全部作品");
        RecyclerView grid = boys.findViewById(R.id.ll_all_book).findViewById(R.id.rv_book_list);
        // With 8 per page, the first load shows 8 rows, and the pull-up must bring in the
        // remaining 3, for 11.
        waitFor("page 1", () -> grid.getChildCount() == 8);
        scrollToEndAndPullUp(boys);
        waitFor("page 2", () -> grid.getChildCount() == 11);
        // Switching to the hottest order and back to the newest is expected to reset the grid to
        // its first page of 8. The test then pages again from that reset state.
        tap(boys.findViewById(R.id.tv_hotest));
        waitFor("the hottest", () -> grid.getChildCount() == 8);
        tap(boys.findViewById(R.id.tv_newest));
        waitFor("the newest again", () -> grid.getChildCount() == 8);
        Set<String> first = shownOnce(grid);
        scrollToEndAndPullUp(boys);
        // The wait asks for more than 8 rather than exactly 11, so a page that repeats earlier
        // books still reaches shownOnce, which fails on the repeat.
        waitFor("page 2 again", () -> grid.getChildCount() > 8);
        Set<String> all = shownOnce(grid);
        // Eleven distinct titles that include every first-page title mean page two added only the
        // three books not yet shown.
        assertEquals(11, all.size());
        assertTrue(all.containsAll(first));
    }

    @Test
    public void aBlocksMoreListsItsBooksAndTheBannerOpensItsBook() {
        // The wait is for a block's title, because that block's 更多 link is tapped next.
        View boys = page(0, "完本精选");
        tapText(boys, "更多");
        Intent more = shadowOf(main).getNextStartedActivity();
        // The recorded intent is replayed into a real NovelListActivity, so the list it opens can
        // be checked for the finished book only.
        NovelListActivity list = Robolectric.buildActivity(NovelListActivity.class, more).setup().get();
        waitFor("the finished books", () -> texts(list.getWindow().getDecorView()).contains("星河纪元"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("万古剑尊"));

        // The tap goes to the banner image's parent view. The first banner must open the detail of
        // novel 1.
        tap((View) boys.findViewById(R.id.banner).findViewById(R.id.img).getParent());
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(1, banner.getIntExtra("novel_id", 0));
    }

    @Test
    public void aChannelWithoutBannersKeepsItsBannerRowAndShowsItsLastBlock() {
        // The adapter is built directly with an empty banner list and two blank blocks. A count of
        // 3 shows the banner row stays even without banners, and the last block is not dropped.
        IndexModel.DataBean data = new IndexModel.DataBean();
        data.banners = new ArrayList<>();
        data.recmds = Arrays.asList(new IndexModel.DataBean.RecmdsBean(), new IndexModel.DataBean.RecmdsBean());
        IndexDataAdapter adapter = new IndexDataAdapter(Robolectric.buildActivity(MainActivity.class).get(), 0, 0, data);
        assertEquals("the banner row and both blocks", 3, adapter.getItemCount());
    }
}
