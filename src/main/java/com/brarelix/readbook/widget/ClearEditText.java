/*
 * An EditText that shows a clear icon in its right compound slot while it has text, and empties
 * itself when a tap ends over that icon. The icon comes from the XML drawableRight or a default
 * image. Showing and hiding swap that slot between clearDrawable and null, and the touch check
 * tests the slot to learn whether the icon is shown. Focus changes and text changes both drive the
 * swap.
 */
package com.brarelix.readbook.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarelix.readbook.R;
import com.calnelor.baselib.util.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {
    // 删除按钮的引用
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the default EditText look for views inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private void initClearIcon() {
        /** 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片 */
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.ic_edittext_clear);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        setCompoundDrawablePadding(DensityUtil.dp2px(20.0F));

        // Starts hidden, even when the icon came from drawableRight.
        setClearIconVisible(false);

        // A view holds one focus listener, so one set later replaces this behaviour.
        setOnFocusChangeListener(this);

        addTextChangedListener(this);
    }

    /**
     * After this, text changes no longer update the icon.
     */
    public void release() {
        clearFocus();
        removeTextChangedListener(this);
        clearDrawable = null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd && selStart == getText().length()) {
            setSelection(getText().length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs whether or not the field has focus, so text set from code while it is unfocused
        // shows the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit band spans the icon's width left of the right padding; e.g. width 600,
                // padding 20 and icon 48 give x strictly between 532 and 580.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearDrawable
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches EditText, so cursor and focus handling go on after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * Bounds are set here to the drawable's intrinsic size.
     */
    public void setClearDrawable(int id) {
        // The new icon appears from the next setClearIconVisible call; an icon already shown stays
        // until then.
        clearDrawable = getResources().getDrawable(id);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        // The other three slots are read back and passed through unchanged.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
