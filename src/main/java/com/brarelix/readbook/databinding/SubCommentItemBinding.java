/*
 * Binds a row that holds one SpannableTextView under a LinearLayout root. Inflation passes the new
 * tree to bind, which returns the binding when the text view is found and otherwise throws with
 * its resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.SpannableTextView;

public final class SubCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SpannableTextView subComment;

  private SubCommentItemBinding(@NonNull LinearLayout root,
      @NonNull SpannableTextView subComment) {
    this.root = root;
    this.subComment = subComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflating with attachToParent false; when attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static SubCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCommentItemBinding bind(@NonNull View rootView) {
    // The only lookup is the sub-comment text view, so the error path always reports
    // tv_sub_comment.
    int id;
    missingId: {
      id = R.id.tv_sub_comment;
      SpannableTextView subComment = (SpannableTextView) rootView.findViewById(id);
      if (subComment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SubCommentItemBinding((LinearLayout) rootView, subComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
