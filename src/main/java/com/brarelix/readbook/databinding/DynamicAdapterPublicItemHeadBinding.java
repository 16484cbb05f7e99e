/*
 * Binds an item layout with a RelativeLayout root and ten required children, including the app's
 * own ExpandableTextView, and exposes them as fields. The inflate methods produce the view tree
 * and delegate to bind, which checks each child in a fixed order and returns a binding only when
 * all of them are present. getRoot hands back the root for use as the item view.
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
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.ExpandableTextView;

public final class DynamicAdapterPublicItemHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the project's ExpandableTextView, so the view with this id must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignUpTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and reached only from bind, which passes references it has already checked for null.
   */
  private DynamicAdapterPublicItemHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadFrame, @NonNull ImageView ivHeader, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlTop,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvHotTopic,
      @NonNull TextView tvNickname, @NonNull TextView tvSignUpTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeadFrame = ivHeadFrame;
    this.ivHeader = ivHeader;
    this.llTitle = llTitle;
    this.rlHeader = rlHeader;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvHotTopic = tvHotTopic;
    this.tvNickname = tvNickname;
    this.tvSignUpTag = tvSignUpTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterPublicItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterPublicItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, while parent is still used for layout
    // params; passing true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_adapter_public_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterPublicItemHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id holding the
    // id that failed; views are checked in field order, so only the first missing one is named.
    missingId: {
      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = (ImageView) rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A view with this id of another class throws ClassCastException here, before the null
      // check, instead of producing the missing-view message.
      ExpandableTextView tvContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = (TextView) rootView.findViewById(id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_tag;
      TextView tvSignUpTag = (TextView) rootView.findViewById(id);
      if (tvSignUpTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DynamicAdapterPublicItemHeadBinding((RelativeLayout) rootView, ivHeadFrame,
          ivHeader, llTitle, rlHeader, rlTop, tvContent, tvHotTopic, tvNickname, tvSignUpTag,
          tvTime);
    }
    // Runs only after a break, and resolves the remembered id to its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
