/*
 * Room database declaration that exposes the PackageDao for the InstalledPackage table.
 */
package com.peltara.acquisition.presence.db;

import androidx.room.RoomDatabase;

public abstract class InstalledPackageDatabase extends RoomDatabase {
    public abstract PackageDao getPackageDao();
}
