/*
 * Publishes the results of a Unix domain socket scan, keyed by assessment id, under the
 * UNIX_DOMAIN_SOCKET category. publishDetections first hands the map's id set to resolveStale. It
 * then stops on null, publishes an empty status for an empty map, or, for each entry, reports a
 * SOCKETS anomaly classified as JAILBREAK and publishes that entry's socket paths. clearDetections
 * is the null case. The method is synchronized, so publishes on one instance do not interleave.
 */
package com.peltara.rootdetectioncore.internal.udsdetection;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.UnixDomainSocket;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UdsDetectionPublisher extends RootDetectionProcessor {
    private static final AppLogger LOG = AppLoggerFactory.forClass(UdsDetectionPublisher.class);
    /**
     * Counts publishes that carry at least one detection.
     */
    private final Stats analytics;

    UdsDetectionPublisher(Context context) {
        this(RootDetectionRepository.getInstance(context), new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                Components.get(AnalyticsService.class).stats());
    }

    private UdsDetectionPublisher(RootDetectionRepository rootDetectionStore,
            RootDetectionPublisher rootDetectionListenerWrapper, MetronEventSender metronEventSender,
            PolicyDataSource policyManager, PolicyTimestampStore policyManagerProvider, Stats analytics) {
        super(rootDetectionStore, rootDetectionListenerWrapper, metronEventSender, policyManager, policyManagerProvider);
        this.analytics = analytics;
    }

    /**
     * Null gives resolveStale an empty set and publishes no status, unlike an empty map.
     */
    void clearDetections() {
        publishDetections(null);
    }

    /**
     * Example: {7: [s1, s2]} calls resolveStale with {7}, reports one anomaly for id 7 holding
     * both sockets, then publishes a status for 7 listing s1.path and s2.path.
     */
    final synchronized void publishDetections(Map<Long, List<UnixDomainSocket>> detections) {
        if (detections != null) {
            detections.size();
        }
        // A null or empty map yields an empty set, so no id is passed as active.
        Set<Long> activeDetectionIds = detections == null ? Collections.emptySet() : detections.keySet();
        RootDetectionStatus.Category2 category = RootDetectionStatus.Category2.UNIX_DOMAIN_SOCKET;
        resolveStale(activeDetectionIds, category);
        if (detections == null) {
            return;
        }
        // An empty map still publishes a status with no id, which the null case skips.
        if (detections.isEmpty()) {
            publishStatus(null, category, Collections.emptyList());
            return;
        }
        // Incremented once per publish, not once per entry.
        this.analytics.increment("udp.root.detection.publish");
        for (Map.Entry<Long, List<UnixDomainSocket>> entry : detections.entrySet()) {
            AnomalousFirmwareEvent.Context.Builder builderBuilder = new AnomalousFirmwareEvent.Context.Builder();
            // The entry's whole socket list goes into one event context.
            AnomalousFirmwareEvent.Context build = builderBuilder.unix_domain_socket(entry.getValue()).build();
            long longValue = entry.getKey().longValue();
            RootDetectionStatus.Category2 category2 = RootDetectionStatus.Category2.UNIX_DOMAIN_SOCKET;
            AnomalousFirmwareSignal anomalousFirmwareSignal = AnomalousFirmwareSignal.SOCKETS;
            AnomalousFirmwareClassification anomalousFirmwareClassification = AnomalousFirmwareClassification.JAILBREAK;
            reportAnomaly(longValue, category2, anomalousFirmwareSignal, build, anomalousFirmwareClassification);
            // One path per socket in list order, so duplicates are kept.
            List<String> arrayList = new ArrayList<>();
            for (UnixDomainSocket unixDomainSocket : entry.getValue()) {
                arrayList.add(unixDomainSocket.path);
            }
            publishStatus(entry.getKey(), RootDetectionStatus.Category2.UNIX_DOMAIN_SOCKET, arrayList);
        }
    }
}
