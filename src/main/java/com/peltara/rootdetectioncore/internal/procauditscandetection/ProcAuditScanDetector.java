/*
 * Runs the proc audit scan as a Lifecycle component on one background thread. start reads the
 * PROC_AUDIT_SCAN_MAGISK extended rules into ProcAuditScanExtendedRules and submits a
 * ProcAuditScanTask. stop submits a task that clears events. Because both use the same
 * single-thread executor, a stop called after start runs only once the scan has finished. Each
 * scan task checks the rule, then the SDK range, then finds the logd and zygote PIDs and runs a
 * quick scan followed by an optional full scan. It publishes the result with the rule's assessment
 * id, or publishes a no-detection.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;
import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;
import scan.policy.xml.ExtendedHeuristicRuleSet.ExtendedHeuristicRule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcAuditScanDetector implements Lifecycle {

    private static final Logger logger = LoggerFactory.getLogger(ProcAuditScanDetector.class);

    /**
     * A single thread, so scan and clear tasks run one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService executorService;
    private final ProcAuditScanDetectionPublisher publisher;
    private final FirmwareRuleStore ruleFactory;
    private final ProcAuditScanner logFetcher;
    
    /**
     * This constructor creates its own executor, publisher and scanner; only the rule store is
     * shared with the caller.
     */
    public ProcAuditScanDetector(Context context, FirmwareRuleStore ruleFactory) {
        this(
                ruleFactory,
                Executors.newSingleThreadExecutor(),
                new ProcAuditScanDetectionPublisher(context),
                new ProcAuditScanner());
    }

    private ProcAuditScanDetector(FirmwareRuleStore ruleFactory,
                                  ExecutorService executorService,
                                  ProcAuditScanDetectionPublisher publisher,
                                  ProcAuditScanner logFetcher) {
        Intrinsics.checkNotNullParameter(ruleFactory, "rootDetectionRuleFactory");
        Intrinsics.checkNotNullParameter(executorService, "executorService");
        Intrinsics.checkNotNullParameter(publisher, "procAuditScanDetectionPublisher");
        Intrinsics.checkNotNullParameter(logFetcher, "procAuditScanLogFetcher");
        this.ruleFactory = ruleFactory;
        this.executorService = executorService;
        this.publisher = publisher;
        this.logFetcher = logFetcher;
    }

    @Override
    public final void start() {
        // The extended rules are read on the calling thread at start time, while the task reads
        // findRule again when it runs.
        List<ExtendedHeuristicRule> rules =
                ruleFactory.findEntriesByType(RootDetectionRule.DetectionType.PROC_AUDIT_SCAN_MAGISK);
        Intrinsics.checkNotNullExpressionValue(rules, "rootDetectionRuleFactory\u2026e.PROC_AUDIT_SCAN_MAGISK)");
        // In debug builds this constructor can throw on bad rule data, and it does so on the
        // caller's thread before anything is submitted.
        ProcAuditScanExtendedRules extendedRules = new ProcAuditScanExtendedRules(rules);
        // The returned Future is discarded, so an exception thrown inside the task is captured
        // there and never seen by the caller.
        executorService.submit(
                new ProcAuditScanTask(ruleFactory, publisher, logFetcher, extendedRules));
    }

    @Override
    public final void stop() {
        executorService.submit(
                new Runnable() {
                    @Override
                    public final void run() {
                        // Reaches the private publisher field through the static accessor and
                        // clears with an empty set.
                        ProcAuditScanDetector.getPublisher(ProcAuditScanDetector.this).clearEvents(SetsKt.emptySet());
                    }
                });
    }

    public static final class ProcAuditScanTask implements Runnable {
        private final FirmwareRuleStore ruleFactory;
        private final ProcAuditScanDetectionPublisher publisher;
        private final ProcAuditScanner logFetcher;
        private final ProcAuditScanExtendedRules extendedRules;

        public ProcAuditScanTask(FirmwareRuleStore ruleFactory,
                                 ProcAuditScanDetectionPublisher publisher,
                                 ProcAuditScanner logFetcher,
                                 ProcAuditScanExtendedRules extendedRules) {
            Intrinsics.checkNotNullParameter(ruleFactory, "rootDetectionRuleFactory");
            Intrinsics.checkNotNullParameter(publisher, "procAuditScanDetectionPublisher");
            Intrinsics.checkNotNullParameter(logFetcher, "procAuditScanLogFetcher");
            Intrinsics.checkNotNullParameter(extendedRules, "procAuditScanExtendedRulesManager");
            this.ruleFactory = ruleFactory;
            this.publisher = publisher;
            this.logFetcher = logFetcher;
            this.extendedRules = extendedRules;
        }

        @Override
        public final void run() {
            // A missing or disabled rule skips the scan and publishes a no-detection.
            RootDetectionRule rule = ruleFactory.findRule(RootDetectionRule.DetectionType.PROC_AUDIT_SCAN_MAGISK);
            if (rule == null || !rule.isEnabled()) {
                publisher.publish(0L, (ProcAuditScanDetectionResult) null);
                return;
            }

            boolean isSdkValid = false;
            boolean checkApiVersions = true;
            DeviceBuildInfo deviceBuildInfo = Components.get(PlatformServices.class).getConfig();
            Intrinsics.checkNotNullExpressionValue(deviceBuildInfo, "Components.get(AndroidC\u2026lass.java).buildWrapper()");
            int sdkInt = deviceBuildInfo.getSdkInt();
            // The scan runs only for SDK levels within [minApiVersion, maxApiVersion]; a max of 0 means no upper bound.
            if (extendedRules.minApiVersion > 0 && sdkInt >= extendedRules.minApiVersion) {
                // Examples: min 29, max 33, sdk 34 gives false; min 29, max 0, sdk 30 gives true;
                // min 29, max 28 matches neither branch, so checkApiVersions stays true and the
                // SDK is invalid; min 0 never passes the outer test.
                if (extendedRules.maxApiVersion >= extendedRules.minApiVersion) {
                    isSdkValid = sdkInt <= extendedRules.maxApiVersion;
                    checkApiVersions = false;
                } else if (extendedRules.maxApiVersion == 0) {
                    isSdkValid = true;
                    checkApiVersions = false;
                }
            }
            // In debug builds, any range left unresolved throws. For example, min 0 throws, and
            // min 29 with max 28 throws. A valid range with the SDK below min (min 29, max 33, sdk
            // 28) does not throw. In release builds every one of these cases just publishes a
            // no-detection.
            if (checkApiVersions && extendedRules.buildInfo.isDebug()) {
                int min = extendedRules.minApiVersion;
                int max = extendedRules.maxApiVersion;
                if (min == 0) {
                    throw new RuntimeException("Invalid values for api versions");
                } else if (max >= min && min >= 0 && max >= 0) {
                } else {
                    throw new RuntimeException("Invalid values for api versions");
                }
            }

            if (isSdkValid) {
                ProcAuditScanner mAuditScanner = logFetcher;
                ProcAuditScanExtendedRules extendedConfigRules = extendedRules;

                ProcAuditScanConfig config = new ProcAuditScanConfig(
                        extendedConfigRules.zygotePidOffset,
                        extendedConfigRules.logdPidOffset,
                        extendedConfigRules.scanIntervalInMillis,
                        extendedConfigRules.shouldDoFullScan);

                String magiskAuditOutput;
                Intrinsics.checkNotNullParameter(config, "procAuditScanConfig");

                // The scanner asserts that it is not on the main thread; this task always runs on
                // the executor's thread.
                mAuditScanner.threadUtils.assertNotOnMainThread();
                ProcAuditScanner.clearLogcat();
                ProcAuditScanNativeHelper nativeHelper = mAuditScanner.nativeHelper;
                String processPath = "/dev/socket/logd";
                String validProcessPath = processPath;
                Intrinsics.checkNotNullParameter(validProcessPath, "processPath");
                // The PIDs are stored in the scanner's own fields, which later calls read and
                // which keep the latest run's values because the scanner is reused.
                mAuditScanner.logdPid = nativeHelper.nativePidForProcess(validProcessPath);
                mAuditScanner.zygotePid = mAuditScanner.nativeHelper.nativeParentPid();

                // Must follow the two PID lookups above, since the quick list is built from the
                // stored PIDs and the configured offsets.
                ArrayList<Integer> minimalScanPidList = mAuditScanner.getQuickScanPidList(config.logdPidOffset, config.zygotePidOffset);

                // The full list is built even when no full scan happens, because its first and
                // last entries become the result's min and max active PID.
                ArrayList<Integer> fullScanPids = mAuditScanner.getFullScanPidList();

                long scanStart = System.currentTimeMillis();
                String magiskLog;
                // The full list is searched only if the quick search returned an empty log and a
                // full scan is enabled; if both searches come back empty, the result is not
                // detected.
                magiskAuditOutput = mAuditScanner.findProcPid(minimalScanPidList, config.scanIntervalInMillis);
                if (magiskAuditOutput.length() == 0 && config.shouldDoFullScan) {
                    magiskLog = mAuditScanner.findProcPid(fullScanPids, config.scanIntervalInMillis);
                } else {
                    magiskLog = magiskAuditOutput;
                    new StringBuilder("[root-detection] ProcAudit full scan:").append(config.shouldDoFullScan).append(',')
                            .append(" magiskLog: {").append(magiskLog).append('}');
                }
                long scanEnd = System.currentTimeMillis();
                new StringBuilder("[root-detection] ProcAuditScan took ")
                        .append(scanEnd - scanStart).append(" millis");

                int offset = -1;
                // -1 marks an empty full scan list for both bounds.
                int min = fullScanPids.isEmpty() ? offset : ((Number) CollectionsKt.first(fullScanPids)).intValue();
                int max = fullScanPids.isEmpty() ? offset : ((Number) CollectionsKt.last(fullScanPids)).intValue();
                // foundPid is read from the scanner after findProcPid has run.
                ProcAuditScanDetectionResult result =
                        new ProcAuditScanDetectionResult(
                                magiskLog,
                                mAuditScanner.foundPid,
                                mAuditScanner.logdPid,
                                mAuditScanner.zygotePid,
                                min,
                                max,
                                config.scanIntervalInMillis
                        );

                ProcAuditScanDetector.getLogger();
                new StringBuilder("[root-detection] ProcAuditScanDetectionResult=").append(result);

                // A detection publishes with the rule's assessment id; otherwise the task passes a
                // null result, which the publisher treats as nothing found.
                if(result.isDetected()) {
                    this.publisher.publish(rule.getAssessmentId(), result);
                } else {
                    this.publisher.publish(0L, (ProcAuditScanDetectionResult) null);
                }
            } else {
                this.publisher.publish(0L, (ProcAuditScanDetectionResult) null);
            }
        }
    }

    /**
     * Static accessor used by the anonymous Runnable in stop.
     */
    public static final ProcAuditScanDetectionPublisher getPublisher(ProcAuditScanDetector procAuditScanDetector) {
        return procAuditScanDetector.publisher;
    }

    public static final Logger getLogger() {
        return logger;
    }
}
