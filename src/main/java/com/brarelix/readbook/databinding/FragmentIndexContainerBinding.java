/*
 * Gives typed access to the index container layout, a NestedScrollView root holding a RecyclerView
 * and a LinearLayout. inflate builds R.layout.fragment_index_container and passes its root to
 * bind. bind takes the root as scrollView, then looks up recyclerview and rl_container by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentIndexContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rlContainer;

  private FragmentIndexContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout rlContainer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerview = recyclerview;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_container;
      LinearLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as scrollView.
      return new FragmentIndexContainerBinding((NestedScrollView) rootView, scrollView,
          recyclerview, rlContainer);
    }
    // id names the lookup that broke out, recyclerview or rl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
