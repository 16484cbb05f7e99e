/*
 * Binds the rank_categories_list_item_type layout, whose root is a LinearLayout, to typed fields
 * for two image views, a name text view and a container reference. inflate produces the root and
 * hands it to bind, which looks up the children in order and throws at the first one missing. The
 * container field and the root are the same view, so only three lookups can fail.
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

public final class RankCategoriesListItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  private RankCategoriesListItemTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBook, @NonNull ImageView ivHot, @NonNull LinearLayout llContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivHot = ivHot;
    this.llContainer = llContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankCategoriesListItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankCategoriesListItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rank_categories_list_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankCategoriesListItemTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      // ll_container is the root itself, so no lookup is made and id keeps R.id.iv_hot. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RankCategoriesListItemTypeBinding((LinearLayout) rootView, ivBook, ivHot,
          llContainer, tvName);
    }
    // id holds the last id tried, for example R.id.tv_name when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
