package com.peltara.acquisition.presence.db;

import android.content.Context;

import com.peltara.acquisition.smoothing.PackageRecord;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.newsroom.examination.ApkProfile;

import java.util.List;

/**
 * Stores and retrieves {@link PackageRecord}s in the installed package database.
 */
public class InstalledPackageStore
{
    private final h.m.l.a.b logger;

    private final DatabaseHolder holder;

    public InstalledPackageStore(final Context context, final String name)
    {
        this(new DatabaseHolder(context, name), new ClockSource());
    }

    private InstalledPackageStore(final DatabaseHolder holder, final ClockSource clock)
    {
        this.logger = h.m.l.a.c.g(InstalledPackageStore.class);
        this.holder = holder;
    }

    /**
     * Clears the store.
     */
    public synchronized final void clear()
    {
        // Every method locks the store, so single DAO calls from different threads run one at a
        // time.
        holder.getDatabase().getPackageDao().deleteAll();
    }

    /**
     * Adds the supplied package to the database.
     */
    public final synchronized void add(String uri, ApkProfile profile)
    {
        String digest = profile.getSha1Hex();
        // The sha1 column is NOT NULL, so a missing hash is stored as an empty string instead.
        if (digest == null) {
            digest = "";
        }
        PackageRecord installedPackage = new PackageRecord(uri, digest);
        long rowId = holder.getDatabase().getPackageDao().insert(installedPackage);
        // A failed insert is only logged and never thrown to the caller.
        if (rowId == -1)
        {
            logger.error("Failed to add installed package to database");
        }
    }

    /**
     * Get all installed packages in the database.
     *
     * @return installed packages in the database
     */
    public final synchronized List<PackageRecord> getAll()
    {
        return holder.getDatabase().getPackageDao().getAll();
    }

    /**
     * Clears all tables and closes the database.
     */
    public final synchronized void reset()
    {
        // The holder keeps this instance after close, since it creates a database only when none
        // is held.
        holder.getDatabase().clearAllTables();
        holder.getDatabase().close();
    }
}
