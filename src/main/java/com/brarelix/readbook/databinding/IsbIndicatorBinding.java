/*
 * Binds the indicator bubble of a seek bar: a LinearLayout root containing an arrow view, an inner
 * LinearLayout container and a progress text view. The inflate overloads create the tree and call
 * bind, which resolves all three children by id. The caller can then update the progress text or
 * arrow through the public fields.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.indicatorseekbar.ArrowView;

public final class IsbIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom ArrowView; if the view carrying indicator_arrow is of another class, the
   * assignment in bind throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView isbProgress;

  private IsbIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ArrowView indicatorArrow,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that attaching is done by the explicit addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsbIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is arrow, then container, then progress text, and id always holds the id being
    // searched, so the thrown message names the first child that findViewById could not find.
    missingId: {
      id = R.id.indicator_arrow;
      ArrowView indicatorArrow = rootView.findViewById(id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = rootView.findViewById(id);
      if (isbProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the inner indicatorContainer is a separate child found by
      // its own id.
      return new IsbIndicatorBinding((LinearLayout) rootView, indicatorArrow, indicatorContainer,
          isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
