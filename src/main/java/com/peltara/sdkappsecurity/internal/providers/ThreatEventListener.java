/*
 * Turns scan-engine callbacks into queued reports and host-listener events. For a warnable threat,
 * the incident's URI decides the path: a package URI becomes a malicious-app record and anything
 * else a malicious-file record. An unsuppressed threat is queued as a warning, every converted
 * record goes to the listener, and full-scan hits join the reported-name list. Resolved incidents
 * are queued as responses and raised as removal records. Completion and failure go to the shared
 * ScanResultReporter, whose queue, listener holder and name list every handler uses; the other
 * callbacks do nothing.
 */
package com.peltara.sdkappsecurity.internal.providers;

import android.content.Context;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.metrics.ScanMetrics;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.scan.IScannableResource;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;
import com.peltara.sdkappsecurity.internal.AppScanner;
import com.peltara.sdkappsecurity.internal.ScanResultReporter;
import com.peltara.sdkappsecurity.internal.SdkAppSecurityStatusImpl;

import threat.model.Assessment;
import threat.model.Classification;
import threat.model.Response;

import java.util.ArrayList;
import java.util.Date;

public class ThreatEventListener implements ScanEventListener {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ThreatEventListener.class);

    /**
     * The one reporter every callback writes through; detections and resolutions end up in its
     * scanQueue, listenerHolder and reportedNames.
     */
    private final ScanResultReporter components;

    /**
     * Builds its own reporter from the context; the private constructor below takes a ready-made
     * one.
     */
    public ThreatEventListener(Context context) {
        this(new ScanResultReporter(context));
    }

    private ThreatEventListener(ScanResultReporter components) {
        this.components = components;
    }

    @Override
    public void onFileMoved(String from, String to) {

    }

    @Override
    public void onLookoutUpdated() {

    }

    @Override
    public void onResourceScanned(IScannableResource iScannableResource) {

    }

    @Override
    public void onScanCompleteMetrics(ScanMetrics scanMetrics) {

    }

    @Override
    public void onWarnableThreatDetected(Incident incident, ScanScope2 scanScope, boolean threatSuppressed) {
        // The package-URI test on the incident's resource chooses between the app path and the
        // file path.
        if (UriUtils.isPackageUri(incident.getResource().getUri())) {
            // Report the app, regardless of whether the threat is suppressed.
            SdkAppSecurityStatus.App app = AppScanner.toMaliciousApp(incident, threatSuppressed);
            // A null conversion skips queueing, the listener call and name tracking for this
            // incident.
            if (app != null) {
                // Record the detection only when the threat is not suppressed.
                if (!threatSuppressed) {
                    components.scanQueue.reportWarning(incident, scanScope);
                }

                components.listenerHolder.getListener().onMaliciousAppDetected(app);

                // Add known malicious apps to the list we report as the result of a full scan.
                if (scanScope.isFullScan()) {
                    // Apps are tracked by package name; a scan that is not full leaves the list
                    // unchanged.
                    components.reportedNames.add(app.getPackageName());
                }
            }
        } else {
            // Check for malware (not just apps)
            SdkAppSecurityStatus.File file = AppScanner.toMaliciousFile(incident, threatSuppressed);
            if (file != null) {
                // Record the detection only when the threat is not suppressed.
                if (!threatSuppressed) {
                    components.scanQueue.reportWarning(incident, scanScope);
                }

                components.listenerHolder.getListener().onMaliciousFileDetected(file);

                // Add known malicious file to the list we report as the result of a full scan
                if (scanScope.isFullScan()) {
                    // Files go into the same list as apps, keyed by file name instead of package
                    // name.
                    components.reportedNames.add(file.getFileName());
                }
            }
        }
    }

    @Override
    public void onIgnorableAppThreatDetected(Incident incident, ScanScope2 scanScope) {

    }

    @Override
    public void onMonitorableThreatDetected(Incident incident, ScanScope2 scanScope, boolean threatSuppressed) {

    }

    @Override
    public void onThreatDetectionRateLimitReached(IScannableResource iScannableResource) {

    }

    @Override
    public void onFullScan(int filesScanned, int resourcesScanned, int elapsedTimeInSeconds,
                           Classification[] threatList, int[] localResourcesScanned,
                           ScanScope2 scanScope) {
        // Scan counts and threat arrays are not used; only the reporter's completion handling
        // runs.
        components.onScanComplete();
    }

    @Override
    public void onFullScanFailed(int filesScanned, int resourcesScanned, int elapsedTimeInSeconds,
                                 Classification[] threatList, int[] localResourcesScanned,
                                 ScanScope2 scanScope, Throwable throwable) {
        // Only the throwable is passed on; the partial counts are dropped.
        components.onScanFailed(throwable);
    }

    @Override
    public void onIncidentResolved(long id, String guid, Response response, IScannableResource resource, String uri, String displayName,
                                   Assessment assessment) {
        // Branches on the uri argument, not the resource, so a package URI with a null resource
        // still takes the app path.
        if (UriUtils.isPackageUri(uri)) {
            // One timestamp serves both the queued response date and the removal record, so the
            // two match exactly.
            long currentTimeMillis = System.currentTimeMillis();
            // Assumes any non-null resource here is a ScannableApplication; another type throws
            // ClassCastException at this cast.
            ScannableApplication application = (ScannableApplication) resource;
            this.components.scanQueue.reportResponse(id, guid, response, uri, displayName, assessment,
                    new Date(currentTimeMillis));
            SdkAppSecurityStatusImpl.MaliciousApp removedApp;
            // Without a resource only the display name and guid are known, so label, URI, version
            // and hash stay null.
            if (application == null) {
                removedApp = new SdkAppSecurityStatusImpl.MaliciousApp(displayName, null, null, null, null, null,
                        new ArrayList<>(), guid, 0L, currentTimeMillis, SdkAppSecurityStatus.Severity.NONE,
                        SdkAppSecurityStatus.ResponseKind.NONE, true);
            } else {
                // Every removal record built here has severity NONE, response kind NONE, a zero
                // long and true as its last argument.
                removedApp = new SdkAppSecurityStatusImpl.MaliciousApp(displayName, application.getAppLabel(),
                        application.getUri(), null, application.getVersionName(),
                        application.getPackageNameHash(), new ArrayList<>(), guid, 0L, currentTimeMillis,
                        SdkAppSecurityStatus.Severity.NONE, SdkAppSecurityStatus.ResponseKind.NONE, true);
            }
            this.components.listenerHolder.getListener().onMaliciousAppRemoved(removedApp);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            this.components.scanQueue.reportResponse(id, guid, response, uri, displayName, assessment,
                    new Date(currentTimeMillis));
            // File removals carry the URI and display name but no app metadata.
            SdkAppSecurityStatusImpl.MaliciousFile removedFile = new SdkAppSecurityStatusImpl.MaliciousFile(uri, displayName,
                    new ArrayList<>(), SdkAppSecurityStatus.Severity.NONE, guid, 0L, currentTimeMillis,
                    SdkAppSecurityStatus.ResponseKind.NONE, true);
            this.components.listenerHolder.getListener().onMaliciousFileRemoved(removedFile);
        }
    }

    @Override
    public void onScanThreadFinished() {

    }

}
