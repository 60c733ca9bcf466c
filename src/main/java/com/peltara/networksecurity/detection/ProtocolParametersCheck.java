package com.peltara.networksecurity.detection;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Protocol Parameters Check compares the negotiated TLS version and cipher suite with the expected values.
 */
public class ProtocolParametersCheck implements MitmCheck {

    private h.m.l.a.b log = h.m.l.a.c.g(ProtocolParametersCheck.class);

    public ProtocolParametersCheck() {

    }

    /**
     * Walks the expected values in order: returns true once the observed value is reached, and false
     * when a supported value that differs from it comes first.
     *
     * @param host                 The observed value.
     * @param expectedUrls         A list of expected values, in order of preference.
     * @param supportedHostnames   A list of values supported by the connection.
     *
     * @return Whether or not the observed value is the expected one.
     */
    private static boolean matchesHost(String host,
            List<String> expectedUrls,
            List<String> supportedHostnames) {

        // A missing observed value never matches, so check reports an anomaly unless the expected
        // list is the wildcard.
        if (host == null) {
            return false;
        }

        // Example: with expected [TLSv1.3, TLSv1.2] and supported [TLSv1.2, TLSv1.3], observed
        // TLSv1.3 passes, but TLSv1.2 fails because the preferred TLSv1.3 was available. With only
        // TLSv1.2 supported, TLSv1.2 passes. The support lookup is case-sensitive; the observed
        // comparison ignores case.
        Set<String> supportedHosts = new HashSet<String>(supportedHostnames);
        for (String hostname : expectedUrls) {
            if (supportedHosts.contains(hostname) && !host.equalsIgnoreCase(hostname)) {
               return false;
            }

            if (host.equalsIgnoreCase(hostname)) {
                return true;
            }
        }

        // Reached when the observed value is not in the expected list, or the list is empty.
        return false;
    }

    /**
     * Determines if the list holds only the wildcard value.
     *
     * @param expectedUrls Expected values whose cardinality and value need to match a wildcard.
     *
     * @return Whether or not the input is a wildcard.
     */
    private static boolean isWildcard(List<String> expectedUrls) {
        // Only a single-entry list holding "***" counts. "***" among other values is treated as a
        // plain value.
        return expectedUrls.size() == 1 && expectedUrls.contains("***");
    }

    /**
     * Determines whether the Protocol Parameters check should be skipped.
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
     * Determines if the connection information is set to values expected.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return A set of Anomalous Properties observed during protocol parameters check.
     */
    @Override
    public final Set<AnomalousProperties> check(DetectionContext context) {
        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        MitmEndpoint mitmEndpoint = context.endpoint;
        List<String> expectedTlsVersions = mitmEndpoint.getTlsVersions();
        List<String> expectedCipherSuites = mitmEndpoint.getAndroidTlsCipherSuites();

        ProbeResult connectionInfo = context.connectionInfo;
        String protocol = connectionInfo.tlsProtocol;
        String ciphersuite = connectionInfo.cipherSuite;
        List<String> supportedCiphersuites = connectionInfo.supportedCipherSuites;
        List<String> supportedProtocols = connectionInfo.supportedProtocols;
        // Version and cipher suite are judged separately, but either mismatch yields the single
        // PROTOCOL_PARAMETERS anomaly.
        boolean badTlsVersion = !(isWildcard(expectedTlsVersions)
            || matchesHost(protocol, expectedTlsVersions, supportedProtocols));
        boolean badCipherSuite = !(isWildcard(expectedCipherSuites)
            || matchesHost(ciphersuite, expectedCipherSuites, supportedCiphersuites));

        if (badTlsVersion || badCipherSuite) {
            AnomalousProperties protocolParameters = AnomalousProperties.PROTOCOL_PARAMETERS;
            anomalies.add(protocolParameters);
        }

        return Collections.unmodifiableSet(anomalies);
    }
}
