/*
 * Binds the rank_list_item layout, a LinearLayout root, to typed fields for two image views, two
 * layouts and five text views, plus a container reference that is the root itself. The
 * single-argument inflate forwards to the three-argument one, which inflates, optionally attaches,
 * and calls bind. bind performs nine lookups in a fixed order and returns a binding only if none
 * is null. The first null ends the search and turns into a NullPointerException naming that id.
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

public final class RankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum;

  private RankListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBook,
      @NonNull ImageView ivPic, @NonNull LinearLayout llContainer, @NonNull LinearLayout rlNum,
      @NonNull RelativeLayout rlTag, @NonNull TextView tvAuthor, @NonNull TextView tvBookDesc,
      @NonNull TextView tvBookName, @NonNull TextView tvLabel, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivPic = ivPic;
    this.llContainer = llContainer;
    this.rlNum = rlNum;
    this.rlTag = rlTag;
    this.tvAuthor = tvAuthor;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout, not a looked-up child, so it cannot
      // trigger the missing-view path. id stays at R.id.iv_pic until the next lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rl_num;
      // rl_num is read as a LinearLayout. Because findViewById is generic, a view of another type
      // under that id makes this assignment throw ClassCastException rather than take the
      // missing-view path.
      LinearLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new RankListItemBinding((LinearLayout) rootView, ivBook, ivPic, llContainer, rlNum,
          rlTag, tvAuthor, tvBookDesc, tvBookName, tvLabel, tvNum);
    }
    // Example: with the first seven views present and tv_label absent, id is R.id.tv_label here
    // and tv_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
