/*
 * Holds one shared manager that shows a transparent, focusable popup at absolute window
 * coordinates and dismisses it later. Only the window from the most recent showPopup call is
 * tracked.
 */
package com.brarelix.readbook.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarelix.readbook.R;

public class LocationPopupManager {

    private static LocationPopupManager sInstance;
    private PopupWindow popupWindow;

    public static LocationPopupManager getInstance() {
        if (sInstance == null) {
            synchronized (LocationPopupManager.class) {
                sInstance = new LocationPopupManager();
            }
        }
        return sInstance;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the reference makes repeated dismissPopup calls no-ops.
            popupWindow = null;
        }
    }

    public void showPopup(View popupView, View anchorView, int xPos, int yPos) {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // With TOP|START gravity, xPos and yPos are pixel offsets from the window's top-start
        // corner. anchorView only supplies the window token.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, xPos, yPos);
    }
}
