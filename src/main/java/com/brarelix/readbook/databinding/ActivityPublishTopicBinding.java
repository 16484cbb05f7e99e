/*
 * Binds the activity_publish_topic layout. inflate builds the tree from that layout, and bind
 * looks up thirteen child views by id before handing them to the private constructor. These
 * include a text input with a limit label, a RecyclerView for images, a recommended-novel section
 * with book icon, name, description and delete icon, two relative layouts and a CircleTitleBar.
 * Construction happens only when every lookup succeeds, so each public field is non-null. On the
 * first missing id, bind throws with that id's resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.CircleTitleBar;

/**
 * The private constructor means instances come only from inflate or bind. Each instance holds
 * final references into one inflated tree.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityPublishTopicBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout. getRoot returns it with that type, so callers
   * need no cast to use ConstraintLayout methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addRecommendLayout;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookName;

  /**
   * Found through R.id.et_content. It is exposed as EditText, so callers can read and edit its
   * text directly.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentLimit;

  @NonNull
  public final ImageView deleteRecommendIcon;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final TextView interactiveNovel;

  @NonNull
  public final LinearLayout recommendNovelLayout;

  /**
   * Bound from rl_content, while selectContentLayout below comes from rl_select_content. The two
   * are distinct views, and both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout selectContentLayout;

  @NonNull
  public final CircleTitleBar titleBar;

  /**
   * Stores references only. bind supplies each argument after confirming it is non-null, and the
   * argument order follows the field declarations rather than the lookup order.
   */
  private ActivityPublishTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addRecommendLayout, @NonNull ImageView bookIcon,
      @NonNull TextView bookDesc, @NonNull TextView bookName, @NonNull EditText contentEdit,
      @NonNull TextView contentLimit, @NonNull ImageView deleteRecommendIcon,
      @NonNull RecyclerView imageRecycler, @NonNull TextView interactiveNovel,
      @NonNull LinearLayout recommendNovelLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout selectContentLayout, @NonNull CircleTitleBar titleBar) {
    this.rootView = rootView;
    this.addRecommendLayout = addRecommendLayout;
    this.bookIcon = bookIcon;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
    this.contentEdit = contentEdit;
    this.contentLimit = contentLimit;
    this.deleteRecommendIcon = deleteRecommendIcon;
    this.imageRecycler = imageRecycler;
    this.interactiveNovel = interactiveNovel;
    this.recommendNovelLayout = recommendNovelLayout;
    this.contentLayout = contentLayout;
    this.selectContentLayout = selectContentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root is returned without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself.
    // Attaching, if asked for, is done by hand on the next lines so that bind still receives that
    // root.
    View root = inflater.inflate(R.layout.activity_publish_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is detected only here, after any attach, so on failure the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow alphabetical order of the id names, from et_content to tv_interactive_novel.
    // Example: if both iv_book and tv_book_name are missing, iv_book is tested first and is the
    // one reported.
    missingId: {
      id = R.id.et_content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_recommend;
      ImageView deleteRecommendIcon = rootView.findViewById(id);
      if (deleteRecommendIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_recommend_novel;
      LinearLayout addRecommendLayout = rootView.findViewById(id);
      if (addRecommendLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend_novel_layout;
      LinearLayout recommendNovelLayout = rootView.findViewById(id);
      if (recommendNovelLayout == null) {
        break missingId;
      }

      id = R.id.recycler_img;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_content;
      RelativeLayout selectContentLayout = rootView.findViewById(id);
      if (selectContentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CircleTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView bookDesc = rootView.findViewById(id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_content_limit;
      TextView contentLimit = rootView.findViewById(id);
      if (contentLimit == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView interactiveNovel = rootView.findViewById(id);
      if (interactiveNovel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // here, after all thirteen lookups have succeeded.
      return new ActivityPublishTopicBinding((ConstraintLayout) rootView, addRecommendLayout,
          bookIcon, bookDesc, bookName, contentEdit, contentLimit, deleteRecommendIcon,
          imageRecycler, interactiveNovel, recommendNovelLayout, contentLayout, selectContentLayout,
          titleBar);
    }
    // Converts the failing numeric id into its package:id/name resource name, so the message
    // identifies the view, e.g. ending in id/iv_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
