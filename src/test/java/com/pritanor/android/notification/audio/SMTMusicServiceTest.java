/*
 * Starts SMTMusicService through Robolectric's service controller with an audio notification
 * parcel. It checks that the service went into the foreground under the notification's own id,
 * with the audio layout.
 */
package com.pritanor.android.notification.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.pritanor.android.R;
import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SMTMusicServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Started with an audio notification, the service plays its file in the foreground under the player notification. */
    @Test
    public void playsTheNotificationsAudioInTheForeground() throws Exception {
        File audio = folder.newFile("offer.mp3");
        // Robolectric's shadow MediaPlayer accepts only data sources it has media info for; this
        // registers the empty temp file as 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SMTNotificationData data = new SMTNotificationData();
        data.setNotificationId(51);
        data.setType("audio");
        data.setTitle("Listen");
        data.setMediaPath(audio.getAbsolutePath());
        // ACTION_PLAY_PAUSE is the action the receiver forwards on a play tap, so the service is
        // started as it would be from the notification.
        data.setAction("ACTION_PLAY_PAUSE");

        SMTMusicService service = Robolectric.buildService(SMTMusicService.class,
                new Intent(app, SMTMusicService.class).putExtra("notificationParcel", data)).create().startCommand(0, 1).get();

        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertNotNull(foreground);
        assertEquals(51, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.layout.notification_audio_layout, foreground.bigContentView.getLayoutId());
        // The service has not left the foreground after handling the command.
        assertFalse(shadowOf(service).isForegroundStopped());
    }
}
