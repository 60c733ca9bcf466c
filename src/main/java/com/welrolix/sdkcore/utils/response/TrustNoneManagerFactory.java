/*
 * A zero-argument function object that builds a new TrustNoneManager. HttpUtilsKt passes its
 * INSTANCE to a Kotlin lazy delegate, so a single manager is created on first use.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrustNoneManagerFactory extends Lambda<TrustNoneManager> implements Function0<TrustNoneManager> {
    public static final TrustNoneManagerFactory INSTANCE = new TrustNoneManagerFactory();

    @NonNull
    public final TrustNoneManager invoke() {
        return new TrustNoneManager();
    }

    TrustNoneManagerFactory() {
        // super(0) declares the lambda's arity as zero arguments, matching Function0.
        super(0);
    }
}
