/*
 * Lazily builds the Room database for NetworkSecurityMonitorsDatabase and caches it in a static
 * field. The database is named after that class's fully qualified name and is registered with
 * MIGRATION_1_2. getDatabase builds it on the first call while holding a lock on this provider.
 * Every later call returns the cached instance, whatever context that provider holds.
 */
package com.peltara.netsecmonitorscore.internal.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

final class DatabaseProvider {
    private static NetworkSecurityMonitorsDatabase instance;
    private final Context context;

    DatabaseProvider(Context context) {
        this.context = context;
    }

    final NetworkSecurityMonitorsDatabase getDatabase() {
        NetworkSecurityMonitorsDatabase networkSecurityMonitorsDatabase;
        synchronized (this) {
            if (instance == null) {
                RoomDatabase.Builder<NetworkSecurityMonitorsDatabase> builder = Room.databaseBuilder(this.context, NetworkSecurityMonitorsDatabase.class, NetworkSecurityMonitorsDatabase.class.getName());
                builder.addMigrations(NetworkSecurityMonitorsDatabase.MIGRATION_1_2);
                instance = (NetworkSecurityMonitorsDatabase) builder.build();
            }
            networkSecurityMonitorsDatabase = instance;
        }
        return networkSecurityMonitorsDatabase;
    }
}
