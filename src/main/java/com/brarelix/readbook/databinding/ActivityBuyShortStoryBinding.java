/*
 * Binds the views of the activity_buy_short_story layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up the buy button, top layout, title bar and price
 * text by id. bind stops at the first view it cannot find. Callers either inflate a fresh tree or
 * pass an already inflated root to bind, then reach the views through the public fields and
 * getRoot.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityBuyShortStoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView priceText;

  private ActivityBuyShortStoryBinding(@NonNull RelativeLayout rootView, @NonNull Button buyButton,
      @NonNull LinearLayout topLayout, @NonNull TitleBar titleBar, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.topLayout = topLayout;
    this.titleBar = titleBar;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyShortStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyShortStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_short_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyShortStoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new ActivityBuyShortStoryBinding((RelativeLayout) rootView, buyButton, topLayout,
          titleBar, priceText);
    }
    // Reached only by a break, so id still holds the lookup that failed; for a missing tv_price
    // the message carries the resource name of that id, ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
