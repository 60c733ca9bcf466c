/*
 * Publishes the outcome of manifest scans for three categories: configuration properties, files
 * and libraries. Each category arrives as a map from signature hash to a bucket of matched keys
 * and items. Each publish method first hands the current hash set to resolveStale for its
 * category. It then stops for a null map, publishes a single empty status for an empty map, or
 * reports one anomaly and one status per hash. clearAll reuses these methods with null maps, and
 * all four are synchronized on the instance, so a clear and a publish never interleave.
 */
package com.peltara.rootdetectioncore.manifest;

import static com.peltara.bluffdale.enums.AnomalousFirmwareClassification.JAILBREAK;
import static com.peltara.bluffdale.enums.AnomalousFirmwareSignal.CONFIGURATION;
import static com.peltara.bluffdale.enums.AnomalousFirmwareSignal.FILESYSTEM;
import static com.peltara.bluffdale.enums.AnomalousFirmwareSignal.FRAMEWORKS;
import static com.peltara.rootdetectioncore.RootDetectionStatus.DetectionCategory.NEWSROOM_CONFIGURATION;
import static com.peltara.rootdetectioncore.RootDetectionStatus.DetectionCategory.NEWSROOM_FILE;
import static com.peltara.rootdetectioncore.RootDetectionStatus.DetectionCategory.NEWSROOM_LIBRARY;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.ConfigurationProperty;
import com.peltara.bluffdale.messages.security.File;
import com.peltara.bluffdale.messages.security.Library;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.rootdetectioncore.engine.RootDetectionProcessor;
import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;
import com.peltara.rootdetectioncore.engine.RootDetector;
import com.peltara.rootdetectioncore.internal.db.RootDetectionRepository;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Adds only per-category analytics counters to its base processor; storage and sending go through
 * the inherited methods.
 */
final class ManifestPublisher extends RootDetectionProcessor {

    private static final Logger2 log = LoggerFactory.getLogger(RootDetector.class);

    private final Stats analytics;

    /**
     * Pulls the repository, sender, policy source, timestamp store and analytics from shared
     * components, so all of them must be available when this is built.
     */
    ManifestPublisher(Context context) {
        this(RootDetectionRepository.getInstance(context),
                new RootDetectionPublisher(),
                Components.get(MetronComponent.class).metronSender(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                Components.get(AnalyticsService.class).stats());
    }

    private ManifestPublisher(RootDetectionRepository repository, RootDetectionPublisher listener, MetronEventSender metronSender,
                         PolicyDataSource policyManager, PolicyTimestampStore policyStore, Stats analytics) {
        super(repository, listener, metronSender, policyManager, policyStore);
        this.analytics = analytics;
    }

    final synchronized void clearAll() {
        // a null map clears the stored results of each type
        publishConfigManifest(null);
        publishFileManifest(null);
        publishLibraryManifest(null);
    }

    final synchronized void publishConfigManifest(Map<Long, ManifestRootDetector.ManifestBucket<ConfigurationProperty>> results) {
        if (results != null) results.size();

        // A null map becomes an empty hash set, so resolveStale sees no current hashes for this
        // category. Otherwise the map's own key set is passed.
        Set<Long> hashes = results == null ? Collections.emptySet() : results.keySet();
        // Runs before the null and empty checks, so stale entries are resolved in every case,
        // including a clear.
        resolveStale(hashes, NEWSROOM_CONFIGURATION);

        // if results is null, then we're functionally clearing all data here
        if (results == null) return;

        // clear all signatures of this type if we have nothing to submit
        if (results.isEmpty()) {
            // This path skips the analytics counter and sends no anomaly event.
            publishStatus(null, NEWSROOM_CONFIGURATION, Collections.emptyList());
            return;
        }

        // Counted once per non-empty publish, not once per hash.
        analytics.increment("manifest.root.detection.config-manifest.publish");

        for (Map.Entry<Long, ManifestRootDetector.ManifestBucket<ConfigurationProperty>> result : results.entrySet()) {
            // The bucket's item set is copied into a list for the event builder; the set's
            // iteration order decides the order in the event.
            ArrayList<ConfigurationProperty> items = new ArrayList<>(result.getValue().items);
            AnomalousFirmwareEvent.Context context = new AnomalousFirmwareEvent.Context.Builder().properties(items).build();
            // Each hash gets its own event with the JAILBREAK classification and the CONFIGURATION
            // signal; a map with two hashes sends two events and two statuses.
            reportAnomaly(result.getKey(), NEWSROOM_CONFIGURATION, CONFIGURATION, context, JAILBREAK);
            // The status carries the normalized "name:value" keys that produced this hash.
            publishStatus(result.getKey(), NEWSROOM_CONFIGURATION, new ArrayList<>(result.getValue().keys));
        }
    }

    final synchronized void publishFileManifest(Map<Long, ManifestRootDetector.ManifestBucket<File>> results) {
        if (results != null) results.size();

        Set<Long> hashes = results == null ? Collections.emptySet() : results.keySet();
        resolveStale(hashes, NEWSROOM_FILE);

        // As in the configuration method, stale entries have already been resolved before this
        // null check.
        if (results == null) return;

        // clear all signatures of this type
        if (results.isEmpty()) {
            publishStatus(null, NEWSROOM_FILE, Collections.emptyList());
            return;
        }

        // Counted once per call with a non-empty map.
        analytics.increment("manifest.root.detection.file-system.publish");

        for (Map.Entry<Long, ManifestRootDetector.ManifestBucket<File>> result : results.entrySet()) {
            ArrayList<File> items = new ArrayList<>(result.getValue().items);
            AnomalousFirmwareEvent.Context context = new AnomalousFirmwareEvent.Context.Builder().files(items).build();
            // File matches use the FILESYSTEM signal. One file can sit under up to three hashes,
            // so it may appear in several events.
            reportAnomaly(result.getKey(), NEWSROOM_FILE, FILESYSTEM, context, JAILBREAK);
            // Keys here are either plain paths or path-and-digest strings, depending on which hash
            // the bucket came from.
            publishStatus(result.getKey(), NEWSROOM_FILE, new ArrayList<>(result.getValue().keys));
        }

    }

    final synchronized void publishLibraryManifest(Map<Long, ManifestRootDetector.ManifestBucket<Library>> results) {
        if (results != null) results.size();

        Set<Long> hashes = results == null ? Collections.emptySet() : results.keySet();
        resolveStale(hashes, NEWSROOM_LIBRARY);

        // Stale library entries have already been resolved before this return.
        if (results == null) return;

        if (results.isEmpty()) {
            publishStatus(null, NEWSROOM_LIBRARY, Collections.emptyList());
            return;
        }

        analytics.increment("manifest.root.detection.library-manifest.publish");

        for (Map.Entry<Long, ManifestRootDetector.ManifestBucket<Library>> result : results.entrySet()) {
            ArrayList<Library> items = new ArrayList<>(result.getValue().items);
            AnomalousFirmwareEvent.Context context = new AnomalousFirmwareEvent.Context.Builder().libraries(items).build();
            // Library matches use the FRAMEWORKS signal, and each bucket's keys are normalized
            // library paths.
            reportAnomaly(result.getKey(), NEWSROOM_LIBRARY, FRAMEWORKS, context, JAILBREAK);
            publishStatus(result.getKey(), NEWSROOM_LIBRARY, new ArrayList<>(result.getValue().keys));
        }
    }
}
