/*
 * Drives the notification action receiver with explicit broadcasts and records which listener
 * callbacks fire. Recorder logs each callback as a string in call order, and the click, CTA and
 * swipe callbacks also keep the data they were given, so a test can check both which callback ran
 * and what it carried. The library is initialized and the recorder registered before anything is
 * broadcast, and the main looper is idled after each broadcast so the receiver has run before the
 * assertions read the log.
 */
package com.ralnotec.notificationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.ralnotec.notificationcenter.callbacks.NotificationCallbackListener;
import com.ralnotec.notificationcenter.data.NotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {

    /**
     * Each callback appends one entry, so index 0 is the first event after setup and index 1 the
     * next one. The intercept, receive and view callbacks record only their name and leave last as
     * it was.
     */
    static class Recorder implements NotificationCallbackListener {
        final List<String> calls = new ArrayList<>();
        NotificationData last;

        public void onCancelNotification(int notificationId) { calls.add("cancel " + notificationId); }
        public void onClickNotification(NotificationData d) { calls.add("click"); last = d; }
        public void onClickPrimaryCtaNotification(NotificationData d) { calls.add("primary"); last = d; }
        public void onClickSecondaryCtaNotification(NotificationData d) { calls.add("secondary"); last = d; }
        public void onClickTertiaryCtaNotification(NotificationData d) { calls.add("tertiary"); last = d; }
        public void onInterceptNotification(int code, NotificationData d) { calls.add("intercept"); }
        public void onReceiveNotification(NotificationData d) { calls.add("receive"); }
        public void onSwipeNotification(NotificationData d) { calls.add("swipe"); last = d; }
        public void onViewNotification(NotificationData d) { calls.add("view"); }
    }

    /**
     * A swiped-away notification's delete intent (action 1 with its data) reaches the receiver, which tells the
     * app's callback with the notification's data; an expiry (action 5) cancels the notification by its id.
     */
    @Test
    public void swipeIsReportedAndExpiryCancels() {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        NotificationInitializer.init(app, recorder, null, android.R.drawable.ic_dialog_info,
                android.R.drawable.ic_dialog_info, "user-1");
        // The recorder goes both into init and straight onto the NotificationCenter singleton, and
        // the assertions rely on the receiver reaching this same recorder.
        NotificationCenter.getInstance().setNotificationCallbackListener(recorder);

        NotificationData data = new NotificationData();
        data.notificationId = 42;
        // Parcels.wrap turns the plain data object into a Parcelable so it can travel as an extra,
        // and the receiver is expected to hand it back with id 42 intact.
        Intent swipe = new Intent(app, NotificationActionReceiver.class)
                .putExtra(NotificationCenter.NOTIFICATION_ACTION, 1)
                .putExtra(NotificationCenter.NOTIFICATION_DATA, Parcels.wrap(data));
        app.sendBroadcast(swipe);
        // Under Robolectric, sendBroadcast only queues the delivery, and idling the main looper is
        // what runs onReceive.
        ShadowLooper.idleMainLooper();

        assertEquals("swipe", recorder.calls.get(0));
        assertEquals(42, recorder.last.notificationId);

        // The expiry intent carries only the id extra and no data, and the next recorded call is
        // expected to be a cancel of that id.
        Intent expiry = new Intent(app, NotificationActionReceiver.class)
                .putExtra(NotificationCenter.NOTIFICATION_ACTION, 5)
                .putExtra(NotificationCenter.NOTIFICATION_ID_EXPIRY, 42);
        app.sendBroadcast(expiry);
        ShadowLooper.idleMainLooper();
        assertEquals("cancel 42", recorder.calls.get(1));
    }
}
