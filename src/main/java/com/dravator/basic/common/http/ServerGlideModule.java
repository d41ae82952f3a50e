/*
 * Routes Glide's URL downloads through RetrofitManager.redirect before Glide's stock HTTP loader
 * fetches them. registerComponents replaces the GlideUrl-to-InputStream entry with a factory. Each
 * loader it builds wraps one HttpGlideUrlLoader, rewrites the URL, and then delegates to it.
 */
package com.dravator.basic.common.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.Request;

/**
 * Glide's picture downloads follow the app's {@code server} setting as all its other HTTP traffic does
 * (RetrofitManager.redirect). Declared in the manifest, where Glide reads its modules.
 */
public class ServerGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the loaders Glide had registered for this model and data pair, so every
        // GlideUrl stream load comes through here.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height,
                                                               @NonNull Options options) {
                        Request request = RetrofitManager.redirect(new Request.Builder().url(url.toStringUrl()).build());
                        return http.buildLoadData(new GlideUrl(request.url().toString()), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // This loader takes every URL, since after the replace it is the only
                        // loader for this model.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
