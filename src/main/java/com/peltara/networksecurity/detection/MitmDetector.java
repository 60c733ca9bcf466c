package com.peltara.networksecurity.detection;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.networksecurity.connector.CertificateChainEntry;
import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;
import com.peltara.networksecurity.internal.ProbeFilter;
import com.peltara.networksecurity.internal.ProbeVisitor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MITM protocol subject for performing MITM detection
 */
public class MitmDetector implements ProbeFilter {

    private h.m.l.a.b log = h.m.l.a.c.g(MitmDetector.class);

    private final List<MitmCheck> checks;

    public MitmDetector(MitmCheck... checks) {
        // The checks run in the order given. Their results are merged into one set, so the order
        // does not change the outcome.
        this.checks = Collections.unmodifiableList(Arrays.asList(checks));
    }

    /**
     * Accepts visitors. It has one method appropriate to each kind of {@link ProbeFilter}.
     *
     * @param visitor analyses the current probe result.
     * @param config config for probe analysis.
     *
     * @return returns the result of {@link ProbeVisitor#visitAnomaly}.
     */
    @Override
    public final boolean accept(ProbeVisitor visitor, MitmConfig config) {
        return visitor.visitAnomaly(this, config);
    }

    /**
     * Run the detection routines against the published connection info for the endpoint.
     *
     * @param connectionInfo The probe result of the connection.
     * @param mitmEndpoint The endpoint which the detector is probing.
     * @param mitmConfig The configuration for detector.
     *
     * @return A set of anomalies which have been detected by applying the checks.
     */
    public final Set<AnomalousProperties> detectAnomalies(ProbeResult connectionInfo,
                                                          MitmEndpoint mitmEndpoint,
                                                          MitmConfig mitmConfig) {

        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        // Set when any chain entry's SPKI hash is among the config's trusted subjects. With no
        // probe result it stays false.
        boolean hasTrustedSubject = false;
        if (connectionInfo != null) {
            for (CertificateChainEntry entry : connectionInfo.certChain) {
                if (mitmConfig.getTrustedSubjects().contains(entry.spkiHash)) {
                    hasTrustedSubject = true;
                    break;
                }
            }
        }

        DetectionContext context = new DetectionContext(connectionInfo, mitmEndpoint, mitmConfig, hasTrustedSubject);

        // A check whose appliesTo returns true is skipped, and the others add to the shared set.
        // For example, an "http" endpoint runs only LinkProfileCheck among the checks here.
        for (MitmCheck mitmCheck : checks) {
            if (mitmCheck.appliesTo(context)) {
                continue;
            }

            anomalies.addAll(mitmCheck.check(context));
        }

        return Collections.unmodifiableSet(anomalies);
    }
}
