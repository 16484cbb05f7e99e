/*
 * Computes screen coordinates for showing a popup beside an anchor view. Both methods read the
 * anchor's on-screen location, measure the popup unconstrained, and place it above the anchor when
 * the space below is shorter than the popup. The full version then puts it right or left of the
 * anchor with a 20dp gap, while the simple version aligns it to the right screen edge.
 */
package com.brarelix.readbook.util;

import android.view.View;

import com.calnelor.baselib.util.DensityUtil;
import com.ixlara.corelibrary.BaseApplication;

/**
 * PopupWindow 锚点定位工具：根据触发控件位置与屏幕可用空间，
 * 计算 popup 应该向上/向下展开，返回横纵坐标。
 */
public class PopupPositionUtils {

    /**
     * 根据锚点控件计算 PopupWindow 的理想摆放位置。
     *
     * @param anchor 触发 popup 的控件(做偏移基准)
     * @param popupView popup 根 View(方法内会 measure(0,0) 以取得尺寸)
     * @return [x, y] 横纵坐标
     */
    public static int[] computePopupLocation(View anchor, View popupView) {
        int[] result = new int[2];
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int margin = 0;
        int height = anchor.getHeight();
        int width = anchor.getWidth();
        int xOff = anchor.getPaddingTop();
        int yOff = anchor.getPaddingLeft();
        int y = BaseApplication.screenHeight;
        int x = BaseApplication.screenWidth;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the popup's natural
        // content size; this call must run before getMeasuredHeight and getMeasuredWidth.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        // Example: with screenHeight 2000, an anchor top of 1700 and a height of 100, there are
        // 200 px below, so a 300 px popup gives toTop = true.
        boolean toTop = (y - location[1] - height) < popupHeight;
        boolean toRight = (x - location[0] - width) > popupWidth;
        if (toTop) {
            // 显示在上方
            result[0] = x - popupWidth - margin; // x坐标
            result[1] = location[1] - popupHeight + height - xOff; // y坐标
        } else {
            // 显示在下方
            result[0] = x - popupWidth - margin; // x坐标
            result[1] = location[1] + height - height + xOff; // y坐标
        }
        margin = DensityUtil.dp2px(20.0f);
        // This overwrites the x set in both branches above. Example: with screenWidth 1080, an
        // anchor left of 100, a width of 200 and a 400 px popup, 780 > 400, so x = 300 +
        // paddingLeft + 20dp.
        if (toRight) {
            result[0] = location[0] + width + yOff + margin;
        } else {
            result[0] = location[0] - popupWidth - yOff - margin;
        }
        return result;
    }

    /**
     * 仅做"上下"翻转的简化版 (左右固定)。
     */
    public static int[] computePopupLocationSimple(View anchor, View popupView) {
        int margin = 0;
        int[] result = new int[2];
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = anchor.getHeight();
        int padding = anchor.getPaddingTop();
        int y = BaseApplication.screenHeight;
        int x = BaseApplication.screenWidth;
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        boolean toTop = (y - location[1] - height) < popupHeight;
        if (toTop) {
            // 显示在上方
            result[0] = x - popupWidth - margin; // x坐标
            result[1] = location[1] - popupHeight + height - padding; // y坐标
        } else {
            // 显示在下方
            result[0] = x - popupWidth - margin; // x坐标
            result[1] = location[1] + height - height + padding; // y坐标
        }
        return result;
    }
}
