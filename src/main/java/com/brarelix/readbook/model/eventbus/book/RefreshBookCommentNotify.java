/*
 * Wraps a single String novel id that is given to the constructor and exposed through a getter and
 * setter; a null id is stored as is.
 */
package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新评论列表
 */
public class RefreshBookCommentNotify {

    private String novelId;

    public RefreshBookCommentNotify(String novelId) {
        this.novelId = novelId;
    }

    public String getNovelId() {
        return novelId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }
}
