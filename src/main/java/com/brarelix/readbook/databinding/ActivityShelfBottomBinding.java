/*
 * Binds the activity_shelf_bottom layout. inflate builds a LinearLayout root, and bind looks up
 * its TextView btn_delete and CheckBox cb_check, throwing if either is absent. An instance exists
 * only after both lookups succeed.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityShelfBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final CheckBox cbCheck;

  private ActivityShelfBottomBinding(@NonNull LinearLayout root, @NonNull TextView btnDelete,
      @NonNull CheckBox cbCheck) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.cbCheck = cbCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShelfBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so that bind gets the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_shelf_bottom, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // btn_delete is checked before cb_check, so when both are missing the message names
      // btn_delete.
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityShelfBottomBinding((LinearLayout) rootView, btnDelete, cbCheck);
    }
    // Turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
