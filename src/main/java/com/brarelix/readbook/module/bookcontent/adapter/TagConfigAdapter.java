/*
 * Builds a filter panel where each outer row is a tag group, shown in its own horizontal list
 * through a TagItemAdapter created on every bind. Rows are addressed by position: rows 0 to 2 feed
 * getSelectedIds, row 3 feeds getStatusFilter, row 4 feeds both getWordCountLimit getters and row
 * 5 feeds getSortKey. Taps arrive through two callbacks: onTagDelete toggles children with a cap
 * of three per row, and onTagSelect keeps one choice per row in the index and label fields. Every
 * tap reports the current ids of rows 0 to 2 to TagSelectionListener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.adapter.TagConfigViewHolder;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class TagConfigAdapter extends BaseAdapter<TagsModel.DataBeanX.DataBean, TagConfigViewHolder> {

    /**
     * These hold the index of the checked child in each of the six rows, in order. selectChild
     * unchecks the child at the stored index before storing the new one, so a stored index that no
     * longer matches the data unchecks the wrong child.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private int thirdIndex = 0;
    private int fourthIndex = 0;
    private int fifthIndex = 0;
    private int sixthIndex = 0;
    private TagSelectionListener listener;

    /**
     * These are the display texts for rows 0, 3, 4 and 5 in that order; rows 1 and 2 have no
     * label.
     */
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private String fourthLabel = "最热";


    /**
     * Seeds the stored index of rows 0, 1 and 2 from status, first and second, while rows 3 to 5
     * start at index 0. The children at those indexes are not marked checked here, so the data's
     * isChecked flags must already agree.
     */
    public TagConfigAdapter(List<TagsModel.DataBeanX.DataBean> items, int status, int first, int second) {
        super(items);
        firstIndex = status;
        secondIndex = first;
        thirdIndex = second;
    }

    @Override
    public void bindItem(TagConfigViewHolder viewHolder, TagsModel.DataBeanX.DataBean item, int position) {
        viewHolder.title.setText(item.name + ":");
        // A new layout manager and child adapter are created on each bind, and the listener
        // closures capture this bind's item, adapter and position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        TagItemAdapter adapter = new TagItemAdapter(item.children, position);
        viewHolder.recyclerView.setAdapter(adapter);
        adapter.setListener(new TagItemAdapter.OnTagClickListener() {
            @Override
            public void onTagDelete(int childPosition) {
                // An unchecked child is checked only while fewer than three are chosen, so a
                // fourth tap is ignored but still reported; a checked child is unchecked and the
                // count drops. chooseCount must start equal to the row's number of checked
                // children.
                if (!item.children.get(childPosition).isChecked) {
                    // at most three tags can be chosen in this row
                    if (item.chooseCount < 3) {
                        item.children.get(childPosition).isChecked = true;
                        item.chooseCount++;
                        adapter.updateItem(item.children.get(childPosition), childPosition);
                    }
                } else {
                    item.children.get(childPosition).isChecked = false;
                    item.chooseCount--;
                    adapter.updateItem(item.children.get(childPosition), childPosition);
                }
                if (listener != null) {
                    listener.onSelectionChanged(getSelectedIds());
                }
            }

            @Override
            public void onTagSelect(int childPosition) {
                // the sort row always keeps one option selected
                if (position == 5 && item.children.get(childPosition).isChecked) {
                    return;
                }

                // Tapping the checked child unchecks it, redraws the row's stored index, resets
                // that index to 0 and clears the row's label; after this in row 0, for example,
                // the summary starts with "不限".
                if (item.children.get(childPosition).isChecked) {
                    item.children.get(childPosition).isChecked = false;
                    if (position == 0) {
                        adapter.notifyItemChanged(firstIndex);
                        firstIndex = 0;
                        firstLabel = "";
                    } else if (position == 1) {
                        adapter.notifyItemChanged(secondIndex);
                        secondIndex = 0;
                    } else if (position == 2) {
                        adapter.notifyItemChanged(thirdIndex);
                        thirdIndex = 0;
                    } else if (position == 3) {
                        adapter.notifyItemChanged(fourthIndex);
                        fourthIndex = 0;
                        secondLabel = "";
                    } else if (position == 4) {
                        adapter.notifyItemChanged(fifthIndex);
                        fifthIndex = 0;
                        thirdLabel = "";
                    } else if (position == 5) {
                        adapter.notifyItemChanged(sixthIndex);
                        sixthIndex = 0;
                        fourthLabel = "";
                    }
                } else {
                    selectChild(childPosition, item.children, adapter, position);
                }
                if (listener != null) {
                    listener.onSelectionChanged(getSelectedIds());
                }
            }
        });
    }

    /**
     * Collects the ids of checked children from rows 0, 1 and 2 only, comma-joined in row order
     * and then child order. It needs at least three rows, or the list access throws.
     */
    private String getSelectedIds() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < items.get(0).children.size(); i++) {
            if (items.get(0).children.get(i).isChecked) {
                if (TextUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append(items.get(0).children.get(i).id);
                } else {
                    selectedIds.append(",");
                    selectedIds.append(items.get(0).children.get(i).id);
                }
            }
        }

        for (int i = 0; i < items.get(1).children.size(); i++) {
            if (items.get(1).children.get(i).isChecked) {
                if (TextUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append(items.get(1).children.get(i).id);
                } else {
                    selectedIds.append(",");
                    selectedIds.append(items.get(1).children.get(i).id);
                }
            }
        }

        for (int i = 0; i < items.get(2).children.size(); i++) {
            if (items.get(2).children.get(i).isChecked) {
                if (TextUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append(items.get(2).children.get(i).id);
                } else {
                    selectedIds.append(",");
                    selectedIds.append(items.get(2).children.get(i).id);
                }
            }
        }

        return selectedIds.toString();
    }

    /**
     * Marks the child at position and unchecks the row's earlier choice, redrawing both; rowPosition is the
     * row position.
     */
    private void selectChild(int position, List<TagsModel.DataBeanX.DataBean.ChildrenBean> children, TagItemAdapter adapter, int rowPosition) {
        children.get(position).isChecked = true;
        adapter.notifyItemChanged(position);
        // For each of rows 0 to 5, the previous choice is cleared only when it differs from the
        // tapped child, so re-selecting the same child leaves it checked; the index and label
        // update in either case. Any other row position is only checked and redrawn.
        if (rowPosition == 0) {
            if (position != firstIndex) {
                children.get(firstIndex).isChecked = false;
                adapter.notifyItemChanged(firstIndex);
            }
            firstLabel = children.get(position).name;
            firstIndex = position;
        } else if (rowPosition == 1) {
            if (position != secondIndex) {
                children.get(secondIndex).isChecked = false;
                adapter.notifyItemChanged(secondIndex);
            }
            secondIndex = position;
        } else if (rowPosition == 2) {
            if (position != thirdIndex) {
                children.get(thirdIndex).isChecked = false;
                adapter.notifyItemChanged(thirdIndex);
            }
            thirdIndex = position;
        } else if (rowPosition == 3) {
            if (position != fourthIndex) {
                children.get(fourthIndex).isChecked = false;
                adapter.notifyItemChanged(fourthIndex);
            }
            secondLabel = children.get(position).name;
            fourthIndex = position;
        } else if (rowPosition == 4) {
            if (position != fifthIndex) {
                children.get(fifthIndex).isChecked = false;
                adapter.notifyItemChanged(fifthIndex);
            }
            thirdLabel = children.get(position).name;
            fifthIndex = position;
        } else if (rowPosition == 5) {
            if (position != sixthIndex) {
                children.get(sixthIndex).isChecked = false;
                adapter.notifyItemChanged(sixthIndex);
            }
            fourthLabel = children.get(position).name;
            sixthIndex = position;
        }
    }

    @Override
    public TagConfigViewHolder createItemHolder(int viewType) {
        return new TagConfigViewHolder();
    }

    /**
     * Maps row 3's checked child: index 0 gives 0 and index 1 gives 1. Any other index, no checked
     * child or an empty list gives -1. A non-empty list needs at least four rows.
     */
    public int getStatusFilter() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(3).children.size(); i++) {
                if (items.get(3).children.get(i).isChecked) {
                    if (i == 0) {
                        return 0;
                    } else if (i == 1) {
                        return 1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reads row 5: index 0 gives "hot_num" and index 1 gives "updated_at". Every other case,
     * including an empty list, falls back to "hot_num".
     */
    public String getSortKey() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(5).children.size(); i++) {
                if (items.get(5).children.get(i).isChecked) {
                    if (i == 0) {
                        return "hot_num";
                    } else if (i == 1) {
                        return "updated_at";
                    }
                }
            }
        }
        return "hot_num";
    }

    /**
     * Joins the labels with " · "; an empty row-0 label reads "不限", and other empty labels are
     * left out. For example, labels A, empty, B and the default fourth give "A · B · 最热".
     */
    public String getSummaryText() {
        return (TextUtils.isEmpty(firstLabel) ? "不限" : firstLabel) + (TextUtils.isEmpty(secondLabel) ? "" : " · " + secondLabel) + (TextUtils.isEmpty(thirdLabel) ? "" : " · " + thirdLabel)
                + (TextUtils.isEmpty(fourthLabel) ? "" : " · " + fourthLabel);
    }

    /**
     * Reads row 4: indexes 0, 1 and 2 give 200000, 400000 and 600000. Index 3, no checked child or
     * an empty list gives -1.
     */
    public int getWordCountLimit() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(4).children.size(); i++) {
                if (items.get(4).children.get(i).isChecked) {
                    if (i == 0) {
                        return 200000;
                    } else if (i == 1) {
                        return 400000;
                    } else if (i == 2) {
                        return 600000;
                    } else if (i == 3) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reads row 4 with each value one index later than in getWordCountLimit: index 0 gives -1, and
     * indexes 1 to 3 give 200000, 400000 and 600000.
     */
    public long getWordCountLimitLong() {
        if (items.size() > 0) {
            for (int i = 0; i < items.get(4).children.size(); i++) {
                if (items.get(4).children.get(i).isChecked) {
                    if (i == 0) {
                        return -1;
                    } else if (i == 1) {
                        return 200000;
                    } else if (i == 2) {
                        return 400000;
                    } else if (i == 3) {
                        return 600000;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The listener is read at tap time, so it can be set after the rows are bound.
     */
    public void setListener(TagSelectionListener listener) {
        this.listener = listener;
    }

    public interface TagSelectionListener {
        void onSelectionChanged(String selectedIds);
    }

}
