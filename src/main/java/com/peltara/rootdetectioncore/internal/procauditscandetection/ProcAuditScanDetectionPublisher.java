/*
 * Turns a proc audit scan result into root detection outcomes using the methods inherited from
 * RootDetectionProcessor. A result with a non-empty log first resolves stale events for its
 * assessment id. It then reports an anomaly carrying a ProcAuditScan message built from every
 * result field, and publishes a status that lists the log. A null result or an empty log resolves
 * stale events with an empty set and publishes an empty status with no assessment id. Every call
 * uses PROC_AUDIT_SCAN_DETECTION as the category.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

import android.content.Context;

import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.ProcAuditScan;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.metronclient.MetronComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.engine.RootDetectionProcessor;
import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;
import com.peltara.rootdetectioncore.internal.db.RootDetectionRepository;
import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcAuditScanDetectionPublisher extends RootDetectionProcessor {
    private static final Logger logger = LoggerFactory.getLogger(ProcAuditScanDetectionPublisher.class);

    /**
     * Pulls the repository singleton, a new RootDetectionPublisher, the metron sender and both
     * policy objects from Components.
     */
    public ProcAuditScanDetectionPublisher(Context context) {
        this(
                RootDetectionRepository.getInstance(context),
                new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore());
    }

    private ProcAuditScanDetectionPublisher(
            RootDetectionRepository rootDetectionStore,
            RootDetectionPublisher rootDetectionListenerWrapper,
            MetronEventSender metronEventSender,
            PolicyDataSource policyManager,
            PolicyTimestampStore policyManagerProvider) {
        super(rootDetectionStore, rootDetectionListenerWrapper, metronEventSender, policyManager, policyManagerProvider);

        // The null checks run after super(...), which Java requires to come first, so a null
        // argument reaches the superclass constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(rootDetectionStore, "rootDetectionStore");
        Intrinsics.checkNotNullParameter(rootDetectionListenerWrapper, "rootDetectionListenerWrapper");
        Intrinsics.checkNotNullParameter(metronEventSender, "metronEventSender");
        Intrinsics.checkNotNullParameter(policyManager, "policyManager");
        Intrinsics.checkNotNullParameter(policyManagerProvider, "policyManagerProvider");
    }

    /**
     * Package-private so the detector's stop can clear events with an empty set.
     */
    final void clearEvents(Set<Long> assessmentIds) {
        resolveStale(assessmentIds, RootDetectionStatus.Category2.PROC_AUDIT_SCAN_DETECTION);
    }

    public final void publish(long assessmentId, ProcAuditScanDetectionResult result) {
        new StringBuilder("[root-detection] ProcAuditScan Detection result: ")
                .append(result != null ? Boolean.valueOf(result.isDetected()) : null);
        // Same test as result.isDetected(): the detection path needs a non-null result and a
        // non-empty log.
        if (result != null && result.magiskLog.length() != 0) {
            // Resolving stale events with this assessment id happens before the new anomaly is
            // reported.
            clearEvents(SetsKt.setOf(assessmentId));
            ProcAuditScan procAuditScan =
                    new ProcAuditScan.Builder()
                            .audit_log(result.magiskLog)
                            .magisk_pid(result.magiskPid)
                            .audit_log(result.magiskLog)
                            .logd_pid(result.logdPid)
                            .zygote_pid(result.zygotePid)
                            .scan_interval(result.scanInterval)
                            .min_active_pid(result.minActivePid)
                            .max_active_pid(result.maxActivePid)
                            .build();
            AnomalousFirmwareEvent.Context context =
                    new AnomalousFirmwareEvent.Context.Builder().proc_audit_scan(procAuditScan).build();
            AnomalousFirmwareSignal eventSignal = AnomalousFirmwareSignal.PROC_AUDIT_SCAN;
            RootDetectionStatus.Category2 procAuditScanDetection = RootDetectionStatus.Category2.PROC_AUDIT_SCAN_DETECTION;
            // The anomaly is reported before the status is published, and it is classified as
            // JAILBREAK under the PROC_AUDIT_SCAN signal.
            reportAnomaly(assessmentId, procAuditScanDetection, eventSignal, context, AnomalousFirmwareClassification.JAILBREAK);
            // The status detail is a one-element list holding the matched log text.
            publishStatus(assessmentId, procAuditScanDetection, CollectionsKt.listOf(result.magiskLog));
            return;
        }

        // The detector passes 0L for this case, but that id is not used here: the status goes out
        // with a null assessment id.
        clearEvents(SetsKt.emptySet());
        publishStatus(null, RootDetectionStatus.Category2.PROC_AUDIT_SCAN_DETECTION, CollectionsKt.emptyList());
    }
}
