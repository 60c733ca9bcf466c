/*
 * Replays the application's startup calls on the SDK in order, then reads back what they left in
 * the smt_preferences file and in the notification manager. Firebase's init provider is set up
 * first, so the token fetch can find a Firebase instance. A second install/update call is made
 * after the stored version code is lowered, to check the switch from an install event to an update
 * event.
 */
package com.pritanor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.channel.SMTNotificationChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class SmartechTest {

    /** The calls the application makes while it starts, after the host has run Firebase's init provider. */
    @Test
    public void applicationStartSetsUpTheSdk() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Smartech smartech = Smartech.getInstance(new WeakReference<Context>(app));
        smartech.initializeSdk(app);
        smartech.trackAppInstallUpdateBySmartech();
        smartech.fetchAlreadyGeneratedTokenFromFCM();
        // The third argument, 5, is expected to become IMPORTANCE_MAX on the created channel, as
        // checked below.
        smartech.createNotificationChannel(new SMTNotificationChannel.Builder("iMobile_channel_id", "iMobile Notification Channel", 5)
                .setChannelDescription("This is default notification channel.").build());
        SMTNotificationOptions options = new SMTNotificationOptions(app);
        options.setSmallIconTransparent("imobile_white_logo");
        options.setTransparentIconBgColor("#960D00");
        smartech.setNotificationOptions(options);
        smartech.login("user-1");

        SharedPreferences prefs = app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE);
        // The stored push token must equal the token Firebase reports, and the next line rules out
        // both being null.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("smt_push_token", null));
        assertNotNull(prefs.getString("smt_push_token", null));
        // On a fresh install, the first tracking call is expected to record app_installed.
        assertEquals("app_installed", prefs.getString("smt_app_last_event", null));
        assertEquals("#960D00", prefs.getString("smt_transparent_icon_bg_color", null));
        assertEquals("user-1", prefs.getString("smt_user_identity", null));
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("iMobile_channel_id");
        assertEquals("This is default notification channel.", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_MAX, channel.getImportance());

        // Android versionCode values are positive, so -5 looks like an older installed version.
        // apply() updates the in-memory preferences at once, so the next call reads it.
        prefs.edit().putLong("smt_app_version_code", -5).apply();
        smartech.trackAppInstallUpdateBySmartech();
        assertEquals("app_updated", prefs.getString("smt_app_last_event", null));
    }
}
