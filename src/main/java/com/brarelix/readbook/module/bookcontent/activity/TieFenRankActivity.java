/*
 * Shows a novel's fan ranking: the first three fans fill fixed podium views, and each entry after
 * them goes into a vertical list. onCreate builds the views, then initData reads the novel id from
 * the intent, creates the presenter and fires the first load. Pull-to-refresh calls loadData
 * again. The presenter answers through onResult, which splits the returned list between the three
 * podium fields and rankItems and then binds both. Those fields persist between loads, and
 * initViews has to run before any result arrives because onResult writes into the views it looks
 * up.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.TieFenRankAdapter;
import com.brarelix.readbook.module.bookcontent.model.FansRankBean;
import com.brarelix.readbook.module.bookcontent.model.FansRankModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshFragmentActivity;
import com.calnelor.baselib.util.DensityUtil;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TieFenRankActivity extends BaseRefreshFragmentActivity implements View.OnClickListener {

    private NovelPresenter rankPresenter;
    private int novelId;
    private ImageView backView;
    private ImageView firstHeadView;
    private ImageView secondHeadView;
    private ImageView thirdHeadView;
    private TextView firstNameView;
    private TextView firstDescView;
    private TextView secondNameView;
    private TextView secondDescView;
    private TextView thirdNameView;
    private TextView thirdDescView;
    private RecyclerView rankList;
    private TieFenRankAdapter rankAdapter;
    private List<FansRankBean> rankItems = new ArrayList<>();
    private FansRankBean firstRankBean;
    private FansRankBean secondRankBean;
    private FansRankBean thirdRankBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate so the base setup it runs sees them.
        transparentStatusBar = true;
        fitSystemWindows = false;
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tiefen_rank;
    }

    private void initViews() {
        backView = findViewById(R.id.iv_back);
        firstHeadView = findViewById(R.id.iv_first_head);
        secondHeadView = findViewById(R.id.iv_second_head);
        thirdHeadView = findViewById(R.id.iv_third_head);
        firstNameView = findViewById(R.id.tv_first_name);
        firstDescView = findViewById(R.id.tv_first_desc);
        secondNameView = findViewById(R.id.tv_second_name);
        secondDescView = findViewById(R.id.tv_second_desc);
        thirdNameView = findViewById(R.id.tv_third_name);
        thirdDescView = findViewById(R.id.tv_third_desc);
        rankList = findViewById(R.id.recyclerview);
        LinearLayoutManager rankListManager = new LinearLayoutManager(this);
        rankListManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankList.setLayoutManager(rankListManager);
        rankList.setNestedScrollingEnabled(false);
        backView.setOnClickListener(this);
    }

    private void initData() {
        // Falls back to 0 when the extra is missing, and that id is then sent with every rank
        // request.
        novelId = getIntent().getIntExtra("novel_id", 0);
        rankPresenter = new NovelPresenter(this);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }

    /**
     * Shows the nickname when present, otherwise the tangfen string followed by the user id; for
     * example, an empty nickname with user_id 42 displays that string with 42 appended. A null
     * bean leaves the view's text as it was.
     */
    private void setRankName(TextView rankName, FansRankBean fansRankBean) {
        if (fansRankBean == null) {
            return;
        }
        if(!TextUtils.isEmpty(fansRankBean.nickname)){
            rankName.setText(fansRankBean.nickname);
        }else{
            rankName.setText(getString(R.string.tangfen) + fansRankBean.user_id);
        }

    }

    /**
     * The first call creates the adapter on rankItems. Later calls pass the current list to
     * setItems, which is needed because onResult reassigns rankItems to a new sublist rather than
     * filling the old one.
     */
    private void refreshRankList() {
        if (rankAdapter == null) {
            rankAdapter = new TieFenRankAdapter(rankItems);
            rankList.setAdapter(rankAdapter);
        } else {
            rankAdapter.setItems(rankItems);
        }
    }

    /**
     * Each podium slot is bound only when its bean is non-null, so a short ranking leaves the
     * later slots untouched. The avatar URL gets a resize query whose width is 80dp in pixels; at
     * density 2 it ends in "w_160".
     */
    private void bindTopThree() {
        if (firstRankBean != null) {
            setRankName(firstNameView, firstRankBean);
            firstDescView.setText(getString(R.string.fadianliang) + firstRankBean.num);
            ImageLoader.loadImage(this, firstRankBean.head_pic_url
                    + "?x-oss-process=image/resize,w_" + DensityUtil.dp2px(80f),
                    firstHeadView);
        }

        if (secondRankBean != null) {
            setRankName(secondNameView, secondRankBean);
            secondDescView.setText(getString(R.string.fadianliang) + secondRankBean.num);
            ImageLoader.loadImage(this, secondRankBean.head_pic_url
                    + "?x-oss-process=image/resize,w_" + DensityUtil.dp2px(80f),
                    secondHeadView);
        }

        if (thirdRankBean != null) {
            setRankName(thirdNameView, thirdRankBean);
            thirdDescView.setText(getString(R.string.fadianliang) + thirdRankBean.num);
            ImageLoader.loadImage(this, thirdRankBean.head_pic_url
                            + "?x-oss-process=image/resize,w_" + DensityUtil.dp2px(80f),
                    thirdHeadView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void loadData() {
        // Every load resets the base class's page counter and asks for page 1, so refresh always
        // reloads the ranking from the top.
        page = 1;
        rankPresenter.getFansRank(novelId, 1);
    }

    @Override
    public void onResult(BaseModel model) {
        // Called before any branch so the loading or refresh indicator stops on success and on
        // error alike.
        finishLoading();
        if (model.code == 0) {
            if (model instanceof FansRankModel) {
                FansRankModel fansRankModel = (FansRankModel) model;
                if (fansRankModel.data != null && fansRankModel.data.fans_rank != null && fansRankModel.data.fans_rank.size() > 0) {
                    showContent();
                    // Example: with 5 entries, indexes 0 to 2 go to the podium and subList(3, 5)
                    // hands entries 3 and 4 to the list.
                    int length = fansRankModel.data.fans_rank.size();
                    if (length >= 1) {
                        firstRankBean = fansRankModel.data.fans_rank.get(0);
                    }
                    if (length >= 2) {
                        secondRankBean = fansRankModel.data.fans_rank.get(1);
                    }
                    if (length >= 3) {
                        thirdRankBean = fansRankModel.data.fans_rank.get(2);
                    }
                    bindTopThree();

                    if (length > 3) {
                        rankItems = fansRankModel.data.fans_rank.subList(3, length);
                        refreshRankList();
                    }
                } else {
                    // An empty or missing ranking switches to the empty view and clears the list
                    // so no old rows remain visible.
                    showNoContent();
                    rankItems.clear();
                    refreshRankList();
                }
            }
        } else {
            // A non-zero code only shows the server's message; views and stored beans keep their
            // previous values.
            ToastUtil.showToast(model.msg);
        }
    }
}
