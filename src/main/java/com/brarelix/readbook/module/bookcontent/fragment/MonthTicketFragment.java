/*
 * Lets the reader give month tickets to a novel: six fixed choices, one to six, sit in a
 * three-column grid, and tapping one sends a gift reward request for that many. The cell is marked
 * selected at once and unmarked if the request fails. On success a HideRewardPopupWindowEvent is
 * posted and a success dialog shows the count. Separately, the presenter's gift-user reply fills
 * in the novel's received-ticket total and the user's own count.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.HideRewardPopupWindowEvent;
import com.brarelix.readbook.module.bookcontent.adapter.MonthTicketAdapter;
import com.brarelix.readbook.module.bookcontent.model.GiftUserListModel;
import com.brarelix.readbook.module.bookcontent.model.MonthTicketModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.dialog.TicketSuccessDialog;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonthTicketFragment
        extends BaseFragment {

    private RecyclerView recyclerView;
    private MonthTicketAdapter adapter;
    private List<MonthTicketModel> tickets = new ArrayList<>();
    private TextView receiveTicketText;
    private TextView myTicketText;

    private NovelPresenter presenter;
    /**
     * Read as a string from "novel_id" and sent both to the gift-user query and with each reward
     * request; null when there are no arguments.
     */
    private String novelId;

    private TicketSuccessDialog ticketDialog;

    @Override
    public void initData() {
        if (getArguments() != null) {
            novelId = getArguments().getString("novel_id");
        }
        // Builds the six choices: i = 0 gives num "1" and i = 5 gives "6", so each cell's num is
        // its position plus one.
        for (int i = 0; i < 6; i++) {
            MonthTicketModel model = new MonthTicketModel();
            model.num = String.valueOf(i + 1);
            tickets.add(model);
        }
        presenter = new NovelPresenter(this);
        presenter.getGiftUsers(novelId);
        // setupAdapter sets the adapter on recyclerView, so initViews must already have run when
        // this is called.
        setupAdapter();
    }

    @Override
    protected void initViews(View view) {
        receiveTicketText = (TextView) view.findViewById(R.id.tv_receive_ticket);
        myTicketText = (TextView) view.findViewById(R.id.tv_my_ticket);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Three columns lay the six choices out as two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Closes the success dialog and clears the field, so the next success builds a new one.
     */
    private void dismissLoadingDialog() {
        if (ticketDialog != null) {
            ticketDialog.close();
            ticketDialog = null;
        }
    }

    /**
     * The field is null right after the close, so each success gets a dialog from getInstance,
     * fills in the count and shows it.
     */
    private void showSuccessDialog(String months) {
        dismissLoadingDialog();
        if (ticketDialog == null) {
            ticketDialog = TicketSuccessDialog.getInstance(getActivity());
            ticketDialog.showTickets(months);
            ticketDialog.show();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_month_ticket, null);
    }

    public void setupAdapter() {
        if (adapter == null) {
            adapter = new MonthTicketAdapter(tickets);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<MonthTicketModel>() {
                @Override
                public void onItemClick(final MonthTicketModel item, final int position) {
                    item.selected = true;
                    adapter.updateItem(item, position);
                    CustomApi customApi = ApiClient.getInstance().getCustomApi();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("gift_id", 91);
                    params.put("novel_id", novelId);
                    // The count comes from the position, not from the model: tapping the cell at
                    // position 2 sends num 3, and a success dialog then shows "3". The same fixed
                    // gift_id 91 goes with every request.
                    params.put("num", position + 1);
                    // The request runs on an IO thread and its reply arrives on the main thread,
                    // where the adapter and the dialog are updated.
                    customApi
                            .giftReward(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<BaseModel>() {

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    // Success leaves the cell selected; a nonzero code shows the
                                    // server message and clears the selection, and dismissLoading
                                    // runs on both paths.
                                    if (baseModel.code == 0) {
                                        EventBus.getDefault().post(new HideRewardPopupWindowEvent());
                                        showSuccessDialog(String.valueOf(position + 1));
                                    } else {
                                        ToastUtil.showText(baseModel.msg);
                                        item.selected = false;
                                        adapter.updateItem(item, position);
                                    }
                                    dismissLoading();
                                }

                                // Network failures show the generic error text and clear the
                                // selection the same way.
                                @Override
                                public void onError(Throwable e) {
                                    dismissLoading();
                                    ToastUtil.showTextRes(R.string.net_error);
                                    item.selected = false;
                                    adapter.updateItem(item, position);
                                }
                            });
                }
            });
        } else {
            adapter.setItems(tickets);
        }
    }

    /**
     * Only a successful GiftUserListModel updates the labels; the user's count comes from the
     * first gift entry, or from ClickUtil.getTicketCountText when there are none.
     */
    @Override
    public void onResult(BaseModel data) {
        if (data.code == 0) {
            if (data instanceof GiftUserListModel) {
                GiftUserListModel model = (GiftUserListModel) data;
                receiveTicketText.setText(model.data.novel.month_ticket_num);
                List<GiftUserListModel.DataBean.GiftsBean> gifts = model.data.gifts;
                if (gifts != null && gifts.size() > 0) {
                    myTicketText.setText(model.data.gifts.get(0).num);
                } else {
                    myTicketText.setText(ClickUtil.getTicketCountText());
                }
            }
        } else {
            ToastUtil.showText(data.msg);
        }
    }
}
