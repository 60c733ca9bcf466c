/*
 * An UploadOutcome that adds an optional token string and appends it to the base toString output.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TokenizedUpload extends UploadOutcome {
    @Nullable
    private final String token;

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override
    @NotNull
    public String toString() {
        // A null token prints as "token: null".
        return super.toString() + ", token: " + this.token;
    }

    public TokenizedUpload(@NotNull UploadInfo uploadInfo, @Nullable String token, @Nullable ErrorInfo error) {
        super(uploadInfo, error);
        this.token = token;
    }

    // Fills in defaults for the arguments flagged in mask
    public TokenizedUpload(UploadInfo uploadInfo, String token, ErrorInfo error, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 null out token and error; upload info is always kept, so mask 6 gives an
        // outcome with neither.
        this(uploadInfo, (mask & 2) != 0 ? null : token, (mask & 4) != 0 ? null : error);
    }
}
