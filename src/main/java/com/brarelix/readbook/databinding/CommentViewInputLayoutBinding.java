/*
 * Binds the comment_view_input_layout layout. Its LinearLayout root is exposed both through
 * getRoot and as the container field, along with four child views found by ID. inflate delegates
 * to bind, which checks the children in field order and throws a NullPointerException naming the
 * first absent ID.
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

public final class CommentViewInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZan;

  /**
   * Points at the root LinearLayout itself, so anything changed through container shows on the
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView tvEditComment;

  @NonNull
  public final TextView tvZan;

  private CommentViewInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivZan, @NonNull LinearLayout container, @NonNull RelativeLayout rlZan,
      @NonNull TextView tvEditComment, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivZan = ivZan;
    this.container = container;
    this.rlZan = rlZan;
    this.tvEditComment = tvEditComment;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_view_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot lead to the missing-ID path. A
      // root that is not a LinearLayout fails here with ClassCastException, before rl_zan,
      // tv_edit_comment and tv_zan are even checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_zan;
      RelativeLayout rlZan = (RelativeLayout) rootView.findViewById(id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.tv_edit_comment;
      TextView tvEditComment = (TextView) rootView.findViewById(id);
      if (tvEditComment == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast root and container are one object, passed once as the private root and once as
      // the public container field.
      return new CommentViewInputLayoutBinding((LinearLayout) rootView, ivZan, container, rlZan,
          tvEditComment, tvZan);
    }
    // On this path id holds the last ID that was looked up. For example, if iv_zan and rl_zan
    // resolve but tv_edit_comment does not, the message names tv_edit_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
