/*
 * Runs one root-detection pass when the scheduler fires the task, and can queue such a pass with a
 * 30 to 60 second window. onRunTask always starts the proc and SELinux detectors. It starts the
 * file detector only if the shared FirmwareRuleStore reports SELinux as enforced. That check reads
 * the store after the first two detectors have been started, so their order relative to the check
 * is part of the behaviour.
 */
package com.peltara.rootdetectioncore.internal.fsmdetection;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.analytics.Stats;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;

import java.util.concurrent.TimeUnit;

/**
 * Task executor that runs the root detectors and schedules one-shot rechecks.
 */
public class RootDetectionFsmTaskExecutor implements TaskExecutor {

    /**
     * These bounds give the scheduler a window of 30 000 to 60 000 ms after the request.
     */
    static final long minLatencyMillis = TimeUnit.SECONDS.toMillis(30l);
    static final long maxLatencyMillis = TimeUnit.SECONDS.toMillis(60l);

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(RootDetectionFsmTaskExecutor.class);
    public final FirmwareRuleStore detectionState;
    public final Lifecycle fileDetector;
    public final Lifecycle procDetector;
    public final Lifecycle selinuxDetector;
    public final TaskSchedulerAccessor schedulerAccessor;
    private final Stats stats;

    public RootDetectionFsmTaskExecutor(FirmwareRuleStore detectionState,
                                        TaskSchedulerAccessor schedulerAccessor,
                                        Lifecycle procDetector,
                                        Lifecycle selinuxDetector,
                                        Lifecycle fileDetector,
                                        Stats stats) {
        this.detectionState = detectionState;
        this.schedulerAccessor = schedulerAccessor;
        this.procDetector = procDetector;
        this.selinuxDetector = selinuxDetector;
        this.fileDetector = fileDetector;
        this.stats = stats;
    }

    /**
     * Schedules a one-shot check with the Acron scheduler unless one is already pending.
     */
    final void scheduleOneShotCheck() {
        // This counter goes up on every call, even when no new task ends up queued.
        stats.increment("fsm.trigger.schedule");
        // The task is described by a fixed name plus the factory class that builds the executor
        // for the run, and the pending check uses this same description. Repeated calls while one
        // task is queued therefore add nothing.
        TaskInfo task = new TaskInfo.Builder("RootDetectionFsmTaskExecutor.ONE_SHOT_CHECK", RootDetectionFsmTaskExecutorFactory.class)
                .setMinLatency(minLatencyMillis)
                .setMaxLatency(maxLatencyMillis)
                .build();

        TaskScheduler scheduler = schedulerAccessor.get();
        if (!scheduler.isPendingTask(task)) {
            scheduler.schedule(task);
        }
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams p) {
        stats.increment("fsm.trigger.collection");
        procDetector.start();
        selinuxDetector.start();
        // The store is read at this moment, after the proc and SELinux detectors were started, and
        // the file detector runs only on a true result.
        if(detectionState.isSelinuxEnforced()) {
            fileDetector.start();
        }
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams p) {
        // Condition changes trigger no work, and null is returned instead of an ExecutionResult.
        return null;
    }
}
