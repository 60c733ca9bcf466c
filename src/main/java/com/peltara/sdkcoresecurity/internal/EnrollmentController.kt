/*
 * Runs enrollment and retries failed attempts through the task scheduler. startEnrollment builds
 * an enrollment config from the security component and hands it to the enrollment service with a
 * callback. On a retryable error that callback schedules a task whose factory builds a new
 * controller, and onRunTask restores the retry state from the task extras before enrolling again.
 * The caller's callback and a global retry budget live in the companion, so every instance shares
 * them, and the callback is cleared after the first final success or failure.
 */
package com.peltara.sdkcoresecurity.internal

import android.content.Context
import com.peltara.acron.scheduler.ExecutionParams
import com.peltara.acron.scheduler.ExecutionResult
import com.peltara.acron.scheduler.TaskExecutor
import com.peltara.acron.scheduler.TaskExecutorFactory
import com.peltara.acron.scheduler.TaskScheduler
import com.peltara.acron.scheduler.TaskSchedulerAccessor
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper
import com.peltara.acron.scheduler.task.TaskExtra
import com.peltara.acron.scheduler.task.TaskInfo
import com.peltara.commonplatform.Components
import com.peltara.enrollment.EnrollmentCallback
import com.peltara.enrollment.EnrollmentComponent
import com.peltara.enrollment.EnrollmentConfig
import com.peltara.enrollment.EnrollmentException
import java.util.concurrent.TimeUnit

internal class EnrollmentController
/**
 * constructor for the enrollment controller.
 *
 * @param callback    the callback to notify of the enrollment result
 */(callback: EnrollmentCallback?) : TaskExecutor {

    @JvmField internal val taskSchedulerAccessor: TaskSchedulerAccessor
    private val taskInfoBuilder: TaskInfoBuildWrapper
    // When false, every error fails enrollment at once; after a scheduled retry it is restored
    // from the SHOULD_RETRY extra.
    @JvmField internal var shouldRetry: Boolean = false
    // Per-controller budget for non-silent retries; it starts at MAX_RETRIES, is later restored
    // from the task extras, and is decremented together with globalRetriesRemaining.
    @JvmField internal var retriesRemaining: Int = 0

    init {
        // This overwrites the shared callback for all instances; the retry factory passes the
        // current shared callback back in, so it stays in place across scheduled retries.
        EnrollmentController.callback = callback
        shouldRetry = true
        retriesRemaining = MAX_RETRIES
        taskSchedulerAccessor = Components.get(SecurityComponent::class.java).taskSchedulerAccessor()
        taskInfoBuilder = TaskInfoBuildWrapper()
    }

    /** Starts or restarts the enrollment flow  */
    internal fun startEnrollment() {
        val enrollmentCallback = object : EnrollmentCallback {

            override fun onSuccess(s: String) {
                // The shared callback must still be set here, and it is cleared right after, so
                // the caller hears of success once.
                callback!!.onSuccess(s)
                callback = null
            }

            override fun onError(e: EnrollmentException) {
                logger.error("[Enrollment-Controller] enrollment failed with {}", e.message)
                if (shouldRetry) {
                    if (e.isRetryable) {
                        // Silent retryable errors skip the budget check and the decrement, so they
                        // are rescheduled without using up either counter.
                        if (!e.isSilent) {
                            // need to confirm that there are retries available at the controller and global level
                            val deviceRetriesAvailable = retriesRemaining > 0 && globalRetriesRemaining > 0
                            // Example: with retriesRemaining 1 and global 5, the retry is allowed
                            // and the counts drop to 0 and 4; the next non-silent error then fails
                            // enrollment.
                            if (deviceRetriesAvailable) {
                                // retries available, decrement them both
                                retriesRemaining--
                                globalRetriesRemaining--
                            } else {
                                // if either is exhausted, stop retrying and fail
                                failEnrollment(e)
                                return
                            }
                        }

                        val retryDelayMillis = e.retryDelay
                        // Try to schedule retry.
                        val scheduler = taskSchedulerAccessor.get()
                        // Any retry already pending under SCHEDULED_TASK is cancelled before the
                        // new one is scheduled.
                        cancelPendingTask(scheduler)
                        // The window is never under five minutes: a 60000 ms delay gives a 300000
                        // ms maximum latency, and a 600000 ms delay gives 900000 ms.
                        val retryingWindow =
                            if (retryDelayMillis < RETRY_WINDOW_MILLIS) RETRY_WINDOW_MILLIS else retryDelayMillis + RETRY_WINDOW_MILLIS
                        val extras = TaskExtra()
                        // The flag and the remaining count travel in the extras, so the next
                        // controller, which the factory builds, resumes with them.
                        extras.putBoolean("SHOULD_RETRY", shouldRetry)
                        extras.putInt("TOTAL_RETRIES_REMAINING", retriesRemaining)
                        val taskInfo = TaskInfo.Builder(
                            SCHEDULED_TASK,
                            EnrollmentControllerFactory::class.java
                        )
                            .setMinLatency(retryDelayMillis)
                            .setExtras(extras)
                            .setMaxLatency(retryingWindow)
                            .setRequiredNetworkType(1)
                        scheduler.schedule(taskInfoBuilder.build(taskInfo))
                    } else {
                        failEnrollment(e)
                    }
                } else {
                    failEnrollment(e)
                }
            }
        }
        val enrollmentConfig = EnrollmentConfig.builder()
            .setEnrollmentType(Components.get(SecurityComponent::class.java).getEnrollmentType())
            .setEnrollmentListener(enrollmentCallback)
            .setApiKey(Components.get(SecurityComponent::class.java).label)
            .setAppName(Components.get(SecurityComponent::class.java).settingsHelper.appName())
            .setAppVersion(Components.get(SecurityComponent::class.java).settingsHelper.appVersion())
            .setSdkVersion(Components.get(SecurityComponent::class.java).getPlatformContext().label)
            .setExternalIdentifier(Components.get(SecurityComponent::class.java).externalIdentifier)
            .setAdditionalIdentifiers(Components.get(SecurityComponent::class.java).getExtraAttributes())
            .build()
        Components.get(EnrollmentComponent::class.java).enrollmentService.enroll(enrollmentConfig)
    }

    override fun onRunTask(executionParams: ExecutionParams): ExecutionResult {
        // when the controller runs, we know how many retries it should have left
        shouldRetry = executionParams.extras.getBoolean("SHOULD_RETRY", true)
        // If the extras are missing, it defaults to retrying with 100 retries rather than
        // MAX_RETRIES.
        retriesRemaining = executionParams.extras.getInt("TOTAL_RETRIES_REMAINING", 100)
        startEnrollment()
        // Success here only means the attempt was started; its outcome arrives through the
        // enrollment callback.
        return ExecutionResult.RESULT_SUCCESS
    }

    override fun onTaskConditionChanged(executionParams: ExecutionParams): ExecutionResult? {
        // unused -- required for interface
        return null
    }

    // Named in the task info so the scheduler can build a controller for each retry, reusing the
    // shared callback.
    class EnrollmentControllerFactory : TaskExecutorFactory {

        override fun createTaskExecutor(context: Context): TaskExecutor {
            return EnrollmentController(callback)
        }
    }

    companion object {

        internal const val SCHEDULED_TASK = "EnrollmentController.SCHEDULED_TASK"
        /**
         * Five minutes, that is 300000 ms, used both as the minimum retry window and as the
         * padding added to longer delays.
         */
        private val RETRY_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(5)
        private val MAX_RETRIES = 10

        // shared by every controller instance, including the ones created for scheduled retries;
        // cleared once the enrollment succeeds or finally fails
        private var callback: EnrollmentCallback? = null

        // Shared static retry count that spans an application's execution. This global count will be decremented
        // on every retry, in addition to the local count of the executing device controller for each retry.
        internal var globalRetriesRemaining = 100
        private val logger = h.m.l.a.c.g(EnrollmentController::class.java)

        @JvmStatic fun cancelPendingTask(scheduler: TaskScheduler) {
            scheduler.safelyCancelPending(SCHEDULED_TASK)
        }

        /**
         * Reports the error to the shared callback, which must be set, then clears it, ending the
         * flow.
         */
        private fun failEnrollment(e: EnrollmentException) {
            callback!!.onError(e)
            logger.warn("[Enrollment-Controller] enrollment failed")
            callback = null
        }
    }
}
