/*
 * Persists a notification on a background thread. It acts only when the notification is marked for
 * pre-download and its media status is COMPLETED. It then saves the media through
 * NotificationDataParser and inserts the notification into the database as a rich notification.
 */
package com.pritanor.android.download;

import android.content.Context;
import android.os.AsyncTask;

import com.pritanor.android.database.DatabaseHelper;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class NotificationSaveTask extends AsyncTask<Unit, Unit, Unit> {

    private final WeakReference<Context> contextRef;
    private final SMTNotificationData notification;

    public NotificationSaveTask(WeakReference<Context> context, SMTNotificationData notification) {
        this.contextRef = context;
        this.notification = notification;
    }

    // Stores the notification only once its media has been downloaded.
    protected void saveIfCompleted(Unit... p0) {
        SMTNotificationData notificationData = notification;
        // Both conditions must hold, so a notification not marked for pre-download is never stored
        // here, whatever its status.
        if (notificationData.isPreDownloadImage() && notificationData.getDownloadStatus() == GifImageLoader.DownloadStatus.COMPLETED.getValue()) {
            new NotificationDataParser().saveNotificationMedia(notificationData);
            // The database helper is looked up with the weak reference itself, not with a resolved
            // Context.
            DatabaseHelper.Companion.getInstance(contextRef).insertRichNotification(notificationData);
        }
    }

    @Override
    protected Unit doInBackground(Unit... p0) {
        saveIfCompleted(p0);
        return Unit.INSTANCE;
    }
}
