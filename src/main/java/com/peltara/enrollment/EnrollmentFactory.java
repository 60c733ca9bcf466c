/*
 * Creates enrollment objects bound to one Context. Each createEnrollmentService call returns a new
 * EnrollmentServiceImpl, and each createEnrollmentStore call returns a new EnrollmentPreferences;
 * every such instance shares the static master-token cache.
 */
package com.peltara.enrollment;

import android.content.Context;

import com.peltara.enrollment.dispatch.EnrollmentPreferences;
import com.peltara.enrollment.dispatch.EnrollmentServiceImpl;

public class EnrollmentFactory {
    private final Context context;

    public EnrollmentFactory(Context context) {
        this.context = context;
    }

    public EnrollmentService createEnrollmentService() {
        return new EnrollmentServiceImpl(context);
    }

    public EnrollmentStatus createEnrollmentStore() {
        return new EnrollmentPreferences(context);
    }
}
