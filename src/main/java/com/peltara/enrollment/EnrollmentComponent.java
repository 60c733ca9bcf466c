/*
 * Component that exposes the enrollment state store and the enrollment service.
 */
package com.peltara.enrollment;

import com.peltara.commonplatform.Component;

public interface EnrollmentComponent extends Component {
    EnrollmentStatus getEnrollmentStatus();
    EnrollmentService getEnrollmentService();
}
