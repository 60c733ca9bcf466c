package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatcore.uri.ThreatUris;
import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Local storage of configuration threats in the config_threats table.
 */
public final class ConfigThreatTable {

    static final Logger LOG = LoggerFactory.getLogger(ThreatDatabase.class);

    /**
     * Each filter embeds the quoted state literal, e.g. "state='resolved'".
     */
    static final String OPEN_FILTER = "state=" + ThreatState.OPEN.toSql();
    static final String RESOLVED_FILTER = "state=" + ThreatState.RESOLVED.toSql();
    static final String IGNORED_FILTER = "state=" + ThreatState.IGNORED.toSql();

    static final String ID_FILTER = OPEN_FILTER + " AND _id=?";
    /**
     * Matches open rows only; the subtype is a bind argument.
     */
    static final String SUBTYPE_FILTER = OPEN_FILTER + " AND subtype=?";
    /**
     * Matches resolved rows of the given subtype that have no guid.
     */
    static final String GUID_NULL_FILTER = RESOLVED_FILTER + " AND guid is NULL" + " AND subtype=?";
    /**
     * Matches open rows the user chose to ignore.
     */
    static final String OPEN_USER_IGNORED_FILTER = OPEN_FILTER + " AND user_ignored=1";

    /**
     * subtype joins the classification and version type when a version type exists; e.g.
     * "os_outdated" with "major" becomes "os_outdated_major". detection_scope is always
     * CLOUD_SYNCHRONIZED for rows written here.
     */
    static ContentValues toContentValues(L4eThreat threat) {
        ContentValues values = new ContentValues();
        values.put("type", threat.getType());

        String lesSubtype = threat.getLesClassification();
        String classificationVersionType = null;
        if(threat.getLesClassificationDetails() != null){
            classificationVersionType = threat.getLesClassificationDetails().getVersionType();
        }
        values.put("subtype", classificationVersionType != null ? lesSubtype + "_" + classificationVersionType : lesSubtype);
        values.put("detected_at", threat.getDetectedAt().toString());
        values.put("guid", threat.getThreatGuid());
        values.put("state", threat.getState());
        String details = threat.getLesClassificationDetails() != null ? threat.getLesClassificationDetails().toString() : null;
        values.put("details", details);
        Iso8601Date closedAt = threat.getClosedAt();
        if (closedAt != null) {
            values.put("closed_at", closedAt.toString());
        } else {
            values.putNull("closed_at");
        }
        values.put("action_type", threat.getActionType().getNumberVal());
        values.put("detection_scope", IThreatData.DetectionScope.CLOUD_SYNCHRONIZED.getValue());
        values.put("severity", threat.getSeverity());
        return values;
    }

    /**
     * The path is appended already encoded, so the '/' stays a separator. For example, subtype
     * "os_outdated" with id 12 gives configThreatsUri + "/os_outdated/12". threatIdFromUri reads
     * the id back from the last segment.
     */
    static String buildThreatUri(String subtype, long id) {
        final String localPath = subtype + "/" + String.valueOf(id);
        return Uri.withAppendedPath(ThreatUris.configThreatsUri, localPath).toString();
    }

    static void initialize(SQLiteDatabase db) {
        ConfigThreatTable.createTable(db);
    }

    /**
     * Every step checks the schema first, so repeated runs are harmless. hasColumn is false when
     * the table is missing, and that case creates the table with the full current schema.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion) {

        if (!SchemaUtils.hasColumn(db, "config_threats", "_id")) {
            ConfigThreatTable.createTable(db);
        }

        // Steps depend only on oldVersion, and each one is skipped when its column already exists.
        if (oldVersion < 9) {
            if (!SchemaUtils.hasColumn(db, "config_threats", "action_type")) {
                try {
                    db.execSQL("ALTER TABLE config_threats ADD action_type INTEGER DEFAULT 0");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create column action_type: " + e);
                }
            }
        }
        if (oldVersion < 15) {
            if (!SchemaUtils.hasColumn(db, "config_threats", "detection_scope")) {
                try {
                    db.execSQL("ALTER TABLE config_threats ADD detection_scope INTEGER");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create column detection_scope: " + e);
                }
            }
        }
        if (oldVersion < 16) {
            if (!SchemaUtils.hasColumn(db , "config_threats", "severity")) {
                try {
                    db.execSQL("ALTER TABLE config_threats ADD severity TEXT");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create column severity: " + e);
                }
            }
        }
    }

    /**
     * Returns the local _id placed by buildThreatUri. Returns -1 for a non-config URI or a
     * non-numeric last segment.
     */
    static long threatIdFromUri(String uri) {
        if (!ThreatUris.isConfigThreatUri(uri)) {
            LOG.warn("Not config threat uri " + uri );
            return -1;
        }

        Uri u = Uri.parse(uri);
        String threatIdString = u.getLastPathSegment();
        try {
            return Long.parseLong(threatIdString);
        } catch (NumberFormatException nfe) {
            LOG.warn("Invalid threat uri " + uri);
        }
        return -1;
    }

    /**
     * Creates the full current schema outside a transaction. Errors are logged, not thrown.
     */
    private static void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE config_threats (_id INTEGER PRIMARY KEY autoincrement, type TEXT NOT NULL, subtype TEXT NOT NULL, user_ignored INTEGER DEFAULT 0, detected_at TEXT NOT NULL, threat_id INTEGER, guid TEXT, state TEXT, closed_at TEXT, details TEXT, action_type INTEGER DEFAULT 0, detection_scope INTEGER, severity TEXT)");
        } catch (SQLiteException e) {
            LOG.error("Failed to create table: " + e);
        }
    }

    final SQLiteDatabase database;

    ConfigThreatTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Matches rows in any state. Returns the URI of the first match, or null when none exists.
     */
    final String getUriForThreatId(long threatId) {
        String [] projections = new String[] {
                "_id",
                "subtype"
        };

        String selection = "threat_id=?";
        String [] args = {String.valueOf(threatId)};
        Cursor cursor = database.query(
                "config_threats",
                projections,
                selection,
                args,
                null,
                null,
                null);
        String uri = null;

        if (cursor.moveToFirst()) {
            long localId = cursor.getLong(cursor.getColumnIndex("_id"));
            String subtype = cursor.getString(cursor.getColumnIndex("subtype"));
            uri = buildThreatUri(subtype, localId);
        }
        cursor.close();
        return uri;
    }

    /**
     * Matches open rows only. Returns the URI of the first match, or null when none exists.
     */
    final String getUriForSubtype(String subtype) {
        String [] projections = new String[] {
                "_id",
                "subtype"
        };

        String [] args = {subtype};
        Cursor cursor = database.query(
                "config_threats",
                projections,
                SUBTYPE_FILTER,
                args,
                null,
                null,
                null);
        String uri = null;
        if (cursor.moveToFirst()) {
            long localId = cursor.getLong(cursor.getColumnIndex("_id"));
            String id = cursor.getString(cursor.getColumnIndex("subtype"));
            uri = buildThreatUri(id, localId);
        }
        cursor.close();
        return uri;
    }

    /**
     * Rows whose detected_at or non-blank closed_at fails to parse are logged and skipped.
     * user_ignored counts as true only when it is exactly 1.
     */
    final List<IThreatData> queryThreats(String selection) {
        List<IThreatData> threats = new ArrayList<IThreatData>();
        String [] cols = new String []{
                "_id",
                "user_ignored",
                "detected_at",
                "closed_at",
                "guid",
                "subtype",
                "details",
                "action_type",
                "detection_scope",
                "severity",
        };
        Cursor cursor = database.query("config_threats", cols, selection, null, null, null, null);

        while (cursor.moveToNext()) {
            long localId = cursor.getLong(cursor.getColumnIndex("_id"));
            String id = buildThreatUri(cursor.getString(cursor.getColumnIndex("subtype")), localId);
            String detectedAtStr = cursor.getString(cursor.getColumnIndex("detected_at"));
            Iso8601Date detectedAt = null;

            try {
                detectedAt = new Iso8601Date(detectedAtStr);
            } catch (ParseException parseExc) {
                LOG.error("Can not parse detection date " + detectedAtStr);
                continue;
            }

            boolean userIgnored = cursor.getInt(cursor.getColumnIndex("user_ignored")) == 1;
            Iso8601Date closedAt = null;
            String closedAtStr = cursor.getString(cursor.getColumnIndex("closed_at"));
            String guid = cursor.getString(cursor.getColumnIndex("guid"));
            String subtype = cursor.getString(cursor.getColumnIndex("subtype"));
            String details = cursor.getString(cursor.getColumnIndex("details"));
            int actionType = cursor.getInt(cursor.getColumnIndex("action_type"));
            int detectionScope = cursor.getInt(cursor.getColumnIndex("detection_scope"));
            String severity = cursor.getString(cursor.getColumnIndex("severity"));

            if (!StringUtils.isBlank(closedAtStr)) {
                try {
                    closedAt = new Iso8601Date(closedAtStr);
                } catch (ParseException parseExc) {
                    LOG.error("Can not parse closed date " + closedAtStr);
                    continue;
                }
            }

            threats.add(new ConfigThreat(
                    id,
                    detectedAt.getDate(),
                    userIgnored,
                    closedAt == null ? null : closedAt.getDate(),
                    guid,
                    subtype,
                    details,
                    actionType,
                    detectionScope,
                    severity));
        }

        cursor.close();
        return threats;
    }
}
