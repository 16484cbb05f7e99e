/*
 * RecyclerView adapter for the chapter list on a book's detail page. setChapters marks each
 * chapter as current, read or unread against readOrder and stores the pay mode before refreshing.
 * Each row shows a lock for priced chapters unless payMode is 1, colors the name by reading state,
 * and sends taps to a ChapterClickListener. A priced chapter opens the login page instead when no
 * token is stored.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.widget.bookmenu.ChapterClickListener;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;

import java.util.ArrayList;
import java.util.Date;

public class BookDetailChapterAdapter extends RecyclerView.Adapter<BookDetailChapterAdapter.ViewHolder> {
    /**
     * The constructor keeps the caller's list instance itself, so setChapters clears and refills
     * that same list.
     */
    private ArrayList<ChapterListModel.DataBeanX.DataBean> chapters= new ArrayList<>();
    private ChapterClickListener clickListener;
    private String bookName;
    private String bookId;
    private int sortMode;
    private int bookStatus;
    private int readingIndex;
    /**
     * 1 hides every lock. It is set only by setChapters and stays 0 until then.
     */
    private int payMode;
    /**
     * Reading position compared with each chapter's order. The constructor always overwrites this
     * default.
     */
    private int readOrder=1;
    public BookDetailChapterAdapter(ArrayList<ChapterListModel.DataBeanX.DataBean> chapters,String bookId,String bookName, int sortMode,int readOrder,int bookStatus, ChapterClickListener clickListener) {
        this.chapters = chapters;
        this.bookId= bookId;
        this.clickListener=clickListener;
        this.bookName= bookName;
        this.sortMode= sortMode;
        this.readOrder= readOrder;
        this.bookStatus= bookStatus;
    }

    /**
     * Flags are written onto the passed beans in place before they are copied in, then every row
     * is rebound.
     */
    public void setChapters(ArrayList<ChapterListModel.DataBeanX.DataBean> chapters,int payMode) {
        this.chapters.clear();
        this.chapters.addAll(markReadState(chapters));
        this.payMode= payMode;
        notifyDataSetChanged();
    }

    /**
     * 标识已读
     * @param list 章节列表
     * @return ArrayList<ChapterListModel.DataBeanX.DataBean>
     */
    private ArrayList<ChapterListModel.DataBeanX.DataBean> markReadState(ArrayList<ChapterListModel.DataBeanX.DataBean> list){
        // Both branches apply the same comparison in a different order, so sortMode does not
        // change the flags. With readOrder 5, order 5 gets isReadingNow, 3 gets isReaded true and
        // 8 gets isReaded false. isReadingNow is only ever set to true here.
        if(this.sortMode==0){
            for(int i = 0; i<list.size(); i++){
                if(list.get(i).order== readOrder){
                    list.get(i).isReadingNow=true;
                }else if (list.get(i).order< readOrder){
                    list.get(i).isReaded=true;
                }else if(list.get(i).order> readOrder){
                    list.get(i).isReaded=false;
                }
            }
        }else {
            for(int i = 0 ;i<list.size(); i++){
                if(list.get(i).order== readOrder){
                    list.get(i).isReadingNow=true;
                }else if(list.get(i).order> readOrder){
                    list.get(i).isReaded=false;
                }else if(list.get(i).order< readOrder){
                    list.get(i).isReaded=true;
                }
            }
        }

        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.book_detail_chapter_item,parent,false);
        ViewHolder viewHolder= new ViewHolder(parent.getContext(), view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       // The bean must be set before updateView, which reads it throughout.
       holder.setBean(chapters.get(position));
       holder.updateView(position);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView chapterName;
        ImageView lockIcon;
        TextView timeAndLength;
        RelativeLayout chapterButton;
        ImageView answerIcon;
        ChapterListModel.DataBeanX.DataBean bean;
        Context context;

        public ViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context= context;
            chapterName= itemView.findViewById(R.id.tv_chapter_name);
            lockIcon=  itemView.findViewById(R.id.iv_chapter_lock);
            chapterButton= itemView.findViewById(R.id.btn_chapter);
            timeAndLength= itemView.findViewById(R.id.tv_time_and_length);
            answerIcon= itemView.findViewById(R.id.iv_answer_options);
        }

        public void updateView(int position){
            chapterName.setText(bean.name);
            // Apart from payMode 1, the lock shows only for chapters with a price above 0.
            if(payMode==1){
                lockIcon.setVisibility(View.GONE);
            }else {
                if(bean.price>0){
                    lockIcon.setVisibility(View.VISIBLE);
                }else {
                    lockIcon.setVisibility(View.GONE);
                }
            }
            // The answer icon is hidden only for chapter_type 1 and shown for every other type.
            answerIcon.setVisibility(bean.chapter_type==1? View.GONE: View.VISIBLE);
            // The current chapter's highlight takes precedence over its isReaded flag.
            if(bean.isReadingNow){
                chapterName.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                answerIcon.setImageResource(R.mipmap.ic_answer_options_hover);
                // Records the position of the row last bound as the current chapter.
                readingIndex= position;
            }else {
                if(bean.isReaded){
                    chapterName.setTextColor(context.getResources().getColor(R.color.color_7D7D7D));
                    answerIcon.setImageResource(R.mipmap.ic_answer_options_grey);
                }else {
                    chapterName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    answerIcon.setImageResource(R.mipmap.ic_answer_options_novel);
                }
            }

            lockIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_chapter_need_pay));

            // The date is shown to the day, followed by the chapter length, for example a date
            // then "3200字". An empty published_at leaves the text unchanged.
            if(!TextUtils.isEmpty(bean.published_at)){
                Date date= DateUtils.parseDate(bean.published_at);
                timeAndLength.setText(DateUtils.formatDate(date,"yyyy-MM-dd")+" "+bean.length+"字");
            }

            // A priced chapter with no stored token opens login (skipped while the activity is
            // finishing) instead of notifying the listener. Otherwise the listener receives the
            // id, the order and whether the chapter is priced. The cast requires the parent's
            // context to be an Activity.
            chapterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=clickListener){
                        if(bean.price>0){
                            if(TextUtils.isEmpty(UserInfoPrefs.getInstance().getString("token",""))){
                                if(!((Activity)context).isFinishing()){
                                    AccountUtils.startLoginPageOnlyFinish((Activity) context,false);
                                }
                            }else {
                                clickListener.onChapterSelected(v,bean.id,bean.order,bean.price>0);
                            }
                        }else {
                            clickListener.onChapterSelected(v,bean.id,bean.order,false);
                        }
                    }
                }
            });
        }

        public void setBean(ChapterListModel.DataBeanX.DataBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Only stores the value. Rows are not re-marked or rebound until the next setChapters call.
     */
    public void setSortMode(int sortMode) {
        this.sortMode= sortMode;
    }

}
