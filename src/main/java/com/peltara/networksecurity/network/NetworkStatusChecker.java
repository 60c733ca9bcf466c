package com.peltara.networksecurity.network;

/** Whether the device is connected, on Wi-Fi, and held behind a captive portal. */
public interface NetworkStatusChecker {
    boolean isConnected();

    boolean isWifi();

    boolean isCaptivePortal();

    /** A periodic probe is about to run. */
    void onPeriodicCheck();

    /** The last probe found a critical anomaly (certificate, protocol, root of trust). */
    void onCriticalAnomalies();
}
