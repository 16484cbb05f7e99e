/*
 * Subclasses BaseAdapter with a holder that binds a string into a text view. The test edits the
 * list only through the adapter's item methods and checks the backing list afterward. It then
 * creates and binds one row, clicks that row and checks the item and position passed to the click
 * listener.
 */
package com.calnelor.baselib.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnelor.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The adapter's list changes item by item, and a tap reports the row's current item and position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdapterTest {
    static class TextHolder extends BaseItemHolder {
        TextView text;

        @Override
        public int getLayoutId(int viewType) {
            // An existing layout is reused because it has a text view with the id message.
            return R.layout.custom_toast;
        }

        @Override
        public void init() {
            text = itemView.findViewById(R.id.message);
        }
    }

    static class TextAdapter extends BaseAdapter<String, TextHolder> {
        TextAdapter() {
            // The list is a mutable ArrayList copy, since the fixed-size list from Arrays.asList
            // would throw on remove and add.
            super(new ArrayList<>(Arrays.asList("a", "b", "c")));
        }

        @Override
        public TextHolder createItemHolder(int viewType) {
            return new TextHolder();
        }

        @Override
        public void bindItem(TextHolder holder, String item, int position) {
            holder.text.setText(item);
        }
    }

    @Test
    public void itemOperationsAndClicks() {
        TextAdapter adapter = new TextAdapter();
        String[] clicked = new String[1];
        adapter.setItemClickListener((item, position) -> clicked[0] = item + position);
        // Trace of the edits: [a, b, c] becomes [a, c] after the remove, [x, c] after the update,
        // [x, c, d, e] after adding two, and [x, c, d, e, f] after the last add.
        adapter.removeItem(1);
        adapter.updateItem("x", 0);
        adapter.addItems(Arrays.asList("d", "e"));
        adapter.addItem("f");
        assertEquals(Arrays.asList("x", "c", "d", "e", "f"), adapter.items);

        BaseAdapter.ItemViewHolder<TextHolder> row =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("c", row.holder.text.getText().toString());
        row.itemView.performClick();
        // The listener joins the bound item "c" and its position 1 into "c1".
        assertEquals("c1", clicked[0]);
    }
}
