/*
 * Lazily builds and caches one Room InstalledPackageDatabase per holder. Callers reach the
 * database only through getDatabase, which creates it on the first call and returns that same
 * instance on every later call.
 */
package com.peltara.acquisition.presence.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds an {@link InstalledPackageDatabase}, creating it on first use.
 */
public final class DatabaseHolder
{
    private final Context context;
    private final boolean inMemory;
    private final String name;
    private InstalledPackageDatabase database;

    /**
     * Creates persistent holder.
     */
    DatabaseHolder(final Context context, final String name)
    {
        this.context = context;
        this.name = name;
        this.inMemory = false;
    }

    /**
     * Gets and creates Room database if it doesn't exist.
     */
    final InstalledPackageDatabase getDatabase()
    {
        // Locking on the holder makes the null check and the build one step, so concurrent first
        // callers share one database instead of each building their own.
        synchronized (this)
        {
            if (this.database == null)
            {
                if (inMemory)
                {
                    this.database = Room.inMemoryDatabaseBuilder(
                            context, InstalledPackageDatabase.class)
                            .allowMainThreadQueries().build();
                }
                else
                {
                    // The file name is the database class's fully qualified name with the holder
                    // name appended, so holders built with different names, such as "Presence",
                    // open separate files.
                    this.database = Room.databaseBuilder(
                            context,
                            InstalledPackageDatabase.class,
                            InstalledPackageDatabase.class.getName() + name)
                            .build();
                }
            }
            return this.database;
        }
    }
}
