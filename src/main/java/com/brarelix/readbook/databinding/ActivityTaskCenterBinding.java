/*
 * Binds the activity_task_center layout, whose root is a NestedScrollView, so callers reach its
 * LinearLayout ll_sign, three RecyclerViews, four TextViews, two ShadowLayout containers and three
 * plain views directly. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks up the thirteen children one by one and builds the binding only when all are
 * present. Fields are final and set once in the private constructor, so a binding never changes
 * which views it points at.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the layout's root to that class; getRoot returns
   * this same object.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RecyclerView rvDailyTasks;

  @NonNull
  public final RecyclerView rvDaySign;

  @NonNull
  public final RecyclerView rvNoviceTasks;

  @NonNull
  public final TextView tvAlreadySigned;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignLeft;

  @NonNull
  public final TextView tvSignRight;

  /**
   * Typed as ShadowLayout, so the views under view_daily_tasks and view_novice_task must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout viewDailyTasks;

  /**
   * Unlike the ShadowLayout fields, the line and signed views are plain View, so any widget type
   * satisfies them.
   */
  @NonNull
  public final View viewEndLine;

  @NonNull
  public final ShadowLayout viewNoviceTask;

  @NonNull
  public final View viewSigned;

  @NonNull
  public final View viewStartLine;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityTaskCenterBinding(@NonNull NestedScrollView root, @NonNull LinearLayout llSign,
      @NonNull RecyclerView rvDailyTasks, @NonNull RecyclerView rvDaySign,
      @NonNull RecyclerView rvNoviceTasks, @NonNull TextView tvAlreadySigned,
      @NonNull TextView tvSignDay, @NonNull TextView tvSignLeft, @NonNull TextView tvSignRight,
      @NonNull ShadowLayout viewDailyTasks, @NonNull View viewEndLine,
      @NonNull ShadowLayout viewNoviceTask, @NonNull View viewSigned,
      @NonNull View viewStartLine) {
    this.root = root;
    this.llSign = llSign;
    this.rvDailyTasks = rvDailyTasks;
    this.rvDaySign = rvDaySign;
    this.rvNoviceTasks = rvNoviceTasks;
    this.tvAlreadySigned = tvAlreadySigned;
    this.tvSignDay = tvSignDay;
    this.tvSignLeft = tvSignLeft;
    this.tvSignRight = tvSignRight;
    this.viewDailyTasks = viewDailyTasks;
    this.viewEndLine = viewEndLine;
    this.viewNoviceTask = viewNoviceTask;
    this.viewSigned = viewSigned;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout params get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the NestedScrollView root and not
    // parent, which is what bind casts below.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Lookups follow this order; with ll_sign present but rv_daily_tasks and rv_day_sign both
      // missing, the break happens at rv_daily_tasks, so only that name is reported.
      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rv_daily_tasks;
      RecyclerView rvDailyTasks = rootView.findViewById(id);
      if (rvDailyTasks == null) {
        break missingId;
      }

      id = R.id.rv_day_sign;
      RecyclerView rvDaySign = rootView.findViewById(id);
      if (rvDaySign == null) {
        break missingId;
      }

      id = R.id.rv_novice_tasks;
      RecyclerView rvNoviceTasks = rootView.findViewById(id);
      if (rvNoviceTasks == null) {
        break missingId;
      }

      id = R.id.tv_already_signed;
      TextView tvAlreadySigned = rootView.findViewById(id);
      if (tvAlreadySigned == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = rootView.findViewById(id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_left;
      TextView tvSignLeft = rootView.findViewById(id);
      if (tvSignLeft == null) {
        break missingId;
      }

      id = R.id.tv_sign_right;
      TextView tvSignRight = rootView.findViewById(id);
      if (tvSignRight == null) {
        break missingId;
      }

      id = R.id.view_daily_tasks;
      ShadowLayout viewDailyTasks = rootView.findViewById(id);
      if (viewDailyTasks == null) {
        break missingId;
      }

      id = R.id.view_end_line;
      View viewEndLine = rootView.findViewById(id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.view_novice_task;
      ShadowLayout viewNoviceTask = rootView.findViewById(id);
      if (viewNoviceTask == null) {
        break missingId;
      }

      id = R.id.view_signed;
      View viewSigned = rootView.findViewById(id);
      if (viewSigned == null) {
        break missingId;
      }

      id = R.id.view_start_line;
      View viewStartLine = rootView.findViewById(id);
      if (viewStartLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root throws
      // ClassCastException here after all thirteen lookups have passed.
      return new ActivityTaskCenterBinding((NestedScrollView) rootView, llSign, rvDailyTasks,
          rvDaySign, rvNoviceTasks, tvAlreadySigned, tvSignDay, tvSignLeft, tvSignRight,
          viewDailyTasks, viewEndLine, viewNoviceTask, viewSigned, viewStartLine);
    }
    // Turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
