/*
 * Wraps one index_list_item_type_2 tree, exposing a book image, three texts and the root layout as
 * final fields. Both inflate methods end in bind, which searches for iv_book, tv_book_hot_num,
 * tv_book_name and tv_interactive_novel in that order. It throws a NullPointerException naming the
 * first one that is absent; success requires all four plus a LinearLayout root.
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

public final class IndexListItemType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  /**
   * Holds the root itself rather than a looked-up child, so it and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView bookHotNumText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView interactiveNovelText;

  private IndexListItemType2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView bookHotNumText,
      @NonNull TextView bookNameText, @NonNull TextView interactiveNovelText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.contentLayout = contentLayout;
    this.bookHotNumText = bookHotNumText;
    this.bookNameText = bookNameText;
    this.interactiveNovelText = interactiveNovelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexListItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. When attachToParent is true, addView
   * needs it non-null, and bind still receives the inflated item.
   */
  @NonNull
  public static IndexListItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_list_item_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexListItemType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      // Cast without an id check after iv_book is found, so a root of another type throws
      // ClassCastException here instead of reaching the text lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is updated before each lookup. If tv_book_name alone is missing, the block exits
      // holding tv_book_name's id, and tv_interactive_novel is never searched.
      id = R.id.tv_book_hot_num;
      TextView bookHotNumText = rootView.findViewById(id);
      if (bookHotNumText == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookNameText = rootView.findViewById(id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView interactiveNovelText = rootView.findViewById(id);
      if (interactiveNovelText == null) {
        break missingId;
      }

      return new IndexListItemType2Binding((LinearLayout) rootView, bookImage, contentLayout,
          bookHotNumText, bookNameText, interactiveNovelText);
    }
    // Produces the resource name of the view that broke the block, which becomes the message of
    // the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
