/*
 * Connects the apply-welfare layout to typed view fields. inflate builds the tree from
 * R.layout.activity_apply_welfare and passes its root to bind, which finds twelve child views by
 * id, in the same order as the fields, and stores them beside the ConstraintLayout root. Either
 * all thirteen references are set and non-null, or bind throws naming the first absent id. The two
 * EditText fields, the TextViews, the ImageView and the plain Views are all public for the caller
 * to read and update.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityApplyWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etUpdateInfo;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBookLength;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewUpdateInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityApplyWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ConstraintLayout clLayout, @NonNull EditText etContact,
      @NonNull EditText etUpdateInfo, @NonNull ImageView ivBook, @NonNull ShadowLayout shadowLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvBookLength, @NonNull TextView tvBookName,
      @NonNull TextView tvContact, @NonNull TextView tvUpdate, @NonNull View viewContact,
      @NonNull View viewUpdateInfo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clLayout = clLayout;
    this.etContact = etContact;
    this.etUpdateInfo = etUpdateInfo;
    this.ivBook = ivBook;
    this.shadowLayout = shadowLayout;
    this.titleBar = titleBar;
    this.tvBookLength = tvBookLength;
    this.tvBookName = tvBookName;
    this.tvContact = tvContact;
    this.tvUpdate = tvUpdate;
    this.viewContact = viewContact;
    this.viewUpdateInfo = viewUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate. parent only informs the layout params, and the addView
    // below performs the attach, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_apply_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWelfareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The search stops at the first null, so with btn_apply and tv_update both absent only
      // btn_apply is named.
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      // cl_layout is found as a descendant, so clLayout is a separate ConstraintLayout inside the
      // root. Like the other children, it must exist for binding to succeed.
      id = R.id.cl_layout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_update_info;
      EditText etUpdateInfo = rootView.findViewById(id);
      if (etUpdateInfo == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_length;
      TextView tvBookLength = rootView.findViewById(id);
      if (tvBookLength == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_contant;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_contact;
      View viewContact = rootView.findViewById(id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.view_update_info;
      View viewUpdateInfo = rootView.findViewById(id);
      if (viewUpdateInfo == null) {
        break missingId;
      }

      // Casting the root happens last, after every child is confirmed. A root of another type
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityApplyWelfareBinding((ConstraintLayout) rootView, btnApply, clLayout,
          etContact, etUpdateInfo, ivBook, shadowLayout, titleBar, tvBookLength, tvBookName,
          tvContact, tvUpdate, viewContact, viewUpdateInfo);
    }
    // getResourceName maps the remembered int id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
