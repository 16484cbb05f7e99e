/*
 * Wraps the view tree of the activity_update_writing_info layout so callers reach each required
 * child through a typed final field instead of repeated lookups. Callers either inflate the layout
 * with one of the two inflate methods or pass an existing tree to bind. Both paths end in bind,
 * which looks up every id in a fixed order and hands the views to the private constructor. Because
 * the constructor is private and only bind calls it, a binding exists only when every required
 * view was found, which is why every public field can be non-null.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityUpdateWritingInfoBinding implements ViewBinding {
  /**
   * Top of the tree, exposed only through getRoot; it is the same object that rootContainer refers
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReupload;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout, so it
   * and rootView always refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clWritingClassify;

  @NonNull
  public final ConstraintLayout clWritingLabel;

  @NonNull
  public final ConstraintLayout clWritingName;

  @NonNull
  public final EditText etContentIntro;

  @NonNull
  public final ImageView ivAddCover;

  @NonNull
  public final LinearLayout llLables;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddCover;

  @NonNull
  public final TextView tvChooseClassify;

  @NonNull
  public final TextView tvChooseLabel;

  @NonNull
  public final TextView tvChooseWritingName;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvWritingClassify;

  @NonNull
  public final ImageView tvWritingClassifyArrow;

  @NonNull
  public final TextView tvWritingLabel;

  @NonNull
  public final ImageView tvWritingLabelArrow;

  @NonNull
  public final TextView tvWritingName;

  @NonNull
  public final View viewAddCover;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewWritingLabel;

  /**
   * Only bind calls this, after every lookup succeeded, so the views are stored without being
   * checked again.
   */
  private ActivityUpdateWritingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReupload, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clWritingClassify, @NonNull ConstraintLayout clWritingLabel,
      @NonNull ConstraintLayout clWritingName, @NonNull EditText etContentIntro,
      @NonNull ImageView ivAddCover, @NonNull LinearLayout llLables, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddCover, @NonNull TextView tvChooseClassify,
      @NonNull TextView tvChooseLabel, @NonNull TextView tvChooseWritingName,
      @NonNull TextView tvContentTitle, @NonNull TextView tvLength,
      @NonNull TextView tvWritingClassify, @NonNull ImageView tvWritingClassifyArrow,
      @NonNull TextView tvWritingLabel, @NonNull ImageView tvWritingLabelArrow,
      @NonNull TextView tvWritingName, @NonNull View viewAddCover, @NonNull View viewBottom,
      @NonNull View viewWritingLabel) {
    this.rootView = rootView;
    this.btnReupload = btnReupload;
    this.rootContainer = rootContainer;
    this.clWritingClassify = clWritingClassify;
    this.clWritingLabel = clWritingLabel;
    this.clWritingName = clWritingName;
    this.etContentIntro = etContentIntro;
    this.ivAddCover = ivAddCover;
    this.llLables = llLables;
    this.titleBar = titleBar;
    this.tvAddCover = tvAddCover;
    this.tvChooseClassify = tvChooseClassify;
    this.tvChooseLabel = tvChooseLabel;
    this.tvChooseWritingName = tvChooseWritingName;
    this.tvContentTitle = tvContentTitle;
    this.tvLength = tvLength;
    this.tvWritingClassify = tvWritingClassify;
    this.tvWritingClassifyArrow = tvWritingClassifyArrow;
    this.tvWritingLabel = tvWritingLabel;
    this.tvWritingLabelArrow = tvWritingLabelArrow;
    this.tvWritingName = tvWritingName;
    this.viewAddCover = viewAddCover;
    this.viewBottom = viewBottom;
    this.viewWritingLabel = viewWritingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and gets no layout params from any
   * container; the caller must place it.
   */
  @NonNull
  public static ActivityUpdateWritingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWritingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // that suit parent, while attaching is left to the explicit addView step below.
    View root = inflater.inflate(R.layout.activity_update_writing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs on the new root whether or not it was attached, so a layout lacking a required
    // id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere; rootView must be a ConstraintLayout, since it is cast
   * both for rootContainer and for the root field.
   */
  @NonNull
  public static ActivityUpdateWritingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break, id still holds the one
      // that failed. For example, if tv_length is absent, lookups stop there and the ids after it
      // are never tried.
      id = R.id.btn_reupload;
      Button btnReupload = rootView.findViewById(id);
      if (btnReupload == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, before the remaining lookups
      // run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_writing_classify;
      ConstraintLayout clWritingClassify = rootView.findViewById(id);
      if (clWritingClassify == null) {
        break missingId;
      }

      id = R.id.cl_writing_label;
      ConstraintLayout clWritingLabel = rootView.findViewById(id);
      if (clWritingLabel == null) {
        break missingId;
      }

      id = R.id.cl_writing_name;
      ConstraintLayout clWritingName = rootView.findViewById(id);
      if (clWritingName == null) {
        break missingId;
      }

      id = R.id.et_content_intro;
      EditText etContentIntro = rootView.findViewById(id);
      if (etContentIntro == null) {
        break missingId;
      }

      id = R.id.iv_add_cover;
      ImageView ivAddCover = rootView.findViewById(id);
      if (ivAddCover == null) {
        break missingId;
      }

      id = R.id.ll_lables;
      LinearLayout llLables = rootView.findViewById(id);
      if (llLables == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_cover;
      TextView tvAddCover = rootView.findViewById(id);
      if (tvAddCover == null) {
        break missingId;
      }

      id = R.id.tv_choose_classify;
      TextView tvChooseClassify = rootView.findViewById(id);
      if (tvChooseClassify == null) {
        break missingId;
      }

      id = R.id.tv_choose_label;
      TextView tvChooseLabel = rootView.findViewById(id);
      if (tvChooseLabel == null) {
        break missingId;
      }

      id = R.id.tv_choose_writing_name;
      TextView tvChooseWritingName = rootView.findViewById(id);
      if (tvChooseWritingName == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_writing_classify;
      TextView tvWritingClassify = rootView.findViewById(id);
      if (tvWritingClassify == null) {
        break missingId;
      }

      id = R.id.tv_writing_classify_arrow;
      // findViewById is generic, so the result is assigned without an explicit cast; a view of
      // another class under this id would fail with ClassCastException rather than returning null.
      ImageView tvWritingClassifyArrow = rootView.findViewById(id);
      if (tvWritingClassifyArrow == null) {
        break missingId;
      }

      id = R.id.tv_writing_label;
      TextView tvWritingLabel = rootView.findViewById(id);
      if (tvWritingLabel == null) {
        break missingId;
      }

      id = R.id.tv_writing_label_arrow;
      ImageView tvWritingLabelArrow = rootView.findViewById(id);
      if (tvWritingLabelArrow == null) {
        break missingId;
      }

      id = R.id.tv_writing_name;
      TextView tvWritingName = rootView.findViewById(id);
      if (tvWritingName == null) {
        break missingId;
      }

      id = R.id.view_add_cover;
      View viewAddCover = rootView.findViewById(id);
      if (viewAddCover == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_writing_label;
      View viewWritingLabel = rootView.findViewById(id);
      if (viewWritingLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view.
      return new ActivityUpdateWritingInfoBinding((ConstraintLayout) rootView, btnReupload,
          rootContainer, clWritingClassify, clWritingLabel, clWritingName, etContentIntro,
          ivAddCover, llLables, titleBar, tvAddCover, tvChooseClassify, tvChooseLabel,
          tvChooseWritingName, tvContentTitle, tvLength, tvWritingClassify, tvWritingClassifyArrow,
          tvWritingLabel, tvWritingLabelArrow, tvWritingName, viewAddCover, viewBottom,
          viewWritingLabel);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
