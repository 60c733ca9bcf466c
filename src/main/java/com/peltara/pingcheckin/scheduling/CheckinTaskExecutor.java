/*
 * Schedules and runs checkins on the task scheduler. scheduleCheckin queues a one-off checkin_tag
 * task, while scheduleUpdate queues a checkin_update_tag task timed from the last stored checkin,
 * so periodic checkins land about six hours apart. Each run sends one checkin, and retry results
 * are handed back to the scheduler as failures. Only the periodic task stores its run time in
 * shared preferences and schedules its successor.
 */
package com.peltara.pingcheckin.scheduling;

import android.content.SharedPreferences;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.pingcheckin.CheckinListener;
import com.peltara.pingcheckin.CheckinResult;
import com.peltara.pingcheckin.CheckinSchedulerFactory;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

import static com.peltara.acron.scheduler.ExecutionResult.RESULT_FAILURE;
import static com.peltara.acron.scheduler.ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY;
import static com.peltara.acron.scheduler.ExecutionResult.RESULT_SUCCESS;
import static com.peltara.pingcheckin.CheckinResult.Status2.FAILURE;
import static com.peltara.pingcheckin.CheckinResult.Status2.RETRY;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;

public class CheckinTaskExecutor implements TaskExecutor {
    /**
     * Sets a two-minute retry backoff, a six-hour gap between periodic checkins and a one-minute
     * window after the earliest start.
     */
    static final long RETRY_BACKOFF_MILLIS = MINUTES.toMillis(2);
    static final long UPDATE_INTERVAL_MILLIS = HOURS.toMillis(6);
    static final long LATENCY_WINDOW_MILLIS = MINUTES.toMillis(1);

    private static final Logger2 log = LoggerFactory.getLogger(CheckinTaskExecutor.class);

    private final TaskSchedulerAccessor taskScheduler;
    private final CheckinRequester checkinRequester;
    private final CheckinListener checkinListener;
    private final SharedPreferences preferences;
    private final ClockSource clock;
    private final VersionChecks networkChecker;

    public CheckinTaskExecutor(TaskSchedulerAccessor taskScheduler, CheckinRequester checkinRequester, CheckinListener checkinListener, SharedPreferences preferences, ClockSource clock, VersionChecks networkChecker) {
        this.taskScheduler = taskScheduler;
        this.checkinRequester = checkinRequester;
        this.checkinListener = checkinListener;
        this.preferences = preferences;
        this.clock = clock;
        this.networkChecker = networkChecker;
    }

    private TaskInfo buildTaskInfo(String tag, long minLatency) {
        TaskInfo.Builder taskBuilder = new TaskInfo.Builder(tag, CheckinSchedulerFactory.class)
                .setBackoffCriteria(RETRY_BACKOFF_MILLIS, 1)
                .setRequiredNetworkType(1);
        // Latency bounds are set only for a delayed task or on API levels above 30; a task with
        // delay d may then start between d and d plus one minute.
        if (minLatency != 0 || networkChecker.isApiAbove30()) {
            taskBuilder.setMinLatency(minLatency);
            taskBuilder.setMaxLatency(minLatency + LATENCY_WINDOW_MILLIS);
        }

        return taskBuilder.build();
    }

    /**
     * Cancels only the periodic task; a pending one-off checkin is left in place.
     */
    public void cancelUpdateTask() {
        taskScheduler.get().cancel("checkin_update_tag");
    }

    public void scheduleCheckin() {
        TaskInfo immediate = buildTaskInfo("checkin_tag", 0L);
        taskScheduler.get().schedule(immediate);
    }

    public void scheduleUpdate() {
        long lastCheckin = preferences.getLong("last_checkin_time", 0L);
        long now = clock.getWallClockMillis();
        // Math.abs also treats a stored time in the future, after a clock change, as elapsed time.
        // For example, a last checkin 2 hours ago or 2 hours ahead gives a 4-hour delay, and no
        // stored time (0) gives a delay of 0.
        long elapsed = Math.abs(now - lastCheckin);
        long delta = (elapsed > UPDATE_INTERVAL_MILLIS) ? 0 : UPDATE_INTERVAL_MILLIS - elapsed;
        TaskInfo immediate = buildTaskInfo("checkin_update_tag", delta);
        taskScheduler.get().scheduleImmediately(immediate);
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        CheckinResult result = checkinRequester.sendCheckin();

        // A retry result reaches neither the listener nor the stored time; the plain failure
        // leaves rerunning to the scheduler.
        if (result.getStatus() == RETRY) {
            return RESULT_FAILURE;
        }

        checkinListener.onCheckinResult(result);

        // A FAILURE result on the periodic task still records the time and schedules the next
        // update before the remove-and-no-retry result is returned.
        if ("checkin_update_tag".equals(params.getTag())) {
            // update the time of the last checkin
            preferences.edit().putLong("last_checkin_time", clock.getWallClockMillis()).apply();

            // schedule another checkin
            scheduleUpdate();
        }

        return result.getStatus() == FAILURE ? RESULT_FAILURE_REMOVE_AND_NO_RETRY : RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }
}
