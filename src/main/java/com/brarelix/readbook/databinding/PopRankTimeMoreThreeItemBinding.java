/*
 * Binds the pop_rank_time_more_three_item layout: day, week and month RelativeLayouts and
 * TextViews, plus a LinearLayout, inside a com.lihang ShadowLayout root. inflate hands the
 * inflated root to bind, which resolves seven ids in turn. bind returns a holder with every field
 * set, or throws a NullPointerException with the resource name of the first id it could not find.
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

public final class PopRankTimeMoreThreeItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RelativeLayout rlDayRank;

  /**
   * R.id.rl_function is the same constant that PopMyWritingListPageMoreThreeItemBinding uses. Each
   * bind searches only its own rootView, so the two layouts never pick up each other's view.
   */
  @NonNull
  public final LinearLayout rlFunction;

  @NonNull
  public final RelativeLayout rlMonthRank;

  @NonNull
  public final RelativeLayout rlWeekRank;

  @NonNull
  public final TextView tvDayRank;

  @NonNull
  public final TextView tvMonthRank;

  @NonNull
  public final TextView tvWeekRank;

  private PopRankTimeMoreThreeItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RelativeLayout rlDayRank, @NonNull LinearLayout rlFunction,
      @NonNull RelativeLayout rlMonthRank, @NonNull RelativeLayout rlWeekRank,
      @NonNull TextView tvDayRank, @NonNull TextView tvMonthRank, @NonNull TextView tvWeekRank) {
    this.rootView = rootView;
    this.rlDayRank = rlDayRank;
    this.rlFunction = rlFunction;
    this.rlMonthRank = rlMonthRank;
    this.rlWeekRank = rlWeekRank;
    this.tvDayRank = tvDayRank;
    this.tvMonthRank = tvMonthRank;
    this.tvWeekRank = tvWeekRank;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRankTimeMoreThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRankTimeMoreThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps the ShadowLayout as the value bind
    // works on; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_rank_time_more_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRankTimeMoreThreeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked rl_day_rank, rl_function, rl_month_rank, rl_week_rank, then the three
      // TextViews. A layout lacking both rl_week_rank and tv_day_rank reports rl_week_rank.
      id = R.id.rl_day_rank;
      RelativeLayout rlDayRank = (RelativeLayout) rootView.findViewById(id);
      if (rlDayRank == null) {
        break missingId;
      }

      id = R.id.rl_function;
      LinearLayout rlFunction = (LinearLayout) rootView.findViewById(id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.rl_month_rank;
      RelativeLayout rlMonthRank = (RelativeLayout) rootView.findViewById(id);
      if (rlMonthRank == null) {
        break missingId;
      }

      id = R.id.rl_week_rank;
      RelativeLayout rlWeekRank = (RelativeLayout) rootView.findViewById(id);
      if (rlWeekRank == null) {
        break missingId;
      }

      id = R.id.tv_day_rank;
      TextView tvDayRank = (TextView) rootView.findViewById(id);
      if (tvDayRank == null) {
        break missingId;
      }

      id = R.id.tv_month_rank;
      TextView tvMonthRank = (TextView) rootView.findViewById(id);
      if (tvMonthRank == null) {
        break missingId;
      }

      id = R.id.tv_week_rank;
      TextView tvWeekRank = (TextView) rootView.findViewById(id);
      if (tvWeekRank == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the lookups; the cast throws
      // ClassCastException if the root is not a ShadowLayout.
      return new PopRankTimeMoreThreeItemBinding((ShadowLayout) rootView, rlDayRank, rlFunction,
          rlMonthRank, rlWeekRank, tvDayRank, tvMonthRank, tvWeekRank);
    }
    // id still names the failed lookup here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
