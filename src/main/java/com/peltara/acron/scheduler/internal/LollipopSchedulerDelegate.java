/*
 * Maps scheduler tasks onto Android JobScheduler jobs served by LollipopJobService, using the task
 * id narrowed to int as the job id. Scheduling converts TaskInfo through TaskInfoUtils.toJobInfo;
 * completion and missing-task cleanup report to LollipopJobService.onTaskComplete, and
 * cancellation calls JobScheduler.cancel with the same int id. Because JobScheduler holds the
 * pending jobs itself, resumeTasks and resetExecutingTasks do nothing and restoreTasks only
 * cancels. CONSTRAINT_SUPPORT tells callers which constraints this delegate can apply.
 */
package com.peltara.acron.scheduler.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.peltara.acron.scheduler.task.TaskInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Android Lollipop implementation of SchedulerDelegate. */
class LollipopSchedulerDelegate implements SchedulerDelegate {
  // JobScheduler Constraint supported
  static final Map<Constraint, Boolean> CONSTRAINT_SUPPORT;

  static {
    Map<Constraint, Boolean> map = new HashMap<>();
    map.put(Constraint.TIMING, true);
    map.put(Constraint.CHARGING, true);
    // JobScheduler delegate does not support battery check
    map.put(Constraint.BATTERY_STATUS, false);
    map.put(Constraint.DEVICE_IDLE, true);
    map.put(Constraint.NETWORK_TYPE, true);
    // Wrapped as unmodifiable because getConstraintStates hands this same map to every caller.
    CONSTRAINT_SUPPORT = Collections.unmodifiableMap(map);
  }

  private final h.m.l.a.b log = h.m.l.a.c.g(LollipopSchedulerDelegate.class);
  final Context context;
  final JobScheduler jobScheduler;
  final ComponentName componentName;

  /**
   * Every job built by this delegate targets LollipopJobService through the component created
   * here.
   */
  LollipopSchedulerDelegate(Context context) {
    this(
        context,
        (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE),
        new ComponentName(context, LollipopJobService.class));
  }

  private LollipopSchedulerDelegate(
      Context context, JobScheduler jobScheduler, ComponentName componentName) {
    this.context = context;
    this.jobScheduler = jobScheduler;
    this.componentName = componentName;
  }

  @Override
  public final PostExecutionAction handleTaskCompletion(
      TaskStatus taskStatus, PostExecutionAction action) {
    new StringBuilder("LollipopSchedulerDelegate: onTaskComplete failureCount:")
        .append(taskStatus.getFailureCount())
        .append(" postExecutionAction ")
        .append(action);
    TaskInfo ti = taskStatus.getTaskInfo();
    // Without a TaskInfo there is no tag or id to report, so the action comes back unchanged and
    // the job service is not told.
    if (ti == null) {
      log.error(
          "LollipopSchedulerDelegate: onTaskComplete null TaskInfo: "
              + taskStatus
              + " postExecutionAction "
              + action);
      return action;
    }

    // The (int) cast keeps only the low 32 bits of the id, so 4294967297L becomes job 1; the
    // boolean is true for one-shot tasks, and the job service's returned action is passed back.
    return LollipopJobService.onTaskComplete(
        ti.getTag(), (int) ti.getId(), !ti.isPeriodic(), action);
  }

  @Override
  public final Set<Long> getDelegateTaskIds() {
    Set<Long> acronsIds = new HashSet<>();
    // JobScheduler lists every pending job of the calling app, and each int job id is widened to
    // long for the set.
    for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
      acronsIds.add((long) jobInfo.getId());
    }
    return acronsIds;
  }

  @Override
  public final void cancelDelegateTask(String tag, long id) {
    // Only the id is used; the tag plays no part in cancelling a JobScheduler job.
    jobScheduler.cancel((int) id);
  }

  @Override
  public final void restoreTasks(List<TaskInfo> tasks) {
    for (TaskInfo taskInfo : tasks) {
      if (taskInfo != null) {
        // Restoring here means cancelling any pending job for each listed task; null entries are
        // skipped.
        cancelDelegateTask(taskInfo.getTag(), taskInfo.getId());
      }
    }
  }

  @Override
  public final boolean scheduleDelegateTask(TaskStatus taskStatus) {
    TaskInfo taskInfo = taskStatus.getTaskInfo();
    if (taskInfo == null) {
      log.error("schedule error: taskInfo == null");
      return false;
    }
    JobInfo jobInfo = TaskInfoUtils.toJobInfo(taskInfo, componentName);
    // A null JobInfo from the conversion is reported as a scheduling failure.
    if (jobInfo == null) {
      return false;
    }
    // Schedule this job.
    int success = jobScheduler.schedule(jobInfo);
    // Any result other than RESULT_SUCCESS counts as failure.
    if (success != JobScheduler.RESULT_SUCCESS) {
      log.error("Failed to schedule a job for Task '{}' with L Scheduler", taskInfo.getTag());
      return false;
    }
    taskInfo.getTag();
    taskInfo.getId();
    return true;
  }

  @Override
  public final void cancelMissingTask(String uniquePerAppId, long id) {
    // The missing task is reported to the job service with the shared REMOVE_ON_FAILURE action and
    // false for the boolean, then its pending job is cancelled.
    LollipopJobService.onTaskComplete(
        uniquePerAppId, (int) id, false, PostExecutionAction.REMOVE_ON_FAILURE);
    cancelDelegateTask(uniquePerAppId, id);
  }

  @Override
  public final void resumeTasks(List<TaskStatus> missedStatuses) {
    // not necessary for L
  }

  @Override
  public final Map<Constraint, Boolean> getConstraintStates() {
    return CONSTRAINT_SUPPORT;
  }

  @Override
  public final boolean isReady() {
    // Always true, unlike LookoutSchedulerDelegate, which returns false.
    return true;
  }

  @Override
  public final void resetExecutingTasks(List<TaskStatus> runningTasks) {
    // no need to reset tasks RUNNING state with Lollipop scheduler
  }

  @Override
  public void dump(String reason) {
    new StringBuilder("\n").append(reason).append(" ******* Android JobScheduler tasks start ******");
    // The backoff figure is shown in whole seconds, so 30000 ms prints as 30.
    List<JobInfo> jobInfos = jobScheduler.getAllPendingJobs();
    for (final JobInfo jobInfo : jobInfos) {
      new StringBuilder()
          .append(reason)
          .append(" jobInfo ")
          .append(jobInfo.getId())
          .append(" backoffPolicy ")
          .append(jobInfo.getBackoffPolicy())
          .append(" init backoff(s) ")
          .append(jobInfo.getInitialBackoffMillis() / 1000L)
          .append(" persisted? ")
          .append(jobInfo.isPersisted());
    }
    new StringBuilder().append(reason).append(" ******* Android JobScheduler tasks end ******\n");
  }
}
