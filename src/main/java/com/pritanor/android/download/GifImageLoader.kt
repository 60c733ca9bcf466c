package com.pritanor.android.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.models.SMTNotificationData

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
     * Downloads the notification's media off the main thread: a carousel's item images (each
     * item's path), else its media URL (mediaPath). Fails when nothing could be downloaded.
     */
    fun downloadMedia(context: Context, data: SMTNotificationData, callback: Callback2) {
        val appContext = context.applicationContext
        Thread {
            var done: Boolean
            val type = data.type
            if (type == NotificationType.CAROUSEL_PORTRAIT.type || type == NotificationType.CAROUSEL_LANDSCAPE.type) {
                done = false
                data.carouselItems?.forEach { item ->
                    item.path = FileDownloader(appContext, item.imageUrl, "carousel", false).download()
                    done = done || item.path != null
                }
            } else {
                data.mediaPath = FileDownloader(appContext, data.mediaUrl, type ?: "", false).download()
                done = data.mediaPath != null
            }
            data.downloadStatus = if (done) DownloadStatus.COMPLETED.value else DownloadStatus.FAILED.value
            Handler(Looper.getMainLooper()).post {
                if (done) callback.onDownloadSuccess(data) else callback.onDownloadFailed(data)
            }
        }.start()
    }
}
