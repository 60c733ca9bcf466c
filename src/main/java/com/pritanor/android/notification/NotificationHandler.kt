package com.pritanor.android.notification

import android.content.Context
import com.pritanor.android.database.DatabaseHelper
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
}
