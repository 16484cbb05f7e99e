/*
 * Binds the popup_setting_menu layout, a RelativeLayout root with twenty-two child views: five
 * plain Views named for colors, an IndicatorSeekBar from the app's widget package, three
 * ImageViews, seven LinearLayouts, five TextViews and a tick divider View. The inflate overloads
 * build the tree and pass it to bind. bind resolves the children one by one in alphabetical order
 * of id name and returns the populated instance. It throws a NullPointerException naming the first
 * id it cannot find. Unlike a container field, popLayout here is a child found by id, not the
 * root.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.indicatorseekbar.IndicatorSeekBar;

/**
 * Holds final references fixed at construction; callers obtain instances through inflate or bind
 * and reach the root through getRoot.
 */
public final class PopupSettingMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five color fields are typed as plain View, so their lookups succeed for any widget
   * carrying these ids.
   */
  @NonNull
  public final View btnBlue;

  @NonNull
  public final View btnGray;

  @NonNull
  public final View btnGreen;

  @NonNull
  public final View btnRed;

  @NonNull
  public final View btnYellow;

  /**
   * Uses the app's own seek bar class; if the view with isb_progress is some other class, the
   * assignment in bind throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final IndicatorSeekBar isbProgress;

  @NonNull
  public final ImageView ivFlipMode;

  @NonNull
  public final ImageView ivLineSpacingMode;

  @NonNull
  public final ImageView ivProtectEyesMode;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llFlipMode;

  @NonNull
  public final LinearLayout llLineSpacingMode;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final LinearLayout llProtectEyesMode;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * A child LinearLayout found by the pop_layout id, distinct from rootView, which is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvFlipMode;

  @NonNull
  public final TextView tvFontSizeHigher;

  @NonNull
  public final TextView tvFontSizeLower;

  @NonNull
  public final TextView tvLineSpacingMode;

  @NonNull
  public final TextView tvProtectEyesMode;

  /**
   * Declared as plain View, so only its absence, not its type, can make bind fail.
   */
  @NonNull
  public final View viewTickDividerColor;

  /**
   * Private; the twenty-three arguments are supplied by bind in the same order as the fields, once
   * every lookup has returned non-null.
   */
  private PopupSettingMenuBinding(@NonNull RelativeLayout rootView, @NonNull View btnBlue,
      @NonNull View btnGray, @NonNull View btnGreen, @NonNull View btnRed, @NonNull View btnYellow,
      @NonNull IndicatorSeekBar isbProgress, @NonNull ImageView ivFlipMode,
      @NonNull ImageView ivLineSpacingMode, @NonNull ImageView ivProtectEyesMode,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llFlipMode,
      @NonNull LinearLayout llLineSpacingMode, @NonNull LinearLayout llMiddleLayout,
      @NonNull LinearLayout llProtectEyesMode, @NonNull LinearLayout llTopLayout,
      @NonNull LinearLayout popLayout, @NonNull TextView tvFlipMode,
      @NonNull TextView tvFontSizeHigher, @NonNull TextView tvFontSizeLower,
      @NonNull TextView tvLineSpacingMode, @NonNull TextView tvProtectEyesMode,
      @NonNull View viewTickDividerColor) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnGray = btnGray;
    this.btnGreen = btnGreen;
    this.btnRed = btnRed;
    this.btnYellow = btnYellow;
    this.isbProgress = isbProgress;
    this.ivFlipMode = ivFlipMode;
    this.ivLineSpacingMode = ivLineSpacingMode;
    this.ivProtectEyesMode = ivProtectEyesMode;
    this.llBottomLayout = llBottomLayout;
    this.llFlipMode = llFlipMode;
    this.llLineSpacingMode = llLineSpacingMode;
    this.llMiddleLayout = llMiddleLayout;
    this.llProtectEyesMode = llProtectEyesMode;
    this.llTopLayout = llTopLayout;
    this.popLayout = popLayout;
    this.tvFlipMode = tvFlipMode;
    this.tvFontSizeHigher = tvFontSizeHigher;
    this.tvFontSizeLower = tvFontSizeLower;
    this.tvLineSpacingMode = tvLineSpacingMode;
    this.tvProtectEyesMode = tvProtectEyesMode;
    this.viewTickDividerColor = viewTickDividerColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root RelativeLayout have no parent to produce
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below; requesting it with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the id names, so when several are missing the
    // message names the alphabetically first; with btn_red and tv_flip_mode both absent, it
    // reports btn_red.
    missingId: {
      id = R.id.btn_blue;
      View btnBlue = rootView.findViewById(id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.btn_gray;
      View btnGray = rootView.findViewById(id);
      if (btnGray == null) {
        break missingId;
      }

      id = R.id.btn_green;
      View btnGreen = rootView.findViewById(id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btn_red;
      View btnRed = rootView.findViewById(id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btn_yellow;
      View btnYellow = rootView.findViewById(id);
      if (btnYellow == null) {
        break missingId;
      }

      // A null result breaks to the error path, but a view of the wrong class here fails at
      // assignment with ClassCastException instead.
      id = R.id.isb_progress;
      IndicatorSeekBar isbProgress = rootView.findViewById(id);
      if (isbProgress == null) {
        break missingId;
      }

      id = R.id.iv_flip_mode;
      ImageView ivFlipMode = rootView.findViewById(id);
      if (ivFlipMode == null) {
        break missingId;
      }

      id = R.id.iv_line_spacing_mode;
      ImageView ivLineSpacingMode = rootView.findViewById(id);
      if (ivLineSpacingMode == null) {
        break missingId;
      }

      id = R.id.iv_protect_eyes_mode;
      ImageView ivProtectEyesMode = rootView.findViewById(id);
      if (ivProtectEyesMode == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_flip_mode;
      LinearLayout llFlipMode = rootView.findViewById(id);
      if (llFlipMode == null) {
        break missingId;
      }

      id = R.id.ll_line_spacing_mode;
      LinearLayout llLineSpacingMode = rootView.findViewById(id);
      if (llLineSpacingMode == null) {
        break missingId;
      }

      id = R.id.ll_middle_layout;
      LinearLayout llMiddleLayout = rootView.findViewById(id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      id = R.id.ll_protect_eyes_mode;
      LinearLayout llProtectEyesMode = rootView.findViewById(id);
      if (llProtectEyesMode == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      // Looked up by id like every child here; no field in this binding is taken directly from the
      // root.
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_flip_mode;
      TextView tvFlipMode = rootView.findViewById(id);
      if (tvFlipMode == null) {
        break missingId;
      }

      id = R.id.tv_font_size_higher;
      TextView tvFontSizeHigher = rootView.findViewById(id);
      if (tvFontSizeHigher == null) {
        break missingId;
      }

      id = R.id.tv_font_size_lower;
      TextView tvFontSizeLower = rootView.findViewById(id);
      if (tvFontSizeLower == null) {
        break missingId;
      }

      id = R.id.tv_line_spacing_mode;
      TextView tvLineSpacingMode = rootView.findViewById(id);
      if (tvLineSpacingMode == null) {
        break missingId;
      }

      id = R.id.tv_protect_eyes_mode;
      TextView tvProtectEyesMode = rootView.findViewById(id);
      if (tvProtectEyesMode == null) {
        break missingId;
      }

      id = R.id.view_tick_divider_color;
      View viewTickDividerColor = rootView.findViewById(id);
      if (viewTickDividerColor == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout and throws
      // ClassCastException otherwise, after all twenty-two lookups have already succeeded.
      return new PopupSettingMenuBinding((RelativeLayout) rootView, btnBlue, btnGray, btnGreen,
          btnRed, btnYellow, isbProgress, ivFlipMode, ivLineSpacingMode, ivProtectEyesMode,
          llBottomLayout, llFlipMode, llLineSpacingMode, llMiddleLayout, llProtectEyesMode,
          llTopLayout, popLayout, tvFlipMode, tvFontSizeHigher, tvFontSizeLower, tvLineSpacingMode,
          tvProtectEyesMode, viewTickDividerColor);
    }
    // Reached only by a break; getResourceName expands the stored int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
