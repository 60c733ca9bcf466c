/*
 * Turns a map of assessment ids to mount point values into root detection reports for the
 * MOUNT_POINT category, using the shared RootDetectionProcessor steps. reportMountPoints first
 * hands the current ids to resolveStale on every call. It then stops for a null map, publishes one
 * status with no assessment id for an empty map, or reports an anomaly and publishes a status for
 * each entry. The package-private constructor gets its dependencies from Components, and the
 * private constructor passes them to the superclass.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import android.content.Context;

import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.MountPoint;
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

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Reports mount point anomalies.
 */
public class MountPointDetector extends RootDetectionProcessor {
    private static final Logger2 LOG = LoggerProvider.forClass(MountPointDetector.class);

    /**
     * Resolves each dependency through Components.get when the detector is built, and creates a
     * fresh RootDetectionPublisher for this detector.
     */
    MountPointDetector(Context appContext) {
        // Use default implementations
        this(RootDetectionRepository.getInstance(appContext),
                new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore());
    }

    private MountPointDetector(RootDetectionRepository statusProvider,
                               RootDetectionPublisher publisher,
                               MetronEventSender metronClient,
                               PolicyDataSource policyManager,
                               PolicyTimestampStore policyState) {
        super(statusProvider, publisher, metronClient, policyManager, policyState);
    }

    final void reportMountPoints(final Map<Long, String> anomalies) {
        // A null map counts as no ids here, so the stale step still runs when there is nothing to
        // report.
        final Set<Long> assessmentIds = (anomalies == null) ? Collections.<Long>emptySet() : anomalies.keySet();
        resolveStale(assessmentIds, RootDetectionStatus.Category2.MOUNT_POINT);
        if (anomalies == null) {
            return;
        }

        // An empty, non-null map means the scan ran and found nothing. That result is published as
        // a status with a null assessment id and no values.
        if (anomalies.isEmpty()) {
            // System appears clean
            publishStatus(null, RootDetectionStatus.Category2.MOUNT_POINT, Collections.<String>emptyList());
            return;
        }

        // Example: {7 -> "/data"} gives reportAnomaly(7, MOUNT_POINT, ...) with a context holding
        // MountPoint(true, "/data"), then publishStatus(7, MOUNT_POINT, ["/data"]). Each entry is
        // reported before its status is published.
        for (final Map.Entry<Long, String> entry : anomalies.entrySet()) {
            MountPoint mount_point = new MountPoint(true, entry.getValue());
            final AnomalousFirmwareEvent.Context detectionContext = new AnomalousFirmwareEvent.Context.Builder()
                    .mount_point(mount_point)
                    .build();
            reportAnomaly(entry.getKey(), RootDetectionStatus.Category2.MOUNT_POINT, AnomalousFirmwareSignal.MOUNT_POINT, detectionContext, AnomalousFirmwareClassification.JAILBREAK);
            publishStatus(entry.getKey(), RootDetectionStatus.Category2.MOUNT_POINT, Collections.<String>singletonList(entry.getValue()));
        }
    }
}
