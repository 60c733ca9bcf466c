package com.peltara.sdkdevicesecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.engine.RootDetectionEngine;
import com.peltara.rootdetectioncore.RootDetectionListener;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityStatus;
import thirdparty.logging.facade.api.Logger;
import thirdparty.logging.facade.api.LoggerFactory;

import java.util.List;

/**
 * Will perform root detection scans in a background task, at scheduled intervals.
 */
class RootDetectionController implements TaskExecutor {

    private static final Logger LOG = LoggerFactory.getLogger(RootDetectionController.class);
    
    /**
     * The scheduler creates the executor through this factory, so each task run gets a new
     * controller wired from Components.
     */
    public static class RootDetectionControllerFactory implements TaskExecutorFactory
    {
        @Override
        public TaskExecutor createTaskExecutor(Context context)
        {
            return new RootDetectionController();
        }
    }

    protected RootDetectionListener detector;
    private final TaskSchedulerAccessor schedulerAccessor;
    private final TaskInfoBuildWrapper taskInfoBuilder;
    private final RootDetectionEngine coreConfig;
    private final ListenerHolder listenerHolder;
    private final SdkPushMessage scanPolicy;
    private final ProductType2 deviceMode;

    private final ScanResultStore resultStore;

    /**
     * The last advanced result reported. Null means nothing has been reported since the last
     * schedule or stop, so the next result goes through the first-report rules in onScanResult.
     */
    private Boolean lastScanResult = null;

    RootDetectionController() {
        this(
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                Components.get(RootDetectionComponent.class).getRootDetectionState(),
                Components.get(SdkCoreComponents.class).getComponentFactory(),
                Components.get(SdkCoreComponents.class).getScanScheduler());
    }

    private RootDetectionController(
            TaskSchedulerAccessor schedulerAccessor, TaskInfoBuildWrapper taskInfoBuilder,
            RootDetectionEngine coreConfig, ListenerHolder listenerHolder,
            ScanResultStore resultStore, SdkPushMessage scanPolicy, ProductType2 deviceMode) {
        this.schedulerAccessor = schedulerAccessor;
        this.taskInfoBuilder = taskInfoBuilder;
        this.coreConfig = coreConfig;
        this.listenerHolder = listenerHolder;
        this.resultStore = resultStore;
        this.scanPolicy = scanPolicy;
        this.deviceMode = deviceMode;
    }

    private RootDetectionController(TaskSchedulerAccessor schedulerAccessor, RootDetectionEngine coreConfig,
                                    SdkPushMessage scanPolicy, ProductType2 deviceMode) {
        this(schedulerAccessor, new TaskInfoBuildWrapper(), coreConfig,
                new ListenerHolder(), new ScanResultStore(scanPolicy), scanPolicy, deviceMode);
    }

    /**
     * Also true when no results are stored. The ENTERPRISE path calls this only after
     * hasResultForEveryType.
     */
    private boolean allStoredResultsSecure() {
        for (List<RootDetectionStatus> results : resultStore.resultsByType.values()) {
            for (RootDetectionStatus result : results) {
                if (!result.isAggregateSecure()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only two severities are produced: NONE when secure and HIGH otherwise.
     */
    private static SdkDeviceSecurityStatus.Severity severityFor(boolean safe) {
        return safe ? SdkDeviceSecurityStatus.Severity.NONE : SdkDeviceSecurityStatus.Severity.HIGH;
    }

    /**
     * Inform the application of the scan results.  This is performed through a synchronized method
     * so that scan results do not get reported in multiple threads.
     *
     * @param isSecure  The result from the scan. True means no threat = secure.
     * @param scanGuid  The scan ID of this scan.
     * @param timestamp The time reported with this scan result.
     */
    private synchronized void reportScanComplete(boolean isSecure,
                                                 String scanGuid,
                                                 long timestamp) {
        ScanStatus scanStatus = new ScanStatus(isSecure, severityFor(isSecure), scanGuid, timestamp);
        listenerHolder.getListener().onDeviceScanComplete(scanStatus);
    }

    private synchronized void reportAdvancedScanComplete(boolean isSecure,
                                                         String scanGuid,
                                                         long timestamp) {
        lastScanResult = isSecure;
        ScanStatus scanStatus = new ScanStatus(isSecure, severityFor(isSecure), scanGuid, timestamp);
        listenerHolder.getListener().onAdvancedDeviceScanComplete(scanStatus);
    }

    /**
     * Initialize root detection engine, and set the listener for reporting scan results.
     */
    final void startDetection() {
        // LOCAL_SCAN results are reported as plain device scan results. Every other category feeds
        // the advanced result, and categories missing from the enabled list are dropped.
        detector = new RootDetectionListener() {

            @Override
            public void onPublish(RootDetectionStatus status) {
                if (status.getCategory() == Category2.LOCAL_SCAN) {
                    reportScanComplete(
                            status.isAggregateSecure(), status.getGuid(), status.getDetectedAt());
                } else {
                    List<Category2> enabledTypes = resultStore.buildEnabledTypes();
                    // The enabled list is rebuilt on each publish from the current policy. The
                    // store's map keeps the types from its construction, so a type enabled later
                    // passes this check but is not saved.
                    if (enabledTypes.contains(status.getCategory())) {
                        // save the result for its enabled status type
                        if (resultStore.resultsByType.get(status.getCategory()) != null) {
                            resultStore.resultsByType.get(status.getCategory()).add(status);
                        }
                        // Every accepted partial result is passed on at once. onScanResult decides
                        // whether it is reported.
                        onScanResult(
                                // partial scan results
                                status.isAggregateSecure(),
                                status.getGuid(), status.getDetectedAt());
                    }
                }
            }

            @Override
            public void onCommandBasedRootDetection(boolean isCommandBasedRootDetected) {
                // do nothing
            }
        };

        // The listener is registered first so it is in place for any result published by
        // initialize or the local scan.
        coreConfig.registerListener(detector);
        coreConfig.initialize();
        // ENTERPRISE devices skip the local scan, so they get no LOCAL_SCAN report from here.
        if (deviceMode != ProductType2.ENTERPRISE) {
            coreConfig.runLocalScan();
        }
    }

    /**
     * Schedules the root detection task unless it is already pending, then resets the
     * collected scan results.
     */
    final void scheduleScan(boolean isOnDemand) {
        TaskScheduler scheduler = schedulerAccessor.get();
        TaskInfo.Builder taskBuilder = new TaskInfo.Builder(
                "RootDetectionController.SCHEDULED_TASK",
                RootDetectionControllerFactory.class);

        TaskExtra extras = new TaskExtra();
        // onRunTask reads this flag, and a missing flag counts as on-demand there.
        extras.putBoolean("onDemandScan", isOnDemand);
        taskBuilder.setExtras(extras);

        TaskInfo taskInfo = taskInfoBuilder.build(taskBuilder);

        // If this task is already pending, nothing is scheduled and the collected results are
        // kept.
        if (scheduler.isPendingTask(taskInfo)) {
            return;
        }

        scheduler.schedule(taskInfo);

         // reset scan results and aggregate status once a new scan is scheduled
        resultStore.clearIfNotEmpty();
        // With the results cleared and this null, the next result is treated as the first report
        // of a new round.
        lastScanResult = null;
    }

    /**
     * Process the scan result into scan status and report it.  If this is not the same as previously
     * reported scan results, report it to the application.
     *
     * @param isSecure  The result from the scan. True means no threat = secure.
     * @param scanGuid  The scan ID of this scan.
     * @param timestamp The time reported with this scan result.
     */
    protected final synchronized void onScanResult(boolean isSecure,
                                                   String scanGuid,
                                                   long timestamp) {

        // ENTERPRISE reports once every enabled type has a result. It combines this result with
        // all stored ones and sends no scan GUID. Every later result is reported too, even when
        // unchanged.
        if (deviceMode == ProductType2.ENTERPRISE) {
            // ENTERPRISE reports only once a result exists for every type
            if (resultStore.hasResultForEveryType()) {
                reportAdvancedScanComplete(isSecure && allStoredResultsSecure(), null, timestamp);
            }
        } else {

            // For other modes, the first report waits for every type unless this result is
            // insecure, which is reported at once. After that only changes are reported. For
            // example, secure (types incomplete), insecure, insecure, secure reports only the
            // first insecure and the final secure.
            if (lastScanResult == null) {
                // report advanced only if device is not secure OR we have a result for every type.
                if (!isSecure || resultStore.hasResultForEveryType()) {
                    reportAdvancedScanComplete(isSecure, scanGuid, timestamp);
                }
            } else {
                // compare with lastScanResult
                if (lastScanResult != isSecure) {
                    reportAdvancedScanComplete(isSecure, scanGuid, timestamp);
                }
            }
        }
    }

    /**
     * Stop root detection and perform any cleanup
     */
    final void stopDetection() {
        // Every scan kind is stopped, including all those onRunTask can start.
        coreConfig.stopPrimaryScan();
        coreConfig.stopSecondaryScan();
        coreConfig.stopOptionalScan();
        coreConfig.stopPolicyPrimaryScan();
        coreConfig.stopSystemScan();
        coreConfig.stopSystemCheck();
        coreConfig.stopNewsroomScan();
        coreConfig.stopLocalScan();

        // Remove the partial scan results
        resultStore.clearIfNotEmpty();

        // From here on no results reach this controller until startDetection registers a new
        // listener.
        coreConfig.unregisterListener(detector);
        lastScanResult = null;
        detector = null;
    }

    /**
     * Perform root detection in the background so that we don't block the UI thread.
     */
    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        // A missing flag is treated as an on-demand scan.
        if (params.getExtras().getBoolean("onDemandScan", true)) {
            // on demand scan
            coreConfig.runPrimaryScan();
            coreConfig.runSecondaryScan();
            if (!scanPolicy.isNewsroomScanDisabled()) {
                coreConfig.runNewsroomScan();
            }
        } else {
            // background scan

            // let policy tell us which root detection to run
            if (scanPolicy.isNewsroomScanDisabled()) {
                // In background scans the newsroom scan replaces the policy-driven scan whenever
                // newsroom is not disabled.
                coreConfig.runPolicyDrivenScan();
            } else {
                coreConfig.runNewsroomScan();
            }

            if (scanPolicy.isOptionalScanEnabled()) {
                coreConfig.runOptionalScan();
            }

            if (scanPolicy.isPolicyScanEnabled()) {
                // The policy primary and secondary scans replace the plain ones; the two pairs
                // never run together.
                coreConfig.runPolicyPrimaryScan();
                coreConfig.runPolicySecondaryScan();
            } else {
                coreConfig.runPrimaryScan();
                coreConfig.runSecondaryScan();
            }
        }

        // these calls should occur regardless of policy response
        coreConfig.runSystemScan();
        coreConfig.runSystemCheck();

        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        // no-op
        return null;
    }
}
