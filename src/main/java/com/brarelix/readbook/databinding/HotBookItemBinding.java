/*
 * Maps a list-item layout with a LinearLayout root to final fields: an image view, three text
 * views and a container field. inflate parses the layout and passes the root to bind, which looks
 * up the image and text views by id. The container is not looked up by id. bind uses the root view
 * itself, so container and getRoot() return the same object.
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

public final class HotBookItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout container;

@NonNull
public final ImageView ivBook;

@NonNull
public final TextView tvBookHotNum;

@NonNull
public final TextView tvBookName;

@NonNull
public final TextView tvInteractiveNovel;

private HotBookItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
    @NonNull ImageView ivBook, @NonNull TextView tvBookHotNum, @NonNull TextView tvBookName,
    @NonNull TextView tvInteractiveNovel) {
  this.rootView = rootView;
  this.container = container;
  this.ivBook = ivBook;
  this.tvBookHotNum = tvBookHotNum;
  this.tvBookName = tvBookName;
  this.tvInteractiveNovel = tvInteractiveNovel;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static HotBookItemBinding inflate(@NonNull LayoutInflater inflater) {
  // Without a parent the inflated root is returned detached.
  return inflate(inflater, null, false);
}

@NonNull
public static HotBookItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is added to parent only after inflation and only when attachToParent is true. That
  // case requires parent to be non-null or addView throws.
  View root = inflater.inflate(R.layout.hot_book_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HotBookItemBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing is reported by its resource name.
  // The root layout itself also serves as the container view.
  int id;
  // Lookups run iv_book, tv_book_hot_num, tv_book_name, then tv_interactive_novel. A break leaves
  // id at the failing one, so if iv_book is missing its name is reported before any text view is
  // checked.
  missingId: {
    id = R.id.iv_book;
    ImageView ivBook = (ImageView) rootView.findViewById(id);
    if (ivBook == null) {
      break missingId;
    }

    // Because container is the root, it can never be reported as missing. The cast throws
    // ClassCastException if the view passed to bind is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    id = R.id.tv_book_hot_num;
    TextView tvBookHotNum = (TextView) rootView.findViewById(id);
    if (tvBookHotNum == null) {
      break missingId;
    }

    id = R.id.tv_book_name;
    TextView tvBookName = (TextView) rootView.findViewById(id);
    if (tvBookName == null) {
      break missingId;
    }

    id = R.id.tv_interactive_novel;
    TextView tvInteractiveNovel = (TextView) rootView.findViewById(id);
    if (tvInteractiveNovel == null) {
      break missingId;
    }

    // The same LinearLayout is passed as both root and container.
    return new HotBookItemBinding(container, container, ivBook, tvBookHotNum,
        tvBookName, tvInteractiveNovel);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
