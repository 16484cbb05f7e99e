/*
 * Binds the pop_shelf_page_more_four_item layout, a LinearLayout root with four RelativeLayout
 * rows and one TextView, into typed public fields. The inflate overloads build the view tree and
 * hand it to bind. bind resolves each child id in a fixed order and stops at the first missing one
 * with a NullPointerException naming it. The root is reachable both through getRoot and through
 * the container field.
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

public final class PopShelfPageMoreFourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root without getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlListMode;

  @NonNull
  public final RelativeLayout rlReadRecord;

  @NonNull
  public final RelativeLayout rlShelfDeleteTogether;

  @NonNull
  public final RelativeLayout rlUpdateTimeSort;

  @NonNull
  public final TextView tvUpdateTimeSort;

  /**
   * Private; instances are produced by bind once all five child lookups have succeeded.
   */
  private PopShelfPageMoreFourItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlListMode,
      @NonNull RelativeLayout rlReadRecord, @NonNull RelativeLayout rlShelfDeleteTogether,
      @NonNull RelativeLayout rlUpdateTimeSort, @NonNull TextView tvUpdateTimeSort) {
    this.rootView = rootView;
    this.container = container;
    this.rlListMode = rlListMode;
    this.rlReadRecord = rlReadRecord;
    this.rlShelfDeleteTogether = rlShelfDeleteTogether;
    this.rlUpdateTimeSort = rlUpdateTimeSort;
    this.tvUpdateTimeSort = tvUpdateTimeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShelfPageMoreFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout_ attributes on the root element get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShelfPageMoreFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false here and done by hand below, so a null parent together with
    // attachToParent true fails on parent.addView.
    View root = inflater.inflate(R.layout.pop_shelf_page_more_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShelfPageMoreFourItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself rather than a child found by id, so it needs no null
      // check; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order, so when several ids are missing the message names the first of
      // them; with both rl_read_record and tv_update_time_sort absent, it reports rl_read_record.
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

      id = R.id.rl_shelf_delete_together;
      RelativeLayout rlShelfDeleteTogether = rootView.findViewById(id);
      if (rlShelfDeleteTogether == null) {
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

      return new PopShelfPageMoreFourItemBinding((LinearLayout) rootView, container, rlListMode,
          rlReadRecord, rlShelfDeleteTogether, rlUpdateTimeSort, tvUpdateTimeSort);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
