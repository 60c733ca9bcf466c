/*
 * Persists threat records in one SQLite database, with a table or store object per threat kind
 * (OS, config, network, blacklisted app, sideloaded app) plus a store of synced guids. The
 * constructor opens the writable database, which lets SQLiteOpenHelper run onCreate or onUpgrade,
 * and then hands that single handle to every table object. Each add-style method validates the
 * threat, tries to update an existing row found by server threat id or guid, and otherwise inserts
 * a new row, returning a URI-style key or null. Readers merge or pick rows through each table's
 * filter constants. The storage methods serialize on the static lock, while getThreatsByCategory
 * reads without it.
 */
package com.peltara.threatcore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatStore;
import com.peltara.threatcore.validation.ThreatValidators;
import com.peltara.threatcore.validation.result.ValidationResult;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatcore.model.NetworkThreat;
import com.peltara.threatcore.uri.ThreatUris;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import shaded.logging.facade.api.Logger;
import shaded.logging.facade.api.LoggerFactory;

/**
 * The ThreatDatabase is the persistent storage of threats for Les.
 *
 * Each specific Les module's threats are stored in a separate table.
 */
public class ThreatDatabase extends SQLiteOpenHelper implements ThreatStore {

    /**
     * Version passed to SQLiteOpenHelper; raising it makes the next open call onUpgrade with the
     * stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 17;
    private static final String DATABASE_NAME = "les.db";
    public static final Logger LOG = LoggerFactory.getLogger(ThreatDatabase.class);

    /**
     * Static, so every ThreatDatabase instance in the process shares one monitor. The methods
     * below synchronize on it, which keeps each find-then-update-or-insert sequence from
     * interleaving with another thread's.
     */
    public static final Object lock = new Object();

    /**
     * Table objects built in the constructor around the same writable handle. Methods still check
     * them for null and return null, false or an empty list when one is missing.
     */
    public OsThreatTable osThreats;
    public NetworkThreatTable networkThreats;
    public ConfigThreatTable configThreats;
    public BlacklistedThreatTable blacklistedThreats;
    public SideloadedThreatStore sideloadedThreats;
    public SyncedThreatStore syncedThreats;

    public ThreatDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // getWritableDatabase creates or upgrades the schema through onCreate or onUpgrade before
        // returning, so the tables exist before the wrappers below are built around this handle.
        SQLiteDatabase dbHandler = this.getWritableDatabase();
        osThreats = new OsThreatTable(dbHandler);
        networkThreats = new NetworkThreatTable(dbHandler);
        configThreats = new ConfigThreatTable(dbHandler);
        blacklistedThreats = new BlacklistedThreatTable(dbHandler);
        sideloadedThreats = new SideloadedThreatStore(dbHandler);
        syncedThreats = new SyncedThreatStore(dbHandler);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Closes the helper's open database when the object is collected; super.finalize runs
            // in finally even if close throws.
            this.close(); // call super's method
        }
        finally {
            super.finalize();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once for a new database file; each table class creates its own schema on the given
        // handle.
        OsThreatTable.createTable(db);
        ConfigThreatTable.initialize(db);
        NetworkThreatTable.createTables(db);
        BlacklistedThreatTable.createTable(db);
        SideloadedThreatStore.create(db);
        SyncedThreatStore.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("onUpgrade from ").append(oldVersion).append(" to ").append(newVersion);
        // Each table class applies its own migration from oldVersion, in the order listed here.
        OsThreatTable.onUpgrade(db, oldVersion);
        ConfigThreatTable.onUpgrade(db, oldVersion);
        NetworkThreatTable.onUpgrade(db, oldVersion, newVersion);
        BlacklistedThreatTable.onUpgrade(db, oldVersion, newVersion);
        SideloadedThreatStore.onUpgrade(db, oldVersion, newVersion);
        SyncedThreatStore.initialize();
    }

    /**
     * Add Les OS threat to database
     * @param l4eThreat Les OS threat object.
     * @return the threat key, or null if the threat could not be stored
     */
    @Override
    public String getThreatDetailsString(L4eThreat l4eThreat) {
        // Stores an OS threat. A null or invalid threat returns null without touching the table. A
        // threat whose server threat id is already stored is updated in place and its existing key
        // is returned. Otherwise a new row is inserted, unless the threat is open and a row
        // matching its classification already exists.
        synchronized (lock) {
            String key = null;
            if (osThreats == null) {
                return key;
            }
            boolean valid = true;
            if (l4eThreat == null) {
                OsThreatTable.LOG.error("attempted to persist null threat data");
                valid = false;
            } else {
                // A fresh validator set is created on every call; a failing result is logged with
                // its details and makes valid false.
                ValidationResult validationResult = ThreatValidators.create().validate(l4eThreat);
                if (!validationResult.isValid()) {
                    OsThreatTable.LOG.error("Received invalid threat data from server [{}]",
                            validationResult);
                }
                valid = validationResult.isValid();
            }
            if (valid) {
                long threat_id = l4eThreat.getThreatId();
                String updatedThreatUri = null;
                // Non-null only when a row with this threat id exists; that key becomes the result
                // if the update below succeeds.
                updatedThreatUri = osThreats.getUriForThreatId(threat_id);
                if (updatedThreatUri != null) {
                    String[] values = {String.valueOf(threat_id)};
                    ContentValues changes = OsThreatTable.toContentValues(l4eThreat);
                    int rowsAffected = osThreats.database.update(
                            "os_threats",
                            changes,
                            "threat_id=?",
                            values);
                    // Only an update of exactly one row keeps the key. With zero rows, for example
                    // when the row disappeared after the lookup, the key is dropped and the code
                    // falls through to the insert path.
                    updatedThreatUri =
                            rowsAffected == 1 ? updatedThreatUri : null;
                }
                if (updatedThreatUri != null) {
                    key = updatedThreatUri;
                } else {
                    long rowId = -1;
                    String subtype = l4eThreat.getLesClassification();
                    // An open threat (no closed_at) is refused when any row matches the subtype
                    // filter for its classification. The classification is SQL-escaped and
                    // appended to the filter text, and a null classification becomes the text
                    // 'null'. Closed threats skip this check and go straight to the insert.
                    if (l4eThreat.getClosedAt() == null && DatabaseUtils.queryNumEntries(osThreats.database, "os_threats",  OsThreatTable.SUBTYPE_FILTER + DatabaseUtils.sqlEscapeString(String.valueOf(subtype))) != 0) {
                        OsThreatTable.LOG.warn("Active threat already exists for " + subtype);
                    } else {
                        ContentValues values = OsThreatTable.toContentValues(l4eThreat);
                        // The server threat id is set explicitly so later calls find this row
                        // through getUriForThreatId and take the update branch.
                        values.put("threat_id", l4eThreat.getThreatId());
                        rowId = osThreats.database.insert("os_threats", null, values);
                        // insert returns -1 on failure, which leaves key null; otherwise the key
                        // is built from the new row id, e.g. row 12 gives buildThreatUri(12).
                        if (rowId == -1) {
                            OsThreatTable.LOG.warn("Failed to add threat to database");
                        } else {
                            key = OsThreatTable.buildThreatUri(rowId);
                        }
                    }
                }
            }
            return key;
        }
    }

    /**
     * Add Les Config threat to database
     * @param l4eThreat Les Config threat object.
     * @return the threat key, or null if the threat could not be stored
     */
    @Override
    public String getThreatTypeKey(L4eThreat l4eThreat) {
        // Stores a config threat. It looks first by server threat id. If that is absent, a
        // resolved threat reuses the lowest-id row matched by GUID_NULL_FILTER for its
        // classification, and an open threat reuses the row from getUriForSubtype. A reused row is
        // updated and given the new threat id. If no row is found or an update does not change
        // exactly one row, a new row is inserted under the same duplicate rule as OS threats.
        synchronized (lock) {
            String key = null;
            if (configThreats == null) {
                return key;
            }
            boolean valid = true;
            if (l4eThreat == null) {
                ConfigThreatTable.LOG.error("attempted to persist null threat data");
                valid = false;
            } else {
                ValidationResult validationResult = ThreatValidators.create().validate(l4eThreat);
                if (!validationResult.isValid()) {
                    ConfigThreatTable.LOG.error("Received invalid threat data from server [{}]",
                            validationResult);
                }
                valid = validationResult.isValid();
            }
            if (valid) {
                long threat_id = l4eThreat.getThreatId();
                key = configThreats.getUriForThreatId(threat_id);
                if (key == null) {
                    // The resolved flag decides how a row lacking this threat id is matched: by
                    // the filtered query for resolved threats, by subtype lookup for open ones.
                    if (l4eThreat.isResolved()) {
                        // oldest resolved threat of the same classification
                        String[] columns = {BaseColumns._ID, "subtype"};
                        String[] selectionArgs = {l4eThreat.getLesClassification()};
                        // Only _id and subtype are read, and ordering by _id ascending makes
                        // moveToFirst pick the lowest row id.
                        Cursor cursor = configThreats.database.query(
                                "config_threats",
                                columns,
                                ConfigThreatTable.GUID_NULL_FILTER,
                                selectionArgs,
                                null,
                                null,
                                "_id ASC");
                        if (cursor.moveToFirst()) {
                            long rowId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                            // The key combines the stored subtype with the row id; threatIdFromUri
                            // later recovers the row id from it.
                            key = ConfigThreatTable.buildThreatUri(
                                    cursor.getString(cursor.getColumnIndex("subtype")), rowId);
                        } else {
                            key = null;
                        }
                        // The cursor is closed on both branches once its single row has been read.
                        cursor.close();
                    } else {
                        key = configThreats.getUriForSubtype(l4eThreat.getLesClassification());
                    }
                    if (key != null) {
                        // The row id is taken back out of the key, so the same update code serves
                        // keys from both the cursor and getUriForSubtype.
                        long rowId = ConfigThreatTable.threatIdFromUri(key);
                        String[] values = {String.valueOf(rowId)};
                        ContentValues changes = ConfigThreatTable.toContentValues(l4eThreat);
                        // A row reused by classification gets this threat's server id, so the next
                        // call with the same id takes the threat-id branch instead.
                        changes.put("threat_id",
                                l4eThreat.getThreatId());
                        int rowsAffected = configThreats.database.update(
                                "config_threats",
                                changes,
                                "_id=?",
                                values);
                        key = rowsAffected == 1 ? key : null;
                    }
                } else {
                    // The row is already known by threat id: it is updated by threat_id and the
                    // key is kept only if exactly one row changed.
                    String[] values = {String.valueOf(threat_id)};
                    ContentValues changes = ConfigThreatTable.toContentValues(l4eThreat);
                    int rowsAffected = configThreats.database.update(
                            "config_threats",
                            changes,
                            "threat_id=?",
                            values);
                    key = rowsAffected == 1 ? key : null;
                }
                if (key == null) {
                    long rowId = -1;
                    String subtype = l4eThreat.getLesClassification();
                    // Unlike the OS path, the classification is passed as a selection argument, so
                    // no escaping is applied here.
                    if (l4eThreat.getClosedAt() == null && DatabaseUtils.queryNumEntries(configThreats.database, "config_threats", ConfigThreatTable.SUBTYPE_FILTER,  new String[] {subtype}) != 0) {
                        ConfigThreatTable.LOG.warn("Active threat already exists for " + subtype);
                    } else {
                        ContentValues values = ConfigThreatTable.toContentValues(l4eThreat);
                        values.put("threat_id", l4eThreat.getThreatId());
                        // New config rows start with user_ignored set to 0.
                        values.put("user_ignored", 0);
                        rowId = configThreats.database.insert("config_threats", null, values);
                        if (rowId == -1) {
                            ConfigThreatTable.LOG.warn("Failed to add threat to database");
                        } else {
                            // The key is built from the classification string and the new row id,
                            // e.g. an insert returning 7 gives buildThreatUri(subtype, 7).
                            key = ConfigThreatTable.buildThreatUri(subtype, rowId);
                        }
                    }
                }
            }
            return key;
        }
    }

    /**
     * Add Les package threat to database
     * @param l4eThreat Les package threat object.
     * @return the threat key, or null if the threat could not be stored
     */
    @Override
    public String getThreatPackageKey(L4eThreat l4eThreat) {
        // Stores a sideloaded-app threat. It uses the same validate, then update-by-threat-id flow
        // as the OS path. The fallback insert happens only for threats with no closed_at, while a
        // closed threat not already stored is logged and null is returned. On a successful insert
        // the key is the package URI of the threat's package name, not a row-id key.
        synchronized (lock) {
            String key = null;
            if (sideloadedThreats == null) {
                return key;
            }
            boolean valid = true;
            if (l4eThreat == null) {
                SideloadedThreatStore.log.error("attempted to persist null threat data");
                valid = false;
            } else {
                ValidationResult validationResult = ThreatValidators.create().validate(l4eThreat);
                if (!validationResult.isValid()) {
                    SideloadedThreatStore.log.error("Received invalid threat data from server [{}]",
                            validationResult);
                }
                valid = validationResult.isValid();
            }
            if (valid) {
                long threat_id = l4eThreat.getThreatId();
                String updatedThreatUri = null;
                // The value found for this threat id is used directly as the key when the update
                // succeeds.
                updatedThreatUri = sideloadedThreats.getPackageNameByThreatId(threat_id);
                if (updatedThreatUri != null) {
                    String[] values = {String.valueOf(threat_id)};
                    ContentValues changes = SideloadedThreatStore.toContentValues(l4eThreat);
                    int rowsAffected = sideloadedThreats.db.update(
                            "sideloaded_app_threats",
                            changes,
                            "threat_id=?",
                            values);
                    updatedThreatUri =
                            rowsAffected == 1 ? updatedThreatUri : null;
                }
                if (updatedThreatUri != null) {
                    key = updatedThreatUri;
                } else {
                    String subtype = l4eThreat.getLesClassification();
                    // Only threats without closed_at reach the insert; no count of existing rows
                    // is made on this path.
                    if (l4eThreat.getClosedAt() != null) {
                        SideloadedThreatStore.log.warn("Active threat already exists for " + subtype);
                    } else {
                        long rowId = -1;
                        ContentValues values = SideloadedThreatStore.toContentValues(l4eThreat);
                        // Only the columns from toContentValues are written; nothing is added as
                        // on the OS and config paths.
                        rowId = sideloadedThreats.db.insert("sideloaded_app_threats", null, values);
                        if (rowId == -1) {
                            SideloadedThreatStore.log.warn("Failed to add threat to database");
                        } else {
                            return UriUtils.packageUri(l4eThreat.getPackageName());
                        }
                    }
                }
            }
            return key;
        }
    }

    /**
     * Add Les blacklisted app threat to database
     * @param l4eThreat Les blacklisted app object.
     * @return the threat key, or null if the threat could not be stored
     */
    @Override
    public String getThreatKey(L4eThreat l4eThreat) {
        // Stores a blacklisted-app threat with the same flow as the sideloaded path. It updates by
        // threat id, otherwise inserts only when closed_at is null, and returns the package URI of
        // the threat's package name after an insert.
        synchronized (lock) {
            String key = null;
            if (blacklistedThreats == null) {
                return key;
            }
            boolean valid = true;
            if (l4eThreat == null) {
                BlacklistedThreatTable.LOG.error("attempted to persist null threat data");
                valid = false;
            } else {
                ValidationResult validationResult = ThreatValidators.create().validate(l4eThreat);
                if (!validationResult.isValid()) {
                    BlacklistedThreatTable.LOG.error("Received invalid threat data from server [{}]",
                            validationResult);
                }
                valid = validationResult.isValid();
            }
            if (valid) {
                long threat_id = l4eThreat.getThreatId();
                String updatedThreatUri = null;
                // A non-null package URI for this threat id means the row exists and an update is
                // tried.
                updatedThreatUri = blacklistedThreats.getPackageUriForThreatId(threat_id);
                if (updatedThreatUri != null) {
                    String[] values = {String.valueOf(threat_id)};
                    ContentValues changes = BlacklistedThreatTable.toContentValues(l4eThreat);
                    int rowsAffected = blacklistedThreats.database.update(
                            "blacklisted_threats",
                            changes,
                            "threat_id=?",
                            values);
                    updatedThreatUri =
                            rowsAffected == 1 ? updatedThreatUri : null;
                }
                if (updatedThreatUri != null) {
                    key = updatedThreatUri;
                } else {
                    String subtype = l4eThreat.getLesClassification();
                    if (l4eThreat.getClosedAt() != null) {
                        BlacklistedThreatTable.LOG.warn("Active threat already exists for "
                                + subtype);
                    } else {
                        long rowId = -1;
                        ContentValues values =
                                BlacklistedThreatTable.toContentValues(l4eThreat);
                        rowId = blacklistedThreats.database.insert(
                                "blacklisted_threats", null, values);
                        if (rowId == -1) {
                            BlacklistedThreatTable.LOG.warn("Failed to add threat to database");
                        } else {
                            return UriUtils.packageUri(l4eThreat.getPackageName());
                        }
                    }
                }
            }
            return key;
        }
    }

    /**
     * Returns the active threats
     *
     * @return a list containing all available active threats or an empty list
     */
    @Override
    public List<IThreatData> getActiveThreats() {
        // Concatenates each present table's open rows in the order OS, config, network,
        // blacklisted, sideloaded. Missing tables are skipped, so an empty list means no open rows
        // were found in any present table.
        synchronized (lock) {
            List<IThreatData> activeThreats = new ArrayList<>();
            if (osThreats != null) {
                activeThreats.addAll(osThreats.queryThreats(OsThreatTable.OPEN_FILTER));
            }
            if (configThreats != null) {
                activeThreats.addAll(configThreats.queryThreats(ConfigThreatTable.OPEN_FILTER));
            }
            if (networkThreats != null) {
                activeThreats.addAll(networkThreats.queryThreats(NetworkThreatTable.OPEN_FILTER));
            }
            if (blacklistedThreats != null) {
                activeThreats.addAll(blacklistedThreats.queryThreats(BlacklistedThreatTable.OPEN_FILTER));
            }
            if (sideloadedThreats != null) {
                activeThreats.addAll(sideloadedThreats.queryThreats(SideloadedThreatStore.openSelection));
            }
            return activeThreats;
        }
    }

    /**
     * Return all threats
     *
     * @return a list containing all threats or an empty list
     */
    @Override
    public List<IThreatData> getAllThreats() {
        // Uses the same concatenation order as getActiveThreats, but queries each table with its
        // resolved filter.
        synchronized (lock) {
            List<IThreatData> allThreats = new ArrayList<>();
            if (osThreats != null) {
                allThreats.addAll(osThreats.queryThreats(OsThreatTable.RESOLVED_FILTER));
            }
            if (configThreats != null) {
                allThreats.addAll(configThreats.queryThreats(ConfigThreatTable.RESOLVED_FILTER));
            }
            if (networkThreats != null) {
                allThreats.addAll(networkThreats.queryThreats(NetworkThreatTable.RESOLVED_FILTER));
            }
            if (blacklistedThreats != null) {
                allThreats.addAll(blacklistedThreats.queryThreats(BlacklistedThreatTable.RESOLVED_FILTER));
            }
            if (sideloadedThreats != null) {
                allThreats.addAll(sideloadedThreats.queryThreats(SideloadedThreatStore.resolvedSelection));
            }
            return allThreats;
        }
    }

    /**
     * Look up a stored threat by its uri.
     *
     * @param uri The uri of the threat data during storage.
     * @return the matching threat or null
     */
    @Override
    public IThreatData findThreatByGuid(String uri) {
        // Dispatches on the URI's shape. OS, network and config URIs are tested in that order, and
        // once one matches, that table alone answers. Any other valid URI or URL is tried as a
        // blacklisted app first and then as a sideloaded app path; anything else returns null.
        synchronized (lock) {
            IThreatData threatData = null;
            if (osThreats != null && ThreatUris.isOsThreatUri(uri)) {
                // A value of -1 means no row id could be parsed from the URI, so no query is made
                // and null is returned.
                long rowId = OsThreatTable.threatIdFromUri(uri);
                if (rowId != -1) {
                    // The numeric row id is concatenated into the selection, and only the first
                    // returned row is used.
                    List<IThreatData> threats = osThreats.queryThreats("_id=" + rowId);
                    if (!threats.isEmpty()) {
                        threatData = threats.get(0);
                    }
                }
                return threatData;
            }
            if (networkThreats != null && ThreatUris.isNetworkThreatUri(uri)) {
                long rowId = NetworkThreatTable.threatIdFromUri(uri);
                if (rowId != -1) {
                    List<IThreatData> threats = networkThreats.queryThreats("_id=" + rowId);
                    if (!threats.isEmpty()) {
                        threatData = threats.get(0);
                    }
                }
                return threatData;
            }
            if (configThreats != null && ThreatUris.isConfigThreatUri(uri)) {
                long rowId = ConfigThreatTable.threatIdFromUri(uri);
                if (rowId != -1) {
                    List<IThreatData> threats = configThreats.queryThreats("_id=" + rowId);
                    if (!threats.isEmpty()) {
                        threatData = threats.get(0);
                    }
                }
                return threatData;
            }
            // The blacklisted lookup takes precedence; the sideloaded store is asked only when
            // that lookup returns null.
            if (ThreatUris.isValidUriOrUrl(uri)) {
                if (blacklistedThreats != null) {
                    threatData = blacklistedThreats.getThreatByUri(uri);
                }
                if (threatData == null && sideloadedThreats != null) {
                    threatData = sideloadedThreats.findByPath(uri);
                }
                return threatData;
            }
            return null;
        }
    }

    /**
     * Find a blacklisted or sideloaded app threat
     *
     * @param guid     The guid of the threat data during storage.
     * @param threatType The threatType of the threat data
     * @return the matching threat or null
     */
    @Override
    public IThreatData findThreat(String guid, String threatType) {
        // Picks the store from threatType, which must be non-null whenever the store exists and
        // the guid is a valid URI or URL, since equals is called on it. Any other type returns
        // null.
        synchronized (lock) {
            if (blacklistedThreats != null && ThreatUris.isValidUriOrUrl(guid) && threatType
                    .equals("blacklisted_app")) {
                return blacklistedThreats.getThreatByUri(guid);
            }
            if (sideloadedThreats != null && ThreatUris.isValidUriOrUrl(guid) && threatType
                    .equals("sideloaded_app")) {
                return sideloadedThreats.findByPath(guid);
            }
            return null;
        }
    }
    /**
     * Mark a Les config threat as resolved locally
     *
     * @param guid     The guid of the threat data during storage.
     * @return true if the threat was updated, false otherwise
     */
    @Override
    public boolean isThreatIgnored(String guid) {
        // Resolves a config threat locally. It parses the row id from the key, sets state to
        // resolved, closed_at to now and detection_scope to local, and returns true only if
        // exactly one row changed. A key without a parsable row id returns false.
        synchronized (lock) {
            boolean rowUpdated = false;
            if (configThreats == null) {
                return rowUpdated;
            }
            long rowId = ConfigThreatTable.threatIdFromUri(guid);
            if (rowId != -1) {
                ContentValues changes = new ContentValues();
                // closed_at is stored as the ISO 8601 text of the current clock time.
                Iso8601Date closedTime = new Iso8601Date(System.currentTimeMillis());
                changes.put("state", ThreatState.RESOLVED.value);
                changes.put("closed_at", closedTime.toString());
                changes.put("detection_scope", IThreatData.DetectionScope.LOCAL.getValue());
                String[] values = {String.valueOf(rowId)};
                int rowsAffected = configThreats.database.update(
                        "config_threats",
                        changes,
                        ConfigThreatTable.ID_FILTER,
                        values);
                rowUpdated = rowsAffected == 1;
            }
            return rowUpdated;
        }
    }

    /**
     * Check whether a threat has been synced
     *
     * @param guid
     * @param syncType
     * @return True if the threat is already synced, false otherwise.
     */
    @Override
    public boolean addThreat(String guid, ThreatStatus syncType) {
        // Reports whether the guid is recorded as synced for this sync type; returns false if the
        // synced store is missing.
        synchronized (lock) {
            if (syncedThreats == null) {
                return false;
            }
            return syncedThreats.isSynced(guid, syncType);
        }
    }

    /**
     * Add a synced threat to the database.
     *
     * @param guid
     * @param syncType
     */
    @Override
    public void updateThreat(String guid, ThreatStatus syncType) {
        // Records a guid as synced for a sync type. Null or empty guids and already synced pairs
        // are logged and skipped, so this method inserts each guid and type pair at most once.
        synchronized (lock) {
            if (syncedThreats == null) {
                return;
            }
            if (guid == null || guid.length() == 0) {
                SyncedThreatStore.log.error("Threat guid was found to be empty when attempting to add a synced threat to db");
            } else if (syncedThreats.isSynced(guid, syncType)) {
                SyncedThreatStore.log.warn("Threat guid " + guid + " is already synced");
            } else {
                ContentValues values = new ContentValues();
                // The enum constant's name is stored, so renaming a ThreatStatus constant changes
                // the text that isSynced must match.
                values.put("sync_type", syncType.name());
                values.put("guid", guid);
                if (syncedThreats.db.insert("synced_threats", null, values) == -1) {
                    SyncedThreatStore.log.warn("Failed to add synced threat to database");
                }
            }

        }

    }

    /**
     * Add a config network threat to database
     * @param l4eThreat Les config network threat object.
     * @return the threat key, or null if the threat could not be stored
     */
    @Override
    public String getNetworkThreatKey(NetworkThreat l4eThreat) {
        // Stores a network threat keyed by its threat guid, with no validator run. An existing row
        // with the same guid is updated; otherwise a new row is inserted unless the threat is open
        // and some row already matches SUBTYPE_PRESENT_FILTER.
        synchronized (lock) {
            if (networkThreats == null) {
                return null;
            }
            String key = null;
            boolean valid = false;
            if(l4eThreat != null) {
                valid = true;
            } else  {
                NetworkThreatTable.LOG.error("attempted to persist null networkThreat data");
            }
            if (valid) {
                String guid = l4eThreat.getThreatGuid();
                String[] colunms = new String[]{"threat_guid", BaseColumns._ID};
                // String.valueOf turns a null guid into the text 'null' for this lookup, while the
                // update below passes the guid itself.
                String[] values = {String.valueOf(guid)};
                Cursor c = networkThreats.database.query(
                        "network_threats",
                        colunms,
                        "threat_guid=?",
                        values,
                        null,
                        null,
                        null);
                String updatedThreatUri = null;
                if (c.moveToFirst()) {
                    // Only the first matching row's id builds the key. The update below applies to
                    // every row with this guid and keeps the key only if exactly one row changed.
                    long rowId = c.getLong(c.getColumnIndex(BaseColumns._ID));
                    updatedThreatUri = NetworkThreatTable.buildThreatUri(rowId);
                }
                c.close();
                if (updatedThreatUri != null) {
                    ContentValues changes = networkThreats.toContentValues(l4eThreat);
                    String[] values2 = {guid};
                    int rowsAffected = networkThreats.database.update(
                            "network_threats",
                            changes,
                            "threat_guid=?",
                            values2);
                    updatedThreatUri = rowsAffected == 1 ? updatedThreatUri : null;
                }

                if (updatedThreatUri != null) {
                    key = updatedThreatUri;
                } else {

                    String type = l4eThreat.getType();
                    String classification = NetworkThreatTable.serializeClassifications(l4eThreat.getClassification());
                    Iso8601Date detectedAt = l4eThreat.getDetectedAt();
                    Iso8601Date closedAt = l4eThreat.getClosedAt();
                    int networkId = l4eThreat.getNetworkId();
                    new StringBuilder("addNetworkThreat to DB: ").append(type).append(" ").append(classification)
                            .append(" ").append(detectedAt).append(" ").append(networkId);
                    // This count takes no arguments from the threat, so it does not depend on this
                    // threat's classification; any matching row blocks an open threat's insert.
                    if (closedAt == null && DatabaseUtils.queryNumEntries(networkThreats.database, "network_threats", NetworkThreatTable.SUBTYPE_PRESENT_FILTER) != 0) {
                        NetworkThreatTable.LOG.warn("Active threat already exists for " + classification);

                    } else {
                        ContentValues values3 = networkThreats.toContentValues(l4eThreat);
                        // The guid is set explicitly so the next call with it finds this row and
                        // updates it.
                        values3.put("threat_guid", l4eThreat.getThreatGuid());
                        long rowid = networkThreats.database.insert("network_threats", null, values3);
                        if (rowid == -1) {
                            NetworkThreatTable.LOG.warn("Failed to add threat to database");
                        } else {
                            key = NetworkThreatTable.buildThreatUri(rowid);
                        }
                    }
                }
            }
            return key;
        }
    }

    /*
        Return the active NetworkThreats in the database
     */
    @Override
    public List<IThreatData> getResolvedThreats() {
        // Returns the network table's rows matching OPEN_FILTER, or an immutable empty list when
        // that table is missing.
        synchronized (lock){
            if (networkThreats == null) {
                return Collections.emptyList();
            }

            return networkThreats.queryThreats(NetworkThreatTable.OPEN_FILTER);
        }
    }

    @Override
    public void clearAll() {
        // Resolves every network row matching OPEN_FILTER, one at a time through markResolvedByUri
        // with each threat's URI. A failed row is logged and the loop continues, and no other
        // table is touched.
        synchronized (lock) {
            if (networkThreats != null) {
                for (IThreatData resolvedNetworkThreat : networkThreats.queryThreats(NetworkThreatTable.OPEN_FILTER)) {
                    new StringBuilder("Resolving network threat with guid [").append(resolvedNetworkThreat.getThreatGuid()).append("]");
                    String threatKey = resolvedNetworkThreat.getUri();
                    if (!networkThreats.markResolvedByUri(threatKey)) {
                        NetworkThreatTable.LOG.error("Failed to remove " + threatKey);
                    }

                }
            }
        }
    }

    /**
     * Get the {@link ConfigThreat} summary string.
     *
     * Each ConfigThreat category has a unique String id. If the the Config Threat category does
     * not have an active threat, an entry in the database will be created and the its string
     * representation will be returned.
     *
     * @param l4eThreat - ConfigThreat
     * @return guid that is made up of ConfigThreat type and database row id, or null.
     */
    @Override
    public String getThreatSummaryKey(ConfigThreat l4eThreat) {
        // Creates a config row for a ConfigThreat unless getUriForSubtype already finds one for
        // its lowercased classification, in which case it logs and returns null.
        synchronized (lock) {
            if (configThreats == null) {
                return null;
            }
            String key = null;
            // Locale.ENGLISH makes the lowercasing independent of the device locale, so the stored
            // subtype and this lookup agree on every device.
            if (configThreats.getUriForSubtype(l4eThreat
                .getClassification()
                .name()
                .toLowerCase(Locale.ENGLISH)) != null) {
                ConfigThreatTable.LOG.warn("Active threat with classification [{}] already exists",
                    l4eThreat.getClassification().name());
            } else {
                long rowId;
                ContentValues values = new ContentValues();
                values.put("type", "configuration");
                values.put(
                    "subtype",
                    l4eThreat.getClassification().name().toLowerCase(Locale.ENGLISH));
                values.put(
                    "detected_at",
                    new Iso8601Date(l4eThreat.getDetectedAt().getTime()).toString());
                values.put(
                    "state",
                    (l4eThreat.isResolved() ? "resolved" : "open"));
                if (l4eThreat.getClosedAt() != null) {
                    values.put("closed_at", new Iso8601Date(l4eThreat
                        .getClosedAt().getTime())
                        .toString());
                } else {
                    // An open threat stores an explicit SQL NULL for closed_at.
                    values.putNull("closed_at");
                }
                values.put("user_ignored", 0);
                values.put("action_type", l4eThreat.getActionType());
                values.put(
                    "detection_scope",
                    l4eThreat.getDetectionScope().getValue());
                values.put("severity", l4eThreat.getSeverity());
                rowId =
                    configThreats.database.insert(
                        "config_threats",
                        null,
                        values);
                if (rowId == -1) {
                    ConfigThreatTable.LOG.warn("Failed to add threat to database");
                } else {
                    // The key uses the classification name as declared, while the subtype column
                    // holds its lowercased form.
                    key = ConfigThreatTable.buildThreatUri(l4eThreat
                        .getClassification()
                        .name(), rowId);
                }
            }
            return key;
        }
    }

    /**
     * Return a list of threats based on a DBthreatType
     */
    @Override
    public List<IThreatData> getThreatsByCategory(IThreatData.DBThreatCategory threatType) {
        // Selects one table by category and returns its rows matching that table's open filter;
        // any other category returns an empty list. This method requires the chosen table field to
        // be non-null and runs without the lock.
        switch (threatType) {
            case OS:
                return osThreats.queryThreats(OsThreatTable.OPEN_FILTER);
            case CONFIG:
                return configThreats.queryThreats(ConfigThreatTable.OPEN_FILTER);
            case NETWORK:
                return networkThreats.queryThreats(NetworkThreatTable.OPEN_FILTER);
            case BLACKLISTED_APP:
                return blacklistedThreats.queryThreats(BlacklistedThreatTable.OPEN_FILTER);
            case SIDELOADED_APP:
                return sideloadedThreats.queryThreats(SideloadedThreatStore.openSelection);
            default:
                return Collections.emptyList();

        }
    }

    @Override
    public List<IThreatData> getActiveOsThreats() {
        // Both OS list methods go through queryOsThreats, which supplies the lock and the null
        // check.
        return queryOsThreats(OsThreatTable.OPEN_FILTER);
    }

    @Override
    public List<IThreatData> getResolvedOsThreats() {
        return queryOsThreats(OsThreatTable.RESOLVED_FILTER);
    }

    /**
     * Returns an immutable empty list when the OS table is missing, otherwise the OS rows matching
     * the given filter.
     */
    private List<IThreatData> queryOsThreats(String filter) {
        synchronized (lock) {
            if (osThreats == null) {
                return Collections.emptyList();
            }
            return osThreats.queryThreats(filter);
        }
    }
}
