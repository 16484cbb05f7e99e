/*
 * Binds the activity_select_tag layout, whose RelativeLayout root holds a NoContentView, two
 * RecyclerViews, a NestedScrollView and a condition TextView. inflate creates the view tree and
 * sends it to bind. bind checks each of the five IDs in turn and throws on the first one it cannot
 * find, so a returned binding has every field set. Callers take the root from getRoot and reach
 * the children through the public final fields.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.NoContentView;

public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvCondition;

  /**
   * Parameter order matches the lookup order in bind. recycleView and rvBook are both
   * RecyclerViews, so passing them in the wrong order would still compile.
   */
  private ActivitySelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull NoContentView noContentView, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView rvBook, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.noContentView = noContentView;
    this.recycleView = recycleView;
    this.rvBook = rvBook;
    this.scrollLayout = scrollLayout;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the error
    // path with id still holding the failing ID. For example, if recycle_view and rv_book both
    // resolve but scroll_layout does not, id is R.id.scroll_layout and tv_condition is never
    // looked up.
    missingId: {
      id = R.id.noContentView;
      NoContentView noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = rootView.findViewById(id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // findViewById searches the whole subtree, so the views inside the NestedScrollView are
      // found from rootView as well.
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a RelativeLayout.
      return new ActivitySelectTagBinding((RelativeLayout) rootView, noContentView, recycleView,
          rvBook, scrollLayout, tvCondition);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
