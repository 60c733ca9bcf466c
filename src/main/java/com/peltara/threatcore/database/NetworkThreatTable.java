/*
 * Maps network threats between NetworkThreat models and rows of the network_threats SQLite table,
 * and keeps that table's schema current. toContentValues flattens a model into column values. It
 * derives OPEN or RESOLVED state from whether a close date is set and stores lists as Gson JSON
 * text. queryThreats reads the rows matching a filter back into NetworkThreatData objects, giving
 * each a URI built from its row id. markResolvedByUri later turns that URI back into an id to
 * close that one open row. createTables builds the full schema for a new database, while onUpgrade
 * runs cumulative, version-gated steps that bring an older table to the same columns.
 */
package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.Response;
import com.peltara.change.events.threat.Classification;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.model.NetworkThreat;
import com.peltara.threatcore.model.NetworkThreatData;
import com.peltara.threatcore.uri.NetworkTypeParser;
import com.peltara.threatcore.uri.ThreatUris;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetworkThreatTable {

    /**
     * These filters are WHERE clauses for queryThreats or update; their state text comes from
     * ThreatState.toSql(), while rows are written with ThreatState.value, so the two must agree
     * for a written row to match.
     */
    static final String OPEN_FILTER = "state=" + ThreatState.OPEN.toSql();
    static final String RESOLVED_FILTER = "state=" + ThreatState.RESOLVED.toSql();
    /**
     * Matches a row only while it is still open, so an already resolved id updates nothing; its
     * one placeholder is bound to the row id.
     */
    private static final String ID_FILTER = OPEN_FILTER + " AND _id=?";
    /**
     * Selects open threats whose subtype column holds stored classification JSON.
     */
    static final String SUBTYPE_PRESENT_FILTER = OPEN_FILTER + " AND subtype IS NOT NULL";
    static final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkThreatTable.class);

    /**
     * Database handed in by the caller; nothing in this class opens or closes it.
     */
    final SQLiteDatabase database;

    /**
     * Shared for the DNS and anomalous-property lists, while classification JSON goes through
     * separate Gson instances.
     */
    private Gson gson = new Gson();

    NetworkThreatTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Only builds network_threats; a creation error is logged by createTable rather than thrown.
     */
    static void createTables(SQLiteDatabase database) {
        NetworkThreatTable.createTable(database);
    }

    /**
     * Builds the column values for one threat. Columns whose getter returns null are left out, so
     * when these values are inserted those columns take the schema default: NULL, or 0 for the
     * DEFAULT 0 flag columns of a table made by createTable. threat_guid is not put here.
     */
    final ContentValues toContentValues(NetworkThreat networkThreat) {
        ContentValues values = new ContentValues();
        values.put("type", networkThreat.getType());
        // Classifications are stored as a JSON array and read back in queryThreats through
        // ClassificationListToken.
        values.put("subtype", serializeClassifications(networkThreat.getClassification()));
        values.put("detected_at", networkThreat.getDetectedAt().toString());
        values.put("network_name", networkThreat.getNetworkName());
        values.put("network_id", networkThreat.getNetworkId());
        values.put("network_type", networkThreat.getNetworkType());

        Iso8601Date closedAt = networkThreat.getClosedAt();
        ThreatState state;
        // A close date implies RESOLVED; without one the row is written OPEN, which is what the
        // open filters select.
        if (closedAt != null) {
            values.put("closed_at", closedAt.toString());
            state = ThreatState.RESOLVED;
        } else {
            state = ThreatState.OPEN;
        }
        values.put("state", state.value);
        // Default action type is QUARANTINE.
        values.put("action_type", L4eThreat.ActionType.QUARANTINE.getNumberVal());

        if (networkThreat.getAssessmentId() != null) {
            values.put("assessment_id", networkThreat.getAssessmentId());
        }
        if (networkThreat.getClientResponse() != null) {
            values.put("client_response", networkThreat.getClientResponse());
        }
        if (networkThreat.getPolicyVersion() != null) {
            values.put("policy_version", networkThreat.getPolicyVersion());
        }
        if (networkThreat.getNetworkSubType() != null) {
            values.put("network_sub_type", networkThreat.getNetworkSubType().toString());
        }
        // The flag columns take Boolean values, and queryThreats treats only a stored integer 1 as
        // true.
        if(networkThreat.getVpnPresent() != null) {
            values.put("is_vpn_present", networkThreat.getVpnPresent());
        }

        if(networkThreat.getIsConnected() != null) {
            values.put("is_connected", networkThreat.getIsConnected());
        }

        if(networkThreat.getIsProxyConfigured() != null) {
            values.put("is_proxy_configured", networkThreat.getIsProxyConfigured());
        }

        if(networkThreat.getProxyAddress() != null) {
            values.put("proxy_address", networkThreat.getProxyAddress());
        }

        if(networkThreat.getProxyPort() != null) {
            values.put("proxy_port", networkThreat.getProxyPort());
        }

        if(networkThreat.getProxyProtocol() != null) {
            values.put("proxy_protocol", networkThreat.getProxyProtocol());
        }

        // An empty DNS list is skipped like a null one; queryThreats turns the missing column back
        // into an empty list, so both read back as empty.
        if(networkThreat.getDnsIpAddresses() != null && !networkThreat.getDnsIpAddresses().isEmpty()) {
            values.put("dns_ip_addresses", gson.toJson(networkThreat.getDnsIpAddresses()));
        }

        if(networkThreat.getVpnLocalAddress() != null) {
            values.put("vpn_local_address", networkThreat.getVpnLocalAddress());
        }

        if(networkThreat.getAccessPointHostName() != null) {
            values.put("access_point_host_name", networkThreat.getAccessPointHostName());
        }

        // Same null-or-empty rule as the DNS list; the JSON array is decoded again with the shared
        // gson.
        if(networkThreat.getAnomalousProperties() != null && !networkThreat.getAnomalousProperties().isEmpty()) {
            values.put("anomalous_properties", gson.toJson(networkThreat.getAnomalousProperties()));
        }
        return values;
    }

    /**
     * Static so onUpgrade can use it without a table instance; a new Gson is created on each call.
     */
    static String serializeClassifications(List<Classification> list) {
        return new Gson().toJson(list);
    }

    /**
     * Returns one NetworkThreatData per readable row matching filter, a WHERE clause without
     * arguments; a null filter selects every row. Rows whose detection date, or non-blank close
     * date, fails to parse are logged and skipped.
     */
    final List<IThreatData> queryThreats(final String filter) {
        final List<IThreatData> threats = new ArrayList<>();
        // Every column read below must be listed here, since getColumnIndex returns -1 for a
        // column not in the projection.
        final String[] columns = new String[] { "_id",  "network_type", "network_name", "network_id", "detected_at", "closed_at", "threat_guid", "subtype", "action_type",
                "assessment_id", "client_response", "policy_version", "network_sub_type", "is_vpn_present", "is_connected",
                "is_proxy_configured", "proxy_address", "proxy_port", "proxy_protocol", "dns_ip_addresses", "vpn_local_address",
                "access_point_host_name", "anomalous_properties" };

        Cursor cursor = database.query("network_threats", columns, filter, null, null, null, null);

        while (cursor.moveToNext()) {
            // The URI is derived from the row id so markResolvedByUri can reverse it; for id 42 it
            // is the network threats base URI with 42 appended as the last path segment.
            String uri = buildThreatUri(cursor.getLong(cursor.getColumnIndex("_id")));

            String detectedAtString = cursor.getString(cursor.getColumnIndex("detected_at"));
            Iso8601Date detectedAt;
            try {
                detectedAt = new Iso8601Date(detectedAtString);
            } catch (ParseException e) {
                LOG.error("Can not parse detection date ".concat(String.valueOf(detectedAtString)));
                continue;
            }

            String closedAtString = cursor.getString(cursor.getColumnIndex("closed_at"));
            String networkName = cursor.getString(cursor.getColumnIndex("network_name"));
            String networkType = cursor.getString(cursor.getColumnIndex("network_type"));
            int networkId = cursor.getInt(cursor.getColumnIndex("network_id"));
            String threatGuid = cursor.getString(cursor.getColumnIndex("threat_guid"));
            String subtype = cursor.getString(cursor.getColumnIndex("subtype"));
            int actionType = cursor.getInt(cursor.getColumnIndex("action_type"));

            Long assessmentId;
            // isNull is checked first so that a NULL column reaches the model as null rather than
            // as a number; the same pattern repeats for the other optional columns below.
            if ((cursor.isNull(cursor.getColumnIndex("assessment_id"))) ) {
                assessmentId = null;
            }
            else {
                assessmentId = cursor.getLong(cursor.getColumnIndex("assessment_id"));
            }
            String clientResponse;
            if (cursor.isNull(cursor.getColumnIndex("client_response")))  {
                clientResponse = null;
            }
            else {
                clientResponse = cursor.getString(cursor.getColumnIndex("client_response"));
            }
            Long policyVersion;
            if (cursor.isNull(cursor.getColumnIndex("policy_version"))) {
                policyVersion = null;
            }
            else {
                policyVersion = cursor.getLong(cursor.getColumnIndex("policy_version"));
            }

            Response response;
            // An empty stored response counts as none; any other text must be the name of a
            // Response constant for valueOf to accept it.
            if (clientResponse == null || clientResponse.isEmpty()) {
                response = null;
            }
            else {
                response = Response.valueOf(clientResponse);
            }

            String networkSubType = cursor.isNull(cursor.getColumnIndex("network_sub_type")) ? null : cursor.getString(cursor.getColumnIndex("network_sub_type"));

            Boolean isVpnPresent;
            if(cursor.isNull(cursor.getColumnIndex("is_vpn_present"))) {
                isVpnPresent = null;
            }
            else {
                // Only 1 maps to true, so a stored 0 or any other number such as 2 gives false,
                // while NULL stays null.
                isVpnPresent = cursor.getInt(cursor.getColumnIndex("is_vpn_present")) == 1;
            }

            Boolean isConnected;
            if(cursor.isNull(cursor.getColumnIndex("is_connected"))) {
                isConnected = null;
            }
            else {
                isConnected = cursor.getInt(cursor.getColumnIndex("is_connected")) == 1;
            }

            Boolean isProxyConfigured;
            if(cursor.isNull(cursor.getColumnIndex("is_proxy_configured"))) {
                isProxyConfigured = null;
            }
            else {
                isProxyConfigured = cursor.getInt(cursor.getColumnIndex("is_proxy_configured")) == 1;
            }

            String proxyAddress = cursor.isNull(cursor.getColumnIndex("proxy_address")) ? null : cursor.getString(cursor.getColumnIndex("proxy_address"));

            Integer proxyPort = cursor.isNull(cursor.getColumnIndex("proxy_port")) ? null : cursor.getInt(cursor.getColumnIndex("proxy_port"));

            String proxyProtocol = cursor.isNull(cursor.getColumnIndex("proxy_protocol")) ? null : cursor.getString(cursor.getColumnIndex("proxy_protocol"));

            String dnsAddresses;
            if(cursor.isNull(cursor.getColumnIndex("dns_ip_addresses"))) {
                dnsAddresses = null;
            }
            else {
                dnsAddresses = cursor.getString(cursor.getColumnIndex("dns_ip_addresses"));
            }
            // Starts empty so a NULL or empty column yields an empty list, not null.
            List<String> dnsList = new ArrayList<>();
            try {
                if (dnsAddresses != null && !dnsAddresses.isEmpty()) {
                    Type dnsListType = new TypeToken<List<String>>() {}.getType();
                    dnsList = this.gson.fromJson(dnsAddresses, dnsListType);
                }
            }catch (JsonParseException e) {
                dnsList = new ArrayList<>();
            }

            String vpnLocalAddress = cursor.isNull(cursor.getColumnIndex("vpn_local_address")) ? null : cursor.getString(cursor.getColumnIndex("vpn_local_address"));

            String accessPointHostName = cursor.isNull(cursor.getColumnIndex("access_point_host_name")) ? null : cursor.getString(cursor.getColumnIndex("access_point_host_name"));

            String jsonAnomalousProperties;
            if(cursor.isNull(cursor.getColumnIndex("anomalous_properties"))) {
                jsonAnomalousProperties = null;
            }
            else {
                jsonAnomalousProperties = cursor.getString(cursor.getColumnIndex("anomalous_properties"));
            }
            List<AnomalousProperties> anomalousList = new ArrayList<>();
            try {
                if (jsonAnomalousProperties != null && !jsonAnomalousProperties.isEmpty()) {
                    Type anomalousListType = new TypeToken<List<AnomalousProperties>>() {}.getType();
                    anomalousList = this.gson.fromJson(jsonAnomalousProperties, anomalousListType);
                }
            }catch (JsonParseException e) {
                anomalousList = new ArrayList<>();
            }

            Iso8601Date closedAt;
            // A blank close date means the threat is still open; a non-blank one that fails to
            // parse drops the row, just like a bad detection date.
            if (!StringUtils.isBlank(closedAtString)) {
                try {
                    closedAt = new Iso8601Date(closedAtString);
                } catch (ParseException e) {
                    LOG.error("Can not parse closed date ".concat(String.valueOf(closedAtString)));
                    continue;
                }
            } else {
                closedAt = null;
            }

            Date closedDate = closedAt == null ? null : closedAt.getDate();
            // The network type text goes through fromName, and the subtype JSON is decoded here
            // without a catch, unlike the DNS and anomalous lists.
            NetworkThreat.NetworkType networkTypeVal = NetworkThreat.NetworkType.fromName(networkType);
            Type classificationType = new ClassificationListToken(this).getType();
            List<Classification> classification = new Gson().fromJson(subtype, classificationType);
            threats.add(new NetworkThreatData(uri,
                    networkTypeVal,
                    networkName,
                    networkId,
                    detectedAt.getDate(),
                    closedDate,
                    threatGuid,
                    classification,
                    actionType,
                    assessmentId,
                    response,
                    policyVersion,
                    NetworkTypeParser.parseNetworkType(networkSubType),
                    isVpnPresent,
                    isConnected,
                    isProxyConfigured,
                    proxyAddress,
                    proxyPort,
                    proxyProtocol,
                    dnsList,
                    vpnLocalAddress,
                    accessPointHostName,
                    anomalousList));
        }

        // Reached after the loop ends; skipped rows only continue the loop, so they do not bypass
        // this close.
        cursor.close();
        return threats;
    }

    /**
     * Closes the threat named by uri by setting RESOLVED and a close time of now. Returns false
     * when the URI yields no id or when no open row has that id, since ID_FILTER excludes resolved
     * rows; true means exactly one row changed.
     */
    final boolean markResolvedByUri(String uri) {
        long threatId = threatIdFromUri(uri);
        if (threatId == -1) {
            return false;
        }

        ContentValues values = new ContentValues();
        Iso8601Date closedAt = new Iso8601Date(System.currentTimeMillis());
        values.put("state", ThreatState.RESOLVED.value);
        values.put("closed_at", closedAt.toString());

        String value = String.valueOf(threatId);
        int rows = database.update("network_threats", values, ID_FILTER, new String[]{value});
        return rows == 1;
    }

    /**
     * Returns the numeric last path segment of a network threat URI. A URI that is not a network
     * threat URI, or whose last segment is missing or not a number, gives -1. For example, a URI
     * ending in /42 gives 42, and one ending in /abc gives -1.
     */
    static long threatIdFromUri(String threatUri) {
        if (!ThreatUris.isNetworkThreatUri(threatUri)) {
            LOG.warn("Not network threat uri ".concat(String.valueOf(threatUri)));
            return -1;
        }
        Uri uri = Uri.parse(threatUri);
        String id = uri.getLastPathSegment();
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            LOG.warn("Invalid threat uri ".concat(String.valueOf(threatUri)));
        }
        return -1;
    }

    /**
     * Inverse of threatIdFromUri: the id becomes the last path segment of the network threats base
     * URI.
     */
    static String buildThreatUri(long threatId) {
        return Uri.withAppendedPath(ThreatUris.networkThreatsUri, String.valueOf(threatId)).toString();
    }

    /**
     * Creates the full current schema in one statement; an SQLiteException, such as the one raised
     * when the table already exists, is logged and not rethrown.
     */
    private static void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE network_threats (_id INTEGER PRIMARY KEY autoincrement, " +
                    "type TEXT NOT NULL, subtype TEXT NOT NULL, " +
                    "network_type TEXT NOT NULL, network_name TEXT NOT NULL, " +
                    "network_id INTEGER, " +
                    "detected_at TEXT NOT NULL, threat_guid TEXT NOT NULL, " +
                    "state TEXT, closed_at TEXT, " +
                    "action_type INTEGER DEFAULT 0" + ", " +
                    "assessment_id INTEGER" + ", " +
                    "client_response TEXT" + ", " +
                    "policy_version INTEGER" + ", " +
                    "network_sub_type TEXT" + ", " +
                    "is_vpn_present INTEGER DEFAULT 0" + ", " +
                    "is_connected INTEGER DEFAULT 0" + ", " +
                    "is_proxy_configured INTEGER DEFAULT 0" + ", " +
                    "proxy_address TEXT" + ", " +
                    "proxy_port INTEGER" + ", " +
                    "proxy_protocol TEXT" + ", " +
                    "dns_ip_addresses TEXT" + ", " +
                    "vpn_local_address TEXT" + ", " +
                    "access_point_host_name TEXT" + ", " +
                    "anomalous_properties TEXT" +")");
        } catch (SQLiteException e) {
            LOG.error("Failed to create table: ".concat(String.valueOf(e)));
        }
    }

    /**
     * Steps are cumulative because each block tests oldVersion on its own. An upgrade from 5 runs
     * the below-8, below-14 and up-to-16 blocks in that order, while one from 17 runs none.
     * Nothing happens when currentVersion does not exceed oldVersion.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
        if(currentVersion <= oldVersion) return;

        // From version 1 the table is created outright with the full schema, so the hasColumn
        // checks in later blocks then find their columns already present.
        if (oldVersion == 1) {
            NetworkThreatTable.createTable(db);
        }

        if (oldVersion == 2) {
            // Marks every existing network threat as ACTIVE_MITM
            Cursor cursor = db.query("network_threats", new String[] { "_id" },
                    null, null, null, null, null);
            // One shared value, the JSON of a single-element list, is written to each row by its
            // id.
            ContentValues values = new ContentValues();
            final List<Classification> classification = new ArrayList<>();
            classification.add(Classification.ACTIVE_MITM);
            values.put("subtype", serializeClassifications(classification));
            while (cursor.moveToNext()) {
                db.updateWithOnConflict("network_threats", values, "_id=?",
                        new String[] { cursor.getString(cursor.getColumnIndex("_id")) },
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            cursor.close();
        }

        if (oldVersion < 8) {
            // The hasColumn check skips a column that already exists, such as one created with the
            // full schema above; a failed ALTER is logged and the upgrade goes on.
            if (!SchemaUtils.hasColumn(db, "network_threats", "action_type")) {
                try {
                    db.execSQL("ALTER TABLE network_threats ADD action_type INTEGER DEFAULT 0");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                }
            }
        }

        if (oldVersion < 14) {
            if (!SchemaUtils.hasColumn(db, "network_threats", "assessment_id")) {
                try {
                    db.execSQL("ALTER TABLE network_threats ADD assessment_id INTEGER");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                }
            }
            if (!SchemaUtils.hasColumn(db, "network_threats", "client_response")) {
                try {
                    db.execSQL("ALTER TABLE network_threats ADD client_response TEXT");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                }
            }
            if (!SchemaUtils.hasColumn(db, "network_threats", "policy_version")) {
                try {
                    db.execSQL("ALTER TABLE network_threats ADD policy_version INTEGER");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                }
            }
        }

        if(oldVersion <= 16) {
            // These eleven additions run in one transaction without hasColumn checks. If any ALTER
            // throws, setTransactionSuccessful is not reached, so endTransaction rolls all of them
            // back and the error is only logged.
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE network_threats ADD network_sub_type TEXT");
                db.execSQL("ALTER TABLE network_threats ADD is_vpn_present INTEGER");
                db.execSQL("ALTER TABLE network_threats ADD is_connected INTEGER");
                db.execSQL("ALTER TABLE network_threats ADD is_proxy_configured INTEGER");
                db.execSQL("ALTER TABLE network_threats ADD proxy_address TEXT");
                db.execSQL("ALTER TABLE network_threats ADD proxy_port INTEGER");
                db.execSQL("ALTER TABLE network_threats ADD proxy_protocol TEXT");
                db.execSQL("ALTER TABLE network_threats ADD dns_ip_addresses TEXT");
                db.execSQL("ALTER TABLE network_threats ADD vpn_local_address TEXT");
                db.execSQL("ALTER TABLE network_threats ADD access_point_host_name TEXT");
                db.execSQL("ALTER TABLE network_threats ADD anomalous_properties TEXT");
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                LOG.error("Failed to add columns: " + e);
            } finally {
                db.endTransaction();
            }
        }
    }
}
