/*
 * Bridges the Cordova web layer to native Discover screens and an SDK session. For a "discover"
 * action, execute reads user, mobile, segment and account fields from the first argument, stores
 * them in prefs and on the application object, and picks a theme color. It then either launches
 * the SDK session or starts one native activity chosen by "type"; a second action clears stored
 * Discover data. Once the session starts, a listener routes its callbacks outward: analytics
 * events to Firebase, user-data changes to CleverTap, errors to AppsFlyer, and messages and
 * session-extend requests back into the web view as JavaScript calls.
 */
package com.Talrolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.Talrolio.data.Constants;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.utils.DiscoverDataUtils;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.mivolia.SdkActivityController;
import com.mivolia.SessionListener;
import com.mivolia.SessionManager;
import storage.prefs.AppPrefs;
import storage.prefs.PocPrefs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discover Plugin implementation
 */
public class DiscoverCordovaPlugin extends CordovaPlugin{

    /**
     * Static, so it is shared by every plugin instance; each "discover" call overwrites it.
     */
    public static String segment = "";
    /**
     * Overwritten only when the argument has an "sdkSegment" key, so a call without the key keeps
     * the previous call's value ("" before any call); startDiscoverSdk sends it as userSegment.
     */
    public static String sdkSegment = "";

    /**
     * Set at the start of every execute call; sendToHybrid later starts IMOBILE from it, so it
     * depends on execute having run first.
     */
    private Context activity;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
 
        activity=cordova.getActivity();
        // Action names match ignoring case, so "Discover" is handled the same as "discover".
        if (action.equalsIgnoreCase("discover")) {
            // Missing keys make getJSONObject, getString and getJSONArray throw JSONException,
            // which leaves execute before anything is stored; only "sdkSegment" is optional.
            JSONObject object = args.getJSONObject(0);
            segment = object.getString("segment");
            if(object.has("sdkSegment"))
                sdkSegment = object.getString("sdkSegment");
            String userId = object.getString("userId");
            String mobileNo = object.getString("mobileNo");
            String type = object.getString("type");
            String accno="";
            JSONArray jsonArray = object.getJSONArray("accounts");
            // Each pass overwrites accno, so it ends with the last account's value; an empty array
            // leaves it as "".
            for(int i=0; i<jsonArray.length(); i++) {
                JSONObject temp = jsonArray.getJSONObject(i);
                accno = temp.getString("accno");
            }
            

            // These prefs must be written before the SDK launch below, because startDiscoverSdk
            // reads them back through AppPrefs.getUserId and AppPrefs.getMno.
            AppPrefs.setMnoKey(activity,mobileNo);
            AppPrefs.setUserIdKey(activity, userId);
            ((ApplicationiMobile)activity.getApplicationContext()).setCurrentPage(accno);

            //Setting Segment theme
            if (TextUtils.isEmpty(segment)){
                ((ApplicationiMobile)activity.getApplicationContext()).selectedIndex = R.color.iRetailTheme;
            }
            else if (segment.equalsIgnoreCase("PB")) {
                ((ApplicationiMobile)activity.getApplicationContext()).selectedIndex = R.color.PBTheme;
            } else if (segment.equalsIgnoreCase("GPC")) {
                ((ApplicationiMobile)activity.getApplicationContext()).selectedIndex = R.color.GPCTheme;
            } else if (segment.equalsIgnoreCase("Wealth")) {
                ((ApplicationiMobile)activity.getApplicationContext()).selectedIndex = R.color.WealthTheme;
            } else {
                ((ApplicationiMobile)activity.getApplicationContext()).selectedIndex = R.color.iRetailTheme;
            }

            // By here selectedIndex holds a color resource: an empty or unrecognized segment gives
            // iRetailTheme, and matching ignores case, so "pb" gives PBTheme; the activities this
            // plugin starts color their headers from getSelectedIndex(). A type that matches no
            // branch starts nothing.
            if(type.equalsIgnoreCase("LAUNCHDISCOVERSDK")){
                //Launch Discover SDK
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startDiscoverSdk(cordova.getActivity());
                    }
                });
            }else if (type.equalsIgnoreCase("SPENDOVERVIEW")) {
                Intent i = new Intent(cordova.getActivity(), SpendingOverViewRevamp.class);
                cordova.getActivity().startActivity(i);
                // Page tracking runs only when an IMOBILE instance exists; the screen is started
                // either way.
                if (IMOBILE.getInstance()!=null)
                    IMOBILE.getInstance().trackPage("/SCV/iMobileNxt-Android/Discover/SpendingOverview");
            } else if (type.equalsIgnoreCase("TRANSACTIONTIMELINE")) {
                if (IMOBILE.getInstance()!=null)
                    IMOBILE.getInstance().trackPage("/SCV/iMobileNxt-Android/Discover/TransactionTimeline");
                Intent i = new Intent(activity, TranxActivity.class);
                activity.startActivity(i);
            } else if (type.equalsIgnoreCase("UPCOMINGTRANSACTIONS")) {
                Intent i = new Intent(activity, UpcomingTranxActivity.class);
                activity.startActivity(i);
            } else if (type.equalsIgnoreCase("SEREVICEREQUESTS")) {
                if (IMOBILE.getInstance()!=null)
                    IMOBILE.getInstance().trackPage("/SCV/iMobileNxt-Android/Discover/ServiceRequests");
                Intent i = new Intent(activity, ServiceReqActivity.class);
                activity.startActivity(i);
            } else if (type.equalsIgnoreCase("NEWTIPS")) {
                if (IMOBILE.getInstance() != null)
                    IMOBILE.getInstance().trackPage("/SCV/iMobileNxt-Android/Discover/Tips");
                Intent i = new Intent(activity, NewTipsActivity.class);
                activity.startActivity(i);
            }
            else if (type.equalsIgnoreCase("RecommNew")) {
                if (IMOBILE.getInstance() != null)
                    IMOBILE.getInstance().trackPage("/SCV/iMobileNxt-Android/Discover/Recommendations-New");
                Intent i = new Intent(activity, RecommNewActivity.class);
                activity.startActivity(i);
            }
        }else if(action.equalsIgnoreCase("ClearDiscoverServiceDataVars")){
            ((ApplicationiMobile)activity.getApplicationContext()).clearSessionState();
            // Only the application session state and DiscoverDataUtils data are cleared; the
            // static segment and sdkSegment values stay as they were.
            DiscoverDataUtils.clear(cordova.getContext());
        }
        // Every action, handled or not, returns whatever the base CordovaPlugin implementation
        // returns.
        return super.execute(action, args, callbackContext);
    }

    /**
     * Does nothing when SdkActivityController has no instance. Otherwise it builds the user
     * payload, registers the callback listener and then starts the session.
     */
    private void startDiscoverSdk(Activity context){
        if(SdkActivityController.getInstance()!=null){
            JSONObject userData=new JSONObject();

            // An exception while filling userData is swallowed, so the session still starts with
            // the keys put so far.
            try {
                userData.put("userId",AppPrefs.getUserId(context));
                userData.put("rrn",AppPrefs.generateRandomId());
                userData.put("channel",Constants.CHANNEL);
                userData.put("mobile",AppPrefs.getMno(context));
                userData.put("secreteKey","123456789");
                // Takes the static value, which may come from an earlier call (see sdkSegment).
                userData.put("userSegment", sdkSegment);
                userData.put("loginStatus","LI");
                userData.put("FedID", PocPrefs.getFedId(context));
                userData.put("clientID", iMobilePlugin.getClientId());

            }catch(Exception ex){
            }

            SessionListener sdkSessionListener=new SessionListener() {
                @Override
                public void onNotification(String eventName, Bundle eventData) {
                    // SDK notifications are forwarded as Firebase Analytics events only when the
                    // analytics instance exists; otherwise they are dropped.
                    if (ApplicationiMobile.getFirebaseAnalytics() != null) {
                        ApplicationiMobile.getFirebaseAnalytics().logEvent(eventName, eventData);
                    }
                }

                @Override
                public void onUserDataChanged(final JSONObject object) {
                    pushJourneyEvent(object);
                }

                @Override
                public void onError(final String errorObj) {
                    logAppsFlyerEvent(errorObj);
                }

                @Override
                public void onMessage(final String msg) {
                    // Null or empty messages, or a missing IMOBILE instance, are dropped; the rest
                    // are posted to IMOBILE's UI thread because sendToHybrid loads URLs into its
                    // web view.
                    if(msg!=null&&!msg.equals("")&&IMOBILE.getInstance()!=null){
                        IMOBILE.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendToHybrid(msg);
                            }
                        });
                    }
                }

                @Override
                public void onSessionExtendRequest() {
                    // Asks the web layer to keep its session alive by calling getInfo with reqcode
                    // KEEP_SESSION_ALIVE.
                    sendReqCodeToJs("KEEP_SESSION_ALIVE");
                }

                @Override
                public void onSessionInvalidateRequest() {
                    ApplicationiMobile.invalidateSession();
                }
            };

            SessionManager sessionManager= new SessionManager();
            // The listener is registered before onDiscoverSdkLaunch and startSession, so callbacks
            // raised while the session starts already reach it.
            SessionManager.setListener(sdkSessionListener);
            ApplicationiMobile.onDiscoverSdkLaunch();
            SdkActivityController.getInstance().startSession(context,sessionManager,userData);
        }
    }

    /**
     * Every '#' is removed and the result is trimmed. For example, "#openfd#" becomes "openfd",
     * which is sent as 'openfdNew'. Then IMOBILE is brought to the front.
     */
    private void sendToHybrid(String msg) {
        if (msg.contains("#"))
            msg = msg.replace("#", "").trim();
        // onMessage already filters null and empty, but stripping can empty the text: "# " becomes
        // "", which sends nothing and starts no activity.
        if (msg != null && !msg.equals("")) {
            if (msg.equalsIgnoreCase("openfd")) {
                IMOBILE.getInstance().getAppView().loadUrl("javascript:setNativetoHybrid('openfdNew');");
            }else if (msg.equalsIgnoreCase("reloadTravelCard")){
                IMOBILE.getInstance().getAppView().loadUrl("javascript:setNativetoHybrid('reloadtravel');");
            }
            else {
                // Escape the message so it stays inside the JavaScript string literal
                String safeMsg = msg.replace("\\", "\\\\").replace("'", "\\'");
                // Backslashes are doubled before quotes are escaped; in the other order, the
                // backslash added before each quote would be doubled too. For example, a'b becomes
                // a\'b.
                IMOBILE.getInstance().getAppView().loadUrl("javascript:setNativetoHybrid('" + safeMsg + "');");
            }
            // CLEAR_TOP with SINGLE_TOP returns to an existing IMOBILE instance and removes
            // activities above it, rather than stacking a new copy.
            Intent localIntent = new Intent(activity, IMOBILE.class);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(localIntent);
        }
    }

    /**
     * Pushes a CleverTap event only when a default instance exists and the object has an
     * "eventname" key. The event takes that name, and every other key becomes a map entry read
     * with getString. For example, {"eventname":"X","a":"1"} pushes "X" with {a=1}.
     */
    private void pushJourneyEvent(final JSONObject jObj){
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(cordova.getActivity());
        if(clevertapDefaultInstance!=null) {
            Map<String, Object> map = new HashMap<>();
            if (jObj != null && jObj.length() > 0) {
                try {
                    String eventName = "";
                    if (jObj.has("eventname")) {
                        eventName = jObj.getString("eventname");
                        Iterator<String> iter = jObj.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            if (!key.equals("eventname"))
                                map.put(key, jObj.getString(key));
                        }
                        LogUtils2.logDebug("pushUserJourneys eventName=" + eventName + " map=" + map.toString());
                       clevertapDefaultInstance.pushEvent(eventName, map);
                    }

                } catch (JSONException e1) {
                    // A JSONException on any key stops the push entirely; nothing partial is sent.
                    LogUtils2.logError(Log.getStackTraceString(e1));
                }
            }
        }
    }

    /**
     * The error string itself becomes the AppsFlyer event name, sent with an empty value map. It
     * is skipped when the app context or the string is null, and any exception is logged.
     */
    private void logAppsFlyerEvent(final String errorObj) {
        try {
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            if (IMOBILE.getAppContext() != null) {
                if (errorObj != null) {
                    AppsFlyerLib.getInstance().logEvent(IMOBILE.getAppContext(), errorObj, eventValue);
                }
            }
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    void sendReqCodeToJs(String reqcode){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("reqcode", reqcode);
            // The JSONObject is concatenated as its JSON text, producing
            // getInfo({"reqcode":"KEEP_SESSION_ALIVE"}); for the session-extend request. The call
            // is skipped when there is no app context.
            if(IMOBILE.getAppContext()!=null)
                IMOBILE.getAppView().sendJavascript("getInfo("+jsonObject+");");
        }catch(Exception ex){
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
    }
}
