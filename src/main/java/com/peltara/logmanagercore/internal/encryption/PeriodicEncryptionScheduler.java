/*
 * Runs encryption of the log directory as a daily periodic task. start registers a task under
 * TASK_TAG with a 24-hour period and a one-minute backoff, and names
 * PeriodicEncryptionSchedulerFactory as the task's class. When the task runs, onRunTask has the
 * walker encrypt each eligible ".log" file. Whenever it returns, it reports success, because the
 * walker catches and logs I/O failures itself.
 */
package com.peltara.logmanagercore.internal.encryption;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.logmanagercore.EncryptionScheduler;
import com.peltara.logmanagercore.logging.LogSettings;

import java.util.concurrent.TimeUnit;

public class PeriodicEncryptionScheduler implements TaskExecutor, EncryptionScheduler {

    private final static h.m.l.a.b logger =
            h.m.l.a.c.g(PeriodicEncryptionScheduler.class);

    private EncryptionWalker walker;
    private TaskScheduler taskScheduler;

    /**
     * Points the walker at the LogSettings log directory, where LogDispatcher's FileHandler writes
     * its rotating .log files.
     */
    public PeriodicEncryptionScheduler(TaskScheduler scheduler) {
        this(scheduler, new LogSettings().logDirectory, ".log");
    }

    private PeriodicEncryptionScheduler(TaskScheduler taskScheduler,
                                        String rootDirectory, String fileSuffix) {
        walker = new EncryptionWalker(rootDirectory, fileSuffix);
        this.taskScheduler = taskScheduler;
    }

    public final static long BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final static long PERIOD_MILLIS = TimeUnit.HOURS.toMillis(24);
    public final static String TASK_TAG = "log_periodic_encryption";

    /**
     * Schedules the periodic log encryption task unless it is already pending.
     */
    @Override
    public final void start() {
        // The factory class named here returns a new instance of this class from
        // createTaskExecutor.
        TaskInfo task = new TaskInfo.Builder(TASK_TAG,
                PeriodicEncryptionSchedulerFactory.class)
                .setPeriodic(PERIOD_MILLIS)
                .setBackoffCriteria(BACKOFF_MILLIS, 0)
                .build();
        if (!taskScheduler.isPendingTask(task)) {
            taskScheduler.schedule(task);
        }
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        walker.encryptLogs();
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }
}
