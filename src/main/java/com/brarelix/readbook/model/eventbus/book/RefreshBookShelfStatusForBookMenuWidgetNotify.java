/*
 * Holds one int isStar value set at construction. It matches RefreshBookShelfStatusNotify field
 * for field, but as a separate type it stays distinguishable from it.
 */
package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新书籍收藏状态（书籍菜单）
 */
public class RefreshBookShelfStatusForBookMenuWidgetNotify {

    private int isStar;

    public RefreshBookShelfStatusForBookMenuWidgetNotify(int isStar) {
        this.isStar = isStar;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }
}
