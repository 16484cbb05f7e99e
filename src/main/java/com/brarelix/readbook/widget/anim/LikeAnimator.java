/*
 * Plays the like feedback on an icon: a quick scale pulse on the icon itself, and a label that
 * rises and fades in the root view's overlay and then removes itself. The label text set by
 * showText stays for later plays, and is empty until it is set.
 */
package com.brarelix.readbook.widget.anim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The like effect: the like icon swells and settles back while the text given to showText ("+1",
 * "-1") rises from the icon and fades, drawn over the window.
 */
public class LikeAnimator {
    private final Context context;
    private String text = "";

    public LikeAnimator(Context context) {
        this.context = context;
    }

    public void showText(String text) {
        this.text = text;
    }

    public void playAnimation(final ImageView icon) {
        // Scales up over 150 ms, then the end action scales back over another 150 ms, about 300 ms
        // in all.
        icon.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                icon.animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
        // The overlay lets the label float outside the icon's parent without changing any layout.
        // A root that is not a ViewGroup gets only the pulse.
        View rootView = icon.getRootView();
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        final ViewGroup root = (ViewGroup) rootView;
        final TextView floatText = new TextView(context);
        floatText.setText(text);
        floatText.setTextSize(14);
        floatText.setTextColor(0xFFFD7896);
        // No parent measures or lays out an overlay child, so the label is measured unconstrained
        // and placed by hand.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        floatText.measure(unspecified, unspecified);
        int[] rootLocation = new int[2];
        int[] iconLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        icon.getLocationInWindow(iconLocation);
        // Window positions minus the root's give the icon's place inside the root, and the label
        // is centred over it with its bottom on the icon's top. For example, an icon at x 100 that
        // is 48 wide, with a 20-wide label, gives left = 100 + 14 = 114.
        int left = iconLocation[0] - rootLocation[0] + (icon.getWidth() - floatText.getMeasuredWidth()) / 2;
        int top = iconLocation[1] - rootLocation[1] - floatText.getMeasuredHeight();
        floatText.layout(left, top, left + floatText.getMeasuredWidth(), top + floatText.getMeasuredHeight());
        root.getOverlay().add(floatText);
        // Removing the label in the end action keeps finished labels from piling up in the
        // overlay.
        floatText.animate().translationY(-2f * floatText.getMeasuredHeight()).alpha(0f).setDuration(600)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        root.getOverlay().remove(floatText);
                    }
                });
    }
}
