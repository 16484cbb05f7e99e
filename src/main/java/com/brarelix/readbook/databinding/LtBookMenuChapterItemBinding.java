/*
 * Holds final references to the views of the lt_book_menu_chapter_item layout: two layouts, two
 * ImageViews and a TextView under a RelativeLayout root. Both inflate overloads hand the inflated
 * root to bind. bind finds each child by id and either returns the filled holder or throws a
 * NullPointerException naming the first id that resolved to nothing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LtBookMenuChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivAnswerOptions;

  @NonNull
  public final ImageView ivChapterLock;

  @NonNull
  public final TextView tvChapterName;

  /**
   * btnChapter is a RelativeLayout child found by id, not the root, even though it has the root's
   * type.
   */
  @NonNull
  public final RelativeLayout btnChapter;

  private LtBookMenuChapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivAnswerOptions,
      @NonNull ImageView ivChapterLock, @NonNull TextView tvChapterName,
      @NonNull RelativeLayout btnChapter) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivAnswerOptions = ivAnswerOptions;
    this.ivChapterLock = ivChapterLock;
    this.tvChapterName = tvChapterName;
    this.btnChapter = btnChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtBookMenuChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtBookMenuChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; addView below does it, so bind receives the inflated
    // root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lt_book_menu_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtBookMenuChapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_chapter is looked up first but stored last. Lookup order decides which id the
      // exception names: with btn_chapter and tv_chapter_name both missing, it names btn_chapter.
      id = R.id.btn_chapter;
      RelativeLayout btnChapter = (RelativeLayout) rootView.findViewById(id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_answer_options;
      ImageView ivAnswerOptions = (ImageView) rootView.findViewById(id);
      if (ivAnswerOptions == null) {
        break missingId;
      }

      id = R.id.iv_chapter_lock;
      ImageView ivChapterLock = (ImageView) rootView.findViewById(id);
      if (ivChapterLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root has another type, even
      // when all five children were found.
      return new LtBookMenuChapterItemBinding((RelativeLayout) rootView, clLayout, ivAnswerOptions,
          ivChapterLock, tvChapterName, btnChapter);
    }
    // Reached only through a break, when id holds the failed lookup's id; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
