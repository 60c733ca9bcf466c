/*
 * Declares the Room database at schema version 3, holding BreachDetailsRow, using
 * DatabaseTypeConverters, and exposing two migrations that add columns to BreachGuidDetails.
 */
package com.peltara.identityprotectionhostedcore.internal.breach.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [BreachDetailsRow::class,
    ],
    version = 3
)
@TypeConverters(DatabaseTypeConverters::class)
abstract class BreachDatabase : RoomDatabase() {
    companion object {
        /**
         * Existing rows get breach_version 0, since a NOT NULL column needs a default.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE BreachGuidDetails " +
                        "ADD COLUMN breach_version INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Applies to databases at version 2, moving them to the current version 3.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE BreachGuidDetails " +
                        "ADD COLUMN breach_detail_timestamp TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

}
