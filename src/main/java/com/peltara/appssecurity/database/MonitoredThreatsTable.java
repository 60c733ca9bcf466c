/*
 * Records which incident ids are being monitored, in a one-column monitored_threats table.
 * existsIncident and addIncident both use the shared database from ThreatStore. The table is
 * created if absent, both on a new install and on upgrades from versions 1 to 7.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

class MonitoredThreatsTable
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(MonitoredThreatsTable.class);

    static void recreateTable(SQLiteDatabase db)
    {
        db.execSQL("DROP TABLE monitored_threats;");
        createTable(db);
    }

    /**
     * Versions 1 to 7 create the table if it is missing, then fall through and break at the
     * version 8 case; later versions do nothing.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldV, int newV)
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
                    createTableIfNotExists(db);
                case 8:
                default:
                    break;
            }
        }
    }

    /**
     * True when at least one row has this incident id. A failed query is logged and counts as not
     * found.
     */
    static boolean existsIncident(long scan)
    {
        SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
        String selectQuery = "SELECT * FROM monitored_threats WHERE incident_id=" + String.valueOf(scan);
        Cursor cursor = null;

        try
        {
            cursor = db.rawQuery(selectQuery, null);
        }
        catch (Exception e)
        {
            logger.error("Unable to query MonitoredThreatsTable", e);
        }

        boolean result = false;
        if (cursor != null)
        {
            if (cursor.getCount() > 0)
            {
                result = true;
            }
            cursor.close();
        }

        return result;
    }

    /**
     * CONFLICT_IGNORE makes a duplicate id a no-op. For a duplicate, insertWithOnConflict returns
     * -1, as it does on any error.
     */
    static long addIncident(long scan)
    {
        long id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("incident_id", scan);

        try
        {
            SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
            id = db.insertWithOnConflict("monitored_threats", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

        }
        catch (Exception e)
        {
            logger.error("Exception adding monitored incident", e);
        }

        return id;
    }


    public static void createTable(final SQLiteDatabase db)
    {
        try
        {
            createTableIfNotExists(db);
        }
        catch (SQLException e)
        {
            logger.error("Couldn't create Table", e);
        }
    }

    private static void createTableIfNotExists(SQLiteDatabase db)
    {
        // incident_id is the primary key, so each id appears at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS monitored_threats (incident_id LONG,  PRIMARY KEY (incident_id));");
    }
}
