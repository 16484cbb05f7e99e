/*
 * Builds the personal page: a header with avatar, nickname, id, coin balance and month tickets,
 * red-dot badges, and a set of entries that open other screens. refreshUser first fills the header
 * from values cached in ClickUtil. It then asks UserPresenter, NovelPresenter and, for authors,
 * AuthorPresenter for fresh data, and onResult routes each reply by its model type. Login state is
 * read again on every refresh, and methods subscribed to EventBus events for login, logout, token
 * expiry, unread counts and profile edits keep the page in step. The author entries share one
 * novel-list request, and its reply is acted on according to the pending authorTarget.
 */
package com.brarelix.readbook.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.InteractiveNovelsPageActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.activity.PayRecordListActivity;
import com.brarelix.readbook.databinding.FragmentMineBinding;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.LogoutSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.RefreshUnreadMsgNotify;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.bookcontent.activity.BackgroundNotificationActivity;
import com.brarelix.readbook.module.bookcontent.activity.BillingDetailsActivity;
import com.brarelix.readbook.module.bookcontent.activity.CreateWritingActivity;
import com.brarelix.readbook.module.bookcontent.activity.IncomeDetailActivity;
import com.brarelix.readbook.module.bookcontent.activity.MessageActivity;
import com.brarelix.readbook.module.bookcontent.activity.MessageListActivity;
import com.brarelix.readbook.module.bookcontent.activity.MyWritingListActivity;
import com.brarelix.readbook.module.bookcontent.activity.RecentReadRecordActivity;
import com.brarelix.readbook.module.bookcontent.activity.TaskCenterActivity;
import com.brarelix.readbook.module.bookcontent.activity.WritingIncomeActivity;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.bookcontent.model.NovelBean;
import com.brarelix.readbook.module.circle.activity.MyPublishTopicActivity;
import com.brarelix.readbook.module.circle.model.MessageRedDotModel;
import com.brarelix.readbook.module.user.activity.AboutUsActivity;
import com.brarelix.readbook.module.user.activity.FeedBackActivity;
import com.brarelix.readbook.module.user.activity.UpdatePersonalActivity;
import com.brarelix.readbook.module.user.model.UserModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.BrowserUtils;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.LoginTokenExpiredNotify;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：登录用户的头像、昵称、ID、糖豆余额和月票，消息和任务的红点，各功能入口；作者另有作者专区。
 * 未登录时头部显示登录入口，需要登录的入口先去登录。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View binding inflated in createContentView; every other method reads views through it, so it
     * must exist before any of them run.
     */
    private FragmentMineBinding binding;
    /**
     * Each presenter is built in initData with this fragment as receiver, and onResult handles
     * their UserModel, MessageRedDotModel and AuthorNovelListModel replies.
     */
    private UserPresenter userPresenter;
    private NovelPresenter novelPresenter;
    private AuthorPresenter authorPresenter;

    /**
     * Avatar URL from the latest profile reply or avatar-change event; it is cleared on sign-out
     * and handed to the edit-profile screen.
     */
    private String avatarUrl;
    /**
     * Phone number, set only by the profile reply; it stays null until that reply arrives and is
     * then passed to the edit-profile screen unchanged.
     */
    private String phone;
    // 作者专区：作者id（作者主页用）和征文活动页
    private int authorId;
    private String solicitUrl;
    // 作品列表回来后要打开的页面：0不打开，1我的作品，2作者主页
    private int authorTarget;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        // Only views in this array get this fragment as their click listener, so a new entry must
        // be added here before onClick can see it.
        View[] entries = {binding.clHeadLayout, binding.llCoin, binding.tvRecharge, binding.llMessage,
                binding.llBackgroundNotification, binding.llWelfareSociety, binding.llRechargeRecord,
                binding.llRecentlyRead, binding.llMyPublish, binding.llMyZanList, binding.llHeartChoose,
                binding.llMyWritings, binding.llWritingIncome, binding.llIncomeDetail,
                binding.llAuthorWelfare, binding.llAuthorPage, binding.llFeedBack, binding.llAboutUs,
                binding.llSet};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The presenters are created before refreshUser because refreshUser calls them whenever
        // the user is logged in.
        userPresenter = new UserPresenter(this);
        novelPresenter = new NovelPresenter(this);
        authorPresenter = new AuthorPresenter(this);
        refreshUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment keeps its views, so the page refreshes each time it is shown again and
        // picks up changes made while it was hidden.
        if (!hidden) {
            refreshUser();
        }
    }

    /**
     * 先显示本地保存的资料，再向服务器要最新的
     */
    private void refreshUser() {
        // A signed-out user gets the placeholder header, and no request is sent.
        if (!ClickUtil.isLoggedIn()) {
            showSignedOut();
            return;
        }
        binding.tvNotLogin.setVisibility(View.GONE);
        binding.tvNickname.setVisibility(View.VISIBLE);
        binding.tvUserid.setVisibility(View.VISIBLE);
        binding.tvNickname.setText(ClickUtil.getNickName());
        binding.tvUserid.setText(getString(R.string.mine_user_id, ClickUtil.getUserId()));
        binding.tvLeftCoin.setText(String.valueOf(ClickUtil.getBalance()));
        binding.tvMonthTicket.setText(ClickUtil.getTicketCountText());
        // Author status comes only from a non-empty AppConfig.authorToken, and it alone decides
        // whether the author area and the background-notice row show.
        boolean author = !TextUtils.isEmpty(AppConfig.authorToken);
        binding.slAuthorArea.setVisibility(author ? View.VISIBLE : View.GONE);
        binding.clBackgroundNotification.setVisibility(author ? View.VISIBLE : View.GONE);
        if (author) {
            binding.tvAuthorTag.setText(ClickUtil.getAuthorName());
            // With the target cleared, this background list request only refreshes the author id,
            // sign tag and solicit URL, and it opens no page.
            authorTarget = 0;
            authorPresenter.getNovels(1);
        }
        // The profile and balance reply reaches onResult as a UserModel.
        userPresenter.loadPersonalInfo();
        // The stored value is written in milliseconds when the welfare page opens, and here it is
        // cut to whole seconds: 5,500 becomes 5, and a page never opened gives 0.
        long accessTime = AppConfigPrefs.getInstance().getLong("open_welfare_society_time", 0L) / 1000;
        novelPresenter.updateMessageRedDot(accessTime);
    }

    /**
     * Resets everything the signed-in view fills: placeholder avatar, zero balance and tickets,
     * hidden badges and hidden author sections. avatarUrl is cleared so the previous user's avatar
     * is not passed on.
     */
    private void showSignedOut() {
        avatarUrl = null;
        binding.tvNotLogin.setVisibility(View.VISIBLE);
        binding.tvNickname.setVisibility(View.GONE);
        binding.tvUserid.setVisibility(View.GONE);
        binding.ivHeader.setImageResource(R.drawable.img_default_head);
        binding.tvLeftCoin.setText("0");
        binding.tvMonthTicket.setText("0");
        binding.tvUnreadMsg.setVisibility(View.GONE);
        binding.tvBackgroundNotificationUnreadMsg.setVisibility(View.GONE);
        binding.viewTaskUnreadMsg.setVisibility(View.GONE);
        binding.slAuthorArea.setVisibility(View.GONE);
        binding.clBackgroundNotification.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil flags as too fast are dropped before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // About-us is the only entry that works while signed out; every other entry, the header
        // included, sends the user to the login page instead.
        if (v == binding.llAboutUs) {
            open(AboutUsActivity.class);
            return;
        }
        if (!ClickUtil.isLoggedIn()) {
            AccountUtils.startLoginPageOnlyFinish(getActivity(), false);
            return;
        }
        // Header and settings open the same edit-profile screen with the current avatar URL, the
        // shown nickname, the phone and the mobile prefix. Avatar URL and phone may still be null
        // if no profile reply has come yet.
        if (v == binding.clHeadLayout || v == binding.llSet) {
            Intent intent = new Intent(getActivity(), UpdatePersonalActivity.class);
            intent.putExtra("img_url", avatarUrl);
            intent.putExtra("nickname", binding.tvNickname.getText().toString());
            intent.putExtra("phone", phone);
            intent.putExtra("mobile_prefix", ClickUtil.getMobilePrefix());
            startActivity(intent);
        } else if (v == binding.llCoin) {
            open(BillingDetailsActivity.class);
        } else if (v == binding.tvRecharge) {
            // Recharge opens a web page, the base URL plus the recharge path, instead of a native
            // screen.
            BrowserUtils.openUrl(getActivity(), AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=app");
        } else if (v == binding.llMessage) {
            // The message and notice badges are hidden as soon as they are tapped, until the next
            // red-dot reply sets them again.
            binding.tvUnreadMsg.setVisibility(View.GONE);
            open(MessageActivity.class);
        } else if (v == binding.llBackgroundNotification) {
            binding.tvBackgroundNotificationUnreadMsg.setVisibility(View.GONE);
            open(BackgroundNotificationActivity.class);
        } else if (v == binding.llWelfareSociety) {
            binding.viewTaskUnreadMsg.setVisibility(View.GONE);
            AnalyticsTracker.trackWelfarePageEnter(getActivity());
            // refreshUser and the unread-count event later read this timestamp back for the
            // red-dot request.
            AppConfigPrefs.getInstance().putLong("open_welfare_society_time", System.currentTimeMillis());
            open(TaskCenterActivity.class);
        } else if (v == binding.llRechargeRecord) {
            open(PayRecordListActivity.class);
        } else if (v == binding.llRecentlyRead) {
            open(RecentReadRecordActivity.class);
        } else if (v == binding.llMyPublish) {
            open(MyPublishTopicActivity.class);
        } else if (v == binding.llMyZanList) {
            Intent intent = new Intent(getActivity(), MessageListActivity.class);
            intent.putExtra("message_type", 2);
            startActivity(intent);
        } else if (v == binding.llHeartChoose) {
            // Records when the interactive novels page was opened, under its own key.
            AppConfigPrefs.getInstance().putLong("open_interactive_novel_time", System.currentTimeMillis());
            AnalyticsTracker.trackHeartButtonClick(getActivity());
            open(InteractiveNovelsPageActivity.class);
        } else if (v == binding.llMyWritings) {
            // Both my-works and author-page need the author's novel list first, so the chosen
            // target is stored here and acted on in showAuthorArea when the list reply arrives.
            authorTarget = 1;
            authorPresenter.getNovels(1);
        } else if (v == binding.llAuthorPage) {
            authorTarget = 2;
            authorPresenter.getNovels(1);
        } else if (v == binding.llWritingIncome) {
            open(WritingIncomeActivity.class);
        } else if (v == binding.llIncomeDetail) {
            open(IncomeDetailActivity.class);
        } else if (v == binding.llAuthorWelfare) {
            // Nothing opens until an author-list reply has supplied a non-empty solicit URL.
            if (!TextUtils.isEmpty(solicitUrl)) {
                BrowserUtils.openUrl(getActivity(), solicitUrl);
            }
        } else if (v == binding.llFeedBack) {
            open(FeedBackActivity.class);
        }
    }

    /**
     * Starts the given activity with a plain intent that carries no extras.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    @Override
    public void onResult(BaseModel model) {
        // Any reply with a non-zero code shows its message and changes nothing on the page.
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof UserModel) {
            UserModel.DataBean data = ((UserModel) model).data;
            // The login check stops a profile reply that arrives after sign-out from filling the
            // signed-out header again. The balance below is set whenever amount is present.
            if (data != null && data.user_info != null && ClickUtil.isLoggedIn()) {
                binding.tvNickname.setText(data.user_info.nickname);
                binding.tvUserid.setText(getString(R.string.mine_user_id, data.user_info.user_id));
                binding.tvMonthTicket.setText(String.valueOf(data.user_info.month_ticket_num));
                phone = data.user_info.mobile;
                avatarUrl = data.user_info.head_pic_url;
                ImageLoader.loadAvatar(getActivity(), avatarUrl, binding.ivHeader);
            }
            if (data != null && data.amount != null) {
                binding.tvLeftCoin.setText(String.valueOf(data.amount.gold_amount));
            }
        } else if (model instanceof MessageRedDotModel) {
            MessageRedDotModel redDotModel = (MessageRedDotModel) model;
            showRedDots(redDotModel.data);
            // When the host is MainActivity it receives the same red-dot model through
            // updateRedDot.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateRedDot(redDotModel);
            }
        } else if (model instanceof AuthorNovelListModel) {
            showAuthorArea((AuthorNovelListModel) model);
        }
    }

    /**
     * The message badge shows a count capped at 99+: 42 shows 42, 150 shows 99+, and 0 hides it.
     * The notice and task badges are only shown or hidden and never carry a count.
     */
    private void showRedDots(MessageRedDotModel.DataBean dots) {
        if (dots.message_num > 0) {
            binding.tvUnreadMsg.setVisibility(View.VISIBLE);
            binding.tvUnreadMsg.setText(dots.message_num > 99 ? "99+" : String.valueOf(dots.message_num));
        } else {
            binding.tvUnreadMsg.setVisibility(View.GONE);
        }
        binding.tvBackgroundNotificationUnreadMsg.setVisibility(dots.author_notice > 0 ? View.VISIBLE : View.GONE);
        binding.viewTaskUnreadMsg.setVisibility(dots.task_center > 0 ? View.VISIBLE : View.GONE);
    }

    private void showAuthorArea(AuthorNovelListModel model) {
        // The target is read and cleared before anything else, so even a reply with null data uses
        // up the pending tap and cannot open a page later.
        int target = authorTarget;
        authorTarget = 0;
        if (model.data == null) {
            return;
        }
        solicitUrl = model.data.solicit_url;
        // first is the first novel in the list, or null when the list is missing or empty; it
        // decides both the sign tag and where a pending tap goes.
        NovelBean first = model.data.novels != null && model.data.novels.data != null
                && model.data.novels.data.size() > 0 ? model.data.novels.data.get(0) : null;
        if (first != null && first.author != null) {
            // authorId changes only when the first novel has an author; otherwise it keeps the
            // value from an earlier reply, or 0.
            authorId = first.author.id;
            binding.tvSignUpTag.setVisibility(first.author.is_sign == 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.tvSignUpTag.setVisibility(View.GONE);
        }
        // Target 1 opens the works list if the author has any novel, else the create-writing
        // screen. Target 2 opens the author page with authorId as a String plus the user id, else
        // the same create screen. Target 0 opens nothing.
        if (target == 1) {
            open(first != null ? MyWritingListActivity.class : CreateWritingActivity.class);
        } else if (target == 2) {
            if (first != null) {
                Intent intent = new Intent(getActivity(), AuthorPageActivity.class);
                intent.putExtra("author_id", String.valueOf(authorId));
                intent.putExtra("user_id", ClickUtil.getUserId());
                startActivity(intent);
            } else {
                open(CreateWritingActivity.class);
            }
        }
    }

    /**
     * After login the header and the author state are loaded again from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify notify) {
        refreshUser();
    }

    /**
     * Sign-out only resets the view; no request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessNotify notify) {
        showSignedOut();
    }

    /**
     * 登录过期：主界面退出登录并去登录页，这里显示未登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginTokenExpiredNotify notify) {
        showSignedOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshUnreadMsgNotify notify) {
        // Red dots are requested again only for a logged-in user, with the same seconds value that
        // refreshUser sends.
        if (ClickUtil.isLoggedIn()) {
            long accessTime = AppConfigPrefs.getInstance().getLong("open_welfare_society_time", 0L) / 1000;
            novelPresenter.updateMessageRedDot(accessTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoUpdateNotify notify) {
        // infoType 0 carries a new avatar URL and 1 a new nickname; any other type is ignored.
        if (notify.getInfoType() == 0) {
            avatarUrl = notify.getImg_url();
            ImageLoader.loadAvatar(getActivity(), avatarUrl, binding.ivHeader);
        } else if (notify.getInfoType() == 1) {
            binding.tvNickname.setText(notify.getNickname());
        }
    }
}
