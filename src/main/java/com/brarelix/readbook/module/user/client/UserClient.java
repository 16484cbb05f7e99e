/*
 * Lazily creates one shared UserClient whose Retrofit wraps a fresh client from newClientBuilder,
 * and hands out the UserApi proxy it builds on first request, reusing that proxy afterwards.
 */
package com.brarelix.readbook.module.user.client;

import com.calnelor.baselib.network.HttpClientProvider;

import retrofit2.Retrofit;

/**
 * 用户接口client: one Retrofit on the base provider's client, handing out one UserApi.
 */
public class UserClient extends HttpClientProvider {
    private static UserClient instance;

    private Retrofit retrofit;
    private UserApi userApi;

    private UserClient() {
        retrofit = createRetrofit(newClientBuilder().build());
    }

    /**
     * The unlocked test skips the lock once built; the second test inside the lock stops two
     * threads that both saw null from each building a client.
     */
    public static UserClient getInstance() {
        if (instance == null) {
            synchronized (UserClient.class) {
                if (instance == null) {
                    instance = new UserClient();
                }
            }
        }
        return instance;
    }

    public UserApi getUserApi() {
        if (userApi == null) {
            userApi = retrofit.create(UserApi.class);
        }
        return userApi;
    }
}
