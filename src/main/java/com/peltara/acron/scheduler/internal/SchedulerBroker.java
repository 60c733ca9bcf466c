package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.Dumper;

import java.util.Map;

/**
 * Provides the basic acron operations such as schedule, cancelById, cancelByTag
 */
interface SchedulerBroker extends Dumper {

  /**
   * Schedules a task.
   *
   * @param taskInfo a unique task to be scheduled
   * @return true if the task was scheduled
   */
  boolean schedule(TaskInfo taskInfo);

  /** Cancels task with given id. */
  void cancelById(long taskId);

  /**
   * Cancels task with given tag.
   *
   * @param uniquePerAppId unique per app id to indicate the namespace of the tag
   */
  void cancelByTag(String uniquePerAppId);

  /**
   * Removes the task with given tag.
   *
   * @param uniquePerAppId unique per app id to indicate the namespace of the tag
   */
  void remove(String uniquePerAppId);

  /** Starts broker */
  void start();

  /** Stops broker */
  void stop();

  /**
   * Returns TaskStatus for the given unique per app id.
   */
  TaskStatus getStatus(String uniquePerAppId);

  /**
   * Returns all tasks in Task Broker.
   *
   * @return map of TaskInfo
   */
  Map<String, TaskInfo> getTasks();
}
