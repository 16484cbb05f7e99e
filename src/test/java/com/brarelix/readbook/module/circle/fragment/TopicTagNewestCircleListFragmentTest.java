/*
 * Seeds circle 2 with eleven new topics through the API, so its newest list needs two pages, then
 * opens that circle's screen. A first page of ten is expected. More items are expected after a
 * scroll to the end and a pull-up on the refresh layout.
 */
package com.brarelix.readbook.module.circle.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.circle.activity.CircleTestBase;
import com.brarelix.readbook.module.circle.activity.TopicTagActivity;
import com.brarelix.readbook.module.circle.client.CircleApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A circle's newest list goes on to the next page at its end, as long as pages come back. */
public class TopicTagNewestCircleListFragmentTest extends CircleTestBase {

    @Test
    public void theNewestListLoadsTheNextPageAtItsEnd() {
        signIn("13900001304");
        // Eleven topics are one more than a first page of ten, so the second page must hold at
        // least one. A code of 0 is taken as each send succeeding.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> topic = new HashMap<>();
            topic.put("content", "作者专区的第" + i + "条新话题");
            topic.put("tags", "2");
            topic.put("pics", "");
            assertEquals(0, CircleApiClient.getInstance().getApi().dynamicSend(topic).blockingFirst().code);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicTagActivity.class);
        intent.putExtra("tag_id", "2");
        intent.putExtra("tag_name", "作者专区");
        TopicTagActivity circle = Robolectric.buildActivity(TopicTagActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView newest = page(circle, TopicTagNewestCircleListFragment.class).findViewById(R.id.recyclerview);
        waitFor("the first page", () -> newest.getAdapter().getItemCount() == 10);

        // the user scrolls to the list's end and pulls up
        newest.scrollBy(0, 100_000);
        // Scrolling by far more than the list's height reaches its end before pullUp is applied to
        // the refresh layout.
        pullUp(page(circle, TopicTagNewestCircleListFragment.class).findViewById(R.id.refreshLayout));
        waitFor("the next page", () -> newest.getAdapter().getItemCount() > 10);
    }
}
