/*
 * Wraps a WorkManager job with bookkeeping: doWork stores the run time and count per task tag in
 * private shared preferences, counts start, completion, exception and stopped events in analytics,
 * and times the subclass's runTask. Any Exception from runTask becomes a retry, and a failure
 * result cancels the unique work and deletes its stored records so it is not scheduled again.
 * Subclasses supply the tag, a display name and the task body.
 */
package com.peltara.workmanagercore.internal;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;
import com.peltara.acron.utils.TaskInfoAdapterFactory;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.commonplatform.Components;
import com.peltara.workmanagercore.internal.executor.TaskExecutorLoader;
import com.peltara.workmanagercore.internal.store.ExecutionStore;
import com.peltara.workmanagercore.internal.store.PreferencesRecordRemover;
import com.peltara.workmanagercore.internal.store.SharedPreferencesExecutionStore;

import conversion.logging.api.core.Logger;
import conversion.logging.api.core.LoggerFactory;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class BaseWorker extends Worker {
    private final Logger logger = LoggerFactory.getLogger(BaseWorker.class);

    private final Stats stats;

    private final ExecutionStore executionInfo;
    private final ClockSource clock;
    private final TaskNameFormatter tagFormatter;
    /**
     * Loads task executors; shared with subclasses.
     */
    final TaskExecutorLoader helper;
    protected final WorkerParameters workerParams;

    /**
     * getTaskTag is called here, before subclass field initializers and constructor bodies run, so
     * implementations must not rely on subclass fields.
     */
    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
        helper = new TaskExecutorLoader(context);
        stats = Components.get(AnalyticsService.class).stats();

        executionInfo = new SharedPreferencesExecutionStore(getApplicationContext().getSharedPreferences(
                "workmanager_execution_info",
                Context.MODE_PRIVATE));

        clock = new ClockSource();

        tagFormatter = new TaskNameFormatter("workmanager.task", getTaskTag());

        workerParams = params;
    }

    private void cancelOnFailure(Result result) {
        // Compared with equals against a plain Result.failure(); retry and success leave the work
        // scheduled.
        if (Result.failure().equals(result)) {
            cancelWork();
        }
    }

    private void recordEvent(String eventName) {
        // Keys follow prefix.tag.event in lower case, so tag "SyncTask" and event "start" give
        // "workmanager.task.synctask.start".
        stats.increment(tagFormatter.formatKey(eventName));
    }

    private void recordDuration(String eventName, int duration) {
        stats.increment(tagFormatter.formatKey(eventName), duration);
    }

    private void cancelWork() {
        // Only tags accepted by isEligibleClassName are cancelled; the unique work name, the
        // stored task info and the execution record are all keyed by that tag.
        final String tag = TaskExecutorLoader.pickClassName(getTags());
        if (!TaskExecutorLoader.isEligibleClassName(tag)) {
            return;
        }

        getTaskName();
        WorkManager.getInstance(getApplicationContext()).cancelUniqueWork(tag);
        // The remover gets a Gson with TaskInfoAdapterFactory registered and deletes the entry for
        // this tag.
        new PreferencesRecordRemover(getApplicationContext().getSharedPreferences(
                "workmanager_task_info",
                Context.MODE_PRIVATE), new GsonBuilder()
                .registerTypeAdapterFactory(TaskInfoAdapterFactory.create())
                .create()).remove(tag);
        executionInfo.remove(tag);
        logger.error("Cancelled work {} so it never runs again", getTaskTag());
    }

    protected abstract Result runTask();

    @Override
    public final Result doWork() {
        final String taskName = getTaskTag();
        getTaskName();

        Result result = Result.success();
        // A timestamp of 0 is treated as no earlier run.
        long lastExecutionTimestamp = executionInfo.getLastExecutionTimestamp(taskName);
        if (lastExecutionTimestamp != 0) {
            long timeDiff = clock.getWallClockMillis() - lastExecutionTimestamp;
            long minutes = timeDiff / TimeUnit.MINUTES.toMillis(1);
            long hours = timeDiff / TimeUnit.HOURS.toMillis(1);
            String.format(Locale.ENGLISH,
                          "last execution of task at %s, which was %d " +
                                  "minutes ago (%d hours ago)",
                          new Date(lastExecutionTimestamp).toString(),
                          minutes,
                          hours);
        }

        final int executionCount = executionInfo.getExecutionCount(taskName);
        if (executionCount != 0) {
            String.format(Locale.ENGLISH,
                          "task has executed %d times before",
                          executionCount);
        }
        recordEvent("start");

        long periodicity = workerParams.getInputData().getLong("periodicity",0);
        if ( periodicity != 0 ) {
            String.format("%s minutes (%s hours)",
                    periodicity / TimeUnit.MINUTES.toMillis(1),
                    periodicity / (double) TimeUnit.HOURS.toMillis(1));
        }

        getTaskName();
        workerParams.getInputData().getString("constraints");
        // Time and count are stored before runTask, so a run that throws or never returns is still
        // recorded.
        executionInfo.setLastExecutionTimestamp(taskName, clock.getWallClockMillis());
        executionInfo.incrementExecutionCount(taskName);
        // Duration uses System.currentTimeMillis rather than the clock field.
        long startTime = System.currentTimeMillis();
        try {
            result = runTask();
            // The suffix follows the result type, so a Retry gives "complete.retry".
            recordEvent("complete." + (result instanceof Result.Success ? "success" : result instanceof Result.Failure ? "failure" : result instanceof Result.Retry ? "retry" : "unknown"));
        } catch (Exception e) {
            recordEvent("exception");
            String message = String.format(
                    "%s An exception occurred while executing WorkManager-scheduled work: %s",
                    getTaskName(),
                    e.getCause());
            logger.error(message, e);
            result = Result.retry();
        } finally {
            final long duration = System.currentTimeMillis() - startTime;
            // Duration in milliseconds is cast to int before being recorded, then a failure result
            // triggers cancelWork.
            recordDuration("duration", (int) duration);
            cancelOnFailure(result);
        }
        return result;
    }

    protected abstract String getTaskTag();

    protected abstract String getTaskName();

    @Override
    public void onStopped() {
        // Counts and logs the interruption before delegating to Worker.
        recordEvent("stopped");
        logger.error("{} Background work was interrupted:  onStopped() was called", getTaskName());
        super.onStopped();
    }
}
