/*
 * Holds a book's catalogue details and selling terms as private fields behind getters and setters
 * that store whatever they are given. The static constants name the integer codes for sellType and
 * publishEdition. No setter checks against them, so any other int is kept as is.
 */
package com.ixlara.reader.model.book;

public class BookEntity {

    /**
     * Code 0 is also what sellType and publishEdition hold before their setters run, because int
     * fields start at 0. A new book therefore reads as sold by chapter and as electronic.
     */
    public static final int SELL_TYPE_CHAPTER = 0;

    public static final int SELL_TYPE_ALL = 1;

    /**
     * 书籍出版类型, 电子版
     */
    public static final int PUB_EDITION_ELECTRONIC = 0;
    /**
     * 书籍出版类型， 纸质版
     */
    public static final int PUB_EDITION_PAPER = 1;

    private String book_id;
    private String bookName;
    private String cover_url;
    private String isbn;
    /**
     * Stored separately from any chapter list; nothing here derives or checks it.
     */
    private int chapterCount;
    /**
     * Id of the book's first chapter, kept as a string like book_id.
     */
    private String fristChapterId;
    private String author;// 作者
    /**
     * Kept as a double, while ChapterEntity keeps its price as an int.
     */
    private double price;
    private int sellType;
    private String publisher;// 出版社
    private String otherInfo;
    private int publishEdition;// 出版版本，0:电子版 1：：纸质版
    private String bookLink;// 购买链接
    private int publishIcon;// 出版图片Icon

    public String getAuthor() {
        return author;
    }

    public String getBookLink() {
        return bookLink;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBook_id() {
        return book_id;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getFristChapterId() {
        return fristChapterId;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public double getPrice() {
        return price;
    }

    public int getPublishEdition() {
        return publishEdition;
    }

    public int getPublishIcon() {
        return publishIcon;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getSellType() {
        return sellType;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookLink(String bookLink) {
        this.bookLink = bookLink;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setFristChapterId(String fristChapterId) {
        this.fristChapterId = fristChapterId;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Accepts any int; only PUB_EDITION_ELECTRONIC and PUB_EDITION_PAPER have a named meaning
     * here.
     */
    public void setPublishEdition(int publishEdition) {
        this.publishEdition = publishEdition;
    }

    public void setPublishIcon(int publishIcon) {
        this.publishIcon = publishIcon;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Accepts any int; only SELL_TYPE_CHAPTER and SELL_TYPE_ALL have a named meaning.
     */
    public void setSellType(int sellType) {
        this.sellType = sellType;
    }
}
