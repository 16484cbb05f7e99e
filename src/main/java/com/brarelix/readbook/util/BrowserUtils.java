/*
 * openUrl starts CommonWebActivity with the address in the "JUMP_URL" extra, isAppHost matches an
 * address against the app's own hosts, and openChapter copies a chapter-detail answer into a
 * BookDetailEntity and passes it to BookContentLauncher. openChapter and init share the static
 * openingChapter flag: openChapter raises it when it launches a usable chapter and refuses further
 * calls until init lowers it.
 */
package com.brarelix.readbook.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brarelix.readbook.activity.CommonWebActivity;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.calnelor.baselib.AppConfig;

/**
 * 打开应用自己的网页（CommonWebActivity），和从章节详情打开阅读页。
 */
public class BrowserUtils {
    // 阅读页正在打开，阅读页起来后由init()放开，防止连点打开两次
    private static boolean openingChapter = false;

    /**
     * 阅读页已经打开
     */
    public static void init() {
        openingChapter = false;
    }

    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        intent.putExtra("JUMP_URL", url);
        activity.startActivity(intent);
    }

    /**
     * 地址是否属于应用自己的站点（BASE_URL 或 ALPHA_BASE_URL 的主机）
     */
    public static boolean isAppHost(String url) {
        // Compares hosts only, ignoring case, so scheme, port and path don't matter; a null url or
        // one with no host, such as a relative path, gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(AppConfig.BASE_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(AppConfig.ALPHA_BASE_URL).getHost());
    }

    /**
     * 用章节详情（书和当前章节）打开阅读页
     */
    public static void openChapter(Activity activity, ChapterDetailModel model) {
        // Returns silently, reporting nothing, when a launch is still pending or the answer lacks
        // the book or the chapter.
        if (activity == null || openingChapter || model == null || model.data == null
                || model.data.novel == null || model.data.chapter == null) {
            return;
        }
        ChapterDetailModel.DataBean data = model.data;
        ChapterDetailModel.DataBean.NovelBean novel = data.novel;
        ChapterDetailModel.DataBean.ChapterBean chapter = data.chapter;

        BookDetailEntity book = new BookDetailEntity();
        book.setBook_id(novel.id);
        book.setBook_name(novel.title);
        book.setAuthor(novel.author_name);
        book.setIcon_url(novel.cover);
        book.setBook_desc(novel.desc);
        book.setBook_length(novel.length);
        book.setChapter_count(novel.chapter_count);
        book.setIs_end(novel.is_end);
        book.setUser_auto_buy_chapter(novel.user_auto_buy_chapter);
        book.setFlyleaf(novel.flyleaf);
        book.setAdpay(novel.adpay);
        // Only the first category's id is copied; with no categories the entity keeps its default.
        if (novel.categories != null && novel.categories.size() > 0) {
            book.setCategorie_id(novel.categories.get(0).id);
        }
        book.setIs_star(data.is_star);
        book.setGold_amount(data.gold_amount);
        book.setResult_type(data.result_type);
        book.setCurrent_chapter_id(chapter.id);
        book.setCurrent_chapter_name(chapter.name);
        book.setCurrent_chapter_index(chapter.order);
        book.setCurrent_chapter_offest(1);
        book.setPrice(chapter.price);
        book.setOption_left_time(chapter.option_left_time);
        book.setOptionsList(chapter.options_data);
        // Without chapter content, content and question stay unset on the entity.
        if (chapter.content != null) {
            book.setContent(chapter.content.content);
            book.setQuestion(chapter.content.question);
        }
        // BookContentLauncher opens nothing without a current chapter
        openingChapter = !TextUtils.isEmpty(chapter.id) && !"0".equals(chapter.id);
        new BookContentLauncher(activity, book).openCurrentChapter();
    }
}
