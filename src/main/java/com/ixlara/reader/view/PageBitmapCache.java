/*
 * Caches two page bitmaps, each tagged with a PageState, and has ReaderWidget paint a page into a
 * slot whenever that slot is assigned a state it did not already hold. getBitmap returns a stored
 * bitmap on a state match; otherwise it claims a slot through findFreeSlot and allocates a bitmap
 * there if the slot has none. After a page turn, shift relabels the states so a bitmap already
 * drawn for the next page becomes the current one without redrawing. setSize, recycleBitmaps and
 * recycleInactive release bitmaps, and later getBitmap calls allocate and draw them again.
 */
package com.ixlara.reader.view;

import android.graphics.Bitmap;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.reader.widget.ReaderWidget;

public class PageBitmapCache {
    private ReaderWidget readerWidget;
    /**
     * With only two slots, asking for a third state evicts a slot that is not CURRENT.
     */
    private final int CACHE_SIZE = 2;
    private int bitmapWidth;
    private int bitmapHeight;

    private final Bitmap[] bitmaps = new Bitmap[CACHE_SIZE];
    private final PageState[] states = new PageState[CACHE_SIZE];

    public PageBitmapCache(ReaderWidget readerWidget) {
        super();
        this.readerWidget = readerWidget;
    }


    /**
     * Make bitmaps -> null, states -> null
     */
    private void recycleAll() {
        for (int i = 0; i < CACHE_SIZE; i++) {
            if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {

                bitmaps[i].recycle();
            }
            bitmaps[i] = null;
            states[i] = null;
        }
    }

    /**
     * An empty slot is preferred; otherwise the first slot whose state is not CURRENT is reused.
     * getBitmap returns early for a state already held, and shift maps distinct states to distinct
     * states, so at most one slot is CURRENT and the second loop always finds a slot.
     */
    private int findFreeSlot(PageState state) {
        int freeSlot = 0;
        boolean freeSlotFound = false;
        for (int i = 0; i < CACHE_SIZE; i++) {
            if (states[i] == null) {
                freeSlot = i;
                freeSlotFound = true;
                break;
            }
        }

        if (!freeSlotFound) {
            for (int i = 0; i < CACHE_SIZE; i++) {
                if (states[i] != PageState.CURRENT) {
                    freeSlot = i;
                    freeSlotFound = true;
                    break;
                }
            }
        }

        if (!freeSlotFound) {
            throw new RuntimeException("That's impossible");
        }

        return freeSlot;
    }

    /**
     * 回收除当前页以外的位图
     */
    public void recycleInactive() {
        for (int i = 0; i < CACHE_SIZE; i++) {
            if (states[i] != PageState.CURRENT) {
                if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                    bitmaps[i].recycle();
                }
                bitmaps[i] = null;
                states[i] = null;
            }
        }
    }

    /**
     * 获取指定页的位图，新分配的位图由ReaderWidget绘制页面内容
     */
    public Bitmap getBitmap(PageState state) {

        // States are matched by identity, so a hit returns the stored bitmap as drawn earlier,
        // without repainting it.
        for (int i = 0; i < CACHE_SIZE; i++) {
            if (state == states[i]) {
                return bitmaps[i];
            }
        }

        int freeSlot = findFreeSlot(state);
        // The state is recorded before allocation, and a bitmap already in the slot is reused and
        // overwritten by the drawing below.
        states[freeSlot] = state;
        if (bitmaps[freeSlot] == null) {
            // Until setSize supplies nonzero dimensions, bitmaps take the screen size.
            if (bitmapHeight == 0 || bitmapWidth == 0) {
                bitmapHeight = BaseApplication.screenHeight;
                bitmapWidth = BaseApplication.screenWidth;
            }
            try {
                // The retry catches Exception and also an OutOfMemoryError from createBitmap,
                // which is an Error rather than an Exception.
                System.gc();
                bitmaps[freeSlot] = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
            } catch (Exception | OutOfMemoryError e) {
                System.gc();
                // This second attempt is outside the try block, so a second failure reaches the
                // caller.
                bitmaps[freeSlot] = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
            }
        }
        readerWidget.drawPageToBitmap(bitmaps[freeSlot], state);

        return bitmaps[freeSlot];
    }


    public void recycleBitmaps() {
        recycleAll();
    }

    /**
     * Existing bitmaps have the old dimensions, so a size change discards all of them; the next
     * getBitmap allocates at the new size, while repeating the same size keeps the cache.
     */
    public void setSize(int w, int h) {
        if (bitmapWidth != w || bitmapHeight != h) {
            bitmapWidth = w;
            bitmapHeight = h;
            recycleAll();
        }
    }

    /**
     * Turning forward (isNext true) moves each state one step back: NEXT becomes CURRENT and
     * CURRENT becomes PREVIOUS. A state with no predecessor or successor becomes null, which frees
     * that slot, and INIT is left unchanged.
     */
    public void shift(boolean isNext) {
        for (int i = 0; i < CACHE_SIZE; i++) {
            if (states[i] != null) {
                states[i] = isNext ? states[i].previous() : states[i].next();
            }
        }
    }

    public static enum PageState {

        PREVIOUS, CURRENT, NEXT, INIT;

        public PageState next() {
            switch (this) {
                case PREVIOUS:
                    return CURRENT;
                case CURRENT:
                    return NEXT;
                case INIT:
                    return INIT;
            }
            return null;
        }

        public PageState previous() {
            switch (this) {
                case CURRENT:
                    return PREVIOUS;
                case NEXT:
                    return CURRENT;
                case INIT:
                    return INIT;
            }
            return null;
        }
    }
}
