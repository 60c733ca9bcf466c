/*
 * Collects reported threats that pass a suppression filter into a list, then hands them all at
 * once to the listener registered in SdkCoreManager.registry when flush() is called. The buffer is
 * static, so every instance adds to and empties the same list. flush() passes a copy and then
 * clears the buffer, whether or not a listener was present. Threats pending when no listener is
 * set are therefore dropped. submit() and discard() apply the same filter and add to the same
 * buffer.
 */
package com.peltara.sdkcoresecurity.internal.threatsync;

import androidx.annotation.NonNull;

import com.peltara.sdkcoresecurity.internal.SdkCoreManager;
import com.peltara.threatcore.model.AbstractThreat;
import com.peltara.threatcore.suppression.ThreatSuppressionFilter;
import com.peltara.threatsynccore.ThreatReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * A threat reporter which buffers threat updates until the flush() method is called
 */
public final class ThreatSyncBatcher implements ThreatReporter {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ThreatSyncBatcher.class);
    /**
     * Shared by all instances. A threat submitted through one instance can be delivered by a
     * flush() on another.
     */
    private static final List<AbstractThreat> pendingThreats = new ArrayList<>();

    private final ThreatSuppressionFilter threatFilter;

    private ThreatSyncBatcher() {
        this(new ThreatSuppressionFilter());
    }

    /**
     * Creates a batcher with the default threat filter; the argument is ignored.
     */
    public ThreatSyncBatcher(byte marker) {
        this();
    }

    private ThreatSyncBatcher(@NonNull ThreatSuppressionFilter threatFilter) {
        this.threatFilter = threatFilter;
    }

    @Override
    public final <T extends AbstractThreat> void submit(T threat) {
        // A null threat is skipped before the filter is consulted.
        if (threat != null && threatFilter.shouldReport(threat)) {
            pendingThreats.add(threat);
        }
    }

    @Override
    public final void flush() {
        // An empty buffer makes flush() do nothing, and no listener call is made.
        if (pendingThreats.size() > 0) {
            new StringBuilder("Created/Updated ").append(pendingThreats.size()).append(" threats from threat-sync.");
            ThreatListener threatListeners = SdkCoreManager.registry;
            if (threatListeners != null) {
                // A copy is passed so that clearing the buffer below does not empty the list the
                // listener received.
                threatListeners.onThreatsReady((new ArrayList<>(pendingThreats)));
            }
            // This also runs when no listener is registered, so those threats are lost.
            pendingThreats.clear();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public final <T extends AbstractThreat> void discard(T threat) {
        // This behaves exactly like submit(): threats passed here are delivered on the next
        // flush().
        if (threat != null && threatFilter.shouldReport(threat)) {
            pendingThreats.add(threat);
        }
    }
}
