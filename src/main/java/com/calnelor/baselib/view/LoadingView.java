package com.calnelor.baselib.view;

/**
 * A screen that shows a loading indicator while a request runs.
 */
public interface LoadingView {
    void showLoading();

    /**
     * Called on the main thread, on the answer and on a failure alike.
     */
    void dismissLoading();
}
