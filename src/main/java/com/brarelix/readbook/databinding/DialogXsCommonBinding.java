/*
 * Binds the xs common dialog layout, a LinearLayout root with a plain View and four text views, to
 * typed fields. Both inflate overloads hand the tree to bind. bind checks center_line, tv_cancel,
 * tv_desc, tv_sure and tv_title in that order before the private constructor runs.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogXsCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as plain View, so the center_line lookup accepts any view type.
     */
    @NonNull
    public final View centerLine;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    private DialogXsCommonBinding(@NonNull LinearLayout rootView, @NonNull View centerLine,
            @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogXsCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // This is parentless inflation: the root gets no layout params from the inflater, so its
        // layout attributes take effect only once a host supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogXsCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; with attachToParent true, the addView below
        // attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_xs_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogXsCommonBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.center_line;
            View centerLine = rootView.findViewById(id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout and runs only after all five children were found.
            return new DialogXsCommonBinding((LinearLayout) rootView, centerLine, tvCancel, tvDesc,
                    tvSure, tvTitle);
        }
        // Example: if center_line and tv_cancel exist but tv_desc does not, id holds R.id.tv_desc,
        // and the message gives its package:id/tv_desc name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
