/*
 * Turns the TCP scan's map of matched sockets into anomaly reports and TCP_SOCKET statuses through
 * the RootDetectionProcessor base it extends, which is built from the repository, publisher, event
 * sender and policy sources. Each publish first passes the ids seen this time to resolveStale. It
 * then publishes either one clean status, or one report and one status per assessment id. clear
 * runs the same path with null.
 */
package com.peltara.rootdetectioncore.tcpscan;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.InetSocket;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TcpScanPublisher extends RootDetectionProcessor
{
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(TcpScanPublisher.class);
    private final Stats stats;

    TcpScanPublisher(final Context context)
    {
        this(RootDetectionRepository.getInstance(context), new RootDetectionPublisher(), Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                Components.get(AnalyticsService.class).stats());
    }

    private TcpScanPublisher(RootDetectionRepository repository, RootDetectionPublisher store, MetronEventSender metronEventSender,
            PolicyDataSource policyDataSource, PolicyTimestampStore timestampStore, Stats stats)
    {
        super(repository, store, metronEventSender, policyDataSource, timestampStore);
        this.stats = stats;
    }

    void clear() {
        // Null lets resolveStale run with an empty id set, then stops before any status is
        // published.
        this.publish(null);
    }

    /**
     * Synchronized so that calls from separate threads never interleave their resolveStale and
     * publish steps.
     */
    final synchronized void publish(final Map<Long, List<InetSocket>> results)
    {
        final Set<Long> seenIds = results == null ? Collections.emptySet() : results.keySet();
        final RootDetectionStatus.Category2 category = RootDetectionStatus.Category2.TCP_SOCKET;
        this.resolveStale(seenIds, category);

        if (results == null)
        {
            return;
        }
        // no matching sockets were found
        if (results.isEmpty())
        {
            // A null id with an empty result list stands for a scan that found no matching
            // sockets, and the publish counter is not incremented on this path.
            this.publishStatus(null, category, Collections.emptyList());
            return;
        }

        stats.increment("tcp.root.detection.publish");
        for (final Map.Entry<Long, List<InetSocket>> socket: results.entrySet())
        {
            // The raw InetSocket list goes into the anomaly event, while the status gets their
            // toString forms, one string per socket.
            final AnomalousFirmwareEvent.Context anomalousFirmwareContext = new AnomalousFirmwareEvent.Context.Builder()
                    .inet_socket(socket.getValue())
                    .build();
            // Each assessment id gets its own report and status, in the map's iteration order.
            reportAnomaly(socket.getKey(), RootDetectionStatus.Category2.TCP_SOCKET, AnomalousFirmwareSignal.SOCKETS, anomalousFirmwareContext,
                    AnomalousFirmwareClassification.ACCESS_CONTROL_VIOLATION);
            final List<String> sockets = new ArrayList<>();
            for (final InetSocket s: socket.getValue())
            {
                sockets.add(s.toString());
            }
            this.publishStatus(socket.getKey(), RootDetectionStatus.Category2.TCP_SOCKET, sockets);
        }
    }
}
