/*
 * Binds chapter draft entries to list rows: the chapter name, plus an icon shown only for drafts
 * whose chapter_type is 2. Taps on the row's views go through private handlers to an optional
 * OnChapterDraftActionListener. That listener receives either the draft object itself or the
 * chapter id, novel id and adapter position for an ordering action. Each handler checks for a null
 * listener at tap time, so the listener may be set before or after items are bound.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.adapter.AuthorChapterDraftHolder;
import com.brarelix.readbook.module.bookcontent.model.ChapterDraftListModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

/**
 * 作者后台草稿列表
 */

public class ChapterDraftListAdapter extends BaseAdapter<ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean, AuthorChapterDraftHolder> {
    private OnChapterDraftActionListener listener;

    public ChapterDraftListAdapter(List<ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean> dataList) {
        super(dataList);
    }

    @Override
    public AuthorChapterDraftHolder createItemHolder(int viewType) {
        return new AuthorChapterDraftHolder();
    }

    @Override
    public void bindItem(AuthorChapterDraftHolder holder, final ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean item, final int position) {
        holder.chapterName.setText(item.name);
        // Any chapter_type other than 2, including 0, hides the icon; the else branch matters
        // because holders are reused, and a row that earlier showed a type-2 draft would otherwise
        // keep the icon.
        if (item.chapter_type == 2) {
            holder.answerOptionsIcon.setVisibility(View.VISIBLE);
        } else {
            holder.answerOptionsIcon.setVisibility(View.GONE);
        }

        // Handlers are attached again on every bind so each lambda captures the current item and
        // position of a reused holder.
        ViewClickHelper.setClickListener(holder.editIcon, v -> onEditClick(item, v));
        ViewClickHelper.setClickListener(holder.itemView, v -> onDeleteClick(item, v));
        ViewClickHelper.setClickListener(holder.deleteIcon, v -> onChapterOrderClick(item, position, v));
    }

    private void onEditClick(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean item, View view) {
        if (listener != null) {
            listener.onDraftClick(item);
        }
    }

    private void onDeleteClick(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean item, View view) {
        if (listener != null) {
            listener.onDraftClick(item);
        }
    }

    /**
     * Sends the ids rather than the draft object, together with the position captured at bind
     * time.
     */
    private void onChapterOrderClick(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean item, int position, View view) {
        if (listener != null) {
            listener.onChapterOrderAction(item.id, item.novel_id, position);
        }
    }


    public void setListener(OnChapterDraftActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen; position is the adapter index the row had when it was
     * last bound.
     */
    public interface OnChapterDraftActionListener {
        void onChapterOrderAction(int chapterID, int novelID, int position);

        void onDraftClick(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean draft);
    }
}
