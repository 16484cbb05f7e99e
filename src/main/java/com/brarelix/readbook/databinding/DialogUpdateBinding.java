/*
 * Binds the update dialog layout to typed fields; its RelativeLayout root holds two LinearLayouts,
 * six text views and a plain View. Both inflate overloads pass the new tree to bind. bind finds
 * the nine children by id, from ll_button to view_bottom, and constructs the binding only when
 * none is missing. The fields are final and set once, so a binding always refers to the views of
 * the tree it was built from.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * Typed as plain View, so any view type under view_bottom is accepted and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View viewBottom;

    private DialogUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llButton, @NonNull LinearLayout llTop,
            @NonNull TextView tvContent, @NonNull TextView tvNegative,
            @NonNull TextView tvPositive, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
            @NonNull TextView tvVersion, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.llButton = llButton;
        this.llTop = llTop;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from its layout attributes;
        // use the three-argument overload with a parent to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; the addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ll_button;
            // Each lookup searches rootView and all its descendants; a view found under the id but
            // of a different class than the declared local type throws ClassCastException at the
            // assignment.
            LinearLayout llButton = rootView.findViewById(id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            TextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // Reaching this line means all nine lookups returned non-null views; the
            // RelativeLayout cast is the only check left.
            return new DialogUpdateBinding((RelativeLayout) rootView, llButton, llTop, tvContent,
                    tvNegative, tvPositive, tvProgress, tvTitle, tvVersion, viewBottom);
        }
        // Example: with tv_progress absent, id was last set to R.id.tv_progress, so the message
        // names it, and the tv_title, tv_version and view_bottom lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
