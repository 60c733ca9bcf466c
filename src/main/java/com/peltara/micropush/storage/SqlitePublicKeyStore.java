/*
 * Implements PublicKeyStore on the SQLiteOpenHelper it is given, joining issuer and subject into
 * one text key for the primary-key column. save writes all three blobs and overwrites any earlier
 * row for the pair. load queries that key and returns a record or null. Both methods close the
 * helper after each call, so the next call opens the database afresh.
 */
package com.peltara.micropush.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltara.micropush.PublicKeyRecord;
import com.peltara.micropush.PublicKeyStore;

/**
 * Saves and loads public keys for an issuer/subject pair to a SQLiteDatabase
 */
public final class SqlitePublicKeyStore implements PublicKeyStore {
    final SQLiteOpenHelper dbHelper;

    public SqlitePublicKeyStore(@NonNull SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    private static String issuerKey(String issuer, String subject) {
        // Example: issuer l4e and subject device_comm give the key l4e:device_comm.
        return issuer + ":" + subject;
    }

    @Override
    public final void save(@NonNull String issuer, @NonNull String subject,
                           @NonNull PublicKeyRecord rec) {
        String issuerSubject = issuerKey(issuer, subject);
        ContentValues values = new ContentValues();

        values.put(com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.COLUMN_ISSUER_SUBJECT, issuerSubject);
        values.put(com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.COLUMN_PUBLIC_KEY, rec.getPublicKey());
        values.put(com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.COLUMN_CER_THUMBPRINT, rec.getThumbprint());
        values.put(com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.COLUMN_CER, rec.getCertificate());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // CONFLICT_REPLACE removes any existing row with the same key before inserting this one,
        // so a repeat save replaces the old keys.
        db.insertWithOnConflict(com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.TABLE_NAME,
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        dbHelper.close();
    }

    @Nullable
    @Override
    public final PublicKeyRecord load(@NonNull String issuer, @NonNull String subject) {
        String issuerSubject = issuerKey(issuer, subject);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                com.peltara.micropush.storage.PublicKeyDatabase.DatabaseEntry.TABLE_NAME,
                columns,
                "issuer_subject= ?",
                new String[] { issuerSubject },
                null,
                null,
                null
        );

        // moveToFirst is false on an empty result, which leads to a null record; the primary key
        // allows at most one match.
        boolean isFound = cursor.moveToFirst();
        PublicKeyRecord record;

        if (isFound) {
            // Indexes follow the columns array: 0 is issuer_subject, 1 public_key, 2
            // certificate_thumbprint.
            byte[] publicKey = cursor.getBlob(1);
            byte[] thumbprint = cursor.getBlob(2);

            // The certificate column is not queried, so the record carries no certificate
            record = new PublicKeyRecord(publicKey, thumbprint, null);
        } else {
            record = null;
        }

        cursor.close();
        dbHelper.close();

        return record;
    }

    /**
     * Projection for load; its order fixes the cursor indexes read there, so reordering it changes
     * what load reads.
     */
    private static final String[] columns = new String[]{
            PublicKeyDatabase.DatabaseEntry.COLUMN_ISSUER_SUBJECT,
            PublicKeyDatabase.DatabaseEntry.COLUMN_PUBLIC_KEY,
            PublicKeyDatabase.DatabaseEntry.COLUMN_CER_THUMBPRINT
    };
}
