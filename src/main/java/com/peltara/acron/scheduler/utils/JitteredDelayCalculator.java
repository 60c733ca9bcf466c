package com.peltara.acron.scheduler.utils;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.internal.SchedulerInternals;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Computes how long to wait before a task's next run, adding a random jitter on top of the due
 * time.
 */
public class JitteredDelayCalculator {

    /**
     * Floor on any returned delay: 5 seconds, i.e. 5000 ms.
     */
    static final long MIN_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private final Logger2 log = LoggerFactory.getLogger(JitteredDelayCalculator.class);
    final SchedulerInternals internals;
    final Random random;

    public JitteredDelayCalculator(SchedulerInternals internals) {
        this(internals, new Random());
    }

    private JitteredDelayCalculator(SchedulerInternals internals, Random random) {
        this.internals = internals;
        this.random = random;
    }

    /**
     * Returns a value in [0, maxJitterMillis); a zero or negative max yields 0.
     */
    private long randomJitter(long maxJitterMillis) {
        long maxAlarmJitter = 0;
        if (maxJitterMillis > 0) {
            maxAlarmJitter = (long) (random.nextDouble() * maxJitterMillis);
        }
        return maxAlarmJitter;
    }

    /**
     * Millis left before the task's max window since lastExecTime runs out, never negative.
     * Example: window 60000, elapsed 45000 gives 15000.
     */
    public static long timeUntilDue(TaskInfo task, long lastExecTime) {
        long window = task.getMaxTimeBetweenExecution();

        long elapsed = System.currentTimeMillis() - lastExecTime;

        // A last execution time in the future counts as due now.
        long timeUntilDue = Math.max(0, elapsed < 0 ? 0 : window - elapsed);

        new StringBuilder("It has been ").append(elapsed / 1000).append("s since last execution");
        new StringBuilder("Task must execute within ").append(timeUntilDue / 1000)
                .append("s from now");

        return timeUntilDue;
    }

    /**
     * Returns the fully computed jittered delay, from current time.
     *
     * @param task        Task to be scheduled
     * @param lastExecTime The last task execution time
     * @return delay to be used (millis)
     */
    public final long delayWithJitter(TaskInfo task, Date lastExecTime) {
        long lastExecTimeMillis = lastExecTime.getTime();
        // Jitter range is 5% of the interval for periodic tasks, e.g. a 3600000 ms interval gives
        // 180000. Late-constrained tasks use max minus min latency.
        long jitter = task.isPeriodic() ? (long)(0.05 * task.getIntervalMillis())
                : task.hasLateConstraint() ? task.getMaxLatencyMillis() - task.getMinLatencyMillis()
                                           : (long)(0.05 * task.getMinLatencyMillis());

        long remainingTimeUntilRequestedInterval = randomJitter(jitter);
        long remainingTimeUntilMaxExecuteLimit = timeUntilDue(task, lastExecTimeMillis);

        // With a late constraint the jitter shortens the delay, otherwise it lengthens it.
        long delayMillis = task.hasLateConstraint()
                ? remainingTimeUntilMaxExecuteLimit - remainingTimeUntilRequestedInterval
                : remainingTimeUntilMaxExecuteLimit + remainingTimeUntilRequestedInterval
        ;

        // Never schedule sooner than the minimum delay.
        delayMillis = Math.max(MIN_DELAY_MILLIS, delayMillis);

        long delayMillisSec = TimeUnit.MILLISECONDS.toSeconds(delayMillis);

        new StringBuilder("delay ").append(remainingTimeUntilMaxExecuteLimit)
                .append(" delayWithJitter is ").append(delayMillisSec).append("s");

        return delayMillis;
    }
}
