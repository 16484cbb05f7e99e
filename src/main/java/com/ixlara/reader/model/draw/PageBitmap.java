/*
 * Pairs a cached page bitmap with a page index; both can be swapped through setters.
 */
package com.ixlara.reader.model.draw;

import android.graphics.Bitmap;

/**
 * 绘制时某页的缓存Bitmap
 */
public class PageBitmap {
    /**
     * Slot codes in reading order: previous 0, current 1, next 2. This class never compares them
     * with pageIndex.
     */
    public static final int PAGE_CURRENT = 1; // 当前页
    public static final int PAGE_NEXT = 2; // 下一页
    public static final int PAGE_PREV = 0; // 上一页
    private int pageIndex;
    private Bitmap bitmap;

    public PageBitmap(int pageIndex, Bitmap bitmap) {
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
