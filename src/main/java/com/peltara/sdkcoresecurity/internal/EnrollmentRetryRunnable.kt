/*
 * Restarts enrollment on the given controller when run.
 */
package com.peltara.sdkcoresecurity.internal

internal class EnrollmentRetryRunnable(private val controller: EnrollmentController) : Runnable {

    override fun run() {
        controller.startEnrollment()
    }
}
