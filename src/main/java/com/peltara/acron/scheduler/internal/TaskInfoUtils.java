/*
 * Converts scheduled-task descriptions between the task domain object, its stored database model,
 * the platform JobInfo, and the execution parameters handed to executors. Task ids come from the
 * tag's string hash, which is why the JobInfo conversion can narrow them to int. A failed
 * conversion is logged and returns null instead of throwing, so callers must check the result.
 * hasMatchingConfig reports whether two tasks agree on every scheduling field, except that min
 * latency is ignored for two periodic tasks with the same tag.
 */
package com.peltara.acron.scheduler.internal;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;

import com.peltara.acron.greendao.TaskInfoModel;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.task.TaskExtraJson;
import com.peltara.acron.scheduler.task.TaskInfo;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import java.lang.reflect.Constructor;

/**
 * Domain utilities specific to Acron based {@link android.app.job.JobInfo}, {@link TaskInfo} and
 * {@link ExecutionParams}
 *
 */
public final class TaskInfoUtils {

    private static final Logger2 logger = LoggerFactory.getLogger(TaskInfoUtils.class);

    private TaskInfoUtils() {}

    @SuppressWarnings("unchecked")
    public static <T> Constructor<T> getFactoryConstructor(Class<T> clazz) {
        Constructor<?>[] constructors = clazz.getConstructors();
        for (int i = 0; i < constructors.length; i++) {
            Constructor<?> cons = constructors[i];
            Class<?>[] params = cons.getParameterTypes();
            if (params.length == 0) {
                return (Constructor<T>) cons;
            } else if (params.length == 1 && params[0] == Context.class) {
                return (Constructor<T>) cons;
            }
        }
        return null;
    }

    /**
     * Derives the task id from the tag's hash code
     */
    public static long getTaskId(String tag) {
        // The int hash widens to long, so the id always fits back into an int. Example: tag "a"
        // gives 97. Equal tags always give equal ids, while different tags can collide.
        return tag.hashCode();
    }

    /**
     * This converter provides a JobInfo compatible version for Acron's custom task info
     */
    static JobInfo toJobInfo(TaskInfo taskInfo, ComponentName componentName) {
        try {
            // Narrowing leaves the value unchanged for ids made by getTaskId, because those
            // started as int hashes.
            final int id = (int) taskInfo.getId();
            JobInfo.Builder jobInfo = new JobInfo.Builder(id, componentName);
            // Each optional setting is applied only when the task marks it as set, so unset
            // latency, period and backoff keep the builder's defaults.
            if (taskInfo.hasEarlyConstraint()) {
                jobInfo.setMinimumLatency(taskInfo.getMinLatencyMillis());
            }
            if (taskInfo.hasLateConstraint()) {
                jobInfo.setOverrideDeadline(taskInfo.getMaxLatencyMillis());
            }
            if (taskInfo.isPeriodic()) {
                jobInfo.setPeriodic(taskInfo.getIntervalMillis());
            }
            if (taskInfo.isBackoffPolicySet()) {
                jobInfo.setBackoffCriteria(taskInfo.getInitialBackoffMillis(),
                                           taskInfo.getBackoffPolicy());
            }
            jobInfo.setPersisted(taskInfo.isPersisted());
            jobInfo.setRequiresCharging(taskInfo.isRequiresCharging());
            jobInfo.setRequiresDeviceIdle(taskInfo.isRequiresDeviceIdle());
            jobInfo.setRequiredNetworkType(taskInfo.getNetworkType());
            // build() and the setters can reject conflicting or out-of-range settings with
            // IllegalArgumentException, which the catch turns into a logged null.
            return jobInfo.build();
        } catch (IllegalArgumentException ex) {
            logger.warn("Failed to convert TaskInfo " + ex);
            return null;
        }
    }

    static ExecutionParams toExecutionParams(TaskInfo info) {
        // Only the tag and the extras are passed to the executor.
        return new ExecutionParams(info.getTag(), info.getExtras());
    }

    static TaskInfo toTaskInfo(TaskInfoModel model) {
        try {
            // Loads the stored factory class by name. A class that does not implement
            // TaskExecutorFactory gives null, and so does a missing class through the
            // ClassNotFoundException branch.
            Class<?> clazz = Class.forName(model.getFactoryClass());
            if (!TaskExecutorFactory.class.isAssignableFrom(clazz)) {
                logger.warn("failed to convert to taskInfo object for class: {}, as not assignable",
                            model.getFactoryClass());
                return null;
            }

            TaskInfo.Builder builder = new TaskInfo.Builder(model.getTag(),
                                                            clazz.asSubclass(TaskExecutorFactory.class));

            // Extras are stored as JSON text and parsed back here; toModel does the reverse with
            // TaskExtraJson.toJson.
            builder.setExtras(TaskExtraJson.fromJson(model.getExtra()));
            builder.setMinLatency(model.getMinLatency());
            builder.setMaxLatency(model.getMaxDelay());
            // The period call also carries the early and late constraint flags restored from the
            // model.
            builder.setPeriodic(model.getInterval(), model.getIsPeriodic(),
                                model.getHasEarlyConstraints(), model.getHasLateConstraints());
            builder.setPersisted(model.getIsPersisted());
            builder.setRequiredBatteryState(model.getBatteryStatus());
            builder.setRequiresCharging(model.getRequiresCharging());
            builder.setRequiresDeviceIdle(model.getRequiresIdle());
            builder.setRequiredNetworkType(model.getNetworkType());
            builder.setBackoffCriteria(model.getInitialBackoff(),
                                       model.getBackoffPolicy(), model.getBackoffPolicySet());
            builder.setScheduledAt(model.getScheduledAt());
            return builder.build();
        } catch (ClassNotFoundException ex) {
            logger.error("failed to convert to taskInfo object for class: " +
                         model.getFactoryClass(), ex);
            return null;
        }
    }

    static TaskInfoModel toModel(TaskInfo info) {
        String extra = TaskExtraJson.toJson(info.getExtras());

        // Arguments are positional and many sit next to others of the same type, so their order
        // must match the TaskInfoModel constructor exactly, because a swap still compiles but
        // stores values in the wrong fields. The late-constraint flag comes before the early one.
        TaskInfoModel model = new TaskInfoModel(info.getId(),
                                                info.getTag(),
                                                info.getScheduledAt(),
                                                extra,
                                                info.getExecutorFactoryClassName(),
                                                info.getMinLatencyMillis(),
                                                info.getMaxLatencyMillis(),
                                                info.getIntervalMillis(),
                                                info.getInitialBackoffMillis(),
                                                info.hasLateConstraint(),
                                                info.hasEarlyConstraint(),
                                                info.isPeriodic(),
                                                info.isPersisted(),
                                                info.hasConstraints(),
                                                info.getBatteryStatus(),
                                                info.getNetworkType(),
                                                info.isRequiresCharging(),
                                                info.isRequiresDeviceIdle(),
                                                info.isBackoffPolicySet(),
                                                info.getBackoffPolicy());
        return model;
    }

    static boolean isValidId(long id) {
        // -1 is the only invalid id; every other value, including zero and negative hashes, counts
        // as valid.
        return id != -1;
    }

    public static boolean hasMatchingConfig(TaskInfo info1, TaskInfo info2) {
        // A null on either side counts as no match, never as equal.
        if (info1 == null || info2 == null) {
            return false;
        }

        final boolean equalTimings;

        // periodic tasks with the same tag are not compared by min latency
        if (info1.isPeriodic() && info2.isPeriodic() && info1.getTag().equals(info2.getTag())) {
            equalTimings = true;
        } else {
            equalTimings = info1.getMinLatencyMillis() == info2.getMinLatencyMillis();
        }

        // Every other field must also match, including id, factory class name, extras by equals,
        // interval, backoff and the constraint flags; && stops at the first mismatch.
        boolean retval = info1.getExecutorFactoryClassName()
                              .equals(info2.getExecutorFactoryClassName()) &&
                info1.getId() == info2.getId() &&
                info1.getTag().equals(info2.getTag()) &&
                info1.getExtras().equals(info2.getExtras()) &&
                info1.getNetworkType() == info2.getNetworkType() &&
                info1.getBatteryStatus() == info2.getBatteryStatus() &&
                info1.getBackoffPolicy() == info2.getBackoffPolicy() &&
                info1.isRequiresCharging() == info2.isRequiresCharging() &&
                info1.isRequiresDeviceIdle() == info2.isRequiresDeviceIdle() &&
                info1.isPersisted() == info2.isPersisted() &&
                equalTimings && //min latency
                info1.isPeriodic() == info2.isPeriodic() &&
                info1.getIntervalMillis() == info2.getIntervalMillis() &&
                info1.getInitialBackoffMillis() == info2.getInitialBackoffMillis() &&
                info1.getMaxLatencyMillis() == info2.getMaxLatencyMillis() &&
                info1.hasEarlyConstraint() == info2.hasEarlyConstraint() &&
                info1.hasLateConstraint() == info2.hasLateConstraint() &&
                info1.isBackoffPolicySet() == info2.isBackoffPolicySet() &&
                info1.hasConstraints() == info2.hasConstraints();
        return retval;
    }
}
