package com.peltara.sdkcoresecurity.internal;

import com.peltara.enrollment.EnrollmentStatus;

/**
 * Holds a reference to the {@link EnrollmentStatus}.
 */
public final class EnrollmentHolder {

    /**
     * Enrollment status.
     */
    EnrollmentStatus enrollment;
}
