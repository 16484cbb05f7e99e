/*
 * Static factories for reader-menu icons. Each download selector builds two drawables from the
 * three getDownloadDrawable variants and passes them, main first, to
 * ReaderMenuStyles.createStateDrawable. Those variants, and getDownloadIcon, all inflate the same
 * ic_download vector with the given theme, so the selectors differ only in which method fills each
 * slot. The catalog and mode icons pick a night resource when mode is 1, and the normal one for
 * any other value.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.brarelix.readbook.R;
import com.ixlara.reader.theme.ReaderMenuStyles;

public class MenuIconProvider {

    /**
     * Each call inflates two new drawables, so no selector shares a drawable instance with
     * another.
     */
    public static StateListDrawable getDownloadSelector(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawable(context, theme);
        Drawable subDrawable = getDownloadDrawableAlt(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    public static StateListDrawable getDownloadSelectorLight(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawableAltTwo(context, theme);
        Drawable subDrawable = getDownloadDrawable(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    public static StateListDrawable getDownloadSelectorDark(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawableAlt(context, theme);
        Drawable subDrawable = getDownloadDrawableAltTwo(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    /**
     * Both slots come from getDownloadDrawableAltTwo, as two separate instances.
     */
    public static StateListDrawable getDownloadSelectorNight(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawableAltTwo(context, theme);
        Drawable subDrawable = getDownloadDrawableAltTwo(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    public static StateListDrawable getDownloadSelectorBright(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawableAlt(context, theme);
        Drawable subDrawable = getDownloadDrawable(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    public static StateListDrawable getDownloadSelectorPressed(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawableAltTwo(context, theme);
        Drawable subDrawable = getDownloadDrawableAlt(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    /**
     * Both slots come from getDownloadDrawable, as two separate instances.
     */
    public static StateListDrawable getDownloadSelectorFocused(Context context, Resources.Theme theme) {
        Drawable mainDrawable = getDownloadDrawable(context, theme);
        Drawable subDrawable = getDownloadDrawable(context, theme);
        return ReaderMenuStyles.createStateDrawable(mainDrawable, subDrawable);
    }

    /**
     * Same resource and theme as getDownloadDrawable, returned as a single drawable rather than a
     * selector.
     */
    public static Drawable getDownloadIcon(Context context, Resources.Theme theme) {
        return VectorDrawableCompat.create(context.getResources(), R.drawable.ic_download, theme);
    }

    /**
     * mode 1 gives the night catalog icon; 0 or any other value gives the normal one.
     */
    public static Drawable getCatalogIcon(Context context,int mode) {
        if (mode == 1) {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_catalog_night);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_catalog_normal);
        }
    }

    /**
     * VectorDrawableCompat.create may return null if the resource can't be inflated, and the
     * selector methods pass such a null on unchecked.
     */
    public static Drawable getDownloadDrawable(Context context, Resources.Theme theme) {
        return VectorDrawableCompat.create(context.getResources(), R.drawable.ic_download, theme);
    }

    public static Drawable getDownloadDrawableAlt(Context context, Resources.Theme theme) {
        return VectorDrawableCompat.create(context.getResources(), R.drawable.ic_download, theme);
    }

    public static Drawable getDownloadDrawableAltTwo(Context context, Resources.Theme theme) {
        return VectorDrawableCompat.create(context.getResources(), R.drawable.ic_download, theme);
    }

    /**
     * mode 1 gives the night mode icon; any other value gives the normal one.
     */
    public static Drawable getBookMenuModeIcon(Context context, int mode) {
        if (mode == 1) {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_mode_night);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_mode_normal);
        }
    }

    /**
     * Same rule as the other mode icons: 1 means night, anything else means normal.
     */
    public static Drawable getBookMenuModeSettingIcon(Context context, int mode) {
        if (mode == 1) {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_mode_setting_night);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_book_menu_mode_setting_normal);
        }
    }
}
