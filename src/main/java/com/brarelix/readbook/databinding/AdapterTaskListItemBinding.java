/*
 * Binds a task list row, a ConstraintLayout root with a status button, a task image, and coin and
 * name texts. Creation runs from inflate to bind to the private constructor, and bind rejects any
 * view tree that lacks one of the four children.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterTaskListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvTaskCoin;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Fields are assigned once here. They are public final, so callers read them directly with no
   * getters.
   */
  private AdapterTaskListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStatus, @NonNull ImageView ivTask, @NonNull TextView tvTaskCoin,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.ivTask = ivTask;
    this.tvTaskCoin = tvTaskCoin;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row comes back unattached and with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Adding the row to a parent happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The checks run in the order btn_status, iv_task, tv_task_coin, tv_task_name. The first null
    // result stops the scan, so at most one missing id is reported even when several views are
    // absent.
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_task_coin;
      TextView tvTaskCoin = rootView.findViewById(id);
      if (tvTaskCoin == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException after the four lookups have passed.
      return new AdapterTaskListItemBinding((ConstraintLayout) rootView, btnStatus, ivTask,
          tvTaskCoin, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name held in id, for example the name of R.id.iv_task if
    // that view was the first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
