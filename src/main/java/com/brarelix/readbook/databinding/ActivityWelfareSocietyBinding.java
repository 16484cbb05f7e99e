/*
 * Gives typed access to the views of the activity_welfare_society layout: a top image, a title
 * row, a RecyclerView, a coin area with its text, and a title bar, under a RelativeLayout root.
 * Both inflate methods build the tree and pass it to bind. bind finds the six ids in order and
 * throws on the first missing one, so a returned binding always holds every view.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityWelfareSocietyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCoin;

  private ActivityWelfareSocietyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopBanner, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlCoin,
      @NonNull TitleBar titleBar, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivTopBanner = ivTopBanner;
    this.llTitle = llTitle;
    this.recyclerview = recyclerview;
    this.rlCoin = rlCoin;
    this.titleBar = titleBar;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareSocietyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareSocietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params; attaching is done by addView below
    // when asked.
    View root = inflater.inflate(R.layout.activity_welfare_society, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareSocietyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If both
      // ll_title and tv_coin are absent, the message names ll_title, because lookup stops at the
      // first failure.
      id = R.id.iv_top_banner;
      ImageView ivTopBanner = rootView.findViewById(id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The RecyclerView arrives as found in the layout; setting its adapter and layout manager is
      // left to the caller.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = rootView.findViewById(id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a RelativeLayout, matching the type that
      // getRoot returns.
      return new ActivityWelfareSocietyBinding((RelativeLayout) rootView, ivTopBanner, llTitle,
          recyclerview, rlCoin, titleBar, tvCoin);
    }
    // id still holds the failed lookup, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
