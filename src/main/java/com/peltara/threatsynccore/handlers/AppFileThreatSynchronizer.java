/*
 * Reports application and file threats from the local scan database to the server through a
 * DetectionEventReporter, and uses a ThreatStore keyed by threat GUID to record what has been sent
 * as ACTIVE or RESOLVED. resolveThreat sends a detection and then a REMOVE response for a resolved
 * local threat that the server lacks. reportOpenThreat sends a resource report for an open local
 * threat that the server does not show as open. updateLocal either copies the server's action type
 * into the local AppIntel record or answers an unmatched open server threat with a REMOVE
 * response. Each report is preceded by an addThreat check, and its status is written with
 * updateThreat only after the report call returns.
 */
package com.peltara.threatsynccore.handlers;

import android.content.Context;

import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.appssecurity.db.AppIntelDatabase;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.DatedAppIntel;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.reporting.DetectionEventReporter;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.ThreatStore;
import com.peltara.threatcore.database.ThreatStatus;
import com.peltara.threatcore.model.OpenSecurityDbThreat;
import com.peltara.threatcore.model.ResolvedSecurityDbThreat;
import com.peltara.threatcore.suppression.ThreatSuppressionFilter;
import com.peltara.threatcore.uri.ThreatUris;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * AppFileThreatSynchronizer is a {@link ThreatSyncHandler} for application and file threats
 * found by the security scanner.
 */
public class AppFileThreatSynchronizer extends ThreatSyncHandler {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(AppFileThreatSynchronizer.class);

    private final DetectionEventReporter appSecurityApi;
    private final ThreatStore threatStore;
    private final ThreatSuppressionFilter threatFilter;

    /**
     * Threat types accepted by handlesThreat, compared after lower-casing with Locale.US, so
     * "Application" and "FILE" both match.
     */
    private static final List<String> fileTypes = CollectionUtils2.listOf(new String[]{"application", "file"});
    /**
     * Classifications that handlesThreat rejects even when the type matches; the blacklisted and
     * sideloaded handlers accept exactly these strings.
     */
    private static final List<String> appClassifications = CollectionUtils2.listOf(new String[]{"blacklisted_app", "sideloaded_app"});

    /**
     * Builds its own reporter, a ThreatStore from a new ThreatDatabaseManager on the given
     * context, and a suppression filter, then hands them to the private constructor.
     */
    public AppFileThreatSynchronizer(Context context) {
        this(
                new DetectionEventReporter(),
                new ThreatDatabaseManager(context).getThreatStore(),
                new ThreatSuppressionFilter());
    }

    private AppFileThreatSynchronizer(DetectionEventReporter detectionEventReporter, ThreatStore threatStore,
                                      ThreatSuppressionFilter threatFilter) {
        this.appSecurityApi = detectionEventReporter;
        this.threatStore = threatStore;
        this.threatFilter = threatFilter;
    }

    @Override
    public final void resolveThreat(IThreatData localThreat, L4eThreat serverThreat) {
        if (serverThreat != null) {
            return;
        }

        // Only ResolvedSecurityDbThreat carries the DatedAppIntel source read below; any other
        // type is logged and skipped.
        if (!(localThreat instanceof ResolvedSecurityDbThreat)) {
           logger.error("Received a local threat in AppFileThreatSynchronizer that is not ResolvedDbLesThreatData");
            return;
        }

        // A threat the suppression filter rejects is neither reported nor recorded in the store.
        if (!threatFilter.shouldReport(localThreat)) {
            return;
        }

        DatedAppIntel appIntelData = ((ResolvedSecurityDbThreat) localThreat).getSource();
        AppIntel source = appIntelData.getAppIntel();

        String uri = source.getUri();
        // A uri that passes isValidUri maps to INSTALL_APP_SCAN and anything else to
        // SINGLE_FILE_SCAN; in the first case the package name below is non-null.
        ScanScope2 scanType = toScanType( uri);

        // the package name is taken from a package:// uri
        String packageName = ThreatUris.isValidUri( uri) ?
            uri.replace("package://", "") :
            null;

        // A true result from addThreat ends the call before either report is sent.
        if (threatStore.addThreat(localThreat.getThreatGuid(), ThreatStatus.ACTIVE)) {
            return;
        }

        appSecurityApi.reportDetection(appIntelData, packageName, scanType);
        // ACTIVE is written after reportDetection returns, so an exception from the report
        // propagates to the caller with the status unwritten.
        threatStore.updateThreat(localThreat.getThreatGuid(),ThreatStatus.ACTIVE);

        // Guarded separately from the ACTIVE step, so a true result here skips only the REMOVE
        // response and the RESOLVED update, after the detection has already been sent.
        if (threatStore.addThreat(localThreat.getThreatGuid(), ThreatStatus.RESOLVED)) {
            return;
        }

        // Uses the date stored with the intel rather than the current time, unlike the
        // server-driven response in updateLocal.
        appSecurityApi.reportResponse(
                source.getResourceId(),
                source.getGuid(),
                threat.model.Response.REMOVE,
                source.getUri(),
                packageName,
                source.getPrimaryAssessment(),
                appIntelData.getDate());

        threatStore.updateThreat(localThreat.getThreatGuid(),ThreatStatus.RESOLVED);

        logger.debug("Synchronizing resolved local threat with server for guid [" + source.getGuid() + "]");
    }

    @Override
    public final boolean canHandle(IThreatData localThreat) {
        // Accepts any local threat whose uri passes isValidUriOrUrl, a separate test from the
        // isValidUri check used for the package name and scan type.
        return ThreatUris.isValidUriOrUrl(localThreat.getUri());
    }

    @Override
    public final boolean handlesThreat(L4eThreat eventThreat) {
        String threatType = eventThreat.getType();
        String lesClassification = eventThreat.getLesClassification();

        // Example: type "File" with classification null matches; type "application" with
        // classification "sideloaded_app" does not; a null type never matches. The classification
        // comparison is case-sensitive.
        return ((threatType != null) &&
                fileTypes.contains(threatType.toLowerCase(Locale.US)) &&
                (lesClassification == null || !appClassifications.contains(lesClassification)));
    }

    @Override
    final boolean hasChanged(L4eThreat serverThreat, IThreatData localThreat) {
        // Only the action type is compared: the server enum's number against the local integer.
        return serverThreat.getActionType().getNumberVal() != localThreat.getActionType();
    }

    @Override
    public final void updateLocal(L4eThreat serverThreat, IThreatData localThreat) {
        // Closed server threats are ignored entirely.
        if (!serverThreat.isOpen()) {
            return;
        }
        // Same GUID on an open local scan record: the server's action type is written into the
        // stored AppIntel and notifyChanged is called, and nothing is reported to the server.
        if (localThreat instanceof OpenSecurityDbThreat
                && localThreat.getThreatGuid().equals(serverThreat.getThreatGuid())) {
            if (!hasChanged(serverThreat, localThreat)) {
                return;
            }
            // apply the server's action type to the local record
            int actionType = serverThreat.getActionType().getNumberVal();
            AppIntelDatabase database = AppIntelDatabase.getInstance();
            AppIntel source = ((OpenSecurityDbThreat) localThreat).getSource();
            source.setDetectionAction(actionType);
            database.update(source);
            database.notifyChanged(source);
            return;
        }

        // Otherwise the open server threat has no matching open local record, so it gets a REMOVE
        // response built from the server's own fields, with a null assessment and the current
        // time. The store guards it like the other reports.
        if (threatStore.addThreat(serverThreat.getThreatGuid(), ThreatStatus.RESOLVED)) {
            return;
        }
        appSecurityApi.reportResponse(
                serverThreat.getThreatId(),
                serverThreat.getThreatGuid(),
                threat.model.Response.REMOVE,
                serverThreat.getFileSystemPath(),
                serverThreat.getPackageName(),
                null,
                new Date());

        threatStore.updateThreat(serverThreat.getThreatGuid(),ThreatStatus.RESOLVED);
    }

    @Override
    public final void reportOpenThreat(IThreatData localThreat, L4eThreat serverThreat) {
        // Runs when the server has no open counterpart, which covers both a null server threat and
        // a closed one.
        if (serverThreat == null || !serverThreat.isOpen()) {

            if (!(localThreat instanceof OpenSecurityDbThreat)) {
                logger.error("Received a local threat in AppFileThreatSynchronizer that is not OpenDbLesThreatData");
                return;
            }

            if (!threatFilter.shouldReport(localThreat)) {
                return;
            }

            if (threatStore.addThreat(localThreat.getThreatGuid(), ThreatStatus.ACTIVE)) {
                return;
            }
            AppIntel source = ((OpenSecurityDbThreat) localThreat).getSource();

            logger.debug("Synchronizing active local threat with server for guid [" + source.getGuid() + "]");
            // A failed report is logged and swallowed; updateThreat sits after it inside the try,
            // so ACTIVE is not written for that GUID.
            try {
                appSecurityApi.reportResource(source, toScanType(source.getUri()));
                threatStore.updateThreat(localThreat.getThreatGuid(),ThreatStatus.ACTIVE);
            } catch (Exception e) {
                logger.error("Exception sending detection event for {}", source.getUri());
            }
        }
    }

    private static ScanScope2 toScanType(String uri) {
        return ThreatUris.isValidUri(uri) ?
                ScanScope2.INSTALL_APP_SCAN :
                ScanScope2.SINGLE_FILE_SCAN;
    }
}
