/*
 * Binds the activity_message layout to typed view fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up twenty-two child views by id and passes them,
 * with the root, to the private constructor. The views form four matching groups (comment, like,
 * reply, system), each with an icon, a layout, a description, a time and an unread count, plus a
 * no-content view and a title bar. A binding exists only when every lookup succeeds, so no public
 * field is ever null; otherwise bind throws and names the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.TitleBar;

/**
 * The constructor is private, so instances come only from inflate or bind. Each instance wraps one
 * root view and holds final references to its children, set once and never reassigned.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot, which returns it
   * typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view of the comment group. The like, reply and system groups below repeat the same
   * five-view pattern: icon, layout, description, time and unread count.
   */
  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentDesc;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUnreadNum;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeDesc;

  @NonNull
  public final TextView likeTime;

  @NonNull
  public final TextView likeUnreadNum;

  /**
   * Found through R.id.ncv. Like every field here it is required, so a layout without that id
   * makes bind throw rather than leave this null.
   */
  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyDesc;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView replyUnreadNum;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final LinearLayout systemLayout;

  @NonNull
  public final TextView systemDesc;

  @NonNull
  public final TextView systemTime;

  @NonNull
  public final TextView systemUnreadNum;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores references and performs no checks. bind guarantees non-null arguments by testing
   * each lookup first. Argument order follows the field declarations, not the order in which bind
   * looks the views up.
   */
  private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commentIcon,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentDesc,
      @NonNull TextView commentTime, @NonNull TextView commentUnreadNum,
      @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayout, @NonNull TextView likeDesc,
      @NonNull TextView likeTime, @NonNull TextView likeUnreadNum,
      @NonNull NoContentView noContentView, @NonNull ImageView replyIcon,
      @NonNull LinearLayout replyLayout, @NonNull TextView replyDesc, @NonNull TextView replyTime,
      @NonNull TextView replyUnreadNum, @NonNull ImageView systemIcon,
      @NonNull LinearLayout systemLayout, @NonNull TextView systemDesc,
      @NonNull TextView systemTime, @NonNull TextView systemUnreadNum,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.commentDesc = commentDesc;
    this.commentTime = commentTime;
    this.commentUnreadNum = commentUnreadNum;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeDesc = likeDesc;
    this.likeTime = likeTime;
    this.likeUnreadNum = likeUnreadNum;
    this.noContentView = noContentView;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replyDesc = replyDesc;
    this.replyTime = replyTime;
    this.replyUnreadNum = replyUnreadNum;
    this.systemIcon = systemIcon;
    this.systemLayout = systemLayout;
    this.systemDesc = systemDesc;
    this.systemTime = systemTime;
    this.systemUnreadNum = systemUnreadNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, not the
    // parent. A non-null parent is still used to create the root's layout params. Attaching is
    // done explicitly just below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, including one inflated elsewhere. findViewById
   * searches the given view and all of its descendants.
   */
  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing view,
    // skipping the return and reaching the throw. Checks run in alphabetical order of the id
    // names. Example: if iv_like and tv_system_time are both missing, the iv_like check breaks
    // first and only iv_like is reported.
    missingId: {
      id = R.id.iv_comment;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView replyIcon = rootView.findViewById(id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView systemIcon = rootView.findViewById(id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout systemLayout = rootView.findViewById(id);
      if (systemLayout == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      TextView commentDesc = rootView.findViewById(id);
      if (commentDesc == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_unread_num;
      TextView commentUnreadNum = rootView.findViewById(id);
      if (commentUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_like_desc;
      TextView likeDesc = rootView.findViewById(id);
      if (likeDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_time;
      TextView likeTime = rootView.findViewById(id);
      if (likeTime == null) {
        break missingId;
      }

      id = R.id.tv_like_unread_num;
      TextView likeUnreadNum = rootView.findViewById(id);
      if (likeUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_desc;
      TextView replyDesc = rootView.findViewById(id);
      if (replyDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_unread_num;
      TextView replyUnreadNum = rootView.findViewById(id);
      if (replyUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_system_desc;
      TextView systemDesc = rootView.findViewById(id);
      if (systemDesc == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView systemTime = rootView.findViewById(id);
      if (systemTime == null) {
        break missingId;
      }

      id = R.id.tv_system_unread_num;
      TextView systemUnreadNum = rootView.findViewById(id);
      if (systemUnreadNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type raises
      // ClassCastException here, and only after all twenty-two lookups have passed.
      return new ActivityMessageBinding((RelativeLayout) rootView, commentIcon, commentLayout,
          commentDesc, commentTime, commentUnreadNum, likeIcon, likeLayout, likeDesc, likeTime,
          likeUnreadNum, noContentView, replyIcon, replyLayout, replyDesc, replyTime,
          replyUnreadNum, systemIcon, systemLayout, systemDesc, systemTime, systemUnreadNum,
          titleBar);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends with the app package followed by :id/iv_like, for example.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception instead of a null return, so bind never hands back a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
