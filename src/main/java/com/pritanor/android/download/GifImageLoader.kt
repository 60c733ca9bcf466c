package com.pritanor.android.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/** Loading of a notification's media: how a download is reported and where it stands. */
class GifImageLoader {

    /** Hears whether a notification's media download worked. */
    interface DownloadListener {
        fun onDownloadSuccess()
        fun onDownloadFailed()
    }

    /** Hears, on the main thread, whether the media of a rich notification could be downloaded. */
    interface Callback2 {
        fun onDownloadSuccess(notification: SMTNotificationData)
        fun onDownloadFailed(notification: SMTNotificationData)
    }

    /** Where a media download stands, as kept in SMTNotificationData.downloadStatus (0: not yet tried). */
    enum class DownloadStatus(val value: Int) {
        COMPLETED(2),
        FAILED(3)
    }

    /**
     * Downloads the notification's media off the main thread: its media URL into mediaPath
     * (NotificationImageTask), or a carousel's item images (each item's path; fails when none
     * could be downloaded).
     */
    fun downloadMedia(context: Context, data: SMTNotificationData, callback: Callback2) {
        val type = data.type
        if (type != NotificationType.CAROUSEL_PORTRAIT.type && type != NotificationType.CAROUSEL_LANDSCAPE.type) {
            NotificationImageTask(WeakReference(context), data, object : DownloadListener {
                override fun onDownloadSuccess() = callback.onDownloadSuccess(data)
                override fun onDownloadFailed() = callback.onDownloadFailed(data)
            }).execute()
            return
        }
        val appContext = context.applicationContext
        Thread {
            var done = false
            data.carouselItems?.forEach { item ->
                item.path = FileDownloader(appContext, item.imageUrl, "carousel", false).download()
                done = done || item.path != null
            }
            data.downloadStatus = if (done) DownloadStatus.COMPLETED.value else DownloadStatus.FAILED.value
            Handler(Looper.getMainLooper()).post {
                if (done) callback.onDownloadSuccess(data) else callback.onDownloadFailed(data)
            }
        }.start()
    }
}
