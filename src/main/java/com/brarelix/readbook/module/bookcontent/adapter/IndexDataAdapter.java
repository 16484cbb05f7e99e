/*
 * Runs the home feed list: row 0 is a banner header with shortcut buttons, and each later row
 * shows one recommendation from recmds in a layout chosen by its style_type. getItemCount,
 * getItemViewType and onBindViewHolder all use the same offset, so row n shows recmds entry n-1.
 * onCreateViewHolder inflates one holder class per view type. onBindViewHolder picks a bind method
 * by the holder's class, and that method fills titles, nested lists or carousels and sets up taps.
 * Book taps open the detail screen, or pass flyleaf books to the host through
 * IndexDataAdapterListener, which also receives see-all and change requests. updateData swaps the
 * data and redraws every row.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.adapter.IndexListType2ViewHolder;
import com.brarelix.readbook.module.bookcontent.activity.RankActivity;
import com.brarelix.readbook.module.bookcontent.activity.RedEnvelopeSquareActivity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagActivity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.user.model.EventClickModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.util.BannerJumper;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.ixlara.corelibrary.BaseApplication;
import com.calnelor.baselib.view.banner.Banner;
import com.calnelor.baselib.view.banner.IndicatorView;
import com.calnelor.baselib.view.banner.LoopThreeViewBanner;
import com.calnelor.baselib.view.banner.ScaleInTransformer;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Row 0 is the banner header, and every row after it maps to one recmds entry.
 */
public class IndexDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //Banner类型
    private static final int TYPE_BANNER = 0;
    //类型一
    private static final int TYPE_ONE = 1;
    //类型二
    private static final int TYPE_TWO = 2;
    //类型四
    private static final int TYPE_FOUR = 4;
    //类型五
    private static final int TYPE_FIVE = 5;
    /**
     * One banner page adapter shared by every bind of a banner row. It is created on the first
     * bind and after that only refilled through setItems.
     */
    private BannerImageAdapter bannerAdapter;
    private Activity activity;
    //分类ID
    private int pcid;
    //标签ID
    private int tagId;
    /**
     * Host callbacks, set through setListener. While this is null, flyleaf taps, see-all and
     * change taps do nothing.
     */
    private IndexDataAdapterListener listener;
    private List<BannerBean> banners = new ArrayList<>();
    private List<IndexModel.DataBean.RecmdsBean> recmds = new ArrayList<>();
    private IndexModel.DataBean.ListBean list = new IndexModel.DataBean.ListBean();
    /**
     * Makes startTurning run once per adapter instance, even though the banner row can be rebound
     * many times; updateData does not reset it.
     */
    private boolean bannerStarted = false;

    /**
     * Keeps data's banners, recmds and list by reference, so data must be non-null. A null recmds
     * still gives one row, because getItemCount counts it as empty.
     */
    public IndexDataAdapter(Activity activity, int pcid, int tagId, IndexModel.DataBean data) {
        this.activity = activity;
        this.pcid = pcid;
        this.tagId = tagId;
        banners = data.banners;
        recmds = data.recmds;
        list = data.list;
    }

    //设置Indicator
    private void setupIndicator(ViewTypeBannerHolder holder) {
        // Places the dot indicator at the bottom centre of the banner's RelativeLayout parent,
        // raised by 6 dp.
        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        flp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        flp.bottomMargin = ClickUtil.dp2px(6);
        //加载小圆点
        IndicatorView indicatorView = new IndicatorView(this.activity).setIndicatorRatio(1).setIndicatorRadius(4).setIndicatorSelectedRatio(1).setIndicatorSelectedRadius(4).setIndicatorSpacing(3).setIndicatorStyle(3).setIndicatorColor(activity.getResources().getColor(R.color.index_indicator_half_white_color)).setParams(flp).setIndicatorSelectorColor(Color.WHITE);
        // Applied again on every bind: autoplay on, start page 0, page scroll duration 800.
        holder.banner.setAutoPlay(true).setIndicator(indicatorView).setStartPosition(0).setPagerScrollDuration(800);
    }

    //绑定Banner数据
    private void bindBanner(ViewTypeBannerHolder holder) {
        // Runs before the adapter check, so each bind builds a fresh IndicatorView for the
        // holder's banner.
        setupIndicator(holder);
        // The first bind creates the shared adapter and attaches it to this holder's Banner. Later
        // binds only call setItems on it and do not call setAdapter again.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter(this.banners);
            holder.banner.setAdapter(bannerAdapter);
            bannerAdapter.setItemClickListener(new OnItemClickListener<BannerBean>() {
                @Override
                public void onItemClick(BannerBean data, int position) {
                    // isFastClick throttles repeated taps; for a throttled tap both the report and
                    // the jump are skipped.
                    if (!ClickUtil.isFastClick()) {
                        CustomApi api = ApiClient.getInstance().getCustomApi();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("event_id", "7417");
                        // The reported position is 1-based, so a tap on the first page sends "1".
                        params.put("position", String.valueOf(position + 1));
                        // Fire-and-forget report: it runs on the io scheduler and delivers on the
                        // main thread. Every callback, including onError, is empty, so a failed
                        // report is ignored, and the jump below runs without waiting for it.
                        api.eventClick(params).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EventClickModel>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(EventClickModel eventClickModel) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });

                        // Looks up the tapped page by index in the adapter's current banners field
                        // rather than using the data argument.
                        BannerJumper.jump(activity, banners.get(position));
                    }
                }
            });
        } else {
            bannerAdapter.setItems(this.banners);
        }
        //判断是否已加载
        if (!bannerStarted) {
            //启动banner
            holder.banner.startTurning();
            // Set after the first start, so rebinding the row while scrolling does not start the
            // carousel again.
            bannerStarted = true;
        }
        //设置标签
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    openSelectTag();
                }
            }
        });
        //设置排行榜
        holder.leaderboardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    openRank();
                }
            }
        });
        //设置红包广场
        holder.redEnvelopeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    openRedEnvelopeSquare();
                }
            }
        });
    }

    //绑定五
    private void bindFiveStyle(ViewTypeFiveHolder holder, List<NovelModel> novels, String name, int recmdId, int position) {
        // Builds a new grid layout manager and book adapter on every bind, replacing those of a
        // recycled holder.
        holder.titleView.setText(name);
        // Four-column grid fed at most the first four novels. For example, a list of 7 shows items
        // 0 to 3, and a list of 2 shows both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 4);
        holder.bookListView.setLayoutManager(gridLayoutManager);
        // subList is a view over novels, so the nested adapter reads the same backing list.
        BaseAdapter<NovelModel, IndexListType2ViewHolder> adapter = new IndexBookList2Adapter(novels.subList(0, Math.min(novels.size(), 4)));
        holder.bookListView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
            @Override
            public void onItemClick(NovelModel data, int position) {
                if (!ClickUtil.isFastClick()) {
                    // A flyleaf value of 1 sends the book id, as a string, and user_read_order to
                    // the host instead of opening the detail screen.
                    if (data.flyleaf == 1) {
                        if (listener != null) {
                            listener.onFlyleafClick(String.valueOf(data.novel_id), data.user_read_order);
                        }

                    } else {
                        openBookDetail(data.novel_id);
                    }

                }
            }
        });
        // See-all sends the first novel's pcid, not the adapter's pcid, with 1 as the pageSize
        // argument. An empty list makes the tap do nothing.
        ViewClickHelper.setClickListener(holder.moreLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !novels.isEmpty()) {
                    listener.onSeeAllClick(novels.get(0).pcid, recmdId, 1, name);
                }
            }
        });
    }

    //绑定四
    private void bindFourStyle(ViewTypeFourHolder holder, List<NovelModel> novels, String name, int position) {
        holder.titleView.setText(name);
        //只有一条数据时复制一份
        if (novels.size() == 1) {
            // Adding the list to itself turns a single book into two entries of the same book.
            // This changes the recommendation's own data list, so later binds see two items and do
            // not double it again.
            novels.addAll(novels);
        }
        // The carousel adapter and its click listener are created on a holder's first bind only. After
        // that, items are swapped in.
        if (holder.todayNeedReadAdapter == null) {
            // The adapter is stored on the holder, so each recycled holder keeps its own carousel
            // adapter from row to row.
            holder.todayNeedReadAdapter = new TodayNeedReadListAdapter(novels);
            holder.bannerView.setAdapter(holder.todayNeedReadAdapter, 0);
            // Autoplay is turned on only here; the holder constructor left it off, so turning
            // starts once data is attached.
            holder.bannerView.setAutoPlay(true);
            holder.todayNeedReadAdapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
                @Override
                public void onItemClick(NovelModel data, int position) {
                    if (!ClickUtil.isFastClick()) {
                        if (data.flyleaf == 1) {
                            if (listener != null) {
                                listener.onFlyleafClick(String.valueOf(data.novel_id), data.user_read_order);
                            }

                        } else {
                            openBookDetail(data.novel_id);
                        }
                    }
                }
            });
        } else {
            holder.todayNeedReadAdapter.setItems(novels);
            // Returns a recycled carousel to page 0, so it starts from the new row's first book.
            holder.bannerView.setCurrentItem(0);
        }
    }

    //绑定一
    private void bindOneStyle(ViewTypeOneHolder holder, List<NovelModel> novels, String name, int position) {
        // An empty list returns before any view is touched, so name, cover, tags and taps keep
        // what the holder last showed.
        if (novels.size() == 0) {
            return;
        }
        // The first novel fills the featured block; the remaining novels go to the horizontal list
        // below.
        NovelModel novel = novels.get(0);
        holder.nameView.setText(novel.title);

        // The cover box is a quarter of the screen width after 75 dp of margin, in a 40:53 ratio.
        // Example: with a 1080 px screen and dp2px(75) giving 225, width is 855 / 4 = 213 and
        // height is 213 * 53 / 40 = 282, using integer division.
        Integer margin = ClickUtil.dp2px(75);
        Integer width = (BaseApplication.screenWidth - margin) / 4;
        Integer height = (int) (width * 53 / 40);

        //加载图片
        if (!TextUtils.isEmpty(novel.cover)) {
            // Asks the image server, through the query string, to resize to 80 dp in pixels, then
            // draws the image with 7 dp rounded corners at the width and height computed above.
            ImageLoader.loadRoundImage(activity, novel.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80), holder.coverView
                    , ClickUtil.dp2px(7), width, height);
        } else {
            // Without a cover URL only minimum sizes are set, so the image slot keeps its size.
            holder.coverView.setMinimumWidth(width);
            holder.coverView.setMinimumHeight(height);
        }

        //设置互动小说
        if (novels.get(0).type == 2) {
            holder.interactiveView.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveView.setVisibility(View.GONE);
        }

        //加载描述和标题
        holder.descView.setText(novel.desc);
        holder.titleView.setText(name);

        // Same rule as the other book taps: flyleaf books go to the host, and others open the
        // detail screen.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    if (novel.flyleaf == 1) {
                        if (listener != null) {
                            listener.onFlyleafClick(String.valueOf(novel.novel_id), novel.user_read_order);
                        }

                    } else {
                        openBookDetail(novel.novel_id);
                    }
                }
            }
        });
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Shows at most three tags: the first three when there are three or more, otherwise all of
        // them. novel.tags must be non-null.
        final List<NovelModel.TagsBean> tags = novel.tags.size() >= 3 ? novel.tags.subList(0, 3) : novel.tags;
        TagFlowAdapter myTabFlowLayout = new TagFlowAdapter<NovelModel.TagsBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NovelModel.TagsBean model) {
                // Each chip is inflated without being attached; the FlowLayout places the returned
                // view itself.
                View b = mInflater.inflate(R.layout.index_book_tag_list_adapter_item, holder.tagLayout, false);
                TextView v = b.findViewById(R.id.tv_label);
                v.setText(model.name);
                return b;
            }
        };
        holder.tagLayout.setAdapter(myTabFlowLayout);
        //设置tag点击事件
        myTabFlowLayout.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                openTagDetail(tags.get(position).id, tags.get(position).name);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.bookListView.setLayoutManager(linearLayoutManager);
        // A view of every novel after the featured one; for a one-book list it is empty, so the
        // horizontal list shows nothing.
        List<NovelModel> subList = novels.subList(1, novels.size());
        BaseAdapter<NovelModel, IndexListType2ViewHolder> adapter = new IndexBookList2Adapter(subList);
        holder.bookListView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
            @Override
            public void onItemClick(NovelModel data, int position) {
                if (!ClickUtil.isFastClick()) {
                    if (data.flyleaf == 1) {
                        if (listener != null) {
                            listener.onFlyleafClick(String.valueOf(data.novel_id), data.user_read_order);
                        }

                    } else {
                        openBookDetail(data.novel_id);
                    }
                }
            }
        });
    }

    //绑定二
    private void bindTwoStyle(ViewTypeTwoHolder holder, List<NovelModel> novels, String name, int recmdId, int indexOrder, int position, int count, int pageNum) {
        holder.titleView.setText(name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.bookListView.setLayoutManager(linearLayoutManager);
        // The vertical list shows the whole novels list. Its listener reports a position, which
        // the handler uses to index back into the same list.
        IndexBookList1Adapter adapter = new IndexBookList1Adapter(novels);
        holder.bookListView.setAdapter(adapter);
        adapter.setListener(new IndexBookList1Adapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                if (!ClickUtil.isFastClick()) {
                    NovelModel novel = novels.get(position);
                    if (novel.flyleaf == 1) {
                        if (listener != null) {
                            listener.onFlyleafClick(String.valueOf(novel.novel_id), novel.user_read_order);
                        }

                    } else {
                        openBookDetail(novel.novel_id);
                    }
                }
            }

            @Override
            public void onTagClick(int categoryId, String categoryName) {
                // A tag tap inside a book row opens the tag detail screen with that tag's id and
                // name.
                openTagDetail(categoryId, categoryName);
            }
        });
        // The footer with see-all and change is hidden when the recommendation's count is 5 or
        // less. For example, count 5 hides it and count 6 shows it.
        if (count <= 5) {
            holder.bottomLayout.setVisibility(View.GONE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
        }
        ViewClickHelper.setClickListener(holder.seeAllLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unlike the five-book style, this see-all uses the adapter's own pcid.
                    listener.onSeeAllClick(pcid, recmdId, 1, name);
                }
            }
        });
        ViewClickHelper.setClickListener(holder.changeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends this row's adapter position along with count and pageNum; count is an
                    // int here and widens to the float parameter.
                    listener.onChangeClick(pcid, recmdId, 1, position, count, pageNum);
                }
            }
        });
    }

    //跳转书籍页
    private void openBookDetail(int cid) {
        // The detail screen receives the book id under the key "novel_id".
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra("novel_id", cid);
        activity.startActivity(intent);
    }

    //跳转排行榜
    private void openRank() {
        Intent intent = new Intent(activity, RankActivity.class);
        // The rank and tag screens both get the pcid and tagId fixed at construction.
        intent.putExtra("pcid", pcid);
        intent.putExtra("tag_id", tagId);
        activity.startActivity(intent);
    }

    //跳转到红包广场
    private void openRedEnvelopeSquare() {
        Intent intent = new Intent(activity, RedEnvelopeSquareActivity.class);
        activity.startActivity(intent);
    }

    //跳转标签页
    private void openSelectTag() {
        Intent intent = new Intent(activity, SelectTagActivity.class);
        intent.putExtra("pcid", pcid);
        intent.putExtra("tag_id", tagId);
        activity.startActivity(intent);
    }

    //跳转标签详情页
    private void openTagDetail(int cid, String name) {
        // The tag detail screen gets the tag id under "cid" and its display name under "name".
        Intent intent = new Intent(activity, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Position 0 is the banner row even without banners, so it always counts as one item.
        // Each recommendation adds one item; a null list counts as zero.
        int count = 1;
        if (null != recmds && recmds.size() > 0) {
            count += recmds.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the fixed header; every other position reads recmds at position - 1.
        if (0 == position) {
            return TYPE_BANNER;
        } else {
            // style_type values 1, 2, 4 and 5 map to their own view types. Any other value, such
            // as 3, maps to TYPE_BANNER, so that row is inflated and bound as another banner
            // header with the shared banner adapter.
            if (recmds.get(position - 1).style_type == 1) {
                return TYPE_ONE;
            } else if (recmds.get(position - 1).style_type == 2) {
                return TYPE_TWO;
            } else if (recmds.get(position - 1).style_type == 4) {
                return TYPE_FOUR;
            } else if (recmds.get(position - 1).style_type == 5) {
                return TYPE_FIVE;
            } else {
                return TYPE_BANNER;
            }
        }
    }

    /**
     * Can be set after construction; taps read the field when they fire, so rows already bound
     * pick up the new listener.
     */
    public void setListener(IndexDataAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses the bind method by the holder's class, which matches the view type chosen for
        // this position.
        if (holder instanceof ViewTypeBannerHolder) {
            bindBanner((ViewTypeBannerHolder) holder);
        } else if (holder instanceof ViewTypeOneHolder) {
            // Recommendation rows are offset by the header; for example, position 3 binds
            // recmds.get(2).
            bindOneStyle((ViewTypeOneHolder) holder, recmds.get(position - 1).data, recmds.get(position - 1).name, position);
        } else if (holder instanceof ViewTypeTwoHolder) {
            bindTwoStyle((ViewTypeTwoHolder) holder, recmds.get(position - 1).data, recmds.get(position - 1).name, recmds.get(position - 1).recmd_id, recmds.get(position - 1).index_order, position, recmds.get(position - 1).count, recmds.get(position - 1).pageNum);
        } else if (holder instanceof ViewTypeFourHolder) {
            bindFourStyle((ViewTypeFourHolder) holder, recmds.get(position - 1).data, recmds.get(position - 1).name, position);
        } else if (holder instanceof ViewTypeFiveHolder) {
            bindFiveStyle((ViewTypeFiveHolder) holder, recmds.get(position - 1).data, recmds.get(position - 1).name, recmds.get(position - 1).recmd_id, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a case below, so holder is assigned for each
        // of them.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_BANNER:
                //加载布局
                View bannerView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_index_banner_item, parent, false);
                holder = new ViewTypeBannerHolder(bannerView);
                break;
            //样式一
            case TYPE_ONE:
                View oneView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_index_list_item_1, parent, false);
                holder = new ViewTypeOneHolder(oneView);
                break;
            //样式二
            case TYPE_TWO:
                View twoView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_index_list_item_2, parent, false);
                holder = new ViewTypeTwoHolder(twoView);
                break;
            //样式四
            case TYPE_FOUR:
                View fourView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_index_list_item_4, parent, false);
                holder = new ViewTypeFourHolder(fourView);
                break;
            //样式五
            case TYPE_FIVE:
                View fiveView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_index_list_item_5, parent, false);
                holder = new ViewTypeFiveHolder(fiveView);
                break;
        }
        return holder;
    }

    //定义Banner类型
    public class ViewTypeBannerHolder extends RecyclerView.ViewHolder {
        //轮播图
        private Banner banner;
        //标签
        private TextView labelView;
        //排行榜
        private TextView leaderboardView;
        //红包广场
        private TextView redEnvelopeView;

        public ViewTypeBannerHolder(@NonNull View itemView) {
            super(itemView);
            // All child views are found once here and reused on every bind of this holder.
            banner = itemView.findViewById(R.id.banner);
            labelView = itemView.findViewById(R.id.tv_label);
            leaderboardView = itemView.findViewById(R.id.tv_leaderboard);
            redEnvelopeView = itemView.findViewById(R.id.tv_red_envelope);
        }
    }

    //定义类型1类型
    public class ViewTypeOneHolder extends RecyclerView.ViewHolder {
        //定义布局
        private LinearLayout itemLayout;
        //书籍封面
        private ImageView coverView;
        //书籍名称
        private TextView nameView;
        //书籍描述
        private TextView descView;
        //推荐书籍列表
        private RecyclerView bookListView;
        // 风格名（即标题）
        private TextView titleView;
        //标签
        private TagFlowLayout tagLayout;
        //互动小说
        private TextView interactiveView;


        public ViewTypeOneHolder(@NonNull View itemView) {
            super(itemView);
            //获取布局ID
            itemLayout = itemView.findViewById(R.id.ll_layout_item);
            coverView = itemView.findViewById(R.id.iv_book);
            nameView = itemView.findViewById(R.id.tv_book_name);
            descView = itemView.findViewById(R.id.tv_book_desc);
            bookListView = itemView.findViewById(R.id.rv_book_list);
            titleView = itemView.findViewById(R.id.tv_style_name);
            tagLayout = itemView.findViewById(R.id.tag_flowlayout);
            interactiveView = itemView.findViewById(R.id.tv_interactive_novel);
        }

    }

    //定义类型2类型
    public class ViewTypeTwoHolder extends RecyclerView.ViewHolder {
        //定义布局
        private RecyclerView bookListView;
        // 风格名（即标题）
        private TextView titleView;
        //查看全部
        private LinearLayout seeAllLayout;
        //切换
        private LinearLayout changeLayout;
        //底部布局
        private LinearLayout bottomLayout;

        public ViewTypeTwoHolder(@NonNull View itemView) {
            super(itemView);
            //获取布局ID
            bookListView = itemView.findViewById(R.id.rv_book_list);
            titleView = itemView.findViewById(R.id.tv_style_name);
            seeAllLayout = itemView.findViewById(R.id.ll_see_all);
            changeLayout = itemView.findViewById(R.id.ll_change);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
        }

    }

    //定义类型4类型
    public class ViewTypeFourHolder extends RecyclerView.ViewHolder {
        //定义布局
        private LoopThreeViewBanner bannerView;
        // 风格名（即标题）
        private TextView titleView;
        /**
         * Carousel adapter owned by this holder; it stays null until bindFourStyle first binds the
         * holder.
         */
        private TodayNeedReadListAdapter todayNeedReadAdapter;

        public ViewTypeFourHolder(@NonNull View itemView) {
            super(itemView);
            //获取布局ID
            titleView = itemView.findViewById(R.id.tv_index_name);
            bannerView = itemView.findViewById(R.id.banner);
            // Sets side margins of 30 dp with 10 dp between pages, start page 0, an auto-turn
            // interval of 2000 and a scaling transformer. Autoplay stays off until the first bind.
            bannerView.setPageMargin(ClickUtil.dp2px(30), ClickUtil.dp2px(30), ClickUtil.dp2px(10)).setStartPosition(0).setAutoTurningTime(2000).setAutoPlay(false)
                    .addPageTransformer(new ScaleInTransformer());
        }

    }


    //定义类型5类型
    public class ViewTypeFiveHolder extends RecyclerView.ViewHolder {
        //定义布局
        private TextView titleView;
        //推荐书籍列表
        private RecyclerView bookListView;
        //查看更多
        private LinearLayout moreLayout;

        public ViewTypeFiveHolder(@NonNull View itemView) {
            super(itemView);
            //获取布局ID
            titleView = itemView.findViewById(R.id.tv_index_name);
            bookListView = itemView.findViewById(R.id.rv_book_list);
            moreLayout = itemView.findViewById(R.id.ll_more);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(IndexModel.DataBean data) {
        banners = data.banners;
        recmds = data.recmds;
        list = data.list;
        this.notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen. Its calls pass the pcid and recommendation id, 1 as
     * pageSize, and the row title, or the book id for flyleaf taps.
     */
    public interface IndexDataAdapterListener {
        //查看更多
        void onSeeAllClick(int pcid, int category, int pageSize, String title);

        //换一换
        void onChangeClick(int pcid, int category, int pageSize, int position, float count, int pageNum);

        //点击彩页
        void onFlyleafClick(String novelId, int userReadOrder);
    }
}
