/*
 * Mutable holder for a single int order value, set through the constructor and readable or
 * replaceable through its getter and setter.
 */
package com.brarelix.readbook.model.eventbus;

public class RefreshChapterSeekbarNotify {

    private int currentOrder;

    public RefreshChapterSeekbarNotify(int currentOrder) {
        this.currentOrder = currentOrder;
    }

    public int getCurrentOrder() {
        return currentOrder;
    }

    public void setCurrentOrder(int currentOrder) {
        this.currentOrder = currentOrder;
    }
}
