package com.peltara.networksecurity.deviceconfig;

import java.util.Collections;
import java.util.List;

/**
 * Bundle of data required to detect and protect users against landscape of MITM attacks.
 */
public class MitmConfig {

    private static final List<HttpEndpoint> EMPTY_HTTP_ENDPOINTS = Collections.emptyList();
    private static final List<HttpsEndpoint> EMPTY_HTTPS_ENDPOINTS = Collections.emptyList();
    /**
     * Shared fallback when no rogue WiFi config is given: disabled, with empty SSID, DNS and
     * gateway lists.
     */
    private static final RogueWifiConfig DEFAULT_ROGUE_WIFI_CONFIG = new RogueWifiConfig(null, null, null, false);
    private static final List<Integer> EMPTY_PORTS = Collections.emptyList();
    private static final List<String> EMPTY_TRUSTED_SUBJECTS = Collections.emptyList();

    private final boolean enabled;
    private final List<HttpEndpoint> httpEndpoints;
    private final List<HttpsEndpoint> httpsEndpoints;
    private final RogueWifiConfig rogueWifiConfig;
    private final List<Integer> ports;
    private final List<String> trustedSubjects;

    /**
     * Default MITM config constructor.
     *
     * @param enabled          Whether or not MITM analysis is enabled.
     * @param httpEndpoints    List of HTTP endpoints to be tested for MITM.
     * @param httpsEndpoints   List of HTTPS endpoints to be tested for MITM.
     * @param rogueWifiConfig  Rogue WiFi configuration; a disabled default is used when null.
     * @param ports            List of ports.
     * @param trustedSubjects  List of trusted certificate SPKI hashes.
     */
    public MitmConfig(boolean enabled, List<HttpEndpoint> httpEndpoints,
            List<HttpsEndpoint> httpsEndpoints, RogueWifiConfig rogueWifiConfig, List<Integer> ports, List<String> trustedSubjects) {

        this.enabled = enabled;
        // Endpoint lists become read-only views of the caller's lists. Null becomes a shared empty
        // list, so these getters never return null.
        this.httpEndpoints = (httpEndpoints == null) ? EMPTY_HTTP_ENDPOINTS :
            Collections.unmodifiableList(httpEndpoints);
        this.httpsEndpoints = (httpsEndpoints == null) ? EMPTY_HTTPS_ENDPOINTS :
            Collections.unmodifiableList(httpsEndpoints);

        // A null config is replaced by the disabled default, so getRogueWifiConfig never returns
        // null.
        this.rogueWifiConfig = (rogueWifiConfig == null) ? DEFAULT_ROGUE_WIFI_CONFIG : rogueWifiConfig;

        // Ports and trusted subjects keep the caller's list as passed; only null is replaced with
        // an empty list. MitmDetector looks up each chain hash in the trusted subjects.
        this.ports = (ports == null) ? EMPTY_PORTS : ports;
        this.trustedSubjects = (trustedSubjects == null) ? EMPTY_TRUSTED_SUBJECTS : trustedSubjects;
    }

    public List<Integer> getPorts() {
        return ports;
    }

    public List<HttpEndpoint> getHttpEndpoints() {
        return httpEndpoints;
    }

    public List<HttpsEndpoint> getHttpsEndpoints() {
        return httpsEndpoints;
    }

    public RogueWifiConfig getRogueWifiConfig() {
        return rogueWifiConfig;
    }

    public List<String> getTrustedSubjects() {
        return trustedSubjects;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
