/*
 * Binds the activity_recommends_novel layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which looks up the add-to-bookshelf button, the recycler and the
 * jump-over text by ID. bind stops with an exception at the first ID it cannot find. Callers show
 * the LinearLayout from getRoot and reach the children through the public final fields.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityRecommendsNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBookshelf;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvJumpOver;

  /**
   * Only bind calls this constructor, and only after every lookup returned a non-null view, so
   * none of the fields is ever null.
   */
  private ActivityRecommendsNovelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddBookshelf, @NonNull RecyclerView recycler,
      @NonNull TextView tvJumpOver) {
    this.rootView = rootView;
    this.btnAddBookshelf = btnAddBookshelf;
    this.recycler = recycler;
    this.tvJumpOver = tvJumpOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendsNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendsNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recommends_novel, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendsNovelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_add_bookshelf;
      Button btnAddBookshelf = rootView.findViewById(id);
      if (btnAddBookshelf == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_jump_over;
      TextView tvJumpOver = rootView.findViewById(id);
      if (tvJumpOver == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityRecommendsNovelBinding((LinearLayout) rootView, btnAddBookshelf, recycler,
          tvJumpOver);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
