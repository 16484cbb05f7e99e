/*
 * Bundles the state of one picture: its position, a percent value, its URL and object key, its
 * width and height, and a success flag. The constructor sets all seven values together, each has
 * its own getter and setter, and toString prints every one of them, quoting the two strings.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class SendPicPercentNotify {

    private int picPosition;
    private int picPercent;

    private String picUrl;
    private String objectKey;
    private int width;
    private int height;

    private boolean success;

    /**
     * Arguments come in the order position, percent, URL, object key, width, height, success.
     * Width and height are adjacent ints, so swapping them still compiles and is not caught.
     */
    public SendPicPercentNotify(int picPosition, int picPercent, String picUrl, String objectKey, int width, int height, boolean success) {
        this.picPosition = picPosition;
        this.picPercent = picPercent;
        this.picUrl = picUrl;
        this.objectKey = objectKey;
        this.width = width;
        this.height = height;

        this.success = success;
    }

    public int getHeight() {
        return height;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public int getPicPercent() {
        return picPercent;
    }

    public int getPicPosition() {
        return picPosition;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPicPercent(int picPercent) {
        this.picPercent = picPercent;
    }

    public void setPicPosition(int picPosition) {
        this.picPosition = picPosition;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * For position 2, percent 100, URL "u", key "k", width 640, height 480 and success true, this
     * yields SendPicPercentNotify{picPosition=2, picPercent=100, picUrl='u', objectKey='k',
     * width=640, height=480, success=true}; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "SendPicPercentNotify{" +
                "picPosition=" + picPosition +
                ", picPercent=" + picPercent +
                ", picUrl='" + picUrl + '\'' +
                ", objectKey='" + objectKey + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", success=" + success +
                '}';
    }
}
