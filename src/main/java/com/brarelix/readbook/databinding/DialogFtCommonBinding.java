/*
 * Binds the common confirm-style dialog layout: a title, a description, cancel and confirm texts,
 * and a divider view under a LinearLayout root. inflate creates the views and calls bind. bind
 * finds each child by ID and builds the object only when all five exist; otherwise it throws
 * naming the first ID not found.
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

public final class DialogFtCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because only the base view is needed from it; any widget class under
   * center_line satisfies the lookup.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  private DialogFtCommonBinding(@NonNull LinearLayout rootView, @NonNull View centerLine,
      @NonNull TextView cancelText, @NonNull TextView descText, @NonNull TextView sureText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.cancelText = cancelText;
    this.descText = descText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ft_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search. The value left at the break is the ID of the view that
    // was not found.
    missingId: {
      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top level.
      return new DialogFtCommonBinding((LinearLayout) rootView, centerLine, cancelText, descText,
          sureText, titleText);
    }
    // Only reachable through a break above, so id is always one of the five looked-up IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
