/*
 * Binds the book_detail_tag layout, a RelativeLayout root holding a single TextView found by the
 * ID tv_label; inflate builds the tree and bind checks for that one child.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class BookDetailTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvLabel;

  private BookDetailTagBinding(@NonNull RelativeLayout root, @NonNull TextView tvLabel) {
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is what bind receives; attaching,
    // when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.book_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when tv_label exists; otherwise the throw below reports
      // com.brarelix.readbook:id/tv_label, since id was set to that ID before the lookup.
      return new BookDetailTagBinding((RelativeLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
