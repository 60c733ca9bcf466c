package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

/**
 * The app's hybrid host: the Cordova activity whose web view runs the iMobile pages. Plug-ins, receivers
 * and native screens reach it, its context and its web view through the static accessors.
 */
public class IMOBILE extends CordovaActivity {
    public static IMOBILE instance;
    public static String deviceId;
    /** Action of the launcher's "Scan to pay" shortcut (ShortcutHelper). */
    public static final String C2 = "com.velviria.icici.bank.imobile.SCAN_TO_PAY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        loadUrl(launchUrl);
    }

    public static IMOBILE getInstance() {
        return instance;
    }

    public static IMOBILE getCurrentActivity() {
        return instance;
    }

    public static IMOBILE getActivityInstance() {
        return instance;
    }

    public static Context getActivityContext() {
        return instance;
    }

    public static Context getCurrentContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static CordovaWebView getAppView() {
        return instance == null ? null : instance.appView;
    }

    public static CordovaWebView getWebView() {
        return getAppView();
    }

    public static CordovaWebView getMainWebView() {
        return getAppView();
    }
}
