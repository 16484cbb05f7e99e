package com.calnelor.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnelor.baselib.databinding.WidgetTitleBarBinding;

/**
 * The bar at the top of a screen: a back button on the left, the title in the middle and an
 * optional text button on the right.
 */
public class TitleBar extends RelativeLayout {
    private final WidgetTitleBarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this as parent and attached, so the bar's views are children of this
        // layout.
        binding = WidgetTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setTitle(int resId) {
        // Takes a string resource id, not a number to show.
        binding.titleText.setText(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        binding.leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        binding.rightLayout.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. It applies to the whole right button, text and
     * picture together.
     */
    public void setRightLayoutVisibility(int visibility) {
        binding.rightLayout.setVisibility(visibility);
    }

    /** Shows the right button with this text. */
    public void setRightTextResource(String text) {
        binding.rightText.setText(text);
        // Setting the text also shows it. Hiding it again needs setRightTextViewVisibility.
        binding.rightText.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setRightTextViewVisibility(int visibility) {
        binding.rightText.setVisibility(visibility);
    }

    /** Shows the right button as this picture. */
    public void setRightImageView(int resId) {
        binding.rightImage.setImageResource(resId);
        // The picture shows as soon as it is set. Text and picture can both be visible at once.
        binding.rightImage.setVisibility(VISIBLE);
    }
}
