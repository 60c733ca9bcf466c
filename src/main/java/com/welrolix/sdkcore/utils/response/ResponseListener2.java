/*
 * Defines a callback pair for a request outcome: onResponse receives the value and onError the
 * error. Defaults.onErrorDefault only checks that the error is non-null and otherwise does
 * nothing.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.Intrinsics;

public interface ResponseListener2<T> {

    void onResponse(T response);

    void onError(@NonNull ErrorInfo error);

    final class Defaults {
        public static <T> void onErrorDefault(@NonNull ResponseListener2<T> $this, @NonNull ErrorInfo error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
}
