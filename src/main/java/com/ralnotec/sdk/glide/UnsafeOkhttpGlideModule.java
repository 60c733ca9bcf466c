package com.ralnotec.sdk.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.m.c;

import java.io.InputStream;

/**
 * This class will allow Glid to form a http connection through the OkHttp client from {@link UnsafeOkhttpClient}.
 */
public final class UnsafeOkhttpGlideModule extends c {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        // A new client is built at registration; if building it fails, the RuntimeException
        // escapes registerComponents.
        registry.r(GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(UnsafeOkhttpClient.getUnsafeOkHttpClient()));
    }
}
