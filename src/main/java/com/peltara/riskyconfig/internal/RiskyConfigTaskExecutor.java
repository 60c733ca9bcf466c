/*
 * Runs a risky-configuration check when the scheduler fires a task. It reads the device security
 * state, sends it as a RiskyConfig message, and tells the registered listener when the send
 * succeeds. When the task's extras enable local detection, it also updates local threat records
 * for five configuration classifications. Both the scheduled and the immediate task point back to
 * this class through RiskyConfigStarterFactory. The local-detection flag travels in the task
 * extras, under the same key that createExtras writes.
 */
package com.peltara.riskyconfig.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.bluffdale.enums.SettingState;
import com.peltara.bluffdale.messages.types.AndroidPackage;
import com.peltara.bluffdale.messages.types.RiskyConfig;
import com.peltara.bluffdale.messages.types.RiskyConfigAndroid;
import com.peltara.change.events.threat.Classification;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.riskyconfig.RiskyConfigParams;
import com.peltara.riskyconfig.RiskyConfigStatus;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.ThreatRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

class RiskyConfigTaskExecutor implements TaskExecutor {
    /**
     * These values set the immediate task's run window: no earlier than 10 s and no later than 15
     * s after scheduling.
     */
    private static final long MAX_LATENCY_MS = TimeUnit.SECONDS.toMillis(15);
    private static final long MIN_LATENCY_MS = TimeUnit.SECONDS.toMillis(10);
    private final h.m.l.a.b log = h.m.l.a.c.g(RiskyConfigTaskExecutor.class);
    private final MetronEventSender metronClient;
    private final RiskyConfigListenerHolder listenerHolder;
    private final SecurityStateReader securityStateReader;
    final TaskInfoBuildWrapper taskInfoBuilder;
    final TaskSchedulerAccessor taskScheduler;
    private final RiskyConfigThreatDetector threatReporter;

    RiskyConfigTaskExecutor(Context context) {
        // The detector's listener is fixed when this object is built, from whatever the shared
        // holder contains at that moment. If nothing is registered yet, the detector keeps the
        // discarding listener.
        this(Components.get(MetronComponent.class).metronSender(), new SecurityStateReader(context), new RiskyConfigListenerHolder(), Components.get(AcronComponent.class).taskSchedulerAccessor(), new TaskInfoBuildWrapper(), new RiskyConfigThreatDetector(new ThreatRepository(context), new ThreatDatabaseManager(context).getThreatStore(), new RiskyConfigListenerHolder().getListener()));
    }

    private RiskyConfigTaskExecutor(MetronEventSender metronClient, SecurityStateReader securityStateReader, RiskyConfigListenerHolder listenerHolder, TaskSchedulerAccessor taskSchedulerAccessor, TaskInfoBuildWrapper taskInfoBuilder, RiskyConfigThreatDetector threatReporter) {
        this.metronClient = metronClient;
        this.securityStateReader = securityStateReader;
        this.listenerHolder = listenerHolder;
        this.taskScheduler = taskSchedulerAccessor;
        this.taskInfoBuilder = taskInfoBuilder;
        this.threatReporter = threatReporter;
    }

    final void scheduleImmediate(RiskyConfigParams params) {
        TaskInfo.Builder builder = new TaskInfo.Builder("RiskyConfig.IMMEDIATE_TASK", RiskyConfigStarterFactory.class).setMinLatency(MIN_LATENCY_MS).setMaxLatency(MAX_LATENCY_MS).setExtras(createExtras(params.isLocalDetectionEnabled()));
        TaskInfo info = this.taskInfoBuilder.build(builder);
        this.taskScheduler.get().schedule(info);
    }

    public ExecutionResult onRunTask(ExecutionParams taskParams) {
        // Tasks built without extras, such as a zero-period scheduled task, read false here.
        final boolean localDetectionEnabled = taskParams.getExtras().getBoolean("enable_local_detection", false);
        RiskyConfigStatus status = this.securityStateReader.isDevModeEnabled();
        List<AndroidPackage> packages_with_admin = new ArrayList<>();
        for (String pkg : status.getAdminPackages()) {
            packages_with_admin.add(new AndroidPackage.Builder().name(pkg).build());
        }
        // Sorting by name gives a stable order in the message; admins "b.x" and "a.y" are sent as
        // ["a.y", "b.x"].
        Collections.sort(packages_with_admin, (lhs, rhs) -> compareByName(lhs, rhs));
        if (localDetectionEnabled) {
            RiskyConfigThreatDetector riskyConfigThreatDetector = this.threatReporter;
            // Active CONFIG threats are loaded once, and the same list is passed to all five
            // classification updates.
            List<IThreatData> threats = riskyConfigThreatDetector.threatLoader.getActiveThreatsOfType(IThreatData.DBThreatCategory.CONFIG);
            // "^ true" negates the reading, so encryption off and screen lock off each mark their
            // threat ACTIVE; the other three are ACTIVE when the setting is on.
            riskyConfigThreatDetector.handleClassification(Classification.UNENCRYPTED, status.isDeviceEncryptionEnabled() ^ true ? RiskyConfigThreatDetector.ThreatState.ACTIVE : RiskyConfigThreatDetector.ThreatState.RESOLVED, threats);
            riskyConfigThreatDetector.handleClassification(Classification.UNKNOWN_SOURCES_ENABLED, status.canInstallNonMarketApps() ? RiskyConfigThreatDetector.ThreatState.ACTIVE : RiskyConfigThreatDetector.ThreatState.RESOLVED, threats);
            riskyConfigThreatDetector.handleClassification(Classification.DEVELOPER_MODE_ENABLED, status.areDeveloperSettingsEnabled() ? RiskyConfigThreatDetector.ThreatState.ACTIVE : RiskyConfigThreatDetector.ThreatState.RESOLVED, threats);
            riskyConfigThreatDetector.handleClassification(Classification.USB_DEBUGGING_ENABLED, status.isUsbDebuggingEnabled() ? RiskyConfigThreatDetector.ThreatState.ACTIVE : RiskyConfigThreatDetector.ThreatState.RESOLVED, threats);
            riskyConfigThreatDetector.handleClassification(Classification.NO_DEVICE_LOCK, status.isScreenLockEnabled() ^ true ? RiskyConfigThreatDetector.ThreatState.ACTIVE : RiskyConfigThreatDetector.ThreatState.RESOLVED, threats);
        }
        RiskyConfig config = new RiskyConfig.Builder().risky_config_android(new RiskyConfigAndroid.Builder().packages_with_admin(packages_with_admin).lock_screen(toSettingState(status.isScreenLockEnabled())).usb_debugging(toSettingState(status.isUsbDebuggingEnabled())).install_non_market_apps(toSettingState(status.canInstallNonMarketApps())).encryption(toSettingState(status.isDeviceEncryptionEnabled())).developer_mode(toSettingState(status.areDeveloperSettingsEnabled())).build()).build();
        // The listener is notified only when send reports success. The task returns success either
        // way, and the notification runs later on the main thread.
        if (this.metronClient.send(config)) {
            this.listenerHolder.getListener().onStatus(status);
        }
        return ExecutionResult.RESULT_SUCCESS;
    }

    public ExecutionResult onTaskConditionChanged(ExecutionParams taskParams) {
        return null;
    }

    /**
     * The key written here must match the key read in onRunTask.
     */
    static TaskExtra createExtras(boolean localDetectionEnabled) {
        TaskExtra extras = new TaskExtra();
        extras.putBoolean("enable_local_detection", localDetectionEnabled);
        return extras;
    }

    private static SettingState toSettingState(boolean enabled) {
        if (enabled) {
            return SettingState.STATE_ENABLED;
        }
        return SettingState.STATE_DISABLED;
    }

    private static int compareByName(AndroidPackage lhs, AndroidPackage rhs) {
        return lhs.name.compareTo(rhs.name);
    }
}
