/*
 * Gives typed access to the four TextViews of the adapter_billing_detail_list_item layout. Either
 * inflate overload hands the new tree to bind, which builds the binding only when every id is
 * found and otherwise throws, naming the first missing one.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterBillingDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Called only by bind. All four view parameters are TextViews, so the argument order in bind
   * alone decides which field gets which view.
   */
  private AdapterBillingDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView numText, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.numText = numText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillingDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillingDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching, if requested, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_billing_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillingDetailListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and a break leaves id set to the failed one. If tv_status is
    // absent, tv_content and tv_num were found, id equals R.id.tv_status, and tv_time is never
    // looked up.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new AdapterBillingDetailListItemBinding((ConstraintLayout) rootView, contentText,
          numText, statusText, timeText);
    }
    // The exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
