/*
 * Reconciles threats of type "network" between the server and the device. For an open server
 * threat whose GUID does not match the local one, updateLocal picks a Classification from the
 * server's integer and reads detection time, user response and sync time from the matching
 * ThreatRecord. It then sends either a probing result for MITM or a network threat event through
 * NetworkEventReporter, and records the GUID as RESOLVED in the ThreatStore after the send.
 * reportOpenThreat starts a new probe when a local threat has no server counterpart, and
 * resolveThreat does nothing.
 */
package com.peltara.threatsynccore.handlers;

import android.content.Context;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.enums.Response;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.change.events.threat.Classification;
import com.peltara.networksecurity.NetworkSecurityModule;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.networksecurity.records.ThreatRecord;
import com.peltara.networksecurity.records.ThreatRecordStore;
import com.peltara.networksecurity.reporting.NetworkEventReporter;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.ThreatStore;
import com.peltara.threatcore.database.ThreatStatus;
import com.peltara.threatcore.uri.ThreatUris;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetworkThreatSynchronizer extends ThreatSyncHandler {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(NetworkThreatSynchronizer.class);

    /**
     * Shared empty lists passed to reportProbingResult for the anomaly and probe-result arguments.
     */
    static final List<AnomalousProperties> emptyAnomalies = Collections.emptyList();
    static final List<ProbingResult> emptyProbingResults = Collections.emptyList();

    private final NetworkEventReporter networkApi;
    private final ThreatRecordStore probeResults;
    private ThreatStore threatStore;

    /**
     * Created once by the factory in the constructor and used only to start probes from
     * reportOpenThreat.
     */
    private final NetworkSecurityModule probeService;

    public NetworkThreatSynchronizer(Context ctx) {
        this(
            new NetworkEventReporter(), new NetworkSecurityModuleFactory( ctx),
            new ThreatRecordStore(), new ThreatDatabaseManager( ctx).getThreatStore());
    }

    private NetworkThreatSynchronizer(NetworkEventReporter networkApi, NetworkSecurityModuleFactory moduleFactory,
                                      ThreatRecordStore probeResults,
                                      ThreatStore threatStore) {
        this.networkApi = networkApi;
        this.probeService = moduleFactory.createModule();
        this.probeResults = probeResults;
        this.threatStore = threatStore;
    }

    @Override
    public final void resolveThreat(IThreatData localThreat, L4eThreat serverThreat) {
    }

    @Override
    public final boolean canHandle(IThreatData data) {
        String uri = data.getUri();

        // Accepts either a network-threat uri or a bare network address.
        return ThreatUris.isNetworkThreatUri(uri) || ThreatUris.isNetworkAddress(uri);
    }

    @Override
    public final boolean handlesThreat(L4eThreat eventThreat) {
        return StringUtils.equals(eventThreat.getType(), "network");
    }

    @Override
    public final void updateLocal(L4eThreat serverThreat, IThreatData localThreat) {
        if (!serverThreat.isOpen()) {
            logger.debug("Network threat with guid [" + serverThreat.getThreatGuid() + "] is closed on l4e.");
            return;
        }

        // A matching GUID needs nothing beyond a debug log.
        if (localThreat != null && StringUtils.equals(localThreat.getThreatGuid(), serverThreat.getThreatGuid())) {
            logger.debug("Threat with guid [" + serverThreat.getThreatGuid() + "] is in sync.");
        } else {
            // A true result from addThreat skips the whole report for this GUID.
            if(threatStore.addThreat(serverThreat.getThreatGuid(), ThreatStatus.RESOLVED)) {
                return;
            }

            String guid = serverThreat.getThreatGuid();
            logger.debug("Synchronizing active server network threat with guid [" + guid + "]");
            Classification classification;
            Integer leClassificationInteger = serverThreat.getLesClassificationEnum();

            // Example: null, or any integer equal to none of the three values, becomes
            // ACTIVE_MITM; an integer equal to PORT_SCAN.getValue() becomes PORT_SCAN.
            if (leClassificationInteger == null) {
                logger.error("network l4e_classification_enum from L4E unexpectedly null. Treating as MITM");
                classification = Classification.ACTIVE_MITM;
            } else if (Classification.ACTIVE_MITM.getValue() == leClassificationInteger) {
                classification = Classification.ACTIVE_MITM;
            } else if (Classification.GATEWAY_ADDRESS_CHANGE.getValue() == leClassificationInteger) {
                classification = Classification.GATEWAY_ADDRESS_CHANGE;
            } else if (Classification.PORT_SCAN.getValue() == leClassificationInteger) {
                classification = Classification.PORT_SCAN;
            } else {
                logger.error("Unexpected network l4e_classification_enum val " +
                    leClassificationInteger + ". Treating as MITM");
                classification = Classification.ACTIVE_MITM;
            }

            // classification is always one of the three values here, so exactly one branch below
            // fills these.
            Long detectionTimestamp = null;
            Long syncTimestamp = null;
            Response userAction = null;

            // Each classification has its own ThreatRecord in the store, and the same three fields
            // are read from each.
            if (classification == Classification.ACTIVE_MITM) {
                ThreatRecord mitm = this.probeResults.getMitmRecord();
                detectionTimestamp = mitm.getDetectionTime();
                userAction = mitm.getResponse();
                syncTimestamp = mitm.getSyncTime();
            } else if (classification == Classification.GATEWAY_ADDRESS_CHANGE) {
                ThreatRecord gatewayChange = this.probeResults.getGatewayChangeRecord();
                detectionTimestamp = gatewayChange.getDetectionTime();
                userAction = gatewayChange.getResponse();
                syncTimestamp = gatewayChange.getSyncTime();
            } else if (classification == Classification.PORT_SCAN) {
                ThreatRecord portScan = this.probeResults.getPortScanRecord();
                detectionTimestamp = portScan.getDetectionTime();
                userAction = portScan.getResponse();
                syncTimestamp = portScan.getSyncTime();
            }

            NetworkEventReporter impl = this.networkApi;
            // MITM goes through the probing-result call with empty lists, PERIODIC_CHECK as
            // trigger and false for the flag. Gateway change and port scan use the plain
            // network-threat call with their classification.
            if (classification == Classification.ACTIVE_MITM) {
                impl.reportProbingResult(
                        guid,
                        emptyProbingResults,
                        ProbingTrigger.PERIODIC_CHECK,
                        emptyAnomalies,
                        null,
                        false,
                        detectionTimestamp,
                        userAction,
                        syncTimestamp
                );
            } else {
                impl.reportNetworkThreat(
                        guid,
                        classification,
                        detectionTimestamp,
                        userAction,
                        syncTimestamp
                );
            }
            // Written only after the report call returns, so an exception from reporting leaves
            // the GUID without RESOLVED.
            threatStore.updateThreat(serverThreat.getThreatGuid(), ThreatStatus.RESOLVED);
        }
    }

    @Override
    public final void reportOpenThreat(IThreatData localThreat, L4eThreat serverThreat) {
        // Any server threat, open or closed, means no probe is started.
        if (serverThreat != null) {
            return;
        }
        logger.debug("We have an active local threat with guid [" + localThreat.getThreatGuid() + "] but no corresponding server threat. Triggering probe");
        //Tell the Probing Service to issue probe now.
        probeService.startProbing(ProbingTrigger.PERIODIC_CHECK);
    }
}
