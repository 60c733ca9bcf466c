/*
 * Exposes static methods to the React Native JavaScript side and relays their calls to native
 * helpers: crypto calls go to CryptoHelper and answer through a Promise, and session and tracking
 * calls go to one SessionListener set through initSession. It also runs an idle timer that ends
 * the SDK activity once no session activity has been seen for discoverIdleTime minutes. Module
 * state lives in static fields, so every instance and every static caller shares one listener, one
 * timer and one context reference.
 */
package com.mivolia;

import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBridge extends ReactContextBaseJavaModule {

    private static final String TAG = "MainBridge";
    /**
     * Held weakly so the module does not keep the React context alive; each new instance
     * overwrites it with its own context.
     */
    private static WeakReference<ReactApplicationContext> reactApplicationContextWeakReference;
    /**
     * Receives all session, deeplink and tracking callbacks; each caller checks it for null, so
     * those calls do nothing until initSession has run.
     */
    private static SessionListener sessionextenderDiscoverBridge;
    private static JSONObject userData;
    static Timer disCoverTimer = null;
    /**
     * Time in epoch milliseconds of the last session activity, which the timer measures idle time
     * from.
     */
    static long discoverClickedDate;
    static long discoverIdleTime = 3;//discoverIdleTime in minutes

    public MainBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContextWeakReference = new WeakReference<>(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Finishes the SDK activity first, then cancels the timer, which in turn asks the listener to
     * invalidate the session.
     */
    public static void callDiscoverSessionTimeOut()
    {
        stopSdk();
        stopDiscoverTimer();

    }

    @ReactMethod
    public static void getDecryptedKey(String key, Promise promise)   {
        try {
            String decrytedKey = CryptoHelper.decryptWithPrivateKey(key);
            promise.resolve(decrytedKey);
        } catch (Exception e) {
            String message = "getDecryptedKey: " + e.getMessage();
            // Any failure, including one from CryptoHelper, rejects with the method name followed
            // by the exception message; the other crypto methods below follow the same pattern.
            promise.reject("getDecryptedKey" + e.getMessage());
        }

    }

    @ReactMethod
    public static void getencryptionKey(Promise promise) throws JSONException {
        try {
            String key=CryptoHelper.encryptKeyWithCertificate();
            promise.resolve(key);
        } catch (Exception e) {
            String message = "getencrytionKey: " + e.getMessage();
            promise.reject("getencrytionKey" + e.getMessage());
        }
    }

    @ReactMethod
    public static void getEncryptedData(String data, Promise promise) {
        try {
            String dataFinal = CryptoHelper.encrypt(data);
            promise.resolve(dataFinal);

        } catch (Exception e) {
            String message = "getEncryptedData: " + e.getMessage();
            promise.reject("getEncryptedData" + e.getMessage());
        }

    }

    @ReactMethod
    public static void getDecrytedData(String aesKey, String data,String iv, Promise promise) {
        try {
            String dataFinal = CryptoHelper.decrypt(aesKey, data);
            String ivMessage = "getDecrytedDataFinal: " + iv;
            String resultMessage = "getDecrytedDataFinal: " + dataFinal;
            String dataMessage = "getDecrytedDataFinal: " + data;

                promise.resolve(dataFinal);

        } catch (Exception e) {
            String message = "getDecrytedData: " + e.getMessage();
            promise.reject("getDecrytedData" + e.getMessage());
        }

    }


    @ReactMethod
    public static void setSessionKey(String sessionKey, Promise promise) {
        // The key is stored before the try block, so a failure there propagates instead of
        // rejecting; the promise resolves with the key as read back from CryptoHelper.
        CryptoHelper.setAesKey(sessionKey);
        try {
            String message = "setSessionKey: " + CryptoHelper.getAesKey();
            promise.resolve(CryptoHelper.getAesKey());
        } catch (Exception e) {
            String message = "setSessionKey: " + e.getMessage();
            promise.reject("setSessionKey" + e.getMessage());
        }
    }
    @ReactMethod
    public static void increasedDiscoverSession() {
       
        // Resets the idle baseline, so the next timer tick counts from now, then asks the listener
        // to extend the session.
        discoverClickedDate=System.currentTimeMillis();
        extendSession();

    }
    @ReactMethod
    public static void initSession(SessionListener sessionExtenderReact) {
        sessionextenderDiscoverBridge =  sessionExtenderReact;

    }
    @ReactMethod
    public static void extendSession() {
        if (sessionextenderDiscoverBridge != null)
            sessionextenderDiscoverBridge.onSessionExtendRequest();
    }
    @ReactMethod
    public static void invalidateSession() {
        if (sessionextenderDiscoverBridge != null)
            sessionextenderDiscoverBridge.onSessionInvalidateRequest();
    }
    @ReactMethod
    public static void openDiscoverDeeplink(String deeplink) {
        String message = "MainBridge"+deeplink;

        // The SDK activity is finished only when a listener took the deeplink; with no listener
        // the call has no effect.
        if (sessionextenderDiscoverBridge != null) {
            sessionextenderDiscoverBridge.onMessage(deeplink);
            stopSdk();
        }
    }
    @ReactMethod
    public static void trackGTMTap(String trackContext, String json) {
        try {
            JSONObject props = new JSONObject(json);
            String message = "My App" + props.toString();
            Bundle bundle = new Bundle();
            // Only the listed keys are copied, and only when present in the JSON; other keys are
            // dropped, and a key with a non-string value is read as a string.
            if(props.has("EventCategory"))
            bundle.putString("EventCategory", props.getString("EventCategory")); if(props.has("screen_name"))
            bundle.putString("screen_name", props.getString("screen_name")); if(props.has("EventAction"))
            bundle.putString("EventAction", props.getString("EventAction")); if(props.has("EventLabel"))
            bundle.putString("EventLabel", props.getString("EventLabel")); if(props.has("login_status"))
            bundle.putString("login_status", props.getString("login_status")); if(props.has("user_id"))
            bundle.putString("user_id", props.getString("user_id")); if(props.has("client_id"))
            bundle.putString("client_id", props.getString("client_id")); if(props.has("month"))
            bundle.putString("month", props.getString("month")); if(props.has("category_name"))
            bundle.putString("category_name", props.getString("category_name"));if(props.has("category_icon"))
            bundle.putString("category_icon", props.getString("category_icon")); if(props.has("segment"))
            bundle.putString("segment", props.getString("segment"));


            // Needs userData to have been set through setUserData; otherwise the
            // NullPointerException falls into the catch below and the listener is not notified.
            String userDataMessage = "MyAppX"+userData.toString();

            if (sessionextenderDiscoverBridge != null)
                sessionextenderDiscoverBridge.onNotification(trackContext, bundle);

        } catch (Throwable t) {
            String message = "My App Could not parse malformed JSON: \"" + json + "\"";
        }
    }
    @ReactMethod
    public static void trackCleverTap(String trackContext, String json) {
        try {
            JSONObject props = new JSONObject(json);
            String message = "My App " + props.toString();
            if (sessionextenderDiscoverBridge != null)
                sessionextenderDiscoverBridge.onUserDataChanged( props);

        } catch (Throwable t) {
            String message = "My App Could not parse malformed JSON: \"" + json + "\"";
        }
    }
    @ReactMethod
    public static void trackEvent(String category,String action,String label,String value) {
        // Not forwarded to the session listener.
    }

    @ReactMethod
    public static void trackAppsFlyers(String json) {
        Bundle bun= new Bundle();
        bun.putString("test","testingOnlyComingSoon");

        if (sessionextenderDiscoverBridge != null)
              sessionextenderDiscoverBridge.onError(json);
        return;
    }

    @ReactMethod
    public static void trackView(String screenName) {
        // Not forwarded to the session listener.
    }

    @ReactMethod
    public static void resetartSdk() {
        // Both SDK control methods go through the controller that MySDKActivity registers itself
        // with in onCreate.
        SdkActivityController.getInstance().recreateActivity();
    }

    @ReactMethod
    public static void stopSdk() {
        SdkActivityController.getInstance().finishActivity();
    }

    private static void sendEvent(String eventName, WritableMap params) {
        // Skips the emit when no module was created yet or the context was collected.
        if (reactApplicationContextWeakReference == null || reactApplicationContextWeakReference.get() == null) {
            String message = "Sending event to react failed because reactContext is null. eventName: " + eventName;
            return;
        }
            // Events reach JavaScript through the device event emitter, where listeners subscribe
            // by eventName.
            reactApplicationContextWeakReference.get()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
    }

    public static void sendEnableBackButton() {

        if (reactApplicationContextWeakReference == null
                || reactApplicationContextWeakReference.get() == null) {
            String message = "ReactContext is null. aborting"
                            + "myAppEnableBackButton"
                            + "event to RN.";

            return;
        }
        try {
            // Sent with no parameters; the event name alone carries the meaning.
            sendEvent("myAppEnableBackButton",null);
        } catch (Exception e) {
            String message = "sendEnableBackButton to RN failed with error: " + e.getMessage();
        }
    }

    public static void startDiscoverTimer() {
        // A Handler created here is bound to the calling thread's Looper, so this method must run
        // on a thread with one; each check is posted back to that thread from the Timer's
        // background thread.
        final Handler handler = new Handler();
        // Cancelling an earlier timer keeps only one running, though stopDiscoverTimer also
        // notifies the listener of an invalidation.
        if (disCoverTimer != null) {
            stopDiscoverTimer();
        }

        disCoverTimer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        long currentTime = System.currentTimeMillis();
                        long diffTime = currentTime - discoverClickedDate;
                        // These steps keep the elapsed minutes within the current hour: for 200000
                        // ms elapsed, both remainders stay 200000 and dividing by 60000 gives 3,
                        // which meets the 3-minute limit and ends the session.
                        long daysLeft = diffTime % (1000 * 60 * 60 * 24);
                        long hourLeft = daysLeft % (1000 * 60 * 60);
                        long minutesLeft = hourLeft / (1000 * 60);
                        long minute = Math.round(minutesLeft);
                        if (minute >= discoverIdleTime) {
                            callDiscoverSessionTimeOut();
                        }
                    }
                });
            }
        };
        // Runs the first check at once, then every 60 seconds.
        disCoverTimer.schedule(timerTask, 0, 60 * 1000);
    }

    public static void onStopDiscoverTimer() {
        stopDiscoverTimer();
    }

    public static void stopDiscoverTimer(){
        if(disCoverTimer !=null){
            disCoverTimer.cancel();
        }
        // Clearing the field lets onStartDiscoverHeartBeat start a fresh timer later.
        disCoverTimer = null;
        invalidateSession();
    }

    public static void onStartDiscoverHeartBeat() {
        increasedDiscoverSession();
        // Only the first heartbeat starts the timer; later heartbeats just move the idle baseline
        // forward through increasedDiscoverSession.
        if (disCoverTimer == null) {
                discoverClickedDate = System.currentTimeMillis();
                startDiscoverTimer();
        }
    }
    public static void setUserData(JSONObject data)
    {
        MainBridge.userData=data;

        String message = "setUserData: "+MainBridge.userData.toString();
    }

}
