package com.pritanor.android.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.notification.models.SMTNotificationData

/** The intents of a rich notification's controls: a broadcast to SMTPNActionReceiver naming the control. */
object NotificationActions {

    object ActionFactory {
        fun getIntentBuilder(): IntentBuilder = IntentBuilder()
    }

    class IntentBuilder {
        /** A tap on the control sends the notification's type and data with [key] = [code]. */
        fun build(context: Context, data: SMTNotificationData, key: String, code: Int): PendingIntent {
            val extras = Bundle()
            extras.putString("type", data.type)
            extras.putInt(key, code)
            extras.putParcelable("notificationParcel", data)
            return PendingIntent.getBroadcast(context, CoreUtils.generateRandomId(),
                Intent(context, SMTPNActionReceiver::class.java).putExtras(extras),
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }
}
