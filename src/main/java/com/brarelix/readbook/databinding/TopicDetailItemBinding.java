/*
 * Holds typed references to the topic_detail_item layout: a RelativeLayout root with header
 * images, a like area, comment containers, a custom comment text view and name, tag and time
 * labels. Both inflate overloads create the tree and pass it to bind. bind looks up each child in
 * a fixed order, exiting the labelled block at the first one that is missing. It then throws a
 * NullPointerException naming that view's ID. When every lookup succeeds, all fourteen views and
 * the root go to the private constructor.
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
import com.brarelix.readbook.widget.MyTextView;

public final class TopicDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llSubComment;

  /**
   * rlRoot is the root view itself and not a child, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Despite its prefix, this field is typed and cast as a LinearLayout; changing its element in
   * the layout to another type would break the cast in bind.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final RelativeLayout rlZan;

  /**
   * The comment text uses the MyTextView class from the app's widget package, so the layout must
   * declare that class for the cast in bind to succeed.
   */
  @NonNull
  public final MyTextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignUpTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  private TopicDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadFrame, @NonNull ImageView ivHeader, @NonNull ImageView ivZan,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llSubComment,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlHeader,
      @NonNull LinearLayout rlTop, @NonNull RelativeLayout rlZan, @NonNull MyTextView tvComment,
      @NonNull TextView tvName, @NonNull TextView tvSignUpTag, @NonNull TextView tvTime,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivHeadFrame = ivHeadFrame;
    this.ivHeader = ivHeader;
    this.ivZan = ivZan;
    this.llComment = llComment;
    this.llSubComment = llSubComment;
    this.rlRoot = rlRoot;
    this.rlHeader = rlHeader;
    this.rlTop = rlTop;
    this.rlZan = rlZan;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvSignUpTag = tvSignUpTag;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; adding the view to the parent is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.topic_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed. For
      // example, if iv_head_frame and iv_header exist but iv_zan does not, the message reports
      // iv_zan.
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

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_sub_comment;
      LinearLayout llSubComment = (LinearLayout) rootView.findViewById(id);
      if (llSubComment == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root was passed in as non-null. id
      // keeps the value from ll_sub_comment, but it is overwritten before the next break can
      // happen.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // rl_top is cast to LinearLayout, so the layout element with that ID must be a LinearLayout
      // or a subclass of it.
      id = R.id.rl_top;
      LinearLayout rlTop = (LinearLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      RelativeLayout rlZan = (RelativeLayout) rootView.findViewById(id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      // The cast requires the tv_comment element to be a MyTextView; a plain TextView there would
      // throw a ClassCastException instead of the missing-view exception.
      MyTextView tvComment = (MyTextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same object, so the root reference ends up in two
      // fields.
      return new TopicDetailItemBinding((RelativeLayout) rootView, ivHeadFrame, ivHeader, ivZan,
          llComment, llSubComment, rlRoot, rlHeader, rlTop, rlZan, tvComment, tvName, tvSignUpTag,
          tvTime, tvZan);
    }
    // getResourceName converts the numeric ID into a "package:type/name" string, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
