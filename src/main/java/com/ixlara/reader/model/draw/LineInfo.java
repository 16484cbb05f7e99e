/*
 * Groups one line's draw areas and finds an area by book-wide or page index. A lookup returns the
 * first match, or null when nothing matches or no list is set.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

public class LineInfo {
    /**
     * 该行的宽度
     */
    private float width;
    /**
     * 该行高度
     */
    private float height;

    private ArrayList<DrawArea> drawAreaList;

    /**
     * Only stores the list; width and height stay 0 until setDrawAreaList runs.
     */
    public LineInfo(ArrayList<DrawArea> drawAreaList) {
        this.drawAreaList = drawAreaList;
    }

    public DrawArea findDrawAreaByGlobalIndex(int globalIndex) {
        if (drawAreaList == null) {
            return null;
        }
        for (DrawArea drawArea : drawAreaList) {
            if (drawArea.getGlobalIndex() == globalIndex) {
                return drawArea;
            }
        }
        return null;
    }

    public DrawArea findDrawAreaByPageIndex(int pageIndex) {
        if (drawAreaList == null) {
            return null;
        }
        for (DrawArea drawArea : drawAreaList) {
            if (drawArea.getPageIndex() == pageIndex) {
                return drawArea;
            }
        }
        return null;
    }

    public ArrayList<DrawArea> getDrawAreaList() {
        return drawAreaList;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Adds widths onto the current total and raises height above the current value, rather than
     * resetting either. For example, widths 10 and 12 with heights 20 and 18 give 22 and 20 on a
     * fresh line. The list must be non-null.
     */
    public void setDrawAreaList(ArrayList<DrawArea> drawAreaList) {
        this.drawAreaList = drawAreaList;
        for (DrawArea area : drawAreaList) {
            if (area.getHeight() > height) {
                height = area.getHeight();
            }
            width = width + area.getWidth();
        }
    }
}
