/*
 * Pairs a pass/fail flag with the error type explaining a failure; the callers shown leave
 * failureReason null exactly when valid is true.
 */
package com.peltara.enrollment.ondevice;

import com.peltara.enrollment.dispatch.EnrollmentResult;

public final class VerificationResult {

    public boolean valid;
    public EnrollmentResult.ErrorType failureReason;

    public VerificationResult(boolean valid, EnrollmentResult.ErrorType failureReason) {
        this.valid = valid;
        this.failureReason = failureReason;
    }
}
