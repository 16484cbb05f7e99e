package com.calnelor.baselib.network;

import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.LoginTokenExpiredNotify;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.RefreshView;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of the presenters: runs each request on the io scheduler, bound to the screen's
 * lifecycle, and hands the answer to the screen's RefreshView on the main thread. An answer with
 * the token-expired code also posts LoginTokenExpiredNotify, which sends the user to login.
 */
public class RequestSubscriber {
    /** The server's code for a missing, unknown or expired token (ErrorCodes.CODE_401). */
    public static final int CODE_TOKEN_EXPIRED = 401;

    private final LifecycleProvider<?> lifecycle;
    private final RefreshView view;

    public RequestSubscriber(LifecycleProvider<?> lifecycle, RefreshView view) {
        this.lifecycle = lifecycle;
        this.view = view;
    }

    protected void request(Observable<? extends BaseModel> observable) {
        subscribe(observable, null, null);
    }

    /** Like request, but a failure reaches the screen as the given throwable, caused by it. */
    protected void requestWithError(Observable<? extends BaseModel> observable, Throwable error) {
        subscribe(observable, error, null);
    }

    /** Like request, with the loading indicator shown until the answer or the failure. */
    protected void requestWithLoading(Observable<? extends BaseModel> observable, LoadingView loadingView) {
        // Runs on the calling thread, before the request is subscribed.
        loadingView.showLoading();
        subscribe(observable, null, loadingView);
    }

    /** Hands the answer straight to the caller's observer, bound to the lifecycle. */
    protected <T> void subscribeRaw(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.<T>bindToLifecycle())
                .subscribe(observer);
    }

    private void subscribe(Observable<? extends BaseModel> observable, Throwable error,
                           LoadingView loadingView) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // view is touched only there. bindToLifecycle disposes the subscription when the screen
        // ends, and neither callback runs after that.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.<BaseModel>bindToLifecycle())
                .subscribe(model -> {
                    // The indicator is dismissed on both paths and before the view gets the
                    // answer. A callback that shows it again is then not undone.
                    if (loadingView != null) {
                        loadingView.dismissLoading();
                    }
                    // The notify is posted and the model still goes to the view, so the screen
                    // sees the 401 answer as well.
                    if (model.code == CODE_TOKEN_EXPIRED) {
                        EventBus.getDefault().post(new LoginTokenExpiredNotify());
                    }
                    view.onResult(model);
                }, throwable -> {
                    if (loadingView != null) {
                        loadingView.dismissLoading();
                    }
                    // A throwable cannot be its own cause, hence the identity check. initCause
                    // succeeds only once per throwable, so the given error must be a fresh one for
                    // each request.
                    if (error != null && error != throwable) {
                        error.initCause(throwable);
                        throwable = error;
                    }
                    view.onRequestError(throwable);
                });
    }
}
