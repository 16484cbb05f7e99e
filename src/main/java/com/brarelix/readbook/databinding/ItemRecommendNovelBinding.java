/*
 * Binds the item_recommend_novel row: a book image, and text views for description, name,
 * interactive-novel label and percent. The LinearLayout root is also exposed a second time as
 * container. inflate creates the tree and bind fills each field, throwing with the resource name
 * of the first absent child.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemRecommendNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvPercent;

  private ItemRecommendNovelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBook,
      @NonNull LinearLayout container, @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
      @NonNull TextView tvInteractiveNovel, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.container = container;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. When attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNovelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup or null check. This cast comes after
      // the iv_book check, so a missing iv_book is reported before a wrong root type. A wrong root
      // type, in turn, throws ClassCastException before tv_book_desc is checked.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      return new ItemRecommendNovelBinding((LinearLayout) rootView, ivBook, container, tvBookDesc,
          tvBookName, tvInteractiveNovel, tvPercent);
    }
    // Reached through any of the five breaks, with id naming the lookup that failed. For example,
    // id is tv_percent when every other child is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
