/*
 * Holds one shared manager that shows a transparent, focusable drop-down PopupWindow under an
 * anchor view and dismisses it later. Each showDropDown call builds a new window and stores it,
 * and dismissPopup closes only the window stored last.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarelix.readbook.R;
import com.ixlara.corelibrary.util.ClickUtil;

public class DropDownPopupManager {

    private static DropDownPopupManager sInstance;
    private PopupWindow popupWindow;

    public static DropDownPopupManager getInstance() {
        if (sInstance == null) {
            synchronized (DropDownPopupManager.class) {
                sInstance = new DropDownPopupManager();
            }
        }
        return sInstance;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the reference makes a second dismissPopup call a no-op.
            popupWindow = null;
        }
    }

    public void showDropDown(Context context, View popupView, View anchorView, int xOffset, int yOffset) {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The offsets go through ClickUtil.dp2px and are then negated, so positive arguments move
        // the popup left and up from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchorView, -ClickUtil.dp2px(xOffset), -ClickUtil.dp2px(yOffset));
    }
}
