/*
 * Builds a flow layout of five fixed-size tags and measures it 320 px wide to check where the tags
 * wrap. It then taps tags and records, in one list, the order in which the select listener, the
 * layout's tag listener and the adapter's listener fire. Three 100 px tags fit in one row, so the
 * fourth starts a second row 40 px down. Tapping the same tag twice shows that a tap toggles that
 * tag's membership in the selected set.
 */
package com.brarelix.readbook.widget.flowlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Tags wrap into rows; a tap reports the tag to both listeners and toggles it in the selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {
    @Test
    public void wrapsTagsIntoRowsAndReportsTapsAndSelection() {
        final TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        TagFlowAdapter<String> adapter = new TagFlowAdapter<String>(Arrays.asList("a", "b", "c", "d", "e")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(parent.getContext());
                view.setText(s);
                // Each tag is a fixed 100 x 40 with no margins, which keeps its position easy to
                // compute.
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
                return view;
            }
        };
        layout.setAdapter(adapter);
        // All three listeners append to the same list, so the list also records their relative
        // order.
        final List<String> events = new ArrayList<>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                events.add("selected " + selectPosSet);
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                events.add("tag " + position + " " + ((TextView) view).getText());
                return true;
            }
        });
        adapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                events.add("adapter " + position);
            }
        });

        // The width is exactly 320, while an UNSPECIFIED height lets the layout choose its height
        // from its rows.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 320, layout.getMeasuredHeight());
        // Two rows of 40 px give a height of 80.
        assertEquals(80, layout.getMeasuredHeight());
        // The third tag starts at 2 × 100 = 200. A fourth tag would end at 400, past 320, so it
        // wraps to x 0 and y 40.
        assertEquals(200, layout.getChildAt(2).getLeft());
        assertEquals(0, layout.getChildAt(3).getLeft());
        assertEquals(40, layout.getChildAt(3).getTop());

        layout.getChildAt(3).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(3).performClick();
        // Each tap reports the new selected set first, then the layout listener, then the adapter.
        // Tapping 3 and then 1 gives [1, 3] in ascending order, and tapping 3 again leaves [1].
        assertEquals(Arrays.asList("selected [3]", "tag 3 d", "adapter 3",
                "selected [1, 3]", "tag 1 b", "adapter 1",
                "selected [1]", "tag 3 d", "adapter 3"), events);
    }
}
