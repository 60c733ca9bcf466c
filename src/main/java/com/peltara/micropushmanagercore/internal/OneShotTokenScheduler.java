/*
 * Queues one run of MicropushTokenScheduler through its scheduler accessor. Each schedule call
 * builds a task carrying the factory class, network type 1 and a one-minute backoff.
 */
package com.peltara.micropushmanagercore.internal;

import android.content.Context;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.micropushmanagercore.TokenScheduling;

public final class OneShotTokenScheduler implements TokenScheduling {
    private final MicropushTokenScheduler scheduler;

    public OneShotTokenScheduler(Context context) {
        this(new MicropushTokenScheduler(context));
    }

    private OneShotTokenScheduler(MicropushTokenScheduler scheduler2) {
        this.scheduler = scheduler2;
    }

    @Override
    public final void schedule() {
        MicropushTokenScheduler scheduler2 = this.scheduler;
        TaskInfo.Builder builder = new TaskInfo.Builder("MicropushTokenScheduler.TASK_ONE_SHOT_RUN", MicropushTokenScheduler.MicropushTokenSchedulerFactory.class).setRequiredNetworkType(1).setBackoffCriteria(MicropushTokenScheduler.ONE_MINUTE_MILLIS, 0);
        // The ten-second maximum latency is added only when isApiAbove30 returns true; otherwise
        // no maximum latency is set on the builder.
        if (scheduler2.connectivity.isApiAbove30()) {
            builder.setMaxLatency(MicropushTokenScheduler.TEN_SECONDS_MILLIS);
        }
        scheduler2.schedulerAccessor.get().schedule(builder.build());
    }
}
