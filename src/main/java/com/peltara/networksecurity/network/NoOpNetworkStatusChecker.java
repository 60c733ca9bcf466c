/*
 * Answers false to every status query and does nothing on the periodic and anomaly callbacks. A
 * state machine using it sees no captive portal.
 */
package com.peltara.networksecurity.network;

final class NoOpNetworkStatusChecker implements NetworkStatusChecker {

    @Override
    public final synchronized boolean isConnected() {
        return false;
    }

    @Override
    public final synchronized boolean isWifi() {
        return false;
    }

    @Override
    public final synchronized boolean isCaptivePortal() {
        return false;
    }

    @Override
    public final void onPeriodicCheck() {
    }

    @Override
    public final void onCriticalAnomalies() {
    }
}
