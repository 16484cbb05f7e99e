/*
 * Connects the apply-sign-up layout to typed view fields. The inflate overloads build the tree
 * from R.layout.activity_apply_sign_up and hand its root to bind, which resolves ten child views
 * by id, reuses the root itself as clRoot, and returns a binding holding all of them. bind either
 * yields an instance whose public fields are all non-null or throws, naming the first id it could
 * not find. Instances hold only final references, so nothing is shared between them.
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
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityApplySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final NoContentView noContentView;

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
  public final View viewContact;

  private ActivityApplySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etContact, @NonNull ImageView ivBook,
      @NonNull NoContentView noContentView, @NonNull ShadowLayout shadowLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvBookLength, @NonNull TextView tvBookName,
      @NonNull TextView tvContact, @NonNull View viewContact) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clRoot = clRoot;
    this.etContact = etContact;
    this.ivBook = ivBook;
    this.noContentView = noContentView;
    this.shadowLayout = shadowLayout;
    this.titleBar = titleBar;
    this.tvBookLength = tvBookLength;
    this.tvBookName = tvBookName;
    this.tvContact = tvContact;
    this.viewContact = viewContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the caller to decide
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only shapes the layout params, and
    // the addView below attaches the root, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_apply_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplySignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. If btn_sure and et_contact were
      // both absent, only btn_sure would be named in the error.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // clRoot is the root view itself rather than a found child, so no id is set for it and it
      // can never be reported missing. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView noContentView = rootView.findViewById(id);
      if (noContentView == null) {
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

      id = R.id.view_contact;
      View viewContact = rootView.findViewById(id);
      if (viewContact == null) {
        break missingId;
      }

      return new ActivityApplySignUpBinding((ConstraintLayout) rootView, btnSure, clRoot, etContact,
          ivBook, noContentView, shadowLayout, titleBar, tvBookLength, tvBookName, tvContact,
          viewContact);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
