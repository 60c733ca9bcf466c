/*
 * Reconciles the threats in the local store with a list of server threats in three passes under
 * one lock: server threats drive updateLocal, local open threats drive reportOpenThreat, and
 * locally resolved threats drive resolveThreat. Every pass pairs threats with the same matcher and
 * hands each one to the first handler in the list that claims it; the reporter is flushed at the
 * end.
 */
package com.peltara.threatsynccore.handlers;

import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatRepository;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatsynccore.ThreatReporter;

import conversion.logging.api.core.Logger;
import conversion.logging.api.core.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ThreatSynchronizer {
    private static final Logger logger = LoggerFactory.getLogger(ThreatSynchronizer.class);

    /**
     * Source of the open and resolved local threat lists, read at the start and again at the end
     * of each synchronize call.
     */
    private final ThreatRepository threatStore;
    private final List<ThreatSyncHandler> handlers;
    private final ThreatReporter listener;

    public ThreatSynchronizer(
            ThreatRepository threatStore,
            List<ThreatSyncHandler> handlers,
            ThreatReporter listener) {
        this.threatStore = threatStore;
        // An unmodifiable view; list order decides which handler wins, since each lookup takes the
        // first match.
        this.handlers = Collections.unmodifiableList(handlers);
        this.listener = listener;
    }
    
    /*
     * Linear scan to find an Open L4eThreat that matches an IThreatData.
     */
    private static L4eThreat findOpenThreat(IThreatData threat, List<L4eThreat> l4eThreatsList) {
        // Returns the first open server threat matching by GUID, path or config classification, or
        // null when none does.
        for (L4eThreat l4eThreat : l4eThreatsList) {
            if (l4eThreat.isOpen() && matchesThreat(threat, l4eThreat)) {
                return l4eThreat;
            }
        }
        return null;
    }

    private ThreatSyncHandler findHandler(IThreatData threat) {
        // First handler whose canHandle accepts the local threat; null means the caller skips the
        // threat.
        for (ThreatSyncHandler handler : handlers) {
            if (handler.canHandle(threat)) {
                return handler;
            }
        }
        return null;
    }

    private void syncServerThreats(List<L4eThreat> l4eThreats, List<IThreatData> localThreats) {
        // Every server threat, open or closed, is offered to the first handler whose handlesThreat
        // accepts it, together with the first matching local open threat.
        for (L4eThreat l4eThreat : l4eThreats) {
            IThreatData currentThreatDetails = null;
            //Loop through the list of local threats to find the one matching this server threat
            for (IThreatData localThreat : localThreats) {
                if (matchesThreat(localThreat, l4eThreat)) {
                    currentThreatDetails = localThreat;
                    break;
                }
            }

            //Loop through the list of handlers to find one that handles this server threat
            ThreatSyncHandler handler = null;
            for (ThreatSyncHandler potentialHandler : handlers) {
                if (potentialHandler.handlesThreat(l4eThreat)) {
                    handler = potentialHandler;
                    break;
                }
            }

            if (handler != null) {
                new StringBuilder("{} - Synchronizing server threat [").append(l4eThreat.getThreatGuid())
                        .append("] in local db.");
                // Called even when currentThreatDetails is null, so updateLocal must accept null.
                handler.updateLocal(l4eThreat, currentThreatDetails);
            }
        }
    }

    private static boolean matchesThreat(IThreatData threat, L4eThreat l4eThreat) {
        // With no GUID only configuration threats can match, by classification; otherwise a GUID
        // match comes first, then the local URI against the server file system path, so local GUID
        // "A" with URI "/x" matches server GUID "B" at "/x".
        if (StringUtils.isEmpty(threat.getThreatGuid())) {
            return matchesConfigClassification(threat, l4eThreat);
        }

        // Match threat guid
        if (StringUtils.equals(threat.getThreatGuid(), l4eThreat.getThreatGuid())) {
            return true;
        }

        // Otherwise compare the path
        return StringUtils.equals(threat.getUri(), l4eThreat.getFileSystemPath());
    }

    private void reportOpenThreats(List<L4eThreat> l4eThreats, List<IThreatData> localThreats) {
        // Each local open threat goes to its handler with the matching open server threat, or with
        // null when the server has none open.
        for (IThreatData threat : localThreats) {
            L4eThreat localOpenL4eThreat = findOpenThreat(threat, l4eThreats);
            ThreatSyncHandler handler = findHandler(threat);
            if (handler != null) {
                new StringBuilder("{} - Reporting open threat [").append(threat.getThreatGuid()).append("] to server.");
                handler.reportOpenThreat(threat, localOpenL4eThreat);
            }
        }
    }

    private static boolean matchesConfigClassification(
            IThreatData threat,
            L4eThreat l4eThreat) {
        // Only CONFIG category threats can match; they are cast to ConfigThreat and the
        // classification enum name is compared ignoring case, so a constant named ABC matches
        // "abc".
        if (threat.getThreatCategory().equals(IThreatData.DBThreatCategory.CONFIG)) {
            ConfigThreat configThreat = (ConfigThreat) threat;
            return configThreat.getClassification().name().equalsIgnoreCase(l4eThreat.getLesClassification());
        }

        return false;
    }

    private void resolveClosedThreats(List<L4eThreat> l4eThreats,
                                      List<IThreatData> localResolvedThreats) {
        for (IThreatData threat : localResolvedThreats) {
            // Resolved threats without a GUID are skipped entirely.
            if (!StringUtils.isEmpty(threat.getThreatGuid())) {
                L4eThreat openL4eThreat = findOpenThreat(threat, l4eThreats);
                L4eThreat closedL4eThreat = null;

                // Finds a closed server threat with the same GUID for the handler; it stays null
                // when the server has none.
                for (L4eThreat l4eThreat : l4eThreats) {
                    if (l4eThreat.isOpen()) {
                        continue;
                    }
                    if (StringUtils.equals(threat.getThreatGuid(), l4eThreat.getThreatGuid())) {
                        closedL4eThreat = l4eThreat;
                        break;
                    }
                }

                ThreatSyncHandler handler = findHandler(threat);
                // Resolution happens only when no open server threat matches by GUID or path, so a
                // threat the server still lists as open is left alone.
                if (handler != null && openL4eThreat == null) {
                    handler.resolveThreat(threat, closedL4eThreat);
                }
            }
        }
    }

    /**
     * Synchronized so concurrent calls run one after another; the passes always run as update,
     * report, then resolve.
     */
    public synchronized final void synchronize(List<L4eThreat> l4eThreats) {

        IThreatData.ThreatDataPair threatDataPair = threatStore.getAllThreats();
        List<IThreatData> localResolvedThreats = threatDataPair.getSecond();

        // Copy the open threats into a new list
        List<IThreatData> localOpenThreats = new ArrayList<>();
        // Copies the open threats into a list owned by this method, so the passes do not iterate
        // the list held by the store's pair.
        localOpenThreats.addAll(threatDataPair.getFirst());

        new StringBuilder("{} - Active local threat count    :").append(threatDataPair.getFirst().size());
        new StringBuilder("{} - Resolved local threat count  :").append(threatDataPair.getSecond().size());
        new StringBuilder("{} - Server Threats count         :").append(l4eThreats.size());

        syncServerThreats(l4eThreats, localOpenThreats);
        reportOpenThreats(l4eThreats, localOpenThreats);
        resolveClosedThreats(l4eThreats, localResolvedThreats);

        // Re-read the threats
        threatDataPair = threatStore.getAllThreats();
        new StringBuilder("{} - Active local threat count    :").append(threatDataPair.getFirst().size());
        new StringBuilder("{} - Resolved local threat count  :").append(threatDataPair.getSecond().size());

        // Flushed once, after all three passes.
        listener.flush();
    }
}
