/*
 * Binds one day cell of a sign-in calendar: a RelativeLayout root with an already-signed marker
 * image, an award label and a date label. Inflation hands the root to bind, which must find all
 * three children by id before the object is created.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemDaySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlreadySign;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvData;

  /**
   * Private, so only bind creates instances, after it has checked each view against null.
   */
  private ItemDaySignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlreadySign,
      @NonNull TextView tvAward, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivAlreadySign = ivAlreadySign;
    this.tvAward = tvAward;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView handles attaching, which requires a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Searches the marker, then the award label, then the date label; the first miss ends the
    // search, so a missing iv_already_sign leaves tv_award and tv_data unsearched.
    missingId: {
      id = R.id.iv_already_sign;
      ImageView ivAlreadySign = rootView.findViewById(id);
      if (ivAlreadySign == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDaySignBinding((RelativeLayout) rootView, ivAlreadySign, tvAward, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
