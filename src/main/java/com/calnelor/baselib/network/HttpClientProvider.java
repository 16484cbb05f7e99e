package com.calnelor.baselib.network;

import android.text.TextUtils;

import com.calnelor.baselib.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base of the API clients: an OkHttp client that sends the signed-in user's token ("token")
 * and author token ("authorization") with every request, and a Retrofit on AppConfig.BASE_URL
 * that reads JSON with Gson and answers with RxJava2 Observables.
 */
public class HttpClientProvider {
    /**
     * The limit applies separately to connecting, reading and writing.
     */
    private static final int TIMEOUT_SECONDS = 20;

    protected OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The tokens are read on each request, so signing in or out affects the next
                    // request without a new client. A null or empty token sends no header.
                    if (!TextUtils.isEmpty(AppConfig.token)) {
                        // header replaces any header of the same name on the request.
                        request.header("token", AppConfig.token);
                    }
                    if (!TextUtils.isEmpty(AppConfig.authorToken)) {
                        request.header("authorization", AppConfig.authorToken);
                    }
                    return chain.proceed(request.build());
                });
    }

    protected Retrofit createRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
