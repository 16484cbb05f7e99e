/*
 * Gives typed access to the views of the layout_sd_card_item layout through final fields, so
 * callers never look them up again. Both inflate overloads end in bind, which finds seven children
 * by id under a RelativeLayout root. bind either returns a holder whose fields are all non-null or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutSdCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyCheckText;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView bookPic;

  @NonNull
  public final TextView bookTime;

  @NonNull
  public final TextView bookSize;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * ltContent is a nested RelativeLayout found by id, so it is a different object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout ltContent;

  private LayoutSdCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyCheckText, @NonNull TextView bookName, @NonNull ImageView bookPic,
      @NonNull TextView bookTime, @NonNull TextView bookSize, @NonNull AppCompatCheckBox checkBox,
      @NonNull RelativeLayout ltContent) {
    this.rootView = rootView;
    this.alreadyCheckText = alreadyCheckText;
    this.bookName = bookName;
    this.bookPic = bookPic;
    this.bookTime = bookTime;
    this.bookSize = bookSize;
    this.checkBox = checkBox;
    this.ltContent = ltContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSdCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout params, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSdCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, means bind always gets the
    // inflated root and never the parent, which inflate returns when it attaches. Passing parent
    // still lets the inflater build layout params. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_sd_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSdCardItemBinding bind(@NonNull View rootView) {
    // id is set again before every lookup, so after a break it still holds the id that failed. The
    // block ends normally only at its return, so only a missing view reaches the throw below.
    int id;
    missingId: {
      // Lookups run in id order, not constructor order: if book_name and txt_already_check are
      // both absent, the message names book_name.
      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_size;
      TextView bookSize = (TextView) rootView.findViewById(id);
      if (bookSize == null) {
        break missingId;
      }

      id = R.id.book_time;
      TextView bookTime = (TextView) rootView.findViewById(id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.btn_checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_book_cover;
      ImageView bookPic = (ImageView) rootView.findViewById(id);
      if (bookPic == null) {
        break missingId;
      }

      id = R.id.lt_content;
      RelativeLayout ltContent = (RelativeLayout) rootView.findViewById(id);
      if (ltContent == null) {
        break missingId;
      }

      id = R.id.txt_already_check;
      TextView alreadyCheckText = (TextView) rootView.findViewById(id);
      if (alreadyCheckText == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new LayoutSdCardItemBinding((RelativeLayout) rootView, alreadyCheckText, bookName,
          bookPic, bookTime, bookSize, checkBox, ltContent);
    }
    // getResourceName turns the failing numeric id back into its full resource name, so the
    // message names a view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
