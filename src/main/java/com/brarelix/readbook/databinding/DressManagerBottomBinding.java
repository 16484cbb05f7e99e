/*
 * Binds the dress manager bottom layout, whose LinearLayout root holds a status text view, to
 * typed fields. bind reuses the root itself as container, so container and getRoot() always return
 * the same object, and only tv_status is looked up by id.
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

public final class DressManagerBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvStatus;

    private DressManagerBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.container = container;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DressManagerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent reaches the inflater here, so the root is built without layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DressManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dress_manager_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DressManagerBottomBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // container needs no lookup: the root is cast directly, so a non-LinearLayout root
            // throws ClassCastException here, before tv_status is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            return new DressManagerBottomBinding((LinearLayout) rootView, container, tvStatus);
        }
        // id is assigned only at the tv_status step, which is the only way to reach this line, so
        // the message always names tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
