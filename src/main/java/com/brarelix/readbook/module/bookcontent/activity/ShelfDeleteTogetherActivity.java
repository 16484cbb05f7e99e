/*
 * Shows the shelf's books in a three-column grid with a check box on each, loaded page by page
 * from NovelPresenter in the order given by the "sort" extra. The bottom bar's check box selects
 * or clears all rows through the adapter, and the delete button sends the selected ids in one
 * request. Shelf responses replace the grid on page 1 and append to it on later pages. A delete
 * response posts RefreshBookShelfListNotify, shows a toast and closes the screen. requestedPage
 * carries the page asked for, and pageIndex follows it only once that page has loaded.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityShelfBottomBinding;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfListNotify;
import com.brarelix.readbook.module.bookcontent.adapter.ShelfBookWithCheckBoxGridListAdapter;
import com.brarelix.readbook.module.bookcontent.model.DelBookShelf;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架批量删除：按书架的排序（extra "sort"）列出书架上的书，勾选几本（或底栏全选）后一起删除。
 * 删除成功后通知书架刷新并关闭本页。
 */
public class ShelfDeleteTogetherActivity extends BaseRefreshActivity {

    private RecyclerView recyclerView;
    private ShelfBookWithCheckBoxGridListAdapter adapter;
    private ActivityShelfBottomBinding bottomBinding;
    private NovelPresenter presenter;
    private List<BookShelfsModel.DataBeanX.DataBean> books = new ArrayList<>();
    private int sort;
    /**
     * Holds the page most recently requested. onResult copies it into pageIndex only on a
     * successful shelf response, so a failed page leaves pageIndex on the last page that loaded.
     */
    private int requestedPage = 1;

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public int getBottomLayoutResId() {
        return R.layout.activity_shelf_bottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // sort is read before initData so the first request and every later one use it, and a
        // missing extra gives 0.
        sort = getIntent().getIntExtra("sort", 0);
        presenter = new NovelPresenter(this);
        initData();
    }

    private void initView() {
        binding.titleBar.setTitle(getString(R.string.shelf_delete_together));
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShelfBookWithCheckBoxGridListAdapter(books);
        recyclerView.setAdapter(adapter);

        // The bottom layout is the first child of rlBottom, supplied through getBottomLayoutResId.
        bottomBinding = ActivityShelfBottomBinding.bind(binding.rlBottom.getChildAt(0));
        bottomBinding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                }
            }
        });
        bottomBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                String ids = adapter.getSelectedIds();
                // An empty id string means nothing is selected, so a toast asks for a choice and
                // no request is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show(getString(R.string.tip_choose_novel_to_delete));
                } else {
                    presenter.deleteBookShelf(ids);
                }
            }
        });

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded without moving pageIndex. With
                // pageIndex 2 this requests page 3, and if that fails the next load-more requests
                // page 3 again.
                requestedPage = pageIndex + 1;
                presenter.getBookShelves(requestedPage, sort);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        pageIndex = 1;
        requestedPage = 1;
        presenter.getBookShelves(pageIndex, sort);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof BookShelfsModel) {
                BookShelfsModel shelfModel = (BookShelfsModel) model;
                pageIndex = requestedPage;
                // The shelf tells no page count: a page with books may be followed by another, an
                // empty one ends the paging.
                if (shelfModel.data != null && shelfModel.data.data != null && shelfModel.data.data.size() > 0) {
                    showContent();
                    if (pageIndex == 1) {
                        books = shelfModel.data.data;
                        adapter.setItems(books);
                        // If the select-all box was checked, unchecking it after a new first page
                        // fires its listener, which clears the adapter's selection.
                        bottomBinding.cbCheck.setChecked(false);
                    } else {
                        adapter.appendBooks(shelfModel.data.data);
                    }
                    // For example, page 2 with books sets pageCount to 3.
                    pageCount = pageIndex + 1;
                } else {
                    if (pageIndex == 1) {
                        books.clear();
                        adapter.setItems(books);
                        showNoContent();
                    }
                    // An empty page 4 sets pageCount to 4. An empty first page also clears the
                    // grid and shows the empty view.
                    pageCount = pageIndex;
                }
            } else if (model instanceof DelBookShelf) {
                // The event is posted before finish so the shelf screen can reload without the
                // deleted books.
                EventBus.getDefault().post(new RefreshBookShelfListNotify());
                ToastUtil.show(getString(R.string.delete_success));
                finish();
            }
        } else {
            ToastUtil.show(model.msg);
        }
        updateLoadingState();
    }
}
