/*
 * Gives typed access to the index banner item: a Banner and three TextViews under a LinearLayout
 * root. inflate builds R.layout.fragment_index_banner_item and passes its root to bind, which
 * looks the four views up by id in field order. bind stops at the first one missing with a
 * NullPointerException naming it, and only when all four are found does the private constructor
 * store them.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.banner.Banner;

public final class FragmentIndexBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvRedEnvelope;

  private FragmentIndexBannerItemBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvLabel, @NonNull TextView tvLeaderboard, @NonNull TextView tvRedEnvelope) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvLabel = tvLabel;
    this.tvLeaderboard = tvLeaderboard;
    this.tvRedEnvelope = tvRedEnvelope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBannerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches only rootView and its descendants, so R.id.banner being used in
      // other layouts does not matter here.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard;
      TextView tvLeaderboard = rootView.findViewById(id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope;
      TextView tvRedEnvelope = rootView.findViewById(id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentIndexBannerItemBinding((LinearLayout) rootView, banner, tvLabel,
          tvLeaderboard, tvRedEnvelope);
    }
    // id still holds the lookup that broke out, for example R.id.tv_leaderboard when banner and
    // tv_label were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
