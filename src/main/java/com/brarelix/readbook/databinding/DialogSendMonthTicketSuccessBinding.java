/*
 * Binds the month ticket success dialog layout, a RelativeLayout root with an image and a
 * description text, to typed fields. Both inflate overloads route through bind. bind checks
 * iv_success before tv_desc and builds the binding only when both are present.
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

public final class DialogSendMonthTicketSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvDesc;

    private DialogSendMonthTicketSuccessBinding(@NonNull RelativeLayout rootView,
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
    public static DialogSendMonthTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendMonthTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater, which always gets false; when it is true, the
        // explicit addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_send_month_ticket_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendMonthTicketSuccessBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_success;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            // This step is reached only after iv_success was found, so a layout missing both views
            // reports iv_success, the first lookup.
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after both lookups; a different root type fails here
            // with ClassCastException.
            return new DialogSendMonthTicketSuccessBinding((RelativeLayout) rootView, ivSuccess,
                    tvDesc);
        }
        // getResourceName yields the full package:type/entry name for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
