/*
 * Runs scheduled tasks as platform jobs. onStartJob records the job under its id, starts a timeout
 * timer, and submits the work to a fixed pool of five non-daemon threads. Two static maps keyed by
 * job id and guarded by JOB_MAP_LOCK hold the job parameters and the timers, so every service
 * instance shares them. A job ends through onTaskComplete, which removes both entries, cancels the
 * timer and calls jobFinished, or through the timer firing first, which finishes the job without
 * reschedule and drops the timer. onTaskComplete treats a missing timer as a sign that the task
 * timed out.
 */
package com.peltara.acron.scheduler.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Pair;
import android.util.SparseArray;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

/**
 * Job service that runs scheduled tasks on a worker thread pool.
 */
public class LollipopJobService extends JobService {

    private static final Logger2 sLogger = LoggerFactory.getLogger(LollipopJobService.class);

    /**
     * Core and maximum pool sizes are equal, so the pool holds five threads and extra jobs wait in
     * the unbounded queue.
     */
    private static final int MAX_THREADS_POOL = 5;

    private static final long THREADS_KEEPALIVE_MINUTES = 1;

    /** Safety margin subtracted from the forced job execution timeouts */
    private static final long MAX_JOB_EXEC_TIMEOUT_OFFSET = TimeUnit.SECONDS.toMillis(10);

    /**
     * One minute minus the 10 s margin: 60000 − 10000 = 50000 ms, used below API level M.
     */
    private static final long LOLLIPOP_FORCED_JOB_EXEC_TIMEOUT =
                            TimeUnit.MINUTES.toMillis(1) - MAX_JOB_EXEC_TIMEOUT_OFFSET;

    /**
     * Ten minutes minus the margin: 600000 − 10000 = 590000 ms, used from API level M upward.
     */
    private static final long AFTER_LOLLIPOP_FORCED_JOB_EXEC_TIMEOUT =
                            TimeUnit.MINUTES.toMillis(10) - MAX_JOB_EXEC_TIMEOUT_OFFSET;

    /**
     * Static, so one pool serves every service instance for the life of the process.
     */
    private static ExecutorService sExecutorService =
            new ThreadPoolExecutor(MAX_THREADS_POOL, MAX_THREADS_POOL, THREADS_KEEPALIVE_MINUTES,
                                   TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(),
                                   new BasicThreadFactory.Builder().namingPattern("job-runner-%d")
                                                                   .daemon(false).build());

    /**
     * Lock to access both mJobParamsMap & mTimerMap
     */
    static final Object JOB_MAP_LOCK = new Object();

    /**
     * Keeps the service instance together with its parameters, so jobFinished can be called on the
     * service that started the job.
     */
    private static final SparseArray<Pair<JobService, JobParameters>> mJobParamsMap =
                                                        new SparseArray<>();

    /**
     * One timer per running job id; when there is no entry at completion, the timer already fired
     * or was never started.
     */
    private static final SparseArray<Timer> mTimerMap = new SparseArray<>();

    @Override
    public boolean onStartJob(final JobParameters jobParams) {
        synchronized (JOB_MAP_LOCK) {
            final int jobId = jobParams.getJobId();

            // A job id that is still tracked is refused with false, so the same id never runs
            // twice at once.
            if (mJobParamsMap.get(jobId) != null) {
                return false;
            }

            // Both map entries are written before the work is submitted, so onTaskComplete can
            // find them even if the work finishes at once.
            startTimeoutTimer(jobParams);

            try {
                sExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        AcronRuntime.getInstance().getTaskStore().cancelById(jobId);
                    }
                });
            } catch (RejectedExecutionException ex) {
                // If the pool rejects the work, the job is finished with reschedule requested and
                // false is returned.
                sLogger.error("Exception while submiting job: " +
                              jobId + " to executor: " + ex.getMessage(), ex);
                //Stop job if we can't put it into executor
                jobFinished(jobParams, true);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the platform to reschedule the job when it stops the job early.
        return true;
    }

    /**
     * Starts a timer that forcefully finishes the job and drops its timer when the job runs
     * longer than the timeout from {@link #getMaxJobExecutionTimeout()}.
     */
    private void startTimeoutTimer(final JobParameters jobParams) {
        final int jobId = jobParams.getJobId();
        // Each job gets its own Timer thread, named after the job id.
        final Timer timer = new Timer("JobTimer_" + jobId);
        synchronized (JOB_MAP_LOCK) {
            mTimerMap.put(jobId, timer);
            mJobParamsMap.put(jobId, new Pair<JobService, JobParameters>(this, jobParams));

            // The task runs on the Timer thread, finishing the job without reschedule and removing
            // its timer entry; the params entry stays until onTaskComplete removes it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sLogger.warn("Task " + jobId + " timed out. Call jobFinished() and cancel");
                    jobFinished(jobParams, false);
                    removeTaskTimer(jobId, "unknown");
                }
            }, getMaxJobExecutionTimeout());
        }
    }

    /**
     * Check {@link LollipopJobService#startTimeoutTimer(JobParameters)} for details
     */
    private static long getMaxJobExecutionTimeout() {
        // Example: API level 22 is below M (23) and gets 50000 ms, while API level 23 or higher
        // gets 590000 ms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return LOLLIPOP_FORCED_JOB_EXEC_TIMEOUT;
        }
        return AFTER_LOLLIPOP_FORCED_JOB_EXEC_TIMEOUT;
    }

    /**
     * Called when a task completes. Finishes the tracked job and returns the given action;
     * returns an action without retry when the job is no longer tracked, or when it timed out
     * while a retry was requested.
     */
    static PostExecutionAction onTaskComplete(final String tag,
                                              final int taskId,
                                              boolean isPeriodicScheduled,
                                              PostExecutionAction postExecAction) {
        synchronized (JOB_MAP_LOCK) {
            final Pair<JobService, JobParameters> jobParamPair = mJobParamsMap.get(taskId);

            // For an untracked id the result is kept, reschedule is turned off, and the caller's
            // isPeriodicScheduled is carried over.
            if (jobParamPair == null) {
                return new PostExecutionAction(postExecAction.result, isPeriodicScheduled, false);
            }

            mJobParamsMap.remove(taskId);
            // A false result means no timer was found, which is read as a timeout; a requested
            // retry is then dropped, otherwise the given action is returned unchanged.
            if (!removeTaskTimer(taskId, tag)) {
                if (postExecAction.shouldScheduleRetry) {
                    sLogger.error("Task " + taskId + ", tag " + tag + " had timed out." +
                                  " will remove the task");
                    return new PostExecutionAction(postExecAction.result, isPeriodicScheduled, false);
                }
            } else {
                final JobService jobService = jobParamPair.first;
                final JobParameters jobParams = jobParamPair.second;
                if (jobParams == null || jobService == null) {
                    sLogger.warn("LollipopJobService onTaskComplete: " +
                                 "Invalid job params " + jobParams + " jobservice " + jobService);
                    return postExecAction;
                }
                // Finishes the job on the service instance that started it, with reschedule taken
                // from the action's retry flag.
                jobService.jobFinished(jobParams, postExecAction.shouldScheduleRetry);
            }

            return postExecAction;
        }
    }

    /**
     * Remove a task's timer
     */
    private static boolean removeTaskTimer(int taskId, String tag) {
        // Removes the entry whether or not it exists, and returns true only when a timer was found
        // and cancelled.
        synchronized (JOB_MAP_LOCK) {
            final Timer timer = mTimerMap.get(taskId);
            mTimerMap.remove(taskId);

            if (timer == null) {
                sLogger.warn("Timer doesn't exist for Task: {} tag: {}", Integer.valueOf(taskId), tag);
                return false;
            }
            timer.cancel();
            return true;
        }
    }

}
