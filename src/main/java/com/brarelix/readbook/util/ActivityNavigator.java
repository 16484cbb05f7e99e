package com.brarelix.readbook.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/**
 * Page navigation utility.
 */
public class ActivityNavigator {

    /**
     * Start {@code target} activity for result with optional extras and a shared-element transition option.
     * For API < 21 it is started without the transition.
     */
    public static void startActivityWithTransition(Activity from,
                                                   Class<?> target,
                                                   int reqCode,
                                                   Bundle extras,
                                                   Pair<View, String>[] transitionElements) {
        Intent intent = new Intent(from, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Scene transitions exist only from API 21; older versions get a plain start with the same
        // request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // transitionElements may be null, as BookContentLauncher passes it.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    from, transitionElements);
            from.startActivityForResult(intent, reqCode, options.toBundle());
        } else {
            from.startActivityForResult(intent, reqCode);
        }
    }
}
