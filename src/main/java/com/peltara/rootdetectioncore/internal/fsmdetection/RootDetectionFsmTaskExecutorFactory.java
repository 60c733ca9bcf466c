/*
 * Builds a RootDetectionFsmTaskExecutor from fresh detectors that all share one new
 * FirmwareRuleStore. The scheduler accessor and stats come from the global Components registry.
 * The instance method serves the scheduler's factory interface, and the static create is also
 * called directly by RootDetectionFsmWatcher.
 */
package com.peltara.rootdetectioncore.internal.fsmdetection;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.selinux.SelinuxEnforceChecker;
import com.peltara.rootdetectioncore.tcpscan.TcpRootScanner;
import com.peltara.rootdetectioncore.internal.selinuxdetection.SelinuxDetector;

/**
 *  Factory to create the root detection task executor.
 */
public class RootDetectionFsmTaskExecutorFactory implements TaskExecutorFactory {
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return create(context);
    }

    /**
     * Create the root detection task executor
     * @param context the application context
     * @return the task executor
     */
    public static RootDetectionFsmTaskExecutor create(Context context) {
        // Each call makes a new store, so executors built by separate calls don't share detection
        // state.
        FirmwareRuleStore firmwareState = new FirmwareRuleStore();
        TcpRootScanner tcpRootScanner = new TcpRootScanner(context, firmwareState);
        SelinuxDetector selinuxDetector = new SelinuxDetector(context, firmwareState);
        SelinuxEnforceChecker checker = new SelinuxEnforceChecker();

        TaskSchedulerAccessor accessor = Components.get(AcronComponent.class).taskSchedulerAccessor();
        Stats stats = Components.get(AnalyticsService.class).stats();

        // By constructor position, the TCP scanner becomes procDetector, the SELinux detector
        // becomes selinuxDetector, and the enforce checker fills the fileDetector slot.
        return new RootDetectionFsmTaskExecutor(firmwareState, accessor, tcpRootScanner,
                selinuxDetector, checker, stats);
    }
}
