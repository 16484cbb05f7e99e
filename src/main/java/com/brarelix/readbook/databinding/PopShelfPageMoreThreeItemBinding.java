/*
 * Binds the pop_shelf_page_more_three_item layout into typed fields: the LinearLayout root, three
 * RelativeLayout rows and a TextView. inflate creates the tree and defers to bind. bind checks the
 * four child ids one at a time and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class PopShelfPageMoreThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlListMode;

  @NonNull
  public final RelativeLayout rlReadRecord;

  @NonNull
  public final RelativeLayout rlUpdateTimeSort;

  @NonNull
  public final TextView tvUpdateTimeSort;

  /**
   * Private constructor; bind is the single place that creates instances, after every lookup has
   * returned non-null.
   */
  private PopShelfPageMoreThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlListMode,
      @NonNull RelativeLayout rlReadRecord, @NonNull RelativeLayout rlUpdateTimeSort,
      @NonNull TextView tvUpdateTimeSort) {
    this.rootView = rootView;
    this.container = container;
    this.rlListMode = rlListMode;
    this.rlReadRecord = rlReadRecord;
    this.rlUpdateTimeSort = rlUpdateTimeSort;
    this.tvUpdateTimeSort = tvUpdateTimeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShelfPageMoreThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShelfPageMoreThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, so the tree is fully
    // inflated before being added to the parent.
    View root = inflater.inflate(R.layout.pop_shelf_page_more_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShelfPageMoreThreeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A cast rather than a lookup, so this step cannot fail with a missing id; it throws
      // ClassCastException if bind is handed a root of another view type.
      LinearLayout container = (LinearLayout) rootView;

      // Order matters only for the error message: the earliest missing id in this sequence is the
      // one reported.
      id = R.id.rl_list_mode;
      RelativeLayout rlListMode = rootView.findViewById(id);
      if (rlListMode == null) {
        break missingId;
      }

      id = R.id.rl_read_record;
      RelativeLayout rlReadRecord = rootView.findViewById(id);
      if (rlReadRecord == null) {
        break missingId;
      }

      id = R.id.rl_update_time_sort;
      RelativeLayout rlUpdateTimeSort = rootView.findViewById(id);
      if (rlUpdateTimeSort == null) {
        break missingId;
      }

      id = R.id.tv_update_time_sort;
      TextView tvUpdateTimeSort = rootView.findViewById(id);
      if (tvUpdateTimeSort == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found their views, so every non-null field is
      // filled.
      return new PopShelfPageMoreThreeItemBinding((LinearLayout) rootView, container, rlListMode,
          rlReadRecord, rlUpdateTimeSort, tvUpdateTimeSort);
    }
    // Only reached through a break, with id holding the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
