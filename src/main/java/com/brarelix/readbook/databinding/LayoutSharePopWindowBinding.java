/*
 * Binds the layout_share_pop_window layout: a cancel TextView, a container LinearLayout and five
 * more LinearLayouts, all under a ConstraintLayout root. inflate builds the tree from the layout
 * and passes the root to bind, which resolves the seven ids in turn. bind returns a holder only
 * when every lookup succeeds, so callers never see a half-filled binding; otherwise it throws with
 * the name of the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutSharePopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llQqFriend;

  @NonNull
  public final LinearLayout llQqZone;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWeibo;

  private LayoutSharePopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout llLayout, @NonNull LinearLayout llQqFriend,
      @NonNull LinearLayout llQqZone, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatCircle, @NonNull LinearLayout llWeibo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llLayout = llLayout;
    this.llQqFriend = llQqFriend;
    this.llQqZone = llQqZone;
    this.llWechat = llWechat;
    this.llWechatCircle = llWechatCircle;
    this.llWeibo = llWeibo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the returned root is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, keeps bind working on the inflated
    // root rather than on the parent that an attaching inflate would return. When attachToParent
    // is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.layout_share_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return at its end or by a break on the first null
    // lookup; only the break reaches the throw.
    missingId: {
      // Lookup order follows the ids, not the fields: a layout missing both btn_cancel and
      // ll_weibo reports btn_cancel.
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_qq_friend;
      LinearLayout llQqFriend = (LinearLayout) rootView.findViewById(id);
      if (llQqFriend == null) {
        break missingId;
      }

      id = R.id.ll_qq_zone;
      LinearLayout llQqZone = (LinearLayout) rootView.findViewById(id);
      if (llQqZone == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = (LinearLayout) rootView.findViewById(id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = (LinearLayout) rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException, and only after all seven lookups have passed.
      return new LayoutSharePopWindowBinding((ConstraintLayout) rootView, btnCancel, llLayout,
          llQqFriend, llQqZone, llWechat, llWechatCircle, llWeibo);
    }
    // The failing id is turned into its resource name, so the message points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
