package com.pritanor.android.notification;

import android.content.Context;
import android.content.Intent;

import com.pritanor.android.core.CoreUtils;
import com.pritanor.android.database.DatabaseHelper;
import com.pritanor.android.download.GifImageLoader;
import com.pritanor.android.download.NotificationImageTask;
import com.pritanor.android.download.NotificationSaveTask;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.notification.services.SMTAlarmService;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Takes a payload that its caller has accepted (NotificationHandler.handleNotifications, the
 * push-amp worker) to the tray. With checkSchedule (a payload as it arrives), a payload scheduled
 * for later is stored with status "s" and handed to the scheduler (SMTAlarmService, which sets an
 * alarm that brings it back at its time); any other is shown. Without it (the scheduled payload
 * when its time comes) it is shown. Either way it is shown under the id stored with it (a
 * collapse group's shared id), or a new one.
 */
public class NotificationProcessor {

    private final NotificationHelper helper;

    public NotificationProcessor(NotificationHelper helper) {
        this.helper = helper;
    }

    public void processNotification(Context context, String payload, int sourceType) {
        processNotification(context, payload, sourceType, true);
    }

    public void processNotification(Context context, String payload, int sourceType, boolean checkSchedule) {
        SMTNotificationData data = new NotificationHandler().getNotificationData(payload, sourceType);
        if (data == null) {
            return;
        }
        DatabaseHelper db = DatabaseHelper.Companion.getInstance(new WeakReference<>(context));
        if (checkSchedule && isScheduledForLater(data)) {
            schedule(context, db, payload, sourceType, data);
            return;
        }
        int stored = db.getNotificationId(data.getTrId());
        if (stored <= 0) {
            stored = newId();
            db.updateNotificationId(data.getTrId(), stored);
        }
        data.setNotificationId(stored);
        if (data.getMediaUrl() != null && data.getMediaPath() == null) {
            // its media is fetched first and the notification kept with its local copy
            new NotificationImageTask(new WeakReference<>(context), data, new GifImageLoader.DownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    new NotificationSaveTask(new WeakReference<>(context), data).execute();
                    helper.show(context, data);
                }

                @Override
                public void onDownloadFailed() {
                    helper.show(context, data);
                }
            }).execute();
            return;
        }
        helper.show(context, data);
    }

    /** Whether the payload's scheduled date is still to come. */
    public static boolean isScheduledForLater(SMTNotificationData data) {
        String scheduled = data.getScheduledDate();
        return scheduled != null
                && CoreUtils.INSTANCE.parseDate(scheduled).getTime() > CoreUtils.INSTANCE.getCurrentDate().getTime();
    }

    private void schedule(Context context, DatabaseHelper db, String payload, int sourceType, SMTNotificationData data) {
        int stored = db.getNotificationId(data.getTrId());
        data.setNotificationId(stored > 0 ? stored : newId());
        data.setScheduledPNStatus("s");
        if (data.getPublishedDate() == null) {
            data.setPublishedDate(data.getScheduledDate());
        }
        if (!db.insertScheduledNotification(data.getTrId(), payload, sourceType, data)) {
            db.updateScheduledStatus(data.getTrId(), "s");
            db.updateNotificationId(data.getTrId(), data.getNotificationId());
        }
        SMTAlarmService.Companion.enqueueAlarmWork(context,
                new Intent().putExtra("notif_data", data).putExtra("payload", payload));
    }

    private int newId() {
        return new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    }
}
