package com.calnelor.showpicture.model;

/**
 * Posted when the preview deleted a picture: its position in the list the preview was given.
 */
public class PageDeleteEvent {
    /**
     * Position in the list as the preview was given it.
     */
    private int position;

    public PageDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
