package com.brarelix.readbook.widget.network.http.okhttp.client;

import com.calnelor.baselib.network.HttpClientProvider;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the image loads (MyAppGlideModule), built as the API clients build
 * theirs, so images are fetched with the same timeouts and tokens.
 */
public class OkHttpClientFactory extends HttpClientProvider {
    private static OkHttpClient client;

    /**
     * Builds the client once, on first use. Synchronized so that two threads arriving together do
     * not build two clients.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClientFactory().newClientBuilder().build();
        }
        return client;
    }
}
