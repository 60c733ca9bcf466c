/*
 * Stores quarantined APK records in one SQLite table and returns them as QuarantineEntry objects.
 * A lazily created singleton, built from the AppSecurity context, owns one SQLiteOpenHelper that
 * creates the table at schema version 1 and fails on downgrade. loadEntries reads every distinct
 * row through a readable database, and deleteEntry removes rows matching a package name and file
 * hash through a writable one. Both catch exceptions, returning an empty or partial list, or
 * false, instead of throwing.
 */
package com.peltara.appssecurity.quarantine;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.NewsroomComponent;

import java.util.ArrayList;
import java.util.Date;

public class QuarantineDatabase
{

    private static final String QUARANTINE_DATABASE_NAME = "quarantine_db";

    private static final String QUARANTINE_TABLE_NAME = "quarantine";

    /**
     * Runs only when the database file is first created, so changing the columns reaches existing
     * installs only through a new version and a real onUpgrade.
     */
    static final String QUARANTINE_TABLE_SCHEMA = "CREATE TABLE quarantine (package_name TEXT NOT NULL, file_hash TEXT NOT NULL, file_path TEXT NOT NULL, version INTEGER NOT NULL, size INTEGER NOT NULL, signer_hashes TEXT, timestamp INTEGER NOT NULL);";

    private static final String COLUMN_NAME_PACKAGE_NAME = "package_name";

    private static final String COLUMN_NAME_FILE_HASH = "file_hash";

    private static final String COLUMN_NAME_FILE_PATH = "file_path";

    private static final String COLUMN_NAME_VERSION = "version";

    private static final String COLUMN_NAME_SIZE = "size";

    private static final String COLUMN_NAME_SIGNER_HASHES = "signer_hashes";

    private static final String COLUMN_NAME_TIMESTAMP = "timestamp";

    /**
     * loadEntries reads cursor values by position, from index 0 for package_name up to 6 for
     * timestamp, so reordering this array changes which field each value fills.
     */
    private static final String[] columns = new String[] { COLUMN_NAME_PACKAGE_NAME, COLUMN_NAME_FILE_HASH, COLUMN_NAME_FILE_PATH, COLUMN_NAME_VERSION, COLUMN_NAME_SIZE, COLUMN_NAME_SIGNER_HASHES, COLUMN_NAME_TIMESTAMP};

    /**
     * Guarded by the class lock that getInstance holds.
     */
    private static QuarantineDatabase instance;

    private static final h.m.l.a.b log = h.m.l.a.c.g(QuarantineDatabase.class);

    private final QuarantineDbHelper dbHelper;

    private QuarantineDatabase(Context context, String databaseName)
    {
        dbHelper = new QuarantineDbHelper(context, databaseName);
    }

    /**
     * Both calls go through the same helper, which opens or creates the file on first use and may
     * run onCreate or onDowngrade at that point.
     */
    private SQLiteDatabase getDatabase(boolean writable)
    {
        if (writable)
            return dbHelper.getWritableDatabase();
        else
            return dbHelper.getReadableDatabase();
    }

    /**
     * Get the singleton instance of the QuarantineDatabase
     */
    public static synchronized QuarantineDatabase getInstance()
    {
        // The context is read only on the first call; every later call returns that same instance.
        if (instance == null)
        {
            Context context = AppSecurity.getInstance().getContext();
            instance = new QuarantineDatabase(context, QuarantineDatabase.QUARANTINE_DATABASE_NAME);
        }
        return instance;
    }

    /**
     * Close the given cursor
     */
    private static void closeQuietly(Cursor cursor)
    {
        // The cursor is still null when the query throws before it is assigned.
        if (cursor != null)
            cursor.close();
    }

    /**
     * DatabaseHelper class for using SQLiteOpenHelper.
     *
     */
    final class QuarantineDbHelper extends SQLiteOpenHelper
    {
        public QuarantineDbHelper(Context context, String databaseName)
        {
            // A null factory selects the default cursor; version 1 is compared with the stored
            // version to choose among onCreate, onUpgrade and onDowngrade.
            super(context, databaseName, null, 1);
        }

        /**
         * Called when the quarantine database is first created.
         *
         * @param sqldb SQLiteDatabase
         */
        @Override
        public final void onCreate(SQLiteDatabase sqldb)
        {
            sqldb.execSQL(QuarantineDatabase.QUARANTINE_TABLE_SCHEMA);
        }

        /**
         * Called when the quarantine database is upgraded.
         *
         * @param arg0 SQLiteDatabase
         * @param arg1 int
         * @param arg2 int
         */
        @Override
        public final void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2)
        {
            // Currently not needed
        }

        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Reports the downgrade with both version numbers; the following throw null raises a
            // NullPointerException, so opening a file whose stored version is above 1 fails.
            NewsroomComponent journaling = Components.get(NewsroomComponent.class);
            journaling.getProfiles().onDowngrade("QuarantineDB", oldVersion, newVersion);
            // Downgrades are not supported and end in an exception
            throw null;
        }
    }

    /**
     * Delete an entry in the quarantine database
     */
    public final boolean deleteEntry(String packageName, String fileHash)
    {
        try
        {
            SQLiteDatabase database = getDatabase(true);
            // One call removes every row with both the given package and hash, including
            // duplicates; it returns true only if at least one row matched.
            int rowsDeleted = database.delete(QUARANTINE_TABLE_NAME, COLUMN_NAME_PACKAGE_NAME + "=? AND " + COLUMN_NAME_FILE_HASH + "=?", new String[] { packageName, fileHash });
            if (rowsDeleted > 0)
                return true;
        }
        catch (Exception e)
        {
            // A failed delete is reported as nothing deleted
        }
        // Reached both when nothing matched and when the delete threw.
        return false;
    }

    /**
     * Get all threat entries stored in database.
     */
    public final ArrayList<QuarantineEntry> loadEntries()
    {
        ArrayList<QuarantineEntry> entries = new ArrayList<QuarantineEntry>();
        Cursor cursor = null;

        try
        {
            SQLiteDatabase database = getDatabase(false);
            // Passing true for distinct collapses rows that are identical in all seven columns
            // into one entry, and the null selection reads the whole table.
            cursor = database.query(true, QUARANTINE_TABLE_NAME, columns, null, null, null, null, null, null);

            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    String packageName = cursor.getString(0);
                    String fileHash = cursor.getString(1);
                    String filePath = cursor.getString(2);
                    int version = cursor.getInt(3);
                    long size = cursor.getLong(4);
                    String signerHashes = cursor.getString(5);
                    long timestamp = cursor.getLong(6);

                    QuarantineEntry entry = new QuarantineEntry(packageName, fileHash, filePath, version, size, signerHashes, timestamp);
                    entries.add(entry);
                }
            }
        }
        catch (Exception e)
        {
            // Entries read before the failure are kept and returned.
            log.error("Failed to load threat entries", e);
        }
        finally
        {
            closeQuietly(cursor);
        }

        // Never null: the list is empty when the table has no rows or the database could not be
        // opened.
        return entries;
    }

    /**
     * An entry in the quarantine database
     */
    public static class QuarantineEntry
    {
        public final String packageName;

        public final String fileHash;

        public final String filePath;

        public final long timestamp;

        /**
         * Version, size and signer hashes are accepted but not stored, so only four of the seven
         * values remain on the entry.
         */
        public QuarantineEntry(String packageName, String fileHash, String filePath, int version, long size, String signerHashes, long timestamp)
        {
            this.packageName = packageName;
            this.fileHash = fileHash;
            this.filePath = filePath;
            this.timestamp = timestamp;
        }

        @Override
        public String toString()
        {
            // Date reads the timestamp as milliseconds since the epoch.
            return packageName + " " + fileHash + " " + filePath + " " + new Date(timestamp);
        }
    }

    @Override
    protected void finalize()
    {
        // Runs only when this object is finalized, which cannot happen while the static instance
        // field still refers to it.
        getDatabase(true).close();
    }
}
