/*
 * Loads chapters of a book and hands them to a ChapterView for display. The load entry points all
 * pass through dispatchLoad, which uses a mode constant and the chapter index to choose one of
 * three paths: building the chapter from the already fetched BookDetailEntity, a full
 * chapterDetail request, or a preload request. Responses are observed on the main thread and
 * turned into ChapterEntity objects. Most are then passed, after a short Handler delay, to
 * deliverChapter, which maps the mode to a view method. The autoBuyPending and autoBuyFlag fields
 * are shared state: loadInitialChapter sets them, requestChapter reads them, and they are cleared
 * once a result is shown; novel-wide values are written into the ReadSession singleton.
 */
package com.brarelix.readbook.bookcontent.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brarelix.readbook.R;
import com.brarelix.readbook.bookcontent.presenter.BookContentPresenter;
import com.brarelix.readbook.chapter.view.ChapterView;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.module.bookcontent.activity.RecommendNovelActivity;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.widget.LoadingDialog;
import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.animation.PageAnimation.AnimationType;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.view.PageBitmapCache.PageState;
import com.ixlara.reader.widget.ReaderWidget;
import com.calnelor.baselib.util.DensityUtil;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps one book's detail and view for its whole life; every view callback runs on the thread that
 * posted it, which is the main thread for network results.
 */
public class BookContentPresenterImpl implements BookContentPresenter {
    Context context;
    ChapterView view;
    BookDetailEntity bookDetail;
    /**
     * Only preloadChapter uses this reference (to mark the session loaded); the other methods call
     * ReadSession.getInstance() again.
     */
    private ReadSession readerSettings;

    /**
     * The four modes are final fields with constant initializers, so they count as constants and
     * can serve as case labels in deliverChapter; making them non-final would stop that switch
     * from compiling.
     */
    private final int openMode = 0x0;
    private final int previousMode = 0x1;
    private final int nextMode = 0x2;
    private final int currentMode = 0x3;
    /**
     * Created by openBook and passed on only along the open path; the other paths pass null as the
     * book.
     */
    private BookEntity bookEntity;

    public BookContentPresenterImpl(Context context, BookDetailEntity bookDetail, ChapterView view) {
        // Fails before any field is set, so a presenter never exists without a view to call back.
        if (view == null)
            throw new RuntimeException("must implement BookContentView");
        this.view = view;
        this.context = context;
        this.bookDetail = bookDetail;

        readerSettings = ReadSession.getInstance();
    }

    /**
     * Dismisses the shared LoadingDialog for this context, which is separate from the view's own
     * hideLoading.
     */
    void hideLoading() {
        LoadingDialog.getInstance(context).dismissDialog();
    }


    /**
     * Routes by index first, then by mode. Index above 1: next preloads, previous and current
     * request, open builds locally. Index 1: open builds locally, previous requests with option
     * type forced to 0, current requests, and next does nothing, so chapter 1 is never preloaded
     * as a next chapter. Index 0 or below does nothing for any mode. For example, (nextMode, 5)
     * calls preloadChapter and (previousMode, 1) calls requestChapter with option type 0.
     */
    private void dispatchLoad(int mode, BookEntity bookEntity, String currentChapterId, int currentChapterIndex,
                              int currentChapterOffset, int option_type ,PageState pageState) {
        if (currentChapterIndex > 1) {
            if (mode == nextMode) {
                preloadChapter(mode, bookEntity, currentChapterIndex);
            } else if (mode == previousMode || mode == currentMode) {
                requestChapter(mode, currentChapterIndex,option_type, pageState);
            } else if (mode == openMode) {
                loadLocalChapter(currentChapterId, currentChapterIndex, currentChapterOffset, mode, bookEntity);
            }
        } else if (currentChapterIndex == 1) {
            if (mode == openMode) {
                loadLocalChapter(currentChapterId, currentChapterIndex, currentChapterOffset, mode, bookEntity);
            } else if (mode == previousMode) {
                requestChapter(mode, currentChapterIndex, 0, pageState);
            } else if (mode == currentMode) {
                requestChapter(mode, currentChapterIndex,option_type, pageState);
            }
        }
    }

    /**
     * Builds the chapter from bookDetail without a network call, so this only fits the chapter
     * that the detail describes, which is the open path.
     */
    private void loadLocalChapter(String currentChapterId, int currentChapterIndex,
                                  int currentChapterOffset, final int mode, final BookEntity bookEntity) {

        ChapterEntity chapter = new ChapterEntity();
        chapter.setChapterId(currentChapterId);
        chapter.setChapterIndex(currentChapterIndex);
        // Neighbours are index minus and plus one, so chapter 1 gets a previous index of 0, which
        // loadPreviousChapter treats as the place to stop.
        chapter.setPreChapterIndex(currentChapterIndex - 1);
        chapter.setNextChapterIndex(currentChapterIndex + 1);
        chapter.setChapterContent(bookDetail.getContent());
        chapter.setChapterOffSet(currentChapterOffset);
        chapter.setChapterName(bookDetail.getCurrent_chapter_name());
        chapter.setGold_amount(bookDetail.gold_amount);
        chapter.setPrice(bookDetail.price);
        chapter.setResult_type(bookDetail.result_type);
        chapter.setOption_left_time(bookDetail.getOption_left_time());
        chapter.setOptionsList(bookDetail.getOptionsList());
        chapter.setQuestion(bookDetail.getQuestion());

        // The no-argument Handler posts to the calling thread's looper; the chapter is delivered
        // one second later and not right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                deliverChapter(mode, bookEntity, chapter);
                // Result type 0 only hides the view's loading, 1 shows the content and 2 shows the
                // comments view; other values do neither.
                if (chapter.getResult_type() == 0) {
                    view.hideLoading();
                } else if (chapter.getResult_type() == 1) {
                    view.showChapterContent(chapter);
                } else if (chapter.getResult_type() == 2) {
                    view.showChapterComments(chapter);
                }
                // 预加载上一章
                if (currentChapterIndex >= 2) {
                    // Opening chapter 3 asks for chapter 2 in previousMode with a null page state,
                    // so requestChapter sends is_preloading=1 and the subscriber leaves its offset
                    // at 0.
                    dispatchLoad(previousMode, null, "", currentChapterIndex - 1, 0,0,null);
                }
            }
        }, 1000);


    }

    /**
     * Asks the server for one chapter in previous or current mode. An index past the book's
     * chapter count (for example 121 when the count is 120) closes the dialog and opens
     * RecommendNovelActivity with the novel's id, name, end state and category instead of making a
     * request.
     */
    private void requestChapter(int mode, int chapterIndex, int option_type,  final PageState pageState) {
        if (chapterIndex > bookDetail.getChapter_count()) {
            hideLoading();
            Intent intent = new Intent(context, RecommendNovelActivity.class);
            intent.putExtra("novel_id", bookDetail.getBook_id());
            intent.putExtra("novel_name", bookDetail.getBook_name());
            intent.putExtra("is_end", bookDetail.isIs_end());
            intent.putExtra("pcid", bookDetail.getCategorie_id());
            context.startActivity(intent);
            return;
        }
        CustomApi customApi = ApiClient.getInstance().getCustomApi();
        Map<String, String> map = new HashMap<>();
        map.put("novel_id", bookDetail.getBook_id());
        map.put("order", String.valueOf(chapterIndex));
        // Only current mode sends purchase parameters; every other mode marks the request as a
        // preload.
        if (mode == currentMode) {
            map.put("is_preloading", "0");
            switch (option_type) {
                // Option type 1 adds the str, time, adpay_flag and buy_flag entries, then signs
                // them. The sign is put into the map only after it has been computed, so it is
                // never part of its own input.
                case 1:
                    map.put("str", DensityUtil.getStr());
                    map.put("time", String.valueOf(DensityUtil.getTimestamp()));
                    map.put("adpay_flag", "1");
                    map.put("buy_flag", "1");
                    // A TreeMap sorts the keys by natural String order, so createSign sees the
                    // same order whatever the HashMap iteration order is; is_preloading is left
                    // out of the signed set but still sent.
                    SortedMap signParams = new TreeMap();
                    signParams.putAll(map);
                    if (signParams.containsKey("is_preloading")) {
                        signParams.remove("is_preloading");
                    }
                    String sign = DensityUtil.createSign(signParams);
                    map.put("sign", sign);
                    break;
                default:
                    // While a choice from loadInitialChapter is pending, the caller's flag decides
                    // auto_buy_flag and buy_flag is always 1. Otherwise both flags follow the
                    // stored auto-buy setting.
                    if (autoBuyPending) {
                        map.put("auto_buy_flag", autoBuyFlag ? "1" : "0");
                        map.put("buy_flag", "1");
                    } else {
                        map.put("auto_buy_flag", ReadSession.getInstance().isAutoBuy() ? "1" : "0");
                        map.put("buy_flag", ReadSession.getInstance().isAutoBuy() ? "1" : "0");
                    }
                    break;
            }
        } else {
            map.put("is_preloading", "1");
        }

        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the subscriber may touch views and create Handlers directly.
        customApi.chapterDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterDetailSubscriber(this, pageState, mode, chapterIndex));

    }

    /**
     * Handles a chapterDetail response for requestChapter. It keeps the mode, the requested index
     * and the page state of that one request, and reaches outer fields such as bookDetail through
     * the enclosing instance.
     */
    private class ChapterDetailSubscriber extends ResponseObserver<ChapterDetailModel> {

        final BookContentPresenterImpl presenter;
        final PageState pageState;
        final int loadType;
        final int chapterIndex;

        ChapterDetailSubscriber(BookContentPresenterImpl presenter, PageState pageState, int loadType, int chapterIndex) {
            this.presenter = presenter;
            this.pageState = pageState;
            this.loadType = loadType;
            this.chapterIndex = chapterIndex;
        }

        @Override
        public void onNext(ChapterDetailModel chapterDetailModel) {
            // Code 0 is success; any other code goes to the failure branch below.
            if (chapterDetailModel.code == 0) {
                int chapterOffSet = 0;
                // The offset stays 0 for NEXT or a null page state. For PREVIOUS it points at the
                // last character so the reader opens at the chapter's end. When audit_status is
                // not 0, the length also counts "\n" and the digression: content of 1000 chars
                // plus a digression of 49 gives 1000+1+49-1 = 1049.
                if (pageState != null && pageState == PageState.NEXT) {
                } else if (pageState != null && pageState == PageState.PREVIOUS) {

                    if (chapterDetailModel.data.chapter.audit_status == 0) {
                        if (chapterDetailModel.data.chapter.content == null) {
                            chapterOffSet = 0;
                        } else {
                            String chapterContent = chapterDetailModel.data.chapter.content.content;
                            chapterOffSet = chapterContent.length() - 1;
                        }
                    } else {
                        if (chapterDetailModel.data.chapter.content == null) {
                            chapterOffSet = 0;
                        } else {
                            String chapterContent = chapterDetailModel.data.chapter.content.content +
                                    "\n" + chapterDetailModel.data.chapter.content.digression;
                            chapterOffSet = chapterContent.length() - 1;
                        }
                    }
                }

                // The neighbour indexes come from the server's order field, not from the requested
                // index.
                ChapterEntity chapter = new ChapterEntity();
                chapter.setChapterId(chapterDetailModel.data.chapter.id);
                chapter.setChapterIndex(chapterDetailModel.data.chapter.order);
                chapter.setPreChapterIndex(chapterDetailModel.data.chapter.order - 1);
                chapter.setNextChapterIndex(chapterDetailModel.data.chapter.order + 1);
                // With audit_status 0 the body is the content alone for chapter_type 2, and
                // otherwise the content followed by two fixed link lines (joinDiscuss and
                // sendGift). With any other status and a non-empty digression, the body is the
                // content, a newline, the dash_line_digression string, the digression and the same
                // links. A null content leaves the body unset.
                if (chapterDetailModel.data.chapter.audit_status == 0) {
                    if (chapterDetailModel.data.chapter.content != null) {
                        if (chapterDetailModel.data.chapter.chapter_type == 2) {
                            chapter.setChapterContent(chapterDetailModel.data.chapter.content.content);
                        } else {
                            chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                    "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                        }
                    }
                } else {
                    if (chapterDetailModel.data.chapter.content != null) {
                        if (!TextUtils.isEmpty(chapterDetailModel.data.chapter.content.digression)) {
                            chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                    "\n" + presenter.context.getString(R.string.dash_line_digression) + "" +
                                    chapterDetailModel.data.chapter.content.digression +
                                    "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                        } else {
                            if (chapterDetailModel.data.chapter.chapter_type == 2) {
                                chapter.setChapterContent(chapterDetailModel.data.chapter.content.content);
                            } else {
                                chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                        "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                            }
                        }
                    }
                }
                chapter.setChapterName(chapterDetailModel.data.chapter.name);
                chapter.setPrice(chapterDetailModel.data.chapter.price);
                chapter.setUser_auto_buy_chapter(chapterDetailModel.data.novel.user_auto_buy_chapter);
                chapter.setResult_type(chapterDetailModel.data.result_type);
                // Novel-level adpay, flyleaf and tags are copied into the session on every
                // successful response, so the latest chapter loaded sets them.
                ReadSession.getInstance().setAdpay(chapterDetailModel.data.novel.adpay);
                ReadSession.getInstance().setFlyleaf(chapterDetailModel.data.novel.flyleaf);
                ReadSession.getInstance().setTags(chapterDetailModel.data.novel.tags);
                chapter.setOption_left_time(chapterDetailModel.data.chapter.option_left_time);
                chapter.setOptionsList(chapterDetailModel.data.chapter.options_data);
                if (chapterDetailModel.data.chapter.content != null) {
                    chapter.setQuestion(chapterDetailModel.data.chapter.content.question);
                }

                // Current mode starts at offset 0, hides the view's loading and records the
                // requested index (not the server order) as the session's chapter; previous mode
                // uses the offset computed above.
                if (loadType == currentMode) {
                    chapter.setChapterOffSet(0);
                    presenter.view.hideLoading();

                    ReadSession.getInstance().setChapterIndex(chapterIndex);
                } else if (loadType == previousMode) {
                    chapter.setChapterOffSet(chapterOffSet);
                }


                // An order of 0 or below counts as a failed load: a toast is shown, and in current
                // mode the view gets the book's current chapter id to show a message; nothing is
                // delivered.
                if (chapter.getChapterIndex() <= 0) {
                    ToastUtil.show(presenter.context.getResources().getString(R.string.bookcontent_geterror));
                    if (loadType == currentMode) {
                        presenter.view.showMessage(bookDetail.getCurrent_chapter_id(), chapterIndex);
                    }
                    return;
                }
                // Delivery waits 500 ms while the dialog is dismissed at once; the runnable also
                // settles any pending auto-buy choice.
                new Handler().postDelayed(new ChapterShowRunnable(this, chapter), 500);

                presenter.hideLoading();

            } else {
                // Only user-driven loads show the server message, and a message of exactly "error"
                // is not shown. Codes 10002 and 4001 are then passed to handleChapterDetail, which
                // still shows the chapter without its content.
                if (loadType == openMode || loadType == currentMode) {
                    if (!chapterDetailModel.msg.equals("error")) {
                        ToastUtil.show(chapterDetailModel.msg);
                    }
                }
                if (chapterDetailModel.code == 2003) {
                    ToastUtil.show("");
                } else if (chapterDetailModel.code == 10002 || chapterDetailModel.code == 4001) {
                    presenter.handleChapterDetail(loadType, chapterDetailModel, chapterIndex, pageState);
                }
                presenter.hideLoading();
            }
        }

        /**
         * Dismisses the dialog on every error. Logout and the login page follow only for the exact
         * message "HTTP 401 Unauthorized" in open or current mode, and the context must be an
         * Activity for the casts to succeed.
         */
        @Override
        public void onError(Throwable t) {
            presenter.hideLoading();
            if (t.getMessage() != null) {
                if (t.getMessage().equals("HTTP 401 Unauthorized")) {
                    if (loadType == openMode || loadType == currentMode) {
                        AccountUtils.logout((Activity) presenter.context);
                        AccountUtils.startLoginPageOnlyFinish((Activity) presenter.context, false);
                    }
                }
            }
        }

        /**
         * Runs on the Handler thread after the delay, and reads loadType from the subscriber that
         * created it.
         */
        private class ChapterShowRunnable implements Runnable {
            final BookContentPresenterImpl.ChapterDetailSubscriber subscriber;
            final ChapterEntity chapter;

            ChapterShowRunnable(BookContentPresenterImpl.ChapterDetailSubscriber subscriber, ChapterEntity chapter) {
                this.subscriber = subscriber;
                this.chapter = chapter;
            }

            public void run() {
                // The pending auto-buy choice is saved to the session only once a chapter has
                // actually arrived, and only once, because the flag is cleared here.
                if (subscriber.presenter.autoBuyPending) {
                    subscriber.presenter.autoBuyPending = false;
                    ReadSession.getInstance().setAutoBuy(subscriber.presenter.autoBuyFlag);
                }
                subscriber.presenter.deliverChapter(loadType, null, chapter);
            }
        }
    }

    /**
     * Open shows the book with its chapter, previous and next show it with the menu in the
     * matching page state, and current calls showNextChapter; an unknown mode shows nothing.
     */
    void deliverChapter(int loadType, BookEntity bookEntity, ChapterEntity chapter) {
        switch (loadType) {
            case openMode:
                view.showBookChapter(bookEntity, chapter);
                break;
            case previousMode:
                view.showChapterWithMenu(chapter, PageState.PREVIOUS);
                break;
            case nextMode:
                view.showChapterWithMenu(chapter, PageState.NEXT);
                break;
            case currentMode:
                view.showNextChapter(chapter);
                break;
        }
    }

    /**
     * Handles codes 10002 and 4001 by building a chapter with empty content but with its name,
     * price and the user's gold. Index 0 or below stops with a toast and showMessage instead.
     */
    void handleChapterDetail(int loadType, ChapterDetailModel chapterDetailModel, int chapterIndex, PageState pageState) {
        LogUtil.debug("", "code = " + chapterDetailModel.code);

        if (chapterIndex <= 0) {
            ToastUtil.show(context.getResources().getString(R.string.bookcontent_geterror));
            this.view.showMessage(bookDetail.getCurrent_chapter_id(), chapterIndex);
            return;
        }
        ChapterEntity chapter = new ChapterEntity();
        chapter.setChapterId(chapterDetailModel.data.chapter.id);
        chapter.setChapterIndex(chapterIndex);
        chapter.setPreChapterIndex(chapterIndex - 1);
        chapter.setNextChapterIndex(chapterIndex + 1);
        chapter.setChapterContent("");
        chapter.setChapterName(chapterDetailModel.data.chapter.name);
        chapter.setGold_amount(chapterDetailModel.data.gold_amount);
        chapter.setPrice(chapterDetailModel.data.chapter.price);
        chapter.setUser_auto_buy_chapter(chapterDetailModel.data.novel.user_auto_buy_chapter);
        chapter.setResult_type(chapterDetailModel.data.result_type);
        ReadSession.getInstance().setAdpay(chapterDetailModel.data.novel.adpay);
        ReadSession.getInstance().setFlyleaf(chapterDetailModel.data.novel.flyleaf);
        ReadSession.getInstance().setTags(chapterDetailModel.data.novel.tags);

        // Current and previous mode both start at offset 0 here, since there is no text to place
        // the reader in.
        if (loadType == currentMode) {
            chapter.setChapterOffSet(0);

            ReadSession.getInstance().setChapterIndex(chapterIndex);
        } else if (loadType == previousMode) {
            chapter.setChapterOffSet(0);
        }

        // After 300 ms the chapter is delivered. A pending auto-buy flag is only cleared, without
        // being saved to the session as on the success path. Otherwise, outside previous mode,
        // gold below price (for example 30 against 50) shows the comments view and enough gold
        // shows the content. showError is called in every case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                deliverChapter(loadType, null, chapter);

                if (autoBuyPending) {
                    autoBuyPending = false;
                } else {
                    if (loadType != previousMode) {
                        if (chapterDetailModel.data.gold_amount < chapterDetailModel.data.chapter.price) {
                            view.showChapterComments(chapter);
                        } else {
                            view.showChapterContent(chapter);
                        }
                    }
                }
                view.showError();
            }
        }, 300);
    }

    /**
     * Set by loadInitialChapter and cleared by the first current-mode result that reaches a
     * delivery runnable; while it is true, requestChapter uses autoBuyFlag in place of the stored
     * setting.
     */
    boolean autoBuyPending = false;
    boolean autoBuyFlag = false;

    /**
     * Marks the caller's auto-buy choice as pending, then requests the given chapter in current
     * mode with option type 0 and INIT. An index of 0 or below dispatches nothing, and the flag
     * then stays pending.
     */
    @Override
    public void loadInitialChapter(boolean autoBuy, ChapterEntity current) {
        autoBuyPending = true;
        autoBuyFlag = autoBuy;
        dispatchLoad(currentMode, null, current.getChapterId(), current.getChapterIndex(), current.getChapterOffSet(),0,PageState.INIT);
    }


    /**
     * Does nothing without bookDetail. Otherwise it stores a new BookEntity, sets firstLoad in the
     * session and builds the current chapter locally with offset 1; that chapter is delivered
     * through showBookChapter.
     */
    @Override
    public void openBook() {
        bookEntity = new BookEntity();
        if (bookDetail != null) {
            bookEntity.setAuthor(bookDetail.getAuthor());
            bookEntity.setBookName(bookDetail.getBook_name());
            bookEntity.setBook_id(bookDetail.getBook_id());
            bookEntity.setChapterCount(bookDetail.getChapter_count());
            bookEntity.setFristChapterId(bookDetail.getFirst_chpaterid());
            ReadSession.getInstance().setFirstLoad(true);
            dispatchLoad(openMode, bookEntity, bookDetail.getCurrent_chapter_id(),
                    bookDetail.getCurrent_chapter_index(), 1, 0,null);
        }
    }

    /**
     * Returns ReaderUtils.getTextSize for the context; chapterIndex is not read.
     */
    @Override
    public float getChapterProgress(int chapterIndex) {
        return ReaderUtils.getTextSize(context);
    }

    /**
     * Only indexes above 1 lead to preloadChapter; the result is shown through showChapterWithMenu
     * with NEXT.
     */
    @Override
    public void loadNextChapter(int chapterIndex) {
        //预加载下一章
        dispatchLoad(nextMode, null, "", chapterIndex, 0,0,null);
    }

    /**
     * The loading view is shown first. PREVIOUS goes to previous mode and INIT or NEXT to current
     * mode; any other page state dispatches nothing.
     */
    @Override
    public void loadChapter(String chapterId, int chapterIndex, int chapterOffSet, int option_type, PageState pageState) {
        view.showLoading();
        if (pageState == PageState.PREVIOUS) {
            dispatchLoad(previousMode, null, chapterId, chapterIndex, chapterOffSet, option_type ,pageState);
        } else if (pageState == PageState.INIT || pageState == PageState.NEXT) {
            dispatchLoad(currentMode, null, chapterId, chapterIndex, chapterOffSet, option_type ,pageState);
        }
    }

    @Override
    public void setPageAnimation(ReaderWidget pageWidget, int animMode) {
        // Mode 1 selects SHIFT and mode 2 selects CURL; any other value, or a null widget, keeps
        // the current animation.
        if (pageWidget != null) {
            switch (animMode) {
                case 1:
                    pageWidget.setAnimationType(AnimationType.SHIFT);
                    break;
                case 2:
                    pageWidget.setAnimationType(AnimationType.CURL);
                    break;
            }
        }
    }

    @Override
    public void loadPreviousChapter(String currentChapter, int chapterIndex) {
        // Index 0 is the previous index given to chapter 1, so this stops at the book's start;
        // negative values reach dispatchLoad, which ignores them.
        if (chapterIndex == 0) {
            return;
        }
        dispatchLoad(previousMode, null, currentChapter, chapterIndex, 0, 0,null);

    }


    /**
     * Fetches a chapter with is_preloading=1 and no purchase flags. On code 0 it marks the session
     * loaded and builds the body by the same rules as ChapterDetailSubscriber. It then delivers at
     * once with offset 0, without a Handler delay; non-zero codes are not handled here.
     */
    private void preloadChapter(final int mode, final BookEntity bookEntity, int chapterIndex) {
        CustomApi customApi = ApiClient.getInstance().getCustomApi();
        Map<String, String> map = new HashMap<>();
        map.put("novel_id", bookDetail.getBook_id());
        map.put("order", String.valueOf(chapterIndex));
        map.put("is_preloading", "1");

        customApi.chapterDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ChapterDetailModel>() {
                    @Override
                    public void onNext(ChapterDetailModel chapterDetailModel) {
                        if (chapterDetailModel.code == 0) {
                            ChapterEntity chapter = new ChapterEntity();
                            readerSettings.setLoaded(true);

                            chapter.setChapterId(chapterDetailModel.data.chapter.id);
                            chapter.setChapterIndex(chapterDetailModel.data.chapter.order);
                            chapter.setPreChapterIndex(chapterDetailModel.data.chapter.order - 1);
                            chapter.setNextChapterIndex(chapterDetailModel.data.chapter.order + 1);
                            if (chapterDetailModel.data.chapter.content != null) {
                                if (chapterDetailModel.data.chapter.audit_status == 0) {
                                    if (chapterDetailModel.data.chapter.chapter_type == 2) {
                                        chapter.setChapterContent(chapterDetailModel.data.chapter.content.content);
                                    } else {
                                        chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                                "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                                    }
                                } else {

                                    if (!TextUtils.isEmpty(chapterDetailModel.data.chapter.content.digression)) {
                                        chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                                "\n" + context.getString(R.string.dash_line_digression) + "" +
                                                chapterDetailModel.data.chapter.content.digression +
                                                "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                                    } else {
                                        if (chapterDetailModel.data.chapter.chapter_type == 2) {
                                            chapter.setChapterContent(chapterDetailModel.data.chapter.content.content);
                                        } else {
                                            chapter.setChapterContent(chapterDetailModel.data.chapter.content.content +
                                                    "\n\n<a href=\"joinDiscuss\">\u52a0\u5165\u8ba8\u8bba\u5427 ></a>\n<a href=\"sendGift\">\u4f5c\u8005\u5927\u5927\u7801\u5b57\u8f9b\u82e6\u5566\uff0c\u6253\u8d4f\u4e00\u4e0b ></a>");
                                        }
                                    }
                                }
                            }
                            chapter.setChapterName(chapterDetailModel.data.chapter.name);
                            chapter.setChapterOffSet(0);
                            chapter.setPrice(chapterDetailModel.data.chapter.price);
                            chapter.setUser_auto_buy_chapter(chapterDetailModel.data.novel.user_auto_buy_chapter);
                            chapter.setResult_type(chapterDetailModel.data.result_type);
                            chapter.setOption_left_time(chapterDetailModel.data.chapter.option_left_time);
                            chapter.setOptionsList(chapterDetailModel.data.chapter.options_data);
                            if (chapterDetailModel.data.chapter.content != null) {
                                chapter.setQuestion(chapterDetailModel.data.chapter.content.question);
                            }
                            // A server order of 0 or below shows a toast and a message for the
                            // book's current chapter, and nothing is delivered.
                            if (chapter.getChapterIndex() <= 0) {
                                ToastUtil.show(context.getResources().getString(R.string.bookcontent_geterror));
                                view.showMessage(bookDetail.getCurrent_chapter_id(), chapterIndex);
                                return;
                            }
                            deliverChapter(mode, bookEntity, chapter);
                        }
                    }
                });

    }

}
