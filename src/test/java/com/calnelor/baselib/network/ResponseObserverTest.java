/*
 * Feeds one error of each kind to a ResponseObserver's onError and reads the toast it shows. The
 * expected messages differ for an HTTP error (which includes its status code), a JSON parse error,
 * a socket timeout, a refused connection, and any other exception. onNext does nothing because
 * only the error path is tested.
 */
package com.calnelor.baselib.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.R;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** A request that fails tells the user what failed: the server, the answer, the wait or the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseObserverTest {
    private final ResponseObserver<Object> observer = new ResponseObserver<Object>() {
        @Override
        public void onNext(Object o) {
        }
    };

    private String toastFor(Throwable error) {
        observer.onError(error);
        // The message is read from the custom toast view's text, and the latest toast is the one
        // that onError has just shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void eachKindOfFailureGetsItsOwnMessage() {
        AppConfig.context = RuntimeEnvironment.getApplication();
        // Response.error builds a failed response with status 500 and an empty body for the
        // HttpException to wrap.
        HttpException serverError = new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "")));
        // The status code, 500, appears inside the message.
        assertEquals("服务器出错了（500）", toastFor(serverError));
        assertEquals("数据解析出错了", toastFor(new JsonSyntaxException("bad")));
        assertEquals("网络连接超时，请稍后重试", toastFor(new SocketTimeoutException()));
        assertEquals("网络连接失败，请检查网络", toastFor(new ConnectException()));
        // An exception of none of the kinds above gets the general failure message.
        assertEquals("请求失败，请稍后重试", toastFor(new IllegalStateException()));
    }
}
