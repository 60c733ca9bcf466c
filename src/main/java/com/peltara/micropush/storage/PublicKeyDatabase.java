/*
 * SQLite helper for a version 1 database with a single table. The table maps one combined issuer
 * and subject key to a public key, a certificate thumbprint and a certificate blob.
 * SqlitePublicKeyStore reads and writes it through the DatabaseEntry names.
 */
package com.peltara.micropush.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lib.util.logging.api.Logger;
import lib.util.logging.api.LoggerFactory;

/**
 * Simple SQLite database -- schema for issuer,subject --> PublicKeyRecord
 */
public class PublicKeyDatabase extends SQLiteOpenHelper {
    private static final Logger log = LoggerFactory.getLogger(PublicKeyDatabase.class);

    public PublicKeyDatabase(Context context) {
        super(context, "micropush_publickeys.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The issuer_subject text is the primary key, so at most one row exists per pair. The
        // store writes rows with replace-on-conflict.
        final String createTableSql = String.format("CREATE TABLE %s (" +
                        "%s TEXT PRIMARY KEY NOT NULL, " +
                        "%s BLOB, " +
                        "%s BLOB, " +
                        "%s BLOB" +
                        ")",
                DatabaseEntry.TABLE_NAME,
                DatabaseEntry.COLUMN_ISSUER_SUBJECT,
                DatabaseEntry.COLUMN_PUBLIC_KEY,
                DatabaseEntry.COLUMN_CER_THUMBPRINT,
                DatabaseEntry.COLUMN_CER);

        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("Upgrading db from version ").append(oldVersion)
                .append(" to ").append(newVersion);
        onCreate(db);
    }

    /**
     * Table and column names used by both the schema and SqlitePublicKeyStore. A rename here must
     * also be matched in the literal issuer_subject selection in its load method.
     */
    static class DatabaseEntry {
        static final String TABLE_NAME = "public_keys";
        static final String COLUMN_ISSUER_SUBJECT = "issuer_subject";
        static final String COLUMN_PUBLIC_KEY = "public_key";
        static final String COLUMN_CER_THUMBPRINT = "certificate_thumbprint";
        static final String COLUMN_CER = "certificate";
    }
}
