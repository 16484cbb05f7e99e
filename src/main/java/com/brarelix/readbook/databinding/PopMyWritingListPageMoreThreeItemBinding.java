/*
 * Binds the pop_my_writing_list_page_more_three_item layout: three RelativeLayout rows, a
 * LinearLayout and a TextView, all inside a com.lihang ShadowLayout root. Both inflate overloads
 * pass the inflated root to bind. bind resolves the five ids in order and returns the holder, or
 * throws naming the first id that resolves to nothing.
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
import com.lihang.ShadowLayout;

public final class PopMyWritingListPageMoreThreeItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RelativeLayout rlApplySignUp;

  @NonNull
  public final RelativeLayout rlApplyWelfare;

  @NonNull
  public final RelativeLayout rlDeleteWriting;

  /**
   * rlFunction is a LinearLayout; bind's cast throws ClassCastException if the view carrying
   * rl_function is another type.
   */
  @NonNull
  public final LinearLayout rlFunction;

  @NonNull
  public final TextView tvUpdateTimeSort;

  private PopMyWritingListPageMoreThreeItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RelativeLayout rlApplySignUp, @NonNull RelativeLayout rlApplyWelfare,
      @NonNull RelativeLayout rlDeleteWriting, @NonNull LinearLayout rlFunction,
      @NonNull TextView tvUpdateTimeSort) {
    this.rootView = rootView;
    this.rlApplySignUp = rlApplySignUp;
    this.rlApplyWelfare = rlApplyWelfare;
    this.rlDeleteWriting = rlDeleteWriting;
    this.rlFunction = rlFunction;
    this.tvUpdateTimeSort = tvUpdateTimeSort;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMyWritingListPageMoreThreeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the ShadowLayout root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyWritingListPageMoreThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after a non-attaching inflate, so bind receives the
    // ShadowLayout and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_my_writing_list_page_more_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyWritingListPageMoreThreeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is rl_apply_sign_up, rl_apply_welfare, rl_delete_writing, rl_function, then
      // tv_update_time_sort; the first null found decides which id the exception reports.
      id = R.id.rl_apply_sign_up;
      RelativeLayout rlApplySignUp = (RelativeLayout) rootView.findViewById(id);
      if (rlApplySignUp == null) {
        break missingId;
      }

      id = R.id.rl_apply_welfare;
      RelativeLayout rlApplyWelfare = (RelativeLayout) rootView.findViewById(id);
      if (rlApplyWelfare == null) {
        break missingId;
      }

      id = R.id.rl_delete_writing;
      RelativeLayout rlDeleteWriting = (RelativeLayout) rootView.findViewById(id);
      if (rlDeleteWriting == null) {
        break missingId;
      }

      id = R.id.rl_function;
      LinearLayout rlFunction = (LinearLayout) rootView.findViewById(id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.tv_update_time_sort;
      TextView tvUpdateTimeSort = (TextView) rootView.findViewById(id);
      if (tvUpdateTimeSort == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; otherwise this cast fails with ClassCastException after
      // all lookups succeed.
      return new PopMyWritingListPageMoreThreeItemBinding((ShadowLayout) rootView, rlApplySignUp,
          rlApplyWelfare, rlDeleteWriting, rlFunction, tvUpdateTimeSort);
    }
    // Only the break path reaches here, with id still set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
