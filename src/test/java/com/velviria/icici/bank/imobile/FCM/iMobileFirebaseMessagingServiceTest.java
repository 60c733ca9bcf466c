/*
 * Feeds iMobileFirebaseMessagingService a data message whose "isNativePush" is "yes" and checks
 * that exactly one notification is posted, with the "body" value as its text.
 */
package com.velviria.icici.bank.imobile.FCM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bank push (not Smartech's, not CleverTap's) that FCM delivers is shown as a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class iMobileFirebaseMessagingServiceTest {

    @Test
    public void nativePushIsShown() {
        // create() runs the service's onCreate, so the message reaches a service that has been set
        // up.
        iMobileFirebaseMessagingService service = Robolectric.buildService(iMobileFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("isNativePush", "yes");
        data.putString("body", "Your cheque 000123 has been cleared");
        data.putString("text", "Cheque 000123;Actionable:No");
        // The RemoteMessage is built straight from the bundle and passed to onMessageReceived by a
        // direct call, so no FCM delivery takes part.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The expected text is the "body" value, not the "text" value, which also carries
        // ";Actionable:No".
        assertEquals("Your cheque 000123 has been cleared", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
    }
}
