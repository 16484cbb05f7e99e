/*
 * Binds the sign award dialog layout, a LinearLayout root with two image views and three text
 * views, to typed fields. Both inflate overloads end in bind. bind looks up the five children in
 * the order iv_cancel_dialog, iv_img, tv_coin_desc, tv_middle_desc, tv_sign_day, and constructs
 * the binding only if all of them exist.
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

public final class DialogSignAwardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancelDialog;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvCoinDesc;

    @NonNull
    public final TextView tvMiddleDesc;

    @NonNull
    public final TextView tvSignDay;

    private DialogSignAwardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCancelDialog, @NonNull ImageView ivImg,
            @NonNull TextView tvCoinDesc, @NonNull TextView tvMiddleDesc,
            @NonNull TextView tvSignDay) {
        this.rootView = rootView;
        this.ivCancelDialog = ivCancelDialog;
        this.ivImg = ivImg;
        this.tvCoinDesc = tvCoinDesc;
        this.tvMiddleDesc = tvMiddleDesc;
        this.tvSignDay = tvSignDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored, with no new lookup.
        return rootView;
    }

    @NonNull
    public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent, when given, only lets it build
        // layout params for the root. The addView below does the attaching, and it throws
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.dialog_sign_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignAwardBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported: a layout missing both
            // iv_img and tv_sign_day fails on iv_img, the earlier one.
            id = R.id.iv_cancel_dialog;
            ImageView ivCancelDialog = rootView.findViewById(id);
            if (ivCancelDialog == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_coin_desc;
            TextView tvCoinDesc = rootView.findViewById(id);
            if (tvCoinDesc == null) {
                break missingId;
            }

            id = R.id.tv_middle_desc;
            TextView tvMiddleDesc = rootView.findViewById(id);
            if (tvMiddleDesc == null) {
                break missingId;
            }

            id = R.id.tv_sign_day;
            TextView tvSignDay = rootView.findViewById(id);
            if (tvSignDay == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after all five lookups succeeded.
            return new DialogSignAwardBinding((LinearLayout) rootView, ivCancelDialog, ivImg,
                    tvCoinDesc, tvMiddleDesc, tvSignDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
