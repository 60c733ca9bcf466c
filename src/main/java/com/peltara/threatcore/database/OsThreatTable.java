/*
 * Stores and reads operating-system threats in the os_threats SQLite table. Rows are identified to
 * callers by URIs made by appending the row _id to ThreatUris.osThreatsUri. buildThreatUri and
 * threatIdFromUri convert between the two forms. An instance wraps an open database and reads rows
 * back as OsThreat objects. The static helpers supply values for writes, the current schema for a
 * new database, and column additions for an upgraded one.
 */
package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.model.OsThreat;
import com.peltara.threatcore.uri.ThreatUris;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OsThreatTable {

    /**
     * WHERE fragments like state='open' for queryThreats, which binds no arguments.
     */
    static final String OPEN_FILTER = "state=" + ThreatState.OPEN.toSql();
    static final String RESOLVED_FILTER = "state=" + ThreatState.RESOLVED.toSql();
    /**
     * Needs an SQL string literal appended for the subtype value.
     */
    static final String SUBTYPE_FILTER = OPEN_FILTER + " AND subtype=";
    static final h.m.l.a.b LOG = h.m.l.a.c.g(OsThreatTable.class);

    /**
     * The caller's open database; this class never opens or closes it.
     */
    final SQLiteDatabase database;

    OsThreatTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Looks a row up by threat_id but builds the URI from that row's _id. Returns null when no row
     * matches.
     */
    final String getUriForThreatId(long threatId) {
        Cursor c = database.query("os_threats",
                new String[] { "_id" },
                "threat_id=?",
                new String[] { String.valueOf(threatId) },
                null, null, null);
        String threatUri = null;
        if (c.moveToFirst()) {
            threatUri = buildThreatUri(c.getLong(c.getColumnIndex("_id")));
        }
        c.close();
        return threatUri;
    }

    /**
     * Reads every row matching the raw filter into an OsThreat. Rows with an unparseable
     * detected_at, or an unparseable non-blank closed_at, are logged and skipped. A blank or NULL
     * closed_at gives a null closed date, and only user_ignored equal to 1 counts as ignored. The
     * subtype column is passed on as the classification.
     */
    final List<IThreatData> queryThreats(final String filter) {
        final List<IThreatData> threats = new ArrayList<>();
        final String[] columns = new String[] { "_id", "user_ignored", "detected_at",
                "closed_at", "guid", "subtype", "action_type", "severity" };
        Cursor c = database.query("os_threats",
                columns,
                filter,
                null, null, null, null);
        while (c.moveToNext()) {
            final String uri = buildThreatUri(c.getLong(c.getColumnIndex("_id")));

            String detectedAtString = c.getString(c.getColumnIndex("detected_at"));
            final Iso8601Date detectedAt;
            try {
                detectedAt = new Iso8601Date(detectedAtString);
            } catch (ParseException e) {
                LOG.error("Can not parse detection date ".concat(String.valueOf(detectedAtString)));
                continue;
            }

            final boolean userIgnored = c.getInt(c.getColumnIndex("user_ignored")) == 1;
            final String closedAtString = c.getString(c.getColumnIndex("closed_at"));

            final String guid = c.getString(c.getColumnIndex("guid"));
            final String lesClassification = c.getString(c.getColumnIndex("subtype"));
            final int actionType = c.getInt(c.getColumnIndex("action_type"));
            final String severity = c.getString(c.getColumnIndex("severity"));

            final Iso8601Date closedAt;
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

            final Date closedDate = closedAt == null ? null : closedAt.getDate();
            final IThreatData osThreat = new OsThreat(uri,
                    detectedAt.getDate(),
                    userIgnored,
                    closedDate,
                    guid,
                    lesClassification,
                    actionType,
                    severity);
            threats.add(osThreat);
        }

        c.close();
        return threats;
    }

    /**
     * The classification goes into subtype, which the schema marks NOT NULL, so a null
     * classification makes an insert fail. user_ignored is always reset to 0. closed_at is written
     * as NULL when absent, so an update clears a stored date.
     */
    static ContentValues toContentValues(L4eThreat threat) {
        final ContentValues values = new ContentValues();
        values.put("type", threat.getType());
        values.put("subtype", threat.getLesClassification());
        values.put("detected_at", threat.getDetectedAt().toString());
        values.put("guid", threat.getThreatGuid());
        values.put("state", threat.getState());
        values.put("action_type", threat.getActionType().getNumberVal());
        values.put("user_ignored", 0);
        values.put("severity", threat.getSeverity());

        final Iso8601Date closedAt = threat.getClosedAt();
        if (closedAt != null) {
            values.put("closed_at", closedAt.toString());
        } else {
            values.putNull("closed_at");
        }
        return values;
    }

    /**
     * Inverse of buildThreatUri: for a URI ending in "/42" it returns 42. A URI that is not an OS
     * threat URI, or whose last segment is not a number, is logged and yields -1. A missing last
     * segment reaches parseLong as null, which also throws NumberFormatException and so also gives
     * -1.
     */
    static long threatIdFromUri(String threatUri) {
        if (!ThreatUris.isOsThreatUri(threatUri)) {
            LOG.warn("Not OS threat uri ".concat(String.valueOf(threatUri)));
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
     * Appends the id as one path segment, e.g. id 42 becomes osThreatsUri followed by "/42".
     */
    static String buildThreatUri(long threatId) {
        return Uri.withAppendedPath(ThreatUris.osThreatsUri, String.valueOf(threatId)).toString();
    }

    /**
     * Creates the full current schema in one transaction. An SQLiteException is logged and
     * swallowed, and the transaction rolls back.
     */
    static void createTable(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE os_threats (_id INTEGER PRIMARY KEY autoincrement, " +
                    "type TEXT NOT NULL, subtype TEXT NOT NULL, " +
                    "user_ignored INTEGER DEFAULT 0, detected_at TEXT NOT NULL, " +
                    "threat_id INTEGER, guid TEXT, " +
                    "state TEXT, closed_at TEXT, " +
                    "action_type INTEGER DEFAULT 0" + ", " +
                    "severity TEXT" +")");
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            LOG.error("Failed to create table: ".concat(String.valueOf(e)));
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Depends only on oldVersion: below 8 it may add action_type, and below 16 it may add
     * severity. Each addition first checks hasColumn, so running it against a table that already
     * has the column changes nothing. Errors are logged, not thrown.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion) {
        if (oldVersion < 8) {
            if (!SchemaUtils.hasColumn(db, "os_threats", "action_type")) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE os_threats ADD action_type INTEGER DEFAULT 0");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                } finally {
                    db.endTransaction();
                }
            }
        }
        if (oldVersion < 16) {
            if (!SchemaUtils.hasColumn(db, "os_threats", "severity")) {
                try {
                    db.execSQL("ALTER TABLE os_threats ADD severity TEXT");
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: ".concat(String.valueOf(e)));
                }
            }
        }
    }
}
