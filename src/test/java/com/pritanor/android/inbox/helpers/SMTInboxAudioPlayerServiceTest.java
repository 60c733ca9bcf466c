/*
 * Starts the inbox audio service twice through one ServiceController, first with action 4 and then
 * with action 6. The notification's media URL has been registered with Robolectric's media player
 * shadow. The service's updates arrive as local broadcasts whose action is the notification id as
 * text, and a receiver collects them. The test checks the AudioAction and duration of the first
 * update and the AudioAction of the last.
 */
package com.pritanor.android.inbox.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SMTInboxAudioPlayerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent request(int action, SMTNotificationData notification) {
        // The action code and the notification travel as extras on the same service intent.
        return new Intent(app, SMTInboxAudioPlayerService.class).putExtra("Action", action).putExtra("Notification", notification);
    }

    @Test
    public void playsTheInboxAudioAndReportsReadyThenIdleOnStop() {
        String url = "https://media.example.org/offer.mp3";
        // MediaInfo(5000, 0) gives the shadow player a 5000 ms duration and no preparation delay
        // for this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        SMTNotificationData notification = new SMTNotificationData();
        notification.setNotificationId(7);
        notification.setMediaUrl(url);
        List<Intent> updates = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter("7"));

        ServiceController<SMTInboxAudioPlayerService> service = Robolectric.buildService(SMTInboxAudioPlayerService.class,
                request(4, notification)).create().startCommand(0, 1);
        // Idling runs whatever the service posted to the main looper, such as the ready update.
        shadowOf(Looper.getMainLooper()).idle();

        Intent ready = updates.get(0);
        assertEquals(1, ready.getIntExtra("AudioAction", -1));
        assertEquals(5000, ready.getIntExtra("AudioMaxDuration", -1));

        service.withIntent(request(6, notification)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The last update is read, since more than one may have arrived after the ready one.
        assertEquals(0, updates.get(updates.size() - 1).getIntExtra("AudioAction", -1));
    }
}
