/*
 * Binds the item_red_envelope_record row, exposing five text views under a ConstraintLayout root:
 * coin count, date, return status, subtitle and title. inflate builds the tree from that layout
 * and passes its root to bind. bind checks the five IDs in a fixed order and either returns a
 * binding with all of them set or throws naming the first absent one.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemRedEnvelopeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIsReturn;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemRedEnvelopeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoinNum, @NonNull TextView tvDate, @NonNull TextView tvIsReturn,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCoinNum = tvCoinNum;
    this.tvDate = tvDate;
    this.tvIsReturn = tvIsReturn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching is left to the addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_red_envelope_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break from any of the five checks reaches the
    // error path with the failed ID ready for the message.
    missingId: {
      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_is_return;
      TextView tvIsReturn = rootView.findViewById(id);
      if (tvIsReturn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRedEnvelopeRecordBinding((ConstraintLayout) rootView, tvCoinNum, tvDate,
          tvIsReturn, tvSubtitle, tvTitle);
    }
    // If tv_is_return is missing, this is the first statement run after the break, and the message
    // ends in the resource name id/tv_is_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
