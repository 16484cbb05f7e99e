/*
 * Binds the item_task_center layout, a ConstraintLayout root holding a Button and an ImageView.
 * The inflate overloads create the view tree and call bind, which looks up both children by ID and
 * wraps them with the root. If either child is absent, bind throws a NullPointerException naming
 * that ID, so a returned binding never holds nulls.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReadNewBook;

  @NonNull
  public final ImageView ivTask;

  private ItemTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReadNewBook, @NonNull ImageView ivTask) {
    this.rootView = rootView;
    this.btnReadNewBook = btnReadNewBook;
    this.ivTask = ivTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns this layout's root; addView then attaches
    // it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the image; if both are absent, only btn_read_new_book is
    // reported.
    missingId: {
      id = R.id.btn_read_new_book;
      Button btnReadNewBook = (Button) rootView.findViewById(id);
      if (btnReadNewBook == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = (ImageView) rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails if the layout's top view is another type.
      return new ItemTaskCenterBinding((ConstraintLayout) rootView, btnReadNewBook, ivTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
