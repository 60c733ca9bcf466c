/*
 * Stores detected sideloaded-app threats in the sideloaded_app_threats SQLite table and reads them
 * back as threat objects. toContentValues flattens a threat into a row. create and onUpgrade build
 * or migrate the schema, and the upgrade checks existing columns through hasColumn so that each
 * column is added only once. findByPath narrows queryThreats to open rows for one package, and
 * queryThreats turns each matching row into a SideloadedAppThreat. Rows whose stored dates cannot
 * be parsed are logged and dropped from the results.
 */
package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.provider.BaseColumns;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.model.SideloadedAppThreat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A store for sideloaded application threats.
 */
public class SideloadedThreatStore {

    static final h.m.l.a.b log = h.m.l.a.c.g(SideloadedThreatStore.class);

    /**
     * WHERE fragment that matches rows whose state column equals the OPEN value as rendered by
     * ThreatState.toSql.
     */
    static final String openSelection = "state=" + ThreatState.OPEN.toSql();
    static final String resolvedSelection;
    /**
     * Ends in "package_name=" with no value, so callers must append an already escaped literal, as
     * findByPath does.
     */
    private static final String openPackageSelection;
    /**
     * Database handle supplied by the caller; this class never opens or closes it, and every
     * instance query runs against it.
     */
    final SQLiteDatabase db;

    static {
        String ignoredSelection = "state=" + ThreatState.IGNORED.toSql();
        resolvedSelection = "state=" + ThreatState.RESOLVED.toSql();
        openPackageSelection = openSelection + " AND package_name=";
        String openIdSelection = openSelection + " AND _id=?";
    }

    SideloadedThreatStore(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns a ContentValues suitable for insertion into the database
     */
    static ContentValues toContentValues(L4eThreat threatData) {
        ContentValues values = new ContentValues();
        values.put("package_name",
                threatData.getPackageName());
        values.put("app_name", threatData.getAppName());
        values.put("package_path",
                threatData.getFileSystemPath());
        values.put("detected_at",
                threatData.getDetectedAt().toString());
        values.put("guid",
                threatData.getThreatGuid());
        values.put("threat_id",
                threatData.getThreatId());
        values.put("state", threatData.getState());
        values.put("details", threatData.getPolicyViolationsNames());
        values.put("action_type", threatData.getActionType().getNumberVal());
        // A newly written row always starts as not ignored, whatever the threat's state.
        values.put("user_ignored", 0);
        values.put("severity", threatData.getSeverity());
        // Signer and version are set only when classification details exist; otherwise the keys
        // are absent, and an insert leaves those columns NULL.
        if (threatData.getLesClassificationDetails() != null) {
            values.put("app_signer", threatData.getLesClassificationDetails().getSigner());
            values.put("app_version", threatData.getLesClassificationDetails().getVersion());
        }
        // closed_at is written as an explicit NULL for a threat that has not closed, so an update
        // with these values also clears an earlier close time.
        Iso8601Date closedAt = threatData.getClosedAt();
        if (closedAt != null) {
            values.put("closed_at", closedAt.toString());
        } else {
            values.putNull("closed_at");
        }
        return values;
    }

    /**
     * Creates the sideloaded_app_threats table.
     *
     * @param db an open SQLiteDatabase object
     */
    static void create(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Upgrades the sideloaded_app_threats table.
     *
     * @param db         an open SQLiteDatabase object
     * @param oldVersion the existing database's schema version
     * @param newVersion the new database's schema version
     */
    public static void onUpgrade(final SQLiteDatabase db, int oldVersion,
                                 final int newVersion) {
        // The pre-increment visits each version after oldVersion up to and including newVersion;
        // for example, going from 10 to 17 runs the steps for 11, 12, 16 and 17 in that order, and
        // 13 to 15 do nothing.
        while (++oldVersion <= newVersion) {
            // Version 11 creates the table with every current column, which is why the later steps
            // check hasColumn before altering it.
            if (oldVersion == 11) {
                createTable(db);
            }
            // If the ALTER fails, it is only logged; the transaction ends without being marked
            // successful, so the change is rolled back and the loop moves on to later versions.
            if (oldVersion == 12 && !hasColumn(db, "user_ignored")) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE sideloaded_app_threats ADD user_ignored INTEGER DEFAULT 0");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    log.error("Failed to add column: " + e);
                } finally {
                    db.endTransaction();
                }
            }
            // These ALTER statements run without an explicit transaction; a failure is logged and
            // the upgrade continues.
            if (oldVersion == 16 && !hasColumn(db, "severity")) {
                try {
                    db.execSQL("ALTER TABLE sideloaded_app_threats ADD severity TEXT");
                } catch (SQLiteException e) {
                    log.error("Failed to create table: " + e);
                }
            }
            // app_version and app_signer are checked and added separately, so a failure on one
            // does not stop the attempt on the other.
            if (oldVersion == 17) {
                if (!hasColumn(db, "app_version")) {
                    try {
                        db.execSQL("ALTER TABLE sideloaded_app_threats ADD app_version TEXT");
                    } catch (SQLiteException e) {
                        log.error("Failed to create table: " + e);
                    }
                }
                if (!hasColumn(db, "app_signer")) {
                    try {
                        db.execSQL("ALTER TABLE sideloaded_app_threats ADD app_signer TEXT");
                    } catch (SQLiteException e) {
                        log.error("Failed to create table: " + e);
                    }
                }
            }
        }
    }

    /**
     * A LIMIT 0 query returns no rows but still exposes the table's column names; any exception,
     * for example from a missing table, gives false.
     */
    private static boolean hasColumn(final SQLiteDatabase db, final String columnName) {
        boolean hasColumn = false;
        Cursor cursor = null;

        try {
            cursor =
                    db.rawQuery("SELECT * FROM sideloaded_app_threats LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                hasColumn = true;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return hasColumn;
    }

    /**
     * Creates the sideloaded application threats table
     */
    private static void createTable(SQLiteDatabase db) {
        // The CREATE has no IF NOT EXISTS, so running it on a database that already has the table
        // throws; the error is logged, the transaction rolls back, and nothing is rethrown.
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE sideloaded_app_threats (_id INTEGER PRIMARY KEY autoincrement, app_name TEXT, package_name TEXT NOT NULL, package_path TEXT NOT NULL, detected_at TEXT NOT NULL, user_ignored INTEGER DEFAULT 0, threat_id INTEGER, guid TEXT, state TEXT NOT NULL, closed_at TEXT, details TEXT, action_type INTEGER DEFAULT 0, severity TEXT, app_signer TEXT, app_version TEXT)");
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            log.error("Failed to create table: " + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the first open threat whose package name equals the last segment of the given path.
     */
    public final IThreatData findByPath(String path) {
        // lastIndexOf returns -1 when the path has no slash, so adding 1 gives 0 and the whole
        // string is used; "/data/app/com.example.app" yields "com.example.app".
        int filenameBegin = path.lastIndexOf('/') + 1;
        String filename = path.substring(filenameBegin);

        // sqlEscapeString quotes and escapes the filename because queryThreats takes a raw
        // selection and binds no arguments.
        List<IThreatData> threats =
                queryThreats(openPackageSelection + DatabaseUtils.sqlEscapeString(filename));

        // If several open rows match, the first row returned is used; no ORDER BY is given, so
        // SQLite decides the order.
        return (threats.isEmpty()) ? null : threats.get(0);
    }

    /**
     * Looks up rows with the given threat_id and returns the first row's package_name converted by
     * UriUtils.packageUri, or null when no row matches.
     */
    final String getPackageNameByThreatId(long threatId) {
        String[] projection = {
                BaseColumns._ID,
                "package_name"
        };
        String selection = "threat_id=?";
        String[] selectionArgs = {String.valueOf(threatId)};
        String pkgName = null;

        Cursor c = db.query("sideloaded_app_threats", projection,
                selection, selectionArgs, null, null, null);

        if (c.moveToFirst()) {
            final String column = "package_name";
            pkgName = c.getString(c.getColumnIndex(column));
        }

        c.close();

        return (pkgName == null) ? null : UriUtils.packageUri(pkgName);
    }

    /**
     * Returns list of sideloaded application threats that matches the given
     * selection
     */
    final List<IThreatData> queryThreats(String selection) {
        // The selection is passed through unchanged with no bound arguments, so any values must
        // already be embedded and escaped by the caller.
        List<IThreatData> threats = new ArrayList<>();
        String[] projection = {
                BaseColumns._ID,
                "app_name",
                "package_name",
                "package_path",
                "detected_at",
                "user_ignored",
                "closed_at",
                "guid",
                "details",
                "action_type",
                "severity",
                "app_version",
                "app_signer"};

        Cursor c = db.query("sideloaded_app_threats", projection,
                selection, null, null, null, null);

        // Each row becomes one SideloadedAppThreat, except that a row with an unparsable
        // detected_at, or a non-blank but unparsable closed_at, is logged and skipped, so the list
        // can be shorter than the number of rows.
        while (c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(
                    "app_name"));
            String namePackage = c.getString(c.getColumnIndex(
                    "package_name"));
            // The raw package name stays in namePackage, and its UriUtils.packageUri form becomes
            // the first constructor argument.
            String packageName = UriUtils.packageUri(namePackage);
            String path = c.getString(c.getColumnIndex(
                    "package_path"));
            String detectedAtString = c.getString(c.getColumnIndex(
                    "detected_at"));
            Iso8601Date detectedAt;

            try {
                detectedAt = new Iso8601Date(detectedAtString);
            } catch (ParseException e) {
                log.error("Can not parse detection date " + detectedAtString);
                continue;
            }

            // Only a stored value of exactly 1 counts as ignored; any other value reads as false.
            boolean isUserIgnored = c.getInt(c.getColumnIndex(
                    "user_ignored")) == 1;
            String closedAtString = c.getString(c.getColumnIndex(
                    "closed_at"));
            String guid = c.getString(c.getColumnIndex(
                    "guid"));
            String details = c.getString(c.getColumnIndex(
                    "details"));
            int actionType = c.getInt(c.getColumnIndex(
                    "action_type"));
            String severity = c.getString(c.getColumnIndex(
                    "severity"));
            String signerName = c.getString(c.getColumnIndex(
                    "app_signer"));
            String version = c.getString(c.getColumnIndex(
                    "app_version"));

            Iso8601Date closedAt = null;

            // A null or blank closed_at means the threat has not closed, so closedAt stays null.
            if (!StringUtils.isBlank(closedAtString)) {
                try {
                    closedAt = new Iso8601Date(closedAtString);
                } catch (ParseException e) {
                    log.error("Can not parse closed date " + closedAtString);
                    continue;
                }
            }

            // The threat type is set to "sideloaded_app" for every row.
            threats.add(new SideloadedAppThreat(packageName, name, namePackage, path,
                    detectedAt.getDate(), isUserIgnored,
                    (closedAt == null) ? null : closedAt.getDate(), guid, "sideloaded_app", details, actionType, severity, version, signerName));
        }

        c.close();

        return threats;
    }
}
