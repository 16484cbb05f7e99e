package com.calnelor.album;

import android.content.Context;

import com.calnelor.album.widget.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The crop settings shared by the album screens: the frame the user crops with (focus, in screen
 * pixels), the size the cropped picture is saved at (output), and the pictures handed to the crop
 * screen. The screens that pick an avatar or a cover set the sizes before opening the album.
 */
public class AlbumConfig {
    /**
     * One instance per process. Settings stay until set again, so each screen must set the sizes
     * it needs.
     */
    private static final AlbumConfig INSTANCE = new AlbumConfig();

    private int focusWidth;
    private int focusHeight;
    private int outputWidth;
    private int outputHeight;
    /**
     * There are no setters here, so these keep their start values, false and RECTANGLE.
     */
    private boolean circleCrop;
    private CropImageView.Style focusStyle = CropImageView.Style.RECTANGLE;
    private final ArrayList<ImageItem> imageItems = new ArrayList<>();

    public static AlbumConfig getInstance() {
        return INSTANCE;
    }

    /** The crop frame, in screen pixels. */
    public void setCropSize(int width, int height) {
        focusWidth = width;
        focusHeight = height;
    }

    /** The size the cropped picture is saved at. */
    public void setCompressSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** A cover's width: on screen (the frame) and saved. */
    public void setCoverWidth(int focusWidth, int outputWidth) {
        this.focusWidth = focusWidth;
        this.outputWidth = outputWidth;
    }

    /** A cover's height: on screen (the frame) and saved. */
    public void setCoverHeight(int focusHeight, int outputHeight) {
        this.focusHeight = focusHeight;
        this.outputHeight = outputHeight;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public CropImageView.Style getFocusStyle() {
        return focusStyle;
    }

    /** The pictures to crop; the crop screen takes the first. */
    public ArrayList<ImageItem> getImageItems() {
        // The live list, not a copy. AlbumActivity clears and refills it before each crop.
        return imageItems;
    }

    /** A new file in the app's cache for the next cropped picture. */
    public File getCropFile(Context context) {
        // Named by the current time in milliseconds, under cache/crop. Making the File does not
        // create the folder.
        return new File(new File(context.getCacheDir(), "crop"), "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
