/*
 * Holds the views of the activity_write_book_comment layout: a text field, a BaseRatingBar, a
 * TagFlowLayout, a publish area with its label, and a title bar, under a LinearLayout root. The
 * inflate methods create the tree and hand it to bind. bind looks up six ids in order and builds
 * the binding only when all are found; otherwise it throws, naming the first absent id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.brarelix.readbook.widget.ratingbar.BaseRatingBar;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityWriteBookCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final BaseRatingBar starview;

  @NonNull
  public final TagFlowLayout tagFlowlayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPublish;

  private ActivityWriteBookCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComment, @NonNull RelativeLayout rlPublish,
      @NonNull BaseRatingBar starview, @NonNull TagFlowLayout tagFlowlayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.rlPublish = rlPublish;
    this.starview = starview;
    this.tagFlowlayout = tagFlowlayout;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from any
    // container; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_write_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs on the root in every case, so a missing id surfaces here as the exception from
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBookCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rl_publish;
      RelativeLayout rlPublish = rootView.findViewById(id);
      if (rlPublish == null) {
        break missingId;
      }

      id = R.id.starview;
      // findViewById is generic, so its result is assigned to the app's widget type without a
      // written cast; a view of another class under this id fails with ClassCastException, not
      // with the missing-view exception.
      BaseRatingBar starview = rootView.findViewById(id);
      if (starview == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      // Same typing rule as the rating bar: only a TagFlowLayout, or a subclass of it, can sit
      // under this id.
      TagFlowLayout tagFlowlayout = rootView.findViewById(id);
      if (tagFlowlayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast
      // to hold.
      return new ActivityWriteBookCommentBinding((LinearLayout) rootView, etComment, rlPublish,
          starview, tagFlowlayout, titleBar, tvPublish);
    }
    // After a break, id holds the lookup that failed, so the message names, for example, the
    // tag_flowlayout entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
