/*
 * Wraps an HTTP status from a token registration request and classifies it: 2xx counts as success
 * and only 5xx as retryable, so 503 is retryable but not successful, while 404 is neither.
 */
package com.peltara.micropushmanagercore;

public class MicropushResult {
    private final int httpStatus;

    /**
     * Reasons that TokenException carries to the TokenCallback.
     */
    public enum PushErrorType {
        BAD_TOKEN_FORMAT,
        TOKEN_ALREADY_REGISTERED,
        PUSH_SERVICE_UNAVAILABLE
    }

    public MicropushResult(int status) {
        this.httpStatus = status;
    }

    public boolean canRetry() {
        return this.httpStatus >= 500 && this.httpStatus < 600;
    }

    public boolean wasSuccessful() {
        return this.httpStatus >= 200 && this.httpStatus < 300;
    }

    @Override
    public String toString() {
        return "MicropushResult{mHttpStatus=" + this.httpStatus + " mWasSuccessful=" + wasSuccessful() + " mCanRetry=" + canRetry() + "}";
    }
}
