package com.calnelor.album;

import androidx.annotation.NonNull;

/**
 * Receives what a screen of the album hands back: the chosen files, a path, or why it closed.
 */
public interface ResultCallback<T> {
    /**
     * Called with a non-null value, as the annotation requires.
     */
    void onResult(@NonNull T result);
}
