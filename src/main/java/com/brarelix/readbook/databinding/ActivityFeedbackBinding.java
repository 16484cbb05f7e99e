/*
 * Binds the seven child views and the LinearLayout root of the activity_feedback layout into final
 * fields. Either inflate overload creates the tree and routes it through bind, and bind can also
 * be given an existing tree. Lookups run in a fixed order and stop at the first missing id, which
 * is reported in a NullPointerException, so every field of a returned binding is non-null.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final EditText qq;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final RelativeLayout selectContentLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText feedback, @NonNull EditText qq, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerImg, @NonNull RelativeLayout selectContentLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commit = commit;
    this.feedback = feedback;
    this.qq = qq;
    this.recycler = recycler;
    this.recyclerImg = recyclerImg;
    this.selectContentLayout = selectContentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than parent.
    // When attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the first id that failed.
    // For example, it holds R.id.et_qq when btn_commit and et_feedback were found, and the later
    // ids are not searched.
    missingId: {
      id = R.id.btn_commit;
      TextView commit = (TextView) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText feedback = (EditText) rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText qq = (EditText) rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_img;
      RecyclerView recyclerImg = (RecyclerView) rootView.findViewById(id);
      if (recyclerImg == null) {
        break missingId;
      }

      id = R.id.rl_select_content;
      RelativeLayout selectContentLayout = (RelativeLayout) rootView.findViewById(id);
      if (selectContentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Each cast throws ClassCastException if a view with this id exists but has another type,
      // rather than the NullPointerException used when the view is absent.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, commit, feedback, qq, recycler,
          recyclerImg, selectContentLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
