/*
 * Gives field access to the three required views of the expandable view layout: two TextViews and
 * a nested RelativeLayout under a RelativeLayout root. inflate creates the hierarchy and hands it
 * to bind. bind searches for each id in turn and either returns the filled holder or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutExpandableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView expandShowCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * Same type as the root, but found by its own id rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout rlExpandShow;

  /**
   * Called only from bind, after all three lookups succeeded, so no field is null.
   */
  private LayoutExpandableViewBinding(@NonNull RelativeLayout root,
      @NonNull TextView expandShowCollapse, @NonNull TextView expandableText,
      @NonNull RelativeLayout rlExpandShow) {
    this.root = root;
    this.expandShowCollapse = expandShowCollapse;
    this.expandableText = expandableText;
    this.rlExpandShow = rlExpandShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Lookups run in declared order, and the first null one breaks out with id still set to that
    // view's id. Example: if expandable_text is missing, the message names it and rl_expand_show
    // is never searched.
    missingId: {
      id = R.id.expand_show_collapse;
      TextView expandShowCollapse = rootView.findViewById(id);
      if (expandShowCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.rl_expand_show;
      RelativeLayout rlExpandShow = rootView.findViewById(id);
      if (rlExpandShow == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of any other type.
      return new LayoutExpandableViewBinding((RelativeLayout) rootView, expandShowCollapse,
          expandableText, rlExpandShow);
    }
    // getResourceName expands the int id into its "package:type/entry" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
