/*
 * Handles server threats of type "os". updateLocal looks up the stored OsThreat using a key from
 * getThreatDetailsString and passes it to the poll component's ThreatReporter. It discards the
 * record when the server reports an open threat with no local record, and submits it when the
 * inherited hasChanged reports a difference. resolveThreat and reportOpenThreat are empty, and the
 * handler keeps no Context.
 */
package com.peltara.threatsynccore.handlers;

import android.content.Context;

import com.peltara.commonplatform.Components;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.model.OsThreat;
import com.peltara.threatcore.uri.ThreatUris;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatReporter;

import org.apache.commons.lang3.StringUtils;

/**
 * Synchronizes OS threats reported by the server into the local threat database.
 */

public class OsThreatSynchronizer extends ThreatSyncHandler {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(OsThreatSynchronizer.class);

    private final ThreatDatabaseManager threatStore;
    private final ThreatReporter syncService;

    public OsThreatSynchronizer(Context ctx) {
        this(new ThreatDatabaseManager(ctx), Components.get(ThreatPollComponent.class).reporter());
    }

    private OsThreatSynchronizer(ThreatDatabaseManager threatStore, ThreatReporter syncService) {
        this.threatStore = threatStore;
        this.syncService = syncService;
    }

    @Override
    public final void resolveThreat(IThreatData localThreat, L4eThreat serverThreat) {
    }

    @Override
    public final boolean canHandle(IThreatData data) {
        return ThreatUris.isOsThreatUri(data.getUri());
    }

    @Override
    public final boolean handlesThreat(L4eThreat eventThreat) {
        return StringUtils.equals(eventThreat.getType(), "os");
    }

    @Override
    public final void updateLocal(L4eThreat serverThreat, IThreatData localThreat) {
        boolean active = localThreat == null && serverThreat.isOpen();
        // Uses the inherited hasChanged as is, with no extra key comparison as in the config
        // handler.
        boolean updateRequired = hasChanged(serverThreat, localThreat);

        com.peltara.threatcore.ThreatStore dbStore = threatStore.getThreatStore();

        String threatTypeString = dbStore.getThreatDetailsString(serverThreat);
        String lesClassificationString = serverThreat.getLesClassification();

        // A blank details string or classification abandons the update with an error.
        if (StringUtils.isBlank(threatTypeString) || StringUtils.isBlank(lesClassificationString)) {
            logger.error("Failed to update os threat database " + serverThreat.toString());
            return;
        }

        // The details string is used as a GUID lookup; a null or differently typed record fails
        // the instanceof test and ends the update with a warning.
        IThreatData serverThreatData = dbStore.findThreatByGuid(threatTypeString);

        if (!(serverThreatData instanceof OsThreat)) {
            logger.warn("Retrieved non-OsThreat from DB");
            return;
        }

        OsThreat appThreat = (OsThreat) serverThreatData;

        // A new open server threat with no local record is discarded, and the call returns before
        // the change check.
        if (active) {
            logger.debug("Got a new root detection: " + serverThreat);
            syncService.discard(appThreat);
            return;
        }

        if (updateRequired) {
            syncService.submit(appThreat);
        }
    }

    @Override
    public final void reportOpenThreat(IThreatData localThreat, L4eThreat serverThreat) {
    }
}
