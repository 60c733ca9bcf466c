/*
 * Describes a task to schedule through abstract getters and builds its implementation,
 * ParcelableTaskInfo, from a Builder. The Builder collects settings with chainable setters. build
 * then derives the id from the tag's hash, defaults the schedule time to now, and works out the
 * early, late and any-constraint flags. The restoring overloads of setPeriodic and
 * setBackoffCriteria let a stored task be rebuilt with its saved flags instead of re-derived ones.
 */
package com.peltara.acron.scheduler.task;

import android.os.Parcelable;

import com.peltara.acron.scheduler.TaskExecutorFactory;

import java.util.Date;

/**
 * A task to schedule: its tag, the factory of its executor, its extras and the constraints and
 * timing of its runs. Made with {@link Builder}.
 */
public abstract class TaskInfo implements Parcelable {

    /** The longest delay a backoff grows to (5 hours). */
    public static final long MAX_BACKOFF_DELAY_MILLIS = 5 * 60 * 60 * 1000L;

    public abstract String getExecutorFactoryClassName();

    /**
     * build sets this to the tag's hashCode, so tasks that share a tag share an id.
     */
    public abstract long getId();

    public abstract String getTag();

    public abstract Date getScheduledAt();

    public abstract TaskExtra getExtras();

    public abstract int getNetworkType();

    public abstract int getBatteryStatus();

    public abstract int getBackoffPolicy();

    public abstract boolean isRequiresCharging();

    public abstract boolean isRequiresDeviceIdle();

    public abstract boolean isPersisted();

    public abstract long getMinLatencyMillis();

    public abstract boolean isPeriodic();

    public abstract long getIntervalMillis();

    public abstract long getInitialBackoffMillis();

    public abstract long getMaxLatencyMillis();

    public abstract boolean hasEarlyConstraint();

    public abstract boolean hasLateConstraint();

    public abstract boolean isBackoffPolicySet();

    public abstract boolean hasConstraints();

    /**
     * The longest time the task may go between runs: the interval of a periodic task, else the
     * maximum latency of a task that has one, else its minimum latency.
     */
    public long getMaxTimeBetweenExecution() {
        if (isPeriodic()) {
            return getIntervalMillis();
        }
        // Example: a one-off task with a late constraint and a 60000 ms maximum latency gives
        // 60000. Without the late constraint and with a 5000 ms minimum latency it gives 5000,
        // even if a maximum latency is stored.
        return hasLateConstraint() ? getMaxLatencyMillis() : getMinLatencyMillis();
    }

    public static final class Builder {

        private final String tag;
        private final String executorFactoryClassName;
        /**
         * Starts empty, so a task built without setExtras still carries an extras object.
         */
        private TaskExtra extras = new TaskExtra();
        private int networkType;
        private int batteryStatus;
        private int backoffPolicy;
        private boolean requiresCharging;
        private boolean requiresDeviceIdle;
        private boolean persisted;
        private long minLatencyMillis;
        private boolean periodic;
        private long intervalMillis;
        private long initialBackoffMillis;
        private long maxLatencyMillis;
        private boolean backoffPolicySet;
        private Date scheduledAt;
        /**
         * Null until the restoring setPeriodic sets it; while it is null, build derives the flag
         * from the latency.
         */
        private Boolean earlyConstraint;
        private Boolean lateConstraint;

        public Builder(String tag, Class<? extends TaskExecutorFactory> executorFactoryClass) {
            this.tag = tag;
            // Only the class name is kept, so the task can be stored and parcelled as a string;
            // readers such as TaskInfoAdapterFactory load the class again by that name.
            this.executorFactoryClassName = executorFactoryClass.getName();
        }

        public Builder setExtras(TaskExtra extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRequiredNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setRequiredBatteryState(int batteryStatus) {
            this.batteryStatus = batteryStatus;
            return this;
        }

        public Builder setBackoffCriteria(long initialBackoffMillis, int backoffPolicy) {
            this.initialBackoffMillis = initialBackoffMillis;
            this.backoffPolicy = backoffPolicy;
            // Marks the backoff as chosen by the caller; the restoring overload takes the flag as
            // stored instead.
            this.backoffPolicySet = true;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
            this.requiresDeviceIdle = requiresDeviceIdle;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setMinLatency(long minLatencyMillis) {
            this.minLatencyMillis = minLatencyMillis;
            return this;
        }

        public Builder setMaxLatency(long maxLatencyMillis) {
            this.maxLatencyMillis = maxLatencyMillis;
            return this;
        }

        public Builder setPeriodic(long intervalMillis) {
            // This overload can only turn periodic on; the restoring overload can also set it to
            // false.
            this.periodic = true;
            this.intervalMillis = intervalMillis;
            return this;
        }

        /** Restores the periodic settings and constraint flags of a stored task. */
        public Builder setPeriodic(long intervalMillis, boolean periodic, boolean hasEarlyConstraint,
                boolean hasLateConstraint) {
            this.periodic = periodic;
            this.intervalMillis = intervalMillis;
            this.earlyConstraint = hasEarlyConstraint;
            this.lateConstraint = hasLateConstraint;
            return this;
        }

        public Builder setBackoffCriteria(long initialBackoffMillis, int backoffPolicy,
                boolean backoffPolicySet) {
            this.initialBackoffMillis = initialBackoffMillis;
            this.backoffPolicy = backoffPolicy;
            this.backoffPolicySet = backoffPolicySet;
            return this;
        }

        public Builder setScheduledAt(Date scheduledAt) {
            this.scheduledAt = scheduledAt;
            return this;
        }

        public TaskInfo build() {
            // Example: with no restored flags, minLatency 0 gives no early constraint and
            // maxLatency 60000 gives a late one. Restored flags take precedence even when they
            // disagree with the latencies.
            boolean hasEarlyConstraint = earlyConstraint != null ? earlyConstraint : minLatencyMillis > 0;
            boolean hasLateConstraint = lateConstraint != null ? lateConstraint : maxLatencyMillis > 0;
            // Only network type, battery status, charging and idle count here; latencies and
            // persistence do not.
            boolean hasConstraints = networkType != 0 || batteryStatus != 0 || requiresCharging
                    || requiresDeviceIdle;
            // An unset scheduledAt becomes the time of this call, not the time of the task's run.
            return new ParcelableTaskInfo(executorFactoryClassName, tag.hashCode(), tag,
                    scheduledAt != null ? scheduledAt : new Date(), extras,
                    networkType, batteryStatus, backoffPolicy, requiresCharging,
                    requiresDeviceIdle, persisted, minLatencyMillis, periodic, intervalMillis,
                    initialBackoffMillis, maxLatencyMillis, hasEarlyConstraint, hasLateConstraint,
                    backoffPolicySet, hasConstraints);
        }
    }
}
