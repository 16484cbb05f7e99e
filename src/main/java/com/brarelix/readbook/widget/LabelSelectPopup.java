/*
 * Lets the user choose up to three tags from three groups in model.data.data, at indexes 0, 1 and
 * 2, each shown in its own TagFlowLayout, with the chosen tags listed as chips in a horizontal
 * RecyclerView. Tapping an unselected tag sets its bean's selected flag, restyles the view and
 * appends the bean to selectedTags. Tapping a chip calls deselectTag, which clears the flag,
 * passes the group's list back to its adapter and removes the entry. The model beans are changed
 * in place, so their flags remain after the popup closes. A dimming drawable stays on the
 * activity's root overlay while the popup is open.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.ChooseTagAdapter;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagsModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectPopup extends PopupWindow {

    private View contentView;
    private TextView selectedCountText;
    private TagFlowLayout themeFlowLayout;
    private TagFlowLayout elementFlowLayout;
    private TagFlowLayout humanFlowLayout;
    private TagFlowAdapter<CategoryTagBean.ChildrenBean> themeAdapter;
    private TagFlowAdapter<CategoryTagBean.ChildrenBean> elementAdapter;
    private TagFlowAdapter<CategoryTagBean.ChildrenBean> humanAdapter;
    private RecyclerView tagRecyclerView;
    /**
     * Holds the current choices in the order they were made. The click handlers stop adding once
     * it reaches three entries.
     */
    private List<CategoryTagBean.ChildrenBean> selectedTags = new ArrayList<CategoryTagBean.ChildrenBean>();

    private Activity activity;
    private ChooseTagAdapter adapter;
    /**
     * Must contain at least three groups, because indexes 0, 1 and 2 are read without any check.
     */
    private CategoryTagsModel model;
    private LabelSelectListener selectionListener;

    public interface LabelSelectListener {
        void onSelectionChanged(boolean hasTheme);
    }

    /**
     * The context must be an Activity. If selectedTags is null or empty, no tag starts selected.
     * The caller's list is only read, and the beans that match it are copied into this popup's own
     * list.
     */
    public LabelSelectPopup(Context context, CategoryTagsModel model, List<CategoryTagBean.ChildrenBean> selectedTags) {
        super(context);
        this.activity = (Activity) context;
        this.model = model;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.layout_choose_tag_popup_window, null);

        selectedCountText = contentView.findViewById(R.id.tv_choose_tag);
        tagRecyclerView = contentView.findViewById(R.id.rv_choose_tag);
        themeFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_flowlayout_theme);
        elementFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_flowlayout_element);
        humanFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_human_set);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(linearLayoutManager);
        // The caller's list is scanned once per group by id. For example, given ids 5 and 9, with
        // 5 in group 0 and 9 in group 2, both model beans are marked selected. This list then
        // holds a copy of bean 5 flagged isThemeTag followed by a copy of bean 9.
        if (selectedTags != null && selectedTags.size() > 0) {
            // Mark the already chosen tags in each of the three groups and copy them; those of
            // the theme group are marked isThemeTag as a theme tap marks them
            for (int j = 0; j < selectedTags.size(); j++) {
                for (int i = 0; i < model.data.data.get(0).children.size(); i++) {
                    if (selectedTags.get(j).id == model.data.data.get(0).children.get(i).id) {
                        model.data.data.get(0).children.get(i).selected = true;
                        model.data.data.get(0).children.get(i).isThemeTag = true;
                        CategoryTagBean.ChildrenBean bean = new CategoryTagBean.ChildrenBean();
                        bean.id = model.data.data.get(0).children.get(i).id;
                        bean.name = model.data.data.get(0).children.get(i).name;
                        bean.selected = model.data.data.get(0).children.get(i).selected;
                        bean.isThemeTag = true;
                        this.selectedTags.add(bean);
                    }
                }
            }

            for (int j = 0; j < selectedTags.size(); j++) {
                for (int i = 0; i < model.data.data.get(1).children.size(); i++) {
                    if (selectedTags.get(j).id == model.data.data.get(1).children.get(i).id) {
                        model.data.data.get(1).children.get(i).selected = true;
                        CategoryTagBean.ChildrenBean bean = new CategoryTagBean.ChildrenBean();
                        bean.id = model.data.data.get(1).children.get(i).id;
                        bean.name = model.data.data.get(1).children.get(i).name;
                        bean.selected = model.data.data.get(1).children.get(i).selected;
                        this.selectedTags.add(bean);
                    }
                }
            }

            for (int j = 0; j < selectedTags.size(); j++) {
                for (int i = 0; i < model.data.data.get(2).children.size(); i++) {
                    if (selectedTags.get(j).id == model.data.data.get(2).children.get(i).id) {
                        model.data.data.get(2).children.get(i).selected = true;
                        CategoryTagBean.ChildrenBean bean = new CategoryTagBean.ChildrenBean();
                        bean.id = model.data.data.get(2).children.get(i).id;
                        bean.name = model.data.data.get(2).children.get(i).name;
                        bean.selected = model.data.data.get(2).children.get(i).selected;
                        this.selectedTags.add(bean);
                    }
                }
            }
            if (selectedTags != null && selectedTags.size() > 0) {
                selectedCountText.setText("已选标签（" + selectedTags.size() + "/3）");
            }
            // The first call creates the chip adapter and its click handler.
            refreshSelectedTags();
        }
        // One inflater serves all three adapters. Each tag view uses themeFlowLayout only to
        // resolve its layout params and is not attached to it.
        LayoutInflater tagInflater = LayoutInflater.from(context);
        // 题材标签流式布局
        themeAdapter = new TagFlowAdapter<CategoryTagBean.ChildrenBean>(model.data.data.get(0).children) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryTagBean.ChildrenBean childrenBean) {
                // Styles the view from the bean's selected flag and stores "select" or "unselect"
                // as the view tag. The click handler reads that tag back to find the state without
                // looking at the model.
                View view = tagInflater.inflate(R.layout.tags_flowlayout_item, themeFlowLayout, false);
                TextView mTextview = (TextView) view.findViewById(R.id.tv_tag);
                mTextview.setText(childrenBean.name);
                if (childrenBean.selected) {
                    mTextview.setTag("select");
                    mTextview.setTextColor(context.getResources().getColor(R.color.white));
                    mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                } else {
                    mTextview.setTag("unselect");
                    mTextview.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    mTextview.setBackgroundResource(R.drawable.bg_button_stroke_corners_16);
                }
                return view;
            }
        };
        themeFlowLayout.setAdapter(themeAdapter);
        themeFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView mTextview = view.findViewById(R.id.tv_tag);
                // Only unselected tags respond. Tapping a selected tag returns true and changes
                // nothing, so tags are deselected only through the chip list.
                if (mTextview.getTag().equals("unselect")) {
                    // Only one theme tag is allowed. If any current choice carries isThemeTag, the
                    // tap is refused with a toast and returns false before the three-tag limit is
                    // checked.
                    for (int i = 0; i < LabelSelectPopup.this.selectedTags.size(); i++) {
                        if (LabelSelectPopup.this.selectedTags.get(i).isThemeTag) {
                            ToastUtil.show("题材标签有且只能选择一个哦~");
                            return false;
                        }
                    }
                    // For example, with two choices the tag is added and the counter shows 3 of 3.
                    // With three choices, only the toast appears.
                    if (LabelSelectPopup.this.selectedTags.size() >= 3) {
                        ToastUtil.show("最多添加3个标签哦");
                    } else {
                        mTextview.setTag("select");
                        mTextview.setTextColor(context.getResources().getColor(R.color.white));
                        mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                        model.data.data.get(0).children.get(position).selected = true;
                        model.data.data.get(0).children.get(position).isThemeTag = true;
                        // Adds the model bean itself, not a copy as the preselection does, so its
                        // flags are the ones that deselectTag and the dismiss check later see.
                        LabelSelectPopup.this.selectedTags.add(model.data.data.get(0).children.get(position));
                        refreshSelectedTags();
                        selectedCountText.setText("已选标签（" + LabelSelectPopup.this.selectedTags.size() + "/3）");
                    }
                }
                return true;
            }
        });

        // 元素标签流式布局adapter
        elementAdapter = new TagFlowAdapter<CategoryTagBean.ChildrenBean>(model.data.data.get(1).children) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryTagBean.ChildrenBean childrenBean) {
                View view = tagInflater.inflate(R.layout.tags_flowlayout_item, themeFlowLayout, false);
                TextView mTextview = (TextView) view.findViewById(R.id.tv_tag);
                mTextview.setText(childrenBean.name);
                if (childrenBean.selected) {
                    mTextview.setTag("select");
                    mTextview.setTextColor(context.getResources().getColor(R.color.white));
                    mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                } else {
                    mTextview.setTag("unselect");
                    mTextview.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    mTextview.setBackgroundResource(R.drawable.bg_button_stroke_corners_16);
                }
                return view;
            }
        };
        elementFlowLayout.setAdapter(elementAdapter);
        elementFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView mTextview = view.findViewById(R.id.tv_tag);
                // Follows the same steps as the theme group but without the single-theme rule, so
                // only the three-tag total limits it.
                if (mTextview.getTag().equals("unselect")) {
                    if (LabelSelectPopup.this.selectedTags.size() >= 3) {
                        ToastUtil.show("最多添加3个标签哦");
                    } else {
                        mTextview.setTag("select");
                        mTextview.setTextColor(context.getResources().getColor(R.color.white));
                        mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                        model.data.data.get(1).children.get(position).selected = true;
                        LabelSelectPopup.this.selectedTags.add(model.data.data.get(1).children.get(position));
                        refreshSelectedTags();
                        selectedCountText.setText("已选标签（" + LabelSelectPopup.this.selectedTags.size() + "/3）");
                    }
                }
                return true;
            }
        });

        // 人设标签流式布局adapter
        humanAdapter = new TagFlowAdapter<CategoryTagBean.ChildrenBean>(model.data.data.get(2).children) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryTagBean.ChildrenBean childrenBean) {
                View view = tagInflater.inflate(R.layout.tags_flowlayout_item, themeFlowLayout, false);
                TextView mTextview = (TextView) view.findViewById(R.id.tv_tag);
                mTextview.setText(childrenBean.name);
                if (childrenBean.selected) {
                    mTextview.setTag("select");
                    mTextview.setTextColor(context.getResources().getColor(R.color.white));
                    mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                } else {
                    mTextview.setTag("unselect");
                    mTextview.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    mTextview.setBackgroundResource(R.drawable.bg_button_stroke_corners_16);
                }
                return view;
            }
        };
        humanFlowLayout.setAdapter(humanAdapter);
        humanFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView mTextview = view.findViewById(R.id.tv_tag);
                // The same steps again, this time for the group at index 2.
                if (mTextview.getTag().equals("unselect")) {
                    if (LabelSelectPopup.this.selectedTags.size() >= 3) {
                        ToastUtil.show("最多添加3个标签哦");
                    } else {
                        mTextview.setTag("select");
                        mTextview.setTextColor(context.getResources().getColor(R.color.white));
                        mTextview.setBackgroundResource(R.drawable.bg_button_corners_16);
                        model.data.data.get(2).children.get(position).selected = true;
                        LabelSelectPopup.this.selectedTags.add(model.data.data.get(2).children.get(position));
                        refreshSelectedTags();
                        selectedCountText.setText("已选标签（" + LabelSelectPopup.this.selectedTags.size() + "/3）");
                    }
                }
                return true;
            }
        });


        setContentView(contentView);
        // The popup fills the parent's width and sizes its height to the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);

        // Dim the activity behind the popup; the overlay is cleared on dismiss
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // The bounds take the root view's size at the time the popup is built. An alpha of 127 out
        // of 255 gives about half opacity.
        Drawable shadow = new ColorDrawable(Color.BLACK);
        shadow.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        shadow.setAlpha(127);
        // The window background is transparent, so the dimming comes only from the overlay
        // drawable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView.getOverlay().add(shadow);


        // Consumes every touch on the content view. A release above the top of the cl_layout
        // child, in content-view coordinates, dismisses the popup. For example, with that top at
        // 200 px, a release at y 150 closes it and one at y 250 does not.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int rlTop = contentView.findViewById(R.id.cl_layout).getTop();
                int eventY = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && eventY < rlTop) {
                    dismiss();
                }
                return true;
            }
        });
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the window close the popup. Returning false for other events
                // passes them on to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Runs on every dismissal, whatever the cause, and reports whether any chosen tag is
        // flagged isThemeTag: a theme tag tapped, or one of the theme group given at the start.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears every drawable on the root overlay, which removes the shadow added in the
                // constructor.
                clearOverlay((ViewGroup) activity.getWindow().getDecorView().getRootView());
                if (selectionListener != null) {
                    // themeNum counts the flagged choices, but the listener is told only whether
                    // that count is above zero.
                    boolean hasTheme = false;
                    int themeNum = 0;
                    for (int k = 0; k < LabelSelectPopup.this.selectedTags.size(); k++) {
                        if (LabelSelectPopup.this.selectedTags.get(k).isThemeTag) {
                            themeNum++;
                        }
                    }
                    if (themeNum > 0) {
                        hasTheme = true;
                    } else {
                        hasTheme = false;
                    }
                    selectionListener.onSelectionChanged(hasTheme);
                }
            }
        });
    }


    /**
     * 刪除某一標簽
     */
    private void deselectTag(int id) {
        // For each group, the loop stops at the first bean with this id. It clears that bean's
        // flag, passes the group's list back to the adapter, whose getView restyles tags from the
        // flag, and removes matching entries from selectedTags while updating the counter.
        for (int i = 0; i < model.data.data.get(0).children.size(); i++) {
            if (model.data.data.get(0).children.get(i).id == id) {
                model.data.data.get(0).children.get(i).selected = false;
                themeAdapter.setData(model.data.data.get(0).children);
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (id == selectedTags.get(j).id) {
                        selectedTags.remove(j);
                        selectedCountText.setText("已选标签（" + selectedTags.size() + "/3）");
                    }
                }
                break;
            }
        }
        for (int i = 0; i < model.data.data.get(1).children.size(); i++) {
            if (model.data.data.get(1).children.get(i).id == id) {
                model.data.data.get(1).children.get(i).selected = false;
                elementAdapter.setData(model.data.data.get(1).children);
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (id == selectedTags.get(j).id) {
                        selectedTags.remove(j);
                        selectedCountText.setText("已选标签（" + selectedTags.size() + "/3）");
                    }
                }
                break;
            }
        }
        for (int i = 0; i < model.data.data.get(2).children.size(); i++) {
            if (model.data.data.get(2).children.get(i).id == id) {
                model.data.data.get(2).children.get(i).selected = false;
                humanAdapter.setData(model.data.data.get(2).children);
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (id == selectedTags.get(j).id) {
                        selectedTags.remove(j);
                        selectedCountText.setText("已选标签（" + selectedTags.size() + "/3）");
                    }
                }
                break;
            }
        }
    }


    private void clearOverlay(ViewGroup rootView) {
        rootView.getOverlay().clear();
    }


    /**
     * The first call creates the chip adapter over selectedTags and sets its click handler. Later
     * calls pass selectedTags to setItems.
     */
    private void refreshSelectedTags() {
        if (adapter == null) {
            adapter = new ChooseTagAdapter(selectedTags);
            tagRecyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<CategoryTagBean.ChildrenBean>() {
                @Override
                public void onItemClick(CategoryTagBean.ChildrenBean childrenBean, int position) {
                    // Clears the tag by id across the groups and selectedTags, then removes the
                    // chip at its position and reloads the chip list.
                    deselectTag(childrenBean.id);
                    adapter.removeItem(position);
                    refreshSelectedTags();
                }
            });
        } else {
            adapter.setItems(selectedTags);
        }
    }


    /**
     * Returns the live list rather than a copy, so any change a caller makes also affects this
     * popup's limit and theme checks.
     */
    public List<CategoryTagBean.ChildrenBean> getSelectedTags() {
        return selectedTags;
    }

    /**
     * The listener is read only when the popup is dismissed. If none is set, dismissing only
     * removes the dimming.
     */
    public void setSelectionListener(LabelSelectListener listener) {
        this.selectionListener = listener;
    }
}
