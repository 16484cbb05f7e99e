/*
 * Binds an answer option row: a ConstraintLayout root with a numeric progress bar, the answer
 * text, labels for the two ends of the scale, a sort label, an update label and a LinearLayout
 * background. inflate creates the tree and hands it to bind, which must find all seven children
 * before the private constructor runs. The finished object gives the caller final references for
 * updating text, progress and background.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.NumberProgressBar;

public final class ItemChooseAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvProgress0;

  @NonNull
  public final TextView tvProgress100;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final LinearLayout viewBg;

  /**
   * Takes the seven children in the same order bind finds them; since only bind calls this, every
   * argument is already known to be non-null.
   */
  private ItemChooseAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressBar numberProgressBar, @NonNull TextView tvAnswer,
      @NonNull TextView tvProgress0, @NonNull TextView tvProgress100, @NonNull TextView tvSort,
      @NonNull TextView tvUpdate, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.numberProgressBar = numberProgressBar;
    this.tvAnswer = tvAnswer;
    this.tvProgress0 = tvProgress0;
    this.tvProgress100 = tvProgress100;
    this.tvSort = tvSort;
    this.tvUpdate = tvUpdate;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params; actual
    // attachment is left to the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_choose_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in a fixed order, progress bar first and view_bg last; for example, if all
    // but tv_sort are present, id equals tv_sort when the block is left, tv_update and view_bg are
    // never searched, and the message names tv_sort.
    missingId: {
      id = R.id.number_progress_bar;
      // Typed as the custom NumberProgressBar; a view of a different class under this id causes
      // ClassCastException here, not a null result.
      NumberProgressBar numberProgressBar = rootView.findViewById(id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_progress_0;
      TextView tvProgress0 = rootView.findViewById(id);
      if (tvProgress0 == null) {
        break missingId;
      }

      id = R.id.tv_progress_100;
      TextView tvProgress100 = rootView.findViewById(id);
      if (tvProgress100 == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws after all seven lookups
      // have already succeeded.
      return new ItemChooseAnswerBinding((ConstraintLayout) rootView, numberProgressBar, tvAnswer,
          tvProgress0, tvProgress100, tvSort, tvUpdate, viewBg);
    }
    // Converts the failing id into its resource name so the exception shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
