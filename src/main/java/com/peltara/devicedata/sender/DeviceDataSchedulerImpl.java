/*
 * Schedules device data sends through the shared TaskScheduler and runs them when a task fires.
 * scheduleOneShot and schedulePeriodic each build a TaskInfo that names
 * DeviceDataSchedulerFactory. When the task runs, onRunTask reads the IMMEDIATE_UNSAFE_BOOLEAN
 * extra to choose between the sender's high-priority and normal paths. The periodic task has its
 * own tag, SCHEDULED_TASK, and cancelScheduled cancels by that tag.
 */
package com.peltara.devicedata.sender;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.commonplatform.Components;
import com.peltara.devicedata.DeviceDataScheduler;
import com.peltara.devicedata.DeviceDataSchedulerFactory;

public final class DeviceDataSchedulerImpl implements DeviceDataScheduler {

    private static final String SCHEDULED_TASK =
            "DeviceDataScheduler.SCHEDULED_TASK";
    private static final String TASK_ONE_SHOT_RUN =
            "DeviceDataScheduler.TASK_ONE_SHOT_RUN";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds; the L on the last factor makes the final
     * multiplication use long arithmetic.
     */
    private static final long TWENTY_FOUR_HOURS = 24 * 60 * 60 * 1000L;
    private static final String IMMEDIATE_UNSAFE_BOOLEAN =
            "DeviceDataScheduler.IMMEDIATE_UNSAFE_BOOLEAN";

    private final DeviceDataSender sender;
    private final TaskSchedulerAccessor taskSchedulerAccessor;
    private final h.m.l.a.b logger = h.m.l.a.c.g(DeviceDataSchedulerImpl.class);

    private DeviceDataSchedulerImpl(
            DeviceDataSender deviceDataSender,
            TaskSchedulerAccessor taskSchedulerAccessor) {
        this.sender = deviceDataSender;
        this.taskSchedulerAccessor = taskSchedulerAccessor;
    }

    /**
     * Builds a DeviceDataSenderImpl from the context and takes the scheduler accessor from the
     * AcronComponent.
     */
    public DeviceDataSchedulerImpl(Context context) {
        this(new DeviceDataSenderImpl(context), Components.get(AcronComponent.class)
                .taskSchedulerAccessor());
    }

    @Override
    public void scheduleOneShot(boolean immediate) {
        // Fetches the scheduler through the accessor at call time rather than holding it in a
        // field.
        TaskScheduler scheduler = taskSchedulerAccessor.get();
        TaskExtra extra = new TaskExtra();
        // The flag travels in the task extras so that onRunTask can read it back when the task
        // fires; it is the only value this task carries.
        extra.putBoolean(IMMEDIATE_UNSAFE_BOOLEAN, immediate);
        TaskInfo taskInfo = new TaskInfo.Builder(TASK_ONE_SHOT_RUN,
                DeviceDataSchedulerFactory.class).setExtras(extra).build();
        scheduler.schedule(taskInfo);
    }

    @Override
    public void schedulePeriodic() {
        TaskScheduler scheduler = taskSchedulerAccessor.get();
        // Repeats every TWENTY_FOUR_HOURS and is marked persisted. It carries no extras, so
        // onRunTask reads the default false and periodic runs use the normal send path.
        TaskInfo taskInfo = new TaskInfo.Builder(SCHEDULED_TASK, DeviceDataSchedulerFactory.class)
                .setPeriodic(TWENTY_FOUR_HOURS)
                .setPersisted(true)
                .build();
        scheduler.scheduleIfNotPending(taskInfo);
    }

    @Override
    public void cancelScheduled() {
        // Cancels by the periodic tag only; one-shot tasks use TASK_ONE_SHOT_RUN, which is not
        // named here.
        taskSchedulerAccessor.get().safelyCancelPending(SCHEDULED_TASK);
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        // Debug message for the running task; it is built but not logged.
        new StringBuilder("[device-data] DeviceData running task: ").append(executionParams.getTag());
        // Defaults to false when the extra is absent, as it is for the periodic task.
        boolean immediate = executionParams.getExtras().getBoolean(IMMEDIATE_UNSAFE_BOOLEAN, false);
        if (immediate) {
            sender.sendImmediate();
        } else {
            sender.send();
        }
        // Success is reported once the sender returns; an exception from the sender propagates out
        // of this method instead.
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }
}
