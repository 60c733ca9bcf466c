/*
 * Turns one slash-dev scan result into detection state, an anomaly report and a status update
 * through the inherited RootDetectionProcessor calls. A null result passes an empty active set to
 * resolveStale and publishes a status with no id or paths. A non-null result marks its assessment
 * id as the only active one, reports an AnomalousFirmwareEvent with signal SLASH_DEV_SCAN
 * classified as JAILBREAK, and publishes the directory path. All calls use the
 * SLASH_DEV_SCAN_DETECTION category.
 */
package com.peltara.rootdetectioncore.internal.slashdevscandetection;

import android.content.Context;

import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.SlashDevScan;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.engine.RootDetectionProcessor;
import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;
import com.peltara.rootdetectioncore.internal.db.RootDetectionRepository;
import lib.shared.logging.api.AppLogger;
import lib.shared.logging.api.AppLoggerFactory;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SlashDevScanPublisher extends RootDetectionProcessor {
    private static final AppLogger LOG = AppLoggerFactory.forClass(SlashDevScanPublisher.class);

    /**
     * Collaborators come from the Components registry and the context's repository instance.
     */
    public SlashDevScanPublisher(Context context) {
        this(RootDetectionRepository.getInstance(context), new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore());
    }

    private SlashDevScanPublisher(RootDetectionRepository rootDetectionStore,
            RootDetectionPublisher rootDetectionListenerWrapper, MetronEventSender metronEventSender,
            PolicyDataSource policyManager, PolicyTimestampStore policyManagerProvider) {
        super(rootDetectionStore, rootDetectionListenerWrapper, metronEventSender, policyManager,
                policyManagerProvider);
    }

    /**
     * assessmentId is used only when result is non-null.
     */
    public final void publishResult(long assessmentId, SlashDevScanResult result) {
        new StringBuilder("[root-detection] SlashDevScan Detection result: ").append(result);
        if (result == null) {
            // The active set is cleared before the empty status is sent.
            updateActiveDetections(SetsKt.emptySet());
            publishStatus(null, RootDetectionStatus.Category2.SLASH_DEV_SCAN_DETECTION, CollectionsKt.emptyList());
            return;
        }
        // resolveStale receives a set holding just this id for the category.
        updateActiveDetections(SetsKt.setOf(assessmentId));
        // The payload records the Magisk root-kit type with the directory path and security
        // context from the native result.
        SlashDevScan build = new SlashDevScan.Builder().root_kit_type(SlashDevScan.RootKitType.MAGISK)
                .dir_path(result.getDirectoryPath())
                .security_context(result.getSecurityContext())
                .build();
        AnomalousFirmwareEvent.Context build2 = new AnomalousFirmwareEvent.Context.Builder()
                .slash_dev_scan(build)
                .build();
        RootDetectionStatus.Category2 category = RootDetectionStatus.Category2.SLASH_DEV_SCAN_DETECTION;
        AnomalousFirmwareSignal anomalousFirmwareSignal = AnomalousFirmwareSignal.SLASH_DEV_SCAN;
        AnomalousFirmwareClassification anomalousFirmwareClassification = AnomalousFirmwareClassification.JAILBREAK;
        // The anomaly is reported before the status, both with the same id and category.
        reportAnomaly(assessmentId, category, anomalousFirmwareSignal, build2, anomalousFirmwareClassification);
        // The status carries the directory path as a one-element list.
        publishStatus(assessmentId, category, CollectionsKt.listOf(result.getDirectoryPath()));
    }

    /**
     * Package-private so the detector's stop task can clear the active set without publishing a
     * status.
     */
    final void updateActiveDetections(Set<Long> activeDetectionIds) {
        resolveStale(activeDetectionIds, RootDetectionStatus.Category2.SLASH_DEV_SCAN_DETECTION);
    }
}
