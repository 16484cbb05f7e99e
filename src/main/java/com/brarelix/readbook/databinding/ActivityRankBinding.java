/*
 * Binds the activity_rank layout. inflate builds the tree and bind looks up eleven child views by
 * id: five sort labels, a tip label, two linear layouts, a RecyclerView, a NoContentView and a
 * plain dim view. These are then passed with the ConstraintLayout root to the private constructor.
 * Either every field is set to a found view or bind throws, naming the first id it could not find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.NoContentView;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityRankBinding implements ViewBinding {
  /**
   * The root of the bound tree. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of five sort labels: change, collect, date, hot and update. Each is a separate
   * TextView with its own id and is required by bind.
   */
  @NonNull
  public final TextView changeSort;

  @NonNull
  public final TextView collectSort;

  /**
   * Typed as plain View, so bind accepts any view class under id view_dim, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final TextView dateSort;

  @NonNull
  public final TextView hotSort;

  /**
   * Looked up with id noContentView, a camel-case name, unlike the underscore style of the other
   * ids in this layout.
   */
  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout timeRankLayout;

  @NonNull
  public final TextView updateSort;

  @NonNull
  public final LinearLayout topSortLayout;

  /**
   * Assigns references only. Its parameter order matches the field order, not the order of the
   * lookups in bind.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeSort,
      @NonNull TextView collectSort, @NonNull View dimView, @NonNull TextView dateSort,
      @NonNull TextView hotSort, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recycleView, @NonNull TextView tip,
      @NonNull LinearLayout timeRankLayout, @NonNull TextView updateSort,
      @NonNull LinearLayout topSortLayout) {
    this.rootView = rootView;
    this.changeSort = changeSort;
    this.collectSort = collectSort;
    this.dimView = dimView;
    this.dateSort = dateSort;
    this.hotSort = hotSort;
    this.noContentView = noContentView;
    this.recycleView = recycleView;
    this.tip = tip;
    this.timeRankLayout = timeRankLayout;
    this.updateSort = updateSort;
    this.topSortLayout = topSortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ids are checked in alphabetical order of their names. Example: if tv_hot_sort and view_dim
    // are both absent, bind breaks at tv_hot_sort and the message names that id.
    missingId: {
      id = R.id.ll_time_rank;
      LinearLayout timeRankLayout = rootView.findViewById(id);
      if (timeRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_sort_view;
      LinearLayout topSortLayout = rootView.findViewById(id);
      if (topSortLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_change_sort;
      TextView changeSort = rootView.findViewById(id);
      if (changeSort == null) {
        break missingId;
      }

      id = R.id.tv_collect_sort;
      TextView collectSort = rootView.findViewById(id);
      if (collectSort == null) {
        break missingId;
      }

      id = R.id.tv_date_sort;
      TextView dateSort = rootView.findViewById(id);
      if (dateSort == null) {
        break missingId;
      }

      id = R.id.tv_hot_sort;
      TextView hotSort = rootView.findViewById(id);
      if (hotSort == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_update_sort;
      TextView updateSort = rootView.findViewById(id);
      if (updateSort == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View dimView = rootView.findViewById(id);
      if (dimView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. A different root type raises
      // ClassCastException here, once all eleven lookups have passed.
      return new ActivityRankBinding((ConstraintLayout) rootView, changeSort, collectSort, dimView,
          dateSort, hotSort, noContentView, recycleView, tip, timeRankLayout, updateSort,
          topSortLayout);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
