/*
 * Wraps a small book-list entry, an image above or beside a text view, inside a LinearLayout root.
 * Inflation and binding follow one path: the layout is built, optionally added to a parent, then
 * bind resolves both children and stores them in final fields.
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

public final class IndexListItemType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookList;

  @NonNull
  public final TextView tvBookList;

  /**
   * Only reachable from bind, after both child lookups have succeeded.
   */
  private IndexListItemType4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookList, @NonNull TextView tvBookList) {
    this.rootView = rootView;
    this.ivBookList = ivBookList;
    this.tvBookList = tvBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexListItemType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexListItemType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout params come from that
    // parent type; the explicit addView then does the attaching.
    View root = inflater.inflate(R.layout.index_list_item_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexListItemType4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Two lookups in order; if iv_book_list is absent, tv_book_list is never searched.
    missingId: {
      id = R.id.iv_book_list;
      ImageView ivBookList = rootView.findViewById(id);
      if (ivBookList == null) {
        break missingId;
      }

      id = R.id.tv_book_list;
      TextView tvBookList = rootView.findViewById(id);
      if (tvBookList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new IndexListItemType4Binding((LinearLayout) rootView, ivBookList, tvBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
