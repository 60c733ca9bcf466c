package com.peltara.persistentqueue;

import android.content.Context;

import com.peltara.androidcommons.util.DatabaseUtils2;
import com.peltara.persistentqueue.internal.storage.RequestDatabaseHelper;

/**
 * Gives access to the persistent queue database.
 *
 */
public final class QueueStore {
    private final Context context;

    /**
     * @param context {@link Context}
     */
    public QueueStore(Context context) {
        this.context = context;
    }

    /**
     * Closes and deletes the persistent queue database.
     *
     * @return Whether db deletion was successful
     */
    public boolean deleteDatabase() {
        // Closes the shared helper before deleting so the database is not held open while its file
        // is removed.
        RequestDatabaseHelper.getInstance(this.context).close();
        return DatabaseUtils2.deleteDatabase(this.context, "rest_client.db");
    }
}
