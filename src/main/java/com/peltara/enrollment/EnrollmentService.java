package com.peltara.enrollment;

public interface EnrollmentService {
    /**
     * Call this method to enroll customer to enterprise
     * as success path when enrollment process, our service will store master
     * token and device guid in SharedPreference, which could be retrieved
     *
     * </p>
     *
     * as error path we allow retry scenarios:
     * when retryable is false from EnrollmentException application should present errorType
     * to the customer and prevent it from retry, when retryable is true customer
     * should retry after retryDelay
     */
    void enroll(EnrollmentConfig config);

    /**
     * To stop enroll we clean master token and all other data in SharedPreference.
     * It will allow to enroll next time when need
     */
    void stop();
}
