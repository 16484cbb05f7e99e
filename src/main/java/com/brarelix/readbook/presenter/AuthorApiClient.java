/*
 * Keeps one process-wide AuthorApiClient whose Retrofit instance is built once from the inherited
 * client builder. On top of it, the client hands out a lazily created and cached AuthorApi proxy.
 */
package com.brarelix.readbook.presenter;

import com.calnelor.baselib.network.HttpClientProvider;

import retrofit2.Retrofit;

public class AuthorApiClient extends HttpClientProvider {

    private Retrofit retrofit;
    private AuthorApi authorApi;
    private static AuthorApiClient instance;

    private AuthorApiClient() {
        retrofit = createRetrofit(newClientBuilder().build());
    }

    public static AuthorApiClient getInstance() {
        if (instance == null) {
            synchronized (AuthorApiClient.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two clients.
                if (instance == null) {
                    instance = new AuthorApiClient();
                }
            }
        }
        return instance;
    }

    // 作者接口
    public AuthorApi getAuthorApi() {
        if (authorApi == null) {
            authorApi = retrofit.create(AuthorApi.class);
        }
        return authorApi;
    }
}
