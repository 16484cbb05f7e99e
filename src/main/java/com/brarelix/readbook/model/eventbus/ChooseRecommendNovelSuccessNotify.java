/*
 * Event payload with the chosen novel's id, title, cover and description; the constructor sets
 * every field once, and the getters only read them.
 */
package com.brarelix.readbook.model.eventbus;

/**
 * description：选中要推荐的书籍（搜索页在推荐模式下发出，发布动态页接收）
 */
public class ChooseRecommendNovelSuccessNotify {
    private int novelId;
    private String title;
    private String cover;
    private String desc;

    public ChooseRecommendNovelSuccessNotify(int novelId, String title, String cover, String desc) {
        this.novelId = novelId;
        this.title = title;
        this.cover = cover;
        this.desc = desc;
    }

    public int getNovelId() {
        return novelId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }
}
