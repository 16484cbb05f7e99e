/*
 * Binds the seekbar chapter tip layout, a RelativeLayout root with a single text view, to a typed
 * field. Both inflate overloads end in bind, which must find tv_tip before the private constructor
 * runs.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogSeekbarChapterTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTip;

    private DialogSeekbarChapterTipBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeekbarChapterTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to create layout params for the root from, so
        // its layout attributes are not applied until a host sets them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeekbarChapterTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_seekbar_chapter_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSeekbarChapterTipBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_tip;
            // A view found under tv_tip that is not a TextView throws ClassCastException on this
            // assignment, not the missing-view error below.
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new DialogSeekbarChapterTipBinding((RelativeLayout) rootView, tvTip);
        }
        // Here id can only be R.id.tv_tip, since that is the single lookup, so the message always
        // names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
