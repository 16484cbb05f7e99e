/*
 * Handles the chapter-detail response that ChapterLoadTask requests and turns it into a
 * ChapterEntity for the activity. Code 0 builds a readable chapter, but only while the unlock
 * panel is visible and auto-buy is on. Codes 10002 and 4001 build a chapter with empty text, then
 * open the recharge or buy panel depending on whether gold covers the price. In both cases the
 * previous and next indexes are the requested index minus and plus one. Every path, errors
 * included, ends by closing the loading dialog.
 */
package com.brarelix.readbook.activity;

import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.model.book.ChapterEntity;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChapterDetailObserver implements Observer<ChapterDetailModel> {
    /**
     * Supplies the requested chapter index and the activity whose package-private fields this
     * observer reads.
     */
    final ChapterLoadTask loadTask;

    ChapterDetailObserver(ChapterLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ChapterDetailModel chapterDetailModel) {
        ChapterEntity preChapterEntity;
        ChapterEntity curChapterEntity;
        switch (chapterDetailModel.code) {
            case 0:
                // A code 0 response while the panel is hidden or auto-buy is off changes nothing
                // except closing the dialog.
                if (loadTask.activity.autoBuyPopup.getVisibility() == View.VISIBLE && ReadSession.getInstance().isAutoBuy()) {
                    loadTask.activity.hideLoading();
                    curChapterEntity = new ChapterEntity();
                    curChapterEntity.setChapterId(chapterDetailModel.data.chapter.id);
                    curChapterEntity.setChapterIndex(loadTask.chapterIndex);
                    curChapterEntity.setPreChapterIndex(loadTask.chapterIndex - 1);
                    curChapterEntity.setNextChapterIndex(loadTask.chapterIndex + 1);
                    // Text is built only when content is present. chapter_type 2 keeps the raw
                    // text; other types get the joinDiscuss and sendGift links that onDrawAreas
                    // handles. A non-zero audit_status with a non-empty digression inserts a
                    // separator line, an author's-notes heading and the digression before the
                    // links, and chapter_type is not checked on that path.
                    if (chapterDetailModel.data.chapter.content != null) {
                        if (chapterDetailModel.data.chapter.audit_status == 0) {
                            if (chapterDetailModel.data.chapter.chapter_type == 2) {
                                curChapterEntity.setChapterContent(chapterDetailModel.data.chapter.content.content);
                            } else {
                                curChapterEntity.setChapterContent(chapterDetailModel.data.chapter.content.content + "\n\n<a href=\"joinDiscuss\">加入讨论吧 ></a>\n<a href=\"sendGift\">作者大大码字辛苦啦，打赏一下 ></a>");
                            }
                        } else {
                            if (!TextUtils.isEmpty(chapterDetailModel.data.chapter.content.digression)) {
                                String data = chapterDetailModel.data.chapter.content.content + "\n" + loadTask.activity.context.getString(R.string.dash_line_digression) + "\n作者的话\n" + chapterDetailModel.data.chapter.content.digression + "\n\n<a href=\"joinDiscuss\">加入讨论吧 ></a>\n<a href=\"sendGift\">作者大大码字辛苦啦，打赏一下 ></a>";
                                curChapterEntity.setChapterContent(data);
                            } else {
                                if (chapterDetailModel.data.chapter.chapter_type == 2) {
                                    curChapterEntity.setChapterContent(chapterDetailModel.data.chapter.content.content);
                                } else {
                                    curChapterEntity.setChapterContent(chapterDetailModel.data.chapter.content.content + "\n\n<a href=\"joinDiscuss\">加入讨论吧 ></a>\n<a href=\"sendGift\">作者大大码字辛苦啦，打赏一下 ></a>");
                                }
                            }
                        }
                    }

                    curChapterEntity.setChapterName(chapterDetailModel.data.chapter.name);
                    curChapterEntity.setGold_amount(chapterDetailModel.data.gold_amount);
                    curChapterEntity.setPrice(chapterDetailModel.data.chapter.price);
                    curChapterEntity.setUser_auto_buy_chapter(chapterDetailModel.data.novel.user_auto_buy_chapter);
                    curChapterEntity.setResult_type(chapterDetailModel.data.result_type);
                    curChapterEntity.setChapterOffSet(0);
                    // The shared session moves to the loaded index before the activity shows the
                    // chapter.
                    ReadSession.getInstance().setChapterIndex(loadTask.chapterIndex);

                    curChapterEntity.setOption_left_time(chapterDetailModel.data.chapter.option_left_time);
                    curChapterEntity.setOptionsList(chapterDetailModel.data.chapter.options_data);
                    if (chapterDetailModel.data.chapter.content != null) {
                        curChapterEntity.setQuestion(chapterDetailModel.data.chapter.content.question);
                    }
                    loadTask.activity.showNextChapter(curChapterEntity);
                }
                break;
            case 10002:
            case 4001:
                loadTask.activity.showLoadingDialog();
                LogUtil.debug("Rowan", "code = " + chapterDetailModel.code);
                // An index of 0 or less cannot be a locked chapter, so the failure view is shown;
                // the loading dialog is closed before this return.
                if (loadTask.chapterIndex <= 0) {
                    ToastUtil.show(loadTask.activity.context.getResources().getString(R.string.bookcontent_geterror));
                    loadTask.activity.showMessage(loadTask.activity.bookDetail.getCurrent_chapter_id(), loadTask.chapterIndex);
                    loadTask.activity.dismissLoadingDialog();
                    return;
                }
                // Locked chapters still go to the reader, with empty text, before the unlock panel
                // opens over them.
                preChapterEntity = new ChapterEntity();
                preChapterEntity.setChapterId(chapterDetailModel.data.chapter.id);
                preChapterEntity.setChapterIndex(loadTask.chapterIndex);
                preChapterEntity.setPreChapterIndex(loadTask.chapterIndex - 1);
                preChapterEntity.setNextChapterIndex(loadTask.chapterIndex + 1);

                preChapterEntity.setChapterContent("");
                preChapterEntity.setChapterName(chapterDetailModel.data.chapter.name);
                preChapterEntity.setGold_amount(chapterDetailModel.data.gold_amount);
                preChapterEntity.setPrice(chapterDetailModel.data.chapter.price);
                preChapterEntity.setUser_auto_buy_chapter(chapterDetailModel.data.novel.user_auto_buy_chapter);
                preChapterEntity.setResult_type(chapterDetailModel.data.result_type);
                preChapterEntity.setChapterOffSet(0);
                ReadSession.getInstance().setChapterIndex(loadTask.chapterIndex);
                preChapterEntity.setOption_left_time(chapterDetailModel.data.chapter.option_left_time);
                preChapterEntity.setOptionsList(chapterDetailModel.data.chapter.options_data);
                preChapterEntity.setQuestion(chapterDetailModel.data.chapter.content.question);
                loadTask.activity.showNextChapter(preChapterEntity);

                // Gold below the price opens the recharge layout; equal or above opens the buy
                // layout. Gold 30 against price 50 shows recharge.
                if (chapterDetailModel.data.gold_amount < chapterDetailModel.data.chapter.price) {
                    loadTask.activity.showChapterComments(preChapterEntity);
                } else {
                    loadTask.activity.showChapterContent(preChapterEntity);
                }
                break;
        }
        loadTask.activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        loadTask.activity.dismissLoadingDialog();
    }

    @Override
    public void onComplete() {

    }
}
