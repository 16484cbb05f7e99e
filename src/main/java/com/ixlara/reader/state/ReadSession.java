/*
 * Process-wide holder of the open book's reading state: its id and tags, chapter and page
 * position, display options such as night mode, text size and vertical scrolling, and
 * purchase-related flags. Screens share it through getInstance, which creates the single object
 * lazily under a class lock. release drops the static reference, so the next getInstance starts
 * again from the field defaults. Only creation is locked; the getters and setters read and write
 * plain fields.
 */
package com.ixlara.reader.state;

import com.ixlara.reader.model.TagsBean;

import java.util.List;

/**
 * Desc:ReaderSession
 *
 */

public class ReadSession {
    private String bookId;
    private List<TagsBean> tags;

    private boolean nightMode = false;

    private int chapterIndex;
    private int pageIndex;
    /**
     * These initial values apply to every new instance, including one created after release.
     */
    private int textSize = 1;
    private boolean paid = false;
    private boolean loaded = false;

    private boolean verticalScroll = false;
    private boolean showTitle = true;
    private boolean allowPageNum = true;

    private boolean autoBuy = false;
    /**
     * Set when a book is opened; the reader clears it after its first layout has restored the
     * stored read position.
     */
    private boolean firstLoad = false;
    /**
     * True while the user turns forward (the finger moves from right to left).
     */
    private boolean forward = false;
    private boolean star = false;
    private int flyleaf;
    private int adpay;
    private String backUrl;

    /**
     * Written only inside getInstance's lock and by release.
     */
    private static ReadSession instance;

    private ReadSession() {
    }

    public static ReadSession getInstance() {
        // The lock means two threads calling at once receive the same object instead of each
        // creating one.
        synchronized (ReadSession.class) {
            if (instance == null) {
                instance = new ReadSession();
            }
            return instance;
        }
    }

    public void release() {
        // Fields of the old object are not reset: anyone still holding it keeps its values, while
        // later getInstance calls receive a fresh one.
        instance = null;
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public String getBookId() {
        return bookId;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isVerticalScroll() {
        return verticalScroll;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Position setters store values as given, with no range check against the number of chapters
     * or pages.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setVerticalScroll(boolean verticalScroll) {
        this.verticalScroll = verticalScroll;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public boolean isAutoBuy() {
        return autoBuy;
    }

    public void setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    /**
     * Whether the book is on the user's shelf.
     */
    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    /**
     * 1 when the book has a first page (flyleaf) shown before chapter 1.
     */
    public int getFlyleaf() {
        return flyleaf;
    }

    public void setFlyleaf(int flyleaf) {
        this.flyleaf = flyleaf;
    }

    /**
     * 1 when a locked chapter of the book may also be unlocked by watching an ad.
     */
    public int getAdpay() {
        return adpay;
    }

    public void setAdpay(int adpay) {
        this.adpay = adpay;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
