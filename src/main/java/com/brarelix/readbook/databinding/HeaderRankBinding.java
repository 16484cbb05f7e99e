/*
 * Binds a header layout under a ConstraintLayout root to final fields: two image views, a linear
 * layout and a text view. inflate parses the layout and hands the root to bind. bind finds
 * iv_back, iv_select_sort_arrow, ll_select_sort and tv_select_sort in that order and builds the
 * binding, or throws with the resource name of the first id it cannot find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class HeaderRankBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivSelectSortArrow;

@NonNull
public final LinearLayout llSelectSort;

@NonNull
public final TextView tvSelectSort;

private HeaderRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
    @NonNull ImageView ivSelectSortArrow, @NonNull LinearLayout llSelectSort,
    @NonNull TextView tvSelectSort) {
  this.rootView = rootView;
  this.ivBack = ivBack;
  this.ivSelectSortArrow = ivSelectSortArrow;
  this.llSelectSort = llSelectSort;
  this.tvSelectSort = tvSelectSort;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater) {
  // The root stays detached because no parent is supplied.
  return inflate(inflater, null, false);
}

@NonNull
public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attachment is done separately with addView, so the returned binding's root is the inflated
  // layout. A true attachToParent with a null parent throws.
  View root = inflater.inflate(R.layout.header_rank, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HeaderRankBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing is reported by its resource name.
  int id;
  // A break transfers control past the return to the throw, reporting whichever lookup set id
  // last. If only tv_select_sort is missing, that name appears in the message.
  missingId: {
    id = R.id.iv_back;
    ImageView ivBack = (ImageView) rootView.findViewById(id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.iv_select_sort_arrow;
    ImageView ivSelectSortArrow = (ImageView) rootView.findViewById(id);
    if (ivSelectSortArrow == null) {
      break missingId;
    }

    id = R.id.ll_select_sort;
    LinearLayout llSelectSort = (LinearLayout) rootView.findViewById(id);
    if (llSelectSort == null) {
      break missingId;
    }

    id = R.id.tv_select_sort;
    TextView tvSelectSort = (TextView) rootView.findViewById(id);
    if (tvSelectSort == null) {
      break missingId;
    }

    // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
    return new HeaderRankBinding((ConstraintLayout) rootView, ivBack, ivSelectSortArrow,
        llSelectSort, tvSelectSort);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
