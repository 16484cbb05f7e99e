/*
 * Lists the user's own novels with cover, title, word count, newest chapter and an interactive
 * badge. The taps on three buttons go to a single OnWritingActionListener. Each click lambda
 * captures the novel bound at that time, and every callback is dropped while no listener is set.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.adapter.MyWritingViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelBean;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

/**
 * 我的作品列表适配器
 */
public class MyWritingListAdapter extends BaseAdapter<NovelBean, MyWritingViewHolder> {
    /**
     * Set through setWritingActionListener and null until then.
     */
    private OnWritingActionListener writingActionListener;

    public MyWritingListAdapter(List<NovelBean> data) {
        super(data);
    }

    @Override
    public MyWritingViewHolder createItemHolder(int position) {
        return new MyWritingViewHolder();
    }

    @Override
    public void bindItem(MyWritingViewHolder holder, NovelBean novel, int position) {
        // 书籍封面
        ImageLoader.loadRoundedCover(context,
                novel.cover, 
                holder.cover, 
                ClickUtil.dpToPx(2.0F));
        
        // 书籍标题
        holder.name.setText(novel.title);
        
        // 总字数
        holder.totalWords.setText("总字数：" + novel.length);
        
        // 最新章节
        if (novel.newest_chapter != null && !TextUtils.isEmpty(novel.newest_chapter.name)) {
            // The chapter name is shown only when newest_chapter exists and its name is non-empty.
            // Otherwise the bare prefix is set, so a recycled row's old chapter text is still
            // replaced.
            holder.newestChapter.setText("最新章节：" + novel.newest_chapter.name);
        } else {
            holder.newestChapter.setText("最新章节：");
        }
        
        // 互动小说标识（type=2显示，否则隐藏）
        if (novel.type == 2) {
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }
        
        // 设置写作按钮点击事件
        ViewClickHelper.setClickListener(holder.writingButton, v -> onDeleteClick(novel, v));
        
        // 设置详情按钮点击事件
        ViewClickHelper.setClickListener(holder.detailButton, v -> onEditClick(novel, v));
        
        // 设置更多按钮点击事件
        ViewClickHelper.setClickListener(holder.moreIcon, v -> onMoreClick(holder, novel, position, v));
    }
    
    /**
     * 设置写作操作监听器
     */
    public void setWritingActionListener(OnWritingActionListener listener) {
        this.writingActionListener = listener;
    }
    
    /**
     * 处理删除点击
     */
    private void onDeleteClick(NovelBean novel, View view) {
        if (writingActionListener != null) {
            // can_delete is forwarded as given; this adapter does not check it before calling the
            // listener.
            writingActionListener.onDeleteNovel(novel.id, novel.can_delete);
        }
    }
    
    /**
     * 处理编辑点击
     */
    private void onEditClick(NovelBean novel, View view) {
        if (writingActionListener != null) {
            writingActionListener.onEditNovel(novel);
        }
    }
    
    /**
     * 处理更多点击
     */
    private void onMoreClick(MyWritingViewHolder holder, NovelBean novel, int position, View view) {
        if (writingActionListener != null) {
            writingActionListener.onItemChildClick(holder.moreIcon, novel, position);
        }
    }
    
    /**
     * 写作操作监听器接口
     */
    public interface OnWritingActionListener {
        /**
         * 删除书籍
         */
        void onDeleteNovel(int novelId, int canDelete);
        
        /**
         * 编辑书籍
         */
        void onEditNovel(NovelBean novel);
        
        /**
         * 更多操作
         */
        void onItemChildClick(View view, NovelBean novel, int position);
    }
}
