/*
 * Defines a daily and an hourly scheduler task, each tagged with its ScanSchedule name and backed
 * by FailedToWatchProcessorFactory. scheduleTasks submits the configured ones through the
 * TaskSchedulerAccessor. The hourly task also asks the scheduler for charging and carries the
 * battery-required extra, which FsmScanTask.run checks before scanning.
 */
package com.peltara.filesecurity.internal.task;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.filesecurity.internal.FailedToWatchProcessorFactory;
import com.peltara.filesecurity.internal.FsmScanTaskExecutor;

import app.lib.logging.api.Logger;
import app.lib.logging.api.LoggerFactory;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class FsmTaskScheduler {
    private static Logger LOG = LoggerFactory.getLogger(FsmTaskScheduler.class);

    public static final String TASK_EXTRA_BATTERY_REQUIRED = "fsm_scanner_task_battery_required";
    private static final long dailyMinDelay = TimeUnit.HOURS.toMillis(24);
    /**
     * The daily task may start between 24 hours and 24 hours 5 minutes after scheduling.
     */
    private static final long dailyMaxDelay = dailyMinDelay + TimeUnit.MINUTES.toMillis(5);
    private static final long hourlyMinDelay = TimeUnit.HOURS.toMillis(1);
    private static final long hourlyMaxDelay = hourlyMinDelay + TimeUnit.MINUTES.toMillis(2);
    /**
     * The backoff equals the one-hour minimum, so the hourly window runs from 1 hour to 1 hour 2
     * minutes, and a retry also starts at 1 hour.
     */
    private static final long hourlyBackoff = hourlyMinDelay;

    private static final TaskInfo dailyTask = new TaskInfo.Builder(
            FsmScanTaskExecutor.ScanSchedule.FSM_SCAN_DAILY.name(),
            FailedToWatchProcessorFactory.class
    ).setMinLatency(dailyMinDelay)
            .setMaxLatency(dailyMaxDelay)
            .build();

    private static final TaskInfo hourlyTask;

    static {
        TaskExtra hourlyExtras = new TaskExtra();
        // FsmScanTask.run reads this flag and then scans only while charging or full above 25
        // percent.
        hourlyExtras.putBoolean(TASK_EXTRA_BATTERY_REQUIRED, true);
        hourlyTask = new TaskInfo.Builder(
                FsmScanTaskExecutor.ScanSchedule.FSM_SCAN_HOURLY.name(),
                FailedToWatchProcessorFactory.class
        ).setMinLatency(hourlyBackoff)
                .setMaxLatency(hourlyMaxDelay)
                .setRequiredBatteryState(1)
                .setRequiresCharging(true)
                .setExtras(hourlyExtras)
                .setBackoffCriteria(hourlyBackoff, 0)
                .build();
    }

    public final TaskSchedulerAccessor schedulerAccessor;
    public final Collection<FsmScanTaskExecutor.ScanSchedule> taskTags;

    public FsmTaskScheduler(TaskSchedulerAccessor schedulerAccessor,
                            Collection<FsmScanTaskExecutor.ScanSchedule> taskTags) {
        this.schedulerAccessor = schedulerAccessor;
        this.taskTags = taskTags;
    }

    public static TaskInfo getTaskInfo(FsmScanTaskExecutor.ScanSchedule scanSchedule) {
        switch (scanSchedule) {
            case FSM_SCAN_HOURLY:
                return hourlyTask;
            case FSM_SCAN_DAILY:
                return dailyTask;
            default:
                // Only the hourly and daily schedules map to a task. Any other value throws, which
                // ends scheduleTasks after the earlier tags were already scheduled.
                throw new IllegalArgumentException("TaskTag not supported: " + scanSchedule);
        }
    }

    /**
     * Schedules each configured scanning task that is not already pending
     */
    public final void scheduleTasks() {
        for (FsmScanTaskExecutor.ScanSchedule scanSchedule : taskTags) {
            TaskInfo taskInfo = getTaskInfo(scanSchedule);
            // The pending check makes repeated calls leave tasks that are already queued alone.
            if (!schedulerAccessor.get().isPendingTask(taskInfo)) {
                new StringBuilder("Scheduling ").append(scanSchedule);
                schedulerAccessor.get().schedule(taskInfo);
            }
        }
    }
}
