/*
 * Binds the item_rank row under a ConstraintLayout root: a book cover image, a rank-number image,
 * a TagFlowLayout, and three text views for description, name and the interactive-novel label.
 * inflate builds the tree from item_rank and bind resolves six children by ID, stopping at the
 * first absent one and throwing with its resource name. A binding is built only once every lookup
 * has succeeded.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvInteractiveNovel;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBook,
      @NonNull ImageView ivRankNum, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
      @NonNull TextView tvInteractiveNovel) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivRankNum = ivRankNum;
    this.tagFlowLayout = tagFlowLayout;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvInteractiveNovel = tvInteractiveNovel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below. When
    // attachToParent is true, that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_rank_num;
      ImageView ivRankNum = rootView.findViewById(id);
      if (ivRankNum == null) {
        break missingId;
      }

      // The ID looked up is tag_flowlayout, and the result is assigned to a TagFlowLayout
      // variable. A view of another type carrying that ID throws ClassCastException at this
      // assignment.
      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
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

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      return new ItemRankBinding((ConstraintLayout) rootView, ivBook, ivRankNum, tagFlowLayout,
          tvBookDesc, tvBookName, tvInteractiveNovel);
    }
    // If both iv_book and iv_rank_num are absent, only iv_book is reported, because the first
    // failed lookup breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
