/*
 * Immutable holder for the three Wi-Fi values that replaces any null with an empty string.
 */
package com.peltara.networksecurity.connector;

/**
 * Encapsulates data returned by {@link WifiConfigCollector#collect()}.
 */
public final class WifiConfigResult {

    /**
     * The builder.
     */
    public static final class Builder {

        /**
         * Package-private fields that WifiConfigCollector sets directly and passes to the
         * constructor; the builder has no build method.
         */
        String ssid;

        String bssid;

        String hostname;
    }

    /**
     * SSID, BSSID and DHCP server hostname; empty when unknown.
     */
    public final String ssid;
    public final String bssid;
    public final String hostname;

    WifiConfigResult(String ssid, String bssid, String hostname) {
        // Each field is normalised here, so toString and callers never need a null check.
        this.ssid = (null == ssid) ? "" : ssid;
        this.bssid = (null == bssid) ? "" : bssid;
        this.hostname = (null == hostname) ? "" : hostname;
    }

    @Override
    public final String toString() {
        return "WifiConfigResult{mSsid='" + ssid + '\'' +
                ", mBssid='" + bssid + '\'' +
                ", mHostname='" + hostname + '\'' +
                '}';
    }
}
