/*
 * Binds the item_red_envelope_square layout to typed view references. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up eight child views by ID and stores them
 * with the ConstraintLayout root in one object. A caller that already holds an inflated view, such
 * as a recycled list row, can call bind directly. Because bind throws at the first ID it cannot
 * find, every binding it returns has all of its fields set.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemRedEnvelopeSquareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivRedType;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRedEnvelopeNum;

  private ItemRedEnvelopeSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStatus, @NonNull ImageView ivBook, @NonNull ImageView ivRedType,
      @NonNull ImageView ivUser, @NonNull TextView tvBookName,
      @NonNull TextView tvInteractiveNovel, @NonNull TextView tvNickname,
      @NonNull TextView tvRedEnvelopeNum) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.ivBook = ivBook;
    this.ivRedType = ivRedType;
    this.ivUser = ivUser;
    this.tvBookName = tvBookName;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvNickname = tvNickname;
    this.tvRedEnvelopeNum = tvRedEnvelopeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because LayoutInflater returns the parent rather
    // than the new root when it attaches. The parent is still passed so the root gets layout
    // parameters built for it.
    View root = inflater.inflate(R.layout.item_red_envelope_square, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before calling findViewById, so a break leaves id naming the view that
    // was not found. Checks run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = (Button) rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = (ImageView) rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_red_type;
      ImageView ivRedType = (ImageView) rootView.findViewById(id);
      if (ivRedType == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) rootView.findViewById(id);
      if (ivUser == null) {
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

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_num;
      TextView tvRedEnvelopeNum = (TextView) rootView.findViewById(id);
      if (tvRedEnvelopeNum == null) {
        break missingId;
      }

      return new ItemRedEnvelopeSquareBinding((ConstraintLayout) rootView, btnStatus, ivBook,
          ivRedType, ivUser, tvBookName, tvInteractiveNovel, tvNickname, tvRedEnvelopeNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; an
    // absent status button, for example, yields a name ending in id/btn_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
