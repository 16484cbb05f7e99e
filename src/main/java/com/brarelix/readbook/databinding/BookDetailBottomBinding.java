/*
 * Binds the book_detail_bottom layout, exposing two LinearLayout rows and two TextViews under a
 * LinearLayout root. inflate creates the tree and defers to bind, which checks each child ID in
 * turn and throws a NullPointerException for the first one absent, so a returned binding never has
 * a null field.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class BookDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llAddShelf;

  @NonNull
  public final LinearLayout llBookStartRead;

  @NonNull
  public final TextView tvAddShelf;

  @NonNull
  public final TextView tvStartRead;

  private BookDetailBottomBinding(@NonNull LinearLayout root, @NonNull LinearLayout llAddShelf,
      @NonNull LinearLayout llBookStartRead, @NonNull TextView tvAddShelf,
      @NonNull TextView tvStartRead) {
    this.root = root;
    this.llAddShelf = llAddShelf;
    this.llBookStartRead = llBookStartRead;
    this.tvAddShelf = tvAddShelf;
    this.tvStartRead = tvStartRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailBottomBinding bind(@NonNull View rootView) {
    // Records the current lookup so the throw after the block can name the ID that failed.
    int id;
    missingId: {
      id = R.id.ll_add_shelf;
      LinearLayout llAddShelf = (LinearLayout) rootView.findViewById(id);
      if (llAddShelf == null) {
        break missingId;
      }

      id = R.id.ll_book_start_read;
      LinearLayout llBookStartRead = (LinearLayout) rootView.findViewById(id);
      if (llBookStartRead == null) {
        break missingId;
      }

      // tv_add_shelf is also looked up by BookCommentHeadBinding; each lookup searches only under
      // the rootView passed in, so the two bindings find their own views.
      id = R.id.tv_add_shelf;
      TextView tvAddShelf = (TextView) rootView.findViewById(id);
      if (tvAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_start_read;
      TextView tvStartRead = (TextView) rootView.findViewById(id);
      if (tvStartRead == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than as a missing-ID error.
      return new BookDetailBottomBinding((LinearLayout) rootView, llAddShelf, llBookStartRead,
          tvAddShelf, tvStartRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
