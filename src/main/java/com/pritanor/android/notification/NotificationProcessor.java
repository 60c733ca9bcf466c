package com.pritanor.android.notification;

import android.content.Context;

import com.pritanor.android.core.CoreUtils;
import com.pritanor.android.database.DatabaseHelper;
import com.pritanor.android.event.EventTracker;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Takes a received payload to the tray. With checkSchedule (a payload as it arrives), a campaign
 * already received is dropped, a payload scheduled for later is stored with status "s" (for the
 * scheduler, SMTAlarmService, to bring back at its time), and any other is stored, tracked and
 * shown. Without it (the scheduled payload when its time comes) it is shown under the id it was
 * stored with.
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
        if (!checkSchedule) {
            int stored = db.getNotificationId(data.getTrId());
            data.setNotificationId(stored > 0 ? stored : newId());
            helper.show(context, data);
            return;
        }
        if (db.hasNotification(data.getTrId(), sourceType)) {
            return;
        }
        data.setNotificationId(newId());
        String scheduled = data.getScheduledDate();
        if (scheduled != null) {
            long time = CoreUtils.INSTANCE.parseDate(scheduled).getTime();
            if (time > CoreUtils.INSTANCE.getCurrentDate().getTime()) {
                data.setScheduledPNStatus("s");
                if (data.getPublishedDate() == null) {
                    data.setPublishedDate(scheduled);
                }
                db.insertScheduledNotification(data.getTrId(), payload, sourceType, data);
                return;
            }
        }
        db.insertNotification(data.getTrId(), payload, sourceType);
        db.updateNotificationId(data.getTrId(), data.getNotificationId());
        EventTracker.Companion.getInstance(context).trackNotification(data.getTrId(), payload, sourceType, data);
        helper.show(context, data);
    }

    private int newId() {
        return new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    }
}
