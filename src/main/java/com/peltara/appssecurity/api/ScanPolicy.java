/*
 * Declares whether a scan should run in the cloud, locally, or both.
 */
package com.peltara.appssecurity.api;

public interface ScanPolicy
{

    boolean shouldCloudScan();

    boolean shouldLocalScan();
}
