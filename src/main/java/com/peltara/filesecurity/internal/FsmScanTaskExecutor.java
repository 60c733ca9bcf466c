/*
 * Runs the daily and hourly FSM scan tasks for the task scheduler. createInstance builds the
 * single instance and getInstance reads it, returning null before that. The constructor fills the
 * schedule-to-task map only when enablement is null or enabled; otherwise each onRunTask lookup
 * misses and the scheduler is told to drop the task. Failed-to-watch paths come in through
 * updateFailedToWatchPaths, are added to the tasks, and trigger scheduling. Each successful run
 * schedules both schedules again.
 */
package com.peltara.filesecurity.internal;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.filesecurity.Enablement;
import com.peltara.filesecurity.internal.task.FsmTask;
import com.peltara.filesecurity.internal.task.FsmTask.TaskResult;
import com.peltara.filesecurity.internal.task.FsmTaskProvider;
import com.peltara.filesecurity.internal.task.FsmTaskScheduler;
import com.peltara.filesecurity.internal.task.RunGuardTask;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A task executor for the FSM scan schedules.
 */
public class FsmScanTaskExecutor implements TaskExecutor {

    private static h.m.l.a.b log = h.m.l.a.c.g(FsmScanTaskExecutor.class);

    // Singleton implementation
    protected static FsmScanTaskExecutor instance = null;

    /**
     * Maps each schedule to the task it runs. In this class it is filled only in the constructor
     * and is empty when enablement was off.
     */
    protected final Map<ScanSchedule, RunGuardTask> executors;
    /**
     * Holds the distinct tasks from executors, so a task object shared by both schedules receives
     * paths only once.
     */
    protected Set<RunGuardTask> uniqueExecutors;
    protected FsmTaskScheduler scheduleManager;

    /**
     * The schedule for FSM scanner.
     *
     */
    public enum ScanSchedule {
        FSM_SCAN_DAILY,
        FSM_SCAN_HOURLY
    }

    /**
     * Initializes the executor with the given executing task.
     *
     * @param enablement   executable used to control when tasks run
     */
    private FsmScanTaskExecutor(
            TaskSchedulerAccessor taskSchedulerAccessor,
            final FsmTaskProvider fsmTaskProvider,
            final Enablement enablement) {

        // EnumMap keeps keys in declaration order (DAILY before HOURLY), which is the order of the
        // key set passed to FsmTaskScheduler.
        executors = new EnumMap<ScanSchedule, RunGuardTask>(ScanSchedule.class);
        // each schedule gets its own task instance
        if (enablement == null || enablement.isEnabled()) {
            executors.put(ScanSchedule.FSM_SCAN_DAILY, fsmTaskProvider.getTask());
            executors.put(ScanSchedule.FSM_SCAN_HOURLY, fsmTaskProvider.getTask());
        }
        // Built from the map values, so with enablement off both this set and the scheduler's tags
        // are empty.
        uniqueExecutors = new HashSet<RunGuardTask>(executors.values());
        scheduleManager = new FsmTaskScheduler(taskSchedulerAccessor, executors.keySet());
    }

    /**
     * Returns the application instance of this class.
     *
     */
    public static synchronized FsmScanTaskExecutor getInstance() {
        // Returns null until createInstance has run.
        return instance;
    }

    /**
     * Instantiates the FsmScanTaskExecutor singleton.
     *
     */
    public static synchronized FsmScanTaskExecutor createInstance(
            final FileSecurityScanner fileSecurityScanner, final Enablement enablement,
            final TaskSchedulerAccessor taskSchedulerAccessor) {
        // Later calls ignore their arguments and return the first instance.
        if (instance == null) {
            instance = new FsmScanTaskExecutor(taskSchedulerAccessor,
                    new FsmTaskProvider(fileSecurityScanner), enablement);
        }
        return instance;
    }

    public final void updateFailedToWatchPaths(Collection<String> failedToWatchPaths) {
        new StringBuilder("Updating failed to watch paths: ").append(failedToWatchPaths);
        // Each distinct task receives the whole collection; scheduling follows so the added paths
        // get a run.
        for (FsmTask executor : uniqueExecutors) {
            executor.addPaths(failedToWatchPaths);
        }
        scheduleManager.scheduleTasks();
    }

    /**
     * Cancels any pending tasks that are outstanding
     */
    public final void cancelPendingTasks() {
        FsmTaskScheduler scheduler = scheduleManager;
        // Cancels pending work for each tag the scheduler holds; a false result from
        // safelyCancelPending only skips that tag.
        for (ScanSchedule schedule : scheduler.taskTags) {
            if (scheduler.schedulerAccessor.get().safelyCancelPending(schedule.name())) {
                new StringBuilder("Cancelled ").append(schedule);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.peltara.acron.scheduler.TaskExecutor#onRunTask(com.peltara.acron.scheduler.ExecutionParams)
     */
    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        ExecutionResult result;
        // The tag must be a ScanSchedule name. valueOf throws IllegalArgumentException for any
        // other string and NullPointerException for null.
        ScanSchedule schedule = ScanSchedule.valueOf(executionParams.getTag());

        FsmTask executor = executors.get(schedule);
        // A miss, as when enablement was off at construction, makes the scheduler remove the task
        // with no retry.
        if (executor == null) {
            // unknown task, remove it
            log.warn("Removing task that isn't known: " + schedule);
            return ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY;
        }
        new StringBuilder("Running task : ").append(schedule);
        TaskResult fsmResult = executor.run(executionParams);
        new StringBuilder("Task result: ").append(schedule).append(" : ").append(fsmResult);
        // Only SUCCESS reschedules; every other task result returns RESULT_FAILURE without
        // scheduling anything.
        switch (fsmResult) {
            case SUCCESS: {
                FsmTaskScheduler scheduler = scheduleManager;
                TaskInfo taskInfo = FsmTaskScheduler.getTaskInfo(schedule);
                // also schedule the other scan schedule
                switch (schedule) {
                    case FSM_SCAN_HOURLY:
                        scheduler.schedulerAccessor.get()
                                .schedule(FsmTaskScheduler.getTaskInfo(ScanSchedule.FSM_SCAN_DAILY));
                        break;
                    case FSM_SCAN_DAILY:
                        scheduler.schedulerAccessor.get()
                                .schedule(FsmTaskScheduler.getTaskInfo(ScanSchedule.FSM_SCAN_HOURLY));
                        break;
                    default:
                        break;
                }
                new StringBuilder("Rescheduling ").append(schedule);
                // taskInfo was fetched for the schedule that just ran, so this re-queues it after
                // its partner.
                scheduler.schedulerAccessor.get().schedule(taskInfo);
                result = ExecutionResult.RESULT_SUCCESS;
                break;
            }
            default:
                result = ExecutionResult.RESULT_FAILURE;
                break;
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see com.peltara.acron.scheduler.TaskExecutor#onTaskConditionChanged(com.peltara.acron.scheduler.ExecutionParams)
     */
    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        // Condition changes are not acted upon; the scheduler receives null.
        return null;
    }
}
