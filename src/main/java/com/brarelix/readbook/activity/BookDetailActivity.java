/*
 * Shows one book and lets the user read it or put it on the shelf. onCreate reads the extras,
 * wires the clicks and sends four independent requests: detail, comment preview, same-type books
 * and red envelopes. Every reply, including shelf and chapter replies, comes back through
 * onResult, which picks a show method by the model's type. The shared detail field stays null
 * until the detail reply arrives, so click handlers that need it do nothing before then. The
 * detail is requested again after a restart or a login, and the redraw methods are written to run
 * more than once.
 */
package com.brarelix.readbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.databinding.ActivityBookDetailBinding;
import com.brarelix.readbook.databinding.BookDetailTagBinding;
import com.brarelix.readbook.databinding.HeaderBookDetailBinding;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.eventbus.book.RefreshBookCommentNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfStatusNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.bookcontent.activity.BookCommentActivity;
import com.brarelix.readbook.module.bookcontent.activity.RedEnvelopeDetailActivity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.activity.TieFenRankActivity;
import com.brarelix.readbook.module.bookcontent.activity.WriteBookCommentActivity;
import com.brarelix.readbook.module.bookcontent.adapter.NovelEvaluatesAdapter;
import com.brarelix.readbook.module.bookcontent.adapter.RecommendNovelListAdapter;
import com.brarelix.readbook.module.bookcontent.model.BookDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.DelBookShelf;
import com.brarelix.readbook.module.bookcontent.model.FansRankBean;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.SharePopupWindow;
import com.brarelix.readbook.widget.bookmenu.ChapterListPopup;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.login.QqLoginHelper;
import com.calnelor.baselib.login.ThirdLoginManager;
import com.calnelor.baselib.login.WeiXinConfig;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.reader.model.TagsBean;
import com.ixlara.reader.state.ReadSession;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youkagames.gameplatform.support.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情: the book's cover, title, author, tags, intro and figures, its newest chapter and
 * catalogue, fans, red envelopes, a preview of its comments and books of the same type; the book
 * is added to or taken off the shelf and read from here. Started with the int extra "novel_id"
 * and the optional "click_resource" (where the book was tapped, sent with the detail request).
 */
public class BookDetailActivity extends BaseActivity {
    // The recommendation position of the books shown under "same type".
    private static final int SAME_TYPE_POSITION = 6;
    // Comments shown in the preview.
    private static final int COMMENT_PREVIEW_LIMIT = 3;
    // Fans shown by their avatars.
    private static final int FANS_PREVIEW_LIMIT = 3;

    private ActivityBookDetailBinding binding;
    private HeaderBookDetailBinding header;
    private NovelPresenter novelPresenter;
    private CirclePresenter circlePresenter;
    private int novelId;
    private String clickResource;
    /**
     * Replaced on every detail reply. setStar writes is_star back into it, so toggleShelf always
     * sees the shelf state the button shows.
     */
    private BookDetailModel.DataBean detail;
    private NovelEvaluatesAdapter commentAdapter;
    private RecommendNovelListAdapter sameTypeAdapter;
    /**
     * Swapped for each comment reply and handed to the adapter; never null, because an empty reply
     * becomes an empty list.
     */
    private List<NovelEvaluatesModel.DataBean> comments = new ArrayList<>();
    private List<NovelModel> sameTypeNovels = new ArrayList<>();
    /**
     * Kept so that a second catalogue tap and onDestroy can dismiss the popup that is showing.
     */
    private ChapterListPopup chapterPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        header = HeaderBookDetailBinding.bind(findViewById(R.id.cl_header));
        // A missing extra gives 0, and every request is then sent for novel 0.
        novelId = getIntent().getIntExtra("novel_id", 0);
        // May be null; it is passed on unchanged with the detail and chapter requests.
        clickResource = getIntent().getStringExtra("click_resource");
        novelPresenter = new NovelPresenter(this);
        circlePresenter = new CirclePresenter(this);
        initViews();
        loadData();
    }

    private void initViews() {
        header.ivLeft.setOnClickListener(v -> finish());
        header.llShare.setOnClickListener(v -> showSharePopup());
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSameType.setLayoutManager(new LinearLayoutManager(this));
        binding.llAuthor.setOnClickListener(v -> openAuthorPage());
        binding.clCatalogs.setOnClickListener(v -> showCatalogs());
        binding.clFansGuide.setOnClickListener(v -> openFansRank());
        // Uses an empty name when the detail has not arrived yet. The red envelope and fans pages
        // take novel_id as an int, while the comment pages take it as a String, so each extra must
        // keep its type.
        binding.clRedEnvelope.setOnClickListener(v -> startActivity(new Intent(this, RedEnvelopeDetailActivity.class)
                .putExtra("novel_id", novelId).putExtra("novel_name", detail != null ? detail.novel.title : "")));
        binding.tvSeeAll.setOnClickListener(v -> openComments());
        binding.llWriteComment.setOnClickListener(v -> {
            if (!ClickUtil.isLogin()) {
                gotoLogin();
                return;
            }
            Intent intent = new Intent(this, WriteBookCommentActivity.class);
            intent.putExtra("novel_id", String.valueOf(novelId));
            startActivity(intent);
        });
        binding.tvAddShelf.setOnClickListener(v -> toggleShelf());
        // Before the detail arrives, and on a fast repeat tap, the tap is ignored.
        binding.tvRead.setOnClickListener(v -> {
            if (detail != null && !ClickUtil.isFastClick()) {
                startReading();
            }
        });
    }

    /**
     * The replies may arrive in any order, so each show method draws only its own section and none
     * of them waits for the detail.
     */
    private void loadData() {
        novelPresenter.getNovelDetail(novelId, clickResource);
        circlePresenter.loadNovelEvaluates(novelId, COMMENT_PREVIEW_LIMIT);
        novelPresenter.getRecommendNovelsByPosition(novelId, SAME_TYPE_POSITION);
        novelPresenter.getRedPackets(1, novelId);
    }

    @Override
    public void onResult(BaseModel model) {
        // Checked before the general code test below, because the codes 10002 and 4001 are not 0
        // yet must still open the reader.
        if (model instanceof ChapterDetailModel) {
            // A locked chapter (10002) or one the balance does not cover (4001) opens too: the
            // reader shows its buy or recharge layout.
            if (model.code == 0 || model.code == 10002 || model.code == 4001) {
                BrowserUtils.openChapter(this, (ChapterDetailModel) model);
            } else {
                ToastUtil.show(model.msg);
            }
            return;
        }
        // For every other model, a non-zero code shows the server's message and leaves the screen
        // unchanged.
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof BookDetailModel) {
            detail = ((BookDetailModel) model).data;
            showDetail();
        } else if (model instanceof NovelEvaluatesModel) {
            // A null data list becomes an empty one, so showComments can test isEmpty safely.
            comments = ((NovelEvaluatesModel) model).data != null ? ((NovelEvaluatesModel) model).data : new ArrayList<>();
            showComments();
        } else if (model instanceof RecmdNovelModel) {
            showSameType(((RecmdNovelModel) model).data.data);
        } else if (model instanceof RedPacketListModel) {
            showRedEnvelopes(((RedPacketListModel) model).data.data);
        } else if (model instanceof BookShelfStarModel) {
            // The shelf replies update the button and detail.is_star, then post the new state
            // through EventBus: 1 for on the shelf, 0 for off it.
            setStar(1);
            ToastUtil.show("\u5df2\u7ecf\u52a0\u5165\u4e66\u67b6");
            EventBus.getDefault().post(new RefreshBookShelfStatusNotify(1));
        } else if (model instanceof DelBookShelf) {
            setStar(0);
            ToastUtil.show("\u5df2\u79fb\u51fa\u4e66\u67b6");
            EventBus.getDefault().post(new RefreshBookShelfStatusNotify(0));
        }
    }

    private void showDetail() {
        BookDetailModel.DataBean.NovelBean novel = detail.novel;
        header.tvTitle.setText(novel.title);
        // Corners are rounded by 4dp, converted to pixels for this screen.
        ImageLoader.loadRoundImage(this, novel.cover, binding.ivBook, ClickUtil.dp2px(4.0f));
        binding.tvNovelName.setText(novel.title);
        binding.tvAuthor.setText(novel.author_name);
        binding.tvBookStatus.setText(getString(novel.is_end ? R.string.book_finish : R.string.book_is_go_on));
        binding.tvState.setVisibility(novel.sign_status == 1 ? View.VISIBLE : View.GONE);
        binding.tvInteractiveNovel.setVisibility(novel.type == 2 ? View.VISIBLE : View.GONE);
        // Word and read counts go through formatCount. For example, 9999 shows as is and 10000
        // shows as "1.0" with the unit. The follow count and the score are shown raw.
        binding.tvWordNum.setText(formatCount(novel.length) + "\u5b57\n\u5b57\u6570");
        binding.tvHotNum.setText(novel.hot_num + "\n\u8ffd\u66f4");
        binding.tvStoreNum.setText(formatCount(novel.view_number) + "\n\u9605\u8bfb");
        binding.tvScoreNum.setText(novel.score + "\n\u8bc4\u5206");
        binding.tvDesc.setText(novel.desc);
        showTags(novel.tags);

        // The chapter line combines the finished or ongoing state with the total chapter_count;
        // the newest chapter name is left empty when the server sends none.
        binding.tvUpdateChapter.setText((novel.is_end ? "\u5df2\u5b8c\u7ed3 \u5171" : "\u8fde\u8f7d\u81f3 \u5171")
                + novel.chapter_count + "\u7ae0");
        binding.tvChapterName.setText(detail.newest_chapter != null ? detail.newest_chapter.name : "");
        showFans(detail.fans_rank);
        // The detail's shelf state overwrites whatever the button showed, so a reload after login
        // or restart corrects it.
        setStar(detail.is_star);
        // A positive server progress switches the button to continue; startReading then decides
        // the actual chapter.
        binding.tvRead.setText(detail.user_read_order > 0 ? R.string.continue_read : R.string.start_read);
    }

    private void showTags(List<TagsBean> tags) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // tags is reassigned above, so the click lambda needs this effectively final copy to read
        // the same list the adapter shows.
        final List<TagsBean> tagList = tags;
        TagFlowAdapter<TagsBean> adapter = new TagFlowAdapter<TagsBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, TagsBean tag) {
                BookDetailTagBinding tagBinding = BookDetailTagBinding.inflate(LayoutInflater.from(BookDetailActivity.this), parent, false);
                tagBinding.tvLabel.setText(tag.name);
                return tagBinding.getRoot();
            }
        };
        adapter.setOnTagClickListener(position -> {
            Intent intent = new Intent(this, SelectTagDetailListActivity.class);
            // Each tag opens its list page by the tag's id and name, looked up by the tapped
            // position.
            intent.putExtra("cid", tagList.get(position).id);
            intent.putExtra("name", tagList.get(position).name);
            startActivity(intent);
        });
        binding.tagFlowlayout.setAdapter(adapter);
    }

    /** Counts of 10000 and more in units of ten thousand with one decimal: 123456 gives "12.3万". */
    private static String formatCount(int count) {
        // Below ten thousand the plain integer is returned, so a count of 0 shows "0".
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format("%.1f", count / 10000f) + "\u4e07";
    }

    private void showFans(List<FansRankBean> fans) {
        // Cleared first because the detail is redrawn after a restart or login; without this the
        // avatars would pile up.
        binding.llFansContainer.removeAllViews();
        if (fans == null) {
            return;
        }
        int size = ClickUtil.dp2px(28.0f);
        // Stops at the list size or FANS_PREVIEW_LIMIT, whichever comes first: 5 fans give 3
        // avatars, 2 fans give 2. Each avatar is a 28dp square with a 6dp left margin.
        for (int i = 0; i < fans.size() && i < FANS_PREVIEW_LIMIT; i++) {
            ImageView avatar = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = ClickUtil.dp2px(6.0f);
            params.gravity = Gravity.CENTER_VERTICAL;
            binding.llFansContainer.addView(avatar, params);
            ImageLoader.loadAvatar(this, fans.get(i).head_pic_url, avatar);
        }
    }

    private void showComments() {
        // "See all" is hidden when there are no comments.
        binding.tvSeeAll.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter is built once; later reloads, such as after RefreshBookCommentNotify, only
        // replace its items. A like, content or replies tap all open the full comment page.
        if (commentAdapter == null) {
            commentAdapter = new NovelEvaluatesAdapter(comments, true);
            commentAdapter.setEvaluateActionListener(new NovelEvaluatesAdapter.OnEvaluateActionListener() {
                @Override
                public void onLikeClick(View view, int position, NovelEvaluatesModel.DataBean bean) {
                    openComments();
                }

                @Override
                public void onContentClick(int position, NovelEvaluatesModel.DataBean bean) {
                    openComments();
                }

                @Override
                public void onMoreRepliesClick(int position, NovelEvaluatesModel.DataBean bean) {
                    openComments();
                }
            });
            binding.rvComment.setAdapter(commentAdapter);
        } else {
            commentAdapter.setItems(comments);
        }
    }

    private void showSameType(List<NovelModel> novels) {
        // A null list counts as empty and hides both the heading and its guide view.
        sameTypeNovels = novels != null ? novels : new ArrayList<>();
        binding.tvSameType.setVisibility(sameTypeNovels.isEmpty() ? View.GONE : View.VISIBLE);
        binding.viewSameTypeGuide.setVisibility(sameTypeNovels.isEmpty() ? View.GONE : View.VISIBLE);
        if (sameTypeAdapter == null) {
            sameTypeAdapter = new RecommendNovelListAdapter(sameTypeNovels);
            sameTypeAdapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
                @Override
                public void onItemClick(NovelModel novel, int position) {
                    // Opens another instance of this screen on top, tagged with its own click
                    // resource so the detail request can tell where the tap came from.
                    Intent intent = new Intent(BookDetailActivity.this, BookDetailActivity.class);
                    intent.putExtra("novel_id", novel.novel_id);
                    intent.putExtra("click_resource", "novel_detail_same_type");
                    startActivity(intent);
                }
            });
            binding.rvSameType.setAdapter(sameTypeAdapter);
        } else {
            sameTypeAdapter.setItems(sameTypeNovels);
        }
    }

    /** The red envelopes of this book that can still be grabbed. */
    private void showRedEnvelopes(List<RedPacketListModel.DataBean.RedPacketBean> packets) {
        // Counts only packets with rest_num above 0. For example, rests of 0, 2 and 1 give 2, and
        // the row is shown; if all are 0, the row and its divider line are hidden.
        int open = 0;
        if (packets != null) {
            for (RedPacketListModel.DataBean.RedPacketBean packet : packets) {
                if (packet.rest_num > 0) {
                    open++;
                }
            }
        }
        binding.clRedEnvelope.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        binding.viewRedEnvelopeLine.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        binding.tvRedEnvelope.setText("\u672c\u4e66\u6709" + open + "\u4e2a\u7ea2\u5305");
    }

    /**
     * Works before the detail arrives, since an EventBus notice can come first; in that case only
     * the button changes. Any value other than 1 draws the "join" state.
     */
    private void setStar(int isStar) {
        if (detail != null) {
            detail.is_star = isStar;
        }
        binding.tvAddShelf.setText(isStar == 1 ? R.string.in_bookshelf : R.string.join_bookshelf);
        binding.tvAddShelf.setBackgroundResource(isStar == 1 ? R.drawable.bg_book_tag_normal : R.drawable.bg_button_add_shelfbook);
        binding.tvAddShelf.setTextColor(getResources().getColor(isStar == 1 ? R.color.chapter_name_readed_color : R.color.color_FD7896));
    }

    /** Adds the book to the shelf, or takes it off when it is there. */
    private void toggleShelf() {
        // The fast-click guard comes first, so a double tap cannot send both a delete and a star
        // request before the first reply lands.
        if (detail == null || ClickUtil.isFastClick()) {
            return;
        }
        if (!ClickUtil.isLogin()) {
            gotoLogin();
            return;
        }
        // The choice depends on detail.is_star, which only changes when a reply reaches setStar.
        if (detail.is_star == 1) {
            novelPresenter.deleteBookShelf(String.valueOf(novelId));
        } else {
            novelPresenter.starBookShelf(String.valueOf(novelId));
        }
    }

    /**
     * Opens the reader at the chapter the user reached: the locally stored one when there is a
     * record, else the server's reading progress, else the first chapter.
     */
    private void startReading() {
        // The local record wins over the server. For example, server order 5 with no record gives
        // 5; a record at chapter 8 gives 8; server 0 with no record gives 1.
        int order = detail.user_read_order > 0 ? detail.user_read_order : 1;
        ReadRecord record = ReadRecordHelper.getReadRecord(this, String.valueOf(novelId));
        if (record != null && record.chapterIndex > 0) {
            order = record.chapterIndex;
        }
        openChapter(order);
    }

    private void openChapter(int order) {
        // The order is put into the shared ReadSession before the request goes out. The reply
        // returns to onResult as a ChapterDetailModel, which opens the reader.
        ReadSession.getInstance().setChapterIndex(order);
        novelPresenter.getChapterDetail(String.valueOf(novelId), order, 0, clickResource);
    }

    private void showCatalogs() {
        if (detail == null) {
            return;
        }
        // Any catalogue already showing is dismissed so that two never stack.
        if (chapterPopup != null) {
            chapterPopup.dismiss();
        }
        int readOrder = detail.user_read_order > 0 ? detail.user_read_order : 1;
        // The popup is told the chapter_count and the current progress (at least 1). The picked
        // position is used directly as the chapter order to open.
        chapterPopup = new ChapterListPopup(this, String.valueOf(novelId), 0, detail.novel.chapter_count, readOrder,
                (view, chapterId, position, isVip) -> openChapter(position));
        chapterPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
        chapterPopup.reloadChaptersDelayed();
    }

    private void openAuthorPage() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(this, AuthorPageActivity.class);
        // The author and user ids are sent as Strings.
        intent.putExtra("author_id", String.valueOf(detail.novel.author_id));
        intent.putExtra("user_id", String.valueOf(detail.novel.user_id));
        startActivity(intent);
    }

    private void openFansRank() {
        Intent intent = new Intent(this, TieFenRankActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    private void openComments() {
        Intent intent = new Intent(this, BookCommentActivity.class);
        intent.putExtra("novel_id", String.valueOf(novelId));
        startActivity(intent);
    }

    private void showSharePopup() {
        if (detail == null) {
            return;
        }
        // The popup calls share with the chosen type; the detail check above is what lets share
        // read detail.novel without checking again.
        SharePopupWindow popup = new SharePopupWindow(this, this::share);
        popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares the book's page: 10 a WeChat friend, 11 WeChat moments, 12 a QQ friend, 13 QZone,
     * 14 Weibo.
     */
    private void share(int type) {
        String title = detail.novel.title;
        // Every share target gets the same page address, built from the base URL and the novel id.
        String url = AppConfig.BASE_URL + "/?novel_id=" + novelId;
        if (type == 10 || type == 11) {
            // Without WeChat installed, the share stops after a message.
            IWXAPI api = WXAPIFactory.createWXAPI(this, WeiXinConfig.appId, true);
            if (!api.isWXAppInstalled()) {
                ToastUtil.show("您还没有安装微信");
                return;
            }
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = title;
            message.description = detail.novel.desc;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The time makes each transaction name different, so separate shares are not mixed up.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            // Type 10 goes to a chat session; 11 goes to the timeline.
            req.scene = type == 10 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else if (type == 14) {
            // The app is registered again on each Weibo share. The text is the title in book
            // brackets followed by the address.
            IWBAPI api = WBAPIFactory.createWBAPI(this);
            api.registerApp(this, new AuthInfo(this, ThirdLoginManager.weiboAppKey,
                    ThirdLoginManager.weiboRedirectUrl, ThirdLoginManager.weiboScope));
            WeiboMultiMessage message = new WeiboMultiMessage();
            TextObject text = new TextObject();
            text.text = "《" + title + "》" + url;
            message.textObject = text;
            api.shareMessage(this, message, false);
        } else {
            // Types 12, 13 and any other type not handled above arrive here.
            Bundle params = new Bundle();
            params.putString("title", title);
            params.putString("summary", detail.novel.desc);
            params.putString("targetUrl", url);
            Tencent tencent = Tencent.createInstance(QqLoginHelper.appId, getApplicationContext());
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    ToastUtil.show("分享成功");
                }

                @Override
                public void onError(UiError error) {
                    ToastUtil.show(error.errorMessage);
                }

                @Override
                public void onCancel() {
                }
            };
            // Only 12 goes to a QQ chat; every other type reaching this point goes to QZone.
            if (type == 12) {
                tencent.shareToQQ(this, params, listener);
            } else {
                tencent.shareToQzone(this, params, listener);
            }
        }
    }

    private void gotoLogin() {
        AccountUtils.startLoginPageOnlyFinish(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookShelfStatusNotify notify) {
        // Keeps the button in step with shelf changes posted by this screen or other screens.
        setStar(notify.getIsStar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookCommentNotify notify) {
        // Reloads the comment preview after a comment is written.
        circlePresenter.loadNovelEvaluates(novelId, COMMENT_PREVIEW_LIMIT);
    }

    /** The shelf state and the reading progress are the user's: they come again after a login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify notify) {
        novelPresenter.getNovelDetail(novelId, clickResource);
    }

    /** Back from the reader: the reading progress and the shelf state come again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        novelPresenter.getNovelDetail(novelId, clickResource);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the popup does not outlive its window.
        if (chapterPopup != null) {
            chapterPopup.dismiss();
            chapterPopup = null;
        }
        super.onDestroy();
    }
}
