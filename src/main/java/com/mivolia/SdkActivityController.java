/*
 * Singleton that starts MySDKActivity with a JSON payload and later finishes or recreates it
 * through a weak reference. finishActivity and recreateActivity post their work to the main looper
 * and need setActivity to have been called first, otherwise activityRef is null.
 */
package com.mivolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SdkActivityController {

    private WeakReference<Activity> activityRef;
    private static SdkActivityController instance = null;

    private SdkActivityController() {
    }

    /**
     * Created lazily on first call and then reused for the life of the process.
     */
    public static SdkActivityController getInstance() {
        if (instance == null) {
            instance = new SdkActivityController();
        }
        return instance;
    }

    /**
     * The registered Activity must be a MySDKActivity, because the posted runnable casts it before
     * calling finish.
     */
    public void finishActivity() {
        if (activityRef.get() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((MySDKActivity) activityRef.get()).finish();
                }
            });
        }
    }

    public void recreateActivity() {
        if (activityRef.get() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((MySDKActivity) activityRef.get()).recreate();
                }
            });

        }
    }

    /**
     * Package-private, so only code in com.mivolia can register the activity these methods act on.
     */
    void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * A null activity does nothing, while a null payload throws at toString. new Handler() binds
     * to the calling thread's Looper, so this must be called on a thread that has one.
     */
    public void startSession(Activity activity, SessionManager sessionManager, JSONObject payload) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MySDKActivity.class);
        intent.putExtra("payload", payload.toString());
        activity.startActivity(intent);

        Handler handler = new Handler();
        // Runs the MainBridge setup 10 ms after startActivity, reading the listener from the
        // static SessionManager rather than from the sessionManager argument.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainBridge.sendEnableBackButton();
                SessionManager.extendSession();
                MainBridge.initSession(SessionManager.getListener());
                MainBridge.onStartDiscoverHeartBeat();
                MainBridge.setUserData(payload);
            }
        }, 10);
    }

}
