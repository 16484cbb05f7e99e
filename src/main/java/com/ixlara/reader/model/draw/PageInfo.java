/*
 * Holds one laid-out page's lines with a page number and a mark flag. The constructor sets only
 * the lines, so page starts at 0 and isMark starts at false.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

public class PageInfo {
    private ArrayList<LineInfo> lineInfoList;
    private boolean isMark;
    /**
     * 页码
     */
    private int page;

    public PageInfo(ArrayList<LineInfo> lineInfoList) {
        this.lineInfoList = lineInfoList;
    }

    public ArrayList<LineInfo> getLineInfoList() {
        return lineInfoList;
    }

    public int getPage() {
        return page;
    }

    public boolean isMark() {
        return isMark;
    }

    /**
     * Replaces the list by reference.
     */
    public void setLineInfoList(ArrayList<LineInfo> lineInfoList) {
        this.lineInfoList = lineInfoList;
    }

    public void setMark(boolean isMark) {
        this.isMark = isMark;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
