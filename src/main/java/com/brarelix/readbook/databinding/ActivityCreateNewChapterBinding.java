/*
 * Binds the activity_create_new_chapter layout to typed fields: a RelativeLayout screen with
 * chapter name and content editors, a vote title editor, increase and lower buttons, an answer
 * list in a scroll view and a bottom bar. inflate produces the view tree and passes its root to
 * bind, which resolves fifteen ids in order and builds the binding once all are found. rootLayout
 * is not looked up: it is the root itself, so the binding carries the root under two names. The
 * first absent id ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityCreateNewChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final Button lowerButton;

  @NonNull
  public final EditText chapterContentEdit;

  @NonNull
  public final EditText chapterNameEdit;

  @NonNull
  public final EditText voteTitleEdit;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout dividerLayout;

  @NonNull
  public final LinearLayout insertLayout;

  /**
   * Same object as rootView, reachable through a public field since rootView is private.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView answerList;

  /**
   * Looked up by id, so the scroll view is a descendant of the root, not the root.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView voteTitleText;

  /**
   * Private so every instance passes through bind's null checks; argument order must match the
   * field list passed at the end of bind.
   */
  private ActivityCreateNewChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button increaseButton, @NonNull Button lowerButton,
      @NonNull EditText chapterContentEdit, @NonNull EditText chapterNameEdit,
      @NonNull EditText voteTitleEdit, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout dividerLayout, @NonNull LinearLayout insertLayout,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout saveLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView answerList,
      @NonNull NestedScrollView scrollLayout, @NonNull TitleBar titleBar,
      @NonNull TextView lengthText, @NonNull TextView voteTitleText) {
    this.rootView = rootView;
    this.increaseButton = increaseButton;
    this.lowerButton = lowerButton;
    this.chapterContentEdit = chapterContentEdit;
    this.chapterNameEdit = chapterNameEdit;
    this.voteTitleEdit = voteTitleEdit;
    this.arrowIcon = arrowIcon;
    this.dividerLayout = dividerLayout;
    this.insertLayout = insertLayout;
    this.rootLayout = rootLayout;
    this.saveLayout = saveLayout;
    this.bottomLayout = bottomLayout;
    this.answerList = answerList;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.lengthText = lengthText;
    this.voteTitleText = voteTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; the inflater itself never attaches the
    // tree.
    View root = inflater.inflate(R.layout.activity_create_new_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewChapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before looking it up; a break then leaves id on that lookup, which
    // the code after the block turns into the error message.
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

      id = R.id.et_chapter_content;
      EditText chapterContentEdit = rootView.findViewById(id);
      if (chapterContentEdit == null) {
        break missingId;
      }

      id = R.id.et_chapter_name;
      EditText chapterNameEdit = rootView.findViewById(id);
      if (chapterNameEdit == null) {
        break missingId;
      }

      id = R.id.et_vote_title;
      EditText voteTitleEdit = rootView.findViewById(id);
      if (voteTitleEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout dividerLayout = rootView.findViewById(id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.ll_insert;
      LinearLayout insertLayout = rootView.findViewById(id);
      if (insertLayout == null) {
        break missingId;
      }

      // Cast from the root instead of found by id, so no null check follows; a root of another
      // type throws ClassCastException here, after the ll_insert lookup but before ll_save.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_save;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The answer list is only located here; the binding sets no adapter or layout manager on it.
      id = R.id.rv_answer;
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.sv_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView voteTitleText = rootView.findViewById(id);
      if (voteTitleText == null) {
        break missingId;
      }

      // All fifteen id lookups succeeded and the root cast at rootLayout already passed, so this
      // second cast cannot fail.
      return new ActivityCreateNewChapterBinding((RelativeLayout) rootView, increaseButton,
          lowerButton, chapterContentEdit, chapterNameEdit, voteTitleEdit, arrowIcon,
          dividerLayout, insertLayout, rootLayout, saveLayout, bottomLayout, answerList,
          scrollLayout, titleBar, lengthText, voteTitleText);
    }
    // Example: with both et_vote_title and tv_length absent, et_vote_title comes first in the
    // order, so the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
