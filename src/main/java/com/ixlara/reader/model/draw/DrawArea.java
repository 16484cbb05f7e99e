/*
 * Describes one rectangle laid out for drawing: its colours, an optional link, its canvas position
 * and size, and its indexes within the page and the book. The fields are protected so that
 * subclasses can set them directly. The edge getters derive the right and bottom edges from start
 * plus size.
 */
package com.ixlara.reader.model.draw;

public class DrawArea {
    protected int backgroundColor; // 背景色
    protected int textColor; // 文字颜色
    protected String linkUrl;
    protected boolean isBlock;
    protected float width; // 块的宽
    protected float height;// 块的高
    protected float startX;// 在画布上的开始X
    protected float startY;// 在画布上的开始Y
    protected int pageIndex;// 在页面中的索引
    protected int globalIndex;// 在book中的索引
    /**
     * Set separately from linkUrl; a true flag does not require a URL, and setting a URL does not
     * set the flag.
     */
    protected boolean isLink;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Right edge, recomputed on each call as startX plus width; for example, startX 10 and width
     * 24 give 34.
     */
    public float getEndX() {
        return startX + width;

    }

    /**
     * Bottom edge, computed as startY plus height, so it follows later changes to either value
     * without caching.
     */
    public float getEndY() {
        return startY + height;
    }

    public int getGlobalIndex() {
        return globalIndex;
    }

    public float getHeight() {
        return height;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getWidth() {
        return width;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public boolean isLink() {
        return isLink;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public void setGlobalIndex(int globalIndex) {
        this.globalIndex = globalIndex;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLink(boolean isLink) {
        this.isLink = isLink;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
