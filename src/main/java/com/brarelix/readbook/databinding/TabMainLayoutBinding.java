/*
 * Binds the main tab bar layout: a RelativeLayout root holding five ImageViews, five
 * RelativeLayouts and six TextViews, all required. Both inflate overloads create the tree and hand
 * it to bind. bind looks up the sixteen views in a fixed order and either returns a binding with
 * every field set or throws naming the first absent ID. The constructor is private, so bind is the
 * only way to create an instance, and no field can be null.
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
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class TabMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bookShelfIcon;

  @NonNull
  public final ImageView bookStoreIcon;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ImageView sendWritingIcon;

  @NonNull
  public final RelativeLayout bookShelfTab;

  @NonNull
  public final RelativeLayout bookStoreTab;

  @NonNull
  public final RelativeLayout circleTab;

  @NonNull
  public final RelativeLayout mineTab;

  @NonNull
  public final RelativeLayout sendWritingTab;

  @NonNull
  public final TextView bookShelfLabel;

  @NonNull
  public final TextView bookStoreLabel;

  @NonNull
  public final TextView circleLabel;

  @NonNull
  public final TextView mineLabel;

  /**
   * This is the sixth TextView, bound from tv_mine_unread_msg; unlike the other labels, it has no
   * matching icon or tab container field.
   */
  @NonNull
  public final TextView mineUnreadMsg;

  @NonNull
  public final TextView sendWritingLabel;

  /**
   * The arguments follow bind's lookup order: icons, then tab containers, then labels. Swapping
   * two parameters of the same type would still compile but would bind views to the wrong fields.
   */
  private TabMainLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView bookShelfIcon,
      @NonNull ImageView bookStoreIcon, @NonNull ImageView circleIcon,
      @NonNull ImageView mineIcon, @NonNull ImageView sendWritingIcon,
      @NonNull RelativeLayout bookShelfTab, @NonNull RelativeLayout bookStoreTab,
      @NonNull RelativeLayout circleTab, @NonNull RelativeLayout mineTab,
      @NonNull RelativeLayout sendWritingTab, @NonNull TextView bookShelfLabel,
      @NonNull TextView bookStoreLabel, @NonNull TextView circleLabel,
      @NonNull TextView mineLabel, @NonNull TextView mineUnreadMsg,
      @NonNull TextView sendWritingLabel) {
    this.root = root;
    this.bookShelfIcon = bookShelfIcon;
    this.bookStoreIcon = bookStoreIcon;
    this.circleIcon = circleIcon;
    this.mineIcon = mineIcon;
    this.sendWritingIcon = sendWritingIcon;
    this.bookShelfTab = bookShelfTab;
    this.bookStoreTab = bookStoreTab;
    this.circleTab = circleTab;
    this.mineTab = mineTab;
    this.sendWritingTab = sendWritingTab;
    this.bookShelfLabel = bookShelfLabel;
    this.bookStoreLabel = bookStoreLabel;
    this.circleLabel = circleLabel;
    this.mineLabel = mineLabel;
    this.mineUnreadMsg = mineUnreadMsg;
    this.sendWritingLabel = sendWritingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false and added to parent only when requested. In
   * that case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static TabMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the sixteen lookups, so after a break it still names the
    // view that was not found. For example, if only tv_mine_unread_msg is missing, the first
    // fourteen lookups succeed, the message names that ID, and tv_send_writing is never searched.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these IDs may sit at any depth
      // under the root, not only as direct children.
      id = R.id.iv_book_shelf;
      ImageView bookShelfIcon = (ImageView) rootView.findViewById(id);
      if (bookShelfIcon == null) {
        break missingId;
      }

      id = R.id.iv_book_store;
      ImageView bookStoreIcon = (ImageView) rootView.findViewById(id);
      if (bookStoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView circleIcon = (ImageView) rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView mineIcon = (ImageView) rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.iv_send_writing;
      ImageView sendWritingIcon = (ImageView) rootView.findViewById(id);
      if (sendWritingIcon == null) {
        break missingId;
      }

      id = R.id.rl_book_shelf;
      RelativeLayout bookShelfTab = (RelativeLayout) rootView.findViewById(id);
      if (bookShelfTab == null) {
        break missingId;
      }

      id = R.id.rl_book_store;
      RelativeLayout bookStoreTab = (RelativeLayout) rootView.findViewById(id);
      if (bookStoreTab == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout circleTab = (RelativeLayout) rootView.findViewById(id);
      if (circleTab == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout mineTab = (RelativeLayout) rootView.findViewById(id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.rl_send_writing;
      RelativeLayout sendWritingTab = (RelativeLayout) rootView.findViewById(id);
      if (sendWritingTab == null) {
        break missingId;
      }

      id = R.id.tv_book_shelf;
      TextView bookShelfLabel = (TextView) rootView.findViewById(id);
      if (bookShelfLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_store;
      TextView bookStoreLabel = (TextView) rootView.findViewById(id);
      if (bookStoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView circleLabel = (TextView) rootView.findViewById(id);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView mineLabel = (TextView) rootView.findViewById(id);
      if (mineLabel == null) {
        break missingId;
      }

      // This lookup is required like every other one, so a tab layout without an unread-message
      // view cannot be bound at all.
      id = R.id.tv_mine_unread_msg;
      TextView mineUnreadMsg = (TextView) rootView.findViewById(id);
      if (mineUnreadMsg == null) {
        break missingId;
      }

      id = R.id.tv_send_writing;
      TextView sendWritingLabel = (TextView) rootView.findViewById(id);
      if (sendWritingLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new TabMainLayoutBinding((RelativeLayout) rootView, bookShelfIcon, bookStoreIcon,
          circleIcon, mineIcon, sendWritingIcon, bookShelfTab, bookStoreTab, circleTab, mineTab,
          sendWritingTab, bookShelfLabel, bookStoreLabel, circleLabel, mineLabel, mineUnreadMsg,
          sendWritingLabel);
    }
    // This line is reached only through a break; getResourceName converts the numeric id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
