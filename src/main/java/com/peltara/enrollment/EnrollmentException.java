/*
 * Carries an enrollment failure to EnrollmentCallback.onError. It holds the error type, which also
 * becomes the exception message, plus retry guidance. EnrollmentServiceImpl sets retryable and
 * retryDelay from the error type and passes silent as false.
 */
package com.peltara.enrollment;

import com.peltara.enrollment.dispatch.EnrollmentResult;

public class EnrollmentException extends Exception {

    public static final long serialVersionUID = 1L;

    private EnrollmentResult.ErrorType errorType;
    /**
     * Milliseconds; EnrollmentServiceImpl defaults it to one minute.
     */
    private long retryDelay;

    // whether operation could be retried
    private boolean retryable;

    private boolean silent;

    public EnrollmentException(EnrollmentResult.ErrorType errorType, long retryDelay, boolean retryable, boolean silent) {
        super(errorType.toString());
        this.errorType = errorType;
        this.retryDelay = retryDelay;
        this.retryable = retryable;
        this.silent = silent;
    }

    public EnrollmentResult.ErrorType getErrorType() {
        return errorType;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isSilent() {
        return silent;
    }
}
