package com.pritanor.android.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.notification.carousel.CarouselSetUp
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/**
 * What the rich notifications (audio, GIF, carousels) share: their channel, a builder with the
 * title, texts, tap and a delete intent that reaches SMTPNActionReceiver when the user swipes the
 * notification away (the builder then clears what it held: handleDismiss).
 */
abstract class BaseNotificationBuilder {

    private var manager: NotificationManager? = null

    fun createChannel(notificationManager: NotificationManager) {
        manager = notificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    fun notificationManager(): NotificationManager? = manager

    /** Keeps a newly given notification id with the stored notification, so later intents find it. */
    fun prepareNotification(context: Context, data: SMTNotificationData) {
        data.trId?.let { DatabaseHelper.getInstance(WeakReference(context)).updateNotificationId(it, data.notificationId) }
    }

    fun createBuilder(context: Context, title: String, message: String, subText: String,
                      contentIntent: PendingIntent, data: SMTNotificationData): NotificationCompat.Builder =
        builder(context, title, message, subText, contentIntent, data.type, data.notificationId, data)

    fun createBuilder(context: Context, title: String, message: String, subText: String,
                      contentIntent: PendingIntent, setUp: CarouselSetUp): NotificationCompat.Builder =
        builder(context, title, message, subText, contentIntent, setUp.type, setUp.notificationId, setUp)
            .setOngoing(setUp.isSticky)

    /** A sticky notification can't be swiped away; any other goes with a tap. */
    fun applyBuilder(context: Context, data: SMTNotificationData, builder: NotificationCompat.Builder) {
        builder.setOngoing(data.isSticky).setAutoCancel(!data.isSticky)
    }

    private fun builder(context: Context, title: String, message: String, subText: String, contentIntent: PendingIntent,
                        type: String?, id: Int, parcel: Parcelable): NotificationCompat.Builder {
        val extras = Bundle()
        extras.putString("type", type)
        extras.putParcelable("notificationParcel", parcel)
        val delete = Intent(context, SMTPNActionReceiver::class.java)
            .setAction("com.pritanor.android.notif_action_delete").putExtras(extras)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(NotificationHelper.smallIcon(context))
            .setContentTitle(CoreUtils.formatText(title))
            .setContentText(CoreUtils.formatText(message))
            .setSubText(subText.ifEmpty { null })
            .setContentIntent(contentIntent)
            .setDeleteIntent(PendingIntent.getBroadcast(context, id, delete,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)))
    }

    /** The user swiped the notification away: clear what it held (extras of its delete intent). */
    open fun handleDismiss(context: Context?, extras: Bundle) {
    }

    companion object {
        const val CHANNEL_ID = "smt_default"
    }
}
