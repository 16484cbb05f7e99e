package com.brarelix.readbook.update.activityresult;

import android.content.Intent;

/**
 * Callback for an Activity result.
 */
public interface ActivityResultCallback {
    /**
     * Called once per launch, with the result code passed back from the launched Activity and its
     * data Intent, which may be null.
     */
    void onResult(int resultCode, Intent data);
}
