/*
 * Runs the native slash-dev scan on a background thread when the rule store holds an enabled
 * SLASH_DEV_SCAN_MAGISK rule and the device SDK lies in the API range taken from that rule type's
 * extended entries, then hands the result to the publisher. start builds a rules manager and
 * queues a SlashDevScanTask, and stop queues a task that passes an empty active set to the
 * publisher. Both go through the same single-thread executor, so a stop issued after a start runs
 * only once that scan has published.
 */
package com.peltara.rootdetectioncore.internal.slashdevscandetection;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;
import scan.policy.xml.ExtendedHeuristicRuleSet.ExtendedHeuristicRule;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.SetsKt;

public final class SlashDevScanDetector implements Lifecycle {
    private final FirmwareRuleStore ruleFactory;
    /**
     * One thread from the public constructor, so scans and clears run one at a time in submission
     * order.
     */
    private final ExecutorService executor;
    /**
     * Package-private so the anonymous stop task can reach it through SlashDevScanDetector.this.
     */
    final SlashDevScanPublisher publisher;
    private final SlashDevScanNativeHelper nativeHelper;

    public SlashDevScanDetector(Context context, FirmwareRuleStore rootDetectionRuleFactory) {
        this(rootDetectionRuleFactory, Executors.newSingleThreadExecutor(), new SlashDevScanPublisher(context),
                new SlashDevScanNativeHelper());
    }

    private SlashDevScanDetector(FirmwareRuleStore rootDetectionRuleFactory, ExecutorService executorService,
                                 SlashDevScanPublisher slashDevScanDetectionPublisher,
                                 SlashDevScanNativeHelper slashDevScanNativeHelper) {
        this.ruleFactory = rootDetectionRuleFactory;
        this.executor = executorService;
        this.publisher = slashDevScanDetectionPublisher;
        this.nativeHelper = slashDevScanNativeHelper;
    }

    @Override // com.peltara.rootdetectioncore.engine.Lifecycle
    public final void start() {
        List<ExtendedHeuristicRule> entriesByType = this.ruleFactory.findEntriesByType(RootDetectionRule.DetectionType.SLASH_DEV_SCAN_MAGISK);
        // Built on the caller's thread, so its debug-build exception for missing API data is
        // thrown from start itself.
        SlashDevScanExtendedRulesManager slashDevScanExtendedRulesManager = new SlashDevScanExtendedRulesManager(entriesByType);
        ExecutorService executorService = this.executor;
        FirmwareRuleStore firmwareRuleStore = this.ruleFactory;
        SlashDevScanPublisher slashDevScanPublisher = this.publisher;
        SlashDevScanNativeHelper slashDevScanNativeHelper = this.nativeHelper;
        // submit returns at once, and an exception thrown in the task, such as the debug-build
        // check on API values, ends up in the discarded Future instead of reaching this caller.
        executorService.submit(new SlashDevScanTask(firmwareRuleStore, slashDevScanExtendedRulesManager, slashDevScanPublisher, slashDevScanNativeHelper));
    }

    @Override // com.peltara.rootdetectioncore.engine.Lifecycle
    public final void stop() {
        this.executor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Only the active set is cleared here; no status is published, unlike
                // publishResult with null.
                SlashDevScanDetector.this.publisher.updateActiveDetections(SetsKt.emptySet());
            }
        });
    }

    /**
     * Keeps its own references so it can run on the executor thread apart from the detector.
     */
    public static final class SlashDevScanTask implements Runnable {
        private final FirmwareRuleStore ruleFactory;
        private final SlashDevScanExtendedRulesManager rulesManager;
        private final SlashDevScanPublisher publisher;
        private final SlashDevScanNativeHelper nativeHelper;

        public SlashDevScanTask(FirmwareRuleStore rootDetectionRuleFactory,
                                SlashDevScanExtendedRulesManager slashDevScanExtendedRulesManager,
                                SlashDevScanPublisher slashDevScanDetectionPublisher,
                                SlashDevScanNativeHelper slashDevScanNativeHelper) {
            this.ruleFactory = rootDetectionRuleFactory;
            this.rulesManager = slashDevScanExtendedRulesManager;
            this.publisher = slashDevScanDetectionPublisher;
            this.nativeHelper = slashDevScanNativeHelper;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The rule is looked up again at run time, so a rule disabled between start and run
            // ends in publishResult(0L, null).
            RootDetectionRule findRule = this.ruleFactory.findRule(RootDetectionRule.DetectionType.SLASH_DEV_SCAN_MAGISK);
            if (findRule != null && findRule.isEnabled()) {
                SlashDevScanExtendedRulesManager slashDevScanExtendedRulesManager = this.rulesManager;
                DeviceBuildInfo config = Components.get(PlatformServices.class).getConfig();
                int sdkInt = config.getSdkInt();
                int minApiVersion = slashDevScanExtendedRulesManager.minApiVersion;
                boolean inApiRange = false;
                // stays set when no usable API range applies, so the configured values get validated
                boolean checkValues = true;
                // Example: min 26, max 30 on SDK 29 gives inApiRange true, and on SDK 31 gives
                // false with checkValues cleared. Min 26, max 0 is open-ended. SDK below min, or
                // min 0, leaves both defaults.
                if (minApiVersion > 0 && sdkInt >= minApiVersion) {
                    int maxApiVersion = slashDevScanExtendedRulesManager.maxApiVersion;
                    if (maxApiVersion >= minApiVersion) {
                        inApiRange = sdkInt <= maxApiVersion;
                        checkValues = false;
                    } else if (maxApiVersion == 0) {
                        // no upper bound configured
                        inApiRange = true;
                        checkValues = false;
                    }
                }
                // Debug builds only. For example, min 26, max 0 on SDK 25 reaches this check and
                // throws, since max < min. Release builds fall through to publishing no result.
                if (checkValues && slashDevScanExtendedRulesManager.buildInfo.isDebug()) {
                    int min = slashDevScanExtendedRulesManager.minApiVersion;
                    int max = slashDevScanExtendedRulesManager.maxApiVersion;
                    if (min == 0 || max < min || min < 0 || max < 0) {
                        throw new RuntimeException("Invalid values for api versions: (" + slashDevScanExtendedRulesManager.minApiVersion + "," + slashDevScanExtendedRulesManager.maxApiVersion + ")");
                    }
                }
                if (inApiRange) {
                    // A null native result is treated the same as no detection.
                    SlashDevScanResult nativeScanSlashDev = this.nativeHelper.nativeScanSlashDev();
                    if (nativeScanSlashDev != null) {
                        this.publisher.publishResult(findRule.getAssessmentId(), nativeScanSlashDev);
                        // Returning skips the publish below, so the detection just sent is not
                        // replaced by an empty one.
                        return;
                    }
                }
            }
            // Reached when the rule is missing or disabled, the SDK is out of range, or the scan
            // returned null. The 0L is not used when the result is null.
            this.publisher.publishResult(0L, null);
        }
    }
}
