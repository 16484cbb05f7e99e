package com.brarelix.readbook.util;

/**
 * SQLite 条件 / 排序字符串拼接工具。
 */
public class SqlClauseBuilder {

    /** 转义单引号，使值可安全放入 SQL 字符串字面量中(null 保持为 null)。 */
    private static String escape(String value) {
        // Doubling single quotes is SQL's escape inside a quoted string. A null value is
        // concatenated by the callers as the text "null".
        return value == null ? null : value.replace("'", "''");
    }

    /** 构建 {@code book_id = 'BID'} 片段 */
    public static String buildBookIdWhere(String bookId) {
        return " book_id = '" + escape(bookId) + "' ";
    }

    /** 构建 {@code bookId = 'BID'} 片段 */
    public static String buildBookIdFieldWhere(String bookId) {
        return " bookId = '" + escape(bookId) + "' ";
    }

    /** 构建 {@code cid = 'CID'} 片段 */
    public static String buildCidWhere(String cid) {
        return " cid = '" + escape(cid) + "' ";
    }

    /** 构建 {@code content_id = 'TEXTID'} 片段 */
    public static String buildContentIdWhere(String contentId) {
        return " content_id = '" + escape(contentId) + "' ";
    }

    /** 构建 {@code content_id and chapter_index} 片段 */
    public static String buildContentChapterWhere(String contentId, int chapterIndex) {
        // chapterIndex is compared as a quoted string, which SQLite converts through column
        // affinity.
        return " content_id = '" + escape(contentId) + "' and chapter_index = '" + chapterIndex + "'";
    }

    /** 构建 {@code keyword = 'XXX'} 片段 */
    public static String buildKeywordWhere(String keyword) {
        return " keyword = '" + escape(keyword) + "' ";
    }

    /** 构建 {@code text = 'XXX'} 片段 */
    public static String buildTextWhere(String text) {
        return "text = '" + escape(text) + "'";
    }

    /** 构建 {@code content_id and chapter_id and chapter_offset = ...} 片段 */
    public static String buildContentOffsetWhere(String cid, String chapterId, int offset) {
        return " content_id = '" + escape(cid) + "' and chapter_id = '" + escape(chapterId) + "' and chapter_offset =" + offset;
    }

    /** 构建 {@code book_id = 'BID' and chapter_index = 'INDEX' order by start_index asc} 片段 */
    public static String buildChapterOrderWhere(String bookId, int chapterIndex) {
        return " book_id = '" + escape(bookId) + "' and chapter_index = '" + chapterIndex + "' order by start_index asc";
    }

    /** 构建 {@code content_id and chapter_id and chapter_offset >= ... and chapter_offset <= ...} 片段 */
    public static String buildContentOffsetRangeWhere(String cid, String chapterId, int offset, int offset2) {
        return " content_id = '" + escape(cid) + "' and chapter_id = '" + escape(chapterId) + "' and chapter_offset >=" + offset + " and chapter_offset <=" + offset2;
    }

    /** 构建 {@code book_id and chapter_index and start_index = ...} 片段 */
    public static String buildChapterStartIndexWhere(String bid, int chapterIndex, int startIndex) {
        return " book_id = '" + escape(bid) + "' and chapter_index = '" + chapterIndex + "' and start_index =" + startIndex;
    }

    /** 构建按页(每页 20 章)查询章节目录的 chapterIndex 条件，type 为 "asc" 或其他排序方向 */
    public static String buildChapterIndexQuery(String type, int page, int maxChapterId) {
        int sIndex;
        int eIndex;
        if (type.equals("asc")) {
            // Pages are 1-based, with 20 chapters each. In asc order page 2 covers (20, 40].
            sIndex = (page - 1) * 20;
            eIndex = page * 20;
        } else {
            // In the other order, counting back from the maximum: maxChapterId 100 and page 1
            // gives (80, 100]. Pages past the start give negative bounds and an empty result.
            sIndex = maxChapterId - page * 20;
            eIndex = maxChapterId - (page - 1) * 20;
        }
        // type is appended as the sort direction as it is, so it must be a valid direction
        // keyword.
        return "chapterIndex > " + sIndex + " and chapterIndex <= " + eIndex + " group by chapterIndex order by chapterIndex " + type;
    }

    /** 缓存章节目录的缓存 key */
    public static String getBookCatalogCacheKey(String bid) {
        return "book_catalog_" + bid;
    }

    /* ---------------------------------------------------------------------
     * 常用 ORDER BY 子句
     * --------------------------------------------------------------------- */

    /** 按阅读进度排序，desc 为 true 时降序。 */
    public static String getReadProgressOrder(boolean desc) {
        if (desc) {
            return " readProgressbar DESC ";
        }
        return " readProgressbar ";
    }

    /** 按标记时间排序，desc 为 true 时降序。 */
    public static String getMarkTimeOrder(boolean desc) {
        if (desc) {
            return " mark_time DESC ";
        }
        return " mark_time ";
    }

    /** 构建 {@code time DESC} 或 {@code time} 片段 */
    public static String getTimeOrder(boolean desc) {
        if (desc) {
            return " time DESC ";
        }
        return " time ";
    }

    /** 构建 {@code update_time DESC} 或 {@code update_time} 片段 */
    public static String getUpdateTimeOrder(boolean desc) {
        if (desc) {
            return " update_time DESC ";
        }
        return " update_time ";
    }

    /** 可上传阅读时长的合法性过滤。 */
    public static String getUploadableReadRecordFilter() {
        // Only non-local, not yet uploaded records with at least 1000 of read time.
        return " isLocal == 0 and is_upload = 0 and current_read_time >= 1000";
    }
}
