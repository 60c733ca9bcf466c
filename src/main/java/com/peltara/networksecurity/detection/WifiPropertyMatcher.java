package com.peltara.networksecurity.detection;

import java.util.List;

/** A Wi-Fi property (BSSID, SSID, access point host) is anomalous when prefixes are configured for it and it starts with none of them. */
public final class WifiPropertyMatcher {
    private WifiPropertyMatcher() {
    }

    public static boolean isAnomalous(String value, List<String> expectedPrefixes) {
        return !expectedPrefixes.isEmpty() && (value == null || !UrlPrefixMatcher.matchesAnyPrefix(value, expectedPrefixes));
    }
}
