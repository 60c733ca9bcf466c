/*
 * Carries a result or error of type T, held by BaseResult, together with the RequestInfo that
 * produced it. The tag is read through that request, and the overloads let result and error
 * default to null.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.sdkcore.utils.BaseResult;
import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpResponse2<T> extends BaseResult<T> {

    private final @NonNull RequestInfo request;

    public final @NonNull RequestInfo getRequest() {
        return this.request;
    }

    public final String getTag() {
        return this.request.getTag();
    }

    public HttpResponse2(@NonNull RequestInfo request, @Nullable T result, @Nullable ErrorInfo error) {
        super(result, error);
        this.request = request;
    }

    // Default-arguments constructor: set bits in mask mark omitted arguments.
    public HttpResponse2(RequestInfo request, Object result, ErrorInfo error, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops the result and bit 4 drops the error, so mask 6 builds a response with both
        // null. Bit 1 is never tested, so the request is always used as given.
        this(request, (T)((mask & 2) != 0 ? null : result), (mask & 4) != 0 ? null : error);
    }

    public HttpResponse2(@NonNull RequestInfo request, @Nullable T result) {
        this(request, result, null);
    }

    public HttpResponse2(@NonNull RequestInfo request) {
        this(request, null, null);
    }
}
