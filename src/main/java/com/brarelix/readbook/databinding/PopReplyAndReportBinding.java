/*
 * Wraps the pop_reply_and_report layout, whose root is a ShadowLayout, so callers get typed
 * references to its function row and its reply and report entries without calling findViewById
 * themselves. Both inflate overloads end in bind, which looks up the three views in order and
 * builds the instance, or throws as soon as one is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class PopReplyAndReportBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout rlFunction;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RelativeLayout rlReport;

  /**
   * Private, so every instance comes from bind, which has already checked each view argument
   * against the layout.
   */
  private PopReplyAndReportBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout rlFunction, @NonNull RelativeLayout rlReply,
      @NonNull RelativeLayout rlReport) {
    this.rootView = rootView;
    this.rlFunction = rlFunction;
    this.rlReply = rlReply;
    this.rlReport = rlReport;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReplyAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReplyAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is done
    // by hand below; with attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_reply_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReplyAndReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found;
    // if rl_reply is absent, id holds R.id.rl_reply and the message names that resource.
    missingId: {
      id = R.id.rl_function;
      LinearLayout rlFunction = rootView.findViewById(id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = rootView.findViewById(id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ShadowLayout.
      return new PopReplyAndReportBinding((ShadowLayout) rootView, rlFunction, rlReply, rlReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
