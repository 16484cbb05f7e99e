package com.brarelix.readbook.base.view;

/**
 * What every presenter's view offers: a loading state shown while a request runs.
 */
public interface BaseView {

    /**
     * Each screen decides what loading looks like; IMreadActivity shows its dialog.
     */
    void showLoading();
}
