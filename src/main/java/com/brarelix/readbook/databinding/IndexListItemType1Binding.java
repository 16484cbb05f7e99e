/*
 * Wraps one index_list_item_type_1 tree, exposing a book image, three texts, a tag flow layout and
 * the root layout as final fields. Both inflate methods end in bind, which looks up iv_book,
 * tag_flowlayout, tv_book_desc, tv_book_name and tv_interactive_novel in that order. It throws
 * with the resource name of the first one that is missing.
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
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class IndexListItemType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  /**
   * Always the same object as getRoot(), because bind assigns the root to it instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the app's TagFlowLayout, so the view with id tag_flowlayout must be that class or a
   * subclass. The assignment from findViewById relies on that at runtime.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView bookDescText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView interactiveNovelText;

  private IndexListItemType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull LinearLayout contentLayout, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView bookDescText, @NonNull TextView bookNameText,
      @NonNull TextView interactiveNovelText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.contentLayout = contentLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.bookDescText = bookDescText;
    this.bookNameText = bookNameText;
    this.interactiveNovelText = interactiveNovelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexListItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null for addView. bind runs on the inflated item, not on the parent.
   */
  @NonNull
  public static IndexListItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_list_item_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexListItemType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      // The cast is not guarded by an id check: a root that is not a LinearLayout throws
      // ClassCastException here, after iv_book is found but before the remaining lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here the order decides the error text. For example, a tree with iv_book but neither
      // tag_flowlayout nor tv_book_desc reports tag_flowlayout.
      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView bookDescText = rootView.findViewById(id);
      if (bookDescText == null) {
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

      // The root is cast a second time here. Both contentLayout and the private rootView field end
      // up pointing at the same LinearLayout.
      return new IndexListItemType1Binding((LinearLayout) rootView, bookImage, contentLayout,
          tagFlowLayout, bookDescText, bookNameText, interactiveNovelText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
