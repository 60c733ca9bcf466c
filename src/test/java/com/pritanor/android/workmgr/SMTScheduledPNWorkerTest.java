/*
 * Runs SMTScheduledPNWorker's doWork directly with hand-built WorkerParameters. It checks what the
 * worker posts and what it writes back to the pushNotification table.
 */
package com.pritanor.android.workmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.pritanor.android.Smartech;
import com.pritanor.android.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SMTScheduledPNWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Builds the worker with its parameters as WorkManager's default factory does. */
    private ListenableWorker.Result run(Data input) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new SMTScheduledPNWorker(app, params).doWork();
    }

    /** A payload kept for later (status "s") is shown when its work runs, and marked rendered ("r"). */
    @Test
    public void scheduledPayloadShowsWhenItsWorkRuns() {
        String json = "{\"trid\":\"IR-8\",\"title\":\"Later\",\"message\":\"at ten\",\"scheduledDate\":\"2999-01-01 10:00:00\"}";
        Map<String, String> data = new HashMap<>();
        data.put("smtPayload", json);
        // A scheduledDate in the future makes the SDK store the payload instead of posting it,
        // which the next assertion checks.
        Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(data.toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is shown before the work runs.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        ListenableWorker.Result result = run(new Data.Builder()
                .putString("notification_data", json).putInt("source_type", 1).build());

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Later", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
        DatabaseHelper db = DatabaseHelper.Companion.getInstance(new WeakReference<Context>(app));
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT schedule_status FROM pushNotification WHERE tr_id = ?", new String[]{"IR-8"})) {
            assertTrue(c.moveToFirst());
            assertEquals("r", c.getString(0));
        }
    }

    /** No payload: nothing is shown and the work is not retried. */
    @Test
    public void missingPayloadShowsNothing() {
        // Empty input still returns success, not failure or retry, so WorkManager would not run it
        // again.
        assertEquals(ListenableWorker.Result.success(), run(Data.EMPTY));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
