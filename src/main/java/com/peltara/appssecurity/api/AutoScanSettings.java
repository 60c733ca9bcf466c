/*
 * Declares boolean queries for automatic scanning, install checks, the weekly and unregistered
 * scan cases and the mobile threat network setting.
 */
package com.peltara.appssecurity.api;

public interface AutoScanSettings
{
    public abstract boolean shouldAutoScan();

    public abstract boolean isUnregisteredAutoScanWeeklyScanEnabled();

    public abstract boolean isUnregisteredAutoScan();

    public abstract boolean isMobileThreatNetworkEnabled();

    public abstract boolean isUnregistered();

    public abstract boolean shouldAutoScanInstallCheck();
}
