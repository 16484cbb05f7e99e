/*
 * Carries one boolean saying whether video may be selected. The flag is passed to the constructor,
 * read through isCanSelectVideo and printed by toString.
 */
package com.brarelix.readbook.model.eventbus.circle;

/**
 * description：相册文件过滤类型
 */
public class AlbumFilterFileTypeNotify {

    private boolean isCanSelectVideo;

    public AlbumFilterFileTypeNotify(boolean isCanSelectVideo) {
        this.isCanSelectVideo = isCanSelectVideo;
    }

    public boolean isCanSelectVideo() {
        return isCanSelectVideo;
    }

    /**
     * The setter's name and parameter drop the "is" prefix, but it still writes the
     * isCanSelectVideo field.
     */
    public void setCanSelectVideo(boolean canSelectVideo) {
        isCanSelectVideo = canSelectVideo;
    }

    @Override
    public String toString() {
        return "AlbumFilterFileTypeNotify{" +
                "isCanSelectVideo=" + isCanSelectVideo +
                '}';
    }
}
