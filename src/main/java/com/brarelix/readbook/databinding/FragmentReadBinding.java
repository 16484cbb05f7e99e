/*
 * Binds the fragment_read layout, a RelativeLayout root holding one Button. inflate builds the
 * tree and passes it to bind, which finds the button or throws, naming its ID.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentReadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnStartRead;

    /**
     * Private, so instances exist only after bind has found the button.
     */
    private FragmentReadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartRead) {
        this.rootView = rootView;
        this.btnStartRead = btnStartRead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false lets the parent shape the layout params without attaching;
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Uses the same labeled-block pattern as the other bindings even with one view, so the
            // error path below is shared.
            id = R.id.btn_start_read;
            Button btnStartRead = rootView.findViewById(id);
            if (btnStartRead == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new FragmentReadBinding((RelativeLayout) rootView, btnStartRead);
        }
        // Names the missing btn_start_read by resource name in the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
