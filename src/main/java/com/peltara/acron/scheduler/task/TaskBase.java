/*
 * Immutable base of TaskInfo: the constructor stores every value once in final fields, and each
 * TaskInfo accessor returns its field unchanged. The class and its constructor are package-private
 * and it is abstract, so only subclasses in this package can create one. toString prints a subset
 * of the values for logs.
 */
package com.peltara.acron.scheduler.task;

import java.util.Date;

/**
 * Holds the values of a {@link TaskInfo}.
 */
abstract class TaskBase extends TaskInfo {

    private final String executorFactoryClassName;
    private final long id;
    private final String tag;
    /**
     * Only the reference is final; Date is mutable, so the held Date can still change through
     * anyone who shares it.
     */
    private final Date scheduledAt;
    private final TaskExtra extra;
    private final int networkType;
    private final int batteryStatus;
    private final int backoffPolicy;
    private final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    private final boolean persisted;
    private final long minLatencyMillis;
    private final boolean periodic;
    private final long intervalMillis;
    private final long initialBackoffMillis;
    private final long maxLatencyMillis;
    private final boolean hasEarlyConstraint;
    private final boolean hasLateConstraint;
    private final boolean isBackoffPolicySet;
    private final boolean hasConstraints;

    /**
     * Parameter order differs from TaskInfoModel's constructor: the executor class name comes
     * first and networkType precedes batteryStatus. Many neighbouring parameters share a type
     * (three ints, runs of longs and booleans), so passing them in the wrong order compiles
     * without error and silently swaps values.
     */
    TaskBase(String executorFactoryClassName, long id, String tag, Date scheduledAt, TaskExtra extra, int networkType, int batteryStatus, int backoffPolicy, boolean requiresCharging, boolean requiresDeviceIdle, boolean persisted, long minLatencyMillis, boolean periodic, long intervalMillis, long initialBackoffMillis, long maxLatencyMillis, boolean hasEarlyConstraint, boolean hasLateConstraint, boolean isBackoffPolicySet, boolean hasConstraints) {
        this.executorFactoryClassName = executorFactoryClassName;
        this.id = id;
        this.tag = tag;
        this.scheduledAt = scheduledAt;
        this.extra = extra;
        this.networkType = networkType;
        this.batteryStatus = batteryStatus;
        this.backoffPolicy = backoffPolicy;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.persisted = persisted;
        this.minLatencyMillis = minLatencyMillis;
        this.periodic = periodic;
        this.intervalMillis = intervalMillis;
        this.initialBackoffMillis = initialBackoffMillis;
        this.maxLatencyMillis = maxLatencyMillis;
        this.hasEarlyConstraint = hasEarlyConstraint;
        this.hasLateConstraint = hasLateConstraint;
        this.isBackoffPolicySet = isBackoffPolicySet;
        this.hasConstraints = hasConstraints;
    }

    @Override
    public String getExecutorFactoryClassName() {
        return executorFactoryClassName;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Date getScheduledAt() {
        // Returns the stored Date itself, not a copy, so a caller that changes it changes this
        // task.
        return scheduledAt;
    }

    @Override
    public TaskExtra getExtras() {
        // Returns the extras passed to the constructor; a null is kept as given, since the
        // constructor does not check it.
        return extra;
    }

    @Override
    public int getNetworkType() {
        return networkType;
    }

    @Override
    public int getBatteryStatus() {
        return batteryStatus;
    }

    @Override
    public int getBackoffPolicy() {
        return backoffPolicy;
    }

    @Override
    public boolean isRequiresCharging() {
        return requiresCharging;
    }

    @Override
    public boolean isRequiresDeviceIdle() {
        return requiresDeviceIdle;
    }

    @Override
    public boolean isPersisted() {
        return persisted;
    }

    @Override
    public long getMinLatencyMillis() {
        // Kept exactly as passed; the constructor checks no range or relation between the latency,
        // interval and backoff values.
        return minLatencyMillis;
    }

    @Override
    public boolean isPeriodic() {
        return periodic;
    }

    @Override
    public long getIntervalMillis() {
        return intervalMillis;
    }

    @Override
    public long getInitialBackoffMillis() {
        return initialBackoffMillis;
    }

    @Override
    public long getMaxLatencyMillis() {
        return maxLatencyMillis;
    }

    @Override
    public boolean hasEarlyConstraint() {
        return hasEarlyConstraint;
    }

    @Override
    public boolean hasLateConstraint() {
        return hasLateConstraint;
    }

    @Override
    public boolean isBackoffPolicySet() {
        return isBackoffPolicySet;
    }

    @Override
    public boolean hasConstraints() {
        return hasConstraints;
    }

    @Override
    public String toString() {
        // Leaves out the id, schedule time, constraints and backoff values, so two tasks that
        // differ only in those print alike.
        return "TaskInfo{tag=" + tag + ", executor=" + executorFactoryClassName + ", periodic=" + periodic
                + ", intervalMillis=" + intervalMillis + ", extras=" + extra + '}';
    }
}
