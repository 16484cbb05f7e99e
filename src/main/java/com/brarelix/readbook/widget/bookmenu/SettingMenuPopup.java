/*
 * Builds and runs a full-width reader settings popup: it inflates the menu layout, styles it from
 * the stored reader settings, and passes the user's choices to a MenuListener. The constructor
 * first looks up the views and sets up window, touch and dismiss handling. It then calls
 * applyTheme once, which reads ReaderMenuStyles and a stored text-size progress to set selection
 * states, icons, labels and colors, and finally attaches the click handlers. The theme field is
 * shared state: click handlers reload it from ReaderMenuStyles before acting, and applyTheme and
 * selectThemeButton read it to choose night or light resources and which color button to
 * highlight. Text size is a seven-tick seek bar whose tick index, 0 to 6, is turned into a 0 to
 * 100 progress by mapProgressToPercent.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.indicatorseekbar.IndicatorSeekBar;
import com.brarelix.readbook.widget.indicatorseekbar.OnSeekChangeListener;
import com.brarelix.readbook.widget.indicatorseekbar.SeekParams;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.PreferenceUtil;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

/**
 * 设置菜单popup
 */
public class SettingMenuPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    /**
     * Theme code. 1 is treated as night mode, and 2 to 6 or 22 to 66 pick the gray, green, blue,
     * red or yellow button; it is reloaded from ReaderMenuStyles on clicks and read by applyTheme.
     */
    private int theme;
    /**
     * May be null; every callback in this class checks it for null before calling it.
     */
    private MenuListener listener;
    private LinearLayout protectEyesLayout;
    private View menuView;
    private View grayButton;
    private View greenButton;
    private View blueButton;
    private View redButton;
    private View yellowButton;
    private ImageView protectEyesIcon;
    private LinearLayout flipModeLayout;
    private ImageView flipModeIcon;
    private TextView flipModeText;
    private LinearLayout lineSpacingLayout;
    private ImageView lineSpacingIcon;
    private TextView lineSpacingText;
    /**
     * Ticks are indexed 0 to 6, the range the minus and plus buttons keep to, while its progress
     * runs from 0 to 100.
     */
    private IndicatorSeekBar textSizeSeekBar;
    private TextView fontSizeLower;
    private TextView fontSizeHigher;
    /**
     * Visible panel inside menuView. Its top edge splits the area where touches are kept from the
     * area where a release closes the popup.
     */
    private LinearLayout popupLayout;
    private TextView protectEyesText;
    private View tickDividerView;

    /**
     * SettingMenuPopup的构造函数
     *
     * @param context  上下文
     * @param theme    当前主题
     * @param listener listener
     */
    public SettingMenuPopup(Context context, int theme, MenuListener listener) {
        // The context must be an Activity, because it is cast to one to reach the window, the
        // resources and the decor overlay; any other Context throws ClassCastException here.
        super(context);
        this.activity = (Activity) context;
        this.theme = theme;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, nothing is inflated or wired and every view field stays null.
        if (inflater != null) {
            menuView = inflater.inflate(R.layout.popup_setting_menu, null);
            // 灰色主题
            grayButton = menuView.findViewById(R.id.btn_gray);
            // 绿色主题
            greenButton = menuView.findViewById(R.id.btn_green);
            // 蓝色主题
            blueButton = menuView.findViewById(R.id.btn_blue);
            // 红色主题
            redButton = menuView.findViewById(R.id.btn_red);
            // 黄色主题
            yellowButton = menuView.findViewById(R.id.btn_yellow);
            // 护眼模式
            protectEyesLayout = menuView.findViewById(R.id.ll_protect_eyes_mode);
            protectEyesIcon = menuView.findViewById(R.id.iv_protect_eyes_mode);
            // 翻页方式
            flipModeLayout = menuView.findViewById(R.id.ll_flip_mode);
            flipModeIcon = menuView.findViewById(R.id.iv_flip_mode);
            flipModeText = menuView.findViewById(R.id.tv_flip_mode);
            // 行距模式
            lineSpacingLayout = menuView.findViewById(R.id.ll_line_spacing_mode);
            lineSpacingIcon = menuView.findViewById(R.id.iv_line_spacing_mode);
            lineSpacingText = menuView.findViewById(R.id.tv_line_spacing_mode);
            // 文字大小seekbar
            textSizeSeekBar = menuView.findViewById(R.id.isb_progress);
            fontSizeLower = menuView.findViewById(R.id.tv_font_size_lower);
            fontSizeHigher = menuView.findViewById(R.id.tv_font_size_higher);
            popupLayout = menuView.findViewById(R.id.pop_layout);
            protectEyesText = menuView.findViewById(R.id.tv_protect_eyes_mode);
            //分割线
            tickDividerView = menuView.findViewById(R.id.view_tick_divider_color);
            // 设置弹出窗体的View
            this.setContentView(menuView);
            // Full width and content height. Focusable and outside-touchable so the popup takes
            // input while shown and can be closed from outside, as the interceptor below does.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.popwindow_anim_style);
            this.setOutsideTouchable(true);
            this.setTouchable(true);

            // Adds a fully transparent drawable over the whole decor view. Its bounds
            // use the root view's size at construction, so the window must already be laid out for
            // it to cover anything. The dismiss listener clears this overlay again.
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            Drawable shadow = new ColorDrawable(android.graphics.Color.TRANSPARENT);
            shadow.setBounds(0, 0, contentView.getWidth(), contentView.getHeight());
            // A transparent window background, so the popup paints nothing of its own around the
            // inflated layout.
            setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            contentView.getOverlay().add(shadow);

            // Consumes every touch on the root view. A release (ACTION_UP) whose y lies above the
            // panel's top, e.g. y = 100 with the panel top at 600, closes the popup; releases on
            // or below the panel do nothing here.
            menuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupLayout != null) {
                        int height = popupLayout.getTop();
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
            // Outside events close the popup and are consumed; returning false for every other
            // event lets the popup dispatch it normally.
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Removes the overlay added above. clearOverlay clears every drawable in the decor
            // view's overlay, not only the one added here.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    clearOverlay((ViewGroup) activity.getWindow().getDecorView().getRootView());
                }
            });

            // Must run after every view lookup, because it styles nearly all of them. It also sets
            // the seek bar's starting progress before the seek listener below is attached.
            applyTheme();

            grayButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            redButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);

            // Clicks that ClickUtil.isFastClick(300) flags are dropped. Otherwise the selected
            // state is toggled, eyes mode 1 or 0 is stored in ReaderMenuStyles, the icon is
            // swapped and the new state is reported.
            protectEyesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick(300)) {
                        return;
                    }
                    // Reloads the theme so a night mode set elsewhere is seen; in night mode (1)
                    // the click does nothing.
                    SettingMenuPopup.this.theme = ReaderMenuStyles.getTheme();
                    if (SettingMenuPopup.this.theme == 1) {
                        // 夜间模式不允许护眼模式
                        return;
                    }
                    if (!protectEyesLayout.isSelected()) {
                        protectEyesLayout.setSelected(true);
                        ReaderMenuStyles.setEyesMode(1);
                        protectEyesIcon.setImageResource(R.drawable.ic_not_protect_eyes);
                        if (listener != null) {
                            listener.onProtectEyesChanged(true);
                        }
                    } else {
                        protectEyesLayout.setSelected(false);
                        ReaderMenuStyles.setEyesMode(0);
                        protectEyesIcon.setImageResource(R.drawable.ic_protect_eyes);
                        if (listener != null) {
                            listener.onProtectEyesChanged(false);
                        }
                    }
                }
            });

            // The layout's selected state records the mode: selected means cover paging ("覆盖翻页",
            // listener gets true), unselected means simulated paging ("仿真翻页", false). The toast
            // shows after either branch.
            flipModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!flipModeLayout.isSelected()) {
                        flipModeLayout.setSelected(true);
                        flipModeIcon.setImageResource(R.drawable.ic_flip_translation);
                        flipModeText.setText("覆盖翻页");
                        if (listener != null) {
                            listener.onFlipModeChanged(v, true);
                        }
                    } else {
                        flipModeLayout.setSelected(false);
                        flipModeIcon.setImageResource(R.drawable.ic_simulation_mode);
                        flipModeText.setText("仿真翻页");
                        if (listener != null) {
                            listener.onFlipModeChanged(v, false);
                        }
                    }
                    ToastUtil.showToast("已切换翻页方式");
                }
            });

            // Selected means loose spacing. The listener receives the opposite flag: false when
            // switching to loose and true when switching to compact, which matches its toCompact
            // parameter.
            lineSpacingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!lineSpacingLayout.isSelected()) {
                        lineSpacingLayout.setSelected(true);
                        lineSpacingIcon.setImageResource(R.drawable.ic_loose_line_spacing);
                        lineSpacingText.setText("宽松行距");
                        if (listener != null) {
                            listener.onLineSpacingChanged(false);
                        }
                    } else {
                        lineSpacingLayout.setSelected(false);
                        lineSpacingIcon.setImageResource(R.drawable.ic_compact_line_spacing);
                        lineSpacingText.setText("紧凑行距");
                        if (listener != null) {
                            listener.onLineSpacingChanged(true);
                        }
                    }
                }
            });

            // Steps one tick down. From tick 3 the listener gets (2, 33) and the bar is set to
            // progress 33; at tick 0, or with no listener, nothing happens. The listener is told
            // before the bar moves.
            fontSizeLower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && textSizeSeekBar.getThumbPosOnTick() > 0) {
                        listener.onProgressChanged(textSizeSeekBar.getThumbPosOnTick() - 1,
                                mapProgressToPercent(textSizeSeekBar.getThumbPosOnTick() - 1));
                        textSizeSeekBar.setProgress(mapProgressToPercent(textSizeSeekBar.getThumbPosOnTick() - 1));
                    }
                }
            });

            // Steps one tick up, stopping at tick 6. From tick 5 it sends (6, 100); at tick 6 the
            // click is ignored.
            fontSizeHigher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && textSizeSeekBar.getThumbPosOnTick() < 6) {
                        listener.onProgressChanged(textSizeSeekBar.getThumbPosOnTick() + 1,
                                mapProgressToPercent(textSizeSeekBar.getThumbPosOnTick() + 1));
                        textSizeSeekBar.setProgress(mapProgressToPercent(textSizeSeekBar.getThumbPosOnTick() + 1));
                    }
                }
            });

            // Only tick changes reach the listener. Start and seeking events are ignored, and stop
            // events are only logged.
            textSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onTickChanged(int thumbPositionOnTick, int progress) {
                    LogUtil.debug("Lei", "getThumbPosOnTick = " + thumbPositionOnTick);
                    if (listener != null) {
                        listener.onProgressChanged(thumbPositionOnTick, progress);
                    }
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    LogUtil.debug("Lei", "Progress = " + seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onSeeking(SeekParams seekParams) {

                }
            });
        }
    }

    /**
     * Overlays exist from API 18 (JELLY_BEAN_MR2); on older versions nothing is cleared.
     */
    private void clearOverlay(ViewGroup container) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            container.getOverlay().clear();
        }
    }

    /**
     * 应用主题
     */
    private void applyTheme() {
        // Both values come from ReaderMenuStyles. A spacing size of 1 selects loose line spacing
        // and anything else compact; flip type 2 selects cover paging, 1 selects simulated paging,
        // and any other value leaves the flip views as they are.
        int eyesMode = ReaderMenuStyles.getSpacingSize();
        int type = ReaderMenuStyles.getFlipType();
        // Theme 1 uses the night colors and drawables for the views below; every other code uses
        // the light ones.
        if (theme == 1) {
            // 如果是夜间模式
            tickDividerView.setBackgroundColor(activity.getResources().getColor(R.color.tick_divider_color_night));
            fontSizeLower.setTextColor(activity.getResources().getColor(R.color.main_text_gray_color_night));
            fontSizeHigher.setTextColor(activity.getResources().getColor(R.color.main_text_gray_color_night));
            popupLayout.setBackgroundColor(activity.getResources().getColor(R.color.setting_menu_popup_bg));
            // seekbar滑块
            textSizeSeekBar.setThumbDrawable(activity.getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb_night));
            textSizeSeekBar.setTickMarksColor(activity.getResources().getColor(R.color.tick_divider_color_night));
            protectEyesText.setTextColor(activity.getResources().getColor(R.color.main_text_color_night));
            // 行距空间
            if (eyesMode == 1) {
                lineSpacingLayout.setSelected(true);
                lineSpacingIcon.setImageResource(R.drawable.ic_loose_line_spacing_night);
                lineSpacingText.setText("宽松行距");
            } else {
                lineSpacingLayout.setSelected(false);
                lineSpacingIcon.setImageResource(R.drawable.ic_compact_line_spacing_night);
                lineSpacingText.setText("紧凑行距");
            }
            lineSpacingText.setTextColor(activity.getResources().getColor(R.color.main_text_color_night));
            // 翻页方式
            if (type == 2) {
                flipModeLayout.setSelected(true);
                flipModeIcon.setImageResource(R.drawable.ic_flip_translation_night);
                flipModeText.setText("覆盖翻页");
            } else if (type == 1) {
                flipModeLayout.setSelected(false);
                flipModeIcon.setImageResource(R.drawable.ic_simulation_mode_night);
                flipModeText.setText("仿真翻页");
            }
            flipModeText.setTextColor(activity.getResources().getColor(R.color.main_text_color_night));
        } else {
            tickDividerView.setBackgroundColor(activity.getResources().getColor(R.color.tick_divider_color));
            fontSizeLower.setTextColor(activity.getResources().getColor(R.color.main_text_gray_color));
            fontSizeHigher.setTextColor(activity.getResources().getColor(R.color.main_text_gray_color));
            popupLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            // seekbar滑块
            textSizeSeekBar.setThumbDrawable(activity.getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb));
            textSizeSeekBar.setTickMarksColor(activity.getResources().getColor(R.color.tick_divider_color));
            protectEyesText.setTextColor(activity.getResources().getColor(R.color.default_text_color));
            // 行距空间
            if (eyesMode == 1) {
                lineSpacingLayout.setSelected(true);
                lineSpacingIcon.setImageResource(R.drawable.ic_loose_line_spacing);
                lineSpacingText.setText("宽松行距");
            } else {
                lineSpacingLayout.setSelected(false);
                lineSpacingIcon.setImageResource(R.drawable.ic_compact_line_spacing);
                lineSpacingText.setText("紧凑行距");
            }
            lineSpacingText.setTextColor(activity.getResources().getColor(R.color.default_text_color));
            // 翻页方式
            if (type == 2) {
                flipModeLayout.setSelected(true);
                flipModeIcon.setImageResource(R.drawable.ic_flip_translation);
                flipModeText.setText("覆盖翻页");
            } else if (type == 1) {
                flipModeLayout.setSelected(false);
                flipModeIcon.setImageResource(R.drawable.ic_simulation_mode);
                flipModeText.setText("仿真翻页");
            }
            flipModeText.setTextColor(activity.getResources().getColor(R.color.default_text_color));
        }
        // 选中标识
        selectThemeButton(theme);
        // Stored 0 to 100 progress under this key. It defaults to 50, which is tick 3 in
        // mapProgressToPercent.
        int fontSize = PreferenceUtil.getInt("book_menu_text_size_progress", 50);
        textSizeSeekBar.setProgress(fontSize);
        // The protect-eyes state follows the theme code. Codes 22 to 66 show it off with night
        // text color; 1 shows it off with the night icon; any other code, including 2 to 6, shows
        // it on.
        switch (theme) {
            case 22:
            case 33:
            case 44:
            case 55:
            case 66:
                protectEyesLayout.setSelected(false);
                protectEyesIcon.setImageResource(R.drawable.ic_protect_eyes);
                protectEyesText.setTextColor(activity.getResources().getColor(R.color.main_text_color_night));
                break;
            case 1:
                protectEyesLayout.setSelected(false);
                protectEyesIcon.setImageResource(R.drawable.ic_protect_eyes_night);
                protectEyesText.setTextColor(activity.getResources().getColor(R.color.main_text_color_night));
                break;
            default:
                protectEyesLayout.setSelected(true);
                protectEyesIcon.setImageResource(R.drawable.ic_not_protect_eyes);
                protectEyesText.setTextColor(activity.getResources().getColor(R.color.default_text_color));
                break;
        }
    }

    /**
     * 主题颜色是否为active状态
     *
     * @return true - 是
     */
    private boolean isThemeColorActive() {
        // True whenever the stored eyes mode is non-zero; the theme handlers pass it to the
        // listener as toLight.
        return ReaderMenuStyles.getEyesMode() != 0;
    }

    /**
     * Handles the five color buttons; clicks that ClickUtil.isFastClick(300) flags are dropped.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick(300)) {
            return;
        }
        // Reloaded so a theme changed elsewhere is seen. In night mode (1) the chosen color's
        // plain code (2 to 6) is stored and applyTheme restyles the popup for light mode before
        // the listener is told. In other themes only the listener is called.
        theme = ReaderMenuStyles.getTheme();

        switch (v.getId()) {
            case R.id.btn_gray:
                if (theme == 1) {
                    theme = 2;
                    // 应用主题
                    applyTheme();
                }
                if (listener != null) {
                    listener.onGrayTheme(grayButton, isThemeColorActive());
                }
                break;
            case R.id.btn_green:
                if (theme == 1) {
                    theme = 3;
                    // 应用主题
                    applyTheme();
                }
                if (listener != null) {
                    listener.onGreenTheme(greenButton, isThemeColorActive());
                }
                break;
            case R.id.btn_blue:
                if (theme == 1) {
                    theme = 4;
                    // 应用主题
                    applyTheme();
                }
                if (listener != null) {
                    listener.onBlueTheme(blueButton, isThemeColorActive());
                }
                break;
            case R.id.btn_red:
                if (theme == 1) {
                    theme = 5;
                    // 应用主题
                    applyTheme();
                }
                if (listener != null) {
                    listener.onRedTheme(redButton, isThemeColorActive());
                }
                break;
            case R.id.btn_yellow:
                if (theme == 1) {
                    theme = 6;
                    // 应用主题
                    applyTheme();
                }
                if (listener != null) {
                    listener.onYellowTheme(yellowButton, isThemeColorActive());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the layout's selection and icon. Unlike the click handler, it neither stores
     * the eyes mode nor notifies the listener.
     */
    public void setProtectEyesChecked(boolean checked) {
        if (checked) {
            protectEyesLayout.setSelected(true);
            protectEyesIcon.setImageResource(R.drawable.ic_not_protect_eyes);
        } else {
            protectEyesLayout.setSelected(false);
            protectEyesIcon.setImageResource(R.drawable.ic_protect_eyes);
        }
    }

    /**
     * Only stores the code; this call restyles nothing, and the next button click overwrites the
     * value from ReaderMenuStyles.
     */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * 选中对应的主题按钮
     *
     * @param theme 2、22 - 灰色
     *              3、33 - 绿色
     *              4、44 - 蓝色
     *              5、55 - 红色
     *              6、66 - 黄色
     *              其他值不选中任何按钮
     */
    public void selectThemeButton(int theme) {
        // All five are cleared first, so at most one button stays selected.
        grayButton.setSelected(false);
        greenButton.setSelected(false);
        blueButton.setSelected(false);
        redButton.setSelected(false);
        yellowButton.setSelected(false);
        switch (theme) {
            case 2:
            case 22:
                grayButton.setSelected(true);
                break;
            case 4:
            case 44:
                blueButton.setSelected(true);
                break;
            case 6:
            case 66:
                yellowButton.setSelected(true);
                break;
            case 5:
            case 55:
                redButton.setSelected(true);
                break;
            case 3:
            case 33:
                greenButton.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Maps tick index 0 to 6 to progress in steps of about 100/6, rounded: 1 gives 17, 2 gives 33,
     * 3 gives 50, 6 gives 100. Any index outside 0 to 6 gives 0.
     */
    private int mapProgressToPercent(int progress) {
        if (progress == 0) {
            return 0;
        } else if (progress == 1) {
            return 17;
        } else if (progress == 2) {
            return 33;
        } else if (progress == 3) {
            return 50;
        } else if (progress == 4) {
            return 67;
        } else if (progress == 5) {
            return 83;
        } else if (progress == 6) {
            return 100;
        }
        return 0;
    }

    /**
     * 监听接口
     */
    public interface MenuListener {
        /**
         * thumbPositionOnTick is the tick index, 0 to 6, and progress is its 0 to 100 value.
         */
        void onProgressChanged(int thumbPositionOnTick, int progress);

        /**
         * toLight receives isThemeColorActive(), meaning whether the stored eyes mode is non-zero.
         */
        void onGreenTheme(View view, boolean toLight);

        void onGrayTheme(View view, boolean toLight);

        void onBlueTheme(View view, boolean toLight);

        void onRedTheme(View view, boolean toLight);

        void onYellowTheme(View view, boolean toLight);

        /**
         * 护眼模式发生改变
         *
         * @param toProtectEyes 是否切换到护眼模式
         */
        void onProtectEyesChanged(boolean toProtectEyes);

        /**
         * toTranslation is true when switching to cover paging and false for simulated paging.
         */
        void onFlipModeChanged(View view, boolean toTranslation);

        /**
         * toCompact is true when the layout leaves the selected, loose state.
         */
        void onLineSpacingChanged(boolean toCompact);
    }
}
