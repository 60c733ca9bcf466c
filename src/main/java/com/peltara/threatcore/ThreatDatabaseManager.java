/*
 * Shares one ThreatDatabase across all manager instances, creates it on first use under a static
 * lock, and returns it as a ThreatStore. clearDatabase takes this class's lock and then
 * ThreatDatabase.lock, drops the threat lists held on the database object, closes it, and deletes
 * the les.db file with its side files. Code that needs both locks should take them in that same
 * order.
 */
package com.peltara.threatcore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.androidcommons.util.ZipExtractor;
import com.peltara.threatcore.database.DbFilePrefixFilter;
import com.peltara.threatcore.database.ThreatDatabase;

import java.io.File;

/**
 * Hands out the shared {@link ThreatDatabase} as a {@link ThreatStore} and clears it.
 */
public class ThreatDatabaseManager
{
    final Context context;
    private static final Object lock = new Object ();
    /**
     * Built from the context of whichever manager asks first; the contexts of later managers are
     * not used for it.
     */
    private static ThreatDatabase database;

    public ThreatDatabaseManager (Context context)
    {
        this.context = context;
    }

    private ThreatDatabase getDatabase ()
    {
        synchronized (lock)
        {
            if (database == null)
            {
               database = new ThreatDatabase (context);
            }
            return database;
        }
    }

    public ThreatStore getThreatStore()
    {
        return getDatabase ();
    }

    public void clearDatabase ()
    {
      synchronized (lock)
      {
        // The lock is reentrant, so getDatabase can take it again here; the cached instance is
        // kept, so later getThreatStore calls return this same object.
        ThreatDatabase db = this.getDatabase ();
        Context ctx = context;
        synchronized(ThreatDatabase.lock)
        {
          db.osThreats = null;
          db.configThreats = null;
          db.networkThreats = null;
          db.blacklistedThreats = null;
          db.sideloadedThreats = null;
          db.syncedThreats = null;
          db.close ();

          // Without application info nothing is deleted and only an error is logged.
          if (ctx.getApplicationInfo() == null) {
            ThreatDatabase.LOG.error ("couldn't get application info");
          } else {
            File dbfile = ctx.getDatabasePath ("les.db");
            if (dbfile.exists()) {
              // On Jelly Bean or later, SQLiteDatabase.deleteDatabase removes the file and its
              // journal files; the branch below does the same work by hand.
              if (ZipExtractor.getInstance().isJellyBeanOrLater()) {
                SQLiteDatabase.deleteDatabase(dbfile);
              } else {
                if(dbfile != null) {
                  dbfile.delete();
                  (new File(dbfile.getPath() + "-journal")).delete();
                  (new File(dbfile.getPath() + "-shm")).delete();
                  (new File(dbfile.getPath() + "-wal")).delete();
                  File dbDir = dbfile.getParentFile();
                  if(dbDir != null) {
                    // Passes this prefix to DbFilePrefixFilter to pick the further files in the
                    // database directory to delete.
                    final String prefix = dbfile.getName() + "-mj";
                    File[] files = dbDir.listFiles(new DbFilePrefixFilter(db, prefix));
                    if(files != null) {
                      File[] matches = files;
                      int count = files.length;

                      for(int i = 0; i < count; ++i) {
                        File file = matches[i];
                        file.delete();
                      }
                    } else {
                      // listFiles returns null when the path is not a directory or cannot be read.
                      ThreatDatabase.LOG.error ("Database file root is not a directory");
                    }
                  }
                } else {
                  throw new IllegalArgumentException("file must not be null");
                }
              }
            }
          }
        }
      }
    }
}
