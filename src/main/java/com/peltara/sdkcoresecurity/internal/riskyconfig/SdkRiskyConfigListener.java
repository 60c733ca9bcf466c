/*
 * Forwards risky-config threats that pass the suppression filter to the SDK's static threat
 * listener, if one is set; status updates are accepted and ignored.
 */
package com.peltara.sdkcoresecurity.internal.riskyconfig;

import com.peltara.riskyconfig.RiskyConfigListener;
import com.peltara.riskyconfig.RiskyConfigStatus;
import com.peltara.sdkcoresecurity.internal.SdkCoreManager;
import com.peltara.sdkcoresecurity.internal.threatsync.ThreatListener;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.model.AbstractThreat;
import com.peltara.threatcore.suppression.ThreatSuppressionFilter;

import kotlin.b0.p_2;

/**
 *  Listens for threat warnings from riskyconfig. Evaluates threats against the threat filter
 *  and then sends threats to the SDK threat listener.
 */
public final class SdkRiskyConfigListener implements RiskyConfigListener {

    private static final String TAG;
    private final ThreatSuppressionFilter threatFilter;
    private static final h.m.l.a.b LOG;

    private SdkRiskyConfigListener(ThreatSuppressionFilter threatSuppressionFilter) {
        this.threatFilter = threatSuppressionFilter;
    }

    private SdkRiskyConfigListener() {
        this(new ThreatSuppressionFilter());
    }

    // The argument is ignored; it only selects the default wiring.
    public SdkRiskyConfigListener(byte unused) {
        this();
    }

    @Override
    public final void onStatus(RiskyConfigStatus riskyConfigStatus) {
    }

    @Override
    public final void onThreatData(IThreatData iThreatData) {
        // Threats the filter rejects are dropped with no further action.
        if (this.threatFilter.shouldReport(iThreatData)) {
            new StringBuilder().append(TAG).append(" Warn on: ").append(iThreatData);
            // The static field is copied once into a local, so the null check and the call use the
            // same listener even if the field changes in between.
            ThreatListener threatListener = SdkCoreManager.registry;
            if (threatListener != null) {
                // The cast requires every reported IThreatData to be an AbstractThreat; any other
                // implementation makes it throw ClassCastException.
                threatListener.onThreatsReady(p_2.b((AbstractThreat) iThreatData));
            }
        }
    }

    static {
        // The static initializer runs once, when the class loads, before any instance can handle
        // threat data.
        TAG = "[SdkRiskyConfigListener]";
        LOG = h.m.l.a.c.g(SdkRiskyConfigListener.class);
    }
}
