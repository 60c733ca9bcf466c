/*
 * Forwards the chain's current request unchanged and returns whatever proceeding yields.
 */
package com.peltara.restclient;

import androidx.annotation.NonNull;

import java.io.IOException;

import n.e0;
import n.v;

public final class PassThroughInterceptor implements v {
    @Override
    @NonNull
    public final e0 intercept(@NonNull v.a chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
