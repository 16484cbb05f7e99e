/*
 * Lets the user pick up to two forum tags before publishing a post, and hands the choice on
 * through EventBus. onCreate builds the views and then asks a CirclePresenter for the tag list.
 * onResult puts the returned list into tags and into the flow layout's adapter. Each tag click
 * flips a selected flag on the matching bean, and getSelectedTags rebuilds the selection from
 * those flags each time it is called. Publishing posts the comma-joined ids, and the screen closes
 * once a PublishCircleSuccessNotify arrives.
 */
package com.brarelix.readbook.module.circle.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.circle.IsChooseTagFinishNotify;
import com.brarelix.readbook.model.eventbus.circle.PublishCircleNotify;
import com.brarelix.readbook.model.eventbus.circle.PublishCircleSuccessNotify;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.brarelix.readbook.widget.CircleTitleBar;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseTagActivity extends BaseActivity {

    private CircleTitleBar titleBar;
    private TagFlowLayout tagFlowLayout;
    /**
     * Holds the beans shown in the flow layout, in adapter order. The click handler indexes it by
     * position and getSelectedTags reads each bean's selected flag, so the selection state lives
     * on these objects. It starts empty and is replaced by the server list in onResult.
     */
    private List<ForumTagsModel.DataBeanX.DataBean> tags = new ArrayList<>();

    private CirclePresenter tagPresenter;

    private void loadTags() {
        tagPresenter = new CirclePresenter(this);
        // Requests the tag list. onResult handles the reply when it is a ForumTagsModel and fills
        // the layout from it.
        tagPresenter.loadForumTags(30);
    }

    private void initViews() {
        titleBar = (CircleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("发布动态");
        titleBar.setRightTextResource(getString(R.string.publish));
        titleBar.setRightTextColor(getResources().getColor(R.color.main_text_gray_color));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishChoosing();
            }
        });

        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flowlayout);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap within 1500 ms so that one publish is not posted twice.
                if (ClickUtil.isFastClick(1500)) {
                    return;
                }

                if(NetworkManager.isNetworkAvailable(ChooseTagActivity.this)){

                    getSelectedTags();

                    // getSelectedTags builds a fresh list on every call, so each call here
                    // reflects the current flags. With tags of ids 5 and 9 selected, the post
                    // carries "5,9". The screen stays open with the loading view until a
                    // PublishCircleSuccessNotify closes it.
                    if (getSelectedTags().size() != 0) {
                        showLoading();
                        EventBus.getDefault().post(new PublishCircleNotify(joinTagIds(getSelectedTags())));
                    }else {
                        ToastUtil.showToast("发布前请打上标签哦~");
                    }
                }else{
                    ToastUtil.showToast(getString(R.string.expert_retry_network_connection));
                    return;
                }
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                RelativeLayout rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_label);
                ImageView ivTag = (ImageView) view.findViewById(R.id.iv_icon);

                // The text view's tag string marks each chip's state: "unselect" means not chosen
                // and "select" means chosen. Both branches below keep this string, the chip
                // colours and the bean's selected flag in step.
                if (tvTag.getTag().equals("unselect")) {// 未选择--选择

                    // Caps the selection at two tags. When two are already chosen, a third tap
                    // only shows the toast and changes nothing.
                    if (getSelectedTags().size() >= 2) {
                        ToastUtil.showToast("最多添加2个标签哦");
                        return true;
                    }

                    rlContainer.setBackgroundResource(R.drawable.bg_choose_tag_hoverl);
                    tvTag.setTag("select");
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    ivTag.setImageResource(R.drawable.ic_choose_tag_hover);
                    // getSelectedTags, publishing and finishChoosing read this flag on the bean,
                    // so the visual change alone would not count as a selection.
                    tags.get(position).selected = true;

                } else {// 已选择--取消选择

                    rlContainer.setBackgroundResource(R.drawable.bg_choose_tag_normal);
                    tvTag.setTag("unselect");
                    tvTag.setTextColor(getResources().getColor(R.color.text_choose_tag_normal));
                    ivTag.setImageResource(R.drawable.ic_choose_tag_normal);
                    tags.get(position).selected = false;
                }

                return true;
            }
        });

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only recolours the publish button: grey when the layout reports no selected
                // positions, highlighted otherwise.
                if (selectPosSet.size() == 0) {
                    titleBar.setRightTextColor(getResources().getColor(R.color.main_text_gray_color));
                    titleBar.setRightButtonBg(R.drawable.bg_circle_button_gray_corners_15);
                } else {
                    titleBar.setRightTextColor(getResources().getColor(R.color.white));
                    titleBar.setRightButtonBg(R.drawable.bg_circle_button);
                }
            }
        });
    }

    /**
     * Both the back button and the title bar's left button end up here.
     * IsChooseTagFinishNotify(true) is posted only when at least one tag is chosen, and the
     * activity closes either way.
     */
    private void finishChoosing() {
        if (getSelectedTags() != null && getSelectedTags().size()!=0) {
            IsChooseTagFinishNotify isChooseTagFinishNotify = new IsChooseTagFinishNotify(true);
            EventBus.getDefault().post(isChooseTagFinishNotify);
        }

        finish();
    }

    private List<ForumTagsModel.DataBeanX.DataBean> getSelectedTags() {
        List<ForumTagsModel.DataBeanX.DataBean> selectedTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).selected) {
                selectedTags.add(tags.get(i));
            }
        }
        return selectedTags;
    }

    /**
     * Joins the ids with commas and no trailing separator. The first id is appended alone and each
     * later one is preceded by a comma, so ids 3, 8 and 12 give "3,8,12".
     */
    private String joinTagIds(List<ForumTagsModel.DataBeanX.DataBean> selectedTags) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            if (i == 0) {
                stringBuilder.append(selectedTags.get(0).id);
            } else {
                stringBuilder.append(",");
                stringBuilder.append(selectedTags.get(i).id);
            }
        }
        return stringBuilder.toString();
    }


    @Override
    public void onBackPressed() {
        finishChoosing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tag);

        // initViews must run before loadTags because onResult sets the adapter on tagFlowLayout,
        // which initViews looks up.
        initViews();
        loadTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishCircleSuccessNotify responseNotify) {
        // Closes the chooser once publishing reports success.
        finish();
    }

    @Override
    public void onResult(BaseModel model) {
        // A zero code means success. Any other code shows the server message and leaves the
        // current tags and layout as they were.
        if (model.code == 0) {
            if (model instanceof ForumTagsModel) {
                // Replacing the list drops any earlier selection flags. The new adapter is built
                // over this same list, so click positions map onto it.
                tags = ((ForumTagsModel) model).data.data;

                final LayoutInflater mInflater = LayoutInflater.from(this);
                tagFlowLayout.setAdapter(new TagFlowAdapter<ForumTagsModel.DataBeanX.DataBean>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, ForumTagsModel.DataBeanX.DataBean dataBean) {
                        // Inflated against tagFlowLayout without attaching, so the parent supplies
                        // layout params and the flow layout adds the child itself. Only the name
                        // is set here; the click handler later finds rl_container, tv_label and
                        // iv_icon in this view.
                        View childView = mInflater.inflate(R.layout.tag_list_adapter_item, tagFlowLayout, false);
                        TextView tvTag = (TextView) childView.findViewById(R.id.tv_label);
                        tvTag.setText(dataBean.name);
                        return childView;
                    }
                });
            }
        }else {
            ToastUtil.showToast(model.msg);
        }
    }
}
