/*
 * Receives the outcome of enroll: the device GUID on success, or the exception.
 */
package com.peltara.enrollment;

public interface EnrollmentCallback {
    void onSuccess(String deviceGuid);
    void onError(EnrollmentException error);
}
