/*
 * Gathers threat records from three stores into IThreatData lists: the local threat database
 * reached through ThreatDatabaseManager, the network-monitor ThreatSource, and the ThreatStore
 * singleton for security-category app intel. toThreatData turns network-monitor records into
 * NetworkMonitorThreat objects, which includes dating them and parsing their JSON classification
 * list. App intel is wrapped in open or resolved security-DB threat models. getActiveThreatsOfType
 * sends one category to the matching store, and getAllThreats merges all three stores into a pair
 * of active and resolved lists.
 */
package com.peltara.threatcore;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.DatedAppIntel;
import com.peltara.change.events.threat.Classification;
import com.peltara.netsecmonitorscore.NetworkThreat2;
import com.peltara.netsecmonitorscore.NetworkThreatUris;
import com.peltara.netsecmonitorscore.internal.db.ThreatSource;
import com.peltara.threatcore.model.NetworkMonitorThreat;
import com.peltara.threatcore.model.OpenSecurityDbThreat;
import com.peltara.threatcore.model.ResolvedSecurityDbThreat;
import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;
import threat.model.Assessment.Severity;
import threat.model.Category;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class is a repository for accessing {@link com.peltara.threatcore.IThreatData} objects
 * from various sources.
 */
public class ThreatRepository {

    /**
     * Local threat database; every local lookup goes through its getThreatStore().
     */
    private final ThreatDatabaseManager localThreats;
    /**
     * Network-monitor source whose entries are converted one by one with toThreatData.
     */
    private final ThreatSource netSecDb;
    private final Logger logger = LoggerFactory.getLogger(ThreatRepository.class);

    /**
     * Builds the default local database manager and network-monitor repository from the Android
     * context.
     */
    public ThreatRepository(Context context) {
        this(new ThreatDatabaseManager(context),
                new SecurityThreatFactory(),
                new com.peltara.netsecmonitorscore.internal.db.ThreatRepository(context));
    }

    private ThreatRepository(ThreatDatabaseManager localThreats,
            final SecurityThreatFactory securityThreatFactory,
            ThreatSource netSecDb) {

        this.localThreats = localThreats;
        this.netSecDb = netSecDb;
    }

    /**
     * Converts each entry from getClosedThreats into IThreatData, giving it a URI built from its
     * id. Entries whose detected time is zero come back from toThreatData as null and are still
     * added, so the list can hold null elements. A null collection yields an empty list.
     */
    private List<IThreatData> getActiveNetworkMonitorThreats() {
        List<IThreatData> networkMonitorThreats = new ArrayList<IThreatData>();

        Collection<NetworkThreat2> activeThreats = netSecDb.getClosedThreats();
        if (activeThreats != null) {
            for (NetworkThreat2 threat : activeThreats) {
                String uri = NetworkThreatUris.buildThreatUri(threat.getId()).toString();
                IThreatData data = toThreatData(threat, uri);
                networkMonitorThreats.add(data);
            }
        }
        return networkMonitorThreats;
    }

    /**
     * Parses the given string as a JSON array of Classification with Gson. Malformed JSON is
     * logged and yields null rather than an exception, so the caller gets a threat with no
     * classification list.
     */
    private List<Classification> parseClassifications(String threatGuid) {
        Type listType = new TypeToken<List<Classification>>() {}.getType();

        try {
            return new Gson().fromJson(threatGuid, listType);
        } catch (JsonSyntaxException e) {
            logger.error("Gson Could not parse classification list from classification json", e);
            return null;
        }
    }

    /**
     * Same conversion as above but over getActiveThreats; getAllThreats places these results in
     * the resolved list.
     */
    private List<IThreatData> getArchivedNetworkMonitorThreats() {
        List<IThreatData> networkMonitorThreats = new ArrayList<IThreatData>();

        Collection<NetworkThreat2> actives = netSecDb.getActiveThreats();
        if (actives != null) {
            for (NetworkThreat2 threat : actives) {
                String uri = NetworkThreatUris.buildThreatUri(threat.getId()).toString();
                IThreatData data = toThreatData(threat, uri);
                networkMonitorThreats.add(data);
            }
        }
        return networkMonitorThreats;
    }

    /**
     * Wraps every SECURITY-category intel entry returned for Severity.MODERATE as an
     * OpenSecurityDbThreat through SecurityThreatFactory.
     */
    private static List<IThreatData> getOpenSecurityDbThreats() {
        List<IThreatData> openSecurityThreats = new ArrayList<IThreatData>();
        final List<AppIntel> securityAppIntels = ThreatStore.getInstance().listThreatsForType(Category.SECURITY, Severity.MODERATE);
        for (AppIntel appIntel : securityAppIntels) {
            openSecurityThreats.add(SecurityThreatFactory.create(appIntel));
        }
        return openSecurityThreats;
    }

    /**
     * Same category and severity against the resolved threats, each dated entry becoming a
     * ResolvedSecurityDbThreat.
     */
    private static List<IThreatData> getLegacySecurityThreats() {
        List<IThreatData> resolvedLegacySecurityThreats = new ArrayList<IThreatData>();
        final List<DatedAppIntel> securityAppIntels = ThreatStore.getInstance().getResolvedThreats(Category.SECURITY, Severity.MODERATE);
        for (DatedAppIntel appIntel : securityAppIntels){
            resolvedLegacySecurityThreats.add(new ResolvedSecurityDbThreat(appIntel));
        }
        return resolvedLegacySecurityThreats;
    }

    /**
     * The five local categories share one lookup in the local store, while network monitor and
     * open security DB come from their own sources. Any other constant falls out of the switch, is
     * logged, and gets an empty immutable list. A null category throws NullPointerException from
     * the enum switch.
     */
    public List<IThreatData> getActiveThreatsOfType(IThreatData.DBThreatCategory category) {
        switch (category) {
            case OS:
            case CONFIG:
            case SIDELOADED_APP:
            case BLACKLISTED_APP:
            case NETWORK:
                return localThreats.getThreatStore().getThreatsByCategory(category);
            case NETWORK_MONITOR:
                return getActiveNetworkMonitorThreats();
            case OPEN_SECURITY_DB:
                return getOpenSecurityDbThreats();
        }

        logger.warn("Invalid threat type to getActiveThreatsOfType: {}", category);
        return Collections.emptyList();
    }

    /**
     * Active and resolved lists are filled in the same order: open security DB, then OS threats
     * from the local store, then network monitor. Local categories other than OS are not part of
     * this result.
     */
    public IThreatData.ThreatDataPair getAllThreats() {
        List<IThreatData> activeThreats = new ArrayList<IThreatData>();
        List<IThreatData> resolvedThreats = new ArrayList<IThreatData>();

        // Open Security Threats
        activeThreats.addAll(getOpenSecurityDbThreats());
        resolvedThreats.addAll(getLegacySecurityThreats());

        // OS Threats
        activeThreats.addAll(localThreats.getThreatStore().getActiveOsThreats());
        resolvedThreats.addAll(localThreats.getThreatStore().getResolvedOsThreats());

        // Network Monitor Threats
        activeThreats.addAll(getActiveNetworkMonitorThreats());
        resolvedThreats.addAll(getArchivedNetworkMonitorThreats());

        return new IThreatData.ThreatDataPair(activeThreats, resolvedThreats);
    }

    /**
     * Passes the URI straight to the local store's GUID lookup.
     */
    public IThreatData getThreatById(String uri) {
        return localThreats.getThreatStore().findThreatByGuid(uri);
    }

    /**
     * A detected time of 0 is treated as invalid: it is logged and null is returned. A closed time
     * of 0 means not closed, so closedAt stays null. For example, detectedAt 1000 with closedAt 0
     * gives a threat with a detected date and no closed date. Monitor and network types are stored
     * by their name(), and the threat GUID string is what parseClassifications reads.
     */
    public IThreatData toThreatData(NetworkThreat2 threat, String uri) {
        if (threat.getDetectedAt() == 0) {
            logger.error("Invalid detected at date");
            return null;
        }

        Iso8601Date detectedAtIso = new Iso8601Date(threat.getDetectedAt());
        Iso8601Date closedAtIso = null;

        if (threat.getClosedAt() != 0L) {
            closedAtIso = new Iso8601Date(threat.getClosedAt());
        }

        return new NetworkMonitorThreat(
                    uri,
                    threat.getNetworkId(),
                    threat.getMonitorType().name(),
                    detectedAtIso.getDate(),
                    closedAtIso != null ? closedAtIso.getDate() : null,
                    threat.getSeverity(),
                    threat.getNetworkType().name(),
                    threat.getNetworkName(),
                    parseClassifications(threat.getThreatGuid())
                );
    }

    /**
     * Wraps AppIntel as OpenSecurityDbThreat for getOpenSecurityDbThreats.
     */
    static final class SecurityThreatFactory {
        static IThreatData create(AppIntel appIntel) {
            return new OpenSecurityDbThreat(appIntel);
        }
    }
}
