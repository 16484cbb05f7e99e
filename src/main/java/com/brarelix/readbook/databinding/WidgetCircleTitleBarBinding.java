/*
 * Holds typed references to the views of the circle title bar layout. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding with all of them or throws naming the first id not found. getRoot returns the
 * same root that bind received.
 */
package com.brarelix.readbook.databinding;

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

import com.brarelix.readbook.R;

public final class WidgetCircleTitleBarBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ProgressBar pbRight;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final RelativeLayout rlMiddleLayout;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private WidgetCircleTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRight, @NonNull ImageView ivImage, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout leftLayout,
      @NonNull TextView leftTv, @NonNull ProgressBar pbRight, @NonNull RelativeLayout rightLayout,
      @NonNull TextView rightTv, @NonNull RelativeLayout rlItemRoot,
      @NonNull RelativeLayout rlMiddleLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivRightImage = ivRightImage;
    this.leftLayout = leftLayout;
    this.leftTv = leftTv;
    this.pbRight = pbRight;
    this.rightLayout = rightLayout;
    this.rightTv = rightTv;
    this.rlItemRoot = rlItemRoot;
    this.rlMiddleLayout = rlMiddleLayout;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCircleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, not parent, which is what
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.widget_circle_title_bar, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCircleTitleBarBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the id that was not found.
    int id;
    // A break leaves this block, skips the return and falls through to the exception below; when
    // every view is found, the method returns from inside the block.
    missingId: {
      id = R.id.btn_right;
      RelativeLayout btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = rootView.findViewById(id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.pb_right;
      ProgressBar pbRight = rootView.findViewById(id);
      if (pbRight == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_item_root;
      RelativeLayout rlItemRoot = rootView.findViewById(id);
      if (rlItemRoot == null) {
        break missingId;
      }

      id = R.id.rl_middle_layout;
      RelativeLayout rlMiddleLayout = rootView.findViewById(id);
      if (rlMiddleLayout == null) {
        break missingId;
      }

      // Cast with no lookup; a root that is not a RelativeLayout throws ClassCastException here,
      // before title is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout hold the same
      // object.
      return new WidgetCircleTitleBarBinding((RelativeLayout) rootView, btnRight, ivImage, ivLeft,
          ivRightImage, leftLayout, leftTv, pbRight, rightLayout, rightTv, rlItemRoot,
          rlMiddleLayout, rootLayout, title);
    }
    // getResourceName turns the failing int id into its resource name, for example one ending in
    // id/btn_right when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException here, so callers never get a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
