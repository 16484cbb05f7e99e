/*
 * Wraps the left-hand index tab layout: a RelativeLayout root that must contain the TextView
 * tvFragmentTabLeft. Both inflate overloads finish in bind. bind finds the view by id and returns
 * the holder, or throws a NullPointerException whose message gives the id's resource name.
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

public final class LayoutIndexFragmentTabLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvFragmentTabLeft;

  private LayoutIndexFragmentTabLeftBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvFragmentTabLeft) {
    this.root = root;
    this.tvFragmentTabLeft = tvFragmentTabLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutIndexFragmentTabLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexFragmentTabLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the root
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_index_fragment_tab_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexFragmentTabLeftBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // id holds the id being searched, so after a failed search the code below can name it.
    missingId: {
      id = R.id.tv_fragment_tab_left;
      TextView tvFragmentTabLeft = rootView.findViewById(id);
      if (tvFragmentTabLeft == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new LayoutIndexFragmentTabLeftBinding((RelativeLayout) rootView, tvFragmentTabLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
