/*
 * Stores one saved text highlight as a serializable record: the book and chapter it belongs to,
 * the covered text, a colour int, a timestamp, and start and end indexes. Each getter and setter
 * reads or writes its field directly with no checks. Nothing here ties start_index, end_index and
 * text together, so callers must keep them consistent.
 */
package com.ixlara.reader.model;

import java.io.Serializable;

/**
 * Description: 高亮文本
 */
public class HighLightTextEntity implements Serializable {

    /**
     * Java serialization refuses to read a stream whose stored serial version differs from this
     * value.
     */
    private static final long serialVersionUID = 1761169933322633030L;
    int id;
    String book_id;
    String chapter_id;
    String text;
    int color;
    long timestemp;
    int start_index;
    int end_index;

    public String getBook_id() {
        return book_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public int getColor() {
        return color;
    }

    public int getEnd_index() {
        return end_index;
    }

    public int getId() {
        return id;
    }

    public int getStart_index() {
        return start_index;
    }

    public String getText() {
        return text;
    }

    public long getTimestemp() {
        return timestemp;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_index(int start_index) {
        this.start_index = start_index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }
}
