/*
 * Keeps one process-wide Retrofit instance, built from the OkHttp client that the inherited
 * newClientBuilder configures and wrapped by the inherited createRetrofit. From that instance it
 * hands out a CustomApi service, and callers reach both only through getInstance().
 */
package com.brarelix.readbook.presenter;

import com.calnelor.baselib.network.HttpClientProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiClient extends HttpClientProvider {
    private static ApiClient instance;

    private Retrofit retrofit;
    private CustomApi customApi;


    private ApiClient() {
        final OkHttpClient client = newClientBuilder().build();
        retrofit = createRetrofit(client);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public CustomApi getCustomApi() {
        if (customApi == null) {
            // The service is created on the first call and cached, so every later call returns the
            // same object.
            customApi = retrofit.create(CustomApi.class);
        }
        return customApi;
    }
}
