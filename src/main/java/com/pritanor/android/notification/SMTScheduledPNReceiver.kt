/*
 * Receives the scheduled-notification broadcast and hands the whole intent, extras included, to
 * SMTScheduledNotificationService as enqueued work, doing nothing when the context or intent is
 * null.
 */
package com.pritanor.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.services.SMTScheduledNotificationService

internal class SMTScheduledPNReceiver : BroadcastReceiver() {
    private val TAG = SMTScheduledPNReceiver::class.java.simpleName
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.debug("SMTAlarm", "SMTScheduledPNReceiver on received")
        if (intent != null) {
            context?.let { SMTScheduledNotificationService.enqueueScheduledWork(it, intent) }
        }
    }
}
