/*
 * Binds the red-envelope dialog layout. It covers four images (close, cover, grab, user), four
 * texts (book name, nickname, see-all, status) and an author view under a LinearLayout root.
 * inflate produces the tree and passes it to bind. bind checks all nine IDs one after another and
 * either returns the filled object or throws on the first absent view. The object only holds
 * references, so changes to the views go straight through the public fields.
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

public final class DialogGrabRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView grabImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView seeAllText;

  @NonNull
  public final TextView statusText;

  /**
   * Declared as View, so the view under view_author can be any widget type without a cast failure.
   */
  @NonNull
  public final View authorView;

  private DialogGrabRedEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView coverImage, @NonNull ImageView grabImage,
      @NonNull ImageView userImage, @NonNull TextView bookNameText,
      @NonNull TextView nicknameText, @NonNull TextView seeAllText, @NonNull TextView statusText,
      @NonNull View authorView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.coverImage = coverImage;
    this.grabImage = grabImage;
    this.userImage = userImage;
    this.bookNameText = bookNameText;
    this.nicknameText = nicknameText;
    this.seeAllText = seeAllText;
    this.statusText = statusText;
    this.authorView = authorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout parameters; the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrabRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the block below adds the root when
    // attachToParent is true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_grab_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabRedEnvelopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups share one exit. Each writes id first, so a missing tv_status, for example,
    // leaves id equal to R.id.tv_status when the break reaches the throw, even though the five
    // earlier views were found.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_grab;
      ImageView grabImage = rootView.findViewById(id);
      if (grabImage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookNameText = rootView.findViewById(id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView seeAllText = rootView.findViewById(id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_author;
      View authorView = rootView.findViewById(id);
      if (authorView == null) {
        break missingId;
      }

      // All nine references are non-null here. The cast needs the layout root to be a
      // LinearLayout.
      return new DialogGrabRedEnvelopeBinding((LinearLayout) rootView, closeImage, coverImage,
          grabImage, userImage, bookNameText, nicknameText, seeAllText, statusText, authorView);
    }
    // Converts the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
