/*
 * Shows one novel's chapter drafts in a vertical list and lets the author open or delete each one.
 * Each load asks the presenter for the drafts matching novelId and sequence. The reply comes back
 * through onResult, which swaps in the new list and builds or updates the adapter. Reloads happen
 * on pull-to-refresh, on a RefreshAuthorChapterListNotify event and whenever setSequence is
 * called. Tapping a draft starts the chapter editor with its fields. The adapter's order action
 * goes through a confirmation dialog before the delete request, and the row is dropped locally
 * when that request succeeds.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.RefreshAuthorChapterListNotify;
import com.brarelix.readbook.module.bookcontent.activity.CreateNewChapterActivity;
import com.brarelix.readbook.module.bookcontent.adapter.ChapterDraftListAdapter;
import com.brarelix.readbook.module.bookcontent.model.ChapterDraftListModel;
import com.brarelix.readbook.presenter.AuthorApi;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterDraftListFragment
        extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private ChapterDraftListAdapter adapter;

    private MessageDialog confirmDialog;

    private AuthorPresenter presenter;
    private int novelId;
    private String sequence;
    private int novelFree;
    private List<ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean> drafts = new ArrayList<>();
    /**
     * Stays 1 only when the fragment has no arguments at all; a bundle without "target_type" gives
     * 0, as Bundle.getInt does for missing keys.
     */
    private int targetType = 1;

    @Override
    protected void initData() {
        // Arguments are read once here; a missing "sequence" key leaves the field null, and that
        // null is what the presenter receives.
        if (getArguments() != null) {
            novelId = getArguments().getInt("novel_id");
            sequence = getArguments().getString("sequence");
            novelFree = getArguments().getInt("novel_free");
            targetType = getArguments().getInt("target_type");
        }
        // loadData dereferences presenter, so it must exist before this first load and before
        // setSequence or the refresh event can trigger another.
        presenter = new AuthorPresenter(this);
        loadData();
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only refresh is wired, with no load-more, so every reload fetches the whole list in one
        // request.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Nulling the field makes later calls do nothing, so showDeleteConfirm, both dialog buttons
     * and onDestroy can all call this without checking state.
     */
    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissConfirmDialog();
    }

    /**
     * Delivered on the main thread for each RefreshAuthorChapterListNotify, reloading with the
     * current novelId and sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAuthorChapterListNotify notify) {
        loadData();
    }

    /**
     * The reload starts at once, but the list changes only when onResult receives the reply.
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
        loadData();
    }

    public String getSequence() {
        return sequence;
    }

    @Override
    public void loadData() {
        presenter.getChapterDrafts(novelId, sequence);
    }

    @Override
    public void onResult(BaseModel data) {
        // A zero code means success, and a successful reply of any other model type is ignored;
        // finishLoading runs on every path so the refresh indicator stops even after an error
        // message.
        if (data.code == 0) {
            if (data instanceof ChapterDraftListModel) {
                // Replaces the list reference; the adapter then takes its own copy of it.
                drafts = ((ChapterDraftListModel) data).data.chapterDrafts.data;
                refreshAdapter();
            }
        } else {
            ToastUtil.showText(data.msg);
        }
        finishLoading();
    }

    /**
     * The adapter and its listener are created once, on the first successful load; later loads
     * only hand it the new list.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ChapterDraftListAdapter(drafts);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ChapterDraftListAdapter.OnChapterDraftActionListener() {
                @Override
                public void onChapterOrderAction(int id, int sequence, final int position) {
                    showDeleteConfirm(id, sequence, position);
                }

                @Override
                public void onDraftClick(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean draft) {
                    openEditChapter(draft);
                }
            });
        } else {
            adapter.setItems(drafts);
        }
    }

    /**
     * Any earlier dialog is closed first so one confirmation is open at a time; id, sequence and
     * position are captured as finals for the callback.
     */
    private void showDeleteConfirm(final int id, final int sequence, final int position) {
        dismissConfirmDialog();
        confirmDialog = new MessageDialog(getActivity());
        confirmDialog.setupContent("是否删除当前章节？", "一旦删除无法恢复哦", "取消", "确定");
        confirmDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dismissConfirmDialog();
                AuthorApi authorApi = AuthorApiClient.getInstance().getAuthorApi();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", id);
                // The adapter passes the draft's novel id in the parameter named sequence.
                params.put("novel_id", sequence);
                // The request runs on an IO thread and is observed on the main thread, which
                // onNext needs because it edits the list and the adapter.
                authorApi
                        .deleteChapterDraft(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseModel>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // Only a zero code removes the row; position is the index captured
                                // when the dialog opened, so deleting the third row removes index
                                // 2 from drafts and from the adapter.
                                if (baseModel.code == 0) {
                                    drafts.remove(position);
                                    adapter.removeItem(position);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onCancelClick() {
                dismissConfirmDialog();
            }
        });
        confirmDialog.show();
    }

    /**
     * The editor gets the draft's own fields plus this fragment's novelId, novelFree and
     * targetType; options travels as a string ArrayList.
     */
    private void openEditChapter(ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean draft) {
        Intent intent = new Intent(getActivity(), CreateNewChapterActivity.class);
        intent.putExtra("draft_id", draft.id);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("volume_id", draft.volume_id);
        intent.putExtra("novel_free", novelFree);
        intent.putExtra("chapter_free", draft.free);
        intent.putExtra("scheduled", draft.scheduled);
        intent.putExtra("published_at", draft.published_at);
        intent.putExtra("chapter_name", draft.name);
        intent.putExtra("chapter_content", draft.content);
        intent.putExtra("question", draft.question);
        intent.putExtra("target_type", targetType);
        intent.putStringArrayListExtra("options", draft.options);
        startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.author_chapter_list_recyclerview_layout;
    }
}
