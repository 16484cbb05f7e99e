/*
 * Binds the pop_window_catalogs layout, a LinearLayout root with a sort ImageView, a RecyclerView,
 * a SmartRefreshLayout, a catalog TextView and a divider, into typed public fields. inflate
 * creates the tree and defers to bind. bind resolves the five child ids in a fixed order, treats
 * the root as the container, and throws a NullPointerException naming the first id that is
 * missing.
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

public final class PopWindowCatalogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortType;

  /**
   * The same object as rootView rather than a separate child.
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
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; instances exist only after bind has found every child view.
   */
  private PopWindowCatalogsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSortType,
      @NonNull LinearLayout container, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCatalog,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSortType = ivSortType;
    this.container = container;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvCatalog = tvCatalog;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCatalogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCatalogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.pop_window_catalogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCatalogsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sort_type;
      ImageView ivSortType = rootView.findViewById(id);
      if (ivSortType == null) {
        break missingId;
      }

      // Assigned from the root rather than looked up, and placed after the iv_sort_type check, so
      // a missing iv_sort_type is reported before a wrong root type can raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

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

      // Declared as View, so this lookup fails only when no view with the id exists, never because
      // of its type.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PopWindowCatalogsBinding((LinearLayout) rootView, ivSortType, container,
          recycleView, refreshLayout, tvCatalog, viewDivider);
    }
    // Only reached by a break, so id is the first id in lookup order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
