package com.pritanor.android.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.notification.models.SMTNotificationData

/**
 * A plain notification (what a rich one falls back to when its media is missing): posted by
 * NotificationHelper; a tap opens its deep link and takes it away unless it is sticky.
 */
open class SimpleNotificationHandler {

    fun handle(context: Context, data: SMTNotificationData) {
        NotificationHelper().show(context, data)
    }

    fun handleClick(context: Context, extras: Bundle) {
        val data = extras.getParcelable<SMTNotificationData>("notificationParcel") ?: return
        CoreUtils.openDeepLink(context, data.deeplink ?: "", data.customPayload)
        if (!data.isSticky) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(data.notificationId)
        }
    }
}
