/*
 * Runs queued background work that arms an exact wake-up alarm for a scheduled push notification
 * and then records its delivery. A caller enqueues an Intent through enqueueAlarmWork.
 * onHandleWork reads the notification model and raw payload from that Intent and resolves the id
 * that keys the alarm. If an alarm with that id already exists, it cancels it, deletes the cached
 * media of the stored notifications and marks collapsed entries before arming a fresh one. The
 * alarm broadcasts to SMTScheduledPNReceiver with the payload, source type and snooze flag, and
 * unless the work came from a reboot or a snooze, the notification is tracked and the next
 * push-amp run is scheduled.
 */
package com.pritanor.android.notification.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTScheduledPNReceiver
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.workmgr.WorkScheduler
import java.lang.ref.WeakReference

class SMTAlarmService : JobIntentService() {
    companion object {

        /**
         * Every enqueueWork call for this service passes this one job id, as JobIntentService
         * requires for a given class.
         */
        private const val ALARM_REQUEST_CODE = 1001

        fun getRequestCode(): Int {
            return ALARM_REQUEST_CODE
        }

        fun enqueueAlarmWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, SMTAlarmService::class.java, getRequestCode(), intent)

        }
    }

    override fun onHandleWork(intent: Intent) {
        val TAG = SMTAlarmService::class.java.simpleName
        // These are lateinit locals. If either required extra is missing, the !! throws before
        // assignment and the catch logs it; the first read of notifData below then throws into the
        // second catch, so nothing is scheduled or tracked.
        lateinit var notifData: SMTNotificationData
        lateinit var payload: String
        var isFromReboot: Boolean = false
        var isNotificationSnoozed: Boolean = false
        try {
            notifData = intent.getParcelableExtra<SMTNotificationData>("notif_data")!!
            payload = intent.getStringExtra("payload")!!
            // Both flags default to false, so work enqueued without them is treated as a fresh,
            // unsnoozed notification that gets tracked.
            try {
                isFromReboot = intent.getBooleanExtra("is_from_boot_reciever", false)
                isNotificationSnoozed = intent.getBooleanExtra("is_notification_snoozed", false)
            } catch (e: Throwable) {
                Logger2.logException(e)
                Logger2.error(TAG, e.message.toString())
            }
        } catch (e: Throwable) {
            Logger2.logException(e)
            Logger2.error(TAG, e.message.toString())
        }

        try {
            val trid = notifData.trId
            val scheduleTime = notifData.scheduledDate
            val collapseKey = notifData.collapseKey
            // Scheduling needs both a non-empty trId and a scheduled date; without them the method
            // goes straight to the tracking step.
            if (trid.isNotEmpty() && scheduleTime != null) {
                // The id doubles as the PendingIntent request code, so it decides which earlier
                // alarm gets replaced. Ids of zero or below skip scheduling entirely.
                var intentExtraNotificationId =
                    resolveNotificationId(collapseKey, notifData.notificationId, notifData.trId)
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                if (intentExtraNotificationId > 0) {


                    val firebaseIntent = Intent(this, SMTScheduledPNReceiver::class.java)
                    firebaseIntent.putExtra("notification_data", payload)
                    firebaseIntent.putExtra("source_type", notifData.sourceType)
                    firebaseIntent.putExtra("is_snoozed_notification", isNotificationSnoozed)
                    var flag = 0

                    // An alarm already exists for this id: cancel it and clean up before rescheduling
                    if (createPendingIntent(intentExtraNotificationId, PendingIntent.FLAG_NO_CREATE) != null) {
                        Logger2.debug("SMTAlarm", "CANCEL " + intentExtraNotificationId + " - " + notifData.title + "  " + notifData.trId)

                        // FLAG_CANCEL_CURRENT yields a PendingIntent that matches the old one by
                        // request code and receiver component, since extras play no part in
                        // matching. Passing it to cancel removes the earlier alarm.
                        alarmManager.cancel(
                            createPendingIntent(
                                intentExtraNotificationId,
                                PendingIntent.FLAG_CANCEL_CURRENT
                            )!!
                        )

                        // Cached media is deleted and collapsed entries are marked only on this
                        // replace path; a first-time alarm leaves stored notifications untouched.
                        deleteMediaFiles(trid, collapseKey)
                        markCollapsedNotification(trid, collapseKey)

                        flag = PendingIntent.FLAG_UPDATE_CURRENT
                        val pendingIntent = PendingIntent.getBroadcast(
                            this,
                            intentExtraNotificationId, firebaseIntent, CoreUtils.getPendingIntentFlag(flag)
                        )

                        // scheduleTime is parsed into a Date whose epoch milliseconds become the
                        // RTC_WAKEUP trigger, so the device wakes at that wall-clock time.
                        val scheduledDate = CoreUtils.parseDate(scheduleTime)
                        // From API 23, setExactAndAllowWhileIdle lets the alarm fire on time even
                        // in Doze. Older versions call the plain set method through Kotlin's
                        // indexed-assignment operator.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Logger2.debug(
                                "SMTAlarm",
                                "SCHEDULE TIME [" + scheduledDate + "] - [" + scheduledDate.time + "]"
                            )
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, scheduledDate.time,
                                pendingIntent
                            )
                        } else {
                            alarmManager[AlarmManager.RTC_WAKEUP, scheduledDate.time] =
                                pendingIntent
                        }
                    } else {
                        Logger2.debug("SMTAlarm", "CREATE " + intentExtraNotificationId + " - " + notifData.title + "  " + notifData.trId)

                        // On the first alarm for this id, the broadcast is created with flag 0 and
                        // armed the same version-dependent way as above.
                        val pendingIntent = PendingIntent.getBroadcast(
                            this,
                            intentExtraNotificationId, firebaseIntent, CoreUtils.getPendingIntentFlag(flag)
                        )
                        val scheduledDate = CoreUtils.parseDate(scheduleTime)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Logger2.debug(
                                "SMTAlarm",
                                "SCHEDULE TIME [" + scheduledDate + "] - [" + scheduledDate.time + "]"
                            )
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, scheduledDate.time,
                                pendingIntent
                            )
                        } else {
                            alarmManager[AlarmManager.RTC_WAKEUP, scheduledDate.time] =
                                pendingIntent
                        }
                    }

                }


            }


            // Tracking and push-amp scheduling run whether or not an alarm was armed. They are
            // skipped only for reboot or snooze work, so re-arming an existing notification does
            // not track it again.
            if (!isFromReboot && !isNotificationSnoozed) {
                EventTracker.getInstance(this)
                    .trackNotification(notifData.trId, payload, notifData.sourceType, notifData)
                WorkScheduler.getInstance().scheduleNextPushAmp(this)
            }
        } catch (e: Throwable) {
            Logger2.logException(e)
            Logger2.error(TAG, e.message.toString())
        }
    }




    /**
     * Returns mNotificationId unless collapseKey is null or empty; in that case the database id
     * stored for trid replaces it. For example, a key of "promo" keeps id 7, while an empty key
     * returns whatever getNotificationId gives for the trId.
     */
    private fun resolveNotificationId(collapseKey: String?, mNotificationId: Int, trid: String?): Int {
        var notificationId = mNotificationId

        if (collapseKey != null) {
            if (collapseKey.isEmpty()) {
                notificationId = DatabaseHelper.getInstance(WeakReference(this)).getNotificationId(trid)
            }
        } else {
            notificationId = DatabaseHelper.getInstance(WeakReference(this)).getNotificationId(trid)
        }
        return notificationId
    }

    /**
     * Builds a broadcast PendingIntent to SMTScheduledPNReceiver keyed by the request code. With
     * FLAG_NO_CREATE it returns null when none exists, which is how onHandleWork detects an armed
     * alarm.
     */
    private fun createPendingIntent(pushNotificationId: Int, flag: Int): PendingIntent? {
        return PendingIntent.getBroadcast(
                this,
            pushNotificationId,
            Intent(this, SMTScheduledPNReceiver::class.java),
            CoreUtils.getPendingIntentFlag(flag)
        )
    }



    /**
     * Deletes the cached files of every stored notification returned for trid and collapseKey.
     * Carousel types delete each item's path, and audio, GIF and big-image types delete their
     * single mediaPath. Other types and null paths are skipped, and a null or empty list does
     * nothing.
     */
    private fun deleteMediaFiles(
        trid: String,
        collapseKey: String?
    ) {
        val list = DatabaseHelper.getInstance(WeakReference(this))
            .getNotifications(trid, collapseKey)

        if (list != null && list.size > 0) {
            val size = list.size

            for (i in 0 until size) {
                val notificationData = list[i]
                val notifType = notificationData.data.type

                if (notifType == NotificationType.CAROUSEL_PORTRAIT.type || notifType == NotificationType.CAROUSEL_LANDSCAPE.type) {
                    val carouselItems = notificationData.data.carouselItems
                    if (carouselItems != null) {
                        for (carouselItem in carouselItems) {
                            val path = carouselItem.path
                            if (path != null) {
                                Logger2.debug("CAROUSEL PATH ", path)
                                CoreUtils.deleteFile(path)
                            }
                        }
                    }
                } else if (notifType == NotificationType.AUDIO.type || notifType == NotificationType.GIF.type || notifType == NotificationType.BIG_IMAGE.type) {
                    val mediaPath = notificationData.data.mediaPath
                    if (mediaPath != null) {
                        Logger2.debug("GIF_AUDIO_IMG ", mediaPath)
                        CoreUtils.deleteFile(mediaPath)
                    }
                }
            }
        }
    }


    /**
     * Only a non-empty collapse key marks the trId as collapsed in the database; null or empty
     * keys change nothing.
     */
    private fun markCollapsedNotification(trid: String, collapseKey: String?) {
        if (collapseKey != null && !collapseKey.isEmpty()) {
            DatabaseHelper.getInstance(WeakReference(applicationContext))
                .markCollapsed(trid, collapseKey)
        }
    }

}
