package com.calnelor.album;

/**
 * A picture handed to the crop screen.
 */
public class ImageItem {
    /**
     * Absolute path of the picture file to crop.
     */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
