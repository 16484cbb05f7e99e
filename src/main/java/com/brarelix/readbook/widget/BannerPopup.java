/*
 * Shows a banner image in a wrap-content popup over an Activity and dims the rest of the screen
 * while it is open. The constructor inflates the layout, wires the close button and the image,
 * starts the image load, and adds a half-opaque black drawable to the root view's overlay. The
 * dismiss listener clears that overlay, so the dim goes away however the popup is dismissed: by
 * the close button, an image tap or an outside touch.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brarelix.readbook.R;
import com.youkagames.gameplatform.support.image.ImageLoader;

public class BannerPopup extends PopupWindow {

    private View contentView;
    private ImageView coverImage, closeButton;
    private Activity activity;

    public BannerPopup(final Context context, String imgPath, final BannerClickListener listener) {
        super(context);
        // The context must be an Activity. The cast throws ClassCastException otherwise, and the
        // Activity's window is needed later for the overlay.
        activity = (Activity) context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_main_page_banner, null);
        coverImage = contentView.findViewById(R.id.iv_img);
        closeButton = contentView.findViewById(R.id.btn_cancel);

        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener is notified, so the callback runs
                // with the popup closed and the overlay cleared. A null listener only closes the
                // popup.
                dismiss();
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });

        ImageLoader.loadImage(context, imgPath, coverImage);

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

        final Drawable drawable = new ColorDrawable(Color.BLACK);
        // The bounds use the root view's size at the moment of construction. An alpha of 127 out
        // of 255 gives roughly half-opaque black.
        drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        drawable.setAlpha(127);

        // From API 18 on, the dim comes from the root view's overlay and the popup itself is
        // transparent. Below API 18, where ViewOverlay is not available, a 0x80000000 (about 50%
        // black) popup background is used instead.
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
                // A touch above the top edge of pop_layout dismisses the popup on ACTION_UP. If
                // the layout has no pop_layout, touches are only consumed. Returning true swallows
                // every touch that reaches the content view.
                if (contentView.findViewById(R.id.pop_layout) != null) {
                    int height = contentView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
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
                    // Only ACTION_OUTSIDE is consumed here. Every other event returns false and
                    // goes on to the popup's normal touch handling.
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
                clearOverlay((ViewGroup) BannerPopup.this.activity.getWindow().getDecorView().getRootView());
            }
        });
    }

    /**
     * ViewOverlay.clear removes every drawable on the root overlay, not only the one this popup
     * added.
     */
    private void clearOverlay(ViewGroup rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rootView.getOverlay().clear();
        }
    }

    /**
     * Called when the banner image is tapped, after the popup has already been dismissed.
     */
    public interface BannerClickListener {
        void onImageClick();
    }
}
