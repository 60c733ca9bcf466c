/*
 * Keeps two periodic scheduler tasks registered and, whenever either one runs, sends the
 * "libraries" schema and then the "configuration" schema through the manifest sender.
 * scheduleTasks builds a TaskInfo for each tag with buildTaskInfo and schedules it only when the
 * scheduler reports no pending task with that info. buildTaskInfo picks the period and the
 * charging requirement from the tag. Each TaskInfo names
 * RemoteManifestRootDetectionManagerFactory, whose createTaskExecutor builds a new executor.
 * onRunTask does the same work for both tags and reports success.
 */
package com.peltara.rootdetectioncore.internal.manifestdetection.remote;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;

import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;
import app.sender.ManifestSender;

import java.util.concurrent.TimeUnit;

public class RemoteManifestRootDetectionExecutor implements TaskExecutor {

    private static final Logger logger = LoggerFactory.getLogger(RemoteManifestRootDetectionExecutor.class);

    public final TaskSchedulerAccessor taskSchedulerAccessor;
    private final ManifestSender remoteConfig;
    /**
     * 5 hours is 18,000,000 ms; only the "RemoteManifestRootDetection-scheduled" tag gets this
     * period.
     */
    static final long scheduledPeriodMillis = TimeUnit.HOURS.toMillis(5);
    /**
     * 20 minutes is 1,200,000 ms; every tag other than the scheduled one gets this period, not
     * only the wall power tag.
     */
    static final long wallPowerPeriodMillis = TimeUnit.MINUTES.toMillis(20);

    RemoteManifestRootDetectionExecutor(
            TaskSchedulerAccessor taskSchedulerAccessor,
            ManifestSender remoteConfig) {
        this.taskSchedulerAccessor = taskSchedulerAccessor;
        this.remoteConfig = remoteConfig;
    }

    /**
     * synchronized so that two callers on the same instance cannot both see a task as not pending
     * and both schedule it.
     */
    public final synchronized void scheduleTasks() {

        TaskInfo scheduledInfo =
                buildTaskInfo("RemoteManifestRootDetection-scheduled");
        // The pending check makes repeated calls harmless: while a task with this info is pending,
        // nothing new is scheduled for it.
        if (!taskSchedulerAccessor.get().isPendingTask(scheduledInfo)) {
            taskSchedulerAccessor.get().schedule(scheduledInfo);
        }

        TaskInfo withWallPowerInfo =
                buildTaskInfo("RemoteManifestRootDetection-with_wall_power");
        if (!taskSchedulerAccessor.get().isPendingTask(withWallPowerInfo)) {
            taskSchedulerAccessor.get().schedule(withWallPowerInfo);
        }
    }

    // The scheduled task runs every 5 hours; the wall power task every 20 minutes while charging.
    private static TaskInfo buildTaskInfo(String tag) {
        TaskInfo.Builder infoBuilder =
                new TaskInfo.Builder(
                        tag,
                        RemoteManifestRootDetectionManagerFactory.class);
        infoBuilder.setPeriodic(
                "RemoteManifestRootDetection-scheduled"
                        .equals(tag)
                        ? scheduledPeriodMillis
                        : wallPowerPeriodMillis);

        // Only the wall power tag requires charging; the scheduled tag runs without that
        // condition.
        if ("RemoteManifestRootDetection-with_wall_power"
                .equals(tag)) {
            infoBuilder.setRequiresCharging(true);
        }

        return infoBuilder.build();
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {

        // The tag's value is discarded, so both tasks send the same two schemas.
        executionParams.getTag();
        remoteConfig.sendSchema("libraries");
        remoteConfig.sendSchema("configuration");

        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }
}
