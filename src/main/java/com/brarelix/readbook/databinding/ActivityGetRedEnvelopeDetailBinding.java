/*
 * Binds the activity_get_red_envelope_detail layout, whose root is a NestedScrollView, to six
 * final view fields. The inflate overloads build the tree and delegate to bind, which finds each
 * child by id in a set order. A binding is returned only when all six are present; otherwise bind
 * throws, naming the first absent id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class ActivityGetRedEnvelopeDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout grabFailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityGetRedEnvelopeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout grabFailLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView coin, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.grabFailLayout = grabFailLayout;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.coin = coin;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; attaching happens through addView only when asked,
    // so a null parent with attachToParent true ends in NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_red_envelope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after the block can name it. Example: if
    // ll_grab_fail and rv are found but shadow_layout is missing, the break leaves id at
    // R.id.shadow_layout.
    missingId: {
      id = R.id.ll_grab_fail;
      LinearLayout grabFailLayout = (LinearLayout) rootView.findViewById(id);
      if (grabFailLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coin = (TextView) rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; any other type
      // throws ClassCastException here even though every child was found.
      return new ActivityGetRedEnvelopeDetailBinding((NestedScrollView) rootView, grabFailLayout,
          recyclerView, shadowLayout, coin, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
