/*
 * Inflates widget_long_imageview into this RelativeLayout and keeps the context cast to an
 * Activity.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.brarelix.readbook.R;

public class LongImageView extends RelativeLayout {

    protected Activity activity;

    /**
     * This constructor skips init, so no layout is inflated and activity stays null.
     */
    public LongImageView(Context context) {
        super(context);
    }

    private void init(Context context,@Nullable AttributeSet attrs) {
        // A context that is not an Activity makes this cast throw ClassCastException.
        this.activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.widget_long_imageview,this);
    }


    public LongImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,null);
    }

    public LongImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,null);
    }

}
