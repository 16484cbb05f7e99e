/*
 * Wraps one inflated include_check_in_view tree and exposes its views as final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind looks up thirty child views by id in a fixed
 * order, stops at the first one that is absent and throws with that resource's name. Only when
 * every lookup succeeds does it build the instance. The private constructor sets each field once,
 * so a binding stays tied to the tree it was built from.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class IncludeCheckInViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot with the narrower RelativeLayout type; bind casts the given root
   * to RelativeLayout, so the layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView, RelativeLayout and TextView fields come in numbered sets of seven, and bind
   * wires each one to the id ending in the same digit, for example indicatorMark3 to
   * iv_indicator_mark_3 and bonusText5 to tv_bonus_5.
   */
  @NonNull
  public final ImageView indicatorMark1;

  @NonNull
  public final ImageView indicatorMark2;

  @NonNull
  public final ImageView indicatorMark3;

  @NonNull
  public final ImageView indicatorMark4;

  @NonNull
  public final ImageView indicatorMark5;

  @NonNull
  public final ImageView indicatorMark6;

  @NonNull
  public final ImageView indicatorMark7;

  @NonNull
  public final ImageView indicatorMarkOk1;

  @NonNull
  public final ImageView indicatorMarkOk2;

  @NonNull
  public final ImageView indicatorMarkOk3;

  @NonNull
  public final ImageView indicatorMarkOk4;

  @NonNull
  public final ImageView indicatorMarkOk5;

  @NonNull
  public final ImageView indicatorMarkOk6;

  @NonNull
  public final ImageView indicatorMarkOk7;

  /**
   * Bound to ll_indicator_mark; bind does not check which views sit inside it, because every
   * lookup searches the whole tree under the root.
   */
  @NonNull
  public final LinearLayout indicatorMarkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout bonusLayout1;

  @NonNull
  public final RelativeLayout bonusLayout2;

  @NonNull
  public final RelativeLayout bonusLayout3;

  @NonNull
  public final RelativeLayout bonusLayout4;

  @NonNull
  public final RelativeLayout bonusLayout5;

  @NonNull
  public final RelativeLayout bonusLayout6;

  @NonNull
  public final RelativeLayout bonusLayout7;

  @NonNull
  public final TextView bonusText1;

  @NonNull
  public final TextView bonusText2;

  @NonNull
  public final TextView bonusText3;

  @NonNull
  public final TextView bonusText4;

  @NonNull
  public final TextView bonusText5;

  @NonNull
  public final TextView bonusText6;

  @NonNull
  public final TextView bonusText7;

  /**
   * Reached only from bind, which passes views it has already checked for null. Many parameters
   * share a type, so a swap between two ImageView or TextView arguments in bind would still
   * compile and would silently wire the wrong view to a field.
   */
  private IncludeCheckInViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicatorMark1, @NonNull ImageView indicatorMark2,
      @NonNull ImageView indicatorMark3, @NonNull ImageView indicatorMark4,
      @NonNull ImageView indicatorMark5, @NonNull ImageView indicatorMark6,
      @NonNull ImageView indicatorMark7, @NonNull ImageView indicatorMarkOk1,
      @NonNull ImageView indicatorMarkOk2, @NonNull ImageView indicatorMarkOk3,
      @NonNull ImageView indicatorMarkOk4, @NonNull ImageView indicatorMarkOk5,
      @NonNull ImageView indicatorMarkOk6, @NonNull ImageView indicatorMarkOk7,
      @NonNull LinearLayout indicatorMarkLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout bonusLayout1, @NonNull RelativeLayout bonusLayout2,
      @NonNull RelativeLayout bonusLayout3, @NonNull RelativeLayout bonusLayout4,
      @NonNull RelativeLayout bonusLayout5, @NonNull RelativeLayout bonusLayout6,
      @NonNull RelativeLayout bonusLayout7, @NonNull TextView bonusText1,
      @NonNull TextView bonusText2, @NonNull TextView bonusText3, @NonNull TextView bonusText4,
      @NonNull TextView bonusText5, @NonNull TextView bonusText6, @NonNull TextView bonusText7) {
    this.rootView = rootView;
    this.indicatorMark1 = indicatorMark1;
    this.indicatorMark2 = indicatorMark2;
    this.indicatorMark3 = indicatorMark3;
    this.indicatorMark4 = indicatorMark4;
    this.indicatorMark5 = indicatorMark5;
    this.indicatorMark6 = indicatorMark6;
    this.indicatorMark7 = indicatorMark7;
    this.indicatorMarkOk1 = indicatorMarkOk1;
    this.indicatorMarkOk2 = indicatorMarkOk2;
    this.indicatorMarkOk3 = indicatorMarkOk3;
    this.indicatorMarkOk4 = indicatorMarkOk4;
    this.indicatorMarkOk5 = indicatorMarkOk5;
    this.indicatorMarkOk6 = indicatorMarkOk6;
    this.indicatorMarkOk7 = indicatorMarkOk7;
    this.indicatorMarkLayout = indicatorMarkLayout;
    this.progressBar = progressBar;
    this.bonusLayout1 = bonusLayout1;
    this.bonusLayout2 = bonusLayout2;
    this.bonusLayout3 = bonusLayout3;
    this.bonusLayout4 = bonusLayout4;
    this.bonusLayout5 = bonusLayout5;
    this.bonusLayout6 = bonusLayout6;
    this.bonusLayout7 = bonusLayout7;
    this.bonusText1 = bonusText1;
    this.bonusText2 = bonusText2;
    this.bonusText3 = bonusText3;
    this.bonusText4 = bonusText4;
    this.bonusText5 = bonusText5;
    this.bonusText6 = bonusText6;
    this.bonusText7 = bonusText7;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout, which is what callers
   * add to a hierarchy or hand to an adapter.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static IncludeCheckInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that it can build layout params for the inflated
   * root. Attaching is done separately by addView, so when attachToParent is true the parent must
   * be non-null, or the addView call throws a NullPointerException. bind runs after attaching, so
   * a missing view is reported even though the tree is already in the parent.
   */
  @NonNull
  public static IncludeCheckInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true the inflater returns the parent rather than the
    // inflated view, and bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.include_check_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose own id or subtree holds the required ids, since findViewById also
   * matches the view it is called on. The returned binding keeps references to those exact views.
   */
  @NonNull
  public static IncludeCheckInViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, with iv_indicator_mark_1 present but iv_indicator_mark_2 absent, the block
    // exits at the second check holding the id of iv_indicator_mark_2. Later views such as
    // progress_bar are then never searched.
    missingId: {
      id = R.id.iv_indicator_mark_1;
      ImageView indicatorMark1 = rootView.findViewById(id);
      if (indicatorMark1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_2;
      ImageView indicatorMark2 = rootView.findViewById(id);
      if (indicatorMark2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_3;
      ImageView indicatorMark3 = rootView.findViewById(id);
      if (indicatorMark3 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_4;
      ImageView indicatorMark4 = rootView.findViewById(id);
      if (indicatorMark4 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_5;
      ImageView indicatorMark5 = rootView.findViewById(id);
      if (indicatorMark5 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_6;
      ImageView indicatorMark6 = rootView.findViewById(id);
      if (indicatorMark6 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_7;
      ImageView indicatorMark7 = rootView.findViewById(id);
      if (indicatorMark7 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_1;
      ImageView indicatorMarkOk1 = rootView.findViewById(id);
      if (indicatorMarkOk1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_2;
      ImageView indicatorMarkOk2 = rootView.findViewById(id);
      if (indicatorMarkOk2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_3;
      ImageView indicatorMarkOk3 = rootView.findViewById(id);
      if (indicatorMarkOk3 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_4;
      ImageView indicatorMarkOk4 = rootView.findViewById(id);
      if (indicatorMarkOk4 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_5;
      ImageView indicatorMarkOk5 = rootView.findViewById(id);
      if (indicatorMarkOk5 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_6;
      ImageView indicatorMarkOk6 = rootView.findViewById(id);
      if (indicatorMarkOk6 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_mark_ok_7;
      ImageView indicatorMarkOk7 = rootView.findViewById(id);
      if (indicatorMarkOk7 == null) {
        break missingId;
      }

      // The two container views, the layout holding the marks and the progress bar, are checked
      // between the mark set and the bonus sets. A tree missing both ll_indicator_mark and
      // rl_bonus_1 therefore reports ll_indicator_mark.
      id = R.id.ll_indicator_mark;
      LinearLayout indicatorMarkLayout = rootView.findViewById(id);
      if (indicatorMarkLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bonus_1;
      RelativeLayout bonusLayout1 = rootView.findViewById(id);
      if (bonusLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_2;
      RelativeLayout bonusLayout2 = rootView.findViewById(id);
      if (bonusLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_3;
      RelativeLayout bonusLayout3 = rootView.findViewById(id);
      if (bonusLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_4;
      RelativeLayout bonusLayout4 = rootView.findViewById(id);
      if (bonusLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_5;
      RelativeLayout bonusLayout5 = rootView.findViewById(id);
      if (bonusLayout5 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_6;
      RelativeLayout bonusLayout6 = rootView.findViewById(id);
      if (bonusLayout6 == null) {
        break missingId;
      }

      id = R.id.rl_bonus_7;
      RelativeLayout bonusLayout7 = rootView.findViewById(id);
      if (bonusLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_1;
      TextView bonusText1 = rootView.findViewById(id);
      if (bonusText1 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_2;
      TextView bonusText2 = rootView.findViewById(id);
      if (bonusText2 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_3;
      TextView bonusText3 = rootView.findViewById(id);
      if (bonusText3 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_4;
      TextView bonusText4 = rootView.findViewById(id);
      if (bonusText4 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_5;
      TextView bonusText5 = rootView.findViewById(id);
      if (bonusText5 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_6;
      TextView bonusText6 = rootView.findViewById(id);
      if (bonusText6 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_7;
      TextView bonusText7 = rootView.findViewById(id);
      if (bonusText7 == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups pass, so a tree with a missing view throws
      // the NullPointerException below. A complete tree whose top view is not a RelativeLayout
      // throws ClassCastException here instead.
      return new IncludeCheckInViewBinding((RelativeLayout) rootView, indicatorMark1, indicatorMark2,
          indicatorMark3, indicatorMark4, indicatorMark5, indicatorMark6, indicatorMark7,
          indicatorMarkOk1, indicatorMarkOk2, indicatorMarkOk3, indicatorMarkOk4, indicatorMarkOk5,
          indicatorMarkOk6, indicatorMarkOk7, indicatorMarkLayout, progressBar, bonusLayout1,
          bonusLayout2, bonusLayout3, bonusLayout4, bonusLayout5, bonusLayout6, bonusLayout7,
          bonusText1, bonusText2, bonusText3, bonusText4, bonusText5, bonusText6, bonusText7);
    }
    // Converts the numeric id into its package:type/entry resource name, such as one ending in
    // id/iv_indicator_mark_2, so that the message points at the layout entry rather than at a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle an incomplete layout must catch NullPointerException, because
    // that is the only failure type raised for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
