/*
 * Keeps one process-wide Room database for root-detection threats. It is built on the first
 * request with a creation callback and a migration from schema version 1 to 2.
 */
package com.peltara.rootdetectioncore.internal.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import threat.model.Response;

/**
 * RootDetection database
 */
public abstract class RootDetectionDatabase extends RoomDatabase {

    private static RootDetectionDatabase instance = null;

    /**
     * Adds the nullable response_kind column and sets every existing row to the default response
     * code, so upgraded rows read back as Response.DEFAULT.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RootDetectionThreat ADD COLUMN response_kind INTEGER NULL");
            database.execSQL("UPDATE RootDetectionThreat SET response_kind=" + Response.DEFAULT.getCode());
        }
    };

    /**
     * Synchronized so that first calls made at the same time build a single instance. The class
     * name serves as the database file name, and the context passed to later calls is ignored.
     */
    public static synchronized RootDetectionDatabase getInstance(final Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                    context, RootDetectionDatabase.class, RootDetectionDatabase.class.getName());
            builder.addCallback(new RootDetectionStatusCallback(context));
            builder.addMigrations(MIGRATION_1_2);
            instance = (RootDetectionDatabase) builder.build();
        }

        return instance;
    }

    public abstract RootDetectionDao rootDetectionDao();
}
