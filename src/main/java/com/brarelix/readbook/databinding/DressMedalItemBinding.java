/*
 * Holds the views of the dress_medal_item layout: two image views and two text views, plus the
 * root LinearLayout. inflate builds the view tree from the layout and passes its root to bind.
 * bind finds each child by id and returns a holder, or throws naming the first id it could not
 * find. bind can also be called on a tree that was inflated elsewhere. Every field is final and
 * set once, so a holder always points at the tree it was bound to.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DressMedalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private DressMedalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadFrame,
      @NonNull ImageView ivSel, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHeadFrame = ivHeadFrame;
    this.ivSel = ivSel;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, for callers that add the returned root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent here only supplies layout params for the
    // root. Attaching is done just below on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dress_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressMedalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head_frame;
      // findViewById searches rootView and its descendants, so the lookup also succeeds if the
      // root itself carries this id.
      ImageView ivHeadFrame = rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = rootView.findViewById(id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed; a root of
      // another type throws ClassCastException.
      return new DressMedalItemBinding((LinearLayout) rootView, ivHeadFrame, ivSel, tvName,
          tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
