/*
 * Looks for TCP sockets owned by two fixed uids, as enabled firmware rules ask, and passes the
 * matches to TcpScanPublisher. start queues one TcpScanTask on a single-thread executor. The task
 * walks the store's rules, reads the socket tables through ProcNetParser for each rule of a TCP
 * uid type, groups sockets with a matching uid under the rule's assessment id and publishes the
 * map. stop queues the publisher's clear on the same executor, so it runs only after any scan
 * already queued.
 */
package com.peltara.rootdetectioncore.tcpscan;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.bluffdale.messages.security.InetSocket;
import com.peltara.commonplatform.Components;
import com.peltara.os.file.FileStreams;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpRootScanner implements Lifecycle
{
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(TcpRootScanner.class);
    private static final String TAG = TcpRootScanner.class.getName();
    private final ExecutorService executor;
    private final TcpScanPublisher publisher;
    /**
     * Compared as strings against the uid column that ProcNetParser stores on each socket.
     */
    private final static char[] MEDIASERVER_UID = { '1', '0', '1', '3' };
    private final static char[] BLUETOOTH_UID = { '1', '0', '0', '2' };
    /**
     * Source of the rules checked by this scanner.
     */
    private final FirmwareRuleStore source;
    private final Stats stats;

    public TcpRootScanner(final Context context, final FirmwareRuleStore source)
    {
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(TcpRootScanner.TAG)), new TcpScanPublisher(context), source, Components.get(AnalyticsService.class).stats());
    }

    private TcpRootScanner(final ExecutorService executor, final TcpScanPublisher publisher, final FirmwareRuleStore source, final Stats stats)
    {
        this.executor = executor;
        this.publisher = publisher;
        this.source = source;
        this.stats = stats;
    }

    @Override
    public final void start()
    {
        stats.increment("tcp.root.detection.investigate");
        this.executor.submit(new TcpScanTask(this.publisher, this.source));
    }

    @Override
    public final void stop()
    {
        this.executor.submit(publisher::clear);
    }

    static final class TcpScanTask implements Runnable
    {
        private final ProcNetParser parser;
        /**
         * Keyed by rule assessment id. Each task gets a fresh map, so results never carry over
         * between scans.
         */
        private final Map<Long, List<InetSocket>> socketsByInode = new HashMap<>();
        private final TcpScanPublisher publisher;
        private final FirmwareRuleStore source;

        TcpScanTask(final TcpScanPublisher publisher, final FirmwareRuleStore source)
        {
            this(publisher, source, new ProcNetParser(new FileStreams()));
        }

        private TcpScanTask(final TcpScanPublisher publisher, final FirmwareRuleStore source, ProcNetParser parser)
        {
            this.publisher = publisher;
            this.source = source;
            this.parser = parser;
        }

        private void collectForUid(final RootDetectionRule rule, final String uid)
        {
            // The socket tables are read again for each matching rule, so each rule sees the
            // tables as they are at its own turn.
            final List<InetSocket> sockets = parser.readSockets();
            matchSockets(rule, sockets, uid);
        }

        private void matchSockets(final RootDetectionRule rule, List<InetSocket> sockets, final String uid)
        {
            for (final InetSocket socket: sockets)
            {
                if (socket.uid.equals(uid))
                {
                    // Rules that share an assessment id add to one list, and the put after the
                    // null check stores a newly created list.
                    List<InetSocket> foundSocks = socketsByInode.get(rule.getAssessmentId());
                    if (foundSocks == null)
                    {
                        foundSocks = new ArrayList<>();
                    }
                    foundSocks.add(socket);
                    socketsByInode.put(rule.getAssessmentId(), foundSocks);
                }
            }
        }

        @Override
        public final void run()
        {
            for (final RootDetectionRule rule: source.getRules())
            {
                // Disabled rules and rules of any other detection type add nothing; if none match,
                // the empty map is still published.
                if(!rule.isEnabled())
                {
                    continue;
                }
                if (rule.getDetectionType() == RootDetectionRule.DetectionType.TCP_SOCKET_BLUETOOTH_UID)
                {
                    collectForUid(rule, new String(BLUETOOTH_UID));
                }
                else if (rule.getDetectionType() == RootDetectionRule.DetectionType.TCP_SOCKET_MEDIASERVER_UID)
                {
                    collectForUid(rule, new String(MEDIASERVER_UID));
                }
            }
            // When nothing matched, an empty map is published rather than null, so the publisher
            // records a clean result; null is left for stop.
            this.publisher.publish(socketsByInode);
        }
    }
}
