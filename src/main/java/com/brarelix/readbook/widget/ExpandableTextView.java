/*
 * Measures in two passes: first the full text with the toggle row hidden, to learn its line count,
 * then, only if that count exceeds MAX_COLLAPSED_LINES, again with the cap applied while collapsed
 * and the toggle row shown. The expanded flag is the only state: a click on the toggle row flips
 * it and asks for a new layout, and setText resets it so each new text starts folded.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.LayoutExpandableViewBinding;

/**
 * Text shown collapsed to its first lines, with a "全文" toggle under it when it has more; the
 * toggle expands it ("收起" then collapses it again) and tells the OnExpandStateChangeListener.
 */
public class ExpandableTextView extends FrameLayout {
    private static final int MAX_COLLAPSED_LINES = 4;

    private final LayoutExpandableViewBinding binding;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutExpandableViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rlExpandShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag changes nothing on screen by itself; requestLayout makes
                // onMeasure apply or lift the line cap.
                expanded = !expanded;
                binding.expandShowCollapse.setText(expanded ? R.string.expand_collapse : R.string.expand_full);
                requestLayout();
                if (listener != null) {
                    listener.onExpandStateChanged();
                }
            }
        });
    }

    public void setText(String text) {
        expanded = false;
        binding.expandShowCollapse.setText(R.string.expand_full);
        binding.expandableText.setText(text);
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the whole text first: the toggle shows only when it runs past the collapsed
        // lines.
        binding.expandableText.setMaxLines(Integer.MAX_VALUE);
        binding.rlExpandShow.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Texts of four lines or fewer keep the first pass and a hidden toggle; for example, a
        // 3-line text is measured once and a 7-line text twice.
        if (binding.expandableText.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // When expanded, the unlimited line count set above stays.
        if (!expanded) {
            binding.expandableText.setMaxLines(MAX_COLLAPSED_LINES);
        }
        binding.rlExpandShow.setVisibility(VISIBLE);
        // The cap and the now-visible toggle row change the height, so the size must be measured
        // again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged();
    }
}
