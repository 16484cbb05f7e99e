package com.brarelix.readbook.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.List;

/**
 * Text view of a reply line that shows the names in it in a colour: "A:text" or "A回复B:text".
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours each name of the list at its first place after the name before it. */
    public void setRepliedText(Context context, String text, List<String> names, int color) {
        SpannableString spannable = new SpannableString(text);
        // Each search starts after the previous match, so in "A回复A:text" both places are coloured,
        // not the first A twice.
        int from = 0;
        for (String name : names) {
            int start = text.indexOf(name, from);
            // A name that is not found is skipped, and the search start stays put so later names
            // can still match.
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ForegroundColorSpan(color), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = start + name.length();
        }
        setText(spannable);
    }

    public void setNicknameText(Context context, String text, String nickname, int color) {
        setRepliedText(context, text, Collections.singletonList(nickname), color);
    }
}
