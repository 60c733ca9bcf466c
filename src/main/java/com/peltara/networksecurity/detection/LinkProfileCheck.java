package com.peltara.networksecurity.detection;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Link Profile Check compares the HTTPS links found on the page with the expected values.
 */
public class LinkProfileCheck implements MitmCheck {

    private h.m.l.a.b log = h.m.l.a.c.g(LinkProfileCheck.class);

    /**
     * LinkProfile check constructor.
     */
    public LinkProfileCheck() {

    }

    /**
     * Check if expected URLs are contained as a substring of the larger string representing the page.
     *
     * @param endpoint The expected value from which the anomalies are determined.
     * @param body A string representing the body of the HTTP page from HTTP message body.
     *
     * @return A set holding LINK_PROFILE when an expected URL is missing, else an empty set.
     */
    private static Set<AnomalousProperties> checkExpectedUrls(MitmEndpoint endpoint, String body) {
        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        for (String url : endpoint.getExpectedUrls()) {
            // The body arrives lower-cased, so lower-casing each URL makes the match ignore case.
            // The first missing URL is enough to report.
            if (!body.contains(url.toLowerCase(Locale.US))) {
                AnomalousProperties profile = AnomalousProperties.LINK_PROFILE;
                anomalies.add(profile);
                break;
            }
        }

        return anomalies;
    }

    /**
     * Determines whether the Link Profile check should be skipped.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return true for HTTPS endpoints, in which case the check is skipped.
     */
    @Override
    public final boolean appliesTo(DetectionContext context) {
        return "https".equals(context.endpoint.getProtocol());
    }

    /**
     * Compares the computed metadata about the links with the expected values.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return A set of Anomalous Properties observed according to this check's analysis algorithm.
     */
    @Override
    public final Set<AnomalousProperties> check(DetectionContext context) {

        // A wildcard content hash skips the check
        if ("***".equals(context.endpoint.getContentHash())) {
            return MitmCheck.NO_ANOMALIES;
        }

        // Lower-cased with Locale.US, so the marker and URL matches ignore case whatever the
        // device locale.
        String body = context.connectionInfo.responseBody.toLowerCase(Locale.US);

        // A body without the marker is treated as unexpected content: it is logged and no anomaly
        // is reported.
        if (!body.contains("examplecorp safeguard")) {
            log.error("Received unexpected content [" + context.connectionInfo.encodedBody +
                "] skipping check...for url: " + context.connectionInfo.probedUrl);
            return MitmCheck.NO_ANOMALIES;
        }

        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        // Expected URLs take precedence, and the link count is compared only when none are
        // configured. Example: 3 expected HTTPS links against 2 counted gives LINK_PROFILE. A
        // stored -1 is compared like any other value.
        if (!context.endpoint.getExpectedUrls().isEmpty()) {
            anomalies.addAll(checkExpectedUrls(context.endpoint, body));
        } else {
            MitmEndpoint expected = context.endpoint;
            int httpsLinkCount = context.connectionInfo.httpsLinkCount;
            Set<AnomalousProperties> linkAnomalies = new HashSet<AnomalousProperties>();
            int expectedHttpsLinks = expected.getNumHttpsLinks();
            if (expectedHttpsLinks != httpsLinkCount) {
                AnomalousProperties profile = AnomalousProperties.LINK_PROFILE;
                linkAnomalies.add(profile);
            }
            anomalies.addAll(linkAnomalies);
        }

        return anomalies;
    }
}
