/*
 * A TextView that applies a horizontal padding read from attributes, plus dp2px(1.0F) on top and
 * bottom, each time its text is set.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.util.DensityUtil;

public class MyRoundTextView extends AppCompatTextView {

    private int padding;

    /**
     * Without attributes, padding stays 0, so only the vertical padding is applied.
     */
    public MyRoundTextView(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRoundTextView);

            // Reads the first attribute of the MyRoundTextView styleable, falling back to
            // dp2px(1.0F).
            padding = (int) typedArray.getDimension(0,DensityUtil.dp2px(1.0F));
            typedArray.recycle();
        }
    }


    public MyRoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MyRoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        int length = text == null ? 0 : text.length();
        setPadding(padding,DensityUtil.dp2px(1.0F),padding,DensityUtil.dp2px(1.0F));
    }
}
