/*
 * Binds the item_red_envelope row: a status button, a user image and text views for the action and
 * book name, under a ConstraintLayout root. inflate builds the tree and bind looks up btn_status,
 * iv_user, tv_action and tv_book_name in that order. bind throws with the resource name of the
 * first absent one, so callers can use every field without null checks.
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

public final class ItemRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBookName;

  private ItemRedEnvelopeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStatus,
      @NonNull ImageView ivUser, @NonNull TextView tvAction, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.ivUser = ivUser;
    this.tvAction = tvAction;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still giving it layout params
    // based on parent. The addView below attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRedEnvelopeBinding((ConstraintLayout) rootView, btnStatus, ivUser, tvAction,
          tvBookName);
    }
    // id is whatever was assigned last before the break; with only iv_user missing, it is
    // R.id.iv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
