/*
 * Schedules the periodic captive portal check whenever a network state change arrives. Each call
 * builds a task under the name that CaptivePortalScheduler.cancelPeriodic cancels, using that
 * class's latency and backoff constants. The task is handed to the scheduler reached through the
 * shared accessor.
 */
package com.peltara.networksecurity.internal;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

final class CaptivePortalScheduleListener implements NetworkStateResponder {
    final CaptivePortalScheduler scheduler;

    CaptivePortalScheduleListener(CaptivePortalScheduler jobScheduler) {
        this.scheduler = jobScheduler;
    }

    @Override
    public final void respond(NetworkIdentity networkIdentity, NetworkEvent.ChangeReason changeReason) {
        // The executor factory is CaptivePortalStatusChecker.Factory, so each run ends up in
        // CaptivePortalStatusChecker.onRunTask. The run window is 30 000 to 32 000 ms after
        // scheduling, with a 30 000 ms backoff.
        TaskInfo info = new TaskInfo.Builder(
                "PERIODIC_CAPTIVE_PORTAL_DETECTION",
                CaptivePortalStatusChecker.Factory.class
            )
                .setMinLatency(CaptivePortalScheduler.minLatencyMillis)
                .setMaxLatency(CaptivePortalScheduler.maxLatencyMillis)
                .setBackoffCriteria(CaptivePortalScheduler.backoffMillis, 1)
                .setRequiredNetworkType(1)
                .build();
        scheduler.schedulerAccessor.get().schedule(info);

    }
}
