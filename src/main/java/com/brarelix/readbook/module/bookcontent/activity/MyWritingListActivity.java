/*
 * Lists the author's novels in pages and offers actions on each one. initData and pull-to-refresh
 * request page 1 through an AuthorPresenter, load-more asks for the next page, and onResult
 * replaces or appends to the novels list that backs MyWritingListAdapter. Adapter callbacks open
 * the chapter list, the edit screen, or a popup menu for sign-up, welfare and deletion; deletion
 * goes through a confirm dialog and a direct AuthorApi call whose success removes the row.
 * EventBus handlers reload page 1 on RefreshAuthorChapterDetailNotify and close the screen on
 * FinishCreateWritingActivityNotify.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.FinishCreateWritingActivityNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshAuthorChapterDetailNotify;
import com.brarelix.readbook.module.bookcontent.adapter.MyWritingListAdapter;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.bookcontent.model.NovelBean;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.util.PopupPositionUtils;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.brarelix.readbook.widget.LocationPopupManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.util.DensityUtil;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的写作列表
 */
public class MyWritingListActivity extends BaseRefreshActivity {

    /**
     * Created in initPresenter, which runs last in onCreate so the list is set up before the first
     * request.
     */
    private AuthorPresenter presenter;
    /**
     * At most one confirm dialog is held here; dismissDialog closes it and clears the field.
     */
    private MessageDialog confirmDialog;
    private RecyclerView recyclerView;
    private MyWritingListAdapter adapter;
    /**
     * Replaced by the server list on page 1 and extended on later pages; the delete handler
     * removes from it by position.
     */
    private List<NovelBean> novels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.titleBar.setTitle("");
        binding.titleBar.setRightTextResource("");
        binding.titleBar.setRightLayoutVisibility(View.VISIBLE);
        // Opens CreateWritingActivity; this screen finishes itself when a
        // FinishCreateWritingActivityNotify is received.
        binding.titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWritingListActivity.this, CreateWritingActivity.class);
                startActivity(intent);
            }
        });
        binding.titleBar.setRightTextColor(getResources().getColor(R.color.color_FD7896));

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        setupList();

        initPresenter();
    }

    private void initPresenter() {
        // The presenter is built before initData because initData calls it right away.
        presenter = new AuthorPresenter(this);
        initData();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void loadNextPage() {
        // Incremented before the request; a failed response or request error steps it back, so a
        // failed page 2 leaves pageIndex at 1 and the next load-more asks for page 2 again.
        pageIndex++;
        presenter.getNovels(pageIndex);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes onResult replace the list instead of appending to it.
        pageIndex = 1;
        presenter.getNovels(pageIndex);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof AuthorNovelListModel) {
                AuthorNovelListModel dataModel = (AuthorNovelListModel) model;
                // Items sit under data.novels.data; page 1 takes the replace path and later pages
                // the append path.
                if (dataModel.data.novels.data.size() > 0) {
                    if (pageIndex == 1) {
                        // pageCount is taken from data.novels.total as the server sends it.
                        pageCount = dataModel.data.novels.total;
                        novels = dataModel.data.novels.data;
                        refreshAdapter();
                    } else {
                        // Appended to novels as well as to the adapter, because the delete handler
                        // removes the same position from both.
                        novels.addAll(dataModel.data.novels.data);
                        if (adapter != null) {
                            adapter.addItems(dataModel.data.novels.data);
                        }
                    }
                } else {
                    // An empty first page clears the list and redraws it; any empty page then
                    // records the current page as pageCount, so an empty page 4 sets pageCount to
                    // 4.
                    if (pageIndex == 1) {
                        novels.clear();
                        refreshAdapter();
                    }
                    pageCount = pageIndex;
                }
            }
        } else {
            // Shows the server message and, for a failed later page, undoes the increment made by
            // loadNextPage.
            ToastUtil.show(model.msg);
            if (model instanceof AuthorNovelListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        // Runs after every result, successful or not.
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Only pages above 1 are stepped back, so pageIndex stays at least 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void refreshAdapter() {
        // The adapter and its action listener are created once; later page-1 loads hand the new
        // list over through setItems.
        if (adapter == null) {
            adapter = new MyWritingListAdapter(novels);
            recyclerView.setAdapter(adapter);
            adapter.setWritingActionListener(new MyWritingListAdapter.OnWritingActionListener() {
                @Override
                public void onDeleteNovel(int novelId, int canDelete) {
                    // The adapter's delete callback does not delete here; it opens
                    // ChapterListActivity with the novel id and the can_delete flag.
                    Intent intent = new Intent(MyWritingListActivity.this, ChapterListActivity.class);
                    intent.putExtra("novel_id", novelId);
                    intent.putExtra("can_delete", canDelete);
                    startActivity(intent);
                }

                // Passes the tapped view so the popup is placed next to it, plus the novel and
                // position that the delete action uses.
                @Override
                public void onItemChildClick(View v, NovelBean novel, int position) {
                    showMoreMenu(v, novel, position);
                }

                @Override
                public void onEditNovel(NovelBean novel) {
                    Intent intent = new Intent(MyWritingListActivity.this, UpdateWritingInfoActivity.class);
                    intent.putExtra("novel_id", novel.id);
                    intent.putExtra("novel_title", novel.title);
                    intent.putExtra("cover", novel.cover);
                    // Only the first category is passed, and only when the novel has at least one;
                    // otherwise no category extras are sent.
                    if (novel.categories.size() > 0) {
                        intent.putExtra("category_id", novel.categories.get(0).id);
                        intent.putExtra("category_name", novel.categories.get(0).name);
                    }
                    startActivity(intent);
                }
            });
        } else {
            adapter.setItems(novels);
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Reloads from page 1 on the main thread whenever a RefreshAuthorChapterDetailNotify is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAuthorChapterDetailNotify notify) {
        initData();
    }

    private void showMoreMenu(View view, NovelBean novel, int position) {
        LayoutInflater inflater = LayoutInflater.from(MyWritingListActivity.this);
        // The menu layout is inflated fresh with no parent on each call, so every tap builds a new
        // popup view.
        View pointsRuleAndConvertRedeemCodeTipsView = inflater.inflate(R.layout.pop_my_writing_list_page_more_three_item, null);
        // The computed location is then adjusted by subtracting DensityUtil.dp2px(5) from x and
        // adding dp2px(13) to y before the popup is shown.
        int[] showPopItemLocation = PopupPositionUtils.computePopupLocationSimple(view, pointsRuleAndConvertRedeemCodeTipsView);
        float xOffset = 5.0F;
        float yOffset = 13.0F;
        showPopItemLocation[0] = showPopItemLocation[0] - DensityUtil.dp2px(xOffset);
        showPopItemLocation[1] = showPopItemLocation[1] + DensityUtil.dp2px(yOffset);
        LocationPopupManager.getInstance().showPopup(
                pointsRuleAndConvertRedeemCodeTipsView, view,
                showPopItemLocation[0], showPopItemLocation[1]);

        RelativeLayout rl_apply_sign_up = (RelativeLayout) pointsRuleAndConvertRedeemCodeTipsView.findViewById(R.id.rl_apply_sign_up);
        RelativeLayout rl_apply_welfare = (RelativeLayout) pointsRuleAndConvertRedeemCodeTipsView.findViewById(R.id.rl_apply_welfare);
        RelativeLayout rl_delete_writing = (RelativeLayout) pointsRuleAndConvertRedeemCodeTipsView.findViewById(R.id.rl_delete_writing);

        // The delete entry appears only when can_delete is 1 and the sign-up entry only when
        // is_sign is 0; the welfare entry is always shown.
        if (novel.can_delete == 1) {
            rl_delete_writing.setVisibility(View.VISIBLE);
        } else {
            rl_delete_writing.setVisibility(View.GONE);
        }

        if (novel.is_sign == 0) {
            rl_apply_sign_up.setVisibility(View.VISIBLE);
        } else {
            rl_apply_sign_up.setVisibility(View.GONE);
        }

        ViewClickHelper.setClickListener(rl_apply_sign_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry dismisses the popup before acting, so it does not stay open over the
                // next screen or dialog.
                LocationPopupManager.getInstance().dismissPopup();
                openApplySignUp(novel);
            }
        });

        ViewClickHelper.setClickListener(rl_apply_welfare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationPopupManager.getInstance().dismissPopup();
                openApplyWelfare(novel);
            }
        });

        ViewClickHelper.setClickListener(rl_delete_writing, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationPopupManager.getInstance().dismissPopup();
                showDeleteDialog(novel, position);
            }
        });
    }

    /**
     * The sign-up and welfare screens receive the same four extras: id, cover, title and length.
     */
    private void openApplySignUp(NovelBean novel) {
        Intent intent = new Intent(MyWritingListActivity.this, ApplySignUpActivity.class);
        intent.putExtra("novel_id", novel.id);
        intent.putExtra("novel_cover", novel.cover);
        intent.putExtra("novel_title", novel.title);
        intent.putExtra("novel_length", novel.length);
        startActivity(intent);
    }

    private void openApplyWelfare(NovelBean novel) {
        Intent intent = new Intent(MyWritingListActivity.this, ApplyWelfareActivity.class);
        intent.putExtra("novel_id", novel.id);
        intent.putExtra("novel_cover", novel.cover);
        intent.putExtra("novel_title", novel.title);
        intent.putExtra("novel_length", novel.length);
        startActivity(intent);
    }

    private void showDeleteDialog(NovelBean novel, int position) {
        // Closes any earlier dialog first so only one confirm dialog exists at a time.
        dismissDialog();

        confirmDialog = new MessageDialog(MyWritingListActivity.this);
        confirmDialog.setupContent(
                "确认永久删除当前作品吗？", "" + novel.title + "", "", "");

        confirmDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dismissDialog();

                // The delete request runs on the io scheduler and its result is delivered on the
                // main thread, where the list and adapter are changed.
                AuthorApiClient.getInstance().getAuthorApi()
                        .deleteNovel(novel.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<BaseModel>() {
                            @Override
                            public void onNext(BaseModel baseModel) {
                                if (baseModel.code == 0) {
                                    // Removes the position captured when the menu opened from both
                                    // novels and the adapter so the two stay aligned.
                                    novels.remove(position);
                                    adapter.removeItem(position);

                                    ToastUtil.show("");
                                } else {
                                    // A non-zero code shows the server message and leaves the list
                                    // unchanged.
                                    ToastUtil.show(baseModel.msg);
                                }
                            }

                            // A request error leaves the list as it is and shows no message.
                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            }

            @Override
            public void onCancelClick() {
                dismissDialog();
            }
        });
        confirmDialog.show();
    }

    /**
     * Closes this screen when a FinishCreateWritingActivityNotify is posted, for example after the
     * create screen opened from the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCreateWritingActivityNotify notify) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open confirm dialog so it is not left attached to the destroyed activity's
        // window.
        dismissDialog();
    }

    /**
     * Does nothing when no dialog is held; otherwise dismisses it and clears the field, so it can
     * be called from confirm, cancel, a new dialog and onDestroy in any order.
     */
    private void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }
}
