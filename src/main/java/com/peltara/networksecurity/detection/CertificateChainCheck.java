package com.peltara.networksecurity.detection;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.networksecurity.connector.CertificateChainEntry;
import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Certificate Chain check ensures that the probe result has a matching certificate chain as the
 * expected endpoint.
 */
public class CertificateChainCheck implements MitmCheck {

    private h.m.l.a.b log = h.m.l.a.c.g(CertificateChainCheck.class);

    public CertificateChainCheck() {
    }

    /**
     * Determines whether list of SPKI hashes are equal between the values in the argument;
     *
     * @param chain A list of CertificateChainEntry objects representing a certificate chain.
     * @param certHashes A list of certificate hashes representing a certificate chain.
     *
     * @return A boolean value of whether the certificate chain and list of certificates hashes match.
     */
    private static boolean chainMatches(List<CertificateChainEntry> chain, List<String> certHashes) {
        // Hashes are compared position by position, so order counts. A 3-entry chain against 2
        // hashes fails on size, and the same hashes in another order also fail. An empty chain and
        // an empty list match.
        if (chain.size() != certHashes.size()) {
            return false;
        }

        for (int x = 0; x < chain.size(); x++) {
            if (!certHashes.get(x).equals(chain.get(x).spkiHash)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Determines whether certificate chain check should be skipped.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return true for HTTP endpoints or when the chain holds a trusted subject, in which case the check is skipped.
     */
    @Override
    public final boolean appliesTo(DetectionContext context) {
        return "http".equals(context.endpoint.getProtocol()) || context.hasTrustedSubject;
    }

    /**
     * Checks that the trust check passed and that the SPKI (Subject Public Key Info) hashes of the
     * certificate chain match the hashes expected for the endpoint.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return A set of Anomalous Properties observed during certificate chain check.
     */
    @Override
    public final Set<AnomalousProperties> check(DetectionContext context) {
        ProbeResult connectionInfo = context.connectionInfo;
        ProbeResult.TrustResult trustResult = connectionInfo.trustResult;
        // Without a system trust manager, neither ROOT_OF_TRUST nor HOST_CERTIFICATE is reported
        // for this probe.
        if (trustResult == ProbeResult.TrustResult.MISSING_SYSTEM_TRUST_MANAGER) {
            log.error("Missing system trust manager, skipping CertificateChain check");
            return MitmCheck.NO_ANOMALIES;
        }

        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        MitmEndpoint mitmEndpoint = context.endpoint;
        List<String> hashes = mitmEndpoint.getHashes();
        // A failed trust check and a hash mismatch are reported independently, so both anomalies
        // can appear together.
        if (trustResult == ProbeResult.TrustResult.FAILED) {
            AnomalousProperties anomaly = AnomalousProperties.ROOT_OF_TRUST;
            anomalies.add(anomaly);
        }

        // An endpoint with no expected hashes matches only an empty chain.
        if (hashes == null || !chainMatches(connectionInfo.certChain, hashes)) {
            AnomalousProperties anomaly = AnomalousProperties.HOST_CERTIFICATE;
            anomalies.add(anomaly);
        }

        return Collections.unmodifiableSet(anomalies);
    }
}
