package com.pritanor.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velviria.icici.bank.imobile.R;
import com.pritanor.android.core.NetcoreSdk;
import com.pritanor.android.listeners.SMTNotificationListener;
import com.pritanor.android.logger.Logger2;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.NotificationHandler;
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.channel.SMTNotificationChannel;
import com.pritanor.android.workmgr.WorkScheduler;

import java.lang.ref.WeakReference;

/**
 * Entry point of the Smartech SDK for the app, one instance per process. It keeps its state in the
 * SDK's preferences ("smt_preferences"): the user's identity, the push token, the app version last
 * seen and the notification options.
 */
public final class Smartech {

    private static final String TAG = "Smartech";

    private static volatile Smartech instance;

    private final Context context;

    private SMTNotificationListener notificationListener;

    private Smartech(Context context) {
        this.context = context;
    }

    public static Smartech getInstance(WeakReference<Context> context) {
        Smartech current = instance;
        Context ctx = context.get();
        if (current == null || (ctx != null && current.context != ctx.getApplicationContext())) {
            synchronized (Smartech.class) {
                current = instance;
                if (current == null || (ctx != null && current.context != ctx.getApplicationContext())) {
                    current = new Smartech(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
                    instance = current;
                }
            }
        }
        return current;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Starts the SDK for the application: its core managers, with the SDK enabled.
     */
    public void initializeSdk(Application application) {
        NetcoreSdk.factory.getOrCreate(new WeakReference<Context>(application)).setEnabled(true);
        if (!preferences().contains("SMT_BASE_URL_PUSHAMP")) {
            preferences().edit().putString("SMT_BASE_URL_PUSHAMP", context.getString(R.string.smt_base_url_pushamp)).apply();
        }
        if (!preferences().contains("SMT_BASE_URL")) {
            preferences().edit().putString("SMT_BASE_URL", context.getString(R.string.smt_base_url)).apply();
        }
        WorkScheduler.getInstance().scheduleNextPushAmp(application);
    }

    /**
     * Notes an install (no version seen before) or an update (another version code) of the app.
     */
    public void trackAppInstallUpdateBySmartech() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            long seen = preferences().getLong("smt_app_version_code", -1);
            if (seen != versionCode) {
                preferences().edit().putLong("smt_app_version_code", versionCode)
                        .putString("smt_app_last_event", seen == -1 ? "app_installed" : "app_updated").apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    /**
     * Takes the token that the push channel already holds for this app, if any.
     */
    public void fetchAlreadyGeneratedTokenFromFCM() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            setDevicePushToken(token);
        }
    }

    public void setDevicePushToken(String token) {
        preferences().edit().putString("smt_push_token", token).apply();
        Logger2.INSTANCE.debug(TAG, "push token set");
    }

    public void createNotificationChannel(SMTNotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(channel.getChannelId(), channel.getChannelName(),
                    channel.getImportance());
            androidChannel.setDescription(channel.getChannelDescription());
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(androidChannel);
        }
    }

    public void setNotificationOptions(SMTNotificationOptions options) {
        preferences().edit().putString("smt_small_icon_transparent", options.getSmallIconTransparent())
                .putString("smt_transparent_icon_bg_color", options.getTransparentIconBgColor()).apply();
    }

    /**
     * Takes a push message as the app's FCM service hands it over (its data map as text) and shows
     * it when it is Smartech's: one of its values is the notification's JSON, carrying the
     * campaign id "trid". Returns whether the message was Smartech's.
     */
    public boolean handlePushNotification(String payload) {
        int start = payload == null ? -1 : payload.indexOf("{\"");
        int end = payload == null ? -1 : payload.lastIndexOf('}', payload.length() - 2);
        if (start < 0 || end <= start) {
            return false;
        }
        String json = payload.substring(start, end + 1);
        if (new NotificationDataParser().parse(json, 1) == null) {
            return false;
        }
        new NotificationHandler().handleNotifications(context, java.util.Collections.singletonList(json), 1, true);
        return true;
    }

    /** The app's listener for payloads that push amplification brings (see SMTPushAmpWorker). */
    public SMTNotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(SMTNotificationListener listener) {
        notificationListener = listener;
    }

    public void login(String identity) {
        preferences().edit().putString("smt_user_identity", identity).apply();
    }
}
