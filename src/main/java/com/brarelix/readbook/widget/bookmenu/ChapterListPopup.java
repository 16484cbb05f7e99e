/*
 * Full-screen popup that pages a novel's chapter list from the server into a RecyclerView and
 * hands a tapped chapter to the caller's listener before closing. The constructor inflates the
 * layout, adds a drawable to the activity's root overlay and binds the views. In bindViews,
 * pull-to-refresh, load-more, the sort toggle and the back icon are wired up; the first three call
 * loadChapters. loadChapters keeps page, sortOrder, refreshing and the chapters list in step with
 * the adapter: page 1 replaces the list and later pages append to it. Every close path ends in
 * dismiss, whose listener clears the root overlay.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.module.bookcontent.adapter.BookDetailChapterAdapter;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;
import com.ixlara.corelibrary.util.ClickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ChapterListPopup extends PopupWindow {
    private View contentView;
    private Activity activity;
    private ClassicsHeader header;
    private ImageView sortIcon;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout container;
    private TextView titleView;
    private ArrayList<ChapterListModel.DataBeanX.DataBean> chapters = new ArrayList<>();
    private BookDetailChapterAdapter adapter;
    private int theme;
    /**
     * Sent to the server as the limit parameter of each page request.
     */
    private int limit;
    /**
     * Passed to the adapter when it is built, and used again as the scroll target after a page-1
     * reply.
     */
    private int pageSize;
    private String novelId;
    /**
     * Last page requested, counting from 1. Refresh, a sort change and reloadChaptersDelayed reset
     * it to 1; load-more raises it, and onError lowers it again when that load fails.
     */
    private int page = 1;
    /**
     * Starts at 1, so the first load sends sort=1 and the icon shows descending. The sort icon
     * flips it between 0 and 1.
     */
    private int sortOrder = 1;
    /**
     * True only between a pull-to-refresh and its reply or failure; while it is set, the page-1
     * reply skips the auto-scroll.
     */
    private boolean refreshing = false;
    private ImageView backIcon;

    public ChapterListPopup(Context context, String novelId, int theme, int limit, int pageSize,final OnChapterSelectListener listener) {
        super(context);
        // context must be an Activity. It is cast here and again in the dismiss listener, and any
        // other Context throws ClassCastException.
        this.activity = (Activity) context;
        this.theme = theme;
        this.limit = limit;
        this.novelId = novelId;
        this.pageSize = pageSize;

        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_window_book_detail_catalogs, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the window receive ACTION_OUTSIDE, which the touch
        // interceptor below turns into a dismiss.
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_left_style);
        setOutsideTouchable(true);
        setTouchable(true);

        // The drawable's bounds come from the root view's size at the moment of construction. Its
        // alpha is 255 × 0.5 = 127.5, cast down to 127.
        ViewGroup parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        Drawable overlayDrawable = new ColorDrawable(Color.TRANSPARENT);
        overlayDrawable.setBounds(0, 0, parentView.getWidth(), parentView.getHeight());
        float dimAmount = 0.5f;
        overlayDrawable.setAlpha((int) (255 * dimAmount));

        bindViews(contentView, listener);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Added only after bindViews has run; it stays on the root overlay until the dismiss
        // listener clears it.
        parentView.getOverlay().add(overlayDrawable);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup is consumed and closes it. Every other event returns
                // false, so the popup handles it as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewGroup parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
                clearOverlay(parentView);
            }
        });
    }

    private void clearOverlay(ViewGroup parent) {
        // clear() removes every drawable on the root overlay, not only the one this popup added.
        parent.getOverlay().clear();
    }

    private void bindViews(View view, final OnChapterSelectListener listener) {
        // refreshLayout is looked up first because the refresh listener and the header lookup
        // below both use it.
        refreshLayout = view.findViewById(R.id.refreshLayout);

        new Random().nextInt(604800000);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is raised before the request so onError can step it back. finishLoadMore is
                // called straight away here, and again when the reply arrives.
                page++;
                loadChapters(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Marks a user pull, so the page-1 reply clears the flag instead of scrolling.
                refreshing = true;
                page = 1;
                loadChapters(page);
            }
        });
        // The cast expects the layout's refresh header to be a ClassicsHeader; any other header
        // type throws ClassCastException.
        header = (ClassicsHeader)refreshLayout.getRefreshHeader();
        header.setSpinnerStyle(SpinnerStyle.Translate);
        // Load-more then runs only on an explicit pull-up, not automatically at the end of the
        // list.
        refreshLayout.setEnableAutoLoadMore(false);

        sortIcon = view.findViewById(R.id.iv_sort_type);
        recyclerView = view.findViewById(R.id.recycle_view);
        container = view.findViewById(R.id.ll_layout);
        titleView = view.findViewById(R.id.tv_catalog);
        backIcon = view.findViewById(R.id.iv_back);
        sortIcon.setImageResource(R.mipmap.ic_catalogs_sort_by_asc);

        // Colours are fixed to the light palette here; theme is only forwarded to the adapter.
        container.setBackgroundColor(activity.getResources().getColor(R.color.white));
        titleView.setTextColor(activity.getResources().getColor(R.color.text_catalog_color));
        header.setAccentColor(activity.getResources().getColor(R.color.black));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // bindViews runs once, from the constructor, so this branch always builds the adapter. It
        // gets the still-empty chapters list, sortOrder and pageSize.
        if (adapter == null) {
            adapter = new BookDetailChapterAdapter(chapters,"", novelId,sortOrder,pageSize,theme, new ChapterClickListener() {
                @Override
                public void onChapterSelected(View view, String chapterId, int position, boolean isVip) {
                    // With a null listener, a chapter tap neither reports the chapter nor closes
                    // the popup.
                    if (listener != null) {
                        listener.onChapterSelected(view, chapterId, position, isVip);
                        ChapterListPopup.this.dismiss();
                    }
                }

                @Override
                public void onDismissRequested() {
                    ChapterListPopup.this.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // sortOrder is still 1 at this point, so this always sets the descending icon, replacing
        // the one set above.
        if (sortOrder == 0){
            sortIcon.setImageResource(R.mipmap.ic_catalogs_sort_by_asc);
        } else {
            sortIcon.setImageResource(R.mipmap.ic_catalogs_sort_by_desc);
        }

        sortIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickUtil reports as a repeat within its 300 window.
                if (ClickUtil.isFastClickWithin(300)) return;

                if (sortOrder == 0){
                    sortOrder = 1;
                    sortIcon.setImageResource(R.mipmap.ic_catalogs_sort_by_desc);
                } else {
                    sortOrder = 0;
                    sortIcon.setImageResource(R.mipmap.ic_catalogs_sort_by_asc);
                }

                // A new order always restarts at page 1, so the reply applies sortOrder to the
                // adapter and replaces the whole list.
                page = 1;
                loadChapters(page);
            }
        });

        ViewClickHelper.setClickListener(backIcon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChapterListPopup.this.dismiss();
            }
        });
    }

    public interface OnChapterSelectListener {
        void onChapterSelected(View view, String chapterId, int position, boolean isVip);
    }

    /**
     * Requests page pageStart with the current sortOrder and limit. The reply runs on the main
     * thread, so the fields and views below are only touched there.
     */
    private void loadChapters(final int pageStart) {
        CustomApi api = ApiClient.getInstance().getCustomApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", novelId);
        params.put("page", String.valueOf(pageStart));
        params.put("limit", String.valueOf(limit));

        // sortOrder only ever holds 0 or 1, so one of these branches always adds the sort
        // parameter.
        if (sortOrder == 0){
            params.put("sort","0");
        } else if (sortOrder == 1){
            params.put("sort", "1");
        }

        api.novelChapterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ChapterListModel model) {
                        // Only code 0 counts as success. Any other code just stops the active
                        // spinner and leaves the list and page unchanged.
                        if (model.code == 0) {
                            adapter.setSortMode(sortOrder);
                            if (pageStart == 1) {
                                int vipStatus = model.data.is_vip;
                                // The response's own list becomes chapters, so later pages are
                                // appended to it, and it is what goes to the adapter.
                                chapters = model.data.data;
                                adapter.setChapters(chapters, vipStatus);
                                refreshLayout.finishRefresh();

                                // After a first load, sort change or delayed reload, scrolls by
                                // pageSize. With pageSize 20, ascending scrolls to position 19;
                                // descending with 100 chapters scrolls to 100 − 20 = 80.
                                if (!refreshing) {
                                    if (sortOrder == 0) {
                                        if (chapters.size() > 0) {
                                            recyclerView.scrollToPosition(pageSize - 1);
                                        }
                                    } else {
                                        if (chapters.size() > 0) {
                                            recyclerView.scrollToPosition(chapters.size() - pageSize);
                                        }
                                    }
                                } else {
                                    refreshing = false;
                                }
                            } else {
                                // Appends to the list from the last page-1 reply, then sends the
                                // whole list again with this page's is_vip.
                                chapters.addAll(model.data.data);
                                adapter.setChapters(chapters, model.data.is_vip);
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (pageStart == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page clears refreshing, so the next page-1 reply scrolls
                        // again.
                        if (pageStart == 1) {
                            refreshing = false;
                            refreshLayout.finishRefresh();
                        } else {
                            // page is stepped back only if no newer request has moved it. For
                            // example, a failed page 3 leaves page at 2, so the next pull-up asks
                            // for 3 again.
                            if (page == pageStart) {
                                page--;
                            }
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void dismiss() {
        // Outside touch, the back icon, a chapter tap and the adapter's dismiss request all close
        // through here; the dismiss listener then clears the overlay.
        super.dismiss();
    }

    /**
     * Reloads the list from page 1 after 200 ms. The Handler is bound to the calling thread's Looper,
     * so that thread must have one.
     */
    public void reloadChaptersDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to page 1 makes the reply replace the list. It also auto-scrolls,
                // unless a pull-to-refresh is still pending.
                page = 1;
                loadChapters(page);
            }
        }, 200);
    }
}
