/*
 * Holds one media-store row as AlbumActivity builds it, plus the checked flag that the album's
 * multiple choice toggles.
 */
package com.calnelor.album;

/**
 * One picture or video of the device's media store, as the album lists it.
 */
public class AlbumFile {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String path;
    private String name;
    private String bucketName;
    /**
     * Starts as an image; AlbumActivity sets TYPE_VIDEO for rows from the video table.
     */
    private int mediaType = TYPE_IMAGE;
    /**
     * Bytes, taken from the media store or, when it reports 0 or nothing, from the file's length
     * on disk.
     */
    private long size;
    /**
     * Width and height stay 0 when neither the media store nor, for images, a bounds-only decode
     * yields them.
     */
    private int width;
    private int height;
    /** Length of a video in milliseconds. */
    private long duration;
    /**
     * Set by AlbumActivity's toggle. The same object sits in the all-files folder and in its
     * bucket folder, so the mark shows in both.
     */
    private boolean checked;
    private boolean checkable;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
