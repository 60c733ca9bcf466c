package com.pritanor.android.download

/** Loading of a notification's media: how a download is reported and where it stands. */
class GifImageLoader {

    /** Hears whether a notification's media download worked. */
    interface DownloadListener {
        fun onDownloadSuccess()
        fun onDownloadFailed()
    }

    /** Where a media download stands, as kept in SMTNotificationData.downloadStatus (0: not yet tried). */
    enum class DownloadStatus(val value: Int) {
        COMPLETED(2),
        FAILED(3)
    }
}
