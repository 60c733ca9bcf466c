/*
 * Stores push-notification records in a single SQLite table keyed by trid, and looks them up or
 * changes them by trid, collapse key, schedule status and stored time. Writes go through the
 * wrapper's insert, update and delete calls. Reads either query the database the wrapper hands out
 * or use the inherited rawQuery. Stored payloads are turned back into SMTNotificationData using
 * the stored source and notif_id. Schedule state flows through the schedule_status column:
 * scheduled inserts store a status, updateScheduleStatusByCollapseKey sets other rows to "c", and
 * the two scheduled-list queries return only rows matching "s". Every public method catches
 * Throwable and falls back to null, false, 0 or no change instead of throwing.
 */
package com.pritanor.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritanor.android.core.CoreUtils;
import com.pritanor.android.core.trid.TridUtils;
import com.pritanor.android.logger.Logger2;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.NotificationHandler;
import com.pritanor.android.notification.NotificationItem;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A Subclass which holds queries for Notification Table
 */
public final class NotificationTable extends BaseDbTable {


    /**
     * Column names shared by the create statement, the ALTER statements in upgradeTable and every
     * query, so renaming one here changes all of them at once; isDismissed and isClicked are
     * written as literals instead.
     */
    private final String      trIdColumn = "tr_id";
    private final String      payloadColumn = "payload";
    private final String      sourceColumn = "source";
    private final String      isDisplayedOnTrayColumn = "isDisplayedOnTray";
    private final String      timeColumn = "time";
    private final String      notifIdColumn = "notif_id";
    private final String      scheduledDateColumn = "scheduled_date";
    private final String      scheduleStatusColumn = "schedule_status";
    private final String      ttlColumn = "ttl";
    private final String      collapseColumn = "collapse";
    private final String      publishedDateColumn = "published_date";
    /**
     * Name of the single table every method in this class reads and writes.
     */
    private final String      tableName = "pushNotification";
    /**
     * Kept alongside the copy passed to super so this class can call getDatabase, insert, update
     * and delete on it directly; getDatabase may return null, and each caller checks for that.
     */
    private final DatabaseWrapper wrapper;
    private final String tag = NotificationTable.class.getSimpleName();

    public NotificationTable(DatabaseWrapper wrapper) {
        super(wrapper);
        this.wrapper = wrapper;
    }

    //Statement to create Notification Table.
    @Nullable
    private SQLiteStatement createTableStatement() {
        Logger2.INSTANCE.info(tag, "getNotificationTableCreateStatement");
        SQLiteDatabase db = wrapper.getDatabase();
        // Yields null when the wrapper has no open database, so createTable then does nothing. The
        // statement already contains every column that upgradeTable adds, and IF NOT EXISTS makes
        // running it again a no-op.
        return db != null ? db.compileStatement("CREATE TABLE IF NOT EXISTS " + tableName + " ( " + trIdColumn + " TEXT PRIMARY KEY, " + payloadColumn + " TEXT NOT NULL, "
                + sourceColumn + " TEXT NOT NULL, isDismissed INTEGER NOT NULL DEFAULT 0, "
                + "isClicked INTEGER NOT NULL DEFAULT 0, " + isDisplayedOnTrayColumn + " INTEGER NOT NULL DEFAULT 0, " +
                timeColumn + " LONG NOT NULL, " + notifIdColumn + " INTEGER NOT NULL DEFAULT 0, " + scheduledDateColumn +
                " TEXT, " + scheduleStatusColumn + " TEXT," + ttlColumn + " TEXT, " + collapseColumn + " TEXT, " + publishedDateColumn + " LONG  ) ") : null;
    }
    /**
     * This is used to get scheduled notification in db.
     */
    @Nullable
    public final ArrayList<NotificationItem> getScheduledNotificationsExcludingTrid(String trid, String collapse) {
        Logger2.INSTANCE.info(tag, "getScheduledNotificationWithNotCurrentTRID");
        ArrayList<NotificationItem> arrNotifications = new ArrayList<NotificationItem>();
        SMTNotificationData notificationData = null;
        NotificationHandler notificationHandler = new NotificationHandler();
        Cursor cursor = null;
        try {
            // LIKE without wildcards matches the status value "s", and in SQLite it ignores ASCII
            // case, so "S" also matches. Rows whose trid equals the argument are left out, as are
            // rows whose collapse key differs.
            String selection = " "+scheduleStatusColumn + "  like 's' and "+trIdColumn+" <> ? and "+collapseColumn+" = ? ";
            // String.valueOf on a String variable resolves to valueOf(Object), so a null collapse
            // becomes the text "null" and only matches rows storing that literal.
            String[] selectionArgs = {trid, String.valueOf(collapse)};

            SQLiteDatabase db = wrapper.getDatabase();
            cursor = db != null ? db.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;
            // No database, or no matching row, gives null rather than an empty list. An empty list
            // is still possible when every matching payload fails to parse.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String payload = cursor.getString(cursor.getColumnIndex(payloadColumn));
                    int source = cursor.getInt(cursor.getColumnIndex(sourceColumn));
                    // Each payload is rebuilt with the source stored beside it. The stored
                    // notif_id is then copied onto the result, and rows whose payload yields null
                    // are dropped.
                    notificationData = notificationHandler.getNotificationData(payload,source);
                    if (notificationData != null) {
                        notificationData.setNotificationId(cursor.getInt(cursor.getColumnIndex(notifIdColumn)));
                    }
                    if (notificationData != null) {
                        arrNotifications.add(new NotificationItem(payload, notificationData));
                    }
                }
                // The cursor is closed here and nulled so the finally block does not close it a
                // second time. The finally block only matters when an exception leaves the loop
                // early.
                cursor.close();
                cursor = null;

            } else {
                return null;
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrNotifications;
    }
    @Override
    public void createTable() {
        // Runs the compiled CREATE statement only when a database was available.
        SQLiteStatement sqLiteStatement = createTableStatement();
        if (sqLiteStatement != null) {
            sqLiteStatement.execute();
        }
    }

    /**
     * Applies schema changes step by step from oldVersion. Starting from 1 runs both blocks and
     * adds five columns. Starting from 2 adds only collapse and published_date. Starting from 3 or
     * higher changes nothing.
     */
    public void upgradeTable(int oldVersion, int newVersion) {
        Logger2.INSTANCE.info(tag, "upgradeTable");
        // Version 2 added scheduled_date, schedule_status and ttl. A failure in one ALTER skips
        // the rest of this block, but the version 3 block below still runs.
        if(oldVersion<2) {
            try {
                SQLiteDatabase db = wrapper.getDatabase();

                SQLiteStatement sqLiteStatement = db != null ? db.compileStatement("ALTER TABLE " + tableName + " ADD COLUMN " + scheduledDateColumn + " TEXT;") : null;
                if (sqLiteStatement != null) {
                    sqLiteStatement.execute();
                }
                SQLiteDatabase db1  = wrapper.getDatabase();
                sqLiteStatement = db1 != null ? db1.compileStatement("ALTER TABLE " + tableName + " ADD COLUMN " + scheduleStatusColumn + " TEXT;") : null;
                if (sqLiteStatement != null) {
                    sqLiteStatement.execute();
                }
                SQLiteDatabase db2 = wrapper.getDatabase();
                sqLiteStatement = db2 != null ? db2.compileStatement("ALTER TABLE " + tableName + " ADD COLUMN " + ttlColumn + " TEXT;") : null;
                if (sqLiteStatement != null) {
                    sqLiteStatement.execute();
                }
            } catch (Throwable e) {
                Logger2.INSTANCE.printStackTrace(e);
                Logger2.INSTANCE.info(tag,"upgradeTable older version < 2 exception "+e.getMessage());
            }
        }
        // Version 3 added collapse and published_date. These hold the group key and publication
        // time that getUpdatedPNs groups and orders by.
        if (oldVersion < 3) {
            try {
                SQLiteDatabase db = wrapper.getDatabase();

                SQLiteStatement sqLiteStatement = db != null ? db.compileStatement("ALTER TABLE " + tableName + " ADD COLUMN " + collapseColumn + " TEXT;") : null;
                if (sqLiteStatement != null) {
                    sqLiteStatement.execute();
                }
                SQLiteDatabase db1  = wrapper.getDatabase();
                sqLiteStatement = db1 != null ? db1.compileStatement("ALTER TABLE " + tableName + " ADD COLUMN " + publishedDateColumn + " LONG;") : null;
                if (sqLiteStatement != null) {
                    sqLiteStatement.execute();
                }
            } catch (Throwable e) {
                Logger2.INSTANCE.printStackTrace(e);
                Logger2.INSTANCE.error(tag, String.valueOf(e.getMessage()));
            }
        }
    }

    public final void deleteNotificationsOlderThan(long time) {
        /*
        Delete notifications stored at or before the given time.
        */
        Logger2.INSTANCE.info(tag, "deleteNotifications()");
        try {
            // The time column holds System.currentTimeMillis() from insert time, and the
            // comparison is inclusive. For example, time 1000 removes rows stored at 1000 and at
            // 999, but keeps 1001.
            String whereClause = " "+String.valueOf(timeColumn) +" <= ? ";
            String[] whereArgs = {String.valueOf(time)};
            int result = wrapper.delete(tableName,  whereClause, whereArgs);
            Logger2.INSTANCE.info(tag, "deleteNotifications() result "+result);
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
    }

    public final void updateScheduledDateAndTtl(String trid, String schedulePNDateTimeStamp,
                                         String scheduledPNStatus) {
        /*
        Update scheduled PN date with schedule pn status
         */
        ContentValues cv = new ContentValues();
        cv.put(scheduledDateColumn, schedulePNDateTimeStamp);
        cv.put(scheduleStatusColumn, scheduledPNStatus);
        // ttl receives the same value as scheduled_date, so after this call both columns hold
        // schedulePNDateTimeStamp.
        cv.put(ttlColumn, schedulePNDateTimeStamp);

        try {
            String whereClause = String.valueOf(trIdColumn) + " = ?";
            String[] whereArgs = {trid};
            // The number of changed rows is only logged. A trid with no row updates nothing, and
            // no error is raised.
            int result = wrapper.update(tableName, cv, whereClause, whereArgs);
            Logger2.INSTANCE.info(tag, "updateSchedulePNDateAndTTL() result "+result);
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);

        }
    }

    public final void updateBooleanColumn(String trIdOfNotification, String columnName, boolean flag) {
        /*
        Update boolean column with passed value.
         */
        try {
            Logger2.INSTANCE.info(tag, "updateNotification()");
            ContentValues values = new ContentValues();
            // The column name is used as passed, and the flag is stored as 1 or 0. For example,
            // updateBooleanColumn(id, "isClicked", true) writes 1, which isNotificationClicked
            // then reads back as true.
            values.put(columnName, flag ? 1 : 0);

            String whereClause = " "+trIdColumn + " = ? ";
            String[] whereArgs = {trIdOfNotification};
            int result =  wrapper.update(tableName, values, whereClause, whereArgs);

            Logger2.INSTANCE.info(tag, "updateNotification() result "+result);
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);

        }
    }

    /**
     * Checks up to two keys: first a related trid that depends on source, then the trid itself. A
     * null trid throws inside the try when source is 1 or 3, and that is reported as false.
     */
    public final boolean hasNotificationById(String trid, int source) {
        /*
        To find if a record exist in the Notification table.
         */
        Logger2.INSTANCE.info(tag, "findNotificationById()");
        Cursor cursor = null;
        boolean isNotModCatPN = false;

        try {

            // For source 1 or 3, a trid starting with "AR" or "IR" is also checked in the form
            // returned by appendXrSuffix, using an exact match. A hit returns true at once.
            if(source==1 || source ==3) {
                if((trid.startsWith("AR") || trid.startsWith("IR"))) {
                    isNotModCatPN = isTridPresent(TridUtils.companion.appendXrSuffix(trid),false);
                    if(isNotModCatPN) return isNotModCatPN;
                }

            }
            // For source 10, splitXrSuffix reports whether the trid carries that suffix. If it
            // does, the remaining part is searched with the substring match of isTridPresent.
            if(source ==10) {
                Pair<Boolean, String> tridPair = TridUtils.companion.splitXrSuffix(trid);
                boolean isMAPN = tridPair.first;
                if(isMAPN) {
                    isNotModCatPN = isTridPresent(tridPair.second,true);
                    if(isNotModCatPN) return isNotModCatPN;
                }
            }

            // Fallback for every source: an exact match on the trid as given.
            String selection = " "+trIdColumn + " = ? ";
            String[] selectionArgs = {trid};

            SQLiteDatabase db  = wrapper.getDatabase();
            cursor = db != null ? db.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;

            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }

        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }



    /**
     * Stores a plain push with its insert time and isDisplayedOnTray set to 1. notif_id and
     * collapse keep their default 0 and null until updated.
     */
    public final boolean insertNotification(@NonNull String trid, @NonNull String payload, int source) {
        /*
        Insert trid, PN payload for an incoming push notification.
         */
        try {
            Logger2.INSTANCE.info(tag, "insertNotification()");
            ContentValues values = new ContentValues();
            values.put(trIdColumn, trid);
            values.put(payloadColumn, payload);
            values.put(sourceColumn, source);
            values.put(timeColumn, System.currentTimeMillis());
            values.put(isDisplayedOnTrayColumn, 1);
            // The schedule fields are empty strings, not null. So these rows never match the "s"
            // status in the scheduled queries, and updateScheduleStatusByCollapseKey never matches
            // them by collapse.
            values.put(scheduledDateColumn, "");
            values.put(scheduleStatusColumn, "");
            values.put(ttlColumn, "");

            long result = wrapper.insert(tableName, null,  values);
            Logger2.INSTANCE.info(tag, "insertNotification() result : "+" "+result);
            // The wrapper's insert result is treated as a row id. Only a value above zero counts
            // as success, and zero, a negative value or an exception gives false.
            if(result>0) {
                return true;
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
        return false;
    }

    /**
     * Like insertNotification, but it copies the schedule date, status, ttl, collapse key and
     * notification id from the parsed data. This gives rows that the scheduled and collapse-key
     * queries can find.
     */
    public final boolean insertScheduledNotification(@NonNull String trid, @NonNull String payload, int source,@NonNull SMTNotificationData smtNotificationData) {
        /*
        Insert trid, PN payload for an incoming push notification.
         */
        Logger2.INSTANCE.info(tag, "insertNotification() scheduled or updated");
        try {
            ContentValues values = new ContentValues();
            values.put(trIdColumn, trid);
            values.put(payloadColumn, payload);
            values.put(sourceColumn, source);
            values.put(timeColumn, System.currentTimeMillis());
            values.put(isDisplayedOnTrayColumn, 1);
            values.put(scheduledDateColumn,smtNotificationData.getScheduledDate());
            values.put(scheduleStatusColumn,smtNotificationData.getScheduledPNStatus());
            values.put(ttlColumn,smtNotificationData.getTtl());
            values.put(collapseColumn,smtNotificationData.getCollapseKey());
            String publishedDate = smtNotificationData.getPublishedDate();
            // A null published date throws here, before the insert. The catch below turns that
            // into false, and no row is written.
            Objects.requireNonNull(publishedDate);
            // The date text is stored as milliseconds from CoreUtils, so that getUpdatedPNs can
            // take a numeric MAX over this column.
            values.put(publishedDateColumn,CoreUtils.INSTANCE.parseDateToMillis(publishedDate));
            values.put(notifIdColumn,smtNotificationData.getNotificationId());

            long result = wrapper.insert(tableName, null,  values);
            Logger2.INSTANCE.info(tag, "insertNotification() scheduled or updated pn result : "+result);
            if(result>0) {
                return true;
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
        return false;
    }

    /**
     * Has two modes. When isComplexPN is true, any stored trid that contains the argument matches;
     * for example, "AB" matches "xABy". Otherwise only an exact match counts. No database or an
     * exception gives false.
     */
    public final boolean isTridPresent(String trid, boolean isComplexPN) {
        Logger2.INSTANCE.info(tag, "isTridPresent()");
        Cursor cursor = null;
        try {
            if (isComplexPN) {
                // The value is wrapped in % on both sides for the LIKE. Any % or _ characters
                // inside trid therefore also act as LIKE wildcards.
                String selection = " "+trIdColumn + " LIKE ? ";
                String selectionArgs[] = {"%" + trid + "%"};
                SQLiteDatabase db = wrapper.getDatabase();
                cursor = db != null ? db.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;
            } else {
                String selection = " "+trIdColumn + " = ? ";
                String selectionArgs[] = { trid };
                SQLiteDatabase db = wrapper.getDatabase();
                cursor = db != null ? db.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;
            }
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


    /**
     * Records the notification id assigned to the row with the given trid. That value is later
     * read by getNotifIdByTrid, getNotifierIdByCollapseKey and the methods that rebuild
     * notification data.
     */
    public final void updateNotificationId(@NonNull String trID, int notifId) {
        /*
        Update notification id of a notification
         */
        Logger2.INSTANCE.info(tag, "updateNotificationId()");
        try {
            Logger2.INSTANCE.info(tag, "updateNotificationId()");
            ContentValues values = new ContentValues();
            values.put(notifIdColumn, notifId);

            String whereClause = " "+trIdColumn + " = ? ";
            String[] whereArgs = {trID};
            int result = wrapper.update(tableName, values, whereClause, whereArgs);

            Logger2.INSTANCE.info(tag, "updateNotificationId() result "+result);
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
    }

    public final void updateScheduleStatusByCollapseKey(@NonNull String currentTrid, @NonNull String collapseKey) {
        try {
            Logger2.INSTANCE.info(tag, "updateSchedulePNByCollapseKey");
            ContentValues values = new ContentValues();
            // Marks the other rows that share the collapse key with "c". Because that is not "s",
            // those rows drop out of getScheduledNotifications and
            // getScheduledNotificationsExcludingTrid.
            values.put(scheduleStatusColumn, "c");

            // The current trid is excluded, so its own status is left as it was. Rows with a null
            // collapse never match the equality test.
            String whereClause = String.valueOf(trIdColumn)+" <> ? and "+collapseColumn +" = ?";
            String[] whereArgs = {currentTrid, collapseKey};

            int result = wrapper.update(tableName, values, whereClause, whereArgs);
            Logger2.INSTANCE.info(tag, "updateSchedulePNByCollapseKey result "+result);
            Logger2.INSTANCE.debug("UPDATED_QUERY", String.valueOf(result));
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
    }

    public final int getNotifIdByTrid(@NonNull String trIdOfNotification) {
        String selectAll = "SELECT "+notifIdColumn+" from " + tableName + " where "+trIdColumn+" = ?";
        Cursor cursor = null;
        int notifId = 0;
        try {
            // Goes through the inherited rawQuery with the trid bound as a parameter. A null
            // cursor leaves the result at 0.
            cursor = rawQuery(selectAll, new String[]{trIdOfNotification});

            if (cursor != null) {
                // Stops at the first positive id. Because tr_id is the primary key there is at
                // most one row, so the result is that row's notif_id, or 0 when the trid is
                // absent.
                while (cursor.moveToNext()) {
                    notifId =  cursor.getInt(cursor.getColumnIndex(notifIdColumn));
                    if(notifId > 0) {
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            Logger2.INSTANCE.error(tag, String.valueOf(e.getMessage()));
            return notifId;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notifId;
    }

    /**
     * This is used to get scheduled notification in db.
     */
    @Nullable
    public final ArrayList<NotificationItem> getScheduledNotifications() {
        Logger2.INSTANCE.info(tag, "getScheduledNotification()");
        ArrayList<NotificationItem> arrNotifications = new ArrayList<NotificationItem>();

        SMTNotificationData notificationData = null;
        NotificationHandler notificationHandler = new NotificationHandler();
        Cursor cursor = null;
        try {
            // Same status filter as getScheduledNotificationsExcludingTrid, but with no trid or
            // collapse restriction. So every row whose status matches "s" is returned.
            String selection = " "+scheduleStatusColumn + "  like 's' ";

            SQLiteDatabase db = wrapper.getDatabase();
            cursor = db != null ? db.query(tableName, null, selection, null, null, null, null, null) : null;
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String payload = cursor.getString(cursor.getColumnIndex(payloadColumn));
                    int source = cursor.getInt(cursor.getColumnIndex(sourceColumn));
                    notificationData = notificationHandler.getNotificationData(payload,source);
                    if (notificationData != null) {
                        notificationData.setNotificationId(cursor.getInt(cursor.getColumnIndex(notifIdColumn)));
                    }
                    if (notificationData != null) {
                        arrNotifications.add(new NotificationItem(payload, notificationData));
                    }
                }
                cursor.close();
                cursor = null;

            } else {
                // No database, or no matching row, gives null, while rows that all fail to parse
                // give an empty list. Callers have to handle both.
                return null;
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrNotifications;
    }
    public final void updateScheduledPNStatus(String trid, String scheduledPNStatus) {
        /*
        Update scheduled pn status for a particular trid
         */
        Logger2.INSTANCE.info(tag, "updateScheduledPNStatus()");
        ContentValues cv = new ContentValues();
        // The trid is also written into the update values. It is the same value the where clause
        // matches, so the key stays unchanged.
        cv.put(trIdColumn, trid);
        cv.put(scheduleStatusColumn, scheduledPNStatus);

        try {
            String whereClause = String.valueOf(trIdColumn) + " = ?";
            String[] whereArgs = {trid};
            int result = wrapper.update(tableName, cv, whereClause, whereArgs);
            Logger2.INSTANCE.info(tag, "updateScheduledPNStatus() result "+result);
        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        }
    }
    /**
     * Returns null when no row exists, when parsing yields null, or when any step throws. This
     * includes a stored source that is not a number.
     */
    public final SMTNotificationData getNotificationById(String trid) {
        /*
        Returns NotificationData stored for the given trid.
         */
        SMTNotificationData notificationData = null;
        Cursor cursor = null;
        Logger2.INSTANCE.info(tag, "getNotificationById()");
        try {

            String selection = " "+trIdColumn + " = ? ";
            String[] selectionArgs = {trid};

            SQLiteDatabase db = wrapper.getDatabase();
            cursor = db != null ? db.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // The source is stored as an integer but read as text and parsed, so a non-numeric
                // value raises NumberFormatException and leads to null.
                int storedSource = Integer.parseInt(cursor.getString(cursor.getColumnIndex(sourceColumn)));

                // Sources other than 3 and 10 are treated as 1.
                int source = 1;
                // Maps the stored source to the parser's source. For example, 3 stays 3, 10 stays
                // 10, and 5 or 2 becomes 1.
                switch (storedSource) {
                    case 3: {
                        source = 3;
                        break;
                    }
                    case 10: {
                        source = 10;
                        break;
                    }
                }
                String sNotificationData = cursor.getString(cursor.getColumnIndex(payloadColumn));
                // The raw payload is kept on the parsed data, unlike the NotificationHandler path
                // used by the scheduled lists. The stored notif_id is then copied onto it.
                notificationData = new NotificationDataParser().parse(sNotificationData, source);
                if (notificationData != null) {
                    notificationData.setPayload(sNotificationData);
                }
                if (notificationData != null) {
                    notificationData.setNotificationId(cursor.getInt(cursor.getColumnIndex(notifIdColumn)));
                }

            }

        } catch (Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notificationData;
    }

    public final boolean isNotificationClicked(String trIdOfNotification) {
        /*
        Returns whether the notification has been clicked.
         */
        Logger2.INSTANCE.info(tag, "getNotificationClickedStatus()");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = wrapper.getDatabase();
            String selection = " "+trIdColumn + " = ? ";
            String[] selectionArgs = {trIdOfNotification};

            cursor =  database != null ? database.query(tableName, null, selection, selectionArgs, null, null, null,
                    null) : null;

            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Reads the isClicked column from the create statement, which defaults to 0 and is
                // set through updateBooleanColumn. Only the value 1 is true, and a missing row or
                // an error gives false.
                return Integer.parseInt(cursor.getString(cursor.getColumnIndex("isClicked"))) == 1;
            }

        } catch(Throwable throwable) {
            Logger2.INSTANCE.printStackTrace(throwable);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    public final int getNotifierIdByCollapseKey(String collapseKey) {
        /*
        Get notification id based on collapse key from Notification Table.
         */
        Logger2.INSTANCE.info(tag, "getNotifierIdByCollapseKey");
        int notifId = 0;
        Logger2.INSTANCE.info(tag, "getNotifierIdByCollapseKey");
        Cursor cursor = null;
        try {
            SQLiteDatabase databaseReadable = wrapper.getDatabase();
            String selection = " "+collapseColumn + " = ? ";
            String[] selectionArgs = {collapseKey};
            // No ordering is requested, so when several rows share the collapse key, the row
            // SQLite returns first decides the id. The result is 0 when none match.
            cursor = databaseReadable != null ? databaseReadable.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                notifId = cursor.getInt(cursor.getColumnIndex(notifIdColumn));
            }
        } catch(Throwable throwable) {
            Logger2.INSTANCE.printStackTrace(throwable);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return notifId;
    }




    public final int getRowIdByTrid(String trIdOfNotification) {
        Logger2.INSTANCE.info(tag, "getRowIdByTrid()");
        Cursor cursor = null;
        try {
            SQLiteDatabase databaseReadable = wrapper.getDatabase();
            String selection = " "+trIdColumn + " = ? ";
            String[] selectionArgs = {trIdOfNotification};

            cursor = databaseReadable != null ? databaseReadable.query(tableName, null, selection, selectionArgs, null, null, null, null) : null;

            if(cursor != null && cursor.moveToFirst()) {
                // Returns column index 0 of the first matching row, read as an int. It is 0 when
                // there is no row, no database or an exception.
                return cursor.getInt(0);
            }
        } catch(Throwable e) {
            Logger2.INSTANCE.printStackTrace(e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public final ArrayList<SMTNotificationData> getUpdatedPNs(@NonNull String mStrCollapse) {
        /*
        Returns the latest PN from the group of PNs
         */
        Logger2.INSTANCE.info(tag, "getUpdatedPN");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = wrapper.getDatabase();
            // The argument is split into separate keys so that each one binds to its own
            // placeholder. A malformed quoted list throws, and the catch below turns that into a
            // null return.
            String[] collapseKeys = parseCollapseKeys(String.valueOf(mStrCollapse));
            // Builds one placeholder per key. For example, three keys give "?,?,?", so the
            // selection becomes collapse IN (?,?,?).
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < collapseKeys.length; i++) {
                placeholders.append(i == 0 ? "?" : ",?");
            }
            String selection = " "+collapseColumn + " IN (" + placeholders +") ";

            // Groups by collapse, so one row comes back per key that has rows, and the groups are
            // ordered by their largest published_date, ascending.
            cursor =  database != null ? database.query(tableName, null, selection, collapseKeys, String.valueOf(collapseColumn), null,
                    "MAX("+publishedDateColumn+")", null) : null;

            if(cursor != null && cursor.getCount() > 0) {
                ArrayList<SMTNotificationData> smtNotificationDataArrayList = new ArrayList<>();

                // Each grouped row is parsed with the mapped source. The payload and notif_id are
                // set on it, and rows that parse to null are skipped.
                while(cursor.moveToNext()) {
                    // Sources other than 1 are treated as 3.
                    int source = Integer.parseInt(cursor.getString(cursor.getColumnIndex(sourceColumn))) == 1 ? 1 : 3;

                    String sNotificationData = cursor.getString(cursor.getColumnIndex(payloadColumn));
                    SMTNotificationData notificationData =  new NotificationDataParser().parse(sNotificationData, source);
                    if(notificationData != null) {
                        notificationData.setPayload(sNotificationData);
                    }

                    Logger2.INSTANCE.debug("PAYLOAD ", sNotificationData);

                    if (notificationData != null) {
                        notificationData.setNotificationId(cursor.getInt(cursor.getColumnIndex(notifIdColumn)));
                    }
                    if (notificationData != null) {
                        smtNotificationDataArrayList.add(notificationData);
                    }

                }

                // A non-null list is returned only when the query produced rows. No database, no
                // match or an exception ends at the null below.
                return smtNotificationDataArrayList;
            }
        } catch (Throwable throwable) {
            Logger2.INSTANCE.printStackTrace(throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Splits a comma separated list of (optionally quoted) collapse keys into its values.
    private String[] parseCollapseKeys(String list) {
        ArrayList<String> keys = new ArrayList<>();
        int i = 0;
        int n = list.length();
        // Each pass reads one key and then steps over the comma after it. A trailing comma such as
        // "a," adds no extra key, while "a,,b" gives "a", "" and "b". Input made only of
        // whitespace gives a single empty key.
        while (i < n) {
            while (i < n && Character.isWhitespace(list.charAt(i))) i++;
            StringBuilder key = new StringBuilder();
            // Keys may be wrapped in single or double quotes, so a comma inside the quotes stays
            // part of the key. The closing quote must match the opening one.
            if (i < n && (list.charAt(i) == '\'' || list.charAt(i) == '"')) {
                char quote = list.charAt(i++);
                boolean closed = false;
                while (i < n) {
                    char c = list.charAt(i++);
                    if (c == quote) {
                        // Two quote characters in a row inside a quoted key stand for one literal
                        // quote. For example, "d""e" in double quotes yields d"e.
                        if (i < n && list.charAt(i) == quote) {
                            key.append(quote);
                            i++;
                        } else {
                            closed = true;
                            break;
                        }
                    } else {
                        key.append(c);
                    }
                }
                while (i < n && Character.isWhitespace(list.charAt(i))) i++;
                // A quoted key must be closed, and after optional whitespace it must be followed
                // by a comma or the end of the input. Otherwise the list is rejected; for example,
                // 'a'b throws.
                if (!closed || (i < n && list.charAt(i) != ',')) {
                    throw new IllegalArgumentException("Malformed collapse key list");
                }
            } else {
                // An unquoted key runs up to the next comma, or to the end, and is trimmed. Quote
                // characters inside it are kept as they are.
                int comma = list.indexOf(',', i);
                if (comma < 0) comma = n;
                key.append(list.substring(i, comma).trim());
                i = comma;
            }
            keys.add(key.toString());
            // Steps past the comma the key ended on, or past the end of the input. Full trace: a,
            // 'b,c', "d""e" gives a, b,c and d"e.
            i++;
        }
        // Keys keep the order in which they appear, and duplicates are kept.
        return keys.toArray(new String[0]);
    }
}
