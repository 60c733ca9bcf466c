/*
 * Scheduler entry point for the socket scan. buildTaskInfo describes an hourly periodic task tied
 * to UdsRootDetectionManagerFactory, and onRunTask counts the run and starts the detector. Success
 * is returned as soon as the scan is queued, because start only submits work to the detector's
 * thread.
 */
package com.peltara.rootdetectioncore.internal.udsdetection;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.utils.TaskInfoBuilderFactory;
import com.peltara.analytics.Stats;
import lib.shared.logging.api.AppLogger;
import lib.shared.logging.api.AppLoggerFactory;

import java.util.concurrent.TimeUnit;

public class UdsScanTaskExecutor implements TaskExecutor {
    private static final AppLogger LOG = AppLoggerFactory.forClass(UdsScanTaskExecutor.class);
    /**
     * One hour, 3,600,000 ms.
     */
    private static final long PERIOD_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * One minute, 60,000 ms, passed to setBackoffCriteria with a second argument of 0.
     */
    private static final long BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final Stats analytics;
    private final UdsDetector scanner;
    public final TaskSchedulerAccessor taskSchedulerAccessor;

    UdsScanTaskExecutor(UdsDetector scanner, TaskSchedulerAccessor taskSchedulerAccessor,
            Stats analytics) {
        this.scanner = scanner;
        this.taskSchedulerAccessor = taskSchedulerAccessor;
        this.analytics = analytics;
    }

    public static TaskInfo buildTaskInfo() {
        return new TaskInfoBuilderFactory()
                .newTaskInfoBuilder("UdsRootDetection-scheduled", UdsRootDetectionManagerFactory.class)
                .setPeriodic(PERIOD_MILLIS)
                .setBackoffCriteria(BACKOFF_MILLIS, 0)
                .build();
    }

    @Override // com.peltara.acron.scheduler.TaskExecutor
    public ExecutionResult onRunTask(ExecutionParams params) {
        this.analytics.increment("uds_root.collection");
        this.scanner.start();
        // Success does not reflect the scan outcome; detections are published later on the
        // detector thread.
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override // com.peltara.acron.scheduler.TaskExecutor
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }
}
