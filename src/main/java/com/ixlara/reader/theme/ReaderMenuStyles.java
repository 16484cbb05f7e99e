/*
 * Keeps the reader's menu settings in PreferenceUtil under book_menu_ keys and reads them back.
 * Most getters turn a missing value, read as -1, into a default. The colour getters fetch
 * resources from the application context and use a second resource when the mode argument is 1.
 * The create methods build selector drawables, colour state lists and shapes in code.
 * StateListDrawable and ColorStateList use the first entry whose states match, so the order of the
 * entries decides which drawable or colour is shown.
 */
package com.ixlara.reader.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.util.PreferenceUtil;
import com.ixlara.reader.R;

/**
 * reader menu styles. Support for night and eye mode setting.
 */
public class ReaderMenuStyles {
    /**
     * getTheme reads this back, and ReaderUtils.getThemeStyle maps the stored code to a style.
     */
    public static void setTheme(int theme) {
            PreferenceUtil.putInt("book_menu_theme",theme);
    }

    /**
     * Mode 1 picks the dark font colour; every other value, including the default 0 from
     * getEyesMode, keeps the normal one.
     */
    public static int getFontColor(int eyesMode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        int fontColor = resources.getColor(R.color.font_color);
        if (eyesMode == 1) {
            fontColor = resources.getColor(R.color.font_color_dark);
        }
        return fontColor;
    }

    /**
     * Only two cases have a drawable: the plain state, with none of focused, selected or pressed,
     * and any pressed state. A view that is focused or selected but not pressed matches neither
     * entry.
     */
    public static StateListDrawable createPressedSelector(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, normal);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return drawable;
    }

    /**
     * The first drawable is used only when the view is neither focused, selected nor pressed. The
     * later entries cover every other combination of the three states, so any of them shows the
     * second drawable.
     */
    public static StateListDrawable createStateDrawable(Drawable enabled, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, enabled);
        drawable.addState(new int[]{-android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, disabled);
        drawable.addState(new int[]{android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, disabled);
        drawable.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, disabled);
        drawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_pressed}, disabled);
        drawable.addState(new int[]{android.R.attr.state_pressed}, disabled);

        return drawable;
    }

    public static ColorStateList createTextColorStateList(int unselected, int selected) {
        // Listed last so the four states before it take precedence. It acts as the fallback,
        // giving the unselected colour to a view that is not selected, pressed, checked or
        // focused.
        int[] EMPTY_STATE_SET = new int[]{0};
        int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
        int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
        int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
        int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, PRESSED_STATE_SET,CHECKED_STATE_SET,FOCUSED_STATE_SET,EMPTY_STATE_SET}, new int[]{selected, selected, selected, selected, unselected});
    }

    /**
     * Passing -1 as radius or radiusXY leaves the size unset, and -1 as strokeColor leaves the
     * stroke off, in which case strokeWidth is ignored. radiusCenter is applied only to shapes
     * other than OVAL.
     */
    public static GradientDrawable createGradientDrawable(int radius, int radiusXY, int strokeWidth, int radiusCenter, int strokeColor, int solidColor, int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (shape != GradientDrawable.OVAL)
            drawable.setGradientRadius(radiusCenter);

        if (radius != -1 && radiusXY != -1)
            drawable.setSize(radius, radiusXY);
        if (strokeColor != -1)
            drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(solidColor);
        return drawable;
    }

    public static int getDeepBlue() {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        return resources.getColor(R.color.reader_deep_blue);
    }

    public static int getDeepBlueTransparent() {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        return resources.getColor(R.color.reader_deep_blue_transparent);
    }

    public static int getDeepBlueWithMode(int mode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        return resources.getColor(R.color.reader_deep_blue);
    }
    /**
     * Returns 0 when no eyes mode was stored; the colour getters treat 1 as the alternate mode.
     */
    public static int getEyesMode() {
        return PreferenceUtil.getInt("book_menu_eyes_mode",0);
    }

    public static int getFlipType() {
        // A stored value of -1 marks it as missing and maps to flip type 1; an explicitly stored
        // -1 also reads as 1.
        int flipType = PreferenceUtil.getInt("book_menu_flip_type",-1);
        return flipType == -1 ? 1 : flipType;
    }

    public static int getFontType() {
        // A missing value reads as font type 0.
        int fontType = PreferenceUtil.getInt("book_menu_font_type",-1);
        return fontType == -1 ? 0 : fontType;
    }

    /**
     * Both tip getters use the same normal tip colour and differ only in the resource they use for
     * mode 1.
     */
    public static int getTipColor(int mode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        int color = resources.getColor(R.color.font_tip_color);
        if (mode == 1) {
            color = resources.getColor(R.color.reader_gray_night);
        }
        return color;
    }

    public static int getTipNightColor(int mode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        int color = resources.getColor(R.color.font_tip_color);
        if (mode == 1) {
            color = resources.getColor(R.color.reader_night);
        }
        return color;
    }

    /**
     * Mode 1 switches to the night text colour, the same resource getMainTextGrayColor uses.
     */
    public static int getMainTextColor(int mode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        int color = resources.getColor(R.color.main_text_black_color);
        if (mode == 1) {
            color = resources.getColor(R.color.main_text_color_night);
        }
        return color;
    }

    public static int getMainTextGrayColor(int mode) {
        Resources resources = BaseApplication.getInstance().getContext().getResources();
        int color = resources.getColor(R.color.main_text_gray_color);
        if (mode == 1) {
            color = resources.getColor(R.color.main_text_color_night);
        }
        return color;
    }

    /**
     * Defaults to 0, which ReaderUtils.getLineSpacingRatio turns into the compact ratio of 0.5.
     */
    public static int getSpacingSize() {
        int spacingSize = PreferenceUtil.getInt("book_menu_spacing_size",-1);
        return spacingSize == -1 ? 0 : spacingSize;
    }

    /**
     * Defaults to level 4, which ReaderUtils.getTextSize turns into 12 + 2 * 4 = 20sp.
     */
    public static int getTextSize() {
        int textSize = PreferenceUtil.getInt("book_menu_text_size",-1);
        return textSize == -1 ? 4 : textSize;
    }

    public static int getTheme() {
        int theme = PreferenceUtil.getInt("book_menu_theme",-1);
        // When no theme is stored, 22 is written back so later reads return the same stored value.
        // getThemeStyle has no case for 22, so it falls through to the light gray style.
        if (theme == -1) {
            theme = 22;
            setTheme(theme);
        }
        return theme;
    }

    /**
     * Both shapes share the fill colour, the 4dp corners and the 1dp border width. They differ
     * only in border colour: the fixed parsed colour in the plain state, and deep blue once the
     * view is focused, selected or pressed.
     */
    public static StateListDrawable createButtonBackground(int color) {
        Context context = BaseApplication.getInstance().getContext();
        Resources resources = context.getResources();
        int strokeWidth = ReaderUtils.dpToPx(context, 1);
        int cornerRound = ReaderUtils.dpToPx(context, 4);
        int strokeColorSelected = resources.getColor(R.color.reader_deep_blue);
        int strokeColor = Color.parseColor("#d9d9d9");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRound);
        drawable.setStroke(strokeWidth, strokeColor);
        GradientDrawable drawableSelected = new GradientDrawable();
        drawableSelected.setColor(color);
        drawableSelected.setCornerRadius(cornerRound);
        drawableSelected.setStroke(strokeWidth, strokeColorSelected);
        StateListDrawable bg = new StateListDrawable();
        // Uses the same state order as createStateDrawable: the plain border appears only when
        // none of the three states is set.
        bg.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, drawable);
        bg.addState(new int[]{-android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, drawableSelected);
        bg.addState(new int[]{android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, drawableSelected);
        bg.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, drawableSelected);
        bg.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_pressed}, drawableSelected);
        bg.addState(new int[]{android.R.attr.state_pressed}, drawableSelected);

        return bg;
    }

    public static void setEyesMode(int mode) {
        PreferenceUtil.putInt("book_menu_eyes_mode",mode);
    }

    public static void setFlipType(int flipMode) {
        PreferenceUtil.putInt("book_menu_flip_type",flipMode);
    }

    public static void setFontType(int fontType) {
        PreferenceUtil.putInt("book_menu_font_type",fontType);
    }

    public static void setSpacingSize(int size) {
        PreferenceUtil.putInt("book_menu_spacing_size",size);
    }

    public static void setTextSize(int type, int progress) {
        // The size level and the slider progress go under separate keys; getTextSize reads only
        // the level.
        PreferenceUtil.putInt("book_menu_text_size",type);
        PreferenceUtil.putInt("book_menu_text_size_progress",progress);
    }

    /**
     * Only stored here; nothing in this class reads this key or book_menu_light back.
     */
    public static void setLightWithSys(boolean light_with_sys) {
        PreferenceUtil.putBoolean("book_menu_light_with_sys",light_with_sys);
    }

    public static void setLight(int progress) {
        PreferenceUtil.putInt("book_menu_light",progress);
    }
}
