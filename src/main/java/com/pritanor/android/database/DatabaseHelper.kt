package com.pritanor.android.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.pritanor.android.network.models.InboxResponse
import com.pritanor.android.notification.NotificationItem
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The SDK's database ("smartech.db"), one per process: the push notifications it has received
 * (NotificationTable) and the app inbox (AppInboxTable). The tables create themselves through
 * the wrapper once the helper exists (a table can't open the database from inside onCreate).
 */
class DatabaseHelper private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, "smartech.db", null, 1) {

    private val wrapper = DatabaseWrapper(this)
    private val notificationTable = NotificationTable(wrapper)
    private val appInboxTable = AppInboxTable(wrapper)

    init {
        notificationTable.createTable()
        appInboxTable.createTable()
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Whether the campaign was received already (stored under its trid, or its "-XR" copy). */
    fun isAlreadyDisplayed(trid: String, source: Int): Boolean = notificationTable.hasNotificationById(trid, source)

    fun insertNotification(trid: String, payload: String, source: Int): Boolean =
        notificationTable.insertNotification(trid, payload, source)

    fun insertScheduledNotification(trid: String, payload: String, source: Int, data: SMTNotificationData): Boolean =
        notificationTable.insertScheduledNotification(trid, payload, source, data)

    /**
     * Stores a payload of a collapse group under the group's notification id (collapseId), with
     * its display time as its published date (the group's latest is the one shown).
     */
    fun insertCollapseNotification(trid: String, payload: String, source: Int, data: SMTNotificationData): Boolean {
        data.notificationId = data.collapseId
        if (data.publishedDate == null) data.publishedDate = data.displayTime
        return notificationTable.insertScheduledNotification(trid, payload, source, data)
    }

    /** The latest notification of each collapse key in the list (see CoreUtils.toIdString). */
    fun getNotificationsByIds(collapseKeys: String): ArrayList<SMTNotificationData>? = notificationTable.getUpdatedPNs(collapseKeys)

    fun getNotificationIdByCollapseKey(collapseKey: String): Int = notificationTable.getNotifierIdByCollapseKey(collapseKey)

    fun updateNotificationId(trid: String, notificationId: Int) = notificationTable.updateNotificationId(trid, notificationId)

    fun getNotificationId(trid: String?): Int = trid?.let { notificationTable.getNotifIdByTrid(it) } ?: 0

    fun getNotificationById(trid: String): SMTNotificationData? = notificationTable.getNotificationById(trid)

    /** The other scheduled notifications that share collapseKey with trid. */
    fun getNotifications(trid: String, collapseKey: String?): ArrayList<NotificationItem>? =
        notificationTable.getScheduledNotificationsExcludingTrid(trid, collapseKey)

    fun markCollapsed(trid: String, collapseKey: String) = notificationTable.updateScheduleStatusByCollapseKey(trid, collapseKey)

    fun updateScheduledStatus(trid: String, status: String) = notificationTable.updateScheduledPNStatus(trid, status)

    /** Stores a notification whose media was downloaded: a new row, or the payload of its row replaced. */
    fun insertRichNotification(data: SMTNotificationData): Boolean {
        val payload = data.payload ?: return false
        if (notificationTable.insertNotification(data.trId, payload, data.sourceType)) return true
        return wrapper.update("pushNotification", ContentValues().apply { put("payload", payload) }, "tr_id = ?", arrayOf(data.trId)) > 0
    }

    fun clearInboxItems() = appInboxTable.clearInboxTable()

    fun insertInboxItem(item: InboxResponse.InboxItem) =
        appInboxTable.saveInboxMessage(item.id, item.payload, item.status, item.publishedDate)

    /** The newest inbox messages, dismissed ones left out, at most count of them. */
    fun getInboxMessages(count: Int): List<SMTNotificationData> = appInboxTable.getInboxMessages(2).take(count)

    companion object {
        @Volatile
        private var instance: DatabaseHelper? = null

        /** Like Smartech.getInstance, a new application context (a new process's) gets a new helper. */
        fun getInstance(context: WeakReference<Context>): DatabaseHelper {
            val app = context.get()!!.applicationContext
            return instance?.takeIf { it.appContext === app } ?: synchronized(this) {
                instance?.takeIf { it.appContext === app } ?: DatabaseHelper(app).also { instance = it }
            }
        }
    }
}
