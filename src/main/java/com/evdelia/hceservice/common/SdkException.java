package com.evdelia.hceservice.common;

/** Thrown by the HCE SDK's calls; carries the SDK's error. */
public class SdkException extends Exception {
    private final SdkError sdkError;

    public SdkException(SdkError sdkError) {
        super(sdkError == null ? null : sdkError.getMessage());
        this.sdkError = sdkError;
    }

    public SdkError getSdkError() {
        return sdkError;
    }

    public int getErrorCode() {
        return sdkError == null ? 0 : sdkError.getErrorCode();
    }
}
