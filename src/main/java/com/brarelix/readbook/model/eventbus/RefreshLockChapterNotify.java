/*
 * Holds a single int lock order that is set at construction and can be changed later. toString
 * renders it with the class name.
 */
package com.brarelix.readbook.model.eventbus;

public class RefreshLockChapterNotify {
    private int lockOrder;

    public RefreshLockChapterNotify(int lockOrder) {
        this.lockOrder = lockOrder;
    }

    public int getLockOrder() {
        return lockOrder;
    }

    public void setLockOrder(int lockOrder) {
        this.lockOrder = lockOrder;
    }

    /**
     * For lockOrder 5 this returns RefreshLockChapterNotify{lockOrder=5}.
     */
    @Override
    public String toString() {
        return "RefreshLockChapterNotify{" +
                "lockOrder=" + lockOrder +
                '}';
    }
}
