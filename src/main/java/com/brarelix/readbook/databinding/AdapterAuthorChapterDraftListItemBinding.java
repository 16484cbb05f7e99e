/*
 * Gives typed access to the four required children of the adapter_author_chapter_draft_list_item
 * layout. Either inflate overload passes the new tree to bind, which checks each id in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws and names the
 * first id that is missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterAuthorChapterDraftListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerOptionsIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView chapterNameText;

  /**
   * Called only from bind once every view is known to be non-null. The three ImageView parameters
   * share a type, so their order must match the call exactly.
   */
  private AdapterAuthorChapterDraftListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerOptionsIcon, @NonNull ImageView deleteIcon,
      @NonNull ImageView editIcon, @NonNull TextView chapterNameText) {
    this.rootView = rootView;
    this.answerOptionsIcon = answerOptionsIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.chapterNameText = chapterNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthorChapterDraftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuthorChapterDraftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false. The attachment, if requested,
    // happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_author_chapter_draft_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthorChapterDraftListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id set to the failed lookup. If iv_edit is missing, for example,
    // iv_answer_options and iv_delete were found, id equals R.id.iv_edit, and tv_chapter_name is
    // never looked up.
    missingId: {
      id = R.id.iv_answer_options;
      ImageView answerOptionsIcon = rootView.findViewById(id);
      if (answerOptionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView chapterNameText = rootView.findViewById(id);
      if (chapterNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AdapterAuthorChapterDraftListItemBinding((ConstraintLayout) rootView,
          answerOptionsIcon, deleteIcon, editIcon, chapterNameText);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
