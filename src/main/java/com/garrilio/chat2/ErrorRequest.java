/*
 * Builds an "error" event carrying an error code and description, passing optional data and a
 * no-argument callback to Event2. The ErrorInfo constructors take the code from the ErrorInfo and
 * pass the ErrorInfo itself as data. For the description they use the ErrorInfo's description, or
 * its reason when the description is null. The single-argument ErrorInfo constructor runs through
 * the mask form with bit 2 set, so its callback is null.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.ErrorInfo;
import com.welrolix.sdkcore.utils.Event2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorRequest extends Event2 {
    private String code;
    @Nullable
    private String description;

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public ErrorRequest(@NotNull String code, @Nullable String description, @Nullable Object data, @Nullable Function0<Unit> callback) {
        super("error", data, callback);
        this.code = code;
        this.description = description;
    }

    // Fills in defaults for the arguments flagged in mask
    public ErrorRequest(String code, String description, Object data, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 null out data and callback; code and description are always passed through.
        this(code, description, (mask & 4) != 0 ? null : data, (mask & 8) != 0 ? null : callback);
    }

    public ErrorRequest(@NotNull ErrorInfo error, @Nullable Function0<Unit> callback) {
        this(error.getErrorCode(), error.getDescription() == null ? error.getReason() : error.getDescription(), (Object) error, callback);
    }

    public ErrorRequest(@NotNull ErrorInfo error) {
        this(error, (Function0) null, 2, (DefaultConstructorMarker) null);
    }

    // Fills in defaults for the arguments flagged in mask
    public ErrorRequest(ErrorInfo error, Function0 callback, int mask, DefaultConstructorMarker marker) {
        this(error, (mask & 2) != 0 ? null : callback);
    }
}
