/*
 * Publishes the SELinux detection outcome for the SELINUX_DETECTION category through the shared
 * RootDetectionProcessor steps, and counts publishes in analytics. reportSelinuxEvents takes a set
 * of assessment ids. Null only runs resolveStale with no ids, and an empty set publishes one
 * status with no assessment id. A non-empty set reports a NETLINK_SOCKETS access control anomaly
 * and a status for each id. SelinuxDetector passes an empty set when SELinux counts as enforcing,
 * and a singleton of the rule's assessment id when it does not.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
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
import java.util.Set;

class SelinuxDetectionReporter extends RootDetectionProcessor {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxDetectionReporter.class);
    private final Stats stats;

    /**
     * Takes its defaults from Components, including the analytics Stats used for the publish
     * counter.
     */
    SelinuxDetectionReporter(final Context appContext) {
        // Use default implementations
        this(RootDetectionRepository.getInstance(appContext),
                new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                Components.get(AnalyticsService.class).stats());
    }

    private SelinuxDetectionReporter(final RootDetectionRepository statusProvider,
                                     final RootDetectionPublisher publisher,
                                     final MetronEventSender metronClient,
                                     final PolicyDataSource policyManager,
                                     final PolicyTimestampStore policyState,
                                     final Stats stats) {
        super(statusProvider, publisher, metronClient, policyManager, policyState);
        this.stats = stats;
    }

    /**
     * Passing null runs only the stale resolution step and publishes nothing. SelinuxDetector.stop
     * schedules this call.
     */
    void reportNoChange() {
        reportSelinuxEvents(null);
    }

    /**
     * Resolves stale root detection status entries and publishes the given anomalies.
     *
     * @param anomalies contains the assessment information to be published.
     */
    final synchronized void reportSelinuxEvents(final Set<Long> anomalies) {
        final Set<Long> assessmentIds = (anomalies == null) ? Collections.<Long>emptySet() : anomalies;
        resolveStale(assessmentIds, RootDetectionStatus.Category2.SELINUX_DETECTION);
        if (anomalies == null) {
            return;
        }

        if (anomalies.isEmpty()) {
            publishStatus(null, RootDetectionStatus.Category2.SELINUX_DETECTION, Collections.<String>emptyList());
            return;
        }

        // Counted once per call that has anomalies, not once per id.
        this.stats.increment("selinux.root.detection.publish");
        for (final Long assessmentId : anomalies) {
            // No event context is attached. Example: the set {42} gives one reportAnomaly(42, ...)
            // and one publishStatus(42, SELINUX_DETECTION, []).
            reportAnomaly(assessmentId, RootDetectionStatus.Category2.SELINUX_DETECTION, AnomalousFirmwareSignal.NETLINK_SOCKETS, null, AnomalousFirmwareClassification.ACCESS_CONTROL_VIOLATION);
            publishStatus(assessmentId, RootDetectionStatus.Category2.SELINUX_DETECTION, Collections.<String>emptyList());
        }
    }
}
