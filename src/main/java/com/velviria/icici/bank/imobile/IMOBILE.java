package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velviria.icici.bank.imobile.tapzo.TapzoPlugin;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

/**
 * The app's hybrid host: the Cordova activity whose web view runs the iMobile pages. Plug-ins, receivers
 * and native screens reach it, its context and its web view through the static accessors.
 */
public class IMOBILE extends CordovaActivity {
    public static IMOBILE instance;
    /** The host as a context, for the Discover fragments. */
    public static Context currentContext;
    public static String deviceId;
    /** Base of the card art paths that the Tap to Pay screens are given without a scheme. */
    public static String imageBaseUrl;
    /** Action of the launcher's "Scan to pay" shortcut (ShortcutHelper). */
    public static final String C2 = "com.velviria.icici.bank.imobile.SCAN_TO_PAY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        currentContext = this;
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

    /** The screens' analytics tracker: this host's own tracking (trackEvent, trackPage); null until it starts. */
    public static IMOBILE getTracker() {
        return instance;
    }

    /** The scan screen's tracker: this host (trackEvent with category and label). */
    public static IMOBILE getAnalytics() {
        return instance;
    }

    /** The Discover screens' tracker: this host (trackEvent with category and label). */
    public static IMOBILE getAnalyticsTracker() {
        return instance;
    }

    /** CleverTap's instance for this app (the push token goes to it). */
    public com.clevertap.android.sdk.CleverTapAPI getCleverTapApi() {
        return com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(this);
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

    /** The host's web view is made before a native screen sends the page somewhere. */
    public static void prepareWebView() {
        if (instance != null && instance.appView == null) {
            instance.init();
        }
    }

    public static CordovaWebView getWebView() {
        return getAppView();
    }

    public static CordovaWebView getMainWebView() {
        return getAppView();
    }

    /** The iPal for All screens' bridge to the page: the host's web view (getInfo requests go to it). */
    public static CordovaWebView getJsBridge() {
        return getAppView();
    }

    /** The customer's theme ("GPC", "Wealth", "PB"), as the page gives it; null until then. */
    public String selectedTheme;

    /** The theme that the iPal screens read (two names for it in their callers). */
    public String getSelectedTheme() {
        return selectedTheme;
    }

    public String getThemeData() {
        return selectedTheme;
    }

    /** The key holder of StringCipher's signature-key encryption (its key lives in the app's preferences). */
    public static Context getSignatureKey() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static SessionHandler getSessionHandler() {
        return new SessionHandler();
    }

    /** Keeps the bank session alive while the user works in an SDK service. */
    public static class SessionHandler {
        public void refresh() {
            ApplicationiMobile.refreshSession();
        }
    }

    /** Closes the SDK screens (Nuclei, Tapzo, IMA) that stand above this activity in its task. */
    public void finishSdkScreens() {
        startActivity(new Intent(this, IMOBILE.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** A new-to-bank customer's SDK session ended: the app's session state goes with it. */
    public void handleNtbTimeout() {
        ((ApplicationiMobile) getApplication()).clearSessionState();
    }

    /** A favourite deleted on the scan screen counts as the user's activity for the idle timer. */
    public void onFavouriteDeleteRequested() {
        ((ApplicationiMobile) getApplication()).markActivityTime();
    }

    public void onBroughtToFront() {
        ((ApplicationiMobile) getApplication()).markActivityTime();
    }

    /** Leaves the Tapzo services: their screens close and the Nuclei SDK exits. */
    public void exitTapzo() {
        finishSdkScreens();
        ApplicationiMobile app = (ApplicationiMobile) getApplication();
        if (app.getNucleiSdk() != null) {
            app.getNucleiSdk().doSdkExit();
        }
    }

    /** As exitTapzo, for a session opened from the pre-login (NLI) page. */
    public void exitTapzoFromNli() {
        TapzoPlugin.openedFromNli = false;
        exitTapzo();
    }

    public void logAnalyticsEvent(String event, String category, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(this).logEvent(event, params);
    }

    public void logServiceEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void trackEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void trackEvent(String category, String label) {
        logAnalyticsEvent(category, category, label);
    }

    public void trackInteraction(String category, String label) {
        logAnalyticsEvent("interaction", category, label);
    }

    public void trackCustomEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void logEvent(String category, String label) {
        logAnalyticsEvent("custom_event", category, label);
    }

    public void logGtmEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void logGeneralEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void trackScreenView(String screen) {
        trackPageView(screen);
    }

    public void trackRecommendationView(String page) {
        trackPageView(page);
    }

    public void trackTipView(String page) {
        trackPageView(page);
    }

    public void trackServiceEvent(String event, String category, String label) {
        logAnalyticsEvent(event, category, label);
    }

    public void trackPageView(String screen) {
        Bundle params = new Bundle();
        params.putString("screen_name", screen);
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }

    public void trackPage(String page) {
        trackPageView(page);
    }

    public void trackScreen(String screen) {
        trackPageView(screen);
    }

    public void trackState(String state) {
        trackPageView(state);
    }

    public static void printLog(String message) {
        LogUtils2.logDebug(message);
    }
}
