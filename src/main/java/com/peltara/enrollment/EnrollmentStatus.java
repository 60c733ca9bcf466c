package com.peltara.enrollment;

public interface EnrollmentStatus {
    String getDeviceGuid();
    /**
     * Returns true if a master token is stored, false otherwise.
     */
    boolean isEnrolled();
    String getMasterToken();
}
