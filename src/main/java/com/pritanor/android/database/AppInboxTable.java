/*
 * Stores inbox notifications in an SQLite table keyed by transaction id, each row holding a status
 * string, a published date and the raw payload. saveInboxMessage inserts rows, the two update
 * methods change the status or the payload of one id, and getInboxMessages reads a filtered,
 * newest-first list back through queryInbox, parsing each payload into SMTNotificationData with
 * the row's stored status attached. All access goes through the DatabaseWrapper; when it yields no
 * database, table creation and queries do nothing. Saving, updating and reading log and swallow
 * any Throwable instead of propagating it, so callers see an empty list, false or no effect.
 */
package com.pritanor.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pritanor.android.logger.Logger2;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.util.ArrayList;
import java.util.List;

public final class AppInboxTable extends BaseDbTable {

    /**
     * These names are shared by the CREATE statement and every query. CREATE TABLE IF NOT EXISTS
     * leaves an existing table as it is, so a renamed column only shows up in newly created
     * tables.
     */
    private final String tag = AppInboxTable.class.getSimpleName();
    private final String trIdColumn = "tr_id";
    private final String statusColumn = "status";
    private final String publishedDateColumn = "publishedDate";
    private final String payloadColumn = "payload";
    private final String tableName = "appInbox";

    /**
     * These strings are the values kept in the status column. queryInbox filters on clicked and
     * dismissed, and getInboxStatus maps integer codes onto them.
     */
    private static final String STATUS_SENT = "sent";
    private static final String STATUS_DELIVERED = "delivered";
    private static final String STATUS_VIEWED = "viewed";
    private static final String STATUS_CLICKED = "clicked";
    private static final String STATUS_DISMISSED = "dismissed";

    /**
     * Gives callers access to the sent status through a single shared holder object.
     */
    public static final Companion Companion = new Companion();

    /** The status of a message the user has read. */
    public static String getReadStatus() {
        return STATUS_VIEWED;
    }

    /**
     * Kept here as well as in BaseDbTable, whose copy is private, so this class can reach the
     * database and the insert, update and delete calls directly.
     */
    private final DatabaseWrapper wrapper;

    public AppInboxTable(DatabaseWrapper dbWrapper) {
        super(dbWrapper);
        wrapper = dbWrapper;
    }

    public void createTable() {
        // The statement is null when the wrapper has no database, and then no table is created.
        SQLiteStatement statement = createTableStatement();
        if (statement != null) {
            statement.execute();
        }
    }

    public final List<SMTNotificationData> getInboxMessages(int pageType) {
        List<SMTNotificationData> list = new ArrayList<>();
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "getInboxMessages()");
        try {
            Cursor result = queryInbox(pageType);
            // A null cursor means no database was available, and a zero count means no rows
            // matched. In both cases the loop is skipped and an empty list is returned.
            if (result != null && result.getCount() > 0 && result.moveToFirst()) {
                do {
                    String payload = result.getString(result.getColumnIndex(this.payloadColumn));
                    NotificationDataParser parser = new NotificationDataParser();
                    SMTNotificationData smtNotificationData = parser.parse(payload, 3);
                    // Rows whose payload cannot be parsed are skipped
                    if (smtNotificationData != null) {
                        smtNotificationData.setPayload(payload);
                        // The status comes from the table row rather than the payload, so status
                        // updates made through updateInboxMessageStatus are what callers see.
                        String string = result.getString(result.getColumnIndex(this.statusColumn));
                        smtNotificationData.setStatus(string);
                        list.add(smtNotificationData);
                    }
                } while (result.moveToNext());
            }
            if (result != null) {
                result.close();
            }
        } catch (Throwable throwable) {
            Logger2.INSTANCE.logException(throwable);
        }
        return list;
    }

    public final void clearInboxTable() {
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "clearInboxTable()");
        // Passes no where clause or arguments, so the delete is not limited to particular ids.
        this.wrapper.delete(this.tableName, null, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getSentStatus() {
            return AppInboxTable.STATUS_SENT;
        }
    }

    /**
     * Leaves the table untouched on every version change, whatever the old and new numbers.
     */
    public void onUpgrade(int i2, int i3) {
    }

    // Page types: 2 = all but dismissed, 3 = clicked only, 4 = neither clicked nor dismissed, else all; newest first
    private final Cursor queryInbox(int pageType) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = this.tag;
        logger.debug(tag, "getInboxMessageQuery()");
        // For example, with rows in the states delivered, clicked and dismissed, type 2 returns
        // delivered and clicked, type 3 returns clicked, type 4 returns delivered, and type 1
        // returns all three, each ordered by publishedDate with the largest value first.
        if (pageType != 2) {
            if (pageType != 3) {
                if (pageType != 4) {
                    SQLiteDatabase database = this.wrapper.getDatabase();
                    if (database != null) {
                        return database.query(this.tableName, null, null, null, null, null, " " + this.publishedDateColumn + " DESC ");
                    }
                } else {
                    SQLiteDatabase database2 = this.wrapper.getDatabase();
                    if (database2 != null) {
                        return database2.query(this.tableName, null, " " + this.statusColumn + " IS NOT ?  AND " + this.statusColumn + " IS NOT ? ", new String[]{STATUS_CLICKED, STATUS_DISMISSED}, null, null, " " + this.publishedDateColumn + " DESC ");
                    }
                }
            } else {
                SQLiteDatabase database3 = this.wrapper.getDatabase();
                if (database3 != null) {
                    return database3.query(this.tableName, null, " " + this.statusColumn + " = ? ", new String[]{STATUS_CLICKED}, null, null, " " + this.publishedDateColumn + " DESC ");
                }
            }
        } else {
            SQLiteDatabase database4 = this.wrapper.getDatabase();
            if (database4 != null) {
                return database4.query(this.tableName, null, " " + this.statusColumn + " IS NOT ? ", new String[]{STATUS_DISMISSED}, null, null, " " + this.publishedDateColumn + " DESC ");
            }
        }
        return null;
    }

    // Maps 1..4 to delivered, viewed, clicked, dismissed; anything else counts as delivered
    private final String getInboxStatus(int status) {
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "getInboxStatus()");
        // For example, 3 gives clicked, 2 gives viewed, and both 0 and 7 fall through to
        // delivered.
        return status != 1 ? status != 2 ? status != 3 ? status != 4 ? STATUS_DELIVERED : STATUS_DISMISSED : STATUS_CLICKED : STATUS_VIEWED : STATUS_DELIVERED;
    }

    private final SQLiteStatement createTableStatement() {
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "getAppInboxTableCreateStatement()");
        SQLiteDatabase writableDatabase = this.wrapper.getDatabase();
        if (writableDatabase != null) {
            // tr_id is the primary key, so each transaction id can own only one row. The other
            // three columns reject null values.
            return writableDatabase.compileStatement("CREATE TABLE IF NOT EXISTS " + this.tableName + " ( " + this.trIdColumn + " TEXT PRIMARY KEY, " + this.statusColumn + " TEXT NOT NULL, " + this.publishedDateColumn + " LONG NOT NULL, " + this.payloadColumn + " TEXT NOT NULL  ) ");
        }
        return null;
    }

    public final void updateInboxMessagePayload(SMTNotificationData notification) {
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "updateInboxMessagePayload()");
        try {
            String TAG2 = this.tag;
            // Logs the whole payload at info level.
            logger.info(TAG2, notification.getTrId() + " updated payload " + notification.getPayload());
            ContentValues values = new ContentValues();
            values.put(this.payloadColumn, notification.getPayload());
            // Only the payload column changes; the status and published date stay as they are. If
            // no row has this id, nothing is updated.
            this.wrapper.update(this.tableName, values, this.trIdColumn + " = ?", new String[]{notification.getTrId()});
        } catch (Throwable th) {
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.logException(th);
            String TAG3 = this.tag;
            logger2.verbose(TAG3, String.valueOf(th.getMessage()));
        }
    }

    public final void saveInboxMessage(String notificationTransactionID, String payload, String status, long publishedDate) {
        try {
            ContentValues values = new ContentValues();
            values.put(this.trIdColumn, notificationTransactionID);
            values.put(this.payloadColumn, payload);
            values.put(this.publishedDateColumn, Long.valueOf(publishedDate));
            // A "sent" message is stored as delivered
            if (STATUS_SENT.equals(status)) {
                status = STATUS_DELIVERED;
            }
            values.put(this.statusColumn, status);
            // Status and payload are written exactly as given, apart from the sent mapping above.
            this.wrapper.insert(this.tableName, null, values);
        } catch (Throwable throwable) {
            Logger2.INSTANCE.logException(throwable);
        }
    }

    public final boolean updateInboxMessageStatus(String trId, int pageType) {
        Logger2 logger = Logger2.INSTANCE;
        String TAG = this.tag;
        logger.debug(TAG, "updateInboxMessageStatus()");
        // The integer is a status code rather than a page filter. For example, passing 3 marks the
        // row clicked, which moves it out of page type 4 and into page type 3.
        String status = getInboxStatus(pageType);
        ContentValues values = new ContentValues();
        values.put(this.statusColumn, status);
        int updated = 0;
        try {
            updated = this.wrapper.update(this.tableName, values, " " + this.trIdColumn + " = ?", new String[]{trId});
            Logger2 logger2 = Logger2.INSTANCE;
            String TAG2 = this.tag;
            logger2.verbose(TAG2, "updateInboxMessageStatus update count " + updated);
        } catch (Throwable th) {
            Logger2 logger22 = Logger2.INSTANCE;
            logger22.logException(th);
            String TAG3 = this.tag;
            logger22.verbose(TAG3, String.valueOf(th.getMessage()));
        }
        // Returns true only when at least one row matched the id. An unknown id or a caught
        // exception leaves the count at 0, so the result is false.
        if (updated > 0) {
            return true;
        }
        return false;
    }
}
