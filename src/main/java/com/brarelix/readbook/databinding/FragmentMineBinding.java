/*
 * Wraps the inflated fragment_mine layout, a scrolling page whose root is a NestedScrollView, in
 * one object that holds a typed reference to each view with an ID that callers need. Callers
 * either call inflate, which builds the view tree and passes it to bind, or call bind on a tree
 * they already inflated. bind looks up every required ID under the root in a fixed order and stops
 * at the first one that is absent. It then throws with that resource's name, so no binding is ever
 * built with a missing view. After construction the binding only hands out the views it captured;
 * it keeps no other state.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyRoundTextView;
import com.lihang.ShadowLayout;

/**
 * Holds the views found by bind; every field is final and set once in the private constructor, so
 * the references stay fixed for the life of the binding, and they keep pointing at the same view
 * objects even if the tree is later changed.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view that was passed to bind, stored as the layout's root type; getRoot returns this
     * exact object, which is what a fragment should hand back as its content view.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBackgroundNotification;

    @NonNull
    public final ConstraintLayout clHeadLayout;

    /**
     * Bound to the resource ID cl_ll_welfare_society, not cl_welfare_society, so an XML edit must
     * keep that ID for bind to keep finding this view.
     */
    @NonNull
    public final ConstraintLayout clWelfareSociety;

    @NonNull
    public final ConstraintLayout clMainLayout;

    @NonNull
    public final ConstraintLayout clMsgLayout;

    @NonNull
    public final ConstraintLayout clTopLayout;

    @NonNull
    public final ImageView ivHeadFrame;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llAddQqGroup;

    @NonNull
    public final LinearLayout llAuthorPage;

    @NonNull
    public final LinearLayout llAuthorWelfare;

    @NonNull
    public final LinearLayout llBackgroundNotification;

    @NonNull
    public final LinearLayout llCoin;

    @NonNull
    public final LinearLayout llFeedBack;

    @NonNull
    public final LinearLayout llHeadFrame;

    @NonNull
    public final LinearLayout llHeartChoose;

    @NonNull
    public final LinearLayout llIncomeDetail;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llMonthTicket;

    @NonNull
    public final LinearLayout llMyPublish;

    @NonNull
    public final LinearLayout llMyWritings;

    @NonNull
    public final LinearLayout llMyZanList;

    @NonNull
    public final LinearLayout llRecentlyRead;

    /**
     * Bound to the resource ID ll_rechange_record; the field name and the ID are spelled
     * differently, so a search by field name will not find the layout entry.
     */
    @NonNull
    public final LinearLayout llRechargeRecord;

    @NonNull
    public final LinearLayout llSet;

    @NonNull
    public final LinearLayout llVipCard;

    @NonNull
    public final LinearLayout llWelfareSociety;

    @NonNull
    public final LinearLayout llWritingIncome;

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * A ShadowLayout from the com.lihang library rather than a platform view, so the layout must
     * declare that exact class (or a subclass) for the typed lookup in bind to succeed.
     */
    @NonNull
    public final ShadowLayout slAuthorArea;

    @NonNull
    public final TextView tvAuthorTag;

    /**
     * Declared as a plain View despite its tv prefix, so callers get only View methods such as
     * visibility, and would need their own cast to use any text API.
     */
    @NonNull
    public final View tvBackgroundNotificationUnreadMsg;

    @NonNull
    public final TextView tvCardLeftDay;

    @NonNull
    public final TextView tvLeftCoin;

    @NonNull
    public final TextView tvMonthTicket;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNotLogin;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvSignUpTag;

    /**
     * Typed as the app's own MyRoundTextView; if the layout puts a different class at
     * tv_unread_msg, the assignment in bind fails with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final MyRoundTextView tvUnreadMsg;

    @NonNull
    public final TextView tvUserid;

    /**
     * A plain View whose only typed use here is as a View, for example toggling its visibility.
     */
    @NonNull
    public final View viewTaskUnreadMsg;

    private FragmentMineBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clBackgroundNotification,
            @NonNull ConstraintLayout clHeadLayout, @NonNull ConstraintLayout clWelfareSociety,
            @NonNull ConstraintLayout clMainLayout, @NonNull ConstraintLayout clMsgLayout,
            @NonNull ConstraintLayout clTopLayout, @NonNull ImageView ivHeadFrame,
            @NonNull ImageView ivHeader, @NonNull ImageView ivTopBg,
            @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAddQqGroup,
            @NonNull LinearLayout llAuthorPage, @NonNull LinearLayout llAuthorWelfare,
            @NonNull LinearLayout llBackgroundNotification, @NonNull LinearLayout llCoin,
            @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llHeadFrame,
            @NonNull LinearLayout llHeartChoose, @NonNull LinearLayout llIncomeDetail,
            @NonNull LinearLayout llMessage, @NonNull LinearLayout llMonthTicket,
            @NonNull LinearLayout llMyPublish, @NonNull LinearLayout llMyWritings,
            @NonNull LinearLayout llMyZanList, @NonNull LinearLayout llRecentlyRead,
            @NonNull LinearLayout llRechargeRecord, @NonNull LinearLayout llSet,
            @NonNull LinearLayout llVipCard, @NonNull LinearLayout llWelfareSociety,
            @NonNull LinearLayout llWritingIncome, @NonNull RelativeLayout rlHeader,
            @NonNull ShadowLayout slAuthorArea, @NonNull TextView tvAuthorTag,
            @NonNull View tvBackgroundNotificationUnreadMsg, @NonNull TextView tvCardLeftDay,
            @NonNull TextView tvLeftCoin, @NonNull TextView tvMonthTicket,
            @NonNull TextView tvNickname, @NonNull TextView tvNotLogin,
            @NonNull TextView tvRecharge, @NonNull TextView tvSignUpTag,
            @NonNull MyRoundTextView tvUnreadMsg, @NonNull TextView tvUserid,
            @NonNull View viewTaskUnreadMsg) {
        // Straight field copies in the same order as the parameters; bind passes its locals
        // positionally, so reordering either list without the other silently swaps views of the
        // same type.
        this.rootView = rootView;
        this.clBackgroundNotification = clBackgroundNotification;
        this.clHeadLayout = clHeadLayout;
        this.clWelfareSociety = clWelfareSociety;
        this.clMainLayout = clMainLayout;
        this.clMsgLayout = clMsgLayout;
        this.clTopLayout = clTopLayout;
        this.ivHeadFrame = ivHeadFrame;
        this.ivHeader = ivHeader;
        this.ivTopBg = ivTopBg;
        this.llAboutUs = llAboutUs;
        this.llAddQqGroup = llAddQqGroup;
        this.llAuthorPage = llAuthorPage;
        this.llAuthorWelfare = llAuthorWelfare;
        this.llBackgroundNotification = llBackgroundNotification;
        this.llCoin = llCoin;
        this.llFeedBack = llFeedBack;
        this.llHeadFrame = llHeadFrame;
        this.llHeartChoose = llHeartChoose;
        this.llIncomeDetail = llIncomeDetail;
        this.llMessage = llMessage;
        this.llMonthTicket = llMonthTicket;
        this.llMyPublish = llMyPublish;
        this.llMyWritings = llMyWritings;
        this.llMyZanList = llMyZanList;
        this.llRecentlyRead = llRecentlyRead;
        this.llRechargeRecord = llRechargeRecord;
        this.llSet = llSet;
        this.llVipCard = llVipCard;
        this.llWelfareSociety = llWelfareSociety;
        this.llWritingIncome = llWritingIncome;
        this.rlHeader = rlHeader;
        this.slAuthorArea = slAuthorArea;
        this.tvAuthorTag = tvAuthorTag;
        this.tvBackgroundNotificationUnreadMsg = tvBackgroundNotificationUnreadMsg;
        this.tvCardLeftDay = tvCardLeftDay;
        this.tvLeftCoin = tvLeftCoin;
        this.tvMonthTicket = tvMonthTicket;
        this.tvNickname = tvNickname;
        this.tvNotLogin = tvNotLogin;
        this.tvRecharge = tvRecharge;
        this.tvSignUpTag = tvSignUpTag;
        this.tvUnreadMsg = tvUnreadMsg;
        this.tvUserid = tvUserid;
        this.viewTaskUnreadMsg = viewTaskUnreadMsg;
    }

    /**
     * Returns the stored root, already typed as NestedScrollView, so callers need no cast to use
     * scroll APIs.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root gets no layout params from a container, and
     * the caller must attach it later, as a fragment does by returning getRoot.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build layout params that suit it, but
        // attaching is left to the next step. As a result the inflated root, not the parent, comes
        // back from inflate and can be handed to bind.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; with the one-argument overload this branch is never taken.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the views are looked up in the tree that was just
        // inflated whether or not it now sits in a parent.
        return bind(root);
    }

    /**
     * Works with any already-inflated tree whose root is a NestedScrollView and that holds every
     * ID below. findViewById also searches the root itself, so an ID placed on the root would be
     * found too.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup being tried, so after a break it names exactly the
        // view that was missing.
        int id;
        // The labeled block gives a single exit for every failed lookup: each check that finds
        // null breaks out to the error code after the block, and the block ends only through the
        // return once every lookup has passed.
        missingId: {
            // Lookups run top to bottom and stop at the first null. If both ll_coin and tv_userid
            // were absent, the error would name only ll_coin, because it is checked first.
            id = R.id.cl_background_notification;
            ConstraintLayout clBackgroundNotification = rootView.findViewById(id);
            if (clBackgroundNotification == null) {
                break missingId;
            }

            id = R.id.cl_head_layout;
            ConstraintLayout clHeadLayout = rootView.findViewById(id);
            if (clHeadLayout == null) {
                break missingId;
            }

            // The local is named for the field, but the ID looked up is cl_ll_welfare_society.
            id = R.id.cl_ll_welfare_society;
            ConstraintLayout clWelfareSociety = rootView.findViewById(id);
            if (clWelfareSociety == null) {
                break missingId;
            }

            id = R.id.cl_main_layout;
            ConstraintLayout clMainLayout = rootView.findViewById(id);
            if (clMainLayout == null) {
                break missingId;
            }

            id = R.id.cl_msg_layout;
            ConstraintLayout clMsgLayout = rootView.findViewById(id);
            if (clMsgLayout == null) {
                break missingId;
            }

            id = R.id.cl_top_layout;
            ConstraintLayout clTopLayout = rootView.findViewById(id);
            if (clTopLayout == null) {
                break missingId;
            }

            id = R.id.iv_head_frame;
            ImageView ivHeadFrame = rootView.findViewById(id);
            if (ivHeadFrame == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout llAboutUs = rootView.findViewById(id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_add_qq_group;
            LinearLayout llAddQqGroup = rootView.findViewById(id);
            if (llAddQqGroup == null) {
                break missingId;
            }

            id = R.id.ll_author_page;
            LinearLayout llAuthorPage = rootView.findViewById(id);
            if (llAuthorPage == null) {
                break missingId;
            }

            id = R.id.ll_author_welfare;
            LinearLayout llAuthorWelfare = rootView.findViewById(id);
            if (llAuthorWelfare == null) {
                break missingId;
            }

            id = R.id.ll_background_notification;
            LinearLayout llBackgroundNotification = rootView.findViewById(id);
            if (llBackgroundNotification == null) {
                break missingId;
            }

            id = R.id.ll_coin;
            LinearLayout llCoin = rootView.findViewById(id);
            if (llCoin == null) {
                break missingId;
            }

            id = R.id.ll_feed_back;
            LinearLayout llFeedBack = rootView.findViewById(id);
            if (llFeedBack == null) {
                break missingId;
            }

            id = R.id.ll_head_frame;
            LinearLayout llHeadFrame = rootView.findViewById(id);
            if (llHeadFrame == null) {
                break missingId;
            }

            id = R.id.ll_heart_choose;
            LinearLayout llHeartChoose = rootView.findViewById(id);
            if (llHeartChoose == null) {
                break missingId;
            }

            id = R.id.ll_income_detail;
            LinearLayout llIncomeDetail = rootView.findViewById(id);
            if (llIncomeDetail == null) {
                break missingId;
            }

            id = R.id.ll_message;
            LinearLayout llMessage = rootView.findViewById(id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_month_ticket;
            LinearLayout llMonthTicket = rootView.findViewById(id);
            if (llMonthTicket == null) {
                break missingId;
            }

            id = R.id.ll_my_publish;
            LinearLayout llMyPublish = rootView.findViewById(id);
            if (llMyPublish == null) {
                break missingId;
            }

            id = R.id.ll_my_writings;
            LinearLayout llMyWritings = rootView.findViewById(id);
            if (llMyWritings == null) {
                break missingId;
            }

            id = R.id.ll_my_zan_list;
            LinearLayout llMyZanList = rootView.findViewById(id);
            if (llMyZanList == null) {
                break missingId;
            }

            id = R.id.ll_recently_read;
            LinearLayout llRecentlyRead = rootView.findViewById(id);
            if (llRecentlyRead == null) {
                break missingId;
            }

            // Looks up ll_rechange_record for the llRechargeRecord field.
            id = R.id.ll_rechange_record;
            LinearLayout llRechargeRecord = rootView.findViewById(id);
            if (llRechargeRecord == null) {
                break missingId;
            }

            id = R.id.ll_set;
            LinearLayout llSet = rootView.findViewById(id);
            if (llSet == null) {
                break missingId;
            }

            id = R.id.ll_vipcard;
            LinearLayout llVipCard = rootView.findViewById(id);
            if (llVipCard == null) {
                break missingId;
            }

            id = R.id.ll_welfare_society;
            LinearLayout llWelfareSociety = rootView.findViewById(id);
            if (llWelfareSociety == null) {
                break missingId;
            }

            id = R.id.ll_writing_income;
            LinearLayout llWritingIncome = rootView.findViewById(id);
            if (llWritingIncome == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.sl_author_area;
            ShadowLayout slAuthorArea = rootView.findViewById(id);
            if (slAuthorArea == null) {
                break missingId;
            }

            id = R.id.tv_author_tag;
            TextView tvAuthorTag = rootView.findViewById(id);
            if (tvAuthorTag == null) {
                break missingId;
            }

            id = R.id.tv_background_notification_unread_msg;
            View tvBackgroundNotificationUnreadMsg = rootView.findViewById(id);
            if (tvBackgroundNotificationUnreadMsg == null) {
                break missingId;
            }

            id = R.id.tv_card_left_day;
            TextView tvCardLeftDay = rootView.findViewById(id);
            if (tvCardLeftDay == null) {
                break missingId;
            }

            id = R.id.tv_left_coin;
            TextView tvLeftCoin = rootView.findViewById(id);
            if (tvLeftCoin == null) {
                break missingId;
            }

            id = R.id.tv_month_ticket;
            TextView tvMonthTicket = rootView.findViewById(id);
            if (tvMonthTicket == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_not_login;
            TextView tvNotLogin = rootView.findViewById(id);
            if (tvNotLogin == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_sign_up_tag;
            TextView tvSignUpTag = rootView.findViewById(id);
            if (tvSignUpTag == null) {
                break missingId;
            }

            // The declared local type drives the generic return of findViewById, so a view of
            // another class here fails with a ClassCastException rather than a null.
            id = R.id.tv_unread_msg;
            MyRoundTextView tvUnreadMsg = rootView.findViewById(id);
            if (tvUnreadMsg == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = rootView.findViewById(id);
            if (tvUserid == null) {
                break missingId;
            }

            id = R.id.view_task_unread_msg;
            View viewTaskUnreadMsg = rootView.findViewById(id);
            if (viewTaskUnreadMsg == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast requires the bound root to
            // be a NestedScrollView; binding a different root type throws ClassCastException here,
            // after all the child lookups have already passed.
            return new FragmentMineBinding((NestedScrollView) rootView, clBackgroundNotification,
                    clHeadLayout, clWelfareSociety, clMainLayout, clMsgLayout, clTopLayout,
                    ivHeadFrame, ivHeader, ivTopBg, llAboutUs, llAddQqGroup, llAuthorPage,
                    llAuthorWelfare, llBackgroundNotification, llCoin, llFeedBack, llHeadFrame,
                    llHeartChoose, llIncomeDetail, llMessage, llMonthTicket, llMyPublish,
                    llMyWritings, llMyZanList, llRecentlyRead, llRechargeRecord, llSet, llVipCard,
                    llWelfareSociety, llWritingIncome, rlHeader, slAuthorArea, tvAuthorTag,
                    tvBackgroundNotificationUnreadMsg, tvCardLeftDay, tvLeftCoin, tvMonthTicket,
                    tvNickname, tvNotLogin, tvRecharge, tvSignUpTag, tvUnreadMsg, tvUserid,
                    viewTaskUnreadMsg);
        }
        // Turns the numeric ID into its resource name, in the form package:id/entry. For example,
        // a missing ll_coin yields a name ending in id/ll_coin, so the failure can be read without
        // decoding a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message starts with
        // "Missing required view with ID: " and ends with the resource name, so callers that catch
        // by type must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
