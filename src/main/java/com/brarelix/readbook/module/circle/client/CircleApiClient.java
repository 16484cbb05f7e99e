/*
 * Lazily builds one shared Retrofit instance from the base provider's client builder and hands out
 * the CircleApi implementation that instance generates.
 */
package com.brarelix.readbook.module.circle.client;

import com.calnelor.baselib.network.HttpClientProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 圈子接口client
 */

public class CircleApiClient extends HttpClientProvider {

    private static CircleApiClient instance;
    private CircleApi api;
    private Retrofit retrofit;

    private CircleApiClient() {
        OkHttpClient okHttpClient = newClientBuilder().build();
        retrofit = createRetrofit(okHttpClient);
    }

    public static CircleApiClient getInstance() {
        if (instance == null) {
            synchronized (CircleApiClient.class) {
                if (instance == null) {
                    instance = new CircleApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The CircleApi implementation is created on the first call and reused on every later call.
     */
    public CircleApi getApi() {
        if (api == null) {
            api = retrofit.create(CircleApi.class);
        }
        return api;
    }

}
