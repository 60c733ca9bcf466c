/*
 * Keeps a task store and a platform scheduling delegate in step, and records the start and finish
 * of tasks as the execution dispatcher reports them. schedule saves a task and then either
 * enqueues it for immediate execution or hands its stored status to the delegate, depending on
 * which of its constraints the delegate supports. A task that is already running is parked in
 * pendingTasks and scheduled again when onTaskFinished reports the end of its run. stop checks
 * whether the device rebooted and then runs a fixed sequence of store cleanups. Most public
 * methods serialize on one lock; getStatus and getTasks read the store without it.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.internal.PostExecutionAction.PostExecutionActionFactory;
import com.peltara.acron.scheduler.internal.TaskStore.TaskFetchException;
import com.peltara.acron.scheduler.internal.TaskStore.TaskSaveException;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.TimeUtils;
import com.peltara.commonplatform.Components;

import shaded.logging.core.api.Logger2;
import shaded.logging.core.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Coordinates the task store, the scheduling delegate and task execution.
 */
class SchedulerBrokerImpl implements SchedulerBroker, TaskExecutionCallback {

    private static long retentionMillis = TimeUnit.DAYS.toMillis(30l);
    private final Logger2 log = LoggerFactory.getLogger(SchedulerBrokerImpl.class);
    /**
     * Guards the store and delegate changes in this class. Java monitors are reentrant, so
     * onTaskFinished can call schedule, and cancelByTag and start can call onTaskFinished, while
     * already holding it.
     */
    private final Object lock = new Object();

    final Context context;

    final TaskStore taskStore;

    final SchedulerDelegate delegate;

    final TaskExecutionDispatcher taskRunner;

    final PostExecutionActionFactory completionBuilder;

    private final BrokerIntentSender intentSender;
    private final SharedPreferences prefs;
    private final ClockSource clock;

    /**
     * Tasks between onTaskStarted and onTaskFinished, keyed by tag; while a tag is here, schedule
     * defers it. A concurrent map lets start iterate the values while onTaskFinished removes
     * entries, without a ConcurrentModificationException.
     */
    Map<String, TaskInfo> runningTasks = new ConcurrentHashMap<>();

    /**
     * Holds the latest TaskInfo per tag that schedule received while that tag was running. A
     * second request for the same tag replaces the first, and onTaskFinished replays the entry
     * once.
     */
    Map<String, TaskInfo> pendingTasks = new ConcurrentHashMap<>();

    private final Stats stats;

    /**
     * Takes every collaborator directly; the runtime constructor below builds the default ones.
     */
    private SchedulerBrokerImpl(Context context,
            TaskStore taskStore,
            SchedulerDelegate delegate,
            TaskExecutionDispatcher taskRunner,
            PostExecutionActionFactory completionBuilder,
            BrokerIntentSender intentSender,
            SharedPreferences prefs,
            ClockSource clock,
            Stats stats) {

        this.context = context;
        this.taskStore = taskStore;
        this.delegate = delegate;
        this.taskRunner = taskRunner;
        this.completionBuilder = completionBuilder;
        this.intentSender = intentSender;
        this.prefs = prefs;
        this.clock = clock;
        this.stats = stats;
    }

    /**
     * Builds the default collaborators: a database store, a delegate chosen by the runtime
     * options, a private SharedPreferences file named AcronRuntime. taken from the application
     * context in the registered AcronComponent options, and stats from the registered
     * AnalyticsService.
     */
    SchedulerBrokerImpl(AcronRuntime runtime) throws java.sql.SQLException {
        this(runtime.getContext(),
                new DatabaseTaskStore(),
                createDelegate(runtime),
                new TaskExecutionDispatcher(runtime.getContext()),
                new PostExecutionActionFactory(),
                new BrokerIntentSender(),
                Components.get(AcronComponent.class).acronOptions()
                        .getApplicationContext()
                        .getSharedPreferences("AcronRuntime.", Context.MODE_PRIVATE),
                new ClockSource(),
                Components.get(AnalyticsService.class).stats());
    }

    private static SchedulerDelegate createDelegate(AcronRuntime runtime) {
        Acron.AcronOptions options = runtime.getOptions();
        Context context = runtime.getContext();

        // ANDROID_SCHEDULER selects LollipopSchedulerDelegate, and every other delegate type falls
        // back to LookoutSchedulerDelegate.
        switch (options.getDelegateType()) {
            case ANDROID_SCHEDULER:
                return new LollipopSchedulerDelegate(context);
            default:
                return new LookoutSchedulerDelegate(context);
        }
    }

    private static boolean isConstraintEnabled(Map<Constraint, Boolean> feature,
            Constraint constraint) {

        // A key that is absent counts as disabled, instead of unboxing a missing value from get.
        if (!feature.containsKey(constraint)) {
            return false;
        }

        return feature.get(constraint);
    }

    /**
     * Recalculate failure count of the tasks
     */
    private void rescheduleAll() {
        // Writes back the failure count of every stored status; stop calls this after boot
        // removals and before the delegate resumes the tasks.
        for (TaskStatus status : taskStore.getTaskStatusList()) {
            taskStore.saveFailureCount(status);
        }
    }

    /**
     * Deletes every store row whose status carries no TaskInfo; the executor, executing and
     * neglect checks below skip such rows instead of removing them.
     */
    private void removeInvalidTasks() {
        for (TaskStatus status : taskStore.getTaskStatusList()) {
            long taskId = status.getTaskId();
            TaskInfo taskInfo = status.getTaskInfo();
            if (taskInfo == null) {
                log.error(
                        "Removing task id " + taskId + " due to invalid task status: " + status);
                taskStore.removeTask(taskId);
            }
        }
    }

    private void removeStaleExecutorTasks() {
        for (TaskStatus status : taskStore.getTaskStatusList()) {
            long taskId = status.getTaskId();
            TaskInfo taskInfo = status.getTaskInfo();
            if (taskInfo != null) {
                try {
                    // Loads the factory by its stored class name. The task is removed when the
                    // class no longer exists and also when it exists but does not implement
                    // TaskExecutorFactory.
                    Class<?> factory =
                            Class.forName(taskInfo.getExecutorFactoryClassName());
                    if (!TaskExecutorFactory.class.isAssignableFrom(factory)) {
                        // Outdated task: its executor factory no longer fits, remove the task entry
                        log.info("executor factory " + taskInfo.getExecutorFactoryClassName()
                                + " is not assignable to TaskExecutorFactory, removing ");
                        stats.increment(
                                "acron.restart." + taskInfo.getTag() + ".not.assignable");
                        taskStore.removeTask(taskId);
                    }
                } catch (ClassNotFoundException e) {
                    log.info("executor factory " + taskInfo.getExecutorFactoryClassName()
                            + " deprecated");
                    stats.increment("acron.restart." + taskInfo.getTag() + ".deprecated");
                    // If class is gone, remove the task entry
                    taskStore.removeTask(taskId);
                }
            }
        }
    }

    /**
     * Clears the Executing status of task.
     * if a task was executing and service was killed, clear it
     * and fail.
     */
    private void failExecutingTasks() {
        final List<TaskStatus> allTasks = taskStore.getTaskStatusList();
        final List<TaskStatus> failedTasks = new ArrayList<>();
        for (TaskStatus status : allTasks) {
            final TaskInfo taskInfo = status.getTaskInfo();
            // Each such task gets a failed execution result saved under its tag, and the updated
            // statuses are passed together to delegate.resetExecutingTasks at the end.
            if (taskInfo != null && status.getIsExecuting()) {
                stats.increment("acron.restart." + taskInfo.getTag() + ".unfinished");
                TaskStatus updated = null;
                try {
                    updated = taskStore.saveExecutionResult(taskInfo.getTag(),
                            ExecutionResult.RESULT_FAILURE.isSuccessful());
                } catch (TaskFetchException e) {
                    // Ignore if failure re-create TaskStatus
                }

                failedTasks.add(updated);
            }
        }

        delegate.resetExecutingTasks(failedTasks);
    }

    /**
     * Remove task which never got scheduled for a long time.
     */
    private void removeNeglectedTasks() {
        for (TaskStatus status : taskStore.getTaskStatusList()) {

            final TaskInfo taskInfo = status.getTaskInfo();
            if (taskInfo != null) {
                long lastExecutedTime = status.getLastExecutedAt().getTime();
                // Math.abs makes a last-run time that lies in the future, for example after the
                // wall clock was set back, count as elapsed time as well.
                long sinceLastExecuted = Math.abs(clock.getWallClockMillis() - lastExecutedTime);
                // The limit is four times the larger of five minutes and the task's maximum gap,
                // both treated as milliseconds. A task with a one-hour gap is removed after four
                // hours without a run, while a two-minute gap is raised to five minutes, giving a
                // limit of twenty minutes.
                long limit = Math.max(TimeUnit.MINUTES.toMillis(5),
                        taskInfo.getMaxTimeBetweenExecution()) * 4;

                boolean removeTask = sinceLastExecuted > limit;
                if (removeTask) {
                    log.warn(
                            "Remove task {}, because its neglected for {} ms; more than limit of {} ms for this task",
                            taskInfo.getTag(), sinceLastExecuted, limit);
                }

                if (removeTask) {
                    stats.increment("acron.restart." + taskInfo.getTag() + ".neglected.removed");
                    taskStore.removeTask(taskInfo.getId());
                }
            }
        }
    }

    /**
     * Rogue tasks could be present. Remove those from store.
     */
    private void removeOrphanedTasks() {
        // Skipped while the delegate is not ready, so no stored task is deleted on the basis of
        // its id set.
        final boolean delegateNotReady = !delegate.isReady();
        if (delegateNotReady) {
            return;
        }

        final Set<Long> delegateTasks = delegate.getDelegateTaskIds();
        // getTaskIds builds a new set, so removeAll here leaves the store untouched. What remains
        // are store ids the delegate does not know: store {1,2,3} and delegate {2,3} leave {1}.
        final Set<Long> myTasks = getTaskIds();
        // Tasks existing in storeTasks but not in delegateTasks
        myTasks.removeAll(delegateTasks);

        for (long id : myTasks) {
            stats.increment("acron.restart.orphaned");
            taskStore.removeTask(id);
        }
    }

    /**
     * Rogue tasks could be present. Remove those from delegate store.
     */
    private void removeOrphanedDelegateTasks() {
        final boolean delegateNotReady = !delegate.isReady();
        if (delegateNotReady) {
            return;
        }

        final Set<Long> delegateTasks = delegate.getDelegateTaskIds();
        final Set<Long> storeTasks = getTaskIds();
        // Tasks existing in delegate but not in store
        delegateTasks.removeAll(storeTasks);

        for (long id : delegateTasks) {
            stats.increment("acron.restart.delegate.orphaned");
            // Tasks known only to the delegate have no stored tag, so they are cancelled by id
            // with a null tag.
            delegate.cancelDelegateTask(null, id);
        }
    }

    private Set<Long> getTaskIds() {
        Set<Long> ids = new HashSet<>();
        for (TaskStatus status : taskStore.getTaskStatusList()) {
            ids.add(status.getTaskId());
        }

        return ids;
    }

    @Override
    public final PostExecutionAction onTaskFinished(final TaskInfo taskInfo,
            final ExecutionResult result) {
        stats.increment("acron.task." + taskInfo.getTag() + ".complete");

        synchronized (lock) {
            log.info("<--------SchedulerBroker: onTaskComplete " + taskInfo.getTag() + " -> "
                    + result);
            final String tag = taskInfo.getTag();
            final long taskId = taskInfo.getId();

            // Remove from running tasks map
            runningTasks.remove(tag);

            // The factory's action for the raw result is the default, and the delegate may replace
            // it below when the stored status is valid.
            PostExecutionAction postExecutionAction =
                    completionBuilder.create(taskInfo, result);

            TaskStatus status = null;
            TaskFetchException e = null;
            try {
                // Saves the success flag under the tag. A failed fetch leaves status null and
                // keeps the exception only for the log line.
                status = taskStore.saveExecutionResult(tag, result.isSuccessful());
            } catch (final TaskFetchException caught) {
                e = caught;
            }

            // Without a valid status, the delegate's copy is cancelled by tag and id and the
            // factory's action stands. Otherwise the delegate decides the final action.
            if (status == null || status.getTaskInfo() == null) {
                log.error("Cancelling task tag " + tag + " due to invalid task status: "
                        + status + "Cause = " + e);
                delegate.cancelDelegateTask(tag, taskId);
            } else {
                postExecutionAction = delegate.handleTaskCompletion(status, postExecutionAction);
            }

            // Remove task
            if (postExecutionAction.shouldRemove) {
                // Store removal follows the action as the delegate may have replaced it.
                taskStore.removeTask(taskId);
            }

            // Success, retry and cancel-subsequent are counted independently, so one result can
            // raise more than one counter.
            if (postExecutionAction != null && postExecutionAction.result != null) {
                final ExecutionResult taskResult = postExecutionAction.result;
                if (taskResult.isSuccessful()) {
                    stats.increment("acron.task." + taskInfo.getTag() + ".success");
                }

                if (postExecutionAction.result.shouldRetry()) {
                    stats.increment("acron.task." + taskInfo.getTag() + ".retry");
                }

                if (postExecutionAction.result.shouldCancelSubsequent()) {
                    stats.increment("acron.task." + taskInfo.getTag() + ".failure");
                }
            }

            // The tag was removed from runningTasks at the start of this method, so this replay
            // reaches the store and delegate instead of being parked in pendingTasks again.
            final TaskInfo pendingTask = pendingTasks.get(tag);
            if (pendingTask != null) {
                schedule(pendingTask);
                pendingTasks.remove(tag);
            }

            return postExecutionAction;
        }
    }

    @Override
    public final void stop() {
        synchronized (lock) {
            // Wall-clock time of the last boot handling, or 0 if it never ran.
            long myLastOnBootHandling =
                    prefs.getLong("last_on_boot_complete_execution_time", 0);
            long currentDeviceBootTime = clock.getBootTimeMillis();

            // Boot handling runs only when the last handling is older than the current boot and,
            // per TimeUtils, the boot is more than five minutes old. For example, a first run
            // (stored 0) on a device booted an hour ago handles the boot. A later stop in the same
            // boot sees the newer stored time and skips it, and any stop within five minutes of
            // boot also skips it.
            boolean appRestartedOnly =
                    myLastOnBootHandling >= currentDeviceBootTime || !TimeUtils
                            .isOlderThanMinutes(currentDeviceBootTime, 5);
            boolean areMyTasksCancelledOnBoot = !appRestartedOnly;

            if (areMyTasksCancelledOnBoot) {
                // Storing the current wall-clock time marks this boot as handled for later stops.
                prefs.edit()
                        .putLong("last_on_boot_complete_execution_time",
                                (clock.getWallClockMillis()))
                        .apply();

                stats.increment("device.boot");

                List<TaskStatus> statuses = taskStore.getTaskStatusList();
                final List<String> removed = new ArrayList<>();
                for (TaskStatus status : statuses) {
                    TaskInfo info = status.getTaskInfo();
                    final long taskId = status.getTaskId();
                    // On boot, tasks not marked persisted and rows without TaskInfo are dropped;
                    // their labels are collected only for one summary log line.
                    if (info == null || !info.isPersisted()) {
                        removed.add(
                                info != null ? info.getTag() : "taskId: " + status.getTaskId());
                        taskStore.removeTask(taskId);
                    }
                }

                if (!removed.isEmpty()) {
                    log.info("Cancelled non-persisted tasks on boot: {}", removed);
                }

                // Reads the store again after the removals, rewrites the failure counts of the
                // remaining tasks and hands them to the delegate to resume.
                rescheduleAll();
                delegate.resumeTasks(taskStore.getTaskStatusList());
            }

            stats.increment("app.restart");

            // Do cleanup on app start
            removeInvalidTasks();
            // These steps run on every stop, boot or not. Each one rereads the store, so it sees
            // the removals made by the steps before it.
            removeStaleExecutorTasks();
            failExecutingTasks();
            removeOrphanedTasks();
            removeOrphanedDelegateTasks();
            removeNeglectedTasks();

            // The dispatcher is shut down last, after all store cleanup and while the lock is
            // still held.
            taskRunner.shutdown();
        }
    }

    @Override
    public final void cancelById(final long taskId) {
        synchronized (lock) {
            TaskInfo info = null;
            try {
                info = taskStore.getTaskInfo(taskId);
            } catch (TaskFetchException e) {
                log.debug("Error while getting taskInfo " + e);
            }

            if (info != null) {
                taskRunner.execute(info, this);
            } else {
                log.warn("Task not found : id " + taskId);

                // When the id has no stored task, the delegate is told by id alone, with a null
                // tag.
                delegate.cancelMissingTask(null, taskId);
            }
        }
    }

    @Override
    public final void cancelByTag(final String tag) {
        synchronized (lock) {
            // The tag is mapped to an id through TaskInfoUtils; a task that is unknown or cannot
            // be read makes this method do nothing.
            long taskId = TaskInfoUtils.getTaskId(tag);
            TaskInfo taskInfo = null;
            try {
                taskInfo = taskStore.getTaskInfo(taskId);
            } catch (TaskFetchException e) {
                log.debug("Error while getting taskInfo " + e);
            }

            if (taskInfo == null) {
                return;
            }

            // Cancel the running execution of this task, if any
            TaskExecutionDispatcher runner = this.taskRunner;
            String infoTag = taskInfo.getTag();
            // Reads the dispatcher's futures map by tag. cancel(true) interrupts a running
            // execution, and the entry is then dropped from the map.
            Future<PostExecutionAction> future = runner.futures.get(infoTag);
            if (future == null) {
                runner.log.warn("No future found for task " + infoTag);
            } else {
                future.cancel(true);
                runner.futures.remove(infoTag);
            }

            // If the task had started, it is finished here with
            // RESULT_FAILURE_REMOVE_AND_NO_RETRY. That saves the result and replays any pending
            // schedule for this tag, and onTaskFinished itself already removes the tag from
            // runningTasks.
            if (runningTasks.containsKey(tag)) {
                onTaskFinished(taskInfo, ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY);
                runningTasks.remove(tag);
            }

            // The store row and the delegate's copy are removed whenever the task was found,
            // whether it was running or not.
            taskStore.removeTask(taskId);

            delegate.cancelDelegateTask(tag, taskId);
        }
    }

    @Override
    public final boolean schedule(final TaskInfo taskInfo) {
        synchronized (lock) {
            String taskTag = taskInfo.getTag();
            // While the tag is running, the request is parked and reported as a success;
            // onTaskFinished schedules it once the run ends.
            if (runningTasks.containsKey(taskTag)) {
                log.info("Wait for task {} 's completion to schedule again", taskTag);
                pendingTasks.put(taskTag, taskInfo);
                return true;
            }

            try {
                final long taskId = taskStore.saveTask(taskInfo);

                // An id that TaskInfoUtils.isValidId rejects means the save did not give a usable
                // row.
                if (!TaskInfoUtils.isValidId(taskId)) {
                    log.warn("Scheduler: failed to save task " + taskInfo.getTag());
                    return false;
                }

                boolean noRestrictions = !taskInfo.hasConstraints();

                if (!noRestrictions) {

                    List<Constraint> constraints = new ArrayList<>();

                    // TIMING is counted whenever an early or late bound exists, without checking
                    // the delegate's states. The other kinds count only when the task asks for
                    // them and the delegate also reports them enabled.
                    if (taskInfo.hasEarlyConstraint() || taskInfo.hasLateConstraint()) {
                        constraints.add(Constraint.TIMING);
                    }

                    Map<Constraint, Boolean> featureList = delegate.getConstraintStates();

                    if (taskInfo.isRequiresCharging() && isConstraintEnabled(featureList,
                            Constraint.CHARGING)) {
                        constraints.add(Constraint.CHARGING);
                    }

                    if (taskInfo.isRequiresDeviceIdle() && isConstraintEnabled(featureList,
                            Constraint.DEVICE_IDLE)) {
                        constraints.add(Constraint.DEVICE_IDLE);
                    }

                    if (taskInfo.getNetworkType() != 0 && isConstraintEnabled(featureList,
                            Constraint.NETWORK_TYPE)) {
                        constraints.add(Constraint.NETWORK_TYPE);
                    }

                    if (taskInfo.getBatteryStatus() != 0) {
                        if (isConstraintEnabled(featureList, Constraint.BATTERY_STATUS)) {
                            constraints.add(Constraint.BATTERY_STATUS);
                        }
                    }

                    log.info("Scheduler: supported constraints " + constraints);

                    // A task that only requires charging, on a delegate whose state map lacks
                    // CHARGING, ends with an empty list and is run right away instead of going to
                    // the delegate.
                    noRestrictions = constraints.isEmpty();
                }

                if (noRestrictions) {
                    // Unconstrained tasks bypass the delegate and go straight to the intent
                    // service, identified by id.
                    intentSender.enqueueExecuteTask(context, taskId);
                    return true;
                }

                // Schedule task and return
                TaskStatus taskStatus = null;
                try {
                    // The status is read back after saving, so the delegate receives the stored
                    // form of the task.
                    taskStatus = taskStore.getTaskStatus(taskId);
                } catch (TaskFetchException e) {
                    log.debug("TaskStatus fetch exception = " + e);
                }

                if (taskStatus == null || taskStatus.getTaskInfo() == null) {
                    log.error("Invalid task status: " + taskStatus);
                    return false;
                }

                delegate.scheduleDelegateTask(taskStatus);
                return true;
            } catch (TaskSaveException e) {
                log.warn("Scheduler: failed to schedule task ", e);
            }

            return false;
        }
    }

    @Override
    public final TaskStatus getStatus(final String tag) {
        // Reads without the lock and returns null when the task for the tag cannot be fetched.
        TaskStatus status = null;
        try {
            final long taskId = TaskInfoUtils.getTaskId(tag);
            status = taskStore.getTaskStatus(taskId);
        } catch (TaskFetchException e) {
            log.debug("TaskStatus fetch exception = " + e);
        }

        return status;
    }

    @Override
    public final void start() {
        synchronized (lock) {
            // The delegate gets a copy of the stored tasks before the store is cleared at the end
            // of this method.
            delegate.restoreTasks(new ArrayList<>(getTasks().values()));

            // Some tasks could already be running when system restored.
            for (TaskInfo taskInfo : runningTasks.values()) {
                // Each task still in runningTasks is finished with
                // RESULT_FAILURE_REMOVE_AND_NO_RETRY; iterating the concurrent map tolerates
                // onTaskFinished removing the same entries.
                onTaskFinished(taskInfo, ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY);
            }
            runningTasks.clear();

            // Dispatcher executions are cancelled and then every stored task is cleared, after the
            // delegate already has its copy.
            taskRunner.cancelAll();
            taskStore.clearAll();
        }
    }

    @Override
    public final void onTaskStarted(final TaskInfo taskInfo) {
        log.info("onTaskStart task {}", taskInfo.getTag());
        stats.increment("acron.task." + taskInfo.getTag() + ".start");
        synchronized (lock) {
            // The executing flag set here in the store is what failExecutingTasks reads after a
            // restart, and the runningTasks entry makes schedule defer this tag.
            taskStore.markExecuting(taskInfo.getTag());
            runningTasks.put(taskInfo.getTag(), taskInfo);
        }
    }

    @Override
    public final Map<String, TaskInfo> getTasks() {
        // Returns the store's map directly, without taking the lock.
        return taskStore.getTaskInfoMap();
    }

    @Override
    public final void remove(final String taskTag) {
        synchronized (lock) {
            long taskId = TaskInfoUtils.getTaskId(taskTag);
            TaskInfo info = null;
            try {
                info = taskStore.getTaskInfo(taskId);
            } catch (TaskFetchException e) {
                log.debug("Error while getting taskInfo " + e);
            }

            if (info != null) {
                taskRunner.execute(info, this);
            } else {
                log.warn("Task not found : tag " + taskTag);

                // Unknown tags are reported to the delegate with both the tag and the id derived
                // from it.
                delegate.cancelMissingTask(taskTag, taskId);

            }
        }
    }

    @Override
    public void dump(String prefix) {
        synchronized (lock) {
            // The dump goes to the debug log, and the dispatcher dumps last, after the end marker.
            log.debug("\n" + prefix + " ******* " + this + " start ******");
            log.debug(prefix + " Total Task Count " + taskStore.countTasks());
            taskStore.dump(prefix);
            log.debug("\n" + prefix + "---(" + runningTasks.size() + ") Running tasks ---");
            for (Map.Entry<String, TaskInfo> entry : runningTasks.entrySet()) {
                log.debug(prefix + " task tag: " + entry.getKey() + " ");
            }
            log.debug(prefix + "--- Running tasks end ---");
            delegate.dump(prefix);
            log.debug(prefix + " ******* end ******\n");

            taskRunner.dump(prefix);
        }
    }
}
