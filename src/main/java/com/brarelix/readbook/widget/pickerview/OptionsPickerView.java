/*
 * Builds a dialog anchored to the bottom of the screen, with two WheelViews for a two-level
 * choice. OptionsPickerBuilder gathers the title, the button colours and the text size, and
 * build() wires the views once. setPicker must run before the dialog is used, because the first
 * wheel's listener and setSelectOptions read the second-level lists it stores, by index. Turning
 * the first wheel swaps the second wheel's items. The submit button reads both wheels' current
 * items and passes them to the listener, with 0 for the hidden third wheel.
 */
package com.brarelix.readbook.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.IncludePickerviewTopbarBinding;
import com.brarelix.readbook.databinding.PickerviewOptionsBinding;
import com.brarelix.readbook.widget.pickview.view.WheelView;

import java.util.ArrayList;

/**
 * A dialog at the bottom of the screen with two linked wheels: turning the first one shows, on the
 * second, the options that belong to the chosen first option (keeping the second's place where it
 * still exists). "确定" hands the chosen places to the OnOptionsSelectListener; both buttons close it.
 */
public class OptionsPickerView {
    private final Dialog dialog;
    private final PickerviewOptionsBinding binding;
    /**
     * Second-level lists, indexed by the first wheel's position: entry i is what the second wheel
     * shows while the first rests on item i.
     */
    private ArrayList<ArrayList<String>> options2Items;

    private OptionsPickerView(final OptionsPickerBuilder builder) {
        dialog = new Dialog(builder.context);
        binding = PickerviewOptionsBinding.inflate(LayoutInflater.from(builder.context));
        IncludePickerviewTopbarBinding topBar = IncludePickerviewTopbarBinding.bind(binding.getRoot().findViewById(R.id.title_bar));
        topBar.titleText.setText(builder.title);
        topBar.submitButton.setTextColor(builder.submitColor);
        topBar.cancelButton.setTextColor(builder.cancelColor);
        binding.options1.setTextSize(builder.contentTextSize);
        binding.options2.setTextSize(builder.contentTextSize);
        // Only two levels are offered, so the third wheel is hidden and the listener always gets 0
        // for it.
        binding.options3.setVisibility(View.GONE);
        binding.options1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // WheelView.setItems keeps the second wheel's index when it still fits and
                // otherwise moves it to the last item: a wheel at index 4 given a new list of 3
                // items ends on index 2.
                binding.options2.setItems(options2Items.get(index));
            }
        });
        topBar.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        topBar.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(binding.options1.getCurrentItem(), binding.options2.getCurrentItem(), 0, v);
            }
        });
        // Android requires the window feature to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Pinned to the bottom, full width, and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
        binding.options1.setItems(options1Items);
        // The second wheel is filled for whatever the first wheel already shows, which is index 0
        // on a fresh picker.
        binding.options2.setItems(options2Items.get(binding.options1.getCurrentItem()));
    }

    public void setSelectOptions(int option1, int option2) {
        // setCurrentItem does not fire the first wheel's listener, so the second wheel's items are
        // replaced here by hand before its index is set.
        binding.options1.setCurrentItem(option1);
        binding.options2.setItems(options2Items.get(option1));
        binding.options2.setCurrentItem(option2);
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class OptionsPickerBuilder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int contentTextSize = 18;

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerBuilder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerBuilder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public OptionsPickerBuilder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** The wheels' text size in sp. */
        public OptionsPickerBuilder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
