/*
 * Serves as the process-wide Application of a hybrid banking app built on React Native and
 * Worklight. onCreate stores the static contexts and starts Worklight, Firebase and WorkManager,
 * while initSdks sets up push, attribution and the Nuclei SDK. The same object holds session and
 * account state that screens reach through getters and setters, and it receives Nuclei SDK events
 * in its on* overrides. Five instance timers and one static timer post a check to a Handler on
 * each tick, compare elapsed time with a limit, and then close SDK screens, broadcast a finish
 * action or request a session refresh. Methods that create a Handler without a Looper argument
 * must run on a thread that has one, normally the main thread.
 */
package com.velviria.icici.bank.imobile;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import cl.json.RNSharePackage;
import cl.json.ShareApplication;

import com.BV.LinearGradient.LinearGradientPackage;
import com.Talrolio.data.AccsPojo;
import com.Talrolio.data.SpendingOverviewPojo;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.data.TranxPojo;
import com.LANNENEX.registration.CardDetails;
import com.DrabeVia.DrabeViaPackage;
import com.airbnb.android.react.maps.MapsPackage;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.arttitude360.reactnative.rngoogleplaces.RNGooglePlacesPackage;
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.velviria.icici.bank.imobile.FCM.DeepLinkReceiver2;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.tapzo.ImaNucleiPlugin;
import com.velviria.icici.bank.imobile.tapzo.ImaPaymentScreen;
import com.velviria.icici.bank.imobile.tapzo.NucleiETBPaymentScreen;
import com.velviria.icici.bank.imobile.tapzo.AdapterRequest;
import com.velviria.icici.bank.imobile.tapzo.ProgressHelper;
import com.velviria.icici.bank.imobile.tapzo.TapzoPlugin;
import com.velviria.icici.bank.imobile.utils.ContextProvider;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.horcrux.svg.SvgPackage;
import com.cyralia.imobile.RNReactNativeLibraryPackage;
import com.pritanor.android.Smartech;
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.channel.SMTNotificationChannel;
import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiCallback;
import com.ralnotec.provider_sdk.provider.interfaces.ProfileModeCallback;
import com.ralnotec.sdk.enums.CategoryDeepLinkPrefix;
import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.test.NucleiSDK;
import com.oblador.vectoricons.VectorIconsPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.worklight.androidgap.api.WL;
import com.worklight.common.Logger;
import com.worklight.common.WLAnalytics;

import io.github.elyx0.reactnativedocumentpicker.DocumentPickerPackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.ConfigXmlParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.al;

/*
 * Application entry point. Holds app-wide session state (exposed through getters and setters),
 * the session timers and the setup of the third-party SDKs.
 */
public class ApplicationiMobile extends ICICIBank implements ReactApplication,
        NucleiPaymentCallback, NucleiCallback, ShareApplication, ResponseCallback, AuthCallback, ProfileModeCallback {

    public static boolean inForeground;
    /**
     * Set in onCreate to the application context and null before that. getAppContext,
     * isImobileOnTop, getStoredPreference, createSmartechChannel and requestSessionRefresh all
     * depend on onCreate having run.
     */
    private static Context appContext;
    /**
     * Read only through the cast in startInactivityTimer and by FirebaseApp.initializeApp in
     * onCreate.
     */
    private static Context welrolixContext;
    /**
     * Holds the user id from the most recent onUserLoginRequest. It is written before IMOBILE is
     * started, and nothing in this class clears it.
     */
    public static String pendingLoginUserId;
    /**
     * Null until initSdks runs; isAnalyticsEnabled is exactly this null check.
     */
    static FirebaseAnalytics firebaseAnalytics;
    /**
     * Assigned in onCreate, so it is available before firebaseAnalytics is.
     */
    static FirebaseCrashlytics crashlytics;
    /**
     * Only startInactivityTimer assigns it, always to 5, so it reads 0 before the first start.
     */
    private static long inactivityLimitMinutes;
    /**
     * Time of the previous inactivity tick. It is rewritten on every tick, so the measured gap
     * runs between ticks rather than from a user action.
     */
    private static long lastCheckTime;
    /**
     * A single process-wide refresh timer. Starting again cancels the old one, and
     * stopInactivityTimer sets the field to null.
     */
    private static Timer refreshTimer;
    /**
     * Static, so one session key serves every caller; invalidateSession sets it to null.
     */
    private static String sessionKey;
    /**
     * Target of refresh responses; only startInactivityTimer assigns it.
     */
    private static ResponseCallback welrolixCallback;
    public static Boolean globalFlag;

    /**
     * Keeps the parsed Cordova config reachable after initWorklight returns.
     */
    private ConfigXmlParser configParser;
    public int selectedIndex;
    public String currentPage;
    /**
     * Source for buildAccountsList, which needs it set to a non-null list first.
     */
    ArrayList<TranxPojo.TRANSACTION> transactionList;
    public TranxPojo lastTransaction;
    /**
     * Read by launchPaymentScreen for NTB customers under the keys data, mobileno and userType. It
     * stays null until setAccountDataMap is called.
     */
    public HashMap<String, String> accountDataMap;
    /**
     * This map and the four after it start empty and are cleared in place by clearAllLists.
     */
    public HashMap<String, String> accountsMap = new HashMap<String, String>();
    public HashMap<String, String> transactionsMap = new HashMap<String, String>();
    public HashMap<String, TranxDateFilterPojo> dateFilterMap = new HashMap<String, TranxDateFilterPojo>();
    public HashMap<String, String> statementMap = new HashMap<String, String>();
    public HashMap<String, String> cardDetailsMap = new HashMap<String, String>();
    /**
     * Account data for ETB payments. It starts as an empty map, so each get in launchPaymentScreen
     * returns null until setUserDetailsMap replaces it.
     */
    HashMap<String, String> userDetailsMap = new HashMap<String, String>();
    /**
     * Built once, lazily, by the runnable that initNucleiSdk posts; null until that runnable runs.
     */
    NucleiSDK nucleiSdk;
    /**
     * Broadcast action that handleSessionTimeout sends.
     */
    String paymentFinishAction = "com.velviria.icici.bank.imobile.tapzo.paymentscreenfinish";
    String webSdkBaseUrl = "https://prod-web.torverio.com";
    /**
     * Default debit or credit marker, kept until setDebitCreditType changes it.
     */
    String debitCreditType = "DR";
    ArrayList<String> accountNumbers = new ArrayList<String>();
    public ArrayList<String> accountTypes = new ArrayList<String>();
    ArrayList<String> accountNames = new ArrayList<String>();
    public ArrayList<String> cardNumbers = new ArrayList<String>();
    ArrayList<String> maskedAccounts = new ArrayList<String>();
    public ArrayList<String> beneficiaryList = new ArrayList<String>();
    public ArrayList<String> payeeList = new ArrayList<String>();
    public boolean isConnected = false;
    public Double amountValue;
    List<CardDetails> pendingRegistrations;
    List<CardDetails> registrationQueue;
    private List<CardDetails> registrationList;
    /**
     * Each Timer below runs its own background thread, and a null field means the timer is not
     * running. onNucleiHeartBeat, startKeepAliveIfLoggedIn and resetSessionExpiry start a timer
     * only when its field is null.
     */
    Timer sessionTimer;
    Timer keepAliveTimer;
    Timer tapzoTimer;
    Timer activationTimer;
    Timer sessionExpiryTimer;
    /**
     * Start point for the session timer, reset by every sendHeartbeatRequest.
     */
    long lastHeartbeatTime;
    /**
     * Start point for the keep-alive timer, reset by every sendKeepAliveRequest.
     */
    long keepAliveStartTime;
    /**
     * Start point for the session expiry timer, reset by sendSessionExpiryKeepAlive and
     * resetSessionExpiry.
     */
    long sessionStartTime;
    /**
     * Only ever set to false, on each activation tick.
     */
    boolean activationPending;
    HashMap<String, SpendingOverviewPojo.SpendingMonthOverview> spendingOverviewMap;
    SpendingOverviewPojo.SpendingMonthOverview currentSpendingOverview;
    /**
     * Set only when onNucleiHeartBeat starts the Tapzo timer, so later heartbeats do not move it.
     */
    long tapzoStartTime;
    /**
     * Minutes after tapzoStartTime at which the Tapzo timer exits the Tapzo flow.
     */
    long tapzoTimeoutMinutes = 5 * 1;
    /**
     * Minutes without a keep-alive before the keep-alive timer calls handleIdleTimeout.
     */
    long keepAliveMinutes = 3 * 1;
    /**
     * Payment mode passed to the payment screens; onPaymentInit overwrites it with the SDK's
     * value.
     */
    String paymentMode = "Mobile Banking";
    /**
     * Set by markActivityTime; the activation timer counts seconds from this moment.
     */
    long lastActivityTime;
    ArrayList<TranxPojo.TRANSACTION> filteredTransactions;
    String nucleiUserId;
    String loginId;
    String branchCode;
    String customerName;
    String pendingPaymentId;
    /**
     * clearSessionState resets this field and the seven after it to null.
     */
    private String loginToken = null;
    private String customerToken = null;
    private String sessionId = null;
    private String pinStatus = null;
    private String upiHandle = null;
    private String paymentReference = null;
    private String payeeName = null;
    private String paymentRemarks = null;
    /**
     * Together with isNtbCustomer, decides whether keep-alive runs, which payment screen opens and
     * which profile mode the Nuclei SDK sees. clearSessionState sets both to false.
     */
    private boolean isEtbCustomer = false;
    private boolean isNtbCustomer = false;
    private boolean isDataLoaded = false;
    /**
     * Starts as an empty string, not null, until setLastRequestCode is called.
     */
    private String lastRequestCode = "";
    private String fcmToken = null;
    private String accessToken;
    private String selectedAccount;
    private String customerId;
    private String primarySavingsAccount;
    private String secondaryAccount;
    private String overdraftAccount;
    private String sourceAccount;
    private String mobileNumber;
    private String userType;
    private String vpaAddress;
    private String dataPayload;
    private String activationCode;
    private String deviceId;
    /**
     * Minutes since lastHeartbeatTime before the session timer calls handleSessionTimeout.
     */
    long logoutMinutes = 3 * 1;
    /**
     * Broadcast by handleIdleTimeout.
     */
    String discoverFinishAction = "com.Talrolio.finishDiscoverPages";
    /**
     * Broadcast by handleExpiryTimeout.
     */
    String iPalFinishAction = "com.ipal.finishipalPages";

    /**
     * Returned by getReactNativeHost, and it supplies the native package list when the React
     * Native runtime is created.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads the bundled JavaScript instead of
            // connecting to a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package registers its native modules and views with React Native, so a
            // JavaScript library whose package is missing from this list cannot reach its native
            // side.
            return Arrays.asList(
                    new MainReactPackage(),
                    new RNSharePackage(),
                    new RNReactNativeLibraryPackage(),
                    new RNGooglePlacesPackage(),
                    new RNSpinkitPackage(),
                    new MapsPackage(),
                    new VectorIconsPackage(),
                    new RNGestureHandlerPackage(),
                    new SafeAreaContextPackage(),
                    new LinearGradientPackage(),
                    new ReanimatedPackage(),
                    new DocumentPickerPackage(),
                    new SvgPackage(),
                    new RNCWebViewPackage(),
                    new DrabeViaPackage()
            );
        }
    };
    /**
     * Idle seconds before the activation timer brings IMOBILE forward. With the default of 10, the
     * timer stops at about 12 seconds.
     */
    long activationTimeoutSeconds = 10;
    private String clientId = null;
    private String sessionCookie = null;
    private String refreshToken = null;
    /**
     * Minutes since sessionStartTime before the expiry timer calls handleExpiryTimeout.
     */
    long sessionExpiryMinutes = 3 * 1;

    static {
        al.b();
        globalFlag = Boolean.FALSE;
    }

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {//use conversionData map to get attribute values of install
                // Each reported install attribute goes to the debug log, and nothing is stored.
                for (String attrName : conversionData.keySet()) {
                    LogUtils2.logDebug("attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    LogUtils2.logDebug("attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                LogUtils2.logDebug("error onAttributionFailure : " + errorMessage);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                LogUtils2.logDebug("error getting conversion data: " + errorMessage);
            }
        };

        // init registers the listener for conversion and attribution data and must come before
        // start.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    /** Screens track events once initSdks has set up analytics. */
    public boolean isAnalyticsEnabled() {
        return firebaseAnalytics != null;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public static FirebaseCrashlytics getFirebaseCrashlytics() {
        return crashlytics;
    }

    /* Checks every minute how long it has been since the previous check and requests a session
     * refresh once the gap reaches the inactivity limit. */
    public static void startInactivityTimer() {
        // The cast works because onCreate sets welrolixContext to the application context, which is
        // this class and implements ResponseCallback. Before onCreate both fields are null, and
        // the refresh response then has no callback.
        welrolixCallback = ((ResponseCallback) welrolixContext);
        // The limit is set to 5 minutes on every start, whatever it was before.
        inactivityLimitMinutes = 5 * 1;
        lastCheckTime = System.currentTimeMillis();
        // Bound to the calling thread's Looper, so the check runs on that thread; calling this
        // from a thread without a Looper throws.
        Handler handler = new Handler();

        // Stop the previous timer
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // Init timer
        refreshTimer = new Timer();

        // Wrap task so that it can run on UI thread
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Posting moves the check off the Timer thread, so lastCheckTime is read and
                // written on one thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - lastCheckTime;
                        // Splits the gap into days, hours and the minutes left within the hour;
                        // only those minutes are compared. Ticks about 60000 ms apart give min 1
                        // and no refresh. A tick held back to 330000 ms gives min 5 and triggers
                        // refreshSession, while a gap of 3660000 ms gives hours 1 and min 1.
                        long days = (int) (diff / (1000 * 60 * 60 * 24));
                        long hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        long minutes = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        long min = Math.round(minutes);
                        // Updated before the comparison, so a late tick triggers at most one
                        // refresh and the next tick measures from now.
                        lastCheckTime = nowTime;

                        if (min >= inactivityLimitMinutes) {

                            refreshSession();

                        }
                    }
                });
            }
        };

        // Run the task every minute
        refreshTimer.schedule(task, 0l, 60 * 1000);
    }

    /* Opens the payment screen for a Nuclei payment: the ETB screen with the account data for
     * existing customers, the IMA screen with the VPA data for NTB customers. */
    private void launchPaymentScreen(NucleiPayment payment, String brandName) {
        Intent passIntent;
        Bundle extras = new Bundle();
        // The false case covers ETB customers and also the state in which neither flag is set.
        if (isNtbCustomer != true) {
            // No screen opens if setUserDetailsMap stored null. With the initial empty map the
            // screen opens, but every account extra is null.
            HashMap<String, String> tapzoData = getUserDetailsMap();
            if (tapzoData != null) {
                // The payment object travels as Gson JSON because only string extras are put in
                // the bundle.
                extras.putString("tapzoPayment", new Gson().toJson(payment));
                extras.putString("paymode", paymentMode);
                extras.putString("accdata", tapzoData.get("data"));
                extras.putString("savingsAccount", tapzoData.get("savingsAccount"));
                extras.putString("odAccount", tapzoData.get("odAccount"));
                extras.putString("pocketsAccount", tapzoData.get("pocketsAccount"));
                extras.putString("creditCardAccount", tapzoData.get("creditCardAccount"));
                extras.putString("themeType", tapzoData.get("themeType"));
                // Added only when non-empty; onPaymentInit passes "" when the payload has no
                // brand.
                if (brandName != null && !brandName.equals("")) {
                    extras.putString("brandName", brandName);
                }
                // The current IMOBILE activity serves both as the Intent's context and as the
                // starter.
                passIntent = new Intent(IMOBILE.getCurrentActivity(), NucleiETBPaymentScreen.class);
                passIntent.putExtras(extras);
                IMOBILE.getCurrentActivity().startActivity(passIntent);
            }
        }
        else {
            // The NTB branch reads accountDataMap, which is null until setAccountDataMap, so no
            // screen opens before that call.
            HashMap<String, String> getUserDetailsMap = getAccountDataMap();
            if (getUserDetailsMap != null) {
                extras.putString("tapzoPayment", new Gson().toJson(payment));
                extras.putString("paymode", paymentMode);
                extras.putString("vpaData", getUserDetailsMap.get("data"));
                extras.putString("mobileno", getUserDetailsMap.get("mobileno"));
                extras.putString("userType", getUserDetailsMap.get("userType"));
                passIntent = new Intent(IMOBILE.getCurrentActivity(), ImaPaymentScreen.class);
                passIntent.putExtras(extras);
                IMOBILE.getCurrentActivity().startActivity(passIntent);
            }
        }
    }

    private static void initSmartech(Context iMobileApplication) {
        try {
            // Any exception is logged and startup continues without the token.
            Smartech.getInstance(new WeakReference<>(iMobileApplication)).fetchAlreadyGeneratedTokenFromFCM();
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }

    }

    public static void setSessionKey(String sessionKey1) {
        sessionKey = sessionKey1;
    }

    /**
     * Static entry point that the inactivity tick calls.
     */
    static void refreshSession() {

        requestSessionRefresh();

    }

    /* Brings the IMOBILE activity back to the foreground. */
    private void bringImobileToFront() {
        // A custom action with an explicit component targets IMOBILE in this package.
        Intent intent2Lanuch = new Intent("intent.meraimobile.bringup.action");
        intent2Lanuch.setComponent(new ComponentName(getPackageName(), IMOBILE.class.getName()));

        int currentapiVersion = Build.VERSION.SDK_INT;
        // Up to API 23 the intent also gets NEW_TASK. Above that it carries only SINGLE_TOP and
        // CLEAR_TOP, so an IMOBILE already at the top of its task receives the intent instead of a
        // new instance being created.
        if (currentapiVersion <= Build.VERSION_CODES.M) {
            intent2Lanuch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (currentapiVersion > Build.VERSION_CODES.M) {
            intent2Lanuch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Started from the application context, not from an activity.
        getApplicationContext().startActivity(intent2Lanuch);
        // IMOBILE is told after the start request, and only when an instance exists.
        if (IMOBILE.getInstance() != null)
            IMOBILE.getInstance().onBroughtToFront();
    }

    /**
     * Called by the keep-alive tick once keepAliveMinutes have passed without
     * sendKeepAliveRequest.
     */
    private void handleIdleTimeout() {

        // Screens are closed only for a logged-in customer, and NTB customers also get
        // handleNtbTimeout.
        if (isEtbCustomer() || isNtbCustomer()) {

            if (IMOBILE.getInstance() != null) {
                IMOBILE.getInstance().finishSdkScreens();
                if (isNtbCustomer)
                    IMOBILE.getInstance().handleNtbTimeout();
            }

            // An empty Intent with the discover finish action reaches every receiver registered
            // for it.
            Intent intent = new Intent();
            intent.setAction(discoverFinishAction);
            sendBroadcast(intent);
        }

        // Runs even when no customer is logged in. Stopping makes the timeout fire once, and
        // startKeepAliveIfLoggedIn must run again to restart it.
        stopKeepAliveTimerNow();
    }

    /**
     * Called by the session tick after logoutMinutes without a heartbeat. Unlike handleIdleTimeout
     * it ignores the customer flags and always calls handleNtbTimeout.
     */
    private void handleSessionTimeout() {
        if (IMOBILE.getInstance() != null) {
            IMOBILE.getInstance().finishSdkScreens();
            IMOBILE.getInstance().handleNtbTimeout();
        }

        Intent intent = new Intent();
        intent.setAction(paymentFinishAction);
        sendBroadcast(intent);

        // Clears sessionTimer so the next onNucleiHeartBeat starts a fresh one.
        stopSessionTimer();
    }

    /* Asks the server for a new session using the stored session key. */
    private static void requestSessionRefresh() {
        JSONObject request = new JSONObject();
        try {
            // When sessionKey is null, org.json's put removes the key, so the body goes out
            // without SESSIONKEY.
            request.put("OPERATIONID", "ICITPZLIVSSN");
            request.put("SESSIONKEY", sessionKey);
        } catch (JSONException exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }
        AdapterRequest apiRequest = new AdapterRequest("", request, "UPI", "ICREGVPA01", appContext,
                Boolean.TRUE, Boolean.TRUE);
        // The response goes to welrolixCallback, which only startInactivityTimer sets.
        apiRequest.setCallback(welrolixCallback);
        // The request uses appContext, so it depends on onCreate having run.
        apiRequest.execute();
    }

    /**
     * Called by the expiry tick once sessionExpiryMinutes have passed since sessionStartTime.
     */
    private void handleExpiryTimeout() {

        if (IMOBILE.getInstance() != null) {
            IMOBILE.getInstance().finishSdkScreens();
        }

        Intent intent = new Intent();
        intent.setAction(iPalFinishAction);
        sendBroadcast(intent);

        // Clears sessionExpiryTimer so resetSessionExpiry can start a new one.
        stopSessionExpiryTimerNow();
    }

    /** The Discover SDK starts a session: its inactivity clock starts, as the chat's does. */
    public static void onDiscoverSdkLaunch() {
        startInactivityTimer();
    }

    /** The Discover SDK ended its session: no refresh is asked for it any more. */
    public static void invalidateSession() {
        stopInactivityTimer();
        // Until setSessionKey runs again, any refresh request is sent without SESSIONKEY.
        sessionKey = null;
    }

    public static void stopInactivityTimer() {
        // cancel stops future ticks, but a check already posted to the Handler can still run.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }

    /* Returns true when IMOBILE or the launcher activity is on top of one of the running tasks. */
    private boolean isImobileOnTop() {
        boolean result = false;
        // Asks for at most 10 tasks; on newer platforms getRunningTasks returns only the caller's
        // own tasks.
        ActivityManager am = (ActivityManager) appContext.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo info : taskInfo) {
            int id = info.id;
            CharSequence description = info.description;
            int numRunning = info.numActivities;
            // getShortClassName drops the package prefix, so a class in this package reads as
            // .IMOBILE.
            String topActivityName = info.topActivity.getShortClassName();
            // A match on any task sets the result, and the loop does not stop early.
            if ((topActivityName != null && topActivityName.equalsIgnoreCase(".IMOBILE")) || (topActivityName != null && topActivityName.equalsIgnoreCase(".Launcher"))) {
                result = true;

            }
        }
        return result;
    }

    private void createCleverTapChannel() {
        // Notification channels exist from API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT >= 26) {
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(ApplicationiMobile.this.getAppContext()); // application context
            // Registers the channel imb_channel_id with the ct_push.mp3 sound for CleverTap
            // pushes.
            CleverTapAPI.createNotificationChannel(getApplicationContext(), "imb_channel_id", "iMobile CT Notification Channel", "This is CT notification channel.", 5, false, "ct_push.mp3");
        }
    }

    private void createSmartechChannel() {
        // Same API 26 check as the CleverTap channel, here for the Smartech channel
        // iMobile_channel_id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SMTNotificationChannel.Builder notificationChannelBuilder = new SMTNotificationChannel.Builder("iMobile_channel_id", "iMobile Notification Channel", 5);
            notificationChannelBuilder.setChannelDescription("This is default notification channel.");
            SMTNotificationChannel androidNotificationChannel = notificationChannelBuilder.build();
            // Uses appContext, so this must run after onCreate.
            Smartech.getInstance(new WeakReference<>(appContext)).createNotificationChannel(androidNotificationChannel);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public String getUserType() {
        return userType;
    }

    /** The payment mode of the last Nuclei payment (onPaymentInit), which the IMA screen follows. */
    public String getPaymentType() {
        return paymentMode;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getFedId() {
        // Read from preferences on every call, not cached.
        return storage.prefs.PocPrefs.getFedId(this);
    }

    /** The rewards member id and the analytics user id are the bank's customer id. */
    public String getMemberId() {
        return customerId;
    }

    public String getGtmUserId() {
        return customerId;
    }

    /** A Nuclei screen coming up counts as the user's activity for the idle timer. */
    public void onNucleiScreenStart() {
        markActivityTime();
    }

    public void sendSessionExpiryKeepAlive(){
        // Resets the expiry clock and asks the web layer to keep the session alive;
        // resetSessionExpiry calls this before it checks the timer.
        sessionStartTime = System.currentTimeMillis();
        sendRequestCode("KEEP_SESSION_ALIVE");
    }

    public void setUserDetailsMap(HashMap<String, String> tapzoUserMap) {
        this.userDetailsMap = tapzoUserMap;
    }

    public String getVpaAddress() {
        return vpaAddress;
    }

    /* Initializes the Worklight platform and parses the Cordova config. */
    public void initWorklight() {
        WL.createInstance(this);
        Logger.setContext(this);
        WLAnalytics.init(this);
        // WLAnalytics records network and lifecycle device events from here on.
        WLAnalytics.addDeviceEventListener(WLAnalytics.DeviceEvent.NETWORK);
        WLAnalytics.addDeviceEventListener(WLAnalytics.DeviceEvent.LIFECYCLE);
        configParser = new ConfigXmlParser();
        configParser.parse(this);
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Sets up push, attribution and the Nuclei SDK. firebaseAnalytics stays null until this method
     * runs.
     */
    public void initSdks() {
        // A builder with no detections yields a VM policy that detects nothing, and it replaces
        // any policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Only posts the Nuclei build to the Handler, so the SDK is not ready when this line
        // returns.
        initNucleiSdk();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            // Loads the native libraries that React Native needs; a failure is logged and startup
            // continues.
            SoLoader.init(this, false);
        } catch (RuntimeException exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }
        // Smartech is initialized and the install or update tracked before the FCM token is
        // fetched and the channel and options are set.
        Smartech smartech = Smartech.getInstance(new WeakReference<>(this));
        smartech.initializeSdk(this);
        smartech.trackAppInstallUpdateBySmartech();
        initSmartech(this);
        // Inbox-click broadcasts are handed to DeepLinkReceiver2; this class never unregisters the
        // receiver.
        registerReceiver(new DeepLinkReceiver2(), new IntentFilter("com.smartech.EVENT_PN_INBOX_CLICK"));
        createSmartechChannel();
        final SMTNotificationOptions notificationOptions = new SMTNotificationOptions(this);
        notificationOptions.setSmallIconTransparent("imobile_white_logo");
        // The transparent small icon is drawn on this background colour.
        notificationOptions.setTransparentIconBgColor("#960D00");

        Smartech.getInstance(new WeakReference<>(this)).setNotificationOptions(notificationOptions);
        initAppsFlyer();
        FirebaseApp.initializeApp(this);
        // Crash collection is turned on unconditionally.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        createCleverTapChannel();
        CleverTapAPI.setNotificationHandler(new PushTemplateNotificationHandler());
    }

    public String getDataPayload() {
        return dataPayload;
    }

    public void setNucleiUserId(String nucleiUserId) {
        this.nucleiUserId = nucleiUserId;
    }

    public ArrayList<String> getAccountNumbers() {
        return accountNumbers;
    }

    public void initNucleiSdk() {
        // Posted rather than run directly, so the build runs on the calling thread's Looper after
        // the current message finishes.
        new Handler().post(new Runnable() {
            public void run() {
                // The null check means repeated calls build the SDK only once.
                if (ApplicationiMobile.this.nucleiSdk == null) {
                    ApplicationiMobile.this.nucleiSdk = (NucleiSDK) ((NucleiSDK.NucleiSdkBuilder) ((NucleiSDK.NucleiSdkBuilder) NucleiSDK.bind(ApplicationiMobile.this)
                            .setKey("YOUR_NUCLEI_SDK_KEY").setEnvironment(1).enableLogs(false)
                            .isSeamlessStrict(true).setTheme(R.style.ICICIAppTheme))
                            .setWebSDKBaseUrl(ApplicationiMobile.this.webSdkBaseUrl)).init();
                    // All four callbacks point at this Application, so SDK events arrive in the
                    // on* overrides below. They are set after nucleiSdk is assigned, so nucleiSdk
                    // is non-null inside them.
                    ApplicationiMobile.this.nucleiSdk.setNucleiCallback(ApplicationiMobile.this);
                    ApplicationiMobile.this.nucleiSdk.setPaymentCallback(ApplicationiMobile.this);
                    ApplicationiMobile.this.nucleiSdk.setAuthCallback(ApplicationiMobile.this);
                    ApplicationiMobile.this.nucleiSdk.setProfileModeCallback(ApplicationiMobile.this);
                }

            }
        });
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ArrayList<String> getAccountTypes() {
        return accountTypes;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setAmountValue(Double amountValue) {
        this.amountValue = amountValue;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void startKeepAliveIfLoggedIn() {

        // Only a logged-in customer keeps the session alive; otherwise the call does nothing.
        if (isEtbCustomer() == true || isNtbCustomer() == true) {
            // The request resets keepAliveStartTime, so each call moves the idle timeout
            // keepAliveMinutes into the future.
            sendKeepAliveRequest();
            // An already running timer keeps ticking, and only the first call creates one.
            if (keepAliveTimer == null) {
                keepAliveStartTime = System.currentTimeMillis();
                startKeepAliveTimer();
            }
        }
    }

    public void setDebitCreditType(String type) {
        this.debitCreditType = type;
    }

    public String getPaymentRemarks() {
        return paymentRemarks;
    }

    public void resetSessionExpiry() {

        sendSessionExpiryKeepAlive();
        // Same pattern as keep-alive: each call resets sessionStartTime, and the timer is created
        // only once.
        if (sessionExpiryTimer == null) {
            sessionStartTime = System.currentTimeMillis();
            startSessionExpiryTimer();
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * Public alias for stopKeepAliveTimerNow.
     */
    public void stopKeepAliveTimer() {

        stopKeepAliveTimerNow();
    }

    public ArrayList<TranxPojo.TRANSACTION> getTransactions() {
        return transactionList;
    }

    public void setTransactionList(ArrayList<TranxPojo.TRANSACTION> transactionList) {
        this.transactionList = transactionList;
    }

    public String getStoredPreference() {
        // Returns "" when no registration id has been saved.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
        String id = sharedPreferences.getString(PrefKeys.deviceGcmRegisteredIdKey, "");
        return id;
    }

    public void stopSessionExpiryTimer() {
        // Public alias for stopSessionExpiryTimerNow.
        stopSessionExpiryTimerNow();
    }

    public void setFilteredTransactions(ArrayList<TranxPojo.TRANSACTION> filteredTransactions) {
        this.filteredTransactions = filteredTransactions;
    }

    /* Passes a request code to the web layer through getInfo(). */
    public void sendRequestCode(String reqcode) {
        JSONObject jobj = new JSONObject();
        try {
            // Produces getInfo({"reqcode":"KEEP_SESSION_ALIVE"}); in the web view. Any exception,
            // such as a missing app view, is only logged.
            jobj.put("reqcode", reqcode);
            IMOBILE.getAppView().sendJavascript("getInfo" + "(" + jobj + ");");
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }
    }

    public void setLastTransaction(TranxPojo lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public void setAccountNames(ArrayList<String> accountNames) {
        this.accountNames = accountNames;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void markActivityTime() {
        // Feeds onNucleiScreenStart and startActivationTimer; the activation timer measures from
        // this moment.
        lastActivityTime = System.currentTimeMillis();
    }

    public void setMaskedAccounts(ArrayList<String> maskedAccounts) {
        this.maskedAccounts = maskedAccounts;
    }

    public long getActivationTimeoutSeconds() {
        return activationTimeoutSeconds;
    }

    public void setPinStatus(String pinStatus) {
        this.pinStatus = pinStatus;
    }

    public boolean isDataLoaded() {
        return isDataLoaded;
    }

    public void setRegistrationList(List<CardDetails> registrationList) {
        this.registrationList = registrationList;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public boolean isEtbCustomer() {
        return isEtbCustomer;
    }

    public void setOverdraftAccount(String overdraftAccount) {
        this.overdraftAccount = overdraftAccount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public boolean isNtbCustomer() {
        return isNtbCustomer;
    }

    public void setSecondaryAccount(String secondaryAccount) {
        this.secondaryAccount = secondaryAccount;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setFcmToken(String token) {
        fcmToken = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setUserTypeValue(String typeValue) {
        this.userType = typeValue;
    }

    public void showToast(final String message) {
        // Each call starts a new HandlerThread, and its Looper runs the Toast.
        HandlerThread handlerThread = new HandlerThread("asyncadapter");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        Runnable runnablereg = new Runnable() {

            @Override
            public void run() {
                // Uses IMOBILE's current activity as the Toast context.
                Toast.makeText(IMOBILE.getCurrentActivity(), message, Toast.LENGTH_LONG).show();
            }
        };
        handler.post(runnablereg);
    }

    public String getLastRequestCode() {
        return lastRequestCode;
    }

    public void setVpaAddress(String vpaAddress) {
        this.vpaAddress = vpaAddress;
    }

    /* Ticks every second; brings IMOBILE to the front when the timeout is reached and stops
     * once it has passed. */
    public void startActivationTimer() {

        // The ticks run on a dedicated HandlerThread, unlike the minute timers, which post to the
        // caller's Looper.
        HandlerThread handlerThread = new HandlerThread("Activationadapter");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        // A running activation timer is cancelled first, so only one ticks at a time.
        if (activationTimer != null) {
            stopActivationTimer();
        }

        activationTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        activationPending = false;

                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - lastActivityTime;
                        // diff / 1000 is long division, so Math.round changes nothing. With the
                        // default of 10, IMOBILE is brought forward at second 10; at second 12,
                        // handleActivationTimeout(true) runs and the timer stops.
                        long seconds = Math.round(diff / 1000);

                        // Equality means the bring-forward happens only on a tick that lands on
                        // exactly activationTimeoutSeconds.
                        if (seconds == activationTimeoutSeconds) {
                            bringImobileToFront();
                        }

                        if (seconds > activationTimeoutSeconds + 1) {
                            // handleActivationTimeout has an empty body, so the visible effect is
                            // that the timer stops.
                            handleActivationTimeout(true);
                            stopActivationTimer();
                        }
                    }
                });
            }
        };
        // Marked before scheduling so the first tick, which runs at once, sees about 0 seconds.
        markActivityTime();
        activationTimer.schedule(task, 0l, 1000);
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void startKeepAliveTimer() {

        // Bound to the caller's Looper; a restart cancels the previous keep-alive timer.
        Handler handler = new Handler();
        if(keepAliveTimer!=null){
            stopKeepAliveTimerNow();
        }
        keepAliveTimer = new Timer();
        // Wrap task so that it can run on UI thread
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - keepAliveStartTime;
                        // Example: 190000 ms since the last keep-alive gives min 3, which reaches
                        // the 3-minute limit and calls handleIdleTimeout; 170000 ms gives 2 and
                        // nothing happens.
                        long days = (int) (diff / (1000 * 60 * 60 * 24));
                        long hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        long minutes = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        long min = Math.round(minutes);
                        if (min >= keepAliveMinutes) {
                            handleIdleTimeout();
                        }
                    }
                });
            }
        };
        // Run the task
        keepAliveTimer.schedule(task, 0l, 60 * 1000);
    }

    public String getClientId() {
        return clientId;
    }

    public void setDataPayload(String dataPayload) {
        this.dataPayload = dataPayload;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccountNumbers(ArrayList<String> accountNumbers) {
        this.accountNumbers = accountNumbers;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public void setAccountTypes(ArrayList<String> accountTypes) {
        this.accountTypes = accountTypes;
    }

    public void startTapzoTimer() {
        // Bound to the caller's Looper; a restart cancels the previous Tapzo timer without nulling
        // the field first.
        Handler handler = new Handler();
        if (tapzoTimer != null) {
            tapzoTimer.cancel();
        }
        tapzoTimer = new Timer();
        // Wrap task so that it can run on UI thread
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - tapzoStartTime;
                        long days = (int) (diff / (1000 * 60 * 60 * 24));
                        long hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        long minutes = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        long min = Math.round(minutes);
                        // Because tapzoStartTime is set only when this timer starts, the limit
                        // counts from the first heartbeat, not the latest one.
                        if (min >= tapzoTimeoutMinutes) {
                            if (IMOBILE.getInstance() != null) {
                                // openedFromNli decides which exit path runs. The timer stops only
                                // when an IMOBILE instance exists, otherwise the check repeats
                                // next minute.
                                if (TapzoPlugin.openedFromNli) {
                                    IMOBILE.getInstance().exitTapzoFromNli();
                                } else {
                                    IMOBILE.getInstance().exitTapzo();
                                }
                                stopTapzoTimer();
                            }
                        }
                    }
                });
            }
        };
        // Run the task
        tapzoTimer.schedule(task, 0l, 60 * 1000);
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void startSessionTimer() {

        // Bound to the caller's Looper; the timer measures from lastHeartbeatTime, which every
        // heartbeat resets.
        Handler handler = new Handler();
        if (sessionTimer != null) {
            stopSessionTimer();
        }

        sessionTimer = new Timer();
        // Wrap task so that it can run on UI thread
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - lastHeartbeatTime;
                        long days = (int) (diff / (1000 * 60 * 60 * 24));
                        long hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        long minutes = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        long min = Math.round(minutes);
                        // Example: 185000 ms since the last heartbeat gives min 3, which meets
                        // logoutMinutes and ends the session through handleSessionTimeout.
                        if (min >= logoutMinutes) {
                            handleSessionTimeout();
                        }
                    }
                });
            }
        };
        // Run the task
        sessionTimer.schedule(task, 0l, 60 * 1000);
    }

    public HashMap<String, String> getAccountDataMap() {
        return accountDataMap;
    }

    public void setNfcRegistrationQueue(List<CardDetails> nfcRegistrationQueue) {
        this.registrationQueue = nfcRegistrationQueue;
    }

    public void startSessionExpiryTimer() {

        // Bound to the caller's Looper; the timer measures from sessionStartTime.
        Handler handler = new Handler();
        if(sessionExpiryTimer != null) {
            stopSessionExpiryTimerNow();
        }
        sessionExpiryTimer = new Timer();
        // Wrap task so that it can run on UI thread
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        long diff = nowTime - sessionStartTime;
                        long days = (int) (diff / (1000 * 60 * 60 * 24));
                        long hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        long minutes = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                        long min = Math.round(minutes);
                        // Example: 200000 ms since the last expiry keep-alive gives min 3 and
                        // calls handleExpiryTimeout.
                        if (min >= sessionExpiryMinutes) {
                            handleExpiryTimeout();
                        }
                    }
                });
            }
        };
        // Run the task
        sessionExpiryTimer.schedule(task, 0l, 60 * 1000);
    }

    public NucleiSDK getNucleiSdk() {
        return nucleiSdk;
    }

    public void setPendingRegistrations(List<CardDetails> pendingRegistrations) {
        this.pendingRegistrations = pendingRegistrations;
    }

    public void stopActivationTimer() {

        if (activationTimer != null) {
            // After cancel the field is set to null, which lets startActivationTimer create a
            // fresh timer.
            activationTimer.cancel();
        }

        activationTimer = null;
    }

    public String getPrimarySavingsAccount() {
        return primarySavingsAccount;
    }

    public void setPaymentRemarks(String paymentRemarks) {
        this.paymentRemarks = paymentRemarks;
    }

    public void stopKeepAliveTimerNow() {
        // When no timer is running, this only sets the field to null.
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
        }
        keepAliveTimer = null;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setSelectedAccount(String accno) {
        selectedAccount = accno;
    }

    public void stopSessionExpiryTimerNow() {
        if(sessionExpiryTimer!=null) {
            sessionExpiryTimer.cancel();
        }
        sessionExpiryTimer = null;
    }

    public String getPendingPaymentId() {
        return pendingPaymentId;
    }

    public void stopSessionTimer() {
        if (sessionTimer != null) {
            sessionTimer.cancel();
        }
        sessionTimer = null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void stopTapzoTimer() {
        if (tapzoTimer != null) {
            tapzoTimer.cancel();
        }
        tapzoTimer = null;
    }

    public String getUpiHandle() {
        return upiHandle;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setActivationTimeoutSeconds(long timeoutSeconds) {
        this.activationTimeoutSeconds = timeoutSeconds;
    }

    @Override
    public Map<String, List<CategoryDeepLinkPrefix>> getBlockedCategoriesBasedOnProfile() {
        // Returns a new empty map on each call, so no category is blocked for either profile.
        return new HashMap<>();
    }

    @Override
    public String getCurrentProfileMode() {
        // When neither flag is set, the result is also ETB.
        if (isNtbCustomer()) {
            return "NTB";
        }
        return "ETB";
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public Map<String, Boolean> getRegisteredModes() {
        // Both modes are always present, each true or false according to its flag.
        Map<String, Boolean> modes = new HashMap<>();
        modes.put("ETB", isEtbCustomer());
        modes.put("NTB", isNtbCustomer());
        return modes;
    }

    public HashMap<String, SpendingOverviewPojo.SpendingMonthOverview> getSpendingOverviewMap() {
        return spendingOverviewMap;
    }

    public void setNtbCustomer(boolean ntbCustomer) {
        isNtbCustomer = ntbCustomer;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setDataLoaded(boolean dataLoaded) {
        isDataLoaded = dataLoaded;
    }

    @Override
    public boolean isParentAppLoggedIn() {
        // A Tapzo flow opened from NLI counts as logged in even when both customer flags are
        // false.
        if (TapzoPlugin.openedFromNli) {
            return true;
        }
        return isEtbCustomer || isNtbCustomer;
    }

    public HashMap<String, String> getUserDetailsMap() {
        return userDetailsMap;
    }

    public void setEtbCustomer(boolean isEtbCustomer) {
        this.isEtbCustomer = isEtbCustomer;
    }

    public String getNucleiUserId() {
        return nucleiUserId;
    }

    public void setCustomerToken(String token) {
        customerToken = token;
    }

    public String getAppDeviceId() {
        return deviceId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Double getAmountValue() {
        return amountValue;
    }

    public void setLastRequestCode(String code) {
        lastRequestCode = code;
    }

    public String getDebitCreditType() {
        return debitCreditType;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void onAuthenticationError(int errorCode) {
        // Logs the error, tells the user, logs the SDK out and clears the progress indicator.
        LogUtils2.logDebug("onAuthenticationErrori : " + errorCode);
        showToast("Sorry, Problem connecting to the server. Please try again authentication Nuclei");
        nucleiSdk.dosdkLogout();
        ProgressHelper.dismiss();
    }

    @Override
    public void onAuthenticationSuccess() {
        // Passes nucleiUserId, set earlier by setNucleiUserId, to the plugin for the current
        // customer type.
        if (isNtbCustomer()) {
            ImaNucleiPlugin.onSdkAuthenticated(nucleiUserId);
        } else {
            TapzoPlugin.onSdkAuthenticated(nucleiUserId);
        }
        ProgressHelper.dismiss();
    }

    @Override
    public void onCreate() {
        h.f.a.a.a.i(this);
        // Registered before super.onCreate, ahead of any activity being created.
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        // Stored first, because getAppContext, startInactivityTimer and requestSessionRefresh read
        // these statics.
        appContext = getApplicationContext();
        welrolixContext = getApplicationContext();
        initWorklight();
        ContextProvider.Companion.init(appContext);
        FirebaseApp.initializeApp(welrolixContext);
        crashlytics = FirebaseCrashlytics.getInstance();
        // WorkManager.initialize may run only once per process; here it sets INFO as the minimum
        // log level.
        WorkManager.initialize(this, new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build());
    }

    @Override
    public void onNucleiHeartBeat() {
        // Resets lastHeartbeatTime, so a running session timer measures from the latest heartbeat.
        sendHeartbeatRequest();
        if (sessionTimer == null) {
            lastHeartbeatTime = System.currentTimeMillis();
            startSessionTimer();
        }
        // tapzoStartTime is set only when the Tapzo timer starts, so later heartbeats leave it
        // unchanged.
        if (tapzoTimer == null) {
            tapzoStartTime = System.currentTimeMillis();
            startTapzoTimer();
        }
    }

    @Override
    public void onNucleiOptionsItemSelected(int itemId) {
        // Only item 0 leads to an SDK exit; other ids are ignored.
        if (itemId == 0) {
            nucleiSdk.doSdkExit();
        }
    }

    @Override
    public void onNucleiSDKExit() {
        LogUtils2.logDebug("onNucleiSDKExit called");
        // Both heartbeat timers stop, so the next heartbeat after re-entry starts them again with
        // fresh start times.
        stopSessionTimer();
        stopTapzoTimer();
        isImobileOnTop();
    }

    @Override
    public void onPaymentInit(NucleiPaymentInitData paymentInitData) {
        LogUtils2.logDebug("Nuclei onPaymentInit called");
        // Starts as "", so launchPaymentScreen gets an empty brand when the payload lookup fails.
        String brandName = "";
        try {
            // If this lookup throws, for example on a missing payload, paymentMode keeps its
            // previous value because its assignment comes after.
            brandName = paymentInitData.categoryPayload.categoryDetails.get("brand_name");
            paymentMode = paymentInitData.nucleiPayment.paymentMode;
        } catch (ArrayIndexOutOfBoundsException exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }
        // Runs even after a caught failure, with whatever nucleiPayment holds.
        launchPaymentScreen(paymentInitData.nucleiPayment, brandName);
    }

    @Override
    public void onResponse(JSONArray response) {
        LogUtils2.logDebug("array::::" + response);
    }

    @Override
    public void onSdkLoggedOut() {
        ProgressHelper.dismiss();
    }

    @Override
    public void onSdkLoginRequest() {
        ProgressHelper.dismiss();
    }

    @Override
    public void onUserLoginRequest(String userId) {
        ProgressHelper.dismiss();
        // The id is stored in the static field before IMOBILE starts.
        pendingLoginUserId = userId;
        Intent intent = new Intent(getAppContext(), IMOBILE.class);
        // NEW_TASK is added only when neither IMOBILE nor the launcher is on top of a running
        // task.
        if (!isImobileOnTop()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public ArrayList<TranxPojo.TRANSACTION> getFilteredTransactions() {
        return filteredTransactions;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void clearSessionState() {
        // Resets the login tokens, payment fields and both customer flags. accessToken, clientId,
        // sessionCookie, refreshToken, customerId and the lists stay as they were.
        loginToken = null;
        customerToken = null;
        sessionId = null;
        pinStatus = null;
        upiHandle = null;
        paymentReference = null;
        payeeName = null;
        paymentRemarks = null;

        // With both flags false, keep-alive stops starting and isParentAppLoggedIn is false unless
        // openedFromNli is set.
        isEtbCustomer = false;
        isNtbCustomer = false;

    }

    public TranxPojo getLastTransaction() {
        return lastTransaction;
    }

    public void setSessionCookie(String sessionCookie) {
        this.sessionCookie = sessionCookie;
    }

    public void clearAllLists() {
        // These four lists are cleared without a null check, so their setters must not have stored
        // null. Clearing happens in place, so lists returned earlier by the getters become empty
        // too.
        accountNumbers.clear();
        accountTypes.clear();
        accountNames.clear();
        maskedAccounts.clear();
        if (transactionsMap != null) {
            transactionsMap.clear();
        }
        if (accountsMap != null) {
            accountsMap.clear();
        }
        if (statementMap != null) {
            statementMap.clear();
        }
        if (dateFilterMap != null) {
            dateFilterMap.clear();
        }
        if (cardDetailsMap != null) {
            cardDetailsMap.clear();
        }
        if (cardNumbers != null) {
            cardNumbers.clear();
        }
        if (beneficiaryList != null) {
            beneficiaryList.clear();
        }
        if (payeeList != null) {
            payeeList.clear();
        }
        if (accountTypes != null) {
            accountTypes.clear();
        }
        if (maskedAccounts != null) {
            maskedAccounts.clear();
        }
        if (accountNames != null) {
            accountNames.clear();
        }
    }

    public ArrayList<String> getMaskedAccounts() {
        return maskedAccounts;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public String getPinStatus() {
        return pinStatus;
    }

    public void setAccountDataMap(HashMap<String, String> accountDataMap) {
        this.accountDataMap = accountDataMap;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setPrimarySavingsAccount(String primarySavingsAccount) {
        this.primarySavingsAccount = primarySavingsAccount;
    }

    public ArrayList<String> getAccountNames() {
        return accountNames;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /* Builds one AccsPojo per distinct account number found in the transaction list. */
    public ArrayList<AccsPojo> buildAccountsList() {
        ArrayList<AccsPojo> accountlist = new ArrayList<>();
        // Keyed by account number, so a later transaction replaces an earlier entry and the last
        // account type wins. Example: A1/SA, A2/CA, A1/SA yields two entries. HashMap iteration
        // gives the result no fixed order.
        Map<String, AccsPojo> accountPojoMap = new HashMap<>();

        // Throws if transactionList is null, so setTransactionList must have stored a list first.
        for (int i = 0; i < transactionList.size(); i++) {
            TranxPojo.TRANSACTION transactionItem = transactionList.get(i);
            accountPojoMap.put(transactionItem.getAccountNO(), new AccsPojo(transactionItem.getAccountTYPE(), transactionItem.getAccountNO()));
        }

        for (Map.Entry<String, AccsPojo> entry : accountPojoMap.entrySet()) {
            String key1 = entry.getKey();
            accountlist.add(entry.getValue());
        }
        return accountlist;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setPendingPaymentId(String pendingPaymentId) {
        this.pendingPaymentId = pendingPaymentId;
    }

    public List<CardDetails> getRegistrationList() {
        return registrationList;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setUpiHandle(String upiHandle) {
        this.upiHandle = upiHandle;
    }

    public SpendingOverviewPojo.SpendingMonthOverview getCurrentSpendingOverview() {
        return currentSpendingOverview;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getOverdraftAccount() {
        return overdraftAccount;
    }

    public void sendKeepAliveRequest() {

        // Resets the keep-alive clock before the request, so the keep-alive timer restarts its
        // count from now.
        keepAliveStartTime = System.currentTimeMillis();
        sendRequestCode("KEEP_SESSION_ALIVE");
    }

    public void setCurrentSpendingOverview(SpendingOverviewPojo.SpendingMonthOverview currentSpendingOverview) {
        this.currentSpendingOverview = currentSpendingOverview;
    }

    public String getSecondaryAccount() {
        return secondaryAccount;
    }

    public void sendHeartbeatRequest() {
        // Resets the heartbeat clock before the request, so the session timer restarts its count
        // from now.
        lastHeartbeatTime = System.currentTimeMillis();
        sendRequestCode("KEEP_SESSION_ALIVE");
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void onMessageReceived(String message) {

    }

    public void onErrorReceived(String error) {

    }

    public void handleActivationTimeout(boolean isActivationTimedOut) {

    }

    public void onNotificationReceived(String notification) {

    }

    @Override
    public String getFileProviderAuthority() {
        // Must match the authority of the file provider declared for this package, or shared file
        // URIs cannot be built.
        return "com.velviria.icici.bank.imobile.provider";
    }

    @Override
    public int getDefaultNotificationIcon() {
        // Resource id of the default notification icon.
        return R.drawable.icon;
    }

    @Override
    public int getSmallNotificationIcon() {
        // Same logo resource that initSdks sets as the Smartech small icon.
        return R.drawable.imobile_white_logo;
    }

    @Override
    public void onAccountSelectionInit(NucleiAccountSelectionData nucleiAccountSelectionData) {

    }

    @Override
    public void onHomeOptionClicked() {

    }

    @Override
    public void onPaymentFinish(NucleiPayment nucleiPayment, int requestCode) {

    }
}
