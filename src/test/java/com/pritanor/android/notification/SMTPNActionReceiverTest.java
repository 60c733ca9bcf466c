/*
 * Checks two branches of SMTPNActionReceiver by calling onReceive directly with hand-built
 * intents. It then reads what the shadow application recorded as started: a service for the audio
 * play button, an activity for an action button.
 */
package com.pritanor.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritanor.android.notification.audio.SMTMusicService;
import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMTPNActionReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The play button of an audio notification: the receiver starts the music service with the notification to play. */
    @Test
    public void audioPlayButtonStartsTheMusicService() {
        SMTNotificationData data = new SMTNotificationData();
        data.setNotificationId(41);
        data.setType("audio");
        data.setMediaPath("/tmp/offer.mp3");
        // The receiver picks the audio branch from the type extra and the button from
        // audio_clicked_key; the notification travels as notificationParcel.
        Intent tap = new Intent(app, SMTPNActionReceiver.class)
                .putExtra("type", "audio").putExtra("audio_clicked_key", "ACTION_PLAY").putExtra("notificationParcel", data);

        new SMTPNActionReceiver().onReceive(app, tap);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(SMTMusicService.class.getName(), started.getComponent().getClassName());
        SMTNotificationData sent = started.getParcelableExtra("notificationParcel");
        // The click action is rewritten on the way: ACTION_PLAY arrives, ACTION_PLAY_PAUSE is what
        // the service receives, and the notification id 41 is kept.
        assertEquals("ACTION_PLAY_PAUSE", sent.getAction());
        assertEquals(41, sent.getNotificationId());
    }

    /** An action button ("smatechAction") opens its deep link in the app. */
    @Test
    public void actionButtonOpensItsDeepLink() {
        SMTNotificationData data = new SMTNotificationData();
        data.setNotificationId(42);
        // No type extra is set here; the intent carries only the smatechAction extra and the
        // parcel.
        new SMTPNActionReceiver().onReceive(app, new Intent(app, SMTPNActionReceiver.class)
                .putExtra("smatechAction", "imobile://offers/gold").putExtra("notificationParcel", data));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link string is passed through unchanged as the data of the view intent.
        assertEquals("imobile://offers/gold", opened.getDataString());
    }
}
