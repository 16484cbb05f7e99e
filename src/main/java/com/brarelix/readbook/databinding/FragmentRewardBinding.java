/*
 * Maps the reward layout to final fields under a ConstraintLayout root: a button, a text view, a
 * RecyclerView and a ShadowLayout. inflate parses the layout and passes its root to bind. bind
 * looks up the four children in a fixed order and either builds the binding or throws, naming the
 * first child it could not find. The private constructor sets every field once, so the binding
 * holds no state beyond these view references.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class FragmentRewardBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnRecharge;

@NonNull
public final TextView coinLeft;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final ShadowLayout viewTop;

private FragmentRewardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecharge,
    @NonNull TextView coinLeft, @NonNull RecyclerView recyclerView,
    @NonNull ShadowLayout viewTop) {
  this.rootView = rootView;
  this.btnRecharge = btnRecharge;
  this.coinLeft = coinLeft;
  this.recyclerView = recyclerView;
  this.viewTop = viewTop;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent leaves the returned root detached and without container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The view is added to parent only after inflation, so getRoot returns the layout root, not the
  // parent. A true attachToParent therefore needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_reward, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentRewardBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing is reported by its resource name.
  int id;
  // Lookups run btn_recharge, recycler_view, tv_coin_left, then view_top, which differs from the
  // constructor's parameter order. If two are missing, the earlier one in this sequence is
  // reported.
  missingId: {
    id = R.id.btn_recharge;
    Button btnRecharge = (Button) rootView.findViewById(id);
    if (btnRecharge == null) {
      break missingId;
    }

    id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.tv_coin_left;
    TextView coinLeft = (TextView) rootView.findViewById(id);
    if (coinLeft == null) {
      break missingId;
    }

    id = R.id.view_top;
    ShadowLayout viewTop = (ShadowLayout) rootView.findViewById(id);
    if (viewTop == null) {
      break missingId;
    }

    // The cast requires the view handed to bind to be a ConstraintLayout, otherwise
    // ClassCastException is thrown.
    return new FragmentRewardBinding((ConstraintLayout) rootView, btnRecharge, coinLeft,
        recyclerView, viewTop);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
