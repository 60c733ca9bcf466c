/*
 * Holds the timing constants for the periodic captive portal task and cancels that task by name.
 * CaptivePortalScheduleListener schedules it under the same name through this object's accessor.
 * CaptivePortalStatusChecker and NetworkDisconnectListener call cancelPeriodic to stop it.
 */
package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;

import java.util.concurrent.TimeUnit;

public class CaptivePortalScheduler {
    private static final h.m.l.a.b log = h.m.l.a.c.g(CaptivePortalScheduler.class);

    static final long backoffMillis = TimeUnit.SECONDS.toMillis(30L);
    static final long minLatencyMillis = TimeUnit.SECONDS.toMillis(30L);
    /**
     * 30 000 ms plus 2 000 ms gives 32 000 ms, a two-second window after the minimum latency.
     */
    static final long maxLatencyMillis = minLatencyMillis + TimeUnit.SECONDS.toMillis(2L);

    final TaskSchedulerAccessor schedulerAccessor;

    CaptivePortalScheduler(Context context, TaskSchedulerAccessor schedulerAccessor) {
        this.schedulerAccessor = schedulerAccessor;
    }

    final void cancelPeriodic() {
        schedulerAccessor.get().cancel(
            "PERIODIC_CAPTIVE_PORTAL_DETECTION"
        );
    }
}
