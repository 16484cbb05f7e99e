/*
 * Binds a header layout's five views under a ConstraintLayout root to final fields: two image
 * views, a linear layout and two text views. inflate creates the tree and passes its root to bind.
 * bind resolves the children in order iv_left, iv_share, ll_share, tv_share, tv_title and either
 * returns the binding or throws with the first missing id's resource name. All fields are final
 * and set only by the private constructor.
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

public final class HeaderBookDetailBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivLeft;

@NonNull
public final ImageView ivShare;

@NonNull
public final LinearLayout llShare;

@NonNull
public final TextView tvShare;

@NonNull
public final TextView tvTitle;

private HeaderBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
    @NonNull ImageView ivShare, @NonNull LinearLayout llShare, @NonNull TextView tvShare,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.ivLeft = ivLeft;
  this.ivShare = ivShare;
  this.llShare = llShare;
  this.tvShare = tvShare;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static HeaderBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the root is returned detached and without container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static HeaderBookDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Adding the root after inflation, rather than attaching during it, makes getRoot return this
  // layout's root. Requesting attachment with a null parent makes addView throw.
  View root = inflater.inflate(R.layout.header_book_detail, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HeaderBookDetailBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing is reported by its resource name.
  int id;
  // Any break leaves id at the failing lookup. For example, if ll_share is absent, the exception
  // names ll_share even though iv_left and iv_share were found.
  missingId: {
    id = R.id.iv_left;
    ImageView ivLeft = (ImageView) rootView.findViewById(id);
    if (ivLeft == null) {
      break missingId;
    }

    id = R.id.iv_share;
    ImageView ivShare = (ImageView) rootView.findViewById(id);
    if (ivShare == null) {
      break missingId;
    }

    id = R.id.ll_share;
    LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
    if (llShare == null) {
      break missingId;
    }

    id = R.id.tv_share;
    TextView tvShare = (TextView) rootView.findViewById(id);
    if (tvShare == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = (TextView) rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // Casting to ConstraintLayout means bind accepts only a view whose root is of that type,
    // otherwise it throws ClassCastException.
    return new HeaderBookDetailBinding((ConstraintLayout) rootView, ivLeft, ivShare, llShare,
        tvShare, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
