/*
 * Builds a full-width action-sheet popup with one button for each string in items, plus a cancel
 * button, and dims the Activity behind it. Tapping an item dismisses the popup and reports that
 * item's index. Cancel, an outside touch, or a touch above pop_layout only dismisses. On API 18
 * and later the dim is a drawable on the root view's overlay, and the dismiss listener clears it
 * whenever the popup is dismissed.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brarelix.readbook.R;

public class ItemListPopup extends PopupWindow {

    private View contentView;
    private Button cancelButton;
    private LinearLayout itemContainer;
    private Activity activity;

    public ItemListPopup(final Context context, String[] items, final OnItemClickListener listener) {
        super(context);
        // Requires an Activity context. Any other context fails this cast with ClassCastException.
        activity = (Activity) context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_pop_window_custom, null);
        cancelButton = contentView.findViewById(R.id.cancelBtn);
        itemContainer = contentView.findViewById(R.id.ll_layout_pop);

        // Buttons are added in array order, so the button for items[i] reports position i. An
        // empty array leaves only the cancel button. A null array throws NullPointerException at
        // items.length.
        for (int i = 0; i < items.length; i++) {
            View popCustomView = inflater.inflate(R.layout.layout_pop_window_custom_item, null);
            final Button btnItem = (Button) popCustomView.findViewById(R.id.btn_item);
            btnItem.setText(items[i]);
            // The index is copied into a final local because the anonymous listener needs a fixed
            // value per button, and the loop variable cannot be captured.
            final int position = i;
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            itemContainer.addView(popCustomView);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        // The width matches the parent and the height wraps, so the sheet spans the screen and is
        // as tall as its items.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

        final Drawable drawable = new ColorDrawable(Color.BLACK);
        drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        drawable.setAlpha(127);

        // On API 18 and later, a half-opaque black drawable on the root overlay dims the screen
        // and the popup stays transparent. Older versions use a 0x80000000 popup background
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 针对 18 apis 以上
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rootView.getOverlay().add(drawable);
        } else {
            //设置背景色
            setBackgroundDrawable(new ColorDrawable(0x80000000));
        }

        // 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The layout must contain pop_layout. A touch above its top edge dismisses the
                // popup on ACTION_UP, and every touch on the content view is consumed by returning
                // true.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // ACTION_OUTSIDE dismisses the popup and is consumed. Other events return
                    // false so the popup handles them normally.
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clearOverlay((ViewGroup) ItemListPopup.this.activity.getWindow().getDecorView().getRootView());
            }
        });
    }

    /**
     * Clearing the overlay removes all of its drawables, including any added by other code.
     */
    private void clearOverlay(ViewGroup rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rootView.getOverlay().clear();
        }
    }
}
