/*
 * Binds the sign award recommend novel dialog layout to typed fields; its LinearLayout root holds
 * nine children: six text views, two image views and a nested LinearLayout. Both inflate overloads
 * route the tree through bind. bind resolves the children one at a time in field order and stops
 * at the first absent id. Only a complete set reaches the private constructor, so every public
 * field is non-null.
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

public final class DialogSignAwardRecommendNovelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnDaySign is typed TextView, so bind accepts any TextView under btn_day_sign, including
     * subclasses such as Button.
     */
    @NonNull
    public final TextView btnDaySign;

    @NonNull
    public final ImageView ivCancelDialog;

    @NonNull
    public final ImageView ivNovel;

    @NonNull
    public final LinearLayout llNovel;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvNovelDesc;

    @NonNull
    public final TextView tvNovelName;

    @NonNull
    public final TextView tvSignAward;

    @NonNull
    public final TextView tvSignDay;

    private DialogSignAwardRecommendNovelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDaySign, @NonNull ImageView ivCancelDialog,
            @NonNull ImageView ivNovel, @NonNull LinearLayout llNovel, @NonNull TextView tvAuthor,
            @NonNull TextView tvNovelDesc, @NonNull TextView tvNovelName,
            @NonNull TextView tvSignAward, @NonNull TextView tvSignDay) {
        this.rootView = rootView;
        this.btnDaySign = btnDaySign;
        this.ivCancelDialog = ivCancelDialog;
        this.ivNovel = ivNovel;
        this.llNovel = llNovel;
        this.tvAuthor = tvAuthor;
        this.tvNovelDesc = tvNovelDesc;
        this.tvNovelName = tvNovelName;
        this.tvSignAward = tvSignAward;
        this.tvSignDay = tvSignDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignAwardRecommendNovelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater builds no layout params for the root, and its
        // layout attributes are ignored until a host attaches it with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignAwardRecommendNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true, the explicit
        // addView adds the root, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_sign_award_recommend_novel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignAwardRecommendNovelBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_day_sign;
            TextView btnDaySign = rootView.findViewById(id);
            if (btnDaySign == null) {
                break missingId;
            }

            id = R.id.iv_cancel_dialog;
            ImageView ivCancelDialog = rootView.findViewById(id);
            if (ivCancelDialog == null) {
                break missingId;
            }

            id = R.id.iv_novel;
            ImageView ivNovel = rootView.findViewById(id);
            if (ivNovel == null) {
                break missingId;
            }

            id = R.id.ll_novel;
            // llNovel is a LinearLayout found by id, separate from the root; a view under ll_novel
            // of another type throws ClassCastException on assignment.
            LinearLayout llNovel = rootView.findViewById(id);
            if (llNovel == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_novel_desc;
            TextView tvNovelDesc = rootView.findViewById(id);
            if (tvNovelDesc == null) {
                break missingId;
            }

            id = R.id.tv_novel_name;
            TextView tvNovelName = rootView.findViewById(id);
            if (tvNovelName == null) {
                break missingId;
            }

            id = R.id.tv_sign_award;
            TextView tvSignAward = rootView.findViewById(id);
            if (tvSignAward == null) {
                break missingId;
            }

            id = R.id.tv_sign_day;
            TextView tvSignDay = rootView.findViewById(id);
            if (tvSignDay == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes after all nine lookups, so a wrong root type
            // shows up only once every child was found.
            return new DialogSignAwardRecommendNovelBinding((LinearLayout) rootView, btnDaySign,
                    ivCancelDialog, ivNovel, llNovel, tvAuthor, tvNovelDesc, tvNovelName,
                    tvSignAward, tvSignDay);
        }
        // Example: if the first six lookups succeed and tv_novel_name is absent, id holds
        // R.id.tv_novel_name, and the later ids tv_sign_award and tv_sign_day are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
