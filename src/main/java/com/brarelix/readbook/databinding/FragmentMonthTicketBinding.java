/*
 * Binds the fragment_month_ticket layout, whose root is a ConstraintLayout, to typed fields for a
 * RecyclerView, two TextViews, a ShadowLayout and a divider View. inflate builds the tree and
 * forwards it to bind. bind looks up each ID in order and throws on the first one that is absent,
 * so a binding object exists only when all of them were found.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.lihang.ShadowLayout;

public final class FragmentMonthTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMyTicket;

    @NonNull
    public final TextView tvReceiveTicket;

    /**
     * Bound to the ID view_top; a ShadowLayout from the com.lihang library, so the layout must
     * declare that class there.
     */
    @NonNull
    public final ShadowLayout viewTop;

    /**
     * Kept as a plain View; it is looked up under the resource ID view_vetical_divide, which is
     * spelled differently from this field.
     */
    @NonNull
    public final View viewVerticalDivide;

    private FragmentMonthTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvMyTicket,
            @NonNull TextView tvReceiveTicket, @NonNull ShadowLayout viewTop,
            @NonNull View viewVerticalDivide) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvMyTicket = tvMyTicket;
        this.tvReceiveTicket = tvReceiveTicket;
        this.viewTop = viewTop;
        this.viewVerticalDivide = viewVerticalDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonthTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonthTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root comes back directly; with attachToParent true,
        // parent must be non-null or addView below throws.
        View root = inflater.inflate(R.layout.fragment_month_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonthTicketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each failed lookup breaks out of the labeled block with id still set to the view
            // that was missing, and lookups after it are skipped.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_my_ticket;
            TextView tvMyTicket = rootView.findViewById(id);
            if (tvMyTicket == null) {
                break missingId;
            }

            id = R.id.tv_receive_ticket;
            TextView tvReceiveTicket = rootView.findViewById(id);
            if (tvReceiveTicket == null) {
                break missingId;
            }

            id = R.id.view_top;
            ShadowLayout viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.view_vetical_divide;
            View viewVerticalDivide = rootView.findViewById(id);
            if (viewVerticalDivide == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentMonthTicketBinding((ConstraintLayout) rootView, recyclerView,
                    tvMyTicket, tvReceiveTicket, viewTop, viewVerticalDivide);
        }
        // Reports the first missing view by resource name, such as one ending in id/recycler_view,
        // inside a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
