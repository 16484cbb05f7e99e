/*
 * Checks that RankActivity for channel 1 shows the same titles, in the same order, as a direct
 * rankList call with the same type and page. The reader first shelves book 2 and reads book 1, so
 * that the two ranks differ and switching the sort can be seen. The expected list is fetched once
 * before waiting, and the screen is compared against it on every poll.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankActivityTest extends AppTestBase {
    /**
     * One API client serves both the reader's setup calls and the fetching of the expected ranks.
     */
    private final CustomApi api = ApiClient.getInstance().getCustomApi();

    /**
     * Builds the expected titles from rankList with pcid 1 and page 1, the same channel the
     * activity is opened with.
     */
    private List<String> standInOrder(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pcid", 1);
        params.put("p", 1);
        List<String> titles = new ArrayList<>();
        for (NovelModel novel : api.rankList(params).blockingFirst().data.rankData) {
            titles.add(novel.title);
        }
        return titles;
    }

    /**
     * Only child views that are currently laid out are read, so the comparison covers the rows on
     * screen.
     */
    private static List<String> shown(RankActivity rank) {
        RecyclerView list = rank.findViewById(R.id.recycle_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_book_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachRankListsTheChannelsBooksInTheStandInsOrder() {
        // a reader shelves one book and reads the other today, so the two ranks differ
        signIn("13900000801");
        HashMap<String, String> book = new HashMap<>();
        book.put("novel_id", "2");
        api.bookShelfStar(book).blockingFirst();
        book.put("novel_id", "1");
        book.put("order", "1");
        // novel_id is overwritten after the shelving call, so book 2 was shelved and this reads
        // order 1 of book 1.
        api.chapterDetail(book).blockingFirst();

        // as the store's 排行榜 entry opens it, for the first channel
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class);
        intent.putExtra("pcid", 1);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        // The wait labels pair type 81 with the daily reads rank and type 82 with the daily
        // shelvings rank.
        List<String> reads = standInOrder("81");
        waitFor("the daily reads rank " + reads, () -> shown(rank).equals(reads));

        tap(rank.findViewById(R.id.ll_select_sort));
        // Opening the sort selector and choosing the collect sort reloads the list with the other
        // rank.
        tap(rank.findViewById(R.id.tv_collect_sort));
        List<String> shelvings = standInOrder("82");
        waitFor("the daily shelvings rank " + shelvings, () -> shown(rank).equals(shelvings));
    }
}
