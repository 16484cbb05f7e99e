/*
 * Binds the comment-entry dialog layout to typed fields. inflate creates the view tree, then bind
 * looks up the comment text field, its enclosing linear layout and the send text by ID, in that
 * order. All three must exist under the root or bind throws. Otherwise the finished object gives
 * direct access to them, and to the root through getRoot.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogFragmentCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final LinearLayout editTextInclude;

  @NonNull
  public final TextView sendCommentText;

  private DialogFragmentCommentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentEditText, @NonNull LinearLayout editTextInclude,
      @NonNull TextView sendCommentText) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.editTextInclude = editTextInclude;
    this.sendCommentText = sendCommentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout parameters apply to the root. Attaching is left to
    // the next step so that both the attached and the detached root go through bind.
    View root = inflater.inflate(R.layout.dialog_fragment_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When one search returns null, the break
    // leaves id naming that view, and the message below uses it. For example, a layout without
    // tv_send_comment passes the first two checks and fails on the third.
    missingId: {
      id = R.id.et_comment;
      EditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.ll_edit_text_include;
      LinearLayout editTextInclude = rootView.findViewById(id);
      if (editTextInclude == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView sendCommentText = rootView.findViewById(id);
      if (sendCommentText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentCommentLayoutBinding((RelativeLayout) rootView, commentEditText,
          editTextInclude, sendCommentText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
