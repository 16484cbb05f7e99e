package com.calnelor.baselib.view;

import com.calnelor.baselib.model.BaseModel;

/**
 * The screen that a presenter reports to: each answer goes to onResult, each failed request
 * (no connection, HTTP error, unreadable body) to onRequestError.
 */
public interface RefreshView {
    /**
     * Called on the main thread, answers with the token-expired code included.
     */
    void onResult(BaseModel model);

    void onRequestError(Throwable throwable);
}
