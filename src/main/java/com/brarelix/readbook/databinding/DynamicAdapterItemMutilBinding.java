/*
 * Holds the views of the dynamic_adapter_item_mutil layout: the root LinearLayout, an image
 * container and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up
 * the container and then the RecyclerView, and throws naming whichever is found missing first.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DynamicAdapterItemMutilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, under a second name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RecyclerView recyclerImg;

  private DynamicAdapterItemMutilBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llImgContainer,
      @NonNull RecyclerView recyclerImg) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llImgContainer = llImgContainer;
    this.recyclerImg = recyclerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterItemMutilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterItemMutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since the inflater does not attach. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dynamic_adapter_item_mutil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterItemMutilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup and id is unset. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }

      // Looked up only after the container is found, so if both are absent the message names
      // ll_img_container.
      id = R.id.recycler_img;
      RecyclerView recyclerImg = rootView.findViewById(id);
      if (recyclerImg == null) {
        break missingId;
      }

      return new DynamicAdapterItemMutilBinding((LinearLayout) rootView, llRoot, llImgContainer,
          recyclerImg);
    }
    // id holds the failed lookup; getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
