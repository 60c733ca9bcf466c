/*
 * Turns the local scan's list of findings into a LOCAL_SCAN RootDetectionStatus and sends it
 * through a dispatcher from RootDetectionPublisher, counting each publish in the analytics stats.
 * The scanner's task calls publish once per scan, with the property or file findings it gathered.
 */
package com.peltara.rootdetectioncore.localscan;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.engine.RootDetectionEngine;
import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;

import java.util.List;

/** Builds a {@link RootDetectionStatus} for the local scan findings and publishes it. */
public final class LocalScanPublisher
{
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(RootDetectionEngine.class);
    private final RootDetectionPublisher store;
    private final Stats stats;

    LocalScanPublisher()
    {
        this(new RootDetectionPublisher(), Components.get(AnalyticsService.class).stats());
    }

    private LocalScanPublisher(RootDetectionPublisher store, Stats stats)
    {
        this.store = store;
        this.stats = stats;
    }

    final synchronized void publish(List<String> properties)
    {
        final RootDetectionStatus.Builder statusBuilder = RootDetectionStatus.builder();
        statusBuilder.setCategory(RootDetectionStatus.Category2.LOCAL_SCAN);
        statusBuilder.setResults(properties);
        // Both secure flags are true only for an empty list, so a single finding marks the status
        // insecure both on its own and in aggregate.
        statusBuilder.setSecure(properties.isEmpty());
        statusBuilder.setAggregateSecure(properties.isEmpty());

        RootDetectionStatus status = statusBuilder.build();
        stats.increment("quick.root.detection.publish");
        store.createDispatcher().onPublish(status);
    }
}
