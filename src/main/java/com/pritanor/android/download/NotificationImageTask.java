/*
 * Downloads a notification's media on a background thread and reports the outcome to a listener.
 * doInBackground runs only if the weakly held context is still alive. attachImage fetches the
 * media URL through FileDownloader and writes the stored path and a COMPLETED or FAILED status
 * onto the notification itself. onPostExecute then reads that status to pick the listener's
 * success or failure callback.
 */
package com.pritanor.android.download;

import android.content.Context;
import android.os.AsyncTask;

import com.pritanor.android.logger.Logger2;
import com.pritanor.android.notification.NotificationType;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationImageTask extends AsyncTask<Unit, Unit, SMTNotificationData> {

    /**
     * Held weakly so a pending task does not keep the context alive; if the context has been
     * collected, no download is attempted.
     */
    private final WeakReference<Context> contextRef;
    private final GifImageLoader.DownloadListener listener;
    private final SMTNotificationData notification;

    public NotificationImageTask(WeakReference<Context> context, SMTNotificationData notification, GifImageLoader.DownloadListener listener) {
        this.contextRef = context;
        this.notification = notification;
        this.listener = listener;
    }

    private final void attachImage(SMTNotificationData payload, Context context) {
        try {
            boolean useNotificationImage = Intrinsics.areEqual((Object) payload.getType(), (Object) NotificationType.BIG_IMAGE.getType());
            String notificationType = payload.getType() != null ? payload.getType() : "";
            boolean isPreDownloadImage = payload.isPreDownloadImage();
            String finalMedia = useNotificationImage ? new FileDownloader(context, payload.getMediaUrl(), notificationType,
            isPreDownloadImage).download() : new FileDownloader(context, payload.getMediaUrl(), notificationType, isPreDownloadImage).download();
            // FAILED is set first so that a null path leaves the status failed; only a non-null
            // result raises it to COMPLETED.
            payload.setDownloadStatus(GifImageLoader.DownloadStatus.FAILED.getValue());
            if (finalMedia != null) {
                payload.setMediaPath(finalMedia);
                payload.setDownloadStatus(GifImageLoader.DownloadStatus.COMPLETED.getValue());
            }
        } catch (Throwable e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    @Override
    protected SMTNotificationData doInBackground(Unit... z1) {
        Context context;
        if (contextRef.get() != null) {
            context = contextRef.get();
            Intrinsics.checkNotNull(context);
            attachImage(this.notification, context);
        }
        return this.notification;
    }

    @Override
    protected void onPostExecute(SMTNotificationData notificationData) {
        super.onPostExecute(notificationData);
        // Any status other than COMPLETED counts as failure, including one never set because the
        // context was gone.
        if (notificationData.getDownloadStatus() == GifImageLoader.DownloadStatus.COMPLETED.getValue()) {
            this.listener.onDownloadSuccess();
        } else {
            this.listener.onDownloadFailed();
        }
    }
}
