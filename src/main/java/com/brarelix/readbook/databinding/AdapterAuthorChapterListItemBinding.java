/*
 * Gives typed access to the six required children of the adapter_author_chapter_list_item layout:
 * five ImageViews and one TextView. Both inflate overloads pass the new tree to bind. bind looks
 * up each id in turn and either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find. The root is expected to be a ConstraintLayout.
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

public final class AdapterAuthorChapterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerOptionsIcon;

  @NonNull
  public final ImageView chapterNotPassIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView chapterNameText;

  /**
   * Only bind calls this. Five parameters are ImageViews, so arguments in the wrong order would
   * compile but bind the wrong icons. Keep the order in step with the call in bind.
   */
  private AdapterAuthorChapterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerOptionsIcon, @NonNull ImageView chapterNotPassIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView editIcon, @NonNull ImageView icon,
      @NonNull TextView chapterNameText) {
    this.rootView = rootView;
    this.answerOptionsIcon = answerOptionsIcon;
    this.chapterNotPassIcon = chapterNotPassIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.icon = icon;
    this.chapterNameText = chapterNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthorChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuthorChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but without attaching. When attachToParent is
    // true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_author_chapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthorChapterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits here with id holding the lookup that failed. For example, if iv_icon is
    // missing, four lookups have succeeded, id equals R.id.iv_icon, and tv_chapter_name is
    // skipped.
    missingId: {
      id = R.id.iv_answer_options;
      ImageView answerOptionsIcon = rootView.findViewById(id);
      if (answerOptionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_chapter_not_pass;
      ImageView chapterNotPassIcon = rootView.findViewById(id);
      if (chapterNotPassIcon == null) {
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

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView chapterNameText = rootView.findViewById(id);
      if (chapterNameText == null) {
        break missingId;
      }

      // Runs only when all six lookups are non-null. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new AdapterAuthorChapterListItemBinding((ConstraintLayout) rootView,
          answerOptionsIcon, chapterNotPassIcon, deleteIcon, editIcon, icon, chapterNameText);
    }
    // Reports the failed id by its resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
