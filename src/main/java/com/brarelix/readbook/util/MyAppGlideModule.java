/*
 * Makes Glide fetch GlideUrl images over OkHttp, using the client from
 * OkHttpClientFactory.getClient(). The @GlideModule annotation on this AppGlideModule subclass
 * lets Glide's annotation processor pick it up when Glide is set up.
 */
package com.brarelix.readbook.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.brarelix.readbook.widget.network.http.okhttp.client.OkHttpClientFactory;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Unlike append, replace removes the GlideUrl-to-InputStream loaders registered by
        // default, so those loads go through the OkHttp factory instead.
        super.registerComponents(context, glide, registry);
        //okhttp
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkHttpClientFactory.getClient()));
    }
}
