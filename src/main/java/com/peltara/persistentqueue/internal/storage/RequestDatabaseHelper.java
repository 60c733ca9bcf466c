/*
 * Owns the SQLite database that holds queued requests: it creates the single requests table, hands
 * out one shared helper, and migrates stored rows when the schema version rises.
 * PersistedRequestStore reads and writes rows through the table and column names declared here,
 * and checks the size of the file at databasePath before inserting. Upgrade steps run in version
 * order. Rows from before version 2 have their JSON rewritten to named keys, and any database
 * older than version 3 is then passed to SensitiveRequestCleaner, which deletes some rows.
 */
package com.peltara.persistentqueue.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestDatabaseHelper extends SQLiteOpenHelper {

    static final h.m.l.a.b LOG = h.m.l.a.c.g(RequestDatabaseHelper.class);
    /**
     * Location of the database file; the store compares its length with the usable disk space to
     * decide when to drop old requests.
     */
    final File databasePath;
    private static final String DATABASE_NAME   = "rest_client.db";
    static final String REQUESTS_TABLE      = "persisted_requests";
    static final String REQUEST_ID_COL      = BaseColumns._ID;
    static final String QUEUE_COL           = "queue";
    static final String JOB_COL             = "job";
    static final String SEND_RESULT_ON_BUS_COL = "send_result_on_bus";
    static final String NUMBER_OF_ATTEMPTS_COL = "number_of_attempts";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the old and new numbers on the
     * next open, and each step in onUpgrade is keyed on oldVersion.
     */
    private static final int DATABASE_VERSION = 3;
    private static RequestDatabaseHelper INSTANCE = null;
    private static final Object LOCK = new Object();

    private final File filesDir;

    private RequestDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        databasePath = context.getDatabasePath(DATABASE_NAME);
        filesDir = context.getFilesDir();
    }

    /**
     * Creates the helper lazily under LOCK, so concurrent first calls share one instance; only the
     * context passed by the first caller is kept, and later contexts are ignored.
     */
    public static RequestDatabaseHelper getInstance(Context context) {
        synchronized (LOCK) {
            if (INSTANCE == null) {
                INSTANCE = new RequestDatabaseHelper(context);
            }
            return INSTANCE;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each row a strictly increasing id that is never reused, which the
        // store relies on when it orders by id to read each queue first-in first-out.
        String createTableQuery = "CREATE TABLE " + REQUESTS_TABLE + " (" +
                REQUEST_ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                QUEUE_COL + " TEXT NOT NULL, " +
                JOB_COL + " TEXT NOT NULL, " +
                SEND_RESULT_ON_BUS_COL + " INTEGER NOT NULL, " + // not used
                NUMBER_OF_ATTEMPTS_COL + " INTEGER NOT NULL" +
                ");";
        StringBuilder sb = new StringBuilder();
        sb.append("Creating table [").append(createTableQuery).append("]");
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LOG.warn("[persistent-queue] upgrading from: {}, to: {}", oldVersion, newVersion);
        if (oldVersion < 2) {
            // rewrite the content type and retry policy of each stored request from short keys to named keys
            List<String> idsToDelete = new ArrayList<>();
            // Ids are collected and deleted only after the cursor is closed, so no rows are
            // removed while the query is still being iterated.
            Cursor cursor = db.query(REQUESTS_TABLE, null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String request = cursor.getString(cursor.getColumnIndex(JOB_COL));
                    try {
                        JSONObject job = new JSONObject(request);
                        // A missing mContentType or mRetryPolicy object, or a missing short key,
                        // throws JSONException, and the row is then queued for deletion.
                        JSONObject contentType = job.getJSONObject("mContentType");
                        if (contentType.has("mContentType")) {
                            // already in the named-key format
                            continue;
                        }
                        JSONObject newContentType = new JSONObject();
                        newContentType.put("mContentType", contentType.getString("g"));
                        newContentType.put("mIsBinary", contentType.getBoolean("h"));
                        job.put("mContentType", newContentType);

                        JSONObject retryPolicy = job.getJSONObject("mRetryPolicy");
                        JSONObject newRetryPolicy = new JSONObject();
                        newRetryPolicy.put("mBackoffMultiplier", retryPolicy.getDouble("c"));
                        newRetryPolicy.put("mInitialTimeoutMs", retryPolicy.getInt("a"));
                        newRetryPolicy.put("mMaxNumRetries", retryPolicy.getInt("b"));
                        job.put("mRetryPolicy", newRetryPolicy);

                        ContentValues values = new ContentValues();
                        values.put(JOB_COL, job.toString());
                        // If the update changes no row, that id also goes into the delete list.
                        if (db.update(REQUESTS_TABLE, values, REQUEST_ID_COL + "=?",
                                new String[]{SensitiveRequestCleaner.getIdFromCursor(cursor)}) == 0) {
                            idsToDelete.add(SensitiveRequestCleaner.getIdFromCursor(cursor));
                        }
                    } catch (JSONException e) {
                        idsToDelete.add(SensitiveRequestCleaner.getIdFromCursor(cursor));
                        SensitiveRequestCleaner.LOG.error("Error parsing the request", e);
                    }
                }
                cursor.close();
            }
            for (String id : idsToDelete) {
                db.delete(REQUESTS_TABLE, REQUEST_ID_COL + "=?", new String[]{id});
            }
        }
        // This is a separate if rather than an else, so an upgrade from version 1 runs the key
        // rewrite first and then the sensitive-request cleanup.
        if (oldVersion < 3) {
            SensitiveRequestCleaner.removeSensitiveRequests(filesDir, db);
        }
    }
}
