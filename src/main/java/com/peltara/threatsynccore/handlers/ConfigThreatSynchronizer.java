/*
 * Handles server threats of type "configuration". updateLocal finds the stored ConfigThreat by a
 * type key derived from the server threat and passes it to the poll component's ThreatReporter. It
 * discards the record for a new open server threat with no local record. It submits the record
 * when either the base change test or the configuration key differs. resolveThreat and
 * reportOpenThreat are empty.
 */
package com.peltara.threatsynccore.handlers;

import android.content.Context;

import com.peltara.commonplatform.Components;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatcore.uri.ThreatUris;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatReporter;

import org.apache.commons.lang3.StringUtils;

/**
 * Synchronizes configuration threats reported by the server into the local threat database.
 */

public class ConfigThreatSynchronizer extends ThreatSyncHandler {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(ConfigThreatSynchronizer.class);

    private final ThreatDatabaseManager threatStore;
    private final ThreatReporter syncService;

    public ConfigThreatSynchronizer(Context ctx) {
        this(new ThreatDatabaseManager(ctx), Components.get(ThreatPollComponent.class).reporter());
    }

    private ConfigThreatSynchronizer(ThreatDatabaseManager threatStore, ThreatReporter syncService) {
        this.threatStore = threatStore;
        this.syncService = syncService;
    }

    @Override
    public final void resolveThreat(IThreatData localThreat, L4eThreat serverThreat) {
    }

    @Override
    public final boolean canHandle(IThreatData data) {
        return ThreatUris.isConfigThreatUri(data.getUri());
    }

    @Override
    public final boolean handlesThreat(L4eThreat eventThreat) {
        return StringUtils.equals(eventThreat.getType(), "configuration");
    }

    /**
     * ORs the base class test with the configuration-key comparison, so either difference leads to
     * a submit.
     */
    @Override
    final boolean hasChanged(L4eThreat serverThreat, IThreatData localThreat) {
        return super.hasChanged(serverThreat, localThreat) || isConfigChanged(serverThreat, localThreat);
    }

    /**
     * Example: details "a" against key "a" gives false; null details against a null key both
     * become "" and give false; null details against key "a" gives true. A null local threat is
     * never a change here. A non-null one must be a ConfigThreat, or the cast throws
     * ClassCastException.
     */
    private static boolean isConfigChanged(L4eThreat serverThreat, IThreatData localThreat) {
        if (localThreat == null) {
            return false;
        }

        // The classification details are compared through their toString form.
        String serverConfigUri = (serverThreat.getLesClassificationDetails() != null) ? serverThreat.getLesClassificationDetails().toString() : "";

        String localConfigUri = ((ConfigThreat) localThreat).getKey() != null ? ((ConfigThreat) localThreat).getKey() : "";

        return !serverConfigUri.equals(localConfigUri);
    }

    @Override
    public final void updateLocal(L4eThreat serverThreat, IThreatData localThreat) {
        boolean active = localThreat == null && serverThreat.isOpen();
        boolean updateRequired = hasChanged(serverThreat, localThreat);

        com.peltara.threatcore.ThreatStore dbStore = threatStore.getThreatStore();

        String threatTypeString = dbStore.getThreatTypeKey(serverThreat);
        String lesClassificationString = serverThreat.getLesClassification();

        if (StringUtils.isBlank(threatTypeString) || StringUtils.isBlank(lesClassificationString)) {
            logger.error("Failed to update config threat database " + serverThreat.toString());
            return;
        }

        // The type key is used as a GUID lookup. A null result fails the instanceof test below and
        // ends the update with a warning, unlike the blacklisted handler, where null passes
        // through.
        IThreatData serverThreatData = dbStore.findThreatByGuid(threatTypeString);

        if (!(serverThreatData instanceof ConfigThreat)) {
            logger.warn("Retrieved non-ConfigThreat from DB");
            return;
        }

        ConfigThreat appThreat = (ConfigThreat) serverThreatData;

        // A new open server threat with no local record is discarded, and the call returns before
        // the change check.
        if (active) {
            logger.debug("Got a new config threat detection: " + serverThreat);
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
