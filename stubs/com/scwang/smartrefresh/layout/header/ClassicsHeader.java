/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh is not served): the
 * line of text shown at the top while the layout refreshes.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends TextView {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }

    /**
     * Never read here, unlike in the library.
     */
    public void setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
    }

    /** The colour of the header's text. */
    public void setAccentColor(int color) {
        setTextColor(color);
    }
}
