/*
 * Scans the device's Unix domain sockets for SELinux contexts containing a fixed marker string and
 * publishes the matches by assessment id. start counts an investigation and queues a
 * SocketScanTask on a named single-thread executor. stop queues a clear on that same executor, so
 * it runs after any scan already queued. Each task reads sockets through UnixSocketReader, filters
 * them against the enabled rule, and always publishes its map, empty or not.
 */
package com.peltara.rootdetectioncore.internal.udsdetection;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.bluffdale.messages.security.UnixDomainSocket;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;
import lib.shared.logging.api.AppLogger;
import lib.shared.logging.api.AppLoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdsDetector implements Lifecycle {
    private static final AppLogger LOG = AppLoggerFactory.forClass(UdsDetector.class);
    private static final String TAG = UdsDetector.class.getName();
    /**
     * Kept as a char array and turned into a String at each scan.
     */
    private static final char[] MAGISK_CHARS =
            { 'm', 'a', 'g', 'i', 's', 'k' };
    /**
     * The thread is named after the class, and its single thread serialises scans and clears.
     */
    private final ExecutorService executor;
    private final UdsDetectionPublisher publisher;
    private final FirmwareRuleStore ruleFactory;
    private final Stats analytics;

    public UdsDetector(Context context, FirmwareRuleStore ruleFactory) {
        this(context,
                Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG)),
                new UdsDetectionPublisher(context),
                ruleFactory,
                Components.get(AnalyticsService.class).stats());
    }

    private UdsDetector(Context context, ExecutorService executor, UdsDetectionPublisher publisher,
                        FirmwareRuleStore ruleFactory, Stats analytics) {
        this.executor = executor;
        this.publisher = publisher;
        this.ruleFactory = ruleFactory;
        this.analytics = analytics;
    }

    @Override
    public final void start() {
        // Counted on the caller's thread, even if the task later finds no enabled rule.
        this.analytics.increment("udp.root.detection.investigate");
        this.executor.submit(new SocketScanTask(this.publisher, this.ruleFactory));
    }

    @Override
    public final void stop() {
        // Clearing goes through the executor so it cannot overtake a queued scan.
        this.executor.submit(this.publisher::clearDetections);
    }

    static final class SocketScanTask implements Runnable {
        /**
         * A new task is built on each start, so this map starts empty, and a missing or disabled
         * rule publishes an empty map.
         */
        private final Map<Long, List<UnixDomainSocket>> socketsByScanId = new HashMap<>();
        private final UdsDetectionPublisher publisher;
        private final FirmwareRuleStore ruleFactory;
        private final UnixSocketReader socketReader;

        SocketScanTask(UdsDetectionPublisher publisher, FirmwareRuleStore ruleFactory) {
            this(publisher, ruleFactory, new UnixSocketReader());
        }

        private SocketScanTask(UdsDetectionPublisher publisher, FirmwareRuleStore ruleFactory,
                UnixSocketReader socketReader) {
            this.publisher = publisher;
            this.ruleFactory = ruleFactory;
            this.socketReader = socketReader;
        }

        /**
         * Adds each socket whose SELinux context contains the marker to the list for the rule's
         * assessment id, skipping sockets with no context. For example, of two sockets where only
         * one context holds the marker, only that one is stored.
         */
        private void collectMatchingSockets(RootDetectionRule rule, List<UnixDomainSocket> sockets, String str) {
            for (UnixDomainSocket unixDomainSocket : sockets) {
                String str2 = unixDomainSocket.selinux_context;
                if (str2 != null && str2.contains(str)) {
                    // Get-then-put creates the list on the first match and reuses it afterwards.
                    List<UnixDomainSocket> computeIfAbsent = this.socketsByScanId.get(rule.getAssessmentId());
                    if (computeIfAbsent == null) {
                        computeIfAbsent = new ArrayList<>();
                    }
                    computeIfAbsent.add(unixDomainSocket);
                    this.socketsByScanId.put(rule.getAssessmentId(), computeIfAbsent);
                }
            }
        }

        @Override
        public final void run() {
            RootDetectionRule rule = this.ruleFactory.findRule(RootDetectionRule.DetectionType.UNIX_DOMAIN_SOCKET_SELINUX_CONTEXT_MAGISK);
            if (rule != null && rule.isEnabled()) {
                // Only one rule is consulted, so the map holds at most one key.
                collectMatchingSockets(rule, this.socketReader.readSockets(), new String(MAGISK_CHARS));
            }
            // Runs whether or not the rule was found, so the publisher always hears from each
            // scan.
            this.publisher.publishDetections(this.socketsByScanId);
        }
    }
}
