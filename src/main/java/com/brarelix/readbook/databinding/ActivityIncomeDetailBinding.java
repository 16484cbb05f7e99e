/*
 * Binds the activity_income_detail layout: a NestedScrollView root holding a RecyclerView, a
 * ShadowLayout and three TextViews. inflate creates the tree and calls bind. bind checks the five
 * ids in order and builds the binding only when all of them exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView sevenDaysTotal;

  @NonNull
  public final TextView monthTotal;

  @NonNull
  public final TextView yesterdayTotal;

  private ActivityIncomeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycleView, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView sevenDaysTotal, @NonNull TextView monthTotal,
      @NonNull TextView yesterdayTotal) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.shadowLayout = shadowLayout;
    this.sevenDaysTotal = sevenDaysTotal;
    this.monthTotal = monthTotal;
    this.yesterdayTotal = yesterdayTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attaching, if requested,
    // is done with addView on parent.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The break exits this labeled block with id left on the failing lookup. For example, a
    // missing tv_month_total after three successful lookups reports R.id.tv_month_total and skips
    // tv_yesterday_total.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_7_days_total;
      TextView sevenDaysTotal = (TextView) rootView.findViewById(id);
      if (sevenDaysTotal == null) {
        break missingId;
      }

      id = R.id.tv_month_total;
      TextView monthTotal = (TextView) rootView.findViewById(id);
      if (monthTotal == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_total;
      TextView yesterdayTotal = (TextView) rootView.findViewById(id);
      if (yesterdayTotal == null) {
        break missingId;
      }

      return new ActivityIncomeDetailBinding((NestedScrollView) rootView, recycleView, shadowLayout,
          sevenDaysTotal, monthTotal, yesterdayTotal);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
