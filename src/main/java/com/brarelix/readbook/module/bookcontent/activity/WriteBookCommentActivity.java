/*
 * Lets the user rate a novel, pick up to three tags from a list fetched through the presenter,
 * write an optional comment and publish the review. onCreate reads the novel id from the intent,
 * wires the views, then creates the presenter, requests tags and sets the rating bar to five
 * stars. Server replies arrive in onResult: a tag list becomes both the shared tags field and the
 * flow layout's adapter data, and a publish success posts a refresh event and closes the screen.
 * The selected flags on the tag beans drive the selection limit, the publish check and the publish
 * button's highlighted or dimmed style, which the tag listener and the text watcher both update.
 * The touch listener lets the comment box scroll its own text inside a scrolling parent.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.book.RefreshBookCommentNotify;
import com.brarelix.readbook.module.bookcontent.model.NovelTagsModel;
import com.brarelix.readbook.module.bookcontent.model.PublishNovelEvaluateModel;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.brarelix.readbook.widget.ratingbar.BaseRatingBar;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 写书评
 */

public class WriteBookCommentActivity extends BaseActivity implements View.OnTouchListener {
    private BaseRatingBar ratingBar;
    private RelativeLayout publishLayout;
    private EditText commentEditText;
    private TagFlowLayout tagLayout;
    private TextView publishText;

    private CirclePresenter presenter;
    private String novelId;
    /**
     * Whole stars taken from the rating bar. The int cast truncates, so 3.5 becomes 3, and the
     * value is doubled when publishing.
     */
    private int rating;
    /**
     * Starts empty so getSelectedTags works before any tags arrive, and onResult replaces it with
     * the server list. Each bean's selected flag is the only record of which tags are chosen.
     */
    private List<NovelTagsModel.DataBeanX.DataBean> tags= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_book_comment);
        // getStringExtra returns null when the extra is absent, and that null would then reach the
        // publish call and the refresh event.
        novelId= getIntent().getStringExtra("novel_id");
        // Must run before initData, which calls setRating on the rating bar that initViews looks
        // up.
        initViews();
        initData();
    }

    private void initViews(){
        TitleBar titleBar= findViewById(R.id.title_bar);
        titleBar.setTitle("写书评");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ratingBar= findViewById(R.id.starview);
        publishLayout= findViewById(R.id.rl_publish);
        commentEditText= findViewById(R.id.et_comment);
        commentEditText.addTextChangedListener(textWatcher);
        commentEditText.setOnTouchListener(this);
        tagLayout= findViewById(R.id.tag_flowlayout);
        publishText= findViewById(R.id.tv_publish);

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(BaseRatingBar ratingBar, float rating) {
                WriteBookCommentActivity.this.rating= (int) rating;
                LogUtil.d("Dev","starView--->"+String.valueOf(WriteBookCommentActivity.this.rating));
            }
        });
        publishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil.isFastClick(1500) reports as too quick are dropped, so a
                // double tap does not send two publish requests.
                if(!ClickUtil.isFastClick(1500)){
                    if(!NetworkManager.isNetworkAvailable(WriteBookCommentActivity.this)){
                        ToastUtil.show(getString(R.string.expert_retry_network_connection));
                    }else {
                        String content= commentEditText.getText().toString();
                        // Publishing needs at least one tag or some non-blank text. A rating alone
                        // is not enough.
                        if(getSelectedTags().size()==0&&TextUtils.isEmpty(content.trim())){
                            ToastUtil.show("加个标签或说点感想吧");
                            return;
                        }
                        // Non-blank text shorter than 10 characters is refused and not published.
                        if(!TextUtils.isEmpty(content.trim())&&content.length()<10){
                            ToastUtil.show("书评不可少于10个字哦~");
                            return;
                        }
                        // The star count is sent doubled (5 stars becomes 10), tag ids go as one
                        // comma-joined string, and the text is sent untrimmed.
                        presenter.publishNovelEvaluate(novelId,rating*2,joinTagIds(getSelectedTags()),content);
                    }
                }
            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                RelativeLayout flowLayout= view.findViewById(R.id.rl_container);
                TextView textView= view.findViewById(R.id.tv_label);
                // Selection state for the view is read from the label's view tag string.
                // "unselect" means not chosen, and any other value is treated as chosen and
                // toggles off.
                if(textView.getTag().equals("unselect")){
                    // The cap is counted from the beans' selected flags. With three already
                    // chosen, a fourth tap only shows the toast and changes nothing.
                    if(getSelectedTags().size()>=3){
                        ToastUtil.show("最多添加3个标签哦");
                    }else {
                        flowLayout.setBackgroundResource(R.drawable.bg_book_tag_hover);
                        textView.setTag("select");
                        textView.setTextColor(getResources().getColor(R.color.color_save));
                        // position indexes the same tags list the adapter was built from, so the
                        // flag lands on the bean for the tapped view.
                        tags.get(position).selected=true;
                    }
                }else {
                    flowLayout.setBackgroundResource(R.drawable.bg_book_tag_normal);
                    textView.setTag("unselect");
                    textView.setTextColor(getResources().getColor(R.color.chapter_name_readed_color));
                    tags.get(position).selected=false;
                }
                return true;
            }
        });
        // With no tag selected and blank text the button is dimmed. If the text is not blank, the
        // early return leaves the highlighted style in place.
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    String comment= commentEditText.getText().toString();
                    if(!TextUtils.isEmpty(comment.trim())){
                        return;
                    }
                    publishLayout.setBackgroundResource(R.drawable.bg_publish_novel_evaluate);
                    publishText.setTextColor(getResources().getColor(R.color.chapter_name_readed_color));
                }else {
                    publishLayout.setBackgroundResource(R.drawable.bg_button_add_shelfbook);
                    publishText.setTextColor(getResources().getColor(R.color.pink_color_1));

                }
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists when initViews registers it on the edit
     * box.
     */
    private TextWatcher textWatcher= new TextWatcher() {

        private CharSequence previousText;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText= s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is highlighted when the text seen before the change was non-empty.
            // Otherwise it is dimmed, unless a tag is selected, which keeps it highlighted.
            if(previousText.length()>0){
                publishLayout.setBackgroundResource(R.drawable.bg_button_add_shelfbook);
                publishText.setTextColor(getResources().getColor(R.color.pink_color_1));
            }else {
                if(getSelectedTags().size()!=0){
                    return;
                }
                publishLayout.setBackgroundResource(R.drawable.bg_publish_novel_evaluate);
                publishText.setTextColor(getResources().getColor(R.color.chapter_name_readed_color));
            }
        }
    };

    private void initData(){
        presenter= new CirclePresenter(this);
        presenter.loadNovelTags();
        // Defaults the review to five stars.
        ratingBar.setRating(5.0F);
    }

    @Override
    public void onResult(BaseModel t) {
        // A code of 0 means success. Any other code only shows the server message and keeps the
        // screen open.
        if(t.code==0){
            if(t instanceof NovelTagsModel){
                // Replaces the list, which drops any earlier selection flags. The adapter below is
                // given this same instance, so click positions map to it.
                tags= ((NovelTagsModel) t).data.data;
                LayoutInflater  inflater= LayoutInflater.from(WriteBookCommentActivity.this);
                tagLayout.setAdapter(new TagFlowAdapter<NovelTagsModel.DataBeanX.DataBean>(tags){
                    @Override
                    public View getView(FlowLayout parent, int position, NovelTagsModel.DataBeanX.DataBean dataBean) {
                        View view= inflater.inflate(R.layout.write_book_tag_item,tagLayout,false);
                        TextView textView= view.findViewById(R.id.tv_label);
                        textView.setText(dataBean.name);
                        return view;
                    }
                });
            }else if(t instanceof PublishNovelEvaluateModel){
                PublishNovelEvaluateModel evaluateModel= (PublishNovelEvaluateModel) t;
                AnalyticsTracker.trackPublishReview(WriteBookCommentActivity.this,novelId);
                RefreshBookCommentNotify notify= new RefreshBookCommentNotify(novelId);
                // Posts a refresh event carrying the novel id before finishing, so listeners can
                // reload that book's comments.
                EventBus.getDefault().post(notify);
                finish();
            }
        }else {
            ToastUtil.show(t.msg);
        }

    }

    /**
     * Builds a new list on every call, keeping the server order. It is empty when nothing is
     * selected or no tags have loaded yet.
     */
    private List<NovelTagsModel.DataBeanX.DataBean> getSelectedTags(){
        List<NovelTagsModel.DataBeanX.DataBean> temp= new ArrayList<>();
        for(int i = 0; i< tags.size(); i++){
            if(tags.get(i).selected){
                temp.add(tags.get(i));
            }
        }
        return temp;
    }

    /**
     * Joins ids with commas and no trailing separator. For example, ids 3, 7 and 9 give "3,7,9",
     * and an empty list gives "".
     */
    private String joinTagIds(List<NovelTagsModel.DataBeanX.DataBean> list){
        StringBuilder builder= new StringBuilder();
        for(int i = 0; i<list.size(); i++){
            if(i==0){
                builder.append(list.get(0).id);
            }else {
                builder.append(",");
                builder.append(list.get(i).id);
            }
        }
        return builder.toString();
    }


    /**
     * Scroll range is the text layout height minus the visible content height. For example, a
     * layout of 500 in a view of 300 with 20 padding top and bottom gives 500−260=240, and at
     * offset 0 the result is 0<239, so true. A short text gives a negative range, such as −50, and
     * at offset 0 both tests fail, so false. A range of exactly 0 also returns false.
     */
    private boolean canScroll(EditText editText) {
        int verticalOffset = editText.getScrollY();

        int height = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        return height == 0 ? false : verticalOffset > 0 || verticalOffset < height - 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the box has text to scroll, the parent is told not to intercept, so drags scroll
        // the text. The request is released on ACTION_UP.
        if(v.getId()==R.id.et_comment){
            if(canScroll(commentEditText)){
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if(event.getAction()==MotionEvent.ACTION_UP){
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false;
    }
}
