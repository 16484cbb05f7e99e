/*
 * Holds one int isStar value from the constructor, with a getter and setter; no range is checked,
 * so any int is kept.
 */
package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新书籍收藏状态
 */
public class RefreshBookShelfStatusNotify {

    private int isStar;

    public RefreshBookShelfStatusNotify(int isStar) {
        this.isStar = isStar;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }
}
