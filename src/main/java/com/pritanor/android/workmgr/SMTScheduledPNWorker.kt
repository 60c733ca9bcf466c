/*
 * Shows a scheduled notification from WorkManager input data. The raw payload under
 * notification_data is parsed with its source type (0 if absent), processed by
 * NotificationProcessor, and its trId status is set to "r". A missing or unparsable payload is
 * skipped. Whenever doWork completes, it reports success.
 */
package com.pritanor.android.workmgr

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pritanor.android.notification.NotificationHandler
import com.pritanor.android.notification.NotificationHelper
import com.pritanor.android.notification.NotificationProcessor

internal class SMTScheduledPNWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    private val TAG = SMTScheduledPNWorker::class.simpleName

    override fun doWork(): Result {

        val notificationHandler = NotificationHandler()
        val notificationData = inputData.getString("notification_data")
        val sourceType = inputData.getInt("source_type", 0)


        if (notificationData != null) {

            val notifData = notificationHandler.getNotificationData(notificationData, sourceType)
            if (notifData != null) {
                val notificationProcessor = NotificationProcessor(NotificationHelper())
                notificationProcessor.processNotification(
                    applicationContext,
                    notificationData,
                    sourceType,
                    false
                )
                notificationHandler.updateStatus(applicationContext, notifData.trId, "r")
            }
        }
        return Result.success()
    }
}
