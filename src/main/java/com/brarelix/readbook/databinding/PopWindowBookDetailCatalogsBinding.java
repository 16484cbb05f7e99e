/*
 * Binds the pop_window_book_detail_catalogs layout, a LinearLayout root holding two ImageViews, a
 * RecyclerView inside a SmartRefreshLayout-typed field, and a TextView. Both inflate overloads
 * create the tree and pass it to bind. bind looks up each child in order and breaks to a
 * NullPointerException naming the first id it cannot resolve; the root doubles as the container
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PopWindowBookDetailCatalogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortType;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCatalog;

  /**
   * Private; only bind calls it, after each of the five lookups has returned a view.
   */
  private PopWindowBookDetailCatalogsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSortType, @NonNull LinearLayout container,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSortType = ivSortType;
    this.container = container;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBookDetailCatalogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBookDetailCatalogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent.addView below is the only
    // place the root is added.
    View root = inflater.inflate(R.layout.pop_window_book_detail_catalogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBookDetailCatalogsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup skip the remaining ones and the return, landing on
    // the error path with id intact.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_type;
      ImageView ivSortType = rootView.findViewById(id);
      if (ivSortType == null) {
        break missingId;
      }

      // The cast sits between lookups, so its failure mode depends on order: if the root is not a
      // LinearLayout but iv_back is missing, bind throws the NullPointerException for iv_back
      // before reaching this cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, and the field keeps that name as refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      return new PopWindowBookDetailCatalogsBinding((LinearLayout) rootView, ivBack, ivSortType,
          container, recycleView, refreshLayout, tvCatalog);
    }
    // The message built here is "Missing required view with ID: " followed by the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
