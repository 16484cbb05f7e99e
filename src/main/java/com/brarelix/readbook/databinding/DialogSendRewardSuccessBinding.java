/*
 * Binds the reward success dialog layout to typed fields; the root is a RelativeLayout with an
 * image and a description text, under the same ids as the month ticket success binding. inflate
 * builds the tree, and bind resolves iv_success and then tv_desc before constructing the binding.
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

public final class DialogSendRewardSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvDesc;

    private DialogSendRewardSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSuccess, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivSuccess = ivSuccess;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless overload gives the inflater no parent, so the root gets no layout params
        // from its layout attributes until a host view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_send_reward_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached; attaching first does not change which
        // views bind finds.
        return bind(root);
    }

    @NonNull
    public static DialogSendRewardSuccessBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_success;
            // A view under iv_success that is not an ImageView throws ClassCastException on this
            // assignment rather than the missing-view error.
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            return new DialogSendRewardSuccessBinding((RelativeLayout) rootView, ivSuccess, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
