/*
 * Binds item_test, a LinearLayout root with one required text view, tv_test, and exposes it as
 * testView. inflate builds the tree from the layout resource and passes it to bind. bind creates a
 * new instance on every call and caches nothing.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnelor.baselib.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testView;

  private ItemTestBinding(@NonNull LinearLayout rootView, @NonNull TextView testView) {
    this.rootView = rootView;
    this.testView = testView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing view.
    int id;
    // With a single required view, the only failure this block can report is a missing tv_test.
    missingId: {
      id = R.id.tv_test;
      TextView testView = rootView.findViewById(id);
      if (testView == null) {
        break missingId;
      }

      return new ItemTestBinding((LinearLayout) rootView, testView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
