/*
 * Binds widget_title_bar, a RelativeLayout title bar with left, middle and right areas, to twelve
 * public fields plus the root. bind looks up eleven ids in a fixed order, stops at the first one
 * that is absent and reports it by name. It also uses the root itself as contentLayout. Only when
 * all lookups succeed does it build the instance. The inflate overloads create the tree and then
 * call bind, so callers receive either a fully populated binding or an exception.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnelor.baselib.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ProgressBar rightProgress;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RelativeLayout middleLayout;

  /**
   * contentLayout holds the same object as the private root, giving outside code a typed handle to
   * it alongside getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private WidgetTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftText,
      @NonNull ProgressBar rightProgress, @NonNull RelativeLayout rightLayout,
      @NonNull TextView rightText, @NonNull RelativeLayout itemRoot,
      @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.rightProgress = rightProgress;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.itemRoot = itemRoot;
    this.middleLayout = middleLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes are resolved against
    // it. Adding the root to the parent is a separate step, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBarBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so a break leaves it naming the failing view.
    // For example, if the first nine views are present and rl_middle_layout is absent, the
    // exception names rl_middle_layout and title is never checked.
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.left_layout;
      // findViewById is generic, so its result is cast to LinearLayout at this assignment. A view
      // with this id but of another type fails here with ClassCastException rather than through
      // the missing-view path.
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.pb_right;
      ProgressBar rightProgress = rootView.findViewById(id);
      if (rightProgress == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rl_item_root;
      RelativeLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.rl_middle_layout;
      RelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup succeeds, so a wrong root type shows up as
      // an error at this point.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetTitleBarBinding((RelativeLayout) rootView, imageView, leftImage, rightImage,
          leftLayout, leftText, rightProgress, rightLayout, rightText, itemRoot, middleLayout,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
