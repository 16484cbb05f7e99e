/*
 * Binds novel search results. Each row shows the title, highlighted with the keyword when enabled,
 * a resized cover, the description, the author, finished or ongoing status, a marker for type 2, a
 * word count in 万 units, and at most three tags. Highlighting is fixed in the constructor, and the
 * keyword comes from setKeyword. Tag clicks and row clicks go to the optional
 * OnSearchResultClickListener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.SearchResultViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class SearchResultListAdapter extends BaseAdapter<NovelModel, SearchResultViewHolder> {

    private String keyword;
    /**
     * Set once in the constructor. When it is false, the keyword is ignored and titles are shown
     * plain.
     */
    private boolean highlight;
    private OnSearchResultClickListener listener;

    public SearchResultListAdapter(List<NovelModel> models, boolean highlight) {
        super(models);
        this.highlight = highlight;
    }

    @Override
    public SearchResultViewHolder createItemHolder(int position) {
        return new SearchResultViewHolder();
    }

    @Override
    public void bindItem(SearchResultViewHolder holder, final NovelModel model, int position) {

        if (highlight) {
            // If setKeyword was never called, the keyword passed here is null.
            String[] keywords = {keyword};
            holder.bookName.setText(ClickUtil.highlightKeywords(model.title, keywords));
        } else {
            holder.bookName.setText(model.title);
        }

        ImageLoader.loadRoundImage(context, model.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0f),
                holder.cover, ClickUtil.dp2px(7.0f));
        holder.desc.setText(model.desc);
        holder.author.setText(model.author_name);

        /**
         * 书籍完结标签
         * 0是连载，1是完结
         */
        holder.status.setText(model.is_end == 1 ? context.getResources().getString(R.string.book_finish) : context.getResources().getString(R.string.book_is_go_on));

        if (model.type == 2) {
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }

        // Counts below 10000 get "字" appended, so 8500 becomes "8500字". Larger counts use one
        // decimal in 万 units: 123456 gives "12.3万字", and 120000 gives "12.0", which is shown as
        // "12万字".
        if (model.length < 10000) {
            holder.wordNum.setText(model.length + "字");
        } else {
            // The default locale is used here. Where the decimal separator is a comma, s looks
            // like "12,3" and the branch below shows it as is, without the "万字" suffix.
            String s = String.format("%.1f", model.length / 10000.0f);
            if (s.contains(",")) {
                holder.wordNum.setText(s);
            } else {
                if (!("" + Double.parseDouble(s)).contains(".0")) {
                    holder.wordNum.setText(Double.parseDouble(s) + "万字");
                } else {
                    holder.wordNum.setText((int) Double.parseDouble(s) + "万字");
                }
            }
        }

        // 设置标签 start
        LayoutInflater mInflater = LayoutInflater.from(context);

        // Declared final so the tag click listener can read it. Holds at most the first three
        // tags, as a subList view of model.tags.
        final List<NovelModel.TagsBean> datas;
        if (model.tags.size() >= 3) {
            datas = model.tags.subList(0, 3);
        } else {
            datas = model.tags;
        }

        // A new TagFlowAdapter is built on each bind. Each tag item is inflated without being
        // attached, so the flow layout can add it.
        TagFlowAdapter<NovelModel.TagsBean> adapter = new TagFlowAdapter<NovelModel.TagsBean>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, final NovelModel.TagsBean bean) {

                View view = mInflater.inflate(R.layout.index_book_tag_list_adapter_item,
                        holder.tagLayout, false);


                TextView tvLabel = view.findViewById(R.id.tv_label);
                tvLabel.setText(bean.name);
                return view;
            }
        };

        holder.tagLayout.setAdapter(adapter);

        adapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                if (listener != null) {
                    // Looks up datas, the same list the flow layout was built from, so the
                    // position maps directly to the tapped tag.
                    listener.onTagClick(datas.get(position).id, datas.get(position).name);
                }
            }
        });

        // 设置标签 end

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the raw cover URL without the resize query, together with the id,
                    // title and description.
                    listener.onNovelClick(model.novel_id, model.title, model.cover, model.desc);
                }
            }
        });

    }

    public void setListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * onTagClick reports a tag's id and name. onNovelClick reports the novel's id, title, cover
     * and description.
     */
    public interface OnSearchResultClickListener {
        void onTagClick(int tagId, String tagName);

        void onNovelClick(int novelId, String novelTitle, String novelCover, String novelDesc);
    }
}
