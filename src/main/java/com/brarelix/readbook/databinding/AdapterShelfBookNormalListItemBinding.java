/*
 * Wraps a bookshelf list row whose root is a LinearLayout, giving direct access to its two images
 * and five text views. Both inflate overloads end in bind. bind resolves the seven children by id
 * in declaration order and throws NullPointerException naming the first one that is absent.
 * Because construction is private, every instance comes from bind with all references non-null and
 * final.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterShelfBookNormalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvBookUpdateTip;

  @NonNull
  public final TextView tvInteractiveNovel;

  /**
   * The argument order matches the order of the lookups in bind, with the root first.
   */
  private AdapterShelfBookNormalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBook, @NonNull ImageView ivMore, @NonNull TextView tvBookDesc,
      @NonNull TextView tvBookName, @NonNull TextView tvBookStatus,
      @NonNull TextView tvBookUpdateTip, @NonNull TextView tvInteractiveNovel) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivMore = ivMore;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvBookUpdateTip = tvBookUpdateTip;
    this.tvInteractiveNovel = tvInteractiveNovel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the view to add to a container.
    return rootView;
  }

  @NonNull
  public static AdapterShelfBookNormalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShelfBookNormalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attachment, if
    // requested, happens through the addView call below.
    View root = inflater.inflate(R.layout.adapter_shelf_book_normal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShelfBookNormalListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // For example, if the layout lacks tv_book_status, the lookups from iv_book through
    // tv_book_name succeed and id becomes R.id.tv_book_status. The break then fires, and the
    // tv_book_update_tip and tv_interactive_novel lookups never run.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = rootView.findViewById(id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_book_update_tip;
      TextView tvBookUpdateTip = rootView.findViewById(id);
      if (tvBookUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes after all seven lookups, so a root of the wrong
      // type throws ClassCastException only once every child has been found.
      return new AdapterShelfBookNormalListItemBinding((LinearLayout) rootView, ivBook, ivMore,
          tvBookDesc, tvBookName, tvBookStatus, tvBookUpdateTip, tvInteractiveNovel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
