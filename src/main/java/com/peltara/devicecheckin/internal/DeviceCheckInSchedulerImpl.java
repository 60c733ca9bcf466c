/*
 * Two task names split the work: SCHEDULED_TASK is the persisted periodic check-in and
 * IMMEDIATE_TASK a one-off, both needing a network. Both name DeviceCheckInSchedulerFactory so
 * Acron can build an executor when the task fires. Periods are read from DeviceCheckInComponent at
 * scheduling time, and onRunTask builds and sends the event.
 */
package com.peltara.devicecheckin.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.commonplatform.Components;
import com.peltara.device_checkin.events.DeviceCheckin;
import com.peltara.devicecheckin.DeviceCheckInComponent;
import com.peltara.devicecheckin.DeviceCheckInConfig;
import com.peltara.devicecheckin.DeviceCheckInScheduler;
import com.peltara.devicecheckin.DeviceCheckInSchedulerFactory;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.metronclient.MetronComponent;

/**
 * Schedules check-ins through Acron and, when a task runs, sends a DeviceCheckin event carrying
 * the enrolled device's GUID through Metron. Nothing is sent before enrolment.
 */
public final class DeviceCheckInSchedulerImpl implements DeviceCheckInScheduler {
    static final String SCHEDULED_TASK = "DeviceCheckInScheduler.SCHEDULED_TASK";
    static final String IMMEDIATE_TASK = "DeviceCheckInScheduler.IMMEDIATE_TASK";

    private final TaskSchedulerAccessor taskSchedulerAccessor;

    public DeviceCheckInSchedulerImpl(Context context) {
        // The Context argument is not stored; the accessor comes from the AcronComponent
        // registered in Components.
        this.taskSchedulerAccessor = Components.get(AcronComponent.class).taskSchedulerAccessor();
    }

    private DeviceCheckInConfig config() {
        // Looked up on each call rather than cached, so the component must be registered before
        // schedule() or scheduleEnterprise() runs.
        return Components.get(DeviceCheckInComponent.class).getDeviceCheckInConfig();
    }

    private void schedulePeriodic(long periodMillis) {
        TaskInfo taskInfo = new TaskInfo.Builder(SCHEDULED_TASK, DeviceCheckInSchedulerFactory.class)
                .setPeriodic(periodMillis)
                .setPersisted(true)
                .setRequiredNetworkType(1)
                .build();
        // Both periodic variants share SCHEDULED_TASK and go through scheduleIfNotPending, whereas
        // scheduleImmediate uses schedule().
        taskSchedulerAccessor.get().scheduleIfNotPending(taskInfo);
    }

    @Override
    public void schedule() {
        schedulePeriodic(config().getPeriodMillis());
    }

    @Override
    public void scheduleEnterprise() {
        schedulePeriodic(config().getEnterprisePeriodMillis());
    }

    @Override
    public void scheduleImmediate() {
        TaskInfo taskInfo = new TaskInfo.Builder(IMMEDIATE_TASK, DeviceCheckInSchedulerFactory.class)
                .setRequiredNetworkType(1)
                .build();
        taskSchedulerAccessor.get().schedule(taskInfo);
    }

    @Override
    public void cancel() {
        // Only SCHEDULED_TASK is cancelled; a pending IMMEDIATE_TASK is left to run.
        taskSchedulerAccessor.get().safelyCancelPending(SCHEDULED_TASK);
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        if (!Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled()) {
            // An unenrolled device returns RESULT_SUCCESS without sending anything, so lack of
            // enrolment is not reported as a failure.
            return ExecutionResult.RESULT_SUCCESS;
        }
        DeviceCheckin checkin = new DeviceCheckin.Builder()
                .device_guid(Components.get(EnrollmentComponent.class).getEnrollmentStatus().getDeviceGuid())
                .client_timestamp(System.currentTimeMillis())
                .build();
        // The result follows send(): true maps to RESULT_SUCCESS and false to RESULT_FAILURE.
        return Components.get(MetronComponent.class).metronSender().send(checkin)
                ? ExecutionResult.RESULT_SUCCESS : ExecutionResult.RESULT_FAILURE;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }
}
