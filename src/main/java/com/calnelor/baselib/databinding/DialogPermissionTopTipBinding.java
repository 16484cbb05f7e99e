/*
 * Binds dialog_permission_top_tip, a RelativeLayout holding title and content text views, to typed
 * fields. inflate creates the view tree and hands it to bind. bind checks tv_content, then
 * tv_title, and builds the instance only if both exist.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnelor.baselib.R;

public final class DialogPermissionTopTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  private DialogPermissionTopTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTopTipBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, if tv_content exists but tv_title does not, the message carries the
    // tv_title resource name.
    missingId: {
      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a RelativeLayout but holds
      // both views fails here with ClassCastException.
      return new DialogPermissionTopTipBinding((RelativeLayout) rootView, contentView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
