package com.pritanor.android.notification

import android.content.Context
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.event.EventTracker
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/** Reads payloads and keeps the stored state of the notifications they describe. */
class NotificationHandler {

    fun getNotificationData(payload: String, source: Int): SMTNotificationData? =
        NotificationDataParser().parse(payload, source)

    /** Sets the schedule status of a stored notification ("s" scheduled, "r" rendered). */
    fun updateStatus(context: Context, trid: String, status: String) {
        DatabaseHelper.getInstance(WeakReference(context)).updateScheduledStatus(trid, status)
    }

    /**
     * Takes arriving payloads in their order: a campaign already received is dropped; one
     * scheduled for later (when checkSchedule) goes to the scheduler, which stores and tracks it;
     * any other is stored, tracked and shown (NotificationProcessor).
     */
    fun handleNotifications(context: Context, payloads: List<String>, source: Int, checkSchedule: Boolean) {
        val db = DatabaseHelper.getInstance(WeakReference(context))
        for (payload in payloads) {
            val data = getNotificationData(payload, source) ?: continue
            if (db.isAlreadyDisplayed(data.trId, source)) continue
            if (!checkSchedule || !NotificationProcessor.isScheduledForLater(data)) {
                if (!db.insertNotification(data.trId, payload, source)) continue
                EventTracker.getInstance(context).trackNotification(data.trId, payload, source, data)
            }
            NotificationProcessor(NotificationHelper()).processNotification(context, payload, source, checkSchedule)
        }
    }
}
