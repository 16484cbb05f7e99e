/*
 * Holds one direction flag for a volume-key page turn, fixed when the event is created.
 */
package com.brarelix.readbook.model.eventbus.book;

/**
 * description：音量键翻页，isUp 为音量加键
 */
public class VolumeButtonControlNotify {

    private boolean isUp;

    public VolumeButtonControlNotify(boolean isUp) {
        this.isUp = isUp;
    }

    public boolean isUp() {
        return isUp;
    }
}
