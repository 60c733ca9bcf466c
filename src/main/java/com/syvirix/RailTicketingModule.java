/*
 * Exposes session control, a result-returning finish and splash screen display to React Native
 * JavaScript as native methods. Session calls go to SessionManager and splash calls go to
 * SplashScreen1, with the current activity passed where needed.
 */
package com.syvirix;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Native module to interact with Android specific packages
 */
public class RailTicketingModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public RailTicketingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name "RailTicketing".
        return "RailTicketing";
    }

    @ReactMethod
    public void invalidateSession(String info) {
        SessionManager.invalidateSession();
    }

    @ReactMethod
    public void extendSession(String info) {
        SessionManager.extendSession();
    }

    @ReactMethod
    public void sendIntent(String info) {
        Intent returnIntent = new Intent();

        // Returns RESULT_OK with "000" under the "result" extra to the activity that started the
        // current one, then finishes the current activity.
        returnIntent.putExtra("result", "000");
        getReactApplicationContext().getCurrentActivity().setResult(Activity.RESULT_OK, returnIntent);
        getReactApplicationContext().getCurrentActivity().finish();
    }

    @ReactMethod
    public void showSplashScreen() {
        SplashScreen1.show(getCurrentActivity());
    }
    @ReactMethod
    public void hideSplashScreen() {
        SplashScreen1.hide(getCurrentActivity());
    }
}
