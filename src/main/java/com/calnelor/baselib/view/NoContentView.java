package com.calnelor.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.calnelor.baselib.databinding.ViewNoContentBinding;

/**
 * The picture and line of text that a list shows when it has nothing to show.
 */
public class NoContentView extends RelativeLayout {
    private final ViewNoContentBinding binding;

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this layout (attachToRoot true), so the layout's views become children of
        // this RelativeLayout.
        binding = ViewNoContentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setNoContentData(String text) {
        binding.noContentText.setText(text);
    }
}
