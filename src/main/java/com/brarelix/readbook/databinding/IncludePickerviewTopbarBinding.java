/*
 * Wraps one include_pickerview_topbar tree and exposes its two buttons, the title text and the bar
 * itself as final fields. Both inflate methods end in bind. bind finds btnCancel, btnSubmit and
 * tvTitle by id, and throws with the resource name of the first one that is missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class IncludePickerviewTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  /**
   * Holds the root itself, not a separately found child, so titleBar and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  private IncludePickerviewTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button submitButton, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView only after inflating with false, so bind receives the inflated view and
   * not the parent. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // No id is set here because the root is reused rather than looked up, so this step cannot
      // break out of the block. The cast runs after the two button checks but before tvTitle. A
      // root that is not a RelativeLayout and also lacks btnCancel reports the missing button,
      // while one that has both buttons throws ClassCastException here.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, cancelButton,
          submitButton, titleBar, titleText);
    }
    // id still holds the last failed lookup, btnCancel, btnSubmit or tvTitle, and the resource
    // name of that view becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
