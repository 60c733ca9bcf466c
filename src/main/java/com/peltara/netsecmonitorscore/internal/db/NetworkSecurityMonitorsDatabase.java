/*
 * Abstract Room database for threat records, exposing ThreatDao and the schema step from version 1
 * to 2. MIGRATION_1_2 adds four nullable columns to AdvancedNetworkThreat and leaves the other
 * columns as they were.
 */
package com.peltara.netsecmonitorscore.internal.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Defines the Networks Security Monitors Database
 */
public abstract class NetworkSecurityMonitorsDatabase extends RoomDatabase {

    /**
     * Each ALTER adds a nullable column, so existing rows get NULL and no default values are
     * needed.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AdvancedNetworkThreat ADD COLUMN assessment_id INTEGER");
            database.execSQL("ALTER TABLE AdvancedNetworkThreat ADD COLUMN client_response TEXT");
            database.execSQL("ALTER TABLE AdvancedNetworkThreat ADD COLUMN policy_version INTEGER");
            database.execSQL("ALTER TABLE AdvancedNetworkThreat ADD COLUMN network_name TEXT");
        }
    };


    public abstract ThreatDao threatDao();

}
