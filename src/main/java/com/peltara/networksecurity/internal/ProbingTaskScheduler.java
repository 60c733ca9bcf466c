package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.networksecurity.ProbingIntervals;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/**
 * Schedules periodic probing attempts as an acron task.
 */
class ProbingTaskScheduler {
    private static final Logger logger = LoggerFactory.getLogger(ProbingTaskScheduler.class);
    /**
     * Device configuration client
     */
    final MitmConfigSource deviceConfig;
    /**
     * Connectivity helper used to check for a wifi connection
     */
    final ConnectivityHelper versionUtil;
    /**
     * Downstream schedule source
     */
    final TaskSchedulerAccessor taskScheduler;
    final NetworkSecurityModule module;

    /**
     * Creates a probing task builder producing probing tasks for scheduling.
     *
     * @param context Application context
     * @param deviceConfig The device configuration accessor
     * @param scheduler Acron scheduler accessor
     */
    ProbingTaskScheduler(
            Context context,
            MitmConfigSource deviceConfig,
            NetworkSecurityModule module,
            TaskSchedulerAccessor scheduler) {
        this(deviceConfig, scheduler, new ConnectivityHelper(context), module);
    }

    /**
     * Creates a probing task builder producing probing tasks for scheduling.
     *
     * @param deviceConfig The device configuration
     * @param scheduler    The scheduler task to receive tasks
     * @param versionUtil  The connectivity helper
     */
    private ProbingTaskScheduler(
            MitmConfigSource deviceConfig,
            TaskSchedulerAccessor scheduler,
            ConnectivityHelper versionUtil,
            NetworkSecurityModule module) {
        this.deviceConfig = deviceConfig;
        this.versionUtil = versionUtil;
        this.taskScheduler = scheduler;
        this.module = module;
    }

    /**
     * Schedules a periodic network-security status check if the module is enabled.
     */
    final void schedule4() {
        // When the module is disabled, nothing is scheduled and no error is raised.
        if (module.isEnabled()) {
            // Same tag that disable cancels.
            TaskInfo.Builder tBuilder =
                    new TaskInfo.Builder("PERIODIC_PROBING", NetworkSecurityStatusChecker.Factory.class);

            // Latencies depend on whether wifi is connected
            long min;
            long max;
            boolean wifiConnected = versionUtil.isWifiConnected();
            ProbingIntervals inspector =
                    deviceConfig.getInspector();

            // On wifi, the window runs from the retry interval to the periodic interval. Otherwise
            // it runs from the extended interval to the max interval. For example, a retry of
            // 900000 and a periodic of 3600000 gives a run between 15 and 60 minutes.
            if (wifiConnected) {
                min = inspector.getRetryIntervalMillis();
            } else {
                min = inspector.getExtendedIntervalMillis();
            }

            if (wifiConnected) {
                max = inspector.getPeriodicIntervalMillis();
            } else {
                max = inspector.getMaxIntervalMillis();
            }
            TaskInfo task =
                    tBuilder.setMinLatency(min)
                            .setMaxLatency(max)
                            .setRequiredNetworkType(1)
                            .build();

            taskScheduler.get().schedule(task);
        }
    }
}
