/*
 * Stores and reads blacklisted-app threats in the blacklisted_threats SQLite table. createTable
 * builds the full current schema for a fresh database, while onUpgrade replays numbered schema
 * steps for an existing one. Each step runs in its own transaction, and a failed step is logged
 * and skipped. toContentValues maps an L4eThreat onto the columns for writes, and an instance
 * wrapping an open database reads rows back as BlacklistedAppThreat objects. Threat URIs here are
 * package URIs built from package_name, which getThreatByUri reverses by taking the last path
 * segment.
 */
package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.model.BlacklistedAppThreat;
import shared.core.logging.api.Logger;
import shared.core.logging.api.LoggerFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Local storage of blacklisted app threats in the blacklisted_threats table.
 */
public class BlacklistedThreatTable {

    static final Logger LOG = LoggerFactory.getLogger(BlacklistedThreatTable.class);

    /**
     * WHERE fragments of the form state='open'. The quotes come from ThreatState.toSql, so these
     * can be passed directly to queryThreats, which binds no arguments.
     */
    static final String OPEN_FILTER = "state=" + ThreatState.OPEN.toSql();
    static final String IGNORED_FILTER = "state=" + ThreatState.IGNORED.toSql();
    static final String RESOLVED_FILTER = "state=" + ThreatState.RESOLVED.toSql();

    /**
     * Incomplete on its own: the caller must append an escaped SQL string literal, as
     * getThreatByUri does with sqlEscapeString.
     */
    private static final String OPEN_PACKAGE_FILTER = OPEN_FILTER + " AND package_name=";
    /**
     * Carries a ? placeholder, so it needs a query that supplies a selection argument for _id.
     */
    static final String ID_FILTER = OPEN_FILTER + " AND _id=?";

    /**
     * user_ignored is always written as 0, so any write resets it. app_version and app_signer are
     * put only when classification details exist. When the details are absent those keys are
     * missing, so an update leaves the columns unchanged and an insert leaves them NULL. closed_at
     * is instead put as an explicit NULL, so an update with no closed date clears any stored one.
     */
    static ContentValues toContentValues(L4eThreat threat) {
        ContentValues values = new ContentValues();
        values.put("package_name", threat.getPackageName());
        values.put("app_name", threat.getAppName());
        values.put("package_path", threat.getFileSystemPath());
        values.put("detected_at", threat.getDetectedAt().toString());
        values.put("guid", threat.getThreatGuid());
        values.put("threat_id", threat.getThreatId());
        values.put("state", threat.getState());
        values.put("response", threat.getResponse());
        values.put("description", threat.getDescription());
        values.put("details", threat.getPolicyViolationsNames());
        values.put("action_type", threat.getActionType().getNumberVal());
        values.put("user_ignored", 0);
        values.put("severity", threat.getSeverity());
        if (threat.getLesClassificationDetails() != null) {
            values.put("app_version", threat.getLesClassificationDetails().getVersion());
            values.put("app_signer", threat.getLesClassificationDetails().getSigner());
        }
        Iso8601Date closedAt = threat.getClosedAt();
        if (closedAt != null) {
            values.put("closed_at", closedAt.toString());
        } else {
            values.putNull("closed_at");
        }
        return values;
    }

    /**
     * Creates the table with every column the upgrade steps add, in one transaction. An
     * SQLiteException is logged and swallowed; because setTransactionSuccessful is then skipped,
     * the transaction rolls back.
     */
    static void createTable(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE blacklisted_threats (_id INTEGER PRIMARY KEY autoincrement, app_name TEXT, package_name TEXT NOT NULL, package_path TEXT NOT NULL, detected_at TEXT NOT NULL, user_ignored INTEGER DEFAULT 0, threat_id INTEGER, guid TEXT, state TEXT NOT NULL, closed_at TEXT, details TEXT, action_type INTEGER DEFAULT 0, description TEXT, response INTEGER, severity TEXT, app_version TEXT, app_signer TEXT)");
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            LOG.error("Failed to create table: " + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Walks each version after oldVersion up to newVersion and applies the step for that number,
     * so skipped versions are covered in order. For example, going from 9 to 16 runs step 10
     * (state), step 13 (response, description) and step 16 (severity). Versions with no step do
     * nothing, and if oldVersion is at or above newVersion nothing runs. A failed step is logged
     * and the loop continues with later steps.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion + 1; i <= newVersion; ++i) {
            // Step 6 creates the table with its first, smaller column set; later steps add the
            // rest.
            if (i == 6) {
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE blacklisted_threats (_id INTEGER PRIMARY KEY autoincrement, package_name TEXT NOT NULL, package_path TEXT NOT NULL, detected_at TEXT NOT NULL, user_ignored INTEGER DEFAULT 0, threat_id INTEGER, guid TEXT, closed_at TEXT, details TEXT)");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to create table: " + e);
                } finally {
                    db.endTransaction();
                }
            }

            if (i == 7) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE blacklisted_threats ADD app_name TEXT DEFAULT NULL");
                    db.execSQL("ALTER TABLE blacklisted_threats ADD action_type INTEGER DEFAULT 0");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to add columns: " + e);
                } finally {
                    db.endTransaction();
                }
            }

            // Adding state also requires existing rows to be backfilled, so it has its own method.
            if (i == 10) {
                addStateColumn(db);
            }

            if (i == 13) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE blacklisted_threats ADD response INTEGER");
                    db.execSQL("ALTER TABLE blacklisted_threats ADD description TEXT DEFAULT NULL");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to add column: " + e);
                } finally {
                    db.endTransaction();
                }
            }

            if (i == 16) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE blacklisted_threats ADD severity TEXT DEFAULT NULL");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to add column: " + e);
                } finally {
                    db.endTransaction();
                }
            }

            if (i == 17) {
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE blacklisted_threats ADD app_version TEXT DEFAULT NULL");
                    db.execSQL("ALTER TABLE blacklisted_threats ADD app_signer TEXT DEFAULT NULL");
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    LOG.error("Failed to add columns: " + e);
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Adds state and fills it for existing rows inside one transaction: a row with a closed_at
     * value becomes resolved and one without becomes open. Rows are updated by threat_id rather
     * than _id, so all rows sharing a threat_id receive the state computed from whichever of them
     * is read last. The bare value is used because ContentValues binds it, unlike the quoted toSql
     * form used in filters.
     */
    private static void addStateColumn(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("ALTER TABLE blacklisted_threats ADD state TEXT DEFAULT NULL");

            Cursor cursor = db.query("blacklisted_threats", new String[]{
                    "_id",
                    "threat_id",
                    "closed_at"
            }, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    String closedAt = cursor.getString(cursor.getColumnIndex("closed_at"));
                    values.put("state", closedAt != null ? ThreatState.RESOLVED.value : ThreatState.OPEN.value);
                    db.update("blacklisted_threats", values, "threat_id=?",
                            new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("threat_id")))});
                }
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            LOG.error("Failed to add columns: " + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The caller's open database; this class never opens or closes it.
     */
    final SQLiteDatabase database;

    BlacklistedThreatTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Takes the text after the last '/' as the package name, e.g. ".../com.example.app" gives
     * "com.example.app". With no '/', lastIndexOf returns -1 and the whole string is used. The
     * name is escaped and matched only against open rows, and the first match or null is returned.
     */
    public final IThreatData getThreatByUri(String uri) {
        final String packageName = uri.substring(uri.lastIndexOf('/') + 1);
        final List<IThreatData> threats = queryThreats(OPEN_PACKAGE_FILTER + DatabaseUtils.sqlEscapeString(packageName));
        return threats.isEmpty() ? null : threats.get(0);
    }

    /**
     * Finds a row by threat_id in any state and returns the package URI of the first match.
     * Returns null when no row matches or the matching row's package_name is NULL.
     */
    final String getPackageUriForThreatId(long threatId) {
        String [] projections = new String[] {
                "_id",
                "package_name"
        };

        String selection = "threat_id=?";

        String [] args = {String.valueOf(threatId)};
        Cursor cursor = database.query(
                "blacklisted_threats",
                projections,
                selection,
                args,
                null,
                null,
                null);
        String packageName = null;

        if (cursor.moveToFirst()) {
            packageName = cursor.getString(cursor.getColumnIndex("package_name"));
        }
        cursor.close();

        if (packageName == null) {
            return null;
        }
        return UriUtils.packageUri(packageName);
    }

    /**
     * Runs the raw selection with no bound arguments, so the selection must already contain its
     * literal values. It builds one BlacklistedAppThreat per row, with the URI derived from
     * package_name. A row whose detected_at cannot be parsed, or whose non-blank closed_at cannot
     * be parsed, is logged and skipped instead of failing the whole query.
     */
    final List<IThreatData> queryThreats(String selection) {
        List<IThreatData> threats = new ArrayList<IThreatData>();
        final String[] cols = new String[]{
                "_id",
                "app_name",
                "package_name",
                "package_path",
                "detected_at",
                "user_ignored",
                "closed_at",
                "guid",
                "details",
                "action_type",
                "description",
                "response",
                "severity",
                "app_version",
                "app_signer"
        };

        Cursor cursor = database.query("blacklisted_threats", cols, selection, null, null, null, null);
        while (cursor.moveToNext()) {
            String appName = cursor.getString(cursor.getColumnIndex("app_name"));
            String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
            String threatUri = UriUtils.packageUri(packageName);
            String packagePath = cursor.getString(cursor.getColumnIndex("package_path"));
            String detectedAtStr = cursor.getString(cursor.getColumnIndex("detected_at"));
            Iso8601Date detectedAt = null;

            try {
                detectedAt = new Iso8601Date(detectedAtStr);
            } catch (ParseException parseExc) {
                LOG.error("Can not parse detection date " + detectedAtStr);
                continue;
            }

            // Only the stored value 1 counts as ignored; any other value reads as not ignored.
            boolean userIgnored = cursor.getInt(cursor.getColumnIndex("user_ignored")) == 1;
            Iso8601Date closedAt = null;
            String closedAtStr = cursor.getString(cursor.getColumnIndex("closed_at"));
            String guid = cursor.getString(cursor.getColumnIndex("guid"));
            String policyViolations = cursor.getString(cursor.getColumnIndex("details"));
            int actionType = cursor.getInt(cursor.getColumnIndex("action_type"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            int response = cursor.getInt(cursor.getColumnIndex("response"));
            String severity = cursor.getString(cursor.getColumnIndex("severity"));
            String version = cursor.getString(cursor.getColumnIndex("app_version"));
            String signer = cursor.getString(cursor.getColumnIndex("app_signer"));
            // A blank or NULL closed_at means the threat is not closed, so closedAt stays null.
            if (!StringUtils.isBlank(closedAtStr)) {
                try {
                    // null is not a problem here
                    closedAt = new Iso8601Date(closedAtStr);
                } catch (ParseException e) {
                    LOG.error("Can not parse closed date " + closedAtStr);
                    continue;
                }
            }

            // The constant "blacklisted_app" is passed for every row read from this table.
            threats.add(new BlacklistedAppThreat(threatUri,
                    appName,
                    packagePath,
                    detectedAt.getDate(),
                    userIgnored,
                    closedAt == null ? null : closedAt.getDate(),
                    guid,
                    "blacklisted_app",
                    policyViolations,
                    actionType,
                    description,
                    response,
                    severity,
                    packageName,
                    version,
                    signer));
        }

        cursor.close();
        return threats;
    }
}
