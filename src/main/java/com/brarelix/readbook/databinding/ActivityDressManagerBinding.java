/*
 * Binds the views of the activity_dress_manager layout, whose root is a NestedScrollView, to typed
 * fields: two nested ConstraintLayouts, four images, two RecyclerViews and a count label. The
 * inflate overloads create the tree and pass its root to bind. bind checks the nine required views
 * in a fixed order and throws, naming the first one absent. Otherwise it returns a binding whose
 * final fields stay tied to that tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityDressManagerBinding implements ViewBinding {
  /**
   * The scroll container passed to bind; getRoot returns it, and bind's cast requires the root to
   * really be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clSubLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivTangdou;

  @NonNull
  public final RecyclerView recyclerActive;

  @NonNull
  public final RecyclerView recyclerJing;

  @NonNull
  public final TextView tvTangdouNum;

  /**
   * Reached only through bind, so every argument is already known to be non-null.
   */
  private ActivityDressManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clSubLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivHead, @NonNull ImageView ivHeadFrame,
      @NonNull ImageView ivTangdou, @NonNull RecyclerView recyclerActive,
      @NonNull RecyclerView recyclerJing, @NonNull TextView tvTangdouNum) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.clSubLayout = clSubLayout;
    this.ivAdd = ivAdd;
    this.ivHead = ivHead;
    this.ivHeadFrame = ivHeadFrame;
    this.ivTangdou = ivTangdou;
    this.recyclerActive = recyclerActive;
    this.recyclerJing = recyclerJing;
    this.tvTangdouNum = tvTangdouNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root with addView when attachToParent is true, which requires
   * a non-null parent; a non-null parent also supplies layout params for the root.
   */
  @NonNull
  public static ActivityDressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dress_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view findViewById cannot find, leaving id set to it; views after that one
   * are never looked up, so only one missing view is reported per call.
   */
  @NonNull
  public static ActivityDressManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_sub_layout;
      ConstraintLayout clSubLayout = rootView.findViewById(id);
      if (clSubLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_tangdou;
      ImageView ivTangdou = rootView.findViewById(id);
      if (ivTangdou == null) {
        break missingId;
      }

      id = R.id.recycler_active;
      RecyclerView recyclerActive = rootView.findViewById(id);
      if (recyclerActive == null) {
        break missingId;
      }

      id = R.id.recycler_jing;
      RecyclerView recyclerJing = rootView.findViewById(id);
      if (recyclerJing == null) {
        break missingId;
      }

      // The field tvTangdouNum is bound to the id tv_tangdounum; renaming either side must keep
      // this pairing.
      id = R.id.tv_tangdounum;
      TextView tvTangdouNum = rootView.findViewById(id);
      if (tvTangdouNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new ActivityDressManagerBinding((NestedScrollView) rootView, clLayout, clSubLayout,
          ivAdd, ivHead, ivHeadFrame, ivTangdou, recyclerActive, recyclerJing, tvTangdouNum);
    }
    // Converts the failed id into its resource name, e.g. one ending in id/recycler_jing when that
    // list is absent, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
