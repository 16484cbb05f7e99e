/*
 * Binds an author's chapter list, showing per-row icons for chapter type, free or paid status,
 * audit state and deletion, and forwards taps to a ChapterActionListener set by the caller.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.AuthorChapterHolder;
import com.brarelix.readbook.module.bookcontent.model.ChapterBean;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

public class AuthorChapterListAdapter extends BaseAdapter<ChapterBean, AuthorChapterHolder> {
    private ChapterActionListener listener;
    /**
     * Mode flags compared only against 1. editMode 1 hides the delete icon, taking precedence over
     * manageMode.
     */
    private int editMode;
    private int manageMode;

    public AuthorChapterListAdapter(List<ChapterBean> dataList, int editMode, int manageMode) {
        super(dataList);
        this.editMode = editMode;
        this.manageMode = manageMode;
    }

    @Override
    public AuthorChapterHolder createItemHolder(int viewType) {
        return new AuthorChapterHolder();
    }

    @Override
    public void bindItem(AuthorChapterHolder holder, ChapterBean data, int position) {
        // Only chapter_type 2 shows the answer-options icon.
        if (data.chapter_type == 2) {
            holder.answerOptionsIcon.setVisibility(View.VISIBLE);
        } else {
            holder.answerOptionsIcon.setVisibility(View.GONE);
        }
        holder.chapterName.setText(data.name);
        if (data.free == 1) {
            holder.icon.setImageResource(R.mipmap.ic_free_chapter);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_paid_chapter);
        }

        // An audit_status of 0 shows the not-passed marker.
        if (data.audit_status == 0) {
            holder.notPassIcon.setVisibility(View.VISIBLE);
        } else {
            holder.notPassIcon.setVisibility(View.GONE);
        }

        // The delete icon is visible only when editMode is not 1 and manageMode is 1. Every other
        // combination hides it.
        if (this.editMode == 1) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else if (this.manageMode == 1) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind so a recycled holder acts on its current chapter
        // and position. The edit icon and the title both lead to onChapterSelected.
        ViewClickHelper.setClickListener(holder.editIcon, view -> onFreeClick(data, view));
        ViewClickHelper.setClickListener(holder.chapterName, view -> onTitleClick(data, view));
        ViewClickHelper.setClickListener(holder.deleteIcon, view -> onActionClick(data, position, view));
    }

    public void setListener(ChapterActionListener listener) {
        this.listener = listener;
    }

    private void onFreeClick(ChapterBean data, View view) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onChapterSelected(data);
        }
    }

    private void onTitleClick(ChapterBean data, View view) {
        if (listener != null) {
            listener.onChapterSelected(data);
        }
    }

    private void onActionClick(ChapterBean data, int position, View view) {
        if (listener != null) {
            listener.onChapterAction(data.id, position, data.name);
        }
    }

    public interface ChapterActionListener {
        void onChapterSelected(ChapterBean bean);

        void onChapterAction(int id, int position, String name);
    }
}
