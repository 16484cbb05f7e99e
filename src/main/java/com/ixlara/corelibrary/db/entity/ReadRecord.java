package com.ixlara.corelibrary.db.entity;

/**
 * Where the user last read a book: the chapter (its order in the book), the page in it, the text
 * offset of that page, and the text size and line spacing that the pages were laid out with.
 */
public class ReadRecord {
    public String bookId;
    public int chapterIndex;
    public int page;
    public int globalIndex;
    /**
     * Layout settings the page was counted with. page and globalIndex hold only under these.
     */
    public int textSizeLevel;
    public int spacingSize;
}
