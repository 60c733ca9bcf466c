/*
 * A SchedulerBroker that accepts every call and keeps no state: schedule always reports failure,
 * cancel, remove, start and stop do nothing, and status lookups return null.
 */
package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.task.TaskInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Scheduler broker that does nothing.
 */
class DummySchedulerBroker implements SchedulerBroker {
  private final h.m.l.a.b log = h.m.l.a.c.g(DummySchedulerBroker.class);

  @Override
  public final boolean schedule(TaskInfo taskInfo) {
    return false;
  }

  @Override
  public final void cancelById(long id) {}

  @Override
  public final void cancelByTag(String tag) {}

  @Override
  public final void remove(String tag) {}

  @Override
  public final void start() {}

  @Override
  public final void stop() {}

  @Override
  public final TaskStatus getStatus(String tag) {
    // Callers must handle a null status for every tag.
    return null;
  }

  @Override
  public final Map<String, TaskInfo> getTasks() {
    // A fresh map on each call, so a caller can change it without affecting later calls.
    return new HashMap<>();
  }

  @Override
  public void dump(String reason) {
    new StringBuilder("\n").append(reason).append(" ******* ").append(this)
        .append(" is DummySchedulerBroker ******");
  }
}
