/*
 * Stores one row per app threat in the active_threats SQLite table and converts rows to and from
 * AppIntel objects through ResourceDataCursor. Each package-level entry point fetches the shared
 * database from ThreatStore and delegates to a private helper that takes the database as a
 * parameter. Reads build a cursor, read one or all rows, and close the cursor in a finally block.
 * Writes first try an update by uri and fall back to an insert, all inside one transaction.
 * createTable and onUpgrade spell out the same column list, so the two statements must be kept
 * identical.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

import com.peltara.analytics.AnalyticsService;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.commonplatform.Components;
import threat.model.Assessment;
import threat.model.Category;

public class ActiveThreatsTable
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(ActiveThreatsTable.class);

    /**
     * Builds a SELECT with up to three optional filters, each added by appendWhere, and a null
     * argument drops its filter. For example, a category with ignored=true and no severity gives
     * "SELECT * FROM active_threats WHERE assessment_type = <code> AND ignored = 1". If the query
     * fails it returns null instead of throwing, so callers must null-check.
     */
    private static ResourceDataCursor queryCursor(SQLiteDatabase sqLiteDatabase, Category category,
                                                  Assessment.Severity severity, Boolean isThreatIgnored)
    {
        ResourceDataCursor resourceDataCursor = null;
        String query = "SELECT * FROM active_threats";
        // Records whether WHERE has been written yet, so that later filters are joined with AND
        // instead.
        boolean isWhereClause = false;
        try
        {
            if (category != null)
            {
                query = appendWhere(query, "assessment_type = " + category.getCode(), isWhereClause);
                isWhereClause = true;
            }
            if (severity != null)
            {
                // Severity is a lower bound: rows at the given level or any higher level match.
                query = appendWhere(query, "severity >= " + severity.getLevel(), isWhereClause);
                isWhereClause = true;
            }
            if (isThreatIgnored != null)
            {
                // The flag is not updated after this filter because it is the last one appended.
                query = appendWhere(query, "ignored = " + (isThreatIgnored ? 1 : 0), isWhereClause);
            }
            resourceDataCursor = new ResourceDataCursor(sqLiteDatabase.rawQuery(query, null));
        }
        catch (Exception e)
        {
            logger.warn("ResourceDataTable error", e);
        }
        return resourceDataCursor;
    }

    /**
     * Returns the threat stored for the given uri, or null if there is none or the query fails.
     */
    static AppIntel getByUri(String uri)
    {
        SQLiteDatabase sqLiteDatabase = ThreatStore.getInstance().getDatabase();
        return queryByUri(uri, sqLiteDatabase);
    }

    private static AppIntel queryByUri(String uri, SQLiteDatabase sqLiteDatabase)
    {
        AppIntel ret = null;
        ResourceDataCursor cursor = null;

        try
        {
            // The uri is bound as a selection argument rather than concatenated into the SQL.
            String whereClause = "uri=?";
            cursor = new ResourceDataCursor(sqLiteDatabase.rawQuery("select * from active_threats where " + whereClause, new String[]{uri}));
            // Only the first matching row is read, and any further rows with the same uri are
            // ignored.
            ret = cursor.readFirst();
        }
        catch (Exception e)
        {
            logger.error("ActiveThreatsTable error", e);
        }
        finally
        {
            closeCursor(cursor);
        }
        return ret;
    }

    /**
     * Appends one condition, prefixed by WHERE for the first condition and by AND for the rest, as
     * isWhereClause signals.
     */
    private static String appendWhere(String source, String query, boolean isWhereClause)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(source);
        if (!isWhereClause)
        {
            builder.append(" WHERE ");
        }
        else
        {
            builder.append(" AND ");
        }
        builder.append(query);
        return builder.toString();
    }

    /**
     * Lists threats matching the optional filters; queryCursor shows how null arguments widen the
     * match. Returns an empty list, not null, when the query fails.
     */
    static List<AppIntel> listActiveThreats(Category category, Assessment.Severity severity, Boolean isThreatIgnored)
    {
        SQLiteDatabase sqLiteDatabase = ThreatStore.getInstance().getDatabase();
        return queryActiveThreats(category, severity, isThreatIgnored, sqLiteDatabase);
    }

    private static List<AppIntel> queryActiveThreats(Category category, Assessment.Severity severity,
                                                     Boolean isThreatIgnored, SQLiteDatabase sqLiteDatabase)
    {
        ResourceDataCursor cursor = null;
        List<AppIntel> ret = new ArrayList<>();
        try
        {
            cursor = queryCursor(sqLiteDatabase, category, severity, isThreatIgnored);
            // queryCursor returns null on failure, and in that case the initial empty list is
            // returned.
            if (cursor != null)
            {
                ret = cursor.readAll();
            }
        }
        catch (Exception e)
        {
            logger.error("ResourceDataTable error", e);
        }
        finally
        {
            closeCursor(cursor);
        }
        return ret;
    }

    /**
     * Creates the table only if it is absent. _id is the autoincrement key and uri is not declared
     * unique, so one row per uri depends on upsertResource. created_at defaults to the current UTC
     * time in ISO-8601 form. SQL errors are logged, not rethrown.
     */
    public static void createTable(final SQLiteDatabase sqLiteDatabase)
    {
        try
        {
            StringBuilder b = new StringBuilder();
            b.append("CREATE TABLE IF NOT EXISTS active_threats (");
            b.append("uri TEXT NOT NULL  ");
            b.append(" ,");
            b.append("hash TEXT NOT NULL, ");
            b.append("data TEXT NOT NULL ,");
            b.append("ignored INTEGER DEFAULT 0,");
            b.append("ota_version INTEGER NOT NULL, ");
            b.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            b.append("created_at TEXT DEFAULT (strftime('%Y-%m-%dT%H:%M:%SZ', 'now')), ");
            b.append("display_name TEXT, ");
            b.append("assessment_type INTEGER, ");
            b.append("severity INTEGER, ");
            b.append("guid TEXT, ");
            b.append("install_intent_observed_timestamp TEXT");
            b.append(");");
            sqLiteDatabase.execSQL(b.toString());
        }
        catch (SQLException e)
        {
            logger.error("Couldn't create Table", e);
        }
    }

    /**
     * Upgrades from versions 1 to 8 create the table if it is missing, while version 9 and later
     * do nothing. Nothing runs when newV is not greater than oldV.
     */
    public static void onUpgrade(final SQLiteDatabase sqLiteDatabase, int oldV, int newV)
    {
        if (newV > oldV)
        {

            switch (oldV)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // This is the same statement as createTable. With no break, control falls into
                    // the version 9 case and leaves the switch.
                    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS active_threats (uri TEXT NOT NULL   , hash TEXT NOT NULL, data TEXT NOT NULL ,ignored INTEGER DEFAULT 0,ota_version INTEGER NOT NULL, _id INTEGER PRIMARY KEY AUTOINCREMENT, created_at TEXT DEFAULT (strftime('%Y-%m-%dT%H:%M:%SZ', 'now')), display_name TEXT, assessment_type INTEGER, severity INTEGER, guid TEXT, install_intent_observed_timestamp TEXT);");
                case 9:
                default:
                    break;
            }
        }
    }

    private static void closeCursor(ResourceDataCursor cursor)
    {
        if (cursor != null)
        {
            cursor.close();
        }
    }

    /**
     * Saves through the shared database and turns any exception, including one raised while
     * getting the database, into false.
     */
    static boolean saveResource(AppIntel resourceData)
    {
        try
        {
            SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
            return upsertResource(resourceData, db);
        }
        catch (Exception e)
        {
            logger.error("Couldn't replace resource", e);
            return false;
        }
    }

    /**
     * Upserts by uri inside one transaction: it first updates the rows with this uri, and only if
     * none matched does it insert with replace. Returns true when a row was updated or inserted.
     * If more than one row already has the uri, it returns false and the transaction ends without
     * being marked successful, so the update is rolled back.
     */
    static boolean upsertResource(AppIntel resourceData, SQLiteDatabase db)
    {
        ContentValues contentValues = ResourceDataCursor.toContentValues(resourceData);
        long rowId = -1;

        db.beginTransaction();
        try
        {
            // Matches existing rows by uri, and the returned count chooses between update, insert
            // and error below.
            int updatedRow = db.updateWithOnConflict("active_threats",
                    contentValues,
                    "uri=?",
                    new String[]{resourceData.getUri()},
                    SQLiteDatabase.CONFLICT_ABORT);
            rowId = updatedRow;
            if (updatedRow == 0L)
            {
                // replace returns the new row id, or -1 on failure, which makes the method return
                // false. The analytics counter is raised only for a new row, never for an update.
                rowId = db.replace("active_threats", null, contentValues);
                Components.get(AnalyticsService.class).stats().increment("security.db.active_threat_detected");
                new StringBuilder("Insert or Replace ResourceData for:").append(resourceData.getUri()).append(" row id: ").append(rowId);
            }
            else if (updatedRow == 1)
            {
                new StringBuilder("Updated ResourceData for:").append(resourceData.getUri());
            }
            else
            {
                logger.error("Tried to update ResourceData for:" + resourceData.getUri() + ", for multiple rows");
                return false;
            }
            // Reached only after a single-row update or an insert; without this call
            // endTransaction rolls the change back.
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            logger.warn("Couldn't save resource to DB", e);
        }
        finally
        {
            db.endTransaction();
        }
        return rowId != -1;
    }

    /**
     * Drops and rebuilds the table, discarding every stored threat. DROP without IF EXISTS throws
     * if the table is missing, before createTable runs.
     */
    static void recreateTable(SQLiteDatabase db)
    {
        db.execSQL("DROP TABLE active_threats;");
        createTable(db);
    }

    /**
     * Deletes every row with the given uri from the shared database and returns true if at least
     * one row was removed.
     */
    static boolean deleteByUri(String uri)
    {
        SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
        return deleteByUri(uri, db);
    }

    private static boolean deleteByUri(String uri, SQLiteDatabase db)
    {
        int numOfRowsAffected = 0;
        try
        {
            // The uri is quoted and escaped into a SQL literal because delete is given no
            // selection arguments.
            String escapedUri = DatabaseUtils.sqlEscapeString(uri);
            String whereClause = "uri=" + escapedUri;
            numOfRowsAffected = db.delete("active_threats", whereClause, null);
        }
        catch (Exception e)
        {
            logger.warn("Couldn't delete resource from DB", e);
        }
        // BooleanUtils.toBoolean maps 0 to false and any other count to true. A failed delete
        // leaves the count at 0.
        return BooleanUtils.toBoolean(numOfRowsAffected);
    }

    /**
     * Reads every row with no filter and returns an empty list if the query fails. The cursor is
     * closed even if reading throws, and exceptions not caught in queryAll or readAll pass to the
     * caller.
     */
    static List<AppIntel> listAll(SQLiteDatabase db)
    {
        ResourceDataCursor cursor = null;
        try
        {
            cursor = queryAll(db);
            return cursor != null
                ? cursor.readAll()
                : new ArrayList<AppIntel>();
        }
        finally
        {
            closeCursor(cursor);
        }
    }

    /**
     * Works like queryCursor with no filters and returns null on failure.
     */
    private static ResourceDataCursor queryAll(SQLiteDatabase sqLiteDatabase)
    {
        ResourceDataCursor resourceDataCursor = null;
        String query = "SELECT * FROM active_threats";
        try
        {
            resourceDataCursor = new ResourceDataCursor(sqLiteDatabase.rawQuery(query, null));
        }
        catch (Exception e)
        {
            logger.warn("ResourceDataTable error", e);
        }
        return resourceDataCursor;
    }

}
