/*
 * Starts and stops the SDK's background security tasks around scans. onScanStarted cancels each
 * task this controller has marked as running and clears its flag. onScanCompleted offers every
 * SecurityTask to onPackagesSelected, which schedules each task that is subscribed, not yet
 * running, and allowed by enrollment. The enabledTasks map is the state these paths share; it
 * keeps a task from being scheduled twice, or cancelled when it was never started. Some helpers
 * are captured at construction, while others are looked up or created anew on each call.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.devicecheckin.DeviceCheckInComponent;
import com.peltara.devicecheckin.DeviceCheckInScheduler;
import com.peltara.devicedata.DeviceDataComponent;
import com.peltara.devicedata.DeviceDataScheduler;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.ManifestScheduler;
import com.peltara.riskyconfig.RiskyConfigParams;
import com.peltara.sdkcoresecurity.ScanStateListener;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2.SecurityTask;
import com.peltara.sdkcoresecurity.internal.riskyconfig.RiskyConfigHolder;
import com.peltara.sdkcoresecurity.internal.threatsync.ThreatSyncProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class SdkTaskController implements ScanStateListener {
    private final ProductType2 mode;
    private final SubscriptionManager2 taskPolicy;
    private final DeviceDataScheduler deviceDataTask;
    private final DeviceCheckInScheduler checkInTask;
    private final ManifestScheduler manifestTask;
    /**
     * Records, for each SecurityTask, whether this controller started it and has not cancelled it
     * since; every constant starts out FALSE.
     */
    private final Map<SecurityTask, Boolean> enabledTasks;

    SdkTaskController() {
        // The getScanScheduler and getEventDispatcher getters supply the mode and the subscription
        // policy. Both are captured once, so later changes in the components are not picked up.
        this(Components.get(PlatformServices.class).application(),
                Components.get(SdkCoreComponents.class).getScanScheduler(),
                Components.get(SdkCoreComponents.class).getEventDispatcher(),
                Components.get(DeviceDataComponent.class).getDeviceDataScheduler(),
                Components.get(DeviceCheckInComponent.class).getDeviceCheckInScheduler(),
                Components.get(ManifestComponent.class).getManifestScheduler()
        );
    }

    private SdkTaskController(Context context,
                              ProductType2 mode,
                              SubscriptionManager2 taskPolicy,
                              DeviceDataScheduler deviceDataScheduler,
                              DeviceCheckInScheduler deviceCheckInScheduler,
                              ManifestScheduler manifestScheduler) {
        this.mode = mode;
        this.taskPolicy = taskPolicy;
        this.deviceDataTask = deviceDataScheduler;
        this.checkInTask = deviceCheckInScheduler;
        this.manifestTask = manifestScheduler;
        enabledTasks = new HashMap<>();

        resetEnabledTasks();
    }

    private void resetEnabledTasks() {
        for (SecurityTask task : SecurityTask.values()) {
            enabledTasks.put(task, Boolean.FALSE);
        }
    }

    private boolean isTaskEnabled(SecurityTask task) {
        Boolean enabled = enabledTasks.get(task);

        // A missing entry counts as not running.
        return enabled != null ? enabled : false;
    }

    @Override
    public final void onScanStarted() {
        for (SecurityTask task : SecurityTask.values()) {
            // Tasks this controller never started are skipped, so it cancels only what it
            // scheduled itself.
            if (task != null && isTaskEnabled(task)) {
                switch (task) {
                    case TELEMETRY_PING_CHECK_IN:
                        PingCheckinProvider.getPingCheckinComponent().cancelUpdateTask();
                        break;
                    case POLICY_FILE_FETCH:
                        PolicyDownloadController policyDownloadController =
                                new PolicyDownloadController();

                        // This name must match the one used when scheduling in onPackagesSelected,
                        // or the pending policy fetch will not be found and cancelled.
                        policyDownloadController.taskSchedulerAccessor.get()
                                .safelyCancelPending("PolicyManagerController.SCHEDULED_TASK");
                        break;
                    case TELEMETRY_DEVICE_CHECK_IN:
                        checkInTask.cancel();
                        break;
                    case TELEMETRY_DEVICE_DATA:
                        deviceDataTask.cancelScheduled();
                        break;
                    case TELEMETRY_RISKY_CONFIG:
                        // A new RiskyConfigHolder is created for the stop, as it is in the start
                        // path; no holder is kept between calls.
                        RiskyConfigHolder riskyHolder = new RiskyConfigHolder();
                        riskyHolder.riskyConfig.stop();
                        break;
                    case DEVICE_CONFIG_FETCH:
                        DeviceConfigProvider.getDeviceConfig().cancel();
                        break;
                    case TELEMETRY_MANIFEST:
                        manifestTask.cancel();
                        break;
                    case THREAT_SYNC:
                        ThreatSyncProvider.getThreatSync().cancelPoll();
                        break;
                    default:
                        break;
                }

                // Clearing the flag, in the default branch too, lets a later onPackagesSelected
                // schedule the task again.
                enabledTasks.put(task, Boolean.FALSE);
            }
        }
    }

    @SuppressWarnings("PMD.ConfusingTernary")
    @Override
    public final void onPackagesSelected(Set<SecurityTask> taskList) {
        EnrollmentComponent enrollmentComponent = Components.get(EnrollmentComponent.class);

        // On an unenrolled device nothing is scheduled and no flag changes, so tasks stay off
        // until a later call finds the device enrolled.
        if (!enrollmentComponent.getEnrollmentStatus().isEnrolled()) {
            return;
        }

        for (SecurityTask task : taskList) {
            if (task == null) {
                continue;
            }

            // The enrollment type is read again for each task, so a change during the loop affects
            // only the tasks still to come.
            EnrollmentConfig.EnrollmentType enrollmentType =
                    Components.get(SecurityComponent.class).getEnrollmentType();

            // A task starts only when enrollment is not ON_DEVICE, the policy reports subscribers
            // for it, and it is not already running. The last check stops a repeated call from
            // scheduling it twice.
            boolean enableTask = !EnrollmentConfig.EnrollmentType.ON_DEVICE.equals(enrollmentType) &&
                    taskPolicy.hasSubscribers(task) &&
                    !isTaskEnabled(task);

            if (enableTask) {
                switch (task) {
                    case TELEMETRY_PING_CHECK_IN:
                        PingCheckinProvider.getPingCheckinComponent().scheduleUpdate();
                        break;
                    case POLICY_FILE_FETCH:
                        PolicyDownloadController policyDownloadController =
                                new PolicyDownloadController();

                        TaskScheduler scheduler = policyDownloadController.taskSchedulerAccessor.get();
                        TaskInfo.Builder builder = new TaskInfo.Builder("PolicyManagerController.SCHEDULED_TASK",
                                PolicyDownloadController.PolicyManagerControllerFactory.class)
                                .setRequiredNetworkType(1);
                        // CONSUMER_SECURITY gets a persisted daily job: 86400000 ms is 24 hours,
                        // and the backoff is TimeUnit.HOURS.toMillis(1) = 3600000 ms. Every other
                        // state gets a run delayed between the controller's minimum and maximum
                        // latency constants.
                        if (policyDownloadController.policyState == ProductType2.CONSUMER_SECURITY) {
                            builder.setPersisted(true).setPeriodic(86400000L)
                                    .setBackoffCriteria(TimeUnit.HOURS.toMillis(1L), 1);
                        } else {
                            builder.setMinLatency(PolicyDownloadController.INITIAL_DELAY_MILLIS)
                                    .setMaxLatency(PolicyDownloadController.MAX_DELAY_MILLIS);
                        }
                        TaskInfo taskInfo = policyDownloadController.taskInfoBuilder.build(builder);
                        // Skipping a task that is already pending avoids queuing a second copy of
                        // the same named job.
                        if (!scheduler.isPendingTask(taskInfo)) {
                            scheduler.schedule(taskInfo);
                        }
                        break;
                    case TELEMETRY_DEVICE_CHECK_IN:
                        // Only ENTERPRISE uses the enterprise check-in schedule; every other mode,
                        // including null, uses the standard one.
                        if (mode == ProductType2.ENTERPRISE) {
                            checkInTask.scheduleEnterprise();
                        } else {
                            checkInTask.schedule();
                        }
                        break;
                    case TELEMETRY_DEVICE_DATA:
                        // ENTERPRISE and CONSUMER_SECURITY get periodic device data; any other
                        // mode gets a one-shot with false.
                        if (mode == ProductType2.ENTERPRISE
                                || mode == ProductType2.CONSUMER_SECURITY) {
                            deviceDataTask.schedulePeriodic();
                        } else {
                            deviceDataTask.scheduleOneShot(false);
                        }
                        break;
                    case TELEMETRY_RISKY_CONFIG:
                        RiskyConfigHolder riskyHolder = new RiskyConfigHolder();
                        // The risky config monitor runs every RiskyConfigHolder.TTL_MILLIS with
                        // local detection on, and reports to the holder's listener.
                        RiskyConfigParams riskyConfigParams = RiskyConfigParams.builder()
                                .setPeriodInMs(RiskyConfigHolder.TTL_MILLIS)
                                .setLocalDetectionEnabled(true)
                                .setListener(riskyHolder.riskyConfigListener)
                                .build();

                        riskyHolder.riskyConfig.start(riskyConfigParams);
                        break;
                    case DEVICE_CONFIG_FETCH:
                        DeviceConfigProvider.getDeviceConfig().schedule();
                        break;
                    case TELEMETRY_MANIFEST:
                        manifestTask.schedulePeriodic();
                        break;
                    case THREAT_SYNC:
                        ThreatSyncProvider.getThreatSync().schedulePoll();
                        break;
                    default:
                        break;
                }

                // The flag is set even when the switch falls to default, so a task with no case is
                // still marked running.
                enabledTasks.put(task, Boolean.TRUE);
            }
        }
    }

    @Override
    public final void onScanCompleted() {
        // Every SecurityTask is offered, so each task cancelled in onScanStarted is scheduled
        // again if the device is still enrolled and subscribed. For example, POLICY_FILE_FETCH is
        // running; the scan starts, the task is cancelled and set FALSE; the scan completes, and
        // the FALSE flag lets it be scheduled again. HashSet order is unspecified, so the tasks
        // start in no fixed order.
        Set<SecurityTask> securityTasks = new HashSet<>();

        Collections.addAll(securityTasks, SecurityTask.values());

        onPackagesSelected(securityTasks);
    }
}
