/*
 * Runs queued background work that builds and shows a scheduled notification from its raw payload,
 * then records its status. onHandleWork parses the payload with its source type and drops it when
 * parsing fails or its TTL has passed. Otherwise it hands the payload to NotificationProcessor and
 * sets the trId status to "r". Any error is logged and swallowed.
 */
package com.pritanor.android.notification.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.NotificationHandler
import com.pritanor.android.notification.NotificationHelper
import com.pritanor.android.notification.NotificationProcessor

internal class SMTScheduledNotificationService : JobIntentService() {
    private val logTag: String =  SMTAlarmService::class.java.simpleName
    companion object {
        /**
         * Every enqueueWork call for this service class uses this single job id.
         */
        private const val SCHEDULED_JOB_ID = 1002

        fun getJobId(): Int {
            return SCHEDULED_JOB_ID
        }

        fun enqueueScheduledWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, SMTScheduledNotificationService::class.java, getJobId(), intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        try {
            val notificationData = intent.getStringExtra("notification_data")
            // A missing source type reads as 0 and is passed on unchanged to parsing and
            // processing.
            val sourceType = intent.getIntExtra("source_type", 0)
            val notificationHandler = NotificationHandler()
            if (notificationData != null) {

                val notifData = notificationHandler.getNotificationData(notificationData, sourceType)
                if (notifData != null && !isTtlExpired(notifData.ttl)) {
                    val notificationProcessor =
                        NotificationProcessor(NotificationHelper())
                    notificationProcessor.processNotification(
                        applicationContext,
                        notificationData,
                        sourceType,
                        false
                    )
                    notificationHandler.updateStatus(applicationContext, notifData.trId, "r")
                }
            }
        } catch (e: Throwable) {
            Logger2.logException(e)
            Logger2.error(logTag, e.message.toString())
        }
    }

    /**
     * A null ttl never expires. Otherwise the notification counts as expired only when the parsed
     * TTL is strictly earlier than now, so a TTL equal to the current millisecond is still shown.
     */
    private fun isTtlExpired(ttl: String?): Boolean {
        val currentDate = CoreUtils.getCurrentDate()
        if (ttl != null) {
            val ttlDate = CoreUtils.parseDate(ttl)
            Logger2.debug("SMTAlarm", "isTTLExpired: $ttlDate -- $currentDate")
            if (ttlDate.time < currentDate.time) {
                Logger2.debug("SMTAlarm", "Expired")
                return true
            }
        }
        return false
    }

}
