/*
 * Receives callbacks from a scan: each scanned resource, threats sorted into ignorable,
 * monitorable and warnable incidents, the end or failure of a full scan with classification
 * totals, and resolved incidents. ScanTimingCollector calls onScanCompleteMetrics once at each
 * session end with the timings it gathered.
 */
package com.peltara.appssecurity.api;

import com.peltara.appssecurity.metrics.ScanMetrics;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.scan.IScannableResource;

public interface ScanEventListener
{
    void onScanCompleteMetrics(ScanMetrics metrics);

    void onIgnorableAppThreatDetected(Incident incident, ScanScope2 scope);

    void onMonitorableThreatDetected(Incident incident, ScanScope2 scope, boolean shouldVibrate);

    void onWarnableThreatDetected(Incident incident, ScanScope2 scope, boolean shouldVibrate);

    void onFullScan(int totalResources, int totalThreats, int tier, threat.model.Classification[] classifications, int[] classificationCounts, ScanScope2 scope);

    /**
     * Carries the same totals as onFullScan plus the Throwable that stopped the scan.
     */
    void onFullScanFailed(int totalResources, int totalThreats, int tier, threat.model.Classification[] classifications, int[] classificationCounts, ScanScope2 scope, Throwable sqle);

    void onScanThreadFinished();

    void onResourceScanned(IScannableResource resource);

    void onLookoutUpdated();

    void onFileMoved(String oldPath, String newPath);

    void onThreatDetectionRateLimitReached(IScannableResource resource);

    @SuppressWarnings({"checkstyle:LineLength"})
	void onIncidentResolved(long resolvedIncidentId, String type, threat.model.Response response, IScannableResource badResource, String badUri, String badHash, threat.model.Assessment assessment);
}
