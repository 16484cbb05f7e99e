/*
 * Maps the activity_red_envelope_detail layout onto typed fields: a send button, a NoContentView
 * and a RecyclerView under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves each child by ID and throws if one is missing, so any
 * binding it returns has all three fields set. getRoot returns the ConstraintLayout for use as the
 * screen's content.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.NoContentView;

public final class ActivityRedEnvelopeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendRedEnvelope;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityRedEnvelopeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendRedEnvelope, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnSendRedEnvelope = btnSendRedEnvelope;
    this.noContentView = noContentView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read the root's layout attributes against
    // the parent without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_red_envelope_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call and leaves id at the ID that failed. For
    // example, if btn_send_red_envelope resolves but noContentView does not, id is
    // R.id.noContentView and recycle_view is never searched.
    missingId: {
      id = R.id.btn_send_red_envelope;
      Button btnSendRedEnvelope = rootView.findViewById(id);
      if (btnSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.noContentView;
      NoContentView noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout.
      return new ActivityRedEnvelopeDetailBinding((ConstraintLayout) rootView, btnSendRedEnvelope,
          noContentView, recycleView);
    }
    // Reached only when a lookup broke out, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
