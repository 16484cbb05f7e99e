package com.calnelor.baselib.network;

import android.content.Context;

import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.R;
import com.calnelor.baselib.view.ToastUtil;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * An observer of one request that the caller subscribes itself: it handles the answer in onNext,
 * and by default a failure tells the user what went wrong.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    /**
     * The Disposable is not kept. Disposing is left to whatever the observable is composed with.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses override this to handle a failure in their own way.
        ToastUtil.show(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    /** What failed, in words for the user: the server, the answer, the wait or the connection. */
    public static String errorMessage(Throwable e) {
        Context context = AppConfig.context;
        // The checks run from most specific to least. SocketTimeoutException is an IOException, so
        // its check must stay above the IOException one.
        if (e instanceof HttpException) {
            // The message carries the HTTP status, e.g. 500.
            return context.getString(R.string.error_server, ((HttpException) e).code());
        }
        if (e instanceof JsonParseException) {
            return context.getString(R.string.error_data);
        }
        if (e instanceof SocketTimeoutException) {
            return context.getString(R.string.error_timeout);
        }
        if (e instanceof IOException) {
            return context.getString(R.string.net_error);
        }
        return context.getString(R.string.error_unknown);
    }
}
