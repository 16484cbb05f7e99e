/*
 * Wraps a layout whose RelativeLayout root contains one RecyclerView, exposing that list as a
 * final field. inflate builds the view tree and delegates to bind, which finds the list by id and
 * builds the binding or throws with the id's resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentTheHottestCircleBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RecyclerView recyclerview;

private FragmentTheHottestCircleBinding(@NonNull RelativeLayout rootView,
    @NonNull RecyclerView recyclerview) {
  this.rootView = rootView;
  this.recyclerview = recyclerview;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentTheHottestCircleBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root comes back detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTheHottestCircleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching happens after inflation via addView, which fails when attachToParent is true but
  // parent is null.
  View root = inflater.inflate(R.layout.fragment_the_hottest_circle, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTheHottestCircleBinding bind(@NonNull View rootView) {
  // A missing required view is reported by its resource name.
  int id;
  // Breaking out of this block skips the return, so control falls through to the resource-name
  // lookup and throw.
  missingId: {
    id = R.id.recyclerview;
    RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
    if (recyclerview == null) {
      break missingId;
    }

    // Binding a view whose root is not a RelativeLayout fails here with ClassCastException.
    return new FragmentTheHottestCircleBinding((RelativeLayout) rootView, recyclerview);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
