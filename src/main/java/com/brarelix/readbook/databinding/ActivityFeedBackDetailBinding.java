/*
 * Holds the views of the activity_feed_back_detail layout as final fields that are filled once. An
 * inflate overload builds the view tree and passes its root to bind, or a caller hands bind a tree
 * it already has. bind fetches eight views in a fixed order and either returns a complete binding
 * or throws, so no field of a returned instance is null. The root must be a ConstraintLayout for
 * bind's cast to succeed.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyContentDesc;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView replyTimeDesc;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ActivityFeedBackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView question, @NonNull TextView questionDesc, @NonNull TextView replyContent,
      @NonNull TextView replyContentDesc, @NonNull TextView replyTime,
      @NonNull TextView replyTimeDesc, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.question = question;
    this.questionDesc = questionDesc;
    this.replyContent = replyContent;
    this.replyContentDesc = replyContentDesc;
    this.replyTime = replyTime;
    this.replyTimeDesc = replyTimeDesc;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still lets the inflater build layout params. With attachToParent true the root
    // is added afterwards, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the missing
    // view. Example: if tv_question and tv_question_desc exist but tv_reply_content does not, the
    // break leaves id at R.id.tv_reply_content and the later lookups never run.
    missingId: {
      id = R.id.tv_question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView questionDesc = (TextView) rootView.findViewById(id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView replyContent = (TextView) rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content_desc;
      TextView replyContentDesc = (TextView) rootView.findViewById(id);
      if (replyContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView replyTime = (TextView) rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_time_desc;
      TextView replyTimeDesc = (TextView) rootView.findViewById(id);
      if (replyTimeDesc == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      return new ActivityFeedBackDetailBinding((ConstraintLayout) rootView, question, questionDesc,
          replyContent, replyContentDesc, replyTime, replyTimeDesc, line1, line2);
    }
    // Reached only through a break; the resource name of id, in package:type/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
