/*
 * Shows a full-width bottom popup with five share target rows and a cancel button. Tapping a
 * target row passes that row's fixed integer code to a listener. While the popup is open, the
 * activity behind it is dimmed: on API 18 and later a half-transparent black drawable goes on the
 * decor root's overlay, and on older versions the popup uses a translucent background instead. The
 * popup closes on cancel, on a release above the content block, on an outside touch, or after a
 * target is chosen. Its dismiss listener clears the overlay. All six clickable views share this
 * class's onClick.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarelix.readbook.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private View popupView;
    private Activity activity;
    private TextView cancelView;
    private LinearLayout wechatLayout;
    private LinearLayout wechatCircleLayout;
    private LinearLayout qqFriendLayout;
    private LinearLayout qqZoneLayout;
    private LinearLayout weiboLayout;
    private OnShareTargetSelectedListener listener;
    public SharePopupWindow(Context context,OnShareTargetSelectedListener listener) {
        super(context);
        // The cast requires the context to be an Activity; its window's decor root holds the dim
        // overlay while the popup is open.
        activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.layout_share_pop_window,null);
        cancelView = (TextView) popupView.findViewById(R.id.btn_cancel);
        wechatLayout = (LinearLayout) popupView.findViewById(R.id.ll_wechat);
        wechatCircleLayout = (LinearLayout) popupView.findViewById(R.id.ll_wechat_circle);
        qqFriendLayout = (LinearLayout) popupView.findViewById(R.id.ll_qq_friend);
        qqZoneLayout = (LinearLayout) popupView.findViewById(R.id.ll_qq_zone);
        weiboLayout = (LinearLayout) popupView.findViewById(R.id.ll_weibo);
        this.listener = listener;
        //设置SharePopWindow的View
        this.setContentView(popupView);
        //设置SharePopWindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SharePopWindow的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        // Together with setFocusable, this lets outside touches arrive as ACTION_OUTSIDE for the
        // interceptor registered below.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        cancelView.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        qqFriendLayout.setOnClickListener(this);
        qqZoneLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);

        //设置SharePopWindow弹出窗口的背景
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable mBackground = new ColorDrawable(Color.BLACK);
        // The overlay bounds are fixed at the root's size when the popup is constructed. Alpha 127
        // of 255 roughly matches the 0x80 alpha of the older-API background.
        mBackground.setBounds(0,0,root.getWidth(),root.getHeight());
        mBackground.setAlpha(127);
        //给根布局添加Overlay
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup itself stays transparent because the dim is drawn over the whole activity
            // root instead.
            root.getOverlay().add(mBackground);
        } else {
            this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        }
        //popupView的Touch事件
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // If the inflated layout has no pop_layout, touches inside the popup are consumed
                // without any dismiss check instead of reading a missing view.
                if(popupView.findViewById(R.id.pop_layout)!=null) {
                    int height = popupView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release above the content block's top dismisses the popup. With a top
                        // of 250, y 100 closes it and y 300 does not.
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                // Every touch is consumed so the gesture's ACTION_UP reaches this listener.
                return true;
            }
        });
        //点击窗口外部时关闭
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_OUTSIDE){
                    dismiss();
                    return true;
                }
                // Non-outside events are not intercepted and reach the popup's views normally.
                return false;
            }
        });
        //关闭的监听事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                clearOverlay(root);
            }
        });
    }
    /**
     * Removes every drawable from the root's overlay, including any not added by this popup;
     * before API 18 there is nothing to remove.
     */
    private void clearOverlay(ViewGroup root) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            root.getOverlay().clear();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: cancel only closes the popup, and each of the five target rows
        // sends its own code from 10 to 14 and then closes it.
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.ll_wechat:
                // Unlike the report popup, the listener is told before dismissing and is not
                // null-checked, so the listener given to the constructor must be non-null.
                listener.onShareTargetSelected(10);
                dismiss();
                break;
            case R.id.ll_wechat_circle:
                listener.onShareTargetSelected(11);
                dismiss();
                break;
            case R.id.ll_qq_friend:
                listener.onShareTargetSelected(12);
                dismiss();
                break;
            case R.id.ll_qq_zone:
                listener.onShareTargetSelected(13);
                dismiss();
                break;
            case R.id.ll_weibo:
                listener.onShareTargetSelected(14);
                dismiss();
                break;
        }
    }

    /**
     * The int received is one of the five codes sent from onClick, and each code belongs to
     * exactly one target row.
     */
    public interface OnShareTargetSelectedListener{
        void onShareTargetSelected(int type);
    }
}
