/*
 * Builds a smaller filter panel of three single-choice tag rows, each shown in a horizontal list
 * through a TagItemAdapter created on every bind. Row 0 feeds the two word-count getters, row 1
 * feeds getGenderFilter and row 2 feeds getSortKey, and each row's chosen name is kept as a label
 * for getSummaryText. Tapping an unchecked child makes it the row's choice and calls
 * RefreshListener. Tapping the checked child does nothing, so a choice cannot be cleared by
 * tapping it.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.adapter.TagConfig1ViewHolder;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class TagConfigLessAdapter extends BaseAdapter<TagsModel.DataBeanX.DataBean, TagConfig1ViewHolder> {

    /**
     * These hold the index of the checked child in each row and all start at 0, so the child at
     * index 0 must begin checked for the first switch to uncheck the right one.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private int thirdIndex = 0;
    private RefreshListener listener;

    /**
     * These start as "不限", "不限" and "最热", so the summary has text before any tap.
     */
    private String firstLabel = "不限";
    private String secondLabel = "不限";
    private String thirdLabel = "最热";

    public TagConfigLessAdapter(List<TagsModel.DataBeanX.DataBean> items) {
        super(items);
    }

    @Override
    public void bindItem(TagConfig1ViewHolder viewHolder, TagsModel.DataBeanX.DataBean item, int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        TagItemAdapter adapter = new TagItemAdapter(item.children, 10);
        viewHolder.recyclerView.setAdapter(adapter);
        adapter.setListener(new TagItemAdapter.OnTagClickListener() {
            @Override
            public void onTagDelete(int childPosition) {

            }

            @Override
            public void onTagSelect(int childPosition) {
                // The label is set before selectChild runs, so it already holds the new name when
                // onRefresh is called.
                if (!item.children.get(childPosition).isChecked) {
                    if (position == 0) {
                        firstLabel = item.children.get(childPosition).name;
                    } else if (position == 1) {
                        secondLabel = item.children.get(childPosition).name;
                    } else if (position == 2) {
                        thirdLabel = item.children.get(childPosition).name;
                    }

                    selectChild(childPosition, item.children, adapter, position);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
            }
        });

    }


    /**
     * Checks the tapped child, then unchecks the previous one and stores the new index only when
     * the two differ. i is the row position, and rows beyond 2 are only checked.
     */
    private void selectChild(int position, List<TagsModel.DataBeanX.DataBean.ChildrenBean> children, TagItemAdapter adapter, int i) {
        children.get(position).isChecked = true;
        adapter.notifyItemChanged(position);
        if (i == 0) {
            if (position != firstIndex) {
                children.get(firstIndex).isChecked = false;
                adapter.notifyItemChanged(firstIndex);
                firstIndex = position;
            }
        } else if (i == 1) {
            if (position != secondIndex) {
                children.get(secondIndex).isChecked = false;
                adapter.notifyItemChanged(secondIndex);
                secondIndex = position;
            }
        } else if (i == 2) {
            if (position != thirdIndex) {
                children.get(thirdIndex).isChecked = false;
                adapter.notifyItemChanged(thirdIndex);
                thirdIndex = position;
            }
        }
    }

    @Override
    public TagConfig1ViewHolder createItemHolder(int viewType) {
        return new TagConfig1ViewHolder();
    }

    /**
     * Reads row 1: index 0 gives -1, index 1 gives 0 and index 2 gives 1. Any other case or an
     * empty list gives -1.
     */
    public int getGenderFilter() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(1).children.size(); i++) {
                if (items.get(1).children.get(i).isChecked) {
                    if (i == 0) {
                        return -1;
                    } else if (i == 1) {
                        return 0;
                    } else if (i == 2) {
                        return 1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reads row 2: index 1 gives "hot_num" and index 2 gives "updated_at". Index 0, any other case
     * or an empty list gives an empty string.
     */
    public String getSortKey() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(2).children.size(); i++) {
                if (items.get(2).children.get(i).isChecked) {
                    if (i == 0) {
                        return "";
                    } else if (i == 1) {
                        return "hot_num";
                    } else if (i == 2) {
                        return "updated_at";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Always joins all three labels with " · ", giving "不限 · 不限 · 最热" before any tap.
     */
    public String getSummaryText() {
        return firstLabel + " · " + secondLabel + " · " + thirdLabel;
    }


    /**
     * Reads row 0: indexes 1, 2 and 3 give 200000, 400000 and 600000. Index 0, index 4, no checked
     * child or an empty list gives -1.
     */
    public int getWordCountLimit() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(0).children.size(); i++) {
                if (items.get(0).children.get(i).isChecked) {
                    if (i == 0) {
                        return -1;
                    } else if (i == 1) {
                        return 200000;
                    } else if (i == 2) {
                        return 400000;
                    } else if (i == 3) {
                        return 600000;
                    } else if (i == 4) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reads row 0 with each value one index later than in getWordCountLimit: indexes 0 and 1 give
     * -1, and indexes 2 to 4 give 200000, 400000 and 600000.
     */
    public long getWordCountLimitLong() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(0).children.size(); i++) {
                if (items.get(0).children.get(i).isChecked) {
                    if (i == 0) {
                        return -1;
                    } else if (i == 1) {
                        return -1;
                    } else if (i == 2) {
                        return 200000;
                    } else if (i == 3) {
                        return 400000;
                    } else if (i == 4) {
                        return 600000;
                    }
                }
            }
        }
        return -1;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
