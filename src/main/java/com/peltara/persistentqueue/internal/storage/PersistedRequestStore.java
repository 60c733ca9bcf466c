package com.peltara.persistentqueue.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.androidcommons.util.FileHelper;
import com.peltara.persistentqueue.internal.codec.RequestSerializer;
import com.peltara.persistentqueue.internal.entry.PersistentRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;

/**
 * Stores queued requests as rows of a SQLite table. A body longer than 256000 characters goes to
 * its own file under "pq" in the app files directory, and the row's job column then holds that
 * file's canonical path instead of the body.
 */
public class PersistedRequestStore {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(PersistedRequestStore.class);

    private static final String[] COLUMNS = {
            RequestDatabaseHelper.REQUEST_ID_COL,
            RequestDatabaseHelper.QUEUE_COL,
            RequestDatabaseHelper.JOB_COL,
            RequestDatabaseHelper.SEND_RESULT_ON_BUS_COL,
            RequestDatabaseHelper.NUMBER_OF_ATTEMPTS_COL};

    private final RequestDatabaseHelper dbHelper;
    private final File filesDir;

    /**
     * Per-queue cap checked by addRequest. When a queue already holds this many rows, its oldest
     * row is removed before the new one is inserted.
     */
    private static int maxQueueSize = 1000;

    public static int getMaxQueueSize() {
        return maxQueueSize;
    }

    /**
     * Construct a new PersistedRequestStore which uses an underlying persistent implementation
     * @param context Android context
     * @param serializer Not used by this store
     */
    public PersistedRequestStore(Context context, RequestSerializer serializer) {
        dbHelper = RequestDatabaseHelper.getInstance(context);
        filesDir = context.getFilesDir();
    }

    /**
     * Returns null if the "pq" directory cannot be created or the body cannot be written. In that
     * case addRequest inserts nothing and returns false.
     */
    private ContentValues buildValuesForLargeRequest(PersistentRequest persistentRequest) {
        ContentValues cv = new ContentValues();

        try {
            File subdir = new File(filesDir, "pq");
            if(!subdir.exists() && !subdir.mkdir()) {
                LOG.error("[persistent-queue] failed to create subdir under: {}",
                        filesDir.getCanonicalPath());
                return null;
            }

            // A random UUID name gives each large request its own file.
            File file = new File(subdir, UUID.randomUUID().toString());
            FileHelper.writeFile(persistentRequest.request.getBytes(), file);

            // The canonical path is stored so getRequests can recognise file-backed rows by their
            // files-directory prefix.
            cv.put(RequestDatabaseHelper.JOB_COL, file.getCanonicalPath());
            persistentRequest.setRequestFilename(file.getCanonicalPath());
        } catch (IOException e) {
            LOG.error("[persistent-queue] failed to store Request in a file, " +
                          "storing in DB instead: ", e);
            return null;
        }

        cv.put(RequestDatabaseHelper.QUEUE_COL, persistentRequest.queue);
        cv.put(RequestDatabaseHelper.SEND_RESULT_ON_BUS_COL, 0);
        cv.put(RequestDatabaseHelper.NUMBER_OF_ATTEMPTS_COL, persistentRequest.getNumberOfAttempts());
        return cv;
    }

    /**
     * Returns null if the file cannot be read. getRequests then leaves the entry out, but its row
     * stays in the table.
     */
    private static PersistentRequest loadRequestFromFile(int requestId, String queue, String filename, int attempts) {
        try {
            String requestBody = FileHelper.readFile(new File(filename));
            return new PersistentRequest(requestId, queue, requestBody, filename, attempts);
        } catch (IOException e) {
            LOG.error("[persistent-queue] Unable to read saved request from file:'" + filename + "'", e);
            return null;
        }
    }

    // not used
    private static final Semaphore LOCK = new Semaphore(1, true);

    /**
     * Returns true only if at least one row matched. The value is passed as a bound argument.
     */
    private boolean deleteByColumn(String columnName, String columnValue) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rows = db.delete(
                RequestDatabaseHelper.REQUESTS_TABLE,
                columnName + "=?",
                new String[] { columnValue });
        return rows > 0;
    }

    /**
     * Removes an entry from the store. Also deletes the file that the entry points to in the file system.
     * @param request The request to delete. It's id must match a row in the store.
     * @return Whether the request existed and was deleted.
     */
    public boolean removeRequest(PersistentRequest request) {
        // The file is deleted before the row. If the row delete matches nothing, the file is gone
        // anyway.
        if(request.requestFilename != null) {
            FileHelper.deleteQuietly(request.requestFilename);
        }

        return deleteByColumn(
                RequestDatabaseHelper.REQUEST_ID_COL,
                Integer.toString(request.getRequestId()));
    }

    /**
     * Gets the number of all (FIFO) entries in the store.
     * @return The number of all entries in the store.
     */
    public long getRequestCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long requestsCount = DatabaseUtils.queryNumEntries(db, RequestDatabaseHelper.REQUESTS_TABLE);
        return requestsCount;
    }

    /**
     * Gets the number of entries in the store that belong to the given name.
     * @param queueName The queue name by which the entries are selected.
     * @return The number of entries that belong to the given queue.
     */
    public long getRequestCountForQueue(String queueName) {
        String queueSelectionClause =
                RequestDatabaseHelper.QUEUE_COL + "=?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long requestsCount = DatabaseUtils.queryNumEntries(
                db, RequestDatabaseHelper.REQUESTS_TABLE, queueSelectionClause,
                new String[] { String.valueOf(queueName) });
        return requestsCount;
    }

    /**
     * Get the first entry that was added to the store for the given queue name (FIFO).
     * @param queueName The queue name by which the entries are selected.
     * @return The first-in entries for the given queue or null if no entries exists.
     */
    public PersistentRequest getFirstRequest(String queueName) {
        // A limit of 1 with ascending id order yields the oldest entry. This can be null even when
        // rows exist, if that entry's file was unreadable.
        List<PersistentRequest> requests = getRequests(queueName, 1);

        PersistentRequest result = null;
        if (!requests.isEmpty()) {
            result = requests.get(0);
        }
        return result;
    }

    /**
     * Get entries for the given queue in the order that they were added up to the limit specified
     * @param queueName Queue name identifying which entries to select
     * @param limit maximum number of entries desired. If null, no limit.
     * @return Entries in the order they were added, limited in term of number.
     */
    public List<PersistentRequest> getRequests(String queueName, Integer limit) {
        // A null limit adds no LIMIT clause. Ordering by the autoincrement id gives insertion
        // order.
        String[] whereArgs = { queueName };

        List<PersistentRequest> requestList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String lim = limit == null ? null : Integer.toString(limit);
        Cursor cursor = db.query(RequestDatabaseHelper.REQUESTS_TABLE,
                COLUMNS,
                RequestDatabaseHelper.QUEUE_COL + "=?",
                whereArgs, null, null,
                RequestDatabaseHelper.REQUEST_ID_COL + " ASC", lim);

        while (cursor.moveToNext()) {
            int requestId = cursor.getInt(cursor.getColumnIndex(RequestDatabaseHelper.REQUEST_ID_COL));
            String queue = cursor.getString(cursor.getColumnIndex(RequestDatabaseHelper.QUEUE_COL));
            String request = cursor.getString(cursor.getColumnIndex(RequestDatabaseHelper.JOB_COL));
            int numberOfAttempts = cursor.getInt(cursor.getColumnIndex(RequestDatabaseHelper.NUMBER_OF_ATTEMPTS_COL));
            PersistentRequest persistedRequest;
            // A job that starts with the files directory path is read as a file path written by
            // buildValuesForLargeRequest. Any other job is the inline body.
            if (request.startsWith(FileHelper.getCanonicalPathOrAbsolute(filesDir))) {
                persistedRequest = loadRequestFromFile(requestId, queue, request, numberOfAttempts);
            } else {
                persistedRequest = new PersistentRequest(Integer.valueOf(requestId), queue, request, null, numberOfAttempts);
            }

            // Entries whose file could not be read are skipped. The list can therefore be shorter
            // than the limit.
            if(persistedRequest != null) {
                requestList.add(persistedRequest);
            }
        }
        cursor.close();
        return requestList;
    }

    /**
     * Get the names of all queues for which there are entries in the store.
     * @return A list of queue names.
     */
    public List<String> getQueueNames() {
        List<String> queueNameList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // GROUP BY returns each queue name once.
        String sql = "SELECT " + RequestDatabaseHelper.QUEUE_COL + " FROM " +
                     RequestDatabaseHelper.REQUESTS_TABLE + " GROUP BY " +
                     RequestDatabaseHelper.QUEUE_COL;
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            queueNameList.add(cursor.getString(cursor.getColumnIndex(RequestDatabaseHelper.QUEUE_COL)));
        }
        cursor.close();
        return queueNameList;
    }

    /** Insert (enqueue) an entry into the store.
     *
     * @param persistentRequest Entry to insert.
     *
     * @return True if the insertion was successful.
     */
    public synchronized boolean addRequest(PersistentRequest persistentRequest) {

        // The method is synchronized, so count, drop and insert do not interleave between callers
        // using this same instance.
        String queue = persistentRequest.queue;

        // limit the size of the queue:
        // -------------------------------------------------------------------
        long count = getRequestCountForQueue(queue);
        // At most one old row is dropped per insert. A queue that is already above the cap stays
        // above it.
        boolean maxSizeReached = count >= getMaxQueueSize();
        boolean dropOld = maxSizeReached;

        // Low storage availability check: the database file has reached the usable space,
        // clamped between 20 MB and 1 GB
        // -------------------------------------------------------------------
        if (!dropOld) {
            File dbFile = dbHelper.databasePath;
            // The database file size is compared with free space clamped to [20 MB, 1 GB]. With
            // 500 MB free the threshold is 500 MB. With 5 MB free it is 20 MB, so a 20 MB file
            // triggers a drop. With 10 GB free it is 1 GB.
            if (dbFile.exists()
                    && Math.max(Math.min(dbFile.getUsableSpace(), 1073741824L), 20971520L) <= dbFile.length()) {
                RequestDatabaseHelper.LOG.error(
                        "[persistent-queue] At low resource threshold: usableSpace: {}, usedSpace: {}",
                        Long.valueOf(dbFile.getUsableSpace()), Long.valueOf(dbFile.length()));
                dropOld = true;
            }
        }

        PersistentRequest oldRequest = null;
        if(dropOld) {
            LOG.error("[persistent-queue] Dropping an old request as {}",
                    maxSizeReached ? "max queue size of " + maxQueueSize + "is reached" : "low on memory");

            // The oldest entry of the same queue is dropped. If that queue has no readable entry,
            // nothing is removed and the insert still goes ahead.
            oldRequest = getFirstRequest(queue);
        }

        if(oldRequest != null) {
            removeRequest(oldRequest);
        }

        // large requests are stored in a file, the database keeps only the file path
        ContentValues cv;
        // This is a length in characters, not bytes.
        if(persistentRequest.request.length() > 256000) {
            cv = buildValuesForLargeRequest(persistentRequest);
        } else {
            cv = new ContentValues();
            cv.put(RequestDatabaseHelper.JOB_COL, persistentRequest.request);
            cv.put(RequestDatabaseHelper.QUEUE_COL, persistentRequest.queue);
            cv.put(RequestDatabaseHelper.SEND_RESULT_ON_BUS_COL, 0);
            cv.put(RequestDatabaseHelper.NUMBER_OF_ATTEMPTS_COL, persistentRequest.getNumberOfAttempts());
        }

        // A dropped old request stays removed even when this insert does not happen.
        if (cv == null) {
            return false;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = db.insert(RequestDatabaseHelper.REQUESTS_TABLE, null, cv);

        // insert returns -1 on failure. On success the row id, cast to int, becomes the request's
        // id.
        if(id == -1) {
            return false;
        } else {
            persistentRequest.setRequestId((int) id);
        }

        return true;
    }

    /** Update the number of attempts for an entry in the store.
     *
     * @param request The entry to update.
     * @return True if the table was affected by the update.
     */
    public boolean updateAttempts(PersistentRequest request) {
        ContentValues cv = new ContentValues();
        cv.put(RequestDatabaseHelper.NUMBER_OF_ATTEMPTS_COL, request.getNumberOfAttempts());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only the attempts column is written. The row is matched by its numeric id.
        String where = RequestDatabaseHelper.REQUEST_ID_COL + "=" + request.getRequestId();
        long result = db.update(RequestDatabaseHelper.REQUESTS_TABLE, cv, where, null);
        return result != -1;
    }

}
