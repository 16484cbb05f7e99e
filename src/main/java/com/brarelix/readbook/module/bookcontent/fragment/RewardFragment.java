/*
 * Shows a reward panel for one novel: the user's spendable coin balance and a three-column grid of
 * gifts that can be sent to that novel. initData reads the novel id and asks the presenter for
 * both the balance and the gift list, and onResult tells the two answers apart by model type, so
 * they may arrive in either order. Tapping a gift moves the selection highlight to it. The
 * adapter's reward-select callback posts the gift through the custom API and, on success, shows a
 * success dialog and posts an event to hide the reward popup. A user-info update of type 100
 * fetches the balance again.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.HideRewardPopupWindowEvent;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.bookcontent.adapter.RewardAdapter;
import com.brarelix.readbook.module.bookcontent.model.GiftUserListModel;
import com.brarelix.readbook.module.bookcontent.model.RewardListModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.dialog.RewardSuccessDialog;
import com.calnelor.baselib.activity.BaseFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardFragment extends BaseFragment {
    /**
     * Read from the "novel_id" argument in initData and left null when the fragment has no
     * arguments; it is sent with the balance request, each gift request and the recharge link.
     */
    private String novelId;

    private TextView coinLeftView;
    private RecyclerView recyclerView;
    private Button rechargeButton;

    private RewardAdapter adapter;
    private NovelPresenter presenter;
    /**
     * Replaced wholesale by each gift-list response; the item-click listener reads and flips the
     * selected flags of whatever list this field holds at click time.
     */
    private List<RewardListModel.DataBean> rewardList = new ArrayList<>();

    /**
     * Holds at most one success dialog, which is closed and dropped before another is created.
     */
    private RewardSuccessDialog rewardDialog;


    @Override
    protected void initViews(View view) {
        coinLeftView = view.findViewById(R.id.tv_coin_left);
        recyclerView = view.findViewById(R.id.recycler_view);
        rechargeButton = view.findViewById(R.id.btn_recharge);
        setGridLayoutManager();
        // Opens the recharge page in a browser, with backStr=app and this novel's id as query
        // parameters.
        ViewClickHelper.bindClick(rechargeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserUtils.openUrl(getActivity(), AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=app&novelId=" + novelId);
            }
        });
    }

    @Override
    public void onResult(BaseModel model) {
        // Any non-zero code shows the server's message, whichever of the two requests it answered.
        if (model.code == 0) {
            if (model instanceof GiftUserListModel) {
                GiftUserListModel giftUserListModel = (GiftUserListModel) model;
                // Only the pay_gold_amount of the golds field is shown, appended to the fixed
                // label text.
                coinLeftView.setText("可打赏糖豆：" + giftUserListModel.data.golds.pay_gold_amount);
            } else if (model instanceof RewardListModel) {
                // The field is replaced before setupAdapter so the first call builds the adapter
                // over this list and later calls hand it over through setItems.
                rewardList = ((RewardListModel)model).data;
                setupAdapter();
            }
        } else {
            ToastUtil.showMessage(model.msg);
        }
    }

    private void setGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void dismissRewardDialog() {
        if (rewardDialog != null) {
            rewardDialog.close();
            rewardDialog = null;
        }
    }

    private void showRewardDialog(String imageUrl, String name) {
        // dismissRewardDialog always leaves the field null, so the check below always passes and
        // each successful reward gets a freshly built dialog.
        dismissRewardDialog();
        if (rewardDialog == null) {
            rewardDialog = RewardSuccessDialog.getInstance(this.getActivity());
            rewardDialog.showReward(imageUrl, name);
            rewardDialog.show();
        }
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            novelId = getArguments().getString("novel_id");
        }
        // Both requests are fired back to back with no ordering; each result is routed to
        // onResult.
        presenter = new NovelPresenter(this);
        presenter.getGiftUsers(novelId);
        presenter.getGifts();
    }

    private void setupAdapter() {
        // Only the first call wires the two listeners; later gift-list responses just replace the
        // adapter's items.
        if (adapter == null) {
            adapter = new RewardAdapter(rewardList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new RewardAdapter.OnRewardSelectListener() {
                @Override
                public void onRewardSelected(RewardListModel.DataBean dataBean, int position) {
                    // The reward is sent through the custom API directly rather than the
                    // presenter, so its result reaches the observer below instead of onResult.
                    CustomApi api = ApiClient.getInstance().getCustomApi();
                    // Request body holds the chosen gift's id and the novel id.
                    HashMap<String, Object> builder = new HashMap<>();
                    builder.put("gift_id", dataBean.gift_id);
                    builder.put("novel_id", novelId);
                    // The request runs on the io scheduler and the result is delivered on the main
                    // thread, where the dialog and toasts are touched.
                    api.giftReward(builder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<BaseModel>() {
                                @Override
                                public void onNext(BaseModel model) {
                                    if (model.code == 0) {
                                        showRewardDialog(dataBean.image, dataBean.name);
                                        // Posted after the dialog is shown so whoever hosts the
                                        // reward popup can close it.
                                        EventBus.getDefault().post(new HideRewardPopupWindowEvent());
                                    } else if (model.code == 4001) {
                                        ToastUtil.showMessage(model.msg);
                                        BrowserUtils.openUrl(getActivity(), AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=app");
                                    } else {
                                        // Every other non-zero code shows a fixed "not enough
                                        // coins" toast rather than the server's message.
                                        ToastUtil.showMessage("糖豆不够啦！");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Hides any loading indicator and shows the generic
                                    // network-error string resource.
                                    RewardFragment.this.dismissLoading();
                                    ToastUtil.showMessage(R.string.net_error);
                                }
                            });
                }
            });
            adapter.setItemClickListener(new OnItemClickListener<RewardListModel.DataBean>() {
                @Override
                public void onItemClick(RewardListModel.DataBean dataBean, int position) {
                    // Clears only the first selected item found and stops, so the grid keeps a
                    // single selection as long as at most one was selected before; for example
                    // with item 2 selected, tapping item 5 clears and redraws 2, then marks and
                    // redraws 5.
                    for (int i = 0; i < rewardList.size(); i++) {
                        if (rewardList.get(i).selected == true) {
                            rewardList.get(i).selected = false;
                            adapter.updateItem(rewardList.get(i), i);
                            break;
                        }
                    }
                    // Tapping the already selected item clears it in the loop and sets it again
                    // here, so it stays selected.
                    rewardList.get(position).selected = true;
                    adapter.updateItem(dataBean, position);
                }
            });
        } else {
            adapter.setItems(rewardList);
        }
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout is not attached to the container here.
        return inflater.inflate(R.layout.fragment_reward, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoUpdateNotify event) {
        // Only info type 100 triggers a refresh, and only the balance is fetched again, not the
        // gift list.
        if (event.getInfoType() == 100) {
            presenter.getGiftUsers(novelId);
        }
    }
}
