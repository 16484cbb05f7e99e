/*
 * A title bar view that inflates widget_circle_title_bar into itself, keeps references to its
 * left, middle and right parts, and sets the title text, left text and background from XML
 * attributes. Callers then change those parts through the setters and getters, most of which
 * forward to one child view. The context must be an Activity, since it is cast and kept for
 * setStatusBarColor.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;

public class CircleTitleBar extends RelativeLayout {
    protected ImageView leftImage;
    protected ImageView middleImage;
    protected ImageView rightImage;
    protected RelativeLayout itemRootLayout;
    protected LinearLayout leftLayout;
    protected RelativeLayout middleLayout;
    protected RelativeLayout rightLayout;
    protected RelativeLayout rightButton;
    protected RelativeLayout rootLayout;
    protected ProgressBar rightProgress;
    protected TextView leftText;
    protected TextView rightText;
    protected TextView titleView;

    protected Activity activity;

    public CircleTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public CircleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * defStyleAttr is not passed on, so this builds the same bar as the two-argument form.
     */
    public CircleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void initView(Context ctx, AttributeSet attrs) {
        activity = (Activity) ctx;
        // The layout is inflated with this view as its parent, so its children become children of
        // the bar and the lookups below find them.
        View view = LayoutInflater.from(ctx).inflate(R.layout.widget_circle_title_bar, this);
        leftImage = view.findViewById(R.id.iv_left);
        leftLayout = view.findViewById(R.id.left_layout);
        leftText = view.findViewById(R.id.left_tv);
        rightText = view.findViewById(R.id.right_tv);
        rightLayout = view.findViewById(R.id.right_layout);
        rightImage = view.findViewById(R.id.iv_right_image);
        titleView = view.findViewById(R.id.title);
        rootLayout = view.findViewById(R.id.root_layout);
        rightProgress = view.findViewById(R.id.pb_right);
        itemRootLayout = view.findViewById(R.id.rl_item_root);
        middleImage = view.findViewById(R.id.iv_image);
        middleLayout = view.findViewById(R.id.rl_middle_layout);
        rightButton = view.findViewById(R.id.btn_right);
        // Runs after the lookups, since it writes into titleView, leftText and rootLayout.
        applyAttributes(ctx, attrs);
    }

    private void applyAttributes(Context ctx, AttributeSet attrs) {
        // Views built from code pass null attrs and keep the layout's defaults.
        if (attrs != null) {
            // 获取自定义属性。
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // Values are read by index into R.styleable.TitleBar: 4 for the title, 2 for the left
            // text and 0 for the background. The title is set even when absent, which leaves it
            // empty, while the left text and background keep the layout's values unless they are
            // given.
            String title = typedArray.getString(4);
            titleView.setText(title);
            String leftName = typedArray.getString(2);
            if (!TextUtils.isEmpty(leftName)) {
                leftText.setText(leftName);
            }
            Drawable drawable = typedArray.getDrawable(0);
            if (drawable != null) {
                rootLayout.setBackgroundDrawable(drawable);
            }
            // A TypedArray must be recycled after use so the framework can reuse it.
            typedArray.recycle();
        }
    }

    /**
     * Clears the background drawable and hides the title.
     */
    public void reset() {
        applyStyle(true, false);
    }

    /**
     * Only removes: passing false for a flag restores neither the background nor the title's
     * visibility; setTitleBackgroudColor and setTitleVisibility do that.
     */
    public void applyStyle(boolean clearTitleBg, boolean showTitle) {
        if (clearTitleBg)
            rootLayout.setBackgroundDrawable(null);
        if (!showTitle)
            titleView.setVisibility(View.GONE);
    }

    public RelativeLayout getItemRootLayout() {
        return itemRootLayout;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public RelativeLayout getMiddleLayout() {
        return middleLayout;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the title TextView.
     */
    public TextView getTitleLayout() {
        return titleView;
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    /**
     * Takes the text itself, not a resource id.
     */
    public void setLeftTextResource(CharSequence string) {
        leftText.setText(string);
    }

    public void setMiddleImageUrl(String url) {
    }

    public void setMiddleImageViewVisibility(int visibility) {
        middleImage.setVisibility(visibility);
    }

    public void setMiddleLayoutClickListener(View.OnClickListener listener) {
        middleLayout.setOnClickListener(listener);
    }

    public void setRightButtonBg(int res) {
        rightButton.setBackgroundResource(res);
    }

    public void setRightImageView(int resId) {
        rightImage.setImageResource(resId);
    }

    /**
     * Sets a listener on the image only, separate from the one setRightLayoutClickListener puts on
     * the whole right area.
     */
    public void setRightImageViewClickListener(View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextResource(CharSequence string) {
        rightText.setText(string);
    }

    public void setRightTextViewVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API 21, so on earlier versions the call has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Looks up the string resource and shows its text.
     */
    public void setTitle(int resId) {
        titleView.setText(getResources().getString(resId));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleBackgroudColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }
}
