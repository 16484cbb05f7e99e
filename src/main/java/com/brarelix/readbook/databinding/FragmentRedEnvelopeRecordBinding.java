/*
 * Exposes the record layout's views as final fields: a NestedScrollView root, two text views and a
 * RecyclerView. Callers then reach them without repeated lookups. Either inflate overload parses
 * the layout and hands the root to bind. bind resolves each child once and builds the binding, and
 * it can also be called directly on a view already inflated from this layout.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentRedEnvelopeRecordBinding implements ViewBinding {
@NonNull
private final NestedScrollView rootView;

@NonNull
public final TextView coinNum;

@NonNull
public final TextView redNum;

@NonNull
public final RecyclerView rvRecord;

private FragmentRedEnvelopeRecordBinding(@NonNull NestedScrollView rootView,
    @NonNull TextView coinNum, @NonNull TextView redNum, @NonNull RecyclerView rvRecord) {
  this.rootView = rootView;
  this.coinNum = coinNum;
  this.redNum = redNum;
  this.rvRecord = rvRecord;
}

@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflated root gets no layout params from a container and stays
  // detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false and adding the view afterwards returns the layout's own root
  // rather than the parent. When attachToParent is true, parent must be non-null or addView
  // throws.
  View root = inflater.inflate(R.layout.fragment_red_envelope_record, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentRedEnvelopeRecordBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing is reported by its resource name.
  int id;
  // Each break skips the return and reaches the throw with id still holding the identifier that
  // failed. For example, a layout lacking tv_coin_num reports that name after rv_record was found.
  missingId: {
    id = R.id.rv_record;
    RecyclerView rvRecord = (RecyclerView) rootView.findViewById(id);
    if (rvRecord == null) {
      break missingId;
    }

    id = R.id.tv_coin_num;
    TextView coinNum = (TextView) rootView.findViewById(id);
    if (coinNum == null) {
      break missingId;
    }

    id = R.id.tv_red_num;
    TextView redNum = (TextView) rootView.findViewById(id);
    if (redNum == null) {
      break missingId;
    }

    // The root is cast to NestedScrollView, so binding a view whose root is another type throws
    // ClassCastException.
    return new FragmentRedEnvelopeRecordBinding((NestedScrollView) rootView, coinNum, redNum,
        rvRecord);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
