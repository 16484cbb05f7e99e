/*
 * Binds the activity_change_name layout: a name editor, a tip text and a title bar inside a
 * LinearLayout root that is also exposed as contentLayout. inflate creates the tree and passes it
 * to bind, which looks up three ids in order and throws a NullPointerException naming the first id
 * it cannot find.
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
import com.brarelix.readbook.widget.ClearEditText;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText nameEdit;

  /**
   * Same object as the private root; it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tipText;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText nameEdit, @NonNull LinearLayout contentLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_name;
      ClearEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it can't be missing; a root that is not
      // a LinearLayout fails here with ClassCastException before title_bar is even looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The tip text is the last lookup; if both title_bar and this id are absent, the message
      // names title_bar.
      id = R.id.tv_tip_update_name;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ActivityChangeNameBinding((LinearLayout) rootView, nameEdit, contentLayout,
          titleBar, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
