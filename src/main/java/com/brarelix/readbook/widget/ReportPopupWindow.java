/*
 * Shows a full-width bottom popup listing report reasons and passes the tapped reason to a
 * listener. The reasons are supplied through setReasons. While the popup is open, the activity
 * behind it is dimmed: on API 18 and later a half-transparent black drawable goes on the decor
 * root's overlay, and on older versions the popup uses a translucent background instead. The popup
 * closes on cancel, on a release above the content block, on an outside touch, or after a reason
 * is picked. Its dismiss listener clears the overlay.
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
import android.widget.TextView;

import com.brarelix.readbook.R;

public class ReportPopupWindow extends PopupWindow {
    private View popupView;
    private Button cancelButton;
    private LinearLayout itemContainer;
    private Activity activity;
    private OnReportSelectedListener listener;


    public ReportPopupWindow(Context context,OnReportSelectedListener onReportSelectedListener) {
        super(context);
        // The cast requires the context to be an Activity; its window's decor root is used both
        // for dimming and for clearing on dismiss.
        activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.layout_pop_window_report,null);
        cancelButton = (Button) popupView.findViewById(R.id.cancelBtn);
        itemContainer = (LinearLayout) popupView.findViewById(R.id.ll_layout_pop);
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.listener = onReportSelectedListener;
        //设置PopupWindow的View
        this.setContentView(popupView);
        //设置PopupWindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the window receive the ACTION_OUTSIDE events that
        // the touch interceptor below turns into a dismiss.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        //设置弹出窗口的背景
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable mBackground = new ColorDrawable(Color.BLACK);
        // The bounds use the root's size at the moment of construction. Alpha 127 of 255 is about
        // half, close to the 0x80 alpha of the older-API background.
        mBackground.setBounds(0,0,root.getWidth(),root.getHeight());
        mBackground.setAlpha(127);
        //给根布局添加Overlay
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On API 18 and later the popup itself stays transparent and the dim is drawn over the
            // whole activity root through its overlay.
            root.getOverlay().add(mBackground);
        } else {
            this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        }
        //popupView的Touch事件
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The content block's top is compared with the touch's y in popupView. With a top
                // of 300, a release at y 120 dismisses the popup and one at y 400 does not.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch, so the ACTION_UP of the same gesture also
                // reaches this listener.
                return true;
            }
        });
        //点击窗口外部时关闭
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_OUTSIDE){
                    dismiss();
                    return true;
                }
                // All other events return false and go on to the popup's normal handling.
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
     * clear removes every drawable on the root's overlay, not only the dim added here. Below API
     * 18 nothing was added, so nothing is done.
     */
    private void clearOverlay(ViewGroup root) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            root.getOverlay().clear();
        }
    }
    /**
     * Removing existing rows first means repeated calls replace the list instead of stacking; an
     * empty array leaves it empty. Each row closes the popup before telling the listener, and a
     * null listener is skipped.
     */
    public void setReasons(final String[] reasons){
        itemContainer.removeAllViews();
        for(int i=0;i<reasons.length;i++){
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_pop_window_report_item,null);
            TextView textView = (TextView) view.findViewById(R.id.tv_item);
            textView.setText(reasons[i]);
            // A final copy of i is captured so each row's click reports its own reason rather than
            // the loop's last value.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    dismiss();
                    if(listener!=null){
                        listener.onReasonSelected(reasons[index]);
                    }
                }
            });
            itemContainer.addView(view);
        }
    }

    public interface OnReportSelectedListener{
        void onReasonSelected(String reason);
    }
}
