/*
 * Periodic scheduler task that starts the SELinux detector on each run. buildTaskInfo describes
 * the schedule and names SelinuxRootDetectionManagerFactory as the class that builds the executor;
 * that is how the scheduler gets instances of this task. onRunTask only counts the run and calls
 * SelinuxDetector.start, which queues the check on the detector's own thread.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.utils.TaskInfoBuilderFactory;
import com.peltara.analytics.Stats;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

import java.util.concurrent.TimeUnit;

/**
 * Scheduled task that runs the Selinux detector.
 */
public class SelinuxRootDetectionTask implements TaskExecutor {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxRootDetectionTask.class);
    /**
     * A one-hour period between runs, in milliseconds as passed to setPeriodic.
     */
    private static final long PERIOD_MS = TimeUnit.HOURS.toMillis(1L);
    /**
     * A one-minute backoff, in milliseconds as passed to setBackoffCriteria.
     */
    private static final long BACKOFF_MS = TimeUnit.MINUTES.toMillis(1L);
    private final SelinuxDetector detector;
    public final TaskSchedulerAccessor schedulerAccessor;
    public final Stats stats;

    SelinuxRootDetectionTask(final SelinuxDetector detector,
                             final TaskSchedulerAccessor schedulerAccessor,
                             final Stats stats) {
        this.detector = detector;
        this.schedulerAccessor = schedulerAccessor;
        this.stats = stats;
    }

    public static TaskInfo buildTaskInfo() {
        return new TaskInfoBuilderFactory()
                .newTaskInfoBuilder("SelinuxRootDetection-scheduled", SelinuxRootDetectionManagerFactory.class)
                .setPeriodic(PERIOD_MS)
                .setBackoffCriteria(BACKOFF_MS, 0)
                .build();
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        this.stats.increment("selinux_root.collection");
        // start only submits the check, so success is returned without waiting for the check or
        // its report.
        this.detector.start();
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }
}
