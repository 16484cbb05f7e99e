/*
 * Binds the views of the activity_create_writing layout to typed fields, so callers reach the
 * title input, the two radio groups with their four radio buttons, the title bar, the labels and
 * the dividers without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind checks every required view by id in a fixed order and constructs an instance
 * only when all of them are present. The private constructor sets every field once, so one binding
 * always refers to the views of a single inflated tree.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityCreateWritingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back so the
   * caller can place the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * A ConstraintLayout Group holds no children itself; setting its visibility changes the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupJoinReceiveWriting;

  @NonNull
  public final RadioButton rbInteractiveNovel;

  @NonNull
  public final RadioButton rbJoin;

  @NonNull
  public final RadioButton rbNotJoin;

  @NonNull
  public final RadioButton rbNovel;

  @NonNull
  public final RadioGroup rgJoinReceiveWritingType;

  @NonNull
  public final RadioGroup rgSaleType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvJoinReceiveWriting;

  @NonNull
  public final TextView tvSensitiveWordsTip;

  @NonNull
  public final TextView tvWritingName;

  @NonNull
  public final TextView tvWritingType;

  @NonNull
  public final TextView tvWritingTypeTip;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Private so that instances come only from bind, after each view has been checked as non-null;
   * the arguments are stored unchanged.
   */
  private ActivityCreateWritingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull Group groupJoinReceiveWriting, @NonNull RadioButton rbInteractiveNovel,
      @NonNull RadioButton rbJoin, @NonNull RadioButton rbNotJoin, @NonNull RadioButton rbNovel,
      @NonNull RadioGroup rgJoinReceiveWritingType, @NonNull RadioGroup rgSaleType,
      @NonNull TitleBar titleBar, @NonNull TextView tvJoinReceiveWriting,
      @NonNull TextView tvSensitiveWordsTip, @NonNull TextView tvWritingName,
      @NonNull TextView tvWritingType, @NonNull TextView tvWritingTypeTip, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.groupJoinReceiveWriting = groupJoinReceiveWriting;
    this.rbInteractiveNovel = rbInteractiveNovel;
    this.rbJoin = rbJoin;
    this.rbNotJoin = rbNotJoin;
    this.rbNovel = rbNovel;
    this.rgJoinReceiveWritingType = rgJoinReceiveWritingType;
    this.rgSaleType = rgSaleType;
    this.titleBar = titleBar;
    this.tvJoinReceiveWriting = tvJoinReceiveWriting;
    this.tvSensitiveWordsTip = tvSensitiveWordsTip;
    this.tvWritingName = tvWritingName;
    this.tvWritingType = tvWritingType;
    this.tvWritingTypeTip = tvWritingTypeTip;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityCreateWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView;
   * passing parent still lets it build layout params for the root from that container. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityCreateWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws while root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Looks up each view under rootView with findViewById and leaves the labelled block at the first
   * null, with id still holding the failed lookup. The order decides which view is reported: if
   * both rb_join and tv_writing_type were missing, rb_join comes first and is the one named. The
   * root must also be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateWritingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.group_join_receive_writing;
      Group groupJoinReceiveWriting = rootView.findViewById(id);
      if (groupJoinReceiveWriting == null) {
        break missingId;
      }

      id = R.id.rb_interactive_novel;
      RadioButton rbInteractiveNovel = rootView.findViewById(id);
      if (rbInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.rb_join;
      RadioButton rbJoin = rootView.findViewById(id);
      if (rbJoin == null) {
        break missingId;
      }

      id = R.id.rb_not_join;
      RadioButton rbNotJoin = rootView.findViewById(id);
      if (rbNotJoin == null) {
        break missingId;
      }

      id = R.id.rb_novel;
      RadioButton rbNovel = rootView.findViewById(id);
      if (rbNovel == null) {
        break missingId;
      }

      id = R.id.rg_join_receive_writing_type;
      RadioGroup rgJoinReceiveWritingType = rootView.findViewById(id);
      if (rgJoinReceiveWritingType == null) {
        break missingId;
      }

      id = R.id.rg_sale_type;
      RadioGroup rgSaleType = rootView.findViewById(id);
      if (rgSaleType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_join_receive_writing;
      TextView tvJoinReceiveWriting = rootView.findViewById(id);
      if (tvJoinReceiveWriting == null) {
        break missingId;
      }

      id = R.id.tv_sensitive_words_tip;
      TextView tvSensitiveWordsTip = rootView.findViewById(id);
      if (tvSensitiveWordsTip == null) {
        break missingId;
      }

      id = R.id.tv_writing_name;
      TextView tvWritingName = rootView.findViewById(id);
      if (tvWritingName == null) {
        break missingId;
      }

      id = R.id.tv_writing_type;
      TextView tvWritingType = rootView.findViewById(id);
      if (tvWritingType == null) {
        break missingId;
      }

      id = R.id.tv_writing_type_tip;
      TextView tvWritingTypeTip = rootView.findViewById(id);
      if (tvWritingTypeTip == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityCreateWritingBinding((ConstraintLayout) rootView, etTitle,
          groupJoinReceiveWriting, rbInteractiveNovel, rbJoin, rbNotJoin, rbNovel,
          rgJoinReceiveWritingType, rgSaleType, titleBar, tvJoinReceiveWriting, tvSensitiveWordsTip,
          tvWritingName, tvWritingType, tvWritingTypeTip, viewDivider, viewDivider1);
    }
    // Turns the numeric id into its resource name so the message names the view, for example one
    // ending in id/rb_join when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
