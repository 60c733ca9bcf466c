/*
 * Runs tasks on one-off alarms keyed by task tag and delivered to AlarmReceiver, and supports only
 * the timing constraint. Scheduling, periodic repeats, retries and post-reboot resumption each
 * compute a delay and call scheduleAlarm, which sets an alarm at now plus that delay, or nothing
 * when the delay is zero or less. Retry delays follow the task's backoff policy, capped at
 * TaskInfo.MAX_BACKOFF_DELAY_MILLIS, while repeats use JitteredDelayCalculator. Cancellation goes
 * by tag alone, and getDelegateTaskIds is always empty.
 */
package com.peltara.acron.scheduler.internal;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.JitteredDelayCalculator;
import com.peltara.acron.scheduler.utils.SchedulerHelpers;
import com.peltara.acron.scheduler.utils.internal.AlarmScheduler2;
import com.peltara.acron.scheduler.utils.internal.SchedulerInternals;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/** Lookout implementation of SchedulerDelegate. */
class LookoutSchedulerDelegate implements SchedulerDelegate {
  // no constraints supported except for Timing
  static final Map<Constraint, Boolean> CONSTRAINT_SUPPORT;

  static {
    Map<Constraint, Boolean> map = new HashMap<>();
    map.put(Constraint.TIMING, true);
    map.put(Constraint.CHARGING, false);
    map.put(Constraint.BATTERY_STATUS, false);
    map.put(Constraint.DEVICE_IDLE, false);
    map.put(Constraint.NETWORK_TYPE, false);
    CONSTRAINT_SUPPORT = Collections.unmodifiableMap(map);
  }

  /**
   * Every schedule and cancel call in this class passes this same receiver class together with the
   * task tag.
   */
  static final Class<? extends BroadcastReceiver> ALARM_RECEIVER = AlarmReceiver.class;

  private final h.m.l.a.b log = h.m.l.a.c.g(LookoutSchedulerDelegate.class);
  final Context context;
  final SchedulerInternals systemClock;
  final AlarmScheduler2 alarmScheduler;
  final JitteredDelayCalculator delayCalculator;
  final SchedulerHelpers delayPolicy;
  final PostExecutionAction.PostExecutionActionFactory actionFactory;
  private final BrokerIntentSender taskLauncher;

  /**
   * The delay calculator receives its own SchedulerInternals instance, separate from the one
   * stored as systemClock.
   */
  public LookoutSchedulerDelegate(Context context) {
    this(
        context,
        new SchedulerInternals(),
        new AlarmScheduler2(context),
        new JitteredDelayCalculator(new SchedulerInternals()),
        new SchedulerHelpers(),
        new PostExecutionAction.PostExecutionActionFactory(),
        new BrokerIntentSender());
  }

  private LookoutSchedulerDelegate(
      Context context,
      SchedulerInternals systemClock,
      AlarmScheduler2 alarmScheduler,
      JitteredDelayCalculator delayCalculator,
      SchedulerHelpers delayPolicy,
      PostExecutionAction.PostExecutionActionFactory actionFactory,
      BrokerIntentSender taskLauncher) {
    this.context = context;
    this.systemClock = systemClock;
    this.alarmScheduler = alarmScheduler;
    this.delayCalculator = delayCalculator;
    this.delayPolicy = delayPolicy;
    this.actionFactory = actionFactory;
    this.taskLauncher = taskLauncher;
  }

  /**
   * Start the "delegate" alarm to call back the Task after some delay.
   *
   * @param delay in ms
   * @return true if the next execution is scheduled
   */
  private boolean scheduleAlarm(String tag, final long delay) {
    // Callers such as scheduleDelegateTask pass this false on as a scheduling failure.
    if (delay <= 0) {
      // no next time if delay is zero or negative
      return false;
    }
    new StringBuilder("LookoutScheduler: scheduled alarm in ")
        .append(TimeUnit.MILLISECONDS.toSeconds(delay))
        .append("s");
    // The due time is absolute wall-clock time from System.currentTimeMillis, not from the
    // systemClock field.
    final long nextRun = System.currentTimeMillis() + delay;
    alarmScheduler.scheduleOneOff(tag, nextRun, ALARM_RECEIVER);
    return true;
  }

  @Override
  public final PostExecutionAction handleTaskCompletion(
      TaskStatus taskStatus, PostExecutionAction action) {
    new StringBuilder("LookoutSchedulerDelegate: onTaskComplete taskStatus: ")
        .append(taskStatus)
        .append("action: ")
        .append(action);

    // ti must be non-null here; resetExecutingTasks checks this before calling.
    TaskInfo ti = taskStatus.getTaskInfo();
    // The delay stays 0 when neither a retry nor a repeat applies, so scheduleAlarm sets no
    // further alarm for the task.
    long alarmDelay = 0L;
    if (action.shouldScheduleRetry) {
      boolean needsExpBackoff = ti.getBackoffPolicy() == JobInfo.BACKOFF_POLICY_EXPONENTIAL;
      long initInterval = ti.getInitialBackoffMillis();
      int numFailures = taskStatus.getFailureCount();
      // With a 30000 ms initial backoff and 3 failures, exponential gives 30000 times 2 squared =
      // 120000 ms, while linear gives 30000 times 3 = 90000 ms.
      if (needsExpBackoff) {
        // doubles the initial backoff for each further failure
        alarmDelay = (long) Math.scalb(initInterval, numFailures - 1);
      } else {
        // linear backoff adds initInterval times numFailures.
        alarmDelay = initInterval * numFailures;
      }
      // The cap bounds both backoff styles, however many failures accumulate.
      alarmDelay = Math.min(alarmDelay, TaskInfo.MAX_BACKOFF_DELAY_MILLIS);
    } else if (!action.shouldRemove && ti.isPeriodic()) {
      // repeating, set the alarm with the delay param
      alarmDelay = delayCalculator.delayWithJitter(ti, taskStatus.getLastExecutedAt());
    }
    // The action is returned unchanged whether or not an alarm was set.
    scheduleAlarm(ti.getTag(), alarmDelay);
    return action;
  }

  @Override
  public final Set<Long> getDelegateTaskIds() {
    return Collections.emptySet();
  }

  @Override
  public final void cancelDelegateTask(String tag, long id) {
    // A null or empty tag cancels nothing, since alarms are keyed by tag.
    if (!StringUtils.isEmpty(tag)) {
      alarmScheduler.cancel2(tag, ALARM_RECEIVER);
    }
  }

  @Override
  public final void restoreTasks(List<TaskInfo> tasks) {
    // Each listed task's alarm is cancelled by tag; nothing is rescheduled here.
    for (TaskInfo taskInfo : tasks) {
      String tag = taskInfo.getTag();
      alarmScheduler.cancel2(tag, ALARM_RECEIVER);
    }
  }

  @Override
  public final boolean scheduleDelegateTask(TaskStatus taskStatus) {
    // this will be used by the delegate to wait for an alarm
    TaskInfo taskInfo = taskStatus.getTaskInfo();
    // A delay of zero or less makes scheduleAlarm return false, so this reports failure and sets
    // no alarm.
    long delay = delayCalculator.delayWithJitter(taskInfo, taskStatus.getLastExecutedAt());
    return scheduleAlarm(taskInfo.getTag(), delay);
  }

  @Override
  public final void cancelMissingTask(String uniquePerAppId, long id) {
    cancelDelegateTask(uniquePerAppId, id);
  }

  @Override
  public final void resumeTasks(List<TaskStatus> missedStatuses) {
    new StringBuilder("LookoutSchedulerDelegate onBootComplete ")
        .append(missedStatuses.size())
        .append(" persisted task(s)");

    for (TaskStatus taskStatus : missedStatuses) {
      if (taskStatus == null) {
        continue;
      }
      TaskInfo ti = taskStatus.getTaskInfo();
      // timeUntilDue is measured from the last execution time; zero or less means the task is due
      // or overdue.
      long timeUntilDue =
          JitteredDelayCalculator.timeUntilDue(ti, taskStatus.getLastExecutedAt().getTime());
      new StringBuilder("Task ")
          .append(ti.getTag())
          .append(" is expiring in ")
          .append(TimeUnit.MILLISECONDS.toSeconds(timeUntilDue))
          .append("s");
      // For example, -5000 ms enqueues an immediate execution through the broker, while 60000 ms
      // sets a jittered alarm instead.
      boolean isExpired = timeUntilDue <= 0;
      if (isExpired) {
        // launch immediately
        BrokerIntentSender.enqueueExecuteTask(context, ti.getId());
      } else {
        // will launch shortly after reboot
        // apply delay jitter
        long delay = delayCalculator.delayWithJitter(ti, taskStatus.getLastExecutedAt());
        // The jittered delay may differ from timeUntilDue; if it is zero or less, no alarm is set.
        scheduleAlarm(ti.getTag(), delay);
      }
    }
  }

  @Override
  public final Map<Constraint, Boolean> getConstraintStates() {
    return CONSTRAINT_SUPPORT;
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void resetExecutingTasks(List<TaskStatus> runningTasks) {
    // cleanup any stale resources of RUNNING tasks
    for (TaskStatus runningTaskStatus : runningTasks) {
      if (runningTaskStatus != null && runningTaskStatus.getTaskInfo() != null) {
        // A task still marked running is treated as failed, so the factory decides between a
        // backoff retry, a periodic repeat and removal.
        ExecutionResult executionResult = ExecutionResult.RESULT_FAILURE;
        PostExecutionAction postExecutionAction =
            PostExecutionAction.PostExecutionActionFactory.create(
                runningTaskStatus.getTaskInfo(), executionResult);
        // Going through handleTaskCompletion gives these tasks the same alarm handling as a real
        // completion.
        handleTaskCompletion(runningTaskStatus, postExecutionAction);
      } else {
        log.warn("Invalid task status in onAppRestart " + runningTaskStatus);
      }
    }
  }

  @Override
  public void dump(String reason) {
    new StringBuilder("\n").append(reason).append(" ******* ").append(this).append(" start ******");
    new StringBuilder().append(reason).append(" ******* ").append(this).append(" end ******\n");
  }
}
