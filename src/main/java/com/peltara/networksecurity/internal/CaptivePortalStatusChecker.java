/*
 * Scheduled executor for the periodic captive portal task. Each run records a periodic-check probe
 * in the stats store and asks a NetworkProbe whether the device sits behind a portal. It passes
 * the answer to the module's NetworkMonitor and cancels the periodic task once no portal is seen.
 * Factory hands out an executor only while the module is enabled and returns null otherwise.
 */
package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.network.probe.NetworkProbe;
import com.peltara.networksecurity.network.probe.ProbeFactory;
import com.peltara.networksecurity.network.probe.ProbeTrigger;

import java.io.IOException;

class CaptivePortalStatusChecker implements TaskExecutor {
    private static final h.m.l.a.b log = h.m.l.a.c.g(CaptivePortalStatusChecker.class);

    final NetworkSecurityModule runtime;
    final NetworkProbe captivePortalChecker;
    final CaptivePortalScheduler scheduler;
    final ProbingStatsStore reporter;

    /**
     * Builds its own probe, stats store and a CaptivePortalScheduler on the AcronComponent
     * accessor. cancelPeriodic then targets the task name the listener scheduled.
     */
    CaptivePortalStatusChecker(Context context) {
        this(
            NetworkSecurityModule.getInstance(),
            new ProbeFactory().createProbe(),
            new CaptivePortalScheduler(
                context,
                Components.get(AcronComponent.class).taskSchedulerAccessor()
            ),
            new ProbingStatsStore(context)
        );
    }

    private CaptivePortalStatusChecker(
        NetworkSecurityModule runtime,
        NetworkProbe captivePortalChecker,
        CaptivePortalScheduler scheduler,
        ProbingStatsStore statsStore) {
        this.runtime = runtime;
        this.captivePortalChecker = captivePortalChecker;
        this.scheduler = scheduler;
        this.reporter = statsStore;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        // Condition changes produce no result; all the work happens in onRunTask.
        return null;
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        // The probe is recorded before probing starts, so it is counted even when isBehindPortal
        // throws.
        reporter.recordNetworkProbe(ProbeTrigger.PERIODIC_CHECK);

        boolean hasPortal;
        try {
            hasPortal = captivePortalChecker.isBehindPortal();
        } catch (IOException e) {
            // On an IOException the monitor is not told anything for this run, and the task
            // reports failure.
            return ExecutionResult.RESULT_FAILURE;
        }

        this.runtime.getConnectivity().onCaptivePortalResult(hasPortal);

        // While a portal is still seen the task is left scheduled and reports failure. Only a
        // clear result reaches cancelPeriodic and success.
        if (hasPortal) {
            return ExecutionResult.RESULT_FAILURE;
        }
        else {
            scheduler.cancelPeriodic();

            return ExecutionResult.RESULT_SUCCESS;
        }
    }

    public static class Factory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            // The enabled check runs on each executor creation, so a disabled module stops further
            // runs by returning null here.
            if (NetworkSecurityModule.getInstance().isEnabled()) {
                return new CaptivePortalStatusChecker(context);
            }
            else {
                log.error(
                    "Skipping Captive portal scheduled check because MITM is not enabled"
                );

                return null;
            }
        }
    }
}
