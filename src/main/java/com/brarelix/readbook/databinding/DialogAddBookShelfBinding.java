/*
 * Binds the dialog_add_book_shelf layout, a RelativeLayout root with two buttons. inflate builds
 * the tree and passes it to bind. bind finds the negative button, then the positive one, and
 * throws a NullPointerException naming the first that is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogAddBookShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommonNegative;

  @NonNull
  public final Button btnCommonPositive;

  private DialogAddBookShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommonNegative, @NonNull Button btnCommonPositive) {
    this.rootView = rootView;
    this.btnCommonNegative = btnCommonNegative;
    this.btnCommonPositive = btnCommonPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_common_negative;
      Button btnCommonNegative = (Button) rootView.findViewById(id);
      if (btnCommonNegative == null) {
        break missingId;
      }

      id = R.id.btn_common_positive;
      Button btnCommonPositive = (Button) rootView.findViewById(id);
      if (btnCommonPositive == null) {
        break missingId;
      }

      // The root cast is the last step, so missing buttons are reported before a root of the wrong
      // type could raise ClassCastException.
      return new DialogAddBookShelfBinding((RelativeLayout) rootView, btnCommonNegative,
          btnCommonPositive);
    }
    // If both buttons are missing, only btn_common_negative is named, because the block is left at
    // the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
