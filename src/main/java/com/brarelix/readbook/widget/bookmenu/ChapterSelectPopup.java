/*
 * Side popup, 265 dp wide, that pages a novel's chapter list from the server and hands a tapped
 * chapter to the caller before closing. The constructor inflates the layout, lays a
 * half-transparent black drawable on the activity's root overlay and binds the views.
 * Pull-to-refresh, load-more and the sort toggle all call loadChapters. That method keeps page,
 * sortOrder, refreshing and chapters in step with the adapter: page 1 replaces the list and later
 * pages append to it. The reading position is read from ReadSession once when the adapter is
 * built, then again on every page-1 reply to scroll to it.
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
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.module.bookcontent.adapter.BookDetailChapterAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.state.ReadSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ChapterSelectPopup extends PopupWindow {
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
    private View divider;
    private int theme;
    /**
     * Sent to the server as the limit parameter of each page request.
     */
    private int limit;
    private String novelId;
    /**
     * Last page requested, counting from 1. Refresh and a sort change reset it to 1; load-more
     * raises it, and onError lowers it again when that load fails.
     */
    private int page = 1;
    private int sortOrder = 0; // 0 = 升序, 1 = 降序

    /**
     * Set only by pull-to-refresh and cleared by the next page-1 reply or failure; while it is
     * set, that reply skips the scroll.
     */
    private boolean refreshing = false; // 是否正在刷新

    /**
     * Receives the chosen chapter; the popup closes right after calling it.
     */
    public interface ChapterSelectListener {
        void onChapterSelected(View view, String chapterId, int position, boolean isVip);
    }

    public ChapterSelectPopup(Context context, String novelId, int theme, int limit, final ChapterSelectListener listener) {
        super(context);
        // context must be an Activity. It is cast here and again in the dismiss listener, and any
        // other Context throws ClassCastException.
        this.activity = (Activity) context;
        this.theme = theme;
        this.limit = limit;
        this.novelId = novelId;

        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_window_catalogs, null);
        setContentView(contentView);
        // The fixed 265 dp width is turned into pixels by ClickUtil; the height fills the screen.
        setWidth(ClickUtil.dpToPx(265.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the window receive ACTION_OUTSIDE, which the touch
        // interceptor turns into a dismiss.
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_left_style);
        setOutsideTouchable(true);
        setTouchable(true);

        ViewGroup parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        // Black at alpha 127 (255 × 0.5 = 127.5, cast down) shades the activity. Its bounds come
        // from the root view's size at construction.
        Drawable overlayDrawable = new ColorDrawable(Color.BLACK);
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

    private void bindViews(View view, final ChapterSelectListener listener) {
        refreshLayout = view.findViewById(R.id.refreshLayout);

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
                // Marks a user pull, so the page-1 reply clears the flag instead of scrolling to
                // the reading chapter.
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
        divider = view.findViewById(R.id.view_divider);
        titleView = view.findViewById(R.id.tv_catalog);

        // theme 1 picks the night resources, and any other value picks the day ones. The sort
        // toggle below follows the same rule.
        if (theme == 1) {
            sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_asc_night);
            container.setBackgroundColor(activity.getResources().getColor(R.color.setting_menu_popup_bg));
            divider.setBackgroundColor(activity.getResources().getColor(R.color.main_menu_bg_night));
            titleView.setTextColor(activity.getResources().getColor(R.color.main_menu_bg_night));
            header.setAccentColor(activity.getResources().getColor(R.color.white));
        } else {
            sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_asc);
            container.setBackgroundColor(activity.getResources().getColor(R.color.white));
            divider.setBackgroundColor(activity.getResources().getColor(R.color.black));
            titleView.setTextColor(activity.getResources().getColor(R.color.text_catalog_color));
            header.setAccentColor(activity.getResources().getColor(R.color.black));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The chapter being read is taken once here and passed to the adapter when the adapter is
        // created.
        int textSize = ReadSession.getInstance().getChapterIndex();

        // bindViews runs once, from the constructor, so the adapter is always built here with the
        // empty list and sortOrder 0. textSize fills the slot where ChapterListPopup passes
        // pageSize.
        if (adapter == null) {
            adapter = new BookDetailChapterAdapter(chapters,"", novelId,sortOrder,textSize,theme, new ChapterClickListener() {
                @Override
                public void onChapterSelected(View view, String chapterId, int position, boolean isVip) {
                    // With a null listener, a chapter tap neither reports the chapter nor closes
                    // the popup.
                    if (listener != null) {
                        listener.onChapterSelected(view, chapterId, position, isVip);
                        ChapterSelectPopup.this.dismiss();
                    }
                }

                @Override
                public void onDismissRequested() {
                    ChapterSelectPopup.this.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
        }

        sortIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickUtil reports as a repeat, using its default window.
                if (ClickUtil.isFastClick()) return;

                // The starting order 0 matches the ascending icon set in bindViews, so each tap
                // keeps the icon and the order in step.
                if (sortOrder == 0){
                    sortOrder = 1;
                    if (theme == 1){
                        sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_desc_night);
                    } else {
                        sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_desc);
                    }
                } else {
                    sortOrder = 0;
                    if (theme == 1){
                        sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_asc_night);
                    } else {
                        sortIcon.setImageResource(R.drawable.ic_catalogs_sort_by_asc);
                    }
                }

                // A new order always restarts at page 1, so the reply applies sortOrder and
                // replaces the whole list.
                page = 1;
                loadChapters(page);
            }
        });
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

                                // Scrolls using the index ReadSession reports now, not the one the
                                // adapter got. With index 12, ascending scrolls to position 11;
                                // descending with 100 chapters scrolls to 100 − 12 = 88.
                                if (!refreshing) {
                                    if (sortOrder == 0) {
                                        if (chapters.size() > 0) {
                                            recyclerView.scrollToPosition(ReadSession.getInstance().getChapterIndex() - 1);
                                        }
                                    } else {
                                        if (chapters.size() > 0) {
                                            recyclerView.scrollToPosition(chapters.size() - ReadSession.getInstance().getChapterIndex());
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
        // Outside touch, a chapter tap and the adapter's dismiss request all close through here;
        // the dismiss listener then clears the overlay.
        super.dismiss();
    }

    /**
     * After 200 ms, reloads the current page without resetting it. At page 1 the list is replaced
     * and scrolled to the reading chapter; at a higher page the reply is appended to the list. The
     * Handler uses the calling thread's Looper, so that thread needs one.
     */
    public void reloadChaptersDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadChapters(page);
            }
        }, 200);
    }
}
