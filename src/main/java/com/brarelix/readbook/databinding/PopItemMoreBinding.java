/*
 * Binds the pop_item_more layout: an icon ImageView and a label TextView under a RelativeLayout
 * root, and exposes that root as the public root field. bind looks up the two children by id and
 * throws a NullPointerException naming the first one it can't find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class PopItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  /**
   * The same object that getRoot() returns, since bind hands rootView to both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvFunction;

  private PopItemMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFunction,
      @NonNull RelativeLayout root, @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.root = root;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps the inflated root as bind's input;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_function;
      ImageView ivFunction = (ImageView) rootView.findViewById(id);
      if (ivFunction == null) {
        break missingId;
      }

      // This step does no lookup, so id still holds iv_function; it is replaced before tv_function
      // can fail, which keeps the reported id correct.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_function;
      TextView tvFunction = (TextView) rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      return new PopItemMoreBinding((RelativeLayout) rootView, ivFunction, root, tvFunction);
    }
    // getResourceName turns the failed id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
