/*
 * Binds the recyclerview_layout layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. inflate produces the root and calls bind. bind finds the RecyclerView by id and throws
 * NullPointerException naming recycle_view if it is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class RecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private RecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a root that is not a
      // LinearLayout.
      return new RecyclerviewLayoutBinding((LinearLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
