/*
 * Shows an author's chapter list for one novel in pages, fetched through
 * AuthorPresenter.getChapterList and answered in onResult, with AuthorChapterListAdapter
 * displaying the rows. The inherited page counter drives paging: loadData resets it to 1 for a
 * pull refresh, a new sort order or a RefreshAuthorChapterListNotify event, loadMore raises it,
 * and onResult or onRequestError roll it back on failure. Tapping a chapter opens
 * CreateNewChapterActivity in edit mode with the chapter's fields, and the adapter's action
 * callback opens a confirm dialog that deletes the chapter through AuthorApiClient and removes its
 * row on success.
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
import com.brarelix.readbook.module.bookcontent.adapter.AuthorChapterListAdapter;
import com.brarelix.readbook.module.bookcontent.model.AuthorChapterListModel;
import com.brarelix.readbook.module.bookcontent.model.ChapterBean;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorChapterListFragment extends BaseRefreshFragment {
    //书籍ID
    private int novelId;
    //排序规则
    private String sequence;
    /**
     * Holds the rows of the pages loaded so far; it is replaced on a first-page result and
     * appended to on later pages.
     */
    private List<ChapterBean> chapters = new ArrayList<>();
    private RecyclerView recyclerView;
    private AuthorChapterListAdapter chapterAdapter;
    private AuthorPresenter presenter;
    //是否签约
    private int isSign;
    //全书免费
    private int novelFree;
    /**
     * Read from the arguments and handed to the adapter together with isSign; this class uses it
     * for nothing else.
     */
    private int canDelete;
    private MessageDialog deleteDialog;
    /**
     * Starts at 1, but a non-null arguments bundle without "target_type" overwrites it with 0,
     * since Bundle.getInt returns 0 for missing keys; the value is only forwarded to the chapter
     * editor.
     */
    private int targetType = 1;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh restarts from page 1, while load-more asks for the next page.
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }


    private void loadMore() {
        // The page number goes up before the request is sent. It is rolled back if the request
        // fails.
        presenter.getChapterList(++page, novelId, sequence);
    }

    @Override
    protected void initData() {
        // Each int read here falls back to 0, and sequence to null, when its key is missing; the
        // presenter has to exist before loadData sends the first request.
        if (getArguments() != null) {
            novelId = getArguments().getInt("novel_id");
            sequence = getArguments().getString("sequence");
            novelFree = getArguments().getInt("novel_free");
            isSign = getArguments().getInt("is_sign");
            canDelete = getArguments().getInt("can_delete");
            targetType = getArguments().getInt("target_type");
        }
        presenter = new AuthorPresenter(this);
        loadData();
    }


    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycle_view);
        initRecyclerView();
    }

    /**
     * Changing the sort order discards the loaded pages and requests page 1 again with the new
     * sequence.
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
        loadData();
    }

    public String getSequence() {
        return sequence;
    }


    private void showDeleteDialog(int chapterId, int position, String chapterName) {
        // Any earlier dialog is closed first, so the field holds just the dialog now on screen.
        dismissDeleteDialog();
        deleteDialog = new MessageDialog(getActivity());
        deleteDialog.setupContent("确认永久删除当前章节吗？",
                chapterName,
                "取消",
                "确定");
        deleteDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dismissDeleteDialog();
                AuthorApiClient.getInstance().getAuthorApi().deleteChapter(chapterId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<BaseModel>() {
                            // A failed delete leaves the list untouched and shows no message.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // Rows change only when the server answers code 0; any other code
                                // is ignored silently.
                                if (baseModel.code == 0) {
                                    // Both the fragment's list and the adapter's own copy are
                                    // changed. Position is the index captured when the dialog
                                    // opened.
                                    chapters.remove(position);
                                    chapterAdapter.removeItem(position);
                                }
                            }
                        });
            }

            @Override
            public void onCancelClick() {
                dismissDeleteDialog();
            }
        });
        deleteDialog.show();
    }


    private void openChapterEditor(ChapterBean data) {
        Intent intent = new Intent(getActivity(), CreateNewChapterActivity.class);
        // Opens the editor in modify mode: the chapter fields come from the tapped bean, while
        // novel_id, novel_free and target_type come from this fragment's own arguments.
        intent.putExtra("chapter_id", data.id);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("volume_id", data.volume_id);
        intent.putExtra("novel_free", novelFree);
        intent.putExtra("chapter_free", data.free);
        intent.putExtra("chapter_name", data.name);
        intent.putExtra("chapter_content", data.content);
        intent.putExtra("digression", data.digression);
        intent.putExtra("is_modify_chapter", true);
        intent.putExtra("audit_status", data.audit_status);
        intent.putExtra("question", data.question);
        intent.putExtra("target_type", targetType);
        intent.putStringArrayListExtra("options", data.options);
        startActivity(intent);

    }


    /**
     * Any posted refresh notice reloads the list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAuthorChapterListNotify event) {
        loadData();
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.getChapterList(page, novelId, sequence);
    }

    @Override
    public void onResult(BaseModel baseModel) {
        if (baseModel.code == 0) {
            // Only chapter-list responses touch the list; other successful models just end the
            // loading state.
            if (baseModel instanceof AuthorChapterListModel) {
                AuthorChapterListModel data = (AuthorChapterListModel) baseModel;
                // Example: page 1 with 20 rows replaces chapters and sets totalPages from the
                // response's total; a later page is appended to both chapters and the adapter; an
                // empty page 3 sets totalPages to 3; and an empty page 1 clears the list and
                // refreshes the adapter so old rows disappear.
                if (data.data.chapters.data.size() > 0) {
                    if (page == 1) {
                        totalPages = data.data.chapters.total;
                        // The fragment's list is replaced by the response list; the adapter
                        // gets its own copy in refreshAdapter.
                        chapters = data.data.chapters.data;
                        refreshAdapter();
                    } else {
                        chapters.addAll(data.data.chapters.data);
                        if (chapterAdapter != null) {
                            chapterAdapter.addItems(data.data.chapters.data);
                        }

                    }
                } else {
                    if (page == 1) {
                        chapters.clear();
                        refreshAdapter();
                    }
                    totalPages = page;
                }
            }
        } else {
            ToastUtil.show(baseModel.msg);
            // A failed chapter-list answer on page 2 puts page back to 1, so the next load-more
            // asks for page 2 again.
            if (baseModel instanceof AuthorChapterListModel && page > 1) {
                page--;
            }
        }
        // Reached after every result, successful or not, so each answer ends the loading state.
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Page 1 is never rolled back, so a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
    }


    private void refreshAdapter() {
        // The adapter and its listener are created once, on the first first-page result; after
        // that only the item list is swapped. recyclerView must already be set by initView when
        // this first runs.
        if (chapterAdapter == null) {
            chapterAdapter = new AuthorChapterListAdapter(chapters, isSign, canDelete);
            recyclerView.setAdapter(chapterAdapter);
            chapterAdapter.setListener(new AuthorChapterListAdapter.ChapterActionListener() {
                @Override
                public void onChapterSelected(ChapterBean chapterBean) {
                    openChapterEditor(chapterBean);
                }

                @Override
                public void onChapterAction(int id, int position, String name) {
                    // The position passed by the adapter is kept so the row can be removed once
                    // the delete succeeds.
                    showDeleteDialog(id, position, name);
                }
            });
        } else {
            chapterAdapter.setItems(chapters);
        }
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Closing the dialog here keeps it from outliving the fragment.
        super.onDestroy();
        dismissDeleteDialog();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.author_chapter_list_recyclerview_layout;
    }

}
