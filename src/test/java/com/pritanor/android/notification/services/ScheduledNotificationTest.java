/*
 * Walks one scheduled payload through each hop by hand and checks the state each hop leaves: a
 * pending job, a database row, an exact alarm, an event record and finally a posted notification.
 * A second test feeds only the last hop, with a payload that has already expired.
 */
package com.pritanor.android.notification.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pritanor.android.Smartech;
import com.pritanor.android.core.CoreUtils;
import com.pritanor.android.database.DatabaseHelper;
import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A payload for later: the SDK stores it and queues SMTAlarmService (job 1001), which sets an exact alarm for its
 * time; the alarm's broadcast reaches SMTScheduledPNReceiver, which queues SMTScheduledNotificationService (job
 * 1002), which posts it. The test plays the job scheduler, handing each service the intent of its work.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private JobScheduler jobs() {
        return (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Test
    public void payloadForLaterIsScheduledThenPosted() throws Exception {
        String json = "{\"trid\":\"SC-1\",\"title\":\"At ten\",\"message\":\"reminder\",\"scheduledDate\":\"2999-01-01 10:00:00\"}";
        Map<String, String> data = new HashMap<>();
        data.put("smtPayload", json);
        assertTrue(Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(data.toString()));
        // Accepting a payload that has a scheduledDate leaves job 1001 pending.
        assertNotNull(jobs().getPendingJob(1001));

        DatabaseHelper db = DatabaseHelper.Companion.getInstance(new WeakReference<Context>(app));
        SMTNotificationData stored = db.getNotificationById("SC-1");
        // The row is looked up by trid, and the database's numeric notification id is copied onto
        // it before the alarm service sees it.
        stored.setNotificationId(db.getNotificationId("SC-1"));
        SMTAlarmService alarmService = Robolectric.setupService(SMTAlarmService.class);
        // onHandleWork is called directly with the stored data under notif_data and the raw JSON
        // under payload.
        alarmService.onHandleWork(new Intent().putExtra("notif_data", stored).putExtra("payload", json));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm is set exactly at the parsed scheduledDate in milliseconds, with no offset.
        assertEquals(CoreUtils.INSTANCE.parseDate("2999-01-01 10:00:00").getTime(), alarm.getTriggerAtMs());
        // By now the smt_events preference string holds an event that mentions the trid.
        assertTrue(app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE).getString("smt_events", "").contains("SC-1"));

        PendingIntent operation = alarm.operation;
        // The saved intent is taken before sending, because the test later hands it to the posting
        // service itself in place of the job scheduler.
        Intent fired = shadowOf(operation).getSavedIntent();
        operation.send();
        // Idling delivers the alarm's broadcast to its receiver, which must enqueue job 1002.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(jobs().getPendingJob(1002));

        SMTScheduledNotificationService shower = Robolectric.setupService(SMTScheduledNotificationService.class);
        shower.onHandleWork(fired);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The title from the original JSON shows the payload survived every hop.
        assertEquals("At ten", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    /** A payload whose ttl has passed when its time comes is not posted. */
    @Test
    public void expiredPayloadIsNotPosted() {
        // source_type 1 with the JSON under notification_data is the shape the posting service is
        // fed; this ttl is long past.
        Intent fired = new Intent().putExtra("source_type", 1).putExtra("notification_data",
                "{\"trid\":\"SC-2\",\"title\":\"Late\",\"ttl\":\"2000-01-01 00:00:00\"}");
        Robolectric.setupService(SMTScheduledNotificationService.class).onHandleWork(fired);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
