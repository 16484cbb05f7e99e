/*
 * Binds the secret protocol tip dialog layout to typed fields; its root is a RelativeLayout
 * holding two buttons and four text views. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so an instance always has all six views.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogSecretProtocolTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnDisagree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSecretTip1;

    @NonNull
    public final TextView tvSecretTip2;

    @NonNull
    public final TextView tvTitle;

    private DialogSecretProtocolTipBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAgree, @NonNull Button btnDisagree, @NonNull TextView tvContent,
            @NonNull TextView tvSecretTip1, @NonNull TextView tvSecretTip2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvContent = tvContent;
        this.tvSecretTip1 = tvSecretTip1;
        this.tvSecretTip2 = tvSecretTip2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecretProtocolTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecretProtocolTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the root, even when attachToParent is true; the
        // parent, if any, only supplies layout params, and the add happens below. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_secret_protocol_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecretProtocolTipBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Each lookup searches rootView and its descendants; a view under this id that is not
            // a Button throws ClassCastException on assignment rather than reaching the
            // missing-view message.
            id = R.id.btn_agree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            Button btnDisagree = rootView.findViewById(id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_secret_tip_1;
            TextView tvSecretTip1 = rootView.findViewById(id);
            if (tvSecretTip1 == null) {
                break missingId;
            }

            id = R.id.tv_secret_tip_2;
            TextView tvSecretTip2 = rootView.findViewById(id);
            if (tvSecretTip2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a different root type
            // throws ClassCastException here, after every child was found.
            return new DialogSecretProtocolTipBinding((RelativeLayout) rootView, btnAgree,
                    btnDisagree, tvContent, tvSecretTip1, tvSecretTip2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if both buttons are found but tv_content is absent, id still holds
        // R.id.tv_content, and the message ends with its full resource name in
        // package:id/tv_content form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
