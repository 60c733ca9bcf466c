package com.peltara.manifestmanagercore.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.commonplatform.Components;
import com.peltara.manifestmanagercore.ManifestCollector;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.ManifestScheduler;
import com.peltara.manifestmanagercore.ManifestSchedulerFactory;
import com.peltara.metronclient.MetronComponent;
import com.peltara.newsroom.telemetry.TelemetryType;
import com.peltara.newsroom.telemetry.firmware.FilesystemManifestConverter;
import com.peltara.newsroom.telemetry.library.LibraryManifestConverter;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationMapper;

import app.sender.ManifestListener;
import app.sender.ManifestSender;
import app.sender.ManifestSenderProvider;

/**
 * Implementation for {@link ManifestScheduler} which can be used to schedule manifest collection.
 */
public class ManifestSchedulerImpl implements ManifestScheduler {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(ManifestSchedulerImpl.class);

    private static final String TASK_ONE_SHOT_RUN = "ManifestScheduler.TASK_ONE_SHOT_RUN";
    private static final String SCHEDULED_TASK = "ManifestScheduler.SCHEDULED_TASK";
    private static final String IMMEDIATE_UNSAFE_BOOLEAN = "ManifestScheduler.IMMEDIATE_UNSAFE_BOOLEAN";
    /**
     * 72,000,000 ms is 20 hours between periodic runs.
     */
    private static final long PERIOD_MS = 72000000L;
    /**
     * 60,000 ms gives a one-minute backoff delay.
     */
    private static final long BACKOFF_DELAY_MS = 60000L;

    /**
     * Static so the listener is added to the ManifestSender at most once per process, even across
     * scheduler instances. This is not synchronized.
     */
    private static boolean initialized = false;
    /**
     * Static, and overwritten by every constructor call. The listener added is whichever one is
     * current at the first immediate run.
     */
    private static ManifestListener sharedListener = null;

    private final TaskSchedulerAccessor schedulerAccessor;
    private final ManifestSender telemetryConfig;
    private final ManifestCollector collector;
    private final TelemetryLauncher telemetryLauncher;
    private final TelemetryResultReceiver telemetryReceiver;


    public ManifestSchedulerImpl(@NonNull Context context) {
        this(new TelemetryLauncher(context),
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                Components.get(ManifestComponent.class).getCollector(),
                new ManifestUploader(new ConfigurationMapper(), new FilesystemManifestConverter(),
                        new LibraryManifestConverter(),
                        Components.get(MetronComponent.class).metronSender()), new TelemetryResultReceiver(),
                Components.get(ManifestSenderProvider.class).getManifestSender());
    }

    private ManifestSchedulerImpl(@NonNull TelemetryLauncher telemetryLauncher,
            @NonNull TaskSchedulerAccessor schedulerAccessor,
            @NonNull ManifestCollector collector,
            @NonNull ManifestListener sharedListener,
            @NonNull TelemetryResultReceiver telemetryReceiver,
            @NonNull ManifestSender telemetryConfig) {
        this.telemetryLauncher = telemetryLauncher;
        this.schedulerAccessor = schedulerAccessor;
        this.collector = collector;
        ManifestSchedulerImpl.sharedListener = sharedListener;
        this.telemetryReceiver = telemetryReceiver;
        this.telemetryConfig = telemetryConfig;
    }

    @Override
    public void scheduleOneShot(boolean runImmediate) {
        // Tasks name ManifestSchedulerFactory as the executor class, so the scheduler reaches
        // onRunTask through that factory.
        TaskScheduler scheduler = schedulerAccessor.get();
        TaskExtra extra = new TaskExtra();
        // This flag picks the branch in onRunTask. false takes the telemetry-service path.
        extra.putBoolean(IMMEDIATE_UNSAFE_BOOLEAN, runImmediate);
        scheduler.schedule(new TaskInfo.Builder(TASK_ONE_SHOT_RUN, ManifestSchedulerFactory.class)
                .setExtras(extra).build());
    }

    @Override
    public void cancel() {
        // Only the periodic task is cancelled. A pending one-shot task, named TASK_ONE_SHOT_RUN,
        // is left alone.
        schedulerAccessor.get().safelyCancelPending(SCHEDULED_TASK);
    }

    @Override
    public void schedulePeriodic() {
        // It is keyed by SCHEDULED_TASK, the same name cancel() uses.
        schedulerAccessor.get().scheduleIfNotPending(new TaskInfo.Builder(SCHEDULED_TASK,
                ManifestSchedulerFactory.class)
                .setPeriodic(PERIOD_MS)
                .setBackoffCriteria(BACKOFF_DELAY_MS, 0)
                .build());
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams paramett) {
        TaskExtra extras = paramett.getExtras();
        boolean startedTelemtry = false;
        // Periodic tasks set no extras, so the flag defaults to false and they take the telemetry
        // path below.
        if (extras.getBoolean(IMMEDIATE_UNSAFE_BOOLEAN, false)) {
            // register the shared listener with the manifest sender only once
            if (!initialized) {
                telemetryConfig.addListener(sharedListener);
                initialized = true;
            }

            // This path fires the manifest sender.  Cancel the security scan if it is running.
            if(AppSecurityScanner.getInstance().isScanRunning()) {
                AppSecurityScanner.getInstance().cancelScanIfRunning();
            }

            // Trigger the manifest sender
            telemetryConfig.sendAll();

            // Start manifest collection
            collector.startCollection();
            // This path always reports success and never starts the telemetry services.
            return ExecutionResult.RESULT_SUCCESS;
        }

        // Only start the telemetry services while no security scan is running.
        if (!AppSecurityScanner.getInstance().isScanRunning()) {
            TelemetryLauncher launcher = telemetryLauncher;
            TelemetryResultReceiver receiver = telemetryReceiver;
            // All three are attempted even if an earlier one fails, because each result is stored
            // before they are combined.
            boolean filesystemStarted = launcher.startTelemetry(TelemetryType.FILESYSTEM, receiver);
            boolean librariesStarted = launcher.startTelemetry(TelemetryType.LIBRARIES, receiver);
            boolean configurationStarted = launcher.startTelemetry(TelemetryType.CONFIGURATION, receiver);
            startedTelemtry = filesystemStarted || librariesStarted || configurationStarted;

            // Collection starts if any one service started, so a partial start still counts as
            // success.
            if (startedTelemtry) {
                // If at least one of the services started for the manifest collection start the actual collection.
                collector.startCollection();
                startedTelemtry = true;
            }
        }
        return startedTelemtry ? ExecutionResult.RESULT_SUCCESS : ExecutionResult.RESULT_FAILURE;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        // Nothing to do here.
        return null;
    }

}
