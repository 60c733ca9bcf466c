/*
 * Handles server threats classified "blacklisted_app". updateLocal looks up the matching
 * blacklisted-app record in the local threat store and hands it to the poll component's
 * ThreatReporter. It discards the record when the server reports a new open threat with no local
 * record, and submits it when hasChanged reports a difference. resolveThreat and reportOpenThreat
 * are empty, so this handler never pushes local state to the server itself. The Context is kept so
 * that PackageManager can fill in a missing app name before the lookup.
 */
package com.peltara.threatsynccore.handlers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.peltara.commonplatform.Components;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.model.BlacklistedAppThreat;
import com.peltara.threatcore.uri.ThreatUris;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatReporter;

import org.apache.commons.lang3.StringUtils;

/**
 * Synchronizes blacklisted app threats reported by the server into the local threat database.
 */

public class BlacklistedAppThreatSynchronizer extends ThreatSyncHandler {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(BlacklistedAppThreatSynchronizer.class);

    private final ThreatDatabaseManager threatStore;
    private final ThreatReporter syncService;

    /**
     * Set after the delegating constructor returns; updateLocal reads it to reach PackageManager.
     */
    private Context context;
    public BlacklistedAppThreatSynchronizer(Context ctx) {
        // The reporter comes from the ThreatPollComponent held by Components, so that component
        // must be available when this handler is built.
        this(new ThreatDatabaseManager(ctx), Components.get(ThreatPollComponent.class).reporter());
        context = ctx;
    }

    private BlacklistedAppThreatSynchronizer(ThreatDatabaseManager threatStore, ThreatReporter syncService) {
        this.threatStore = threatStore;
        this.syncService = syncService;
    }

    @Override
    public final void resolveThreat(IThreatData localThreat, L4eThreat serverThreat) {
    }

    @Override
    public final boolean canHandle(IThreatData data) {
        // Package-style uris only; the sideloaded handler uses the same isValidUri test.
        return ThreatUris.isValidUri(data.getUri());
    }

    @Override
    public final boolean handlesThreat(L4eThreat eventThreat) {
        // Matches on classification alone, case-sensitive, whatever the threat type.
        return eventThreat.getLesClassification() != null
                && StringUtils.equals(eventThreat.getLesClassification(), "blacklisted_app");
    }

    @Override
    public final void updateLocal(L4eThreat serverThreat, IThreatData localThreat) {
        // Both flags are taken from the original arguments before any early return. active means
        // the server threat is open and no local record was passed.
        boolean active = localThreat == null && serverThreat.isOpen();
        boolean updateRequired = hasChanged(serverThreat, localThreat);

        // A closed server threat with no local record has nothing to reconcile.
        if (localThreat == null && !serverThreat.isOpen()) {
            logger.warn("The server threat is closed but there is no matching local threat.");
            return;
        }

        com.peltara.threatcore.ThreatStore dbStore = threatStore.getThreatStore();

        // The label is looked up only when the server sent no name, and it is written back onto
        // the server threat before getThreatKey and toString use it. If the package is not
        // installed, the name stays as it was and the update continues.
        if (serverThreat.getAppName() == null || serverThreat.getAppName().isEmpty()) {
            PackageManager packageManager = context.getPackageManager();

            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(serverThreat.getPackageName(), PackageManager.GET_META_DATA);
                serverThreat.setAppName((String) packageManager.getApplicationLabel(appInfo));
            } catch (PackageManager.NameNotFoundException e) {
                logger.debug("Error retrieving app name" + e);
            }
        }

        // Both the lookup key and the classification must be non-blank, or the update is abandoned
        // with an error.
        String threatTypeString = dbStore.getThreatKey(serverThreat);
        String lesClassificationString = serverThreat.getLesClassification();

        if (StringUtils.isBlank(threatTypeString) || StringUtils.isBlank(lesClassificationString)) {
            logger.error("Failed to update blacklisted app threat database " + serverThreat.toString());
            return;
        }

        IThreatData serverThreatData = dbStore.findThreat(threatTypeString, lesClassificationString);

        // A null result passes this check, so appThreat may be null when it reaches discard or
        // submit.
        if (serverThreatData != null && !(serverThreatData instanceof BlacklistedAppThreat)) {
            logger.error("Retrieved non-BlacklistedAppThreat from DB");
            return;
        }

        BlacklistedAppThreat appThreat = (BlacklistedAppThreat) serverThreatData;

        // A new open server threat without a local counterpart leads to discard, not submit, and
        // returns before the change check.
        if (active) {
            logger.debug("Got a new blacklisted app threat detection: " + serverThreat);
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
