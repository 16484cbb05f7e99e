/*
 * Binds the refresh_load_layout layout, a RelativeLayout root with a retry button, an error image
 * and a text view, to typed fields. inflate produces the root and passes it to bind, which looks
 * up the three children in order and builds the binding only when all are found. rlError is not
 * looked up: it is the root itself, so rlError and getRoot() return the same view.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class RefreshLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetAgain;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvText;

  private RefreshLoadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetAgain,
      @NonNull ImageView ivError, @NonNull RelativeLayout rlError, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGetAgain = btnGetAgain;
    this.ivError = ivError;
    this.rlError = rlError;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.refresh_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLoadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_get_again;
      Button btnGetAgain = rootView.findViewById(id);
      if (btnGetAgain == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      // Because this is a cast of the root and not a lookup, id keeps R.id.iv_error. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlError = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new RefreshLoadLayoutBinding((RelativeLayout) rootView, btnGetAgain, ivError, rlError,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
