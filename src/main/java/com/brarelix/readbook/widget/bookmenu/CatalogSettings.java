/*
 * Mutable holder for a visibility flag and an int mode. They start as false and 0 until set, and
 * neither setter checks the value it is given.
 */
package com.brarelix.readbook.widget.bookmenu;

public class CatalogSettings {

    private boolean visible;
    private int mode;

    public CatalogSettings() {
    }

    public int getMode() {
        return mode;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
