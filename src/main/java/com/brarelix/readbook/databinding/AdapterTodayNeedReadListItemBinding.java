/*
 * Gives typed access to the row inflated from adapter_today_need_read_list_item: a book image, a
 * TagFlowLayout from the app's widget package, and three text views, all under a ConstraintLayout
 * root. inflate creates the row and passes it to bind, which checks the five children in order. If
 * any child is missing, bind throws NullPointerException naming it; otherwise it builds the
 * instance through the private constructor.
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
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class AdapterTodayNeedReadListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBook;

  /**
   * The field is typed as the project's TagFlowLayout, so the view with id tag_flowlayout must be
   * that class or a subclass. Otherwise the assignment from findViewById throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final TagFlowLayout tagFlowlayout;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvInteractiveNovel;

  private AdapterTodayNeedReadListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBook, @NonNull TagFlowLayout tagFlowlayout,
      @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
      @NonNull TextView tvInteractiveNovel) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tagFlowlayout = tagFlowlayout;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvInteractiveNovel = tvInteractiveNovel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored by the constructor, the same object bind received.
    return rootView;
  }

  @NonNull
  public static AdapterTodayNeedReadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTodayNeedReadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.adapter_today_need_read_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTodayNeedReadListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // For example, if tag_flowlayout is missing, the iv_book lookup succeeds and id becomes
    // R.id.tag_flowlayout. The break then fires, and the three text view lookups never run.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowlayout = rootView.findViewById(id);
      if (tagFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all five children are found.
      return new AdapterTodayNeedReadListItemBinding((ConstraintLayout) rootView, ivBook,
          tagFlowlayout, tvBookDesc, tvBookName, tvInteractiveNovel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
