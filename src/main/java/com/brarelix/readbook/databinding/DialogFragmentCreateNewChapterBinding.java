/*
 * Holds typed references to the views of the new-chapter dialog: two buttons, an arrow image, a
 * save layout and a length text, plus the RelativeLayout root. inflate builds the layout and
 * delegates to bind. bind resolves the five views in declaration order and throws on the first one
 * missing. Because the private constructor is reached only from there, every constructed object
 * has all fields set.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogFragmentCreateNewChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final Button lowerButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView lengthText;

  private DialogFragmentCreateNewChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button increaseButton, @NonNull Button lowerButton, @NonNull ImageView arrowImage,
      @NonNull LinearLayout saveLayout, @NonNull TextView lengthText) {
    this.rootView = rootView;
    this.increaseButton = increaseButton;
    this.lowerButton = lowerButton;
    this.arrowImage = arrowImage;
    this.saveLayout = saveLayout;
    this.lengthText = lengthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreateNewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreateNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused to the inflater and done by hand when asked. The returned root
    // is therefore the layout's own root view, which bind expects. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_create_new_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreateNewChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, btn_increase through tv_length. If several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_increase;
      Button increaseButton = rootView.findViewById(id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.btn_lower;
      Button lowerButton = rootView.findViewById(id);
      if (lowerButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a RelativeLayout for this
      // cast to hold.
      return new DialogFragmentCreateNewChapterBinding((RelativeLayout) rootView, increaseButton,
          lowerButton, arrowImage, saveLayout, lengthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
